package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This activity represents the move money update transfer fragment instance.
 * 
 */
public class MoveMoneyUpdateTransferActivity extends BaseActivity {

	/**
	 * View status fragment tag.
	 */

	private static final String VIEW_STATUS_FRAGMENT_TAG = "TAG_MOVE_MONEY_VIEW_STATUS_FRAGMENT";

	BaseFragment updateFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_move_money_update_transfer);

		// On recreation the fragment is reused by tag. This tag equals the view-status activity's
		// tag, but each activity has its own fragment manager.
		updateFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(VIEW_STATUS_FRAGMENT_TAG);

		if (updateFragment == null) {
			// Only a newly created fragment receives the intent extras as arguments.
			updateFragment = new MoveMoneyUpdateFragment();

			// Apply incoming extras to the fragment to display starting transfer
			// state immediately.
			updateFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, updateFragment, VIEW_STATUS_FRAGMENT_TAG).commit();
		}

		//this sets the navigation highlight to transfers
		this.onDialogResult(R.string.navigation_item_label_transfers);

	}

	@Override
	public CharSequence getActionBarTitle() {
		// The title does not depend on the intent extras.
		return getResources().getString(R.string.transfer_details_page_title);
	}

}
