/*
 * Hosts VestDateDetailsFragment for one vest date, built from the intent's timestamp, vest date
 * object and IPO flag, under a fixed page title.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;

public class VestDateDetailsActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setMenuResource(7);
        setContentView(R.layout.activity_fragment_container);

        // The intent is read and a fragment shown only on a fresh start, not again after
        // recreation.
        if (savedInstanceState == null)
        {
            Intent intent = getIntent();
            String timestamp = intent.getStringExtra("TIMESTAMP");
            BuiltVestDate vestDate = intent.getParcelableExtra("VEST_DATE_OBJECT");
            // The IPO flag defaults to false when the extra is missing.
            boolean isIpo = getIntent().getBooleanExtra("IS_IPO", false);
            showFragment(R.id.fragment_container, VestDateDetailsFragment.newInstance(timestamp, vestDate, isIpo));
        }
    }

    @Override
    public CharSequence getPageTitle()
    {
        return getString(R.string.vest_date_details_page_title);
    }
}
