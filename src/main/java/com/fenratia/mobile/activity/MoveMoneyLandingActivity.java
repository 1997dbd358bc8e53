package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.widget.Button;


/**
 * This activity is the landing activity for the move money functions.
 *
 */
public class MoveMoneyLandingActivity extends BaseActivity {

    /**
     * Constants to represent change transfer request.
     */
    private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";

    /**
     * Access points for transfer action buttons.
     */
    Button makeTransferButton;
    Button viewStatusButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, which returns null for these ids until the
        // content view exists.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movemoney_landing);

        // Find all buttons for this activity.
        makeTransferButton = (Button) findViewById(R.id.make_transfer);
        viewStatusButton = (Button) findViewById(R.id.view_transfer_status);

        // Apply the appropriate click listeners.
        makeTransferButton.setOnClickListener(new MoveMoneyTransferClickListener(this));
        // Both buttons must exist in the layout, or setting their listeners throws.
        viewStatusButton.setOnClickListener(new MoveMoneyTransferStatusClickListener(this));

        //this sets the navigation highlight to transfers
        this.onDialogResult(R.string.navigation_item_label_transfers);
    }

    @Override
    public CharSequence getActionBarTitle() {
        // The title comes from the same resource that a new transfer uses.
        return getResources().getString(R.string.transfer_page_title);
    }

}
