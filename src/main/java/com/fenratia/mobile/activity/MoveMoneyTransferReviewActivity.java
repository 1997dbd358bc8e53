package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This activity represents the move money transfer review fragment instance.
 * 
 */
public class MoveMoneyTransferReviewActivity extends BaseActivity {

    /**
     * Transfer review fragment tag.
     */
    private static final String TRANSFER_REVIEW_FRAGMENT_TAG = "TAG_MOVE_MONEY_TRANSFER_REVIEW_FRAGMENT";
    /**
     * This must match the extra key used by the launcher. The transfer and submit activities use
     * the same literal.
     */
    private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";



    /*** Move money transfer fragment being displayed. */
    BaseFragment reviewFragment;

    private String pageTitle;

    private boolean isChangeTransferRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_move_money_transfer_review);

        // The title is decided before the fragment is set up and stays fixed afterwards.
        initTitle();

        // On recreation the restored fragment is reused by tag. Only a new fragment receives the
        // intent extras as arguments.
        reviewFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TRANSFER_REVIEW_FRAGMENT_TAG);

        if (reviewFragment == null) {
            reviewFragment = new MoveMoneyReviewFragment();

            // Apply incoming extras to the fragment to display starting transfer state immediately.
            reviewFragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, reviewFragment, TRANSFER_REVIEW_FRAGMENT_TAG).commit();
        }

        // this sets the navigation highlight to transfers
        this.onDialogResult(R.string.navigation_item_label_transfers);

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
