package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This activity represents the move money transfer submit fragment instance.
 *
 */
public class MoveMoneyTransferSubmitActivity extends BaseActivity{

    /**
     * Transfer submit fragment tag.
     */
    private static final String TRANSFER_SUBMIT_FRAGMENT_TAG = "TAG_MOVE_MONEY_TRANSFER_SUBMIT_FRAGMENT";
    /**
     * This must match the extra key used by the launcher. The transfer and review activities use
     * the same literal.
     */
    private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";


    /*** Move money transfer fragment being displayed. */
    BaseFragment submitFragment;

    private String pageTitle;

    private boolean isChangeTransferRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The review layout is shared, and its fragment container hosts the submit fragment.
        setContentView(R.layout.activity_move_money_transfer_review);

        initTitle();

        // On recreation the restored fragment is reused by tag. Only a new fragment receives the
        // intent extras as arguments.
        submitFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TRANSFER_SUBMIT_FRAGMENT_TAG);

        if (submitFragment == null) {
            submitFragment = new MoveMoneySubmitFragment();

            // Apply incoming extras to the fragment to display starting transfer state immediately.
            submitFragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, submitFragment, TRANSFER_SUBMIT_FRAGMENT_TAG).commit();
        }

        //this sets the navigation highlight to transfers
        this.onDialogResult(R.string.navigation_item_label_transfers);
    }

    /**
     * Going back from the submit screen finishes it and returns the app to the landing screen.
     */
    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes the activities above an existing landing instance, so back cannot
        // return to the submitted transfer screens.
        Intent intent = new Intent(this, MoveMoneyLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        this.finish();
        startActivity(intent);
    }

    /**
     * Requires the intent to carry extras. A missing change flag means false, which gives the
     * standard title.
     */
    private void initTitle() {
        // Check whether this is a change transfer request.
        isChangeTransferRequest = getIntent().getExtras().getBoolean(CHANGE_TRANSFER_REQUEST_KEY, false);

        // Set the page title to be displayed on the action bar.
        if (isChangeTransferRequest) {
            pageTitle = getResources().getString(R.string.change_transfer_page_title);
        } else {
            pageTitle = getResources().getString(R.string.transfer_page_title);
        }

        clearDelegate();
    }

    @Override
    public CharSequence getActionBarTitle() {
        return pageTitle;
    }
}
