package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.RewardsDetail;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

/**
 This class provides methods that allow for the widget_account_summary_iip_row layout to be created
 with the data it needs in its corresponding TextViews.
 */
public class IipRowBuilder
{
    /**
     * Calls buildIipRow to create the row with the RewardsDetail data
     * @param activity - ActionBarHelper so that the xml layout can be inflated
     * @param  rewardsDetail  - the data for the rewards program
     * @return - RelativeLayout - the iip row that is being bound to the data
     */
    public static RelativeLayout createIipRow(BaseActivity activity, RewardsDetail rewardsDetail)
    {
       // The row returned has no parent. The caller adds it to its container.
       return buildIipRow(activity, rewardsDetail);
    }

    /**
     * Sets up an iipRow with it's title, account number, account value, and day change value
     * @param activity - ActionBarHelper so that the xml layout can be inflated
     * @param rewardsDetail - the data being used
     * @return - RelativeLayout - the iip row
     */
    private static RelativeLayout buildIipRow(BaseActivity activity,  RewardsDetail rewardsDetail)
    {
        // Inflated without a parent, so layout params come from the container it is later added
        // to.
        ClickableSection iipAccountRow = (ClickableSection) LayoutInflater.from(activity.getActionBarHelper()).inflate(R.layout.widget_account_summary_iip_row, null);

        TextView iipAccountTitleName = (TextView) iipAccountRow.findViewById(R.id.iipAccountName);
        TextView iipAccountNumber = (TextView) iipAccountRow.findViewById(R.id.iipAccountNumber);
        TextView iipAccountValue = (TextView) iipAccountRow.findViewById(R.id.iipAccountValue);
        TextView iipDayChange = (TextView) iipAccountRow.findViewById(R.id.iipAccountDayChange);

        //sets the of the items
        iipAccountTitleName.setText(rewardsDetail.getDisplayNumber());

        // The account number is formatted with the detail's own number format, not a fixed one.
        iipAccountNumber.setText(FormatUtils.maskNumber(rewardsDetail.getName2(),rewardsDetail.getType()));
        TextFormatter.setDecimalDisplay(iipAccountValue, rewardsDetail.getAmount());
        // Day change is built from the secondary amount and the ratio.
        TextFormatter.setAmountDescribed(iipDayChange, rewardsDetail.getSecondaryAmount(), rewardsDetail.getRatio());

        //Put a clickListener on the row
        r.a(iipAccountRow, new IipRowClickListener(activity, rewardsDetail));
        // Caret mode is on, as for the other clickable rows.
        iipAccountRow.setCaretModeEnabled(true);

        return iipAccountRow;
    }

    /**
     * Passes the the selected rewards detail account to the account details view
     * @param activity - activity that called details view
     * @param rewardsDetail - the rewards detail account to pass
     */
    public static void openIipAccount(BaseActivity activity, RewardsDetail rewardsDetail)
    {
        //Pass the event to the details view
        AccountDetailsView accountDetailsView = (AccountDetailsView) activity;
        // The activity must implement AccountDetailsView or this cast throws ClassCastException.
        // Both the click listener and direct callers go through here.
        accountDetailsView.setAccount(rewardsDetail);
    }
}
