package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

public class VestingDateActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setMenuResource(7);
        boolean isIpo = getIntent().getBooleanExtra("IS_IPO", false);
        setContentView(R.layout.activity_fragment_container);
        // The fragment is added only on first creation. After recreation, the restored
        // NextVestDatesFragment is kept; otherwise a new one is built from the intent's IPO flag.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, NextVestDatesFragment.newInstance(isIpo))
                    .commit();
        }
    }

    @Override
    public CharSequence getPageTitle()
    {
        return getString(R.string.next_vest_dates_page_title);
    }
}
