/*
 * Opens the disclosures screen with action-bar input disabled. It turns the launch intent's
 * footnote list, disclosure URL and compliance number into a footnotes fragment.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

import java.util.ArrayList;

public class DisclosureActivity extends BaseActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment_container);
		// Deactivate action bar input
		disableInput();

		// Runs only on first creation; after recreation the fragment manager restores the fragment
		// with its arguments.
		if (savedInstanceState == null)
		{
			/*
			 * Passes the footnote text, disclosure URL and compliance number from
			 * the intent to the fragment
			 */
			Intent intent = getIntent();
			ArrayList<String> footTextList = intent.getStringArrayListExtra("FOOTNOTES_TEXT");
			// Defaults to 0 when the extra is absent; a missing footnote list or URL comes through
			// as null.
			int number = intent.getIntExtra("COMPLIANCE_NUMBER", 0);
			String disclosureUrl = intent.getStringExtra("DISCLOSURE_URL");
			FootnotesFragment footnotesFragment = FootnotesFragment.newInstance(footTextList, disclosureUrl, number);

			addFragment(R.id.fragment_container, footnotesFragment);
		}
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.page_title_disclosures);
	}
}
