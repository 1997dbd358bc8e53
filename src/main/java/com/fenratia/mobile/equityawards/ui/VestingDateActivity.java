package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.equityawards.AppResources;

public class VestingDateActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setMenuResource(7);
        boolean isIpo = getIntent().getBooleanExtra("IS_IPO", false);
        setContentView(AppResources.layout.activity_fragment_container);
        // The fragment is replaced on every creation, including after recreation. A restored
        // NextVestDatesFragment is swapped for a new one built from the intent's IPO flag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(AppResources.id.fragment_container, NextVestDatesFragment.newInstance(isIpo))
                .commit();
    }

    @Override
    public CharSequence getPageTitle()
    {
        return getString(AppResources.Strings.next_vest_dates_page_title);
    }
}
