/*
 * Shows the pending actions passed in the launch intent and refreshes them when a screen started
 * from here reports success.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;

public class PendingActionsActivity extends BaseActivity
{
	/**
	 * Kept so that onActivityResult can refresh the same fragment instance that onCreate added.
	 */
	private PendingActionsFragment pendingActionsFragment;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set the layout for the activity
		setContentView(R.layout.activity_fragment_container);
		// Deactivate action bar input
		disableInput();
		final Intent intent = getIntent();

		// A missing extra gives null, the same as the null-intent branch.
		if (intent != null)
		{
			pendingActionsFragment = PendingActionsFragment.newInstance((PendingActions) intent.getParcelableExtra("PENDING_ACTIONS"));
		}
		else
		{
			pendingActionsFragment = PendingActionsFragment.newInstance(null);
		}

		// Runs on every creation, with no saved-state check.
		addFragment(R.id.fragment_container, pendingActionsFragment);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		switch (requestCode)
		{
			// Both request codes refresh on RESULT_OK when the fragment exists; otherwise control
			// falls through to default and super handles the result.
			case 10001:
			case 10002:
				if (resultCode == Activity.RESULT_OK && pendingActionsFragment != null)
				{
					// refresh the pending actions list and the summary info
					pendingActionsFragment.onRefresh();
					break;
				}
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;

		}
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.pending_actions_page_title);
	}

}
