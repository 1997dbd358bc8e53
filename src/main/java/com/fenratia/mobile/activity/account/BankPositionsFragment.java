/*
 * Shows the bank positions page by inflating one fixed layout through the base fragment's content
 * helper; it keeps no state and loads no data.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.dialog.BaseFragment;

public class BankPositionsFragment extends BaseFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateContent(R.layout.activity_account_bankpositions, inflater, container);
    }

}
