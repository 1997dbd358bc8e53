package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.account.AccountHolder;
import com.fenratia.mobile.account.BalanceItem;
import com.fenratia.mobile.account.RewardsProgram;
import com.fenratia.mobile.account.RewardsProgramList;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class EmployerSponsoredSummaryView extends TableLayout
{
    /**
     * The LayoutInflater for the builder
     */
    private LayoutInflater inflater;

    /**
     * The section of the summary view that will get the account views added to it
     */
    private LinearLayout accountsSection;

    /**
     * The view that holds the monthly accrued benefit
     */
    private TextView monthlyBenefitValue;

    /**
     * The row for displaying the monthly accrued defined benefit
     */
    private RelativeLayout definedBenefitRow;

    /**
     * Standard constructor
     */
    public EmployerSponsoredSummaryView(Context context)
    {
        super(context);
        initViews(context);
    }

    /**
     * Standard constructor
     */
    public EmployerSponsoredSummaryView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        initViews(context);
    }


    /**
     * Initial setup of the entire EmployerSponsoredSummaryView. This includes all of its child controls.
     * @param context Context, of the view.
     */
    private void initViews(Context context)
    {
        // Attaches the header's children directly to this view. The findViewById calls below
        // depend on this running first.
        inflate(context,R.layout.widget_account_summary_employer_sponsored_header, this);
        this.inflater = LayoutInflater.from(context);
        this.accountsSection = (LinearLayout) findViewById(R.id.employerSponsoredAcctSection);
        this.monthlyBenefitValue = (TextView) findViewById(R.id.monthlyAccruedBenefitValue);
        this.definedBenefitRow = (RelativeLayout) findViewById(R.id.monthlyAccruedDefinedBenefitRow);
    }

    /**
     * Sets the accounts on the view.
     * @param accounts RewardsProgramList, of the accounts.
     */
    public void setEmployerAccounts(@Nullable RewardsProgramList accounts)
    {
        //Makes certain the accounts are valid.
        if (accounts != null)
        {
            // getPrograms() must not return null when the list itself is non-null. Each program
            // gets its own view with name and total enabled.
            for(RewardsProgram rewardsProgram : accounts.getPrograms())
            {
                EmployerSponsoredAccountView employerAcct = new EmployerSponsoredAccountView(this.getContext());
                employerAcct.bindAccount(rewardsProgram, true, true);
                this.accountsSection.addView(employerAcct);
            }

            Amount total = accounts.getTotal();
            // Shown only for a strictly positive total. compareTo ignores scale, so 0.00 counts as
            // zero and hides the row. A null or negative total hides it too. getValue() must be
            // non-null.
            if (total != null && total.getValue().compareTo(BigDecimal.valueOf(0L))> 0)
            {
                TextFormatter.setAmountDisplay(this.monthlyBenefitValue, total);
            }
            else
            {
                this.definedBenefitRow.setVisibility(GONE);
            }
        }
        else
        {
            this.definedBenefitRow.setVisibility(GONE);
        }

        // Runs on every call, including a null list. Calls only append rows and separators.
        // Nothing added earlier is removed.
        this.inflater.inflate(R.layout.widget_common_itemseparator, this, true);
    }

    /**
     * Sets a plan account on the view.
     * @param accounts AccountHolder, of the account.
     */
    public void setPlanAccounts(@Nullable AccountHolder accounts)
    {
        if (accounts != null)
        {
            // Running total for the current holding group. It is restarted after each group's last
            // row.
            BigDecimal subAcctTotal = new BigDecimal(0);

            // Items must be AccountDetail and ordered so equal holdings sit next to each other.
            // The first/last checks compare only neighbours.
            for (int a = 0; a < accounts.getAll().size(); a++)
            {
                AccountDetail planSubAcct = accounts.getAll().get(a);

                //totalAmount assignment if amount is not null
                if (planSubAcct.getAmount() != null)
                    subAcctTotal = subAcctTotal.add(planSubAcct.getAmount());

                //determine whether this is the first sub account under this holdingInfo type
                boolean isFirst = a == 0 || ! planSubAcct.getHolding().getPlanType().equalsIgnoreCase(accounts.getAll().get(a - 1).getHolding().getPlanType());

                //determine whether this is the last sub account under this holdingInfo type
                boolean isLast = a == accounts.getAll().size() - 1 || !planSubAcct.getHolding().getPlanType().equalsIgnoreCase(accounts.getAll().get(a + 1).getHolding().getPlanType());

                EmployerSponsoredAccountView2 employerSubAcct = new EmployerSponsoredAccountView2(this.getContext());
                // Passes the total so far, including this row. Amounts 10 and 5 under one holding
                // give 10 on the first row and 15 on the last.
                employerSubAcct.bind(planSubAcct, isFirst, isLast, subAcctTotal);
                this.accountsSection.addView(employerSubAcct);

                //reset the running total for next holdingInfo type account
                if (isLast)
                    subAcctTotal = new BigDecimal(0);
            }
        }
    }

    /**
     * Sets an equity award account on the view.
     * @param account BalanceItem, as an equity award.
     */
    public void setEquityAward(@Nullable BalanceItem account)
    {
        if(account != null)
        {
            EquityAwardsSummaryView equityAwardsSummaryView = new EquityAwardsSummaryView(this.getContext());
            equityAwardsSummaryView.setEquityAwardAccount(account);
            this.accountsSection.addView(equityAwardsSummaryView);
        }
    }
}
