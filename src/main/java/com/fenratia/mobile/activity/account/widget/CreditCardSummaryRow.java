package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.EnrollmentAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.SchwabViewFlipper;

/**
 * Custom widget to display individual credit card accounts with loading, no data, and data states
 */
public class CreditCardSummaryRow
{

    //Loading, no data, and, data states
    public static final int loadingState = 0;
    /**
     * Each state value equals the flipper child that fillRow shows for it (0, 1, 2), so the order
     * of children in the layout must follow these values.
     */
    public static final int noDataState = 1;
    public static final int dataState = 2;

    /**
     * The View being managed here
     */
    private ClickableSection cardRow;
    /**
     * Package-visible because CreditCardRowClickListener reads it when clicked. It holds the
     * activity from the latest createRow call.
     */
    Context context;

    /**
     * Creates a credit card account row with the provided data in the correct state
     * @param activity - context
     * @param account - credit card account data
     * @param viewState - the state of the row (loading, no data, data)
     * @return - RelativeLayout - the credit card row
     */
    public RelativeLayout createRow(BaseActivity activity, EnrollmentAccount account, final int viewState)
    {
        // The viewState is passed through unchanged. A value other than the three constants gives
        // an inflated row with no state set.
        return inflateRow(activity, account, viewState);
    }

    /**
     * Creates the credit card account row in the correct state
     * @param activity - context
     * @param account - credit card enrollment account data
     * @param viewState  - the state of the row (loading, no data, data)
     * @return - RelativeLayout - the credit card row
     */
    private RelativeLayout inflateRow(final BaseActivity activity, EnrollmentAccount account, int viewState)
    {
        // Kept so a later click can reach the activity. It is replaced every time createRow runs.
        context = activity;
        // Inflated with no parent, so the row is detached and the caller has to add it to a
        // container.
        cardRow = (ClickableSection) LayoutInflater.from(activity.getActionBarHelper()).inflate(R.layout.widget_account_summary_cc_row, null);
        // Caret mode stays off here, unlike the employer and IIP rows, which turn it on.
        cardRow.setCaretModeEnabled(false);
        fillRow(viewState, account, cardRow);
        return cardRow;
    }

    /**
     * Refresh an existing credit card row with the given state and adds a click listener to it
     * @param viewState - the state of the of this row (loading, no data, data)
     * @param account - the credit card account data
     */
    public void refresh(int viewState, EnrollmentAccount account)
    {
        // createRow must have run first, because cardRow is null until then.
        fillRow(viewState, account, cardRow);
        // The listener is built with the account passed to this call, so a click acts on the
        // latest refreshed account.
        r.a(cardRow, new CreditCardRowClickListener(this, account));
    }

    /**
     * Populates the credit card summary row with data and sets the row to the correct state
     * @param state - loading, no data or data state for the row
     * @param account - the EnrollmentAccount data
     * @param row - the row that is being updated
     */
    private void fillRow(int state, EnrollmentAccount account, View row)
    {
        //calls the correct method depending on the state of the row
        SchwabViewFlipper cc_viewFlipper = (SchwabViewFlipper) row.findViewById(R.id.cc_viewFlipper);
        // A state other than the three constants matches no case and leaves the row as it was.
        switch (state)
        {
            //sets up loading state
            case loadingState:
                TextView loadingAcctNameText = (TextView) row.findViewById(R.id.loading_account_name);
                // The account must be non-null in every state, since each case reads its name.
                loadingAcctNameText.setText(account.getName());
                ProgressBar loadingProgressBar = (ProgressBar) row.findViewById(R.id.loading_progressBar);
                cc_viewFlipper.setDisplayedChild(0);
                break;
            //sets up no data state
            case noDataState:
                TextView noDataAcctNameText = (TextView) row.findViewById(R.id.no_data_account_name);
                noDataAcctNameText.setText(account.getName());
                cc_viewFlipper.setDisplayedChild(1);
                break;
            //set up data state
            case dataState:
                TextView dataAcctNameText = (TextView) row.findViewById(R.id.data_account_name);
                TextView accountNumberText = (TextView) row.findViewById(R.id.data_account_number);
                TextView accountBalanceText = (TextView) row.findViewById(R.id.data_balance);
                //Put the data in the fields
                dataAcctNameText.setText(account.getName());
                //number and balance are only shown for enrollment state 0
                if (account.getEnrollmentState() == 0)
                {
                    // For any other enrollment state these two fields are not cleared, so a
                    // refreshed row keeps the text it had before.
                    accountNumberText.setText(account.getDisplayId());
                    accountBalanceText.setText(account.getTotalBalance());
                }
                cc_viewFlipper.setDisplayedChild(2);
                break;
        }

    }



}
