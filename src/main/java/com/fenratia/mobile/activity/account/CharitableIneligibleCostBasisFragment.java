package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This class provides a screen populated with information describing 
 * the cost basis of ineligible assets accepted for charitable gifts.
 *
 */
public class CharitableIneligibleCostBasisFragment
	extends BaseFragment {

	/**
	 * Static screen. It only inflates its layout and loads no data and reads no arguments.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.activity_charitable_ineligible_cost_basis, inflater, container);
	}

}
