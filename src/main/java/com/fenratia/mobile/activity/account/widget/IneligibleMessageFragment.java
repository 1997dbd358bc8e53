/*
 * Its whole view comes from BaseFragment.inflateContent with one fixed layout, so it takes no
 * arguments and keeps no state.
 */
package com.fenratia.mobile.activity.account.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.dialog.BaseFragment;

/**
 * Shows the message for accounts not eligible for history.
 */
public class IneligibleMessageFragment extends BaseFragment {
		
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		
		return super.inflateContent(R.layout.activity_account_history_ineligible_message, inflater, container);
		
	}
	
	

}
