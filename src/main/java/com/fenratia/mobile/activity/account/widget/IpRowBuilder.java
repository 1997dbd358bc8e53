package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.TaxLot;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

/**
 This class provides methods that allow for the widget_account_summary_ip_row layout to be created
 with the data it needs in its corresponding TextViews.
 */
public class IpRowBuilder
{
    /**
     * Starts the process of creating an Ip row and binding it to the data
     * @param activity - ActionbarHelper is used for setting up the xml layouts
     * @param  taxLot  - the tax lot holding the data
     * @return - RelativeLayout
     */
    public static RelativeLayout createIpRow(BaseActivity activity, TaxLot taxLot)
    {
        // The row returned has no parent. The caller adds it to its container.
        return buildIpRow(activity, taxLot);
    }

    /**
     * Creates the IpRow view and sets the data in its corresponding text views
     * @param activity - used to inflate the xml layout
     * @param taxLot - the data for the ip hold
     * @return - RelativeLayout - the IpRow with all the data filled in
     */
    private static RelativeLayout buildIpRow(BaseActivity activity, TaxLot taxLot)
    {
        // Inflated without a parent, so layout params come from the container it is later added
        // to.
        ClickableSection ipAccountRow = (ClickableSection) LayoutInflater.from(activity.getActionBarHelper()).inflate(R.layout.widget_account_summary_ip_row, null);

        TextView ipAccountTitleName = (TextView) ipAccountRow.findViewById(R.id.ipAccountName);
        TextView ipAccountNumber = (TextView) ipAccountRow.findViewById(R.id.ipAccountNumber);
        TextView ipAccountValue = (TextView) ipAccountRow.findViewById(R.id.ipAccountValue);
        TextView ipDayChange = (TextView) ipAccountRow.findViewById(R.id.ipAccountDayChange);

        //sets the of the items
        ipAccountTitleName.setText(taxLot.getDisplayNumber());
        // The account number is formatted with the tax lot's own number format.
        ipAccountNumber.setText(FormatUtils.maskNumber(taxLot.getName2(), taxLot.getType()));
        TextFormatter.setDecimalDisplay(ipAccountValue, taxLot.getAmount());
        // Day change is built from the cost basis and the price.
        TextFormatter.setAmountDescribed(ipDayChange, taxLot.getCostBasis(), taxLot.getPrice());

        //Put a clickListener on the row
        r.a(ipAccountRow, new IpRowClickListener(activity, taxLot));
        // Caret mode is on, as for the other clickable rows.
        ipAccountRow.setCaretModeEnabled(true);

        return ipAccountRow;
    }

    /**
     * Starts the process of passing the event to the details view
     * @param activity - context
     * @param taxLot - the account that has been touched
     */
    public static void openIpAccount(BaseActivity activity, TaxLot taxLot)
    {
        //Pass the event to the details view
        AccountDetailsView accountDetailsView = (AccountDetailsView) activity;
        // The activity must implement AccountDetailsView or this cast throws ClassCastException.
        accountDetailsView.setAccount(taxLot);
    }
}
