package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.dialog.BaseFragment;

/**
 * This activity represents the move money transfer fragment instance.
 * 
 */
public class MoveMoneyTransferActivity extends BaseActivity {

    /**
     * Transfer fragment tag.
     */
    private static final String TRANSFER_FRAGMENT_TAG = "TAG_MOVE_MONEY_TRANSFER_FRAGMENT";
    /**
     * This must match the extra key used by the launcher. The review and submit activities use the
     * same literal.
     */
    private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";



    /*** Move money transfer fragment being displayed. */
    BaseFragment transferFragment;

    private String pageTitle;

    private boolean isChangeTransferRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_move_money_transfer);

        // The title is fixed once at creation and does not follow later extras.
        initTitle();

        // On recreation the restored fragment is found by tag and reused, so a second copy is not
        // added. Arguments are set only on a new fragment.
        transferFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TRANSFER_FRAGMENT_TAG);

        if (transferFragment == null) {
            transferFragment = new MoveMoneyTransferFragment();

            // Apply incoming extras to the fragment to display starting transfer state immediately.
            transferFragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, transferFragment, TRANSFER_FRAGMENT_TAG).commit();
        }

        //this sets the navigation highlight to transfers
        this.onDialogResult(R.string.navigation_item_label_transfers);

    }

    /**
     * Requires the intent to carry extras. Without the change flag, the standard transfer title is
     * used.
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
