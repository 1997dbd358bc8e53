package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AccountGroup;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.BalanceItem;
import com.fenratia.mobile.account.RewardsProgram;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.List;

public class EmployerSponsoredAccountView extends TableLayout
{

    /**
     * The LayoutInflater for the builder
     */
    private LayoutInflater inflater;

    /**
     * The linear layout that will house all the employer account summary rows
     */
    private LinearLayout retirementSection;

    /**
     * The complete layout of the equity award summary view
     */
    private View equityAwardsSection;

    /**
     * The name of the employer sponsored account
     */
    private TextView nameView;
    private View nameLayout; // holds name view and divider below name
    /**
     * The current balance of the employer sponsored account
     */
    private TextView retirementTotalView;
    private RelativeLayout retirementTotalRow;

    /**
     * The clickable equity awards row
     */
    private ClickableSection equityAwardsRow;

    /**
     * Equity awards row which contains the label and the numeric balance.
     */
    private TextView equityAwardsValueView;
    private TextView equityAwardsLabelView;

    /**
     * Standard constructor
     */
    public EmployerSponsoredAccountView(Context context)
    {
        super(context);
        initViews(context);
    }

    /**
     * Standard constructor
     */
    public EmployerSponsoredAccountView(Context context, AttributeSet attrs)
    {
        // Both constructors build the child views, so the view works whether created in code or
        // from XML.
        super(context, attrs);
        initViews(context);
    }


    /**
     * Initial setup of the entire EmployerSponsoredAccountView. This includes all of its child controls.
     * @param context Context, of the view.
     */
    private void initViews(Context context)
    {
        // Attaches the template's children directly to this view. All lookups below depend on it.
        inflate(context,R.layout.widget_account_summary_employer_sponsored_template, this);
        this.inflater = LayoutInflater.from(context);

        //main layout
        this.nameView = (TextView) findViewById(R.id.employerSponsoredAcctName);
        this.nameLayout = findViewById(R.id.employerSponsoredAcctNameLayout);

        this.retirementSection = (LinearLayout) findViewById(R.id.retirementAccountSection);
        this.retirementTotalRow = (RelativeLayout) findViewById(R.id.account_summary_esa_retirement_total_row);
        // Looked up inside its row, so this id only has to be unique within that row.
        this.retirementTotalView = (TextView) this.retirementTotalRow.findViewById(R.id.account_summary_esa_retirement_total);

        this.equityAwardsSection = findViewById(R.id.equityAwardsRowSection);
        this.equityAwardsRow = (ClickableSection) findViewById(R.id.equityAwardsRow);
        this.equityAwardsValueView = (TextView) equityAwardsRow.findViewById(R.id.equityAwardsValue);
        this.equityAwardsLabelView = (TextView) equityAwardsRow.findViewById(R.id.equityAwardsLabel);
    }

    /**
     * Binds the employer sponsored account to the view.
     * @param account RewardsProgram, the account to bind.
     * @param showName boolean, whether the name should be shown.
     * @param showTotal boolean, not used; the total is always shown.
     */
    public void bindAccount(RewardsProgram account, boolean showName, boolean showTotal)
    {
        //set up some instance variables
        List<BalanceItem> balances = account.getBalances();
        List<AccountGroup> groups = account.getDetails();

        // The label and superscript are joined and parsed by Html.fromHtml. The string resources
        // must be valid HTML text, because a '<' or '&' in them is read as markup.
        StringBuilder appendForEquity = new StringBuilder();
        appendForEquity.append(this.getContext().getResources().getString(R.string.employerSponsoredAccount_equityAwardsLabel));
        appendForEquity.append(TextFormatter.wrapSmallTwice(this.getContext().getResources().getString(R.string.superscript_5)));
        equityAwardsLabelView.setText(Html.fromHtml(appendForEquity.toString()));

        //Sets up the name of the account
        if(showName)
        {
            nameLayout.setVisibility(View.VISIBLE);
            this.nameView.setText(account.getName());
        }
        else
        {
            nameLayout.setVisibility(View.GONE);
        }

        //Sets up the total value of the rewards program account
        if(groups == null)
        {
            this.retirementSection.setVisibility(GONE);
            this.retirementTotalRow.setVisibility(GONE);
        }
        else
        {
            TextFormatter.setAmountDisplay(this.retirementTotalView,account.getCurrentBalance());
            //Starts creating the plan details.
            for(AccountGroup group : groups)
            {
                //Sets up the plan info in the account
                EmployerSponsoredRow groupRow = new EmployerSponsoredRow((BaseActivity) this.getContext(), group);
                this.retirementSection.addView(groupRow.getRowSection());
                // With a non-null root, inflate attaches the separator, so every row is followed
                // by one.
                this.inflater.inflate(R.layout.widget_common_itemseparator, this.retirementSection);
                List<AllianceAccount> accounts = group.getItems();
                // Null items give a group row with no plan rows under it.
                if(accounts!=null)
                {
                    for ( AllianceAccount plan : accounts)
                    {
                        // Plan rows use the AllianceAccount constructor, so they are always
                        // clickable and show day change.
                        EmployerSponsoredRow planRow = new EmployerSponsoredRow((BaseActivity) this.getContext(), plan);
                        this.retirementSection.addView(planRow.getRowSection());
                        this.inflater.inflate(R.layout.widget_common_itemseparator, this.retirementSection);
                    }
                }
            }
        }

        //Sets up the equity awards section
        if(balances == null)
        {
            // Only the row is hidden. The surrounding section keeps its layout visibility.
            findViewById(R.id.equityAwardsRow).setVisibility(GONE);
        }
        else
        {
            this.equityAwardsSection.setVisibility(VISIBLE);
            // Shows the opening balance. The balances list only decides whether the row appears,
            // so an empty list still shows it.
            TextFormatter.setAmountDisplay(this.equityAwardsValueView, account.getOpeningBalance());
            r.a(equityAwardsRow, new EquityAwardsClickListener2(this));
            this.equityAwardsRow.setCaretModeEnabled(true);
        }
    }
}
