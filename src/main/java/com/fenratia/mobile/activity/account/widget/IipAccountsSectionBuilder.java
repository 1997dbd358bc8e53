package com.fenratia.mobile.activity.account.widget;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.RewardsDetail;
import com.fenratia.mobile.account.RewardsDetailSummary;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;

/**
 This class provides method that allows for the widget_account_summary_iip layout to be created
 with the data it needs in its corresponding TextViews.
 */
public class IipAccountsSectionBuilder
{


    /**
     * Public entry point. It delegates to buildIipAccountsSection.
     */
    public static TableLayout createIipAccountsSection(BaseActivity activity, RewardsDetailSummary rewardsDetailSummary)
    {
        return buildIipAccountsSection(activity, rewardsDetailSummary);
    }

    /**
     * Creates a TableLayout with a row for each IIP account along with the data the rows need.
     * @param activity - used to inflate the layouts
     * @param rewardsDetailSummary - customer data
     * @return - TableLayout - the completed TableLayout
     */
    private static TableLayout buildIipAccountsSection(BaseActivity activity,  RewardsDetailSummary rewardsDetailSummary)
    {

        LayoutInflater factory = LayoutInflater.from(activity.getActionBarHelper());
        TableLayout iipAccountsSumView = (TableLayout) factory.inflate(R.layout.widget_account_summary_iip_layout, null);
        LinearLayout iipAccounts = (LinearLayout) iipAccountsSumView.findViewById(R.id.iipAccountRow);
        TextView brokerageHeaderView = (TextView) iipAccountsSumView.findViewById(R.id.brokerage_header);
        TextView iipTotalValueView = (TextView) iipAccountsSumView.findViewById(R.id.iipTotalValue);
        TextView iipDayChangeView = (TextView) iipAccountsSumView.findViewById(R.id.iipTotalValueChange);
        RelativeLayout iipTotalSection = (RelativeLayout) iipAccountsSumView.findViewById(R.id.iipTotalRow);
        //Header text followed by its superscript
        StringBuilder headerText = new StringBuilder();
        headerText.append(activity.getString(R.string.iipAccounts_headerText));
        // The header is parsed as HTML, so both strings must be valid HTML text.
        headerText.append(TextFormatter.wrapSmall(activity.getString(R.string.ipAccounts_header_superscriptText)));
        brokerageHeaderView.setText(Html.fromHtml(headerText.toString()));
        // Counts the rows added, to decide whether a total is shown.
        int i = 0;
        // getItems() must not be null.
        for(RewardsDetail rewardsDetail : rewardsDetailSummary.getItems())
        {
            RelativeLayout iipRow = IipRowBuilder.createIipRow(activity, rewardsDetail);
            iipAccounts.addView(iipRow);
            // A separator follows every row.
            factory.inflate(R.layout.widget_common_itemseparator,iipAccounts,true);
            i++;
        }


        // Only a single account hides the total. Zero accounts, or two or more, show it.
        if(i == 1)
        {
            iipTotalSection.setVisibility(View.GONE);
        }
        else
        {
            // The total value comes from the summary's ratio, and its change from balance and
            // limit.
            TextFormatter.setDecimalDisplay(iipTotalValueView,rewardsDetailSummary.getRatio());
            TextFormatter.setAmountDescribed(iipDayChangeView, rewardsDetailSummary.getBalance(), rewardsDetailSummary.getLimit());
        }

        // Appended to the table itself, after the total row, closing the section.
        factory.inflate(R.layout.widget_common_itemseparator,iipAccountsSumView,true);

        return iipAccountsSumView;
    }
}
