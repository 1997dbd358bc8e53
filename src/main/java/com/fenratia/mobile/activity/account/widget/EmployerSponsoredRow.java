package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.account.AccountGroup;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

/**
 This widget holds information for a rewards program and it's plans. The widget layout is at:
 widget_account_summary_employer_sponsored_row.xml
 */
public class EmployerSponsoredRow
{
    /**
     * The view being managed
     */
    private ClickableSection rowSection;

    /**
     * The TextViews to put the data in before putting them in the row
     */
    private TextView planNameView;
    private TextView planValueView;
    /**
     * Only the AllianceAccount constructor fills and shows this view. Group rows leave it as the
     * layout defines it.
     */
    private TextView dayChangeView;

    /**
     * Fills in the employer rewards program data and adds a click listener to the row
     * @param activity  - context
     * @param allianceAccount - alliance accounts for the rewards plans and details
     */
    public EmployerSponsoredRow(BaseActivity activity, final AllianceAccount allianceAccount)
    {
        inflateRow(activity.getActionBarHelper(), allianceAccount);
        bindDayChange(allianceAccount);
        // Plan rows are always clickable, unlike group rows, which depend on the group being
        // external.
        rowSection.setClickable(true);
        r.a(rowSection, new EmployerPlanClickListener(this, activity, allianceAccount));
        rowSection.setCaretModeEnabled(true);
    }

    /**
     * Fills in the EmployerSponsoredAccount data and adds a click listener to the row
     * @param activity - context
     * @param account  - the rewards account
     */
    public EmployerSponsoredRow(BaseActivity activity, final Account2 account)
    {
        inflateRow(activity.getActionBarHelper(), account);
        // Compares the exact class, so a subclass of AccountGroup gets no click handling here.
        if (account.getClass() == AccountGroup.class)
        {
            AccountGroup group = (AccountGroup)account;
            //if this is an external group
            if (group.isExternal())
            {
                // Only external groups become clickable. Other groups keep the layout's clickable
                // setting but still get the caret below.
                rowSection.setClickable(true);
                r.a(rowSection, new EmployerAwardClickListener(this, activity, group));
            }
        }
        rowSection.setCaretModeEnabled(true);
    }

    /**
     * Sets up the layout of the employer rewards plan row and binds it to the provided account
     * @param context - the ActionBarActivity
     * @param account - the rewards account with the data
     */
    private void inflateRow(Context context, Account2 account)
    {
        rowSection =  (ClickableSection) LayoutInflater.from(context).inflate(R.layout.widget_account_summary_employer_sponsored_row, null);
        // Must run before bindPlan, which writes into the views looked up here.
        bindViews();
        bindPlan(context, account);
    }

    /**
     * Returns a RelativeLayout containing the rewards program row
     * @return - the rewards program row
     */
    public RelativeLayout getRowSection()
    {
        return rowSection;
    }

    /**
     * Binds all the data to the plan
     * @param context - the ActionBarActivity
     * @param account - the rewards account data
     */
    private void bindPlan(Context context, Account2 account)
    {
        planNameView.setText(account.getDisplayNumber());

        if(account instanceof AccountDetail) {
            AccountDetail accountDetail = (AccountDetail) account;

            String state = accountDetail.getAccountStatus();

            // Both checks accept null: a null status or a null flag simply fails the test. Status
            // matching ignores case, so "ENROLLED" also counts.
            if (StringUtils.equalsIgnoreCase(state, "Enrolled") || BooleanUtils.isTrue(accountDetail.hasValue())) {
                planValueView.setText("Enrolled");
                planValueView.setTextColor(context.getResources().getColor(R.color.common_schwabBullGreen));
            } else if(StringUtils.equalsIgnoreCase(state, "PreEligible") || StringUtils.equalsIgnoreCase(state, "Eligible")){
                planValueView.setText("Enroll");
                // Only an explicit false greys the text. A null flag keeps it green.
                if (BooleanUtils.isFalse(accountDetail.getIsMobileEnrollmentEnabled())) {
                    planValueView.setTextColor(context.getResources().getColor(R.color.common_schwabGray_lowerGradient));
                } else {
                    planValueView.setTextColor(context.getResources().getColor(R.color.common_schwabBullGreen));
                }
            } else {
                // Any other status, including null, falls back to showing the amount.
                TextFormatter.setDecimalDisplay(planValueView, account.getAmount());
            }

        } else {
            TextFormatter.setDecimalDisplay(planValueView, account.getAmount());
        }
    }

    /**
     * Sets up the day change portion of the rewards row
     * @param account - rewards plan data
     */
    private void bindDayChange(AllianceAccount account)
    {
        TextFormatter.setRatioDescribed(dayChangeView, account.getLowerBound(), account.getUpperBound());
        // Visibility is set only here, so group rows keep whatever visibility the layout gives
        // this view.
        dayChangeView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the individual TextViews that will get the data - allows for easier setting of the data
     */
    private void bindViews()
    {
        planNameView = (TextView) rowSection.findViewById(R.id.employerAccountPlanName);
        planValueView = (TextView) rowSection.findViewById(R.id.employerAccountPlanValue);
        dayChangeView = (TextView) rowSection.findViewById(R.id.employerAccountDayChange);
    }
}
