package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This activity represents the move money view transfer status fragment instance.
 * 
 */
public class MoveMoneyViewTransferStatusActivity extends BaseActivity {

	/**
	 * View status fragment tag.
	 */

	private static final String VIEW_STATUS_FRAGMENT_TAG = "TAG_MOVE_MONEY_VIEW_STATUS_FRAGMENT";

	BaseFragment viewStatusFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_move_money_view_status);

		// On recreation the fragment is reused by tag, so it is not added twice.
		viewStatusFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(VIEW_STATUS_FRAGMENT_TAG);

		if (viewStatusFragment == null) {
			// Only a newly created fragment receives the intent extras as arguments.
			viewStatusFragment = new MoveMoneyStatusFragment();

			// Apply incoming extras to the fragment to display starting transfer
			// state immediately.
			viewStatusFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, viewStatusFragment, VIEW_STATUS_FRAGMENT_TAG).commit();
		}

		//this sets the navigation highlight to transfers
		this.onDialogResult(R.string.navigation_item_label_transfers);

	}

	@Override
	public CharSequence getActionBarTitle() {
		// The title does not depend on the intent extras.
		return getResources().getString(R.string.transfer_status_page_title);
	}

}
