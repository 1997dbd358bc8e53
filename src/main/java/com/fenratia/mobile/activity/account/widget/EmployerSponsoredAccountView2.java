/*
 * Table view for an employer-sponsored account summary: it inflates its template into itself when
 * constructed, keeps references to the name header, the retirement section and the total row, and
 * fills them in bind. bind decides from its two flags and from whether accountDetail is null which
 * parts are visible, and builds one EmployerSponsoredRow per call that it appends to the
 * retirement section with a separator.
 */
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

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

public class EmployerSponsoredAccountView2 extends TableLayout {
    private LayoutInflater inflater;
    private View nameLayout;
    private TextView accountName;
    private LinearLayout retirementSection;
    private RelativeLayout totalRow;
    private TextView totalValue;
    private TextView totalSuperscript;

    public EmployerSponsoredAccountView2(Context context) {
        super(context);

        this.init(context);
    }

    public EmployerSponsoredAccountView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init(context);
    }

    private void init(Context context) {
        // The static View.inflate is called with this as root, so the template's children become
        // this table's children and the lookups below find them.
        this.inflate(context, R.layout.widget_account_summary_employer_sponsored_template, this);
        this.inflater = LayoutInflater.from(context);
        this.nameLayout = this.findViewById(R.id.employerSponsoredAcctNameLayout);
        this.accountName = (TextView) this.findViewById(R.id.employerSponsoredAcctName);
        this.retirementSection = (LinearLayout) this.findViewById(R.id.retirementAccountSection);
        this.totalRow = (RelativeLayout) this.findViewById(R.id.account_summary_esa_retirement_total_row);
        // The superscript and total value are searched inside totalRow, so the template must nest
        // both ids under that row.
        this.totalSuperscript = (TextView) this.totalRow.findViewById(R.id.totalSuperscript);
        this.totalValue = (TextView) this.totalRow.findViewById(R.id.account_summary_esa_retirement_total);
    }

    public void bind(AccountDetail accountDetail, boolean isThisAnEmployerSponsoredAccount, boolean showTotalValue, BigDecimal valueTotal) {
        this.totalSuperscript.setText(Html.fromHtml(TextFormatter.wrapSmall(this.getContext().getString(R.string.superscript_2))));
        if (isThisAnEmployerSponsoredAccount) {
            this.nameLayout.setVisibility(VISIBLE);
            // With a null accountDetail the header stays visible and the name text is set to null.
            this.accountName.setText(accountDetail != null ? accountDetail.getPlanSponsorName() : null);
        } else {
            this.nameLayout.setVisibility(GONE);
        }
        // A missing detail hides both the retirement section and the total row, whatever
        // showTotalValue says.
        if (accountDetail == null) {
            this.retirementSection.setVisibility(View.GONE);
            this.totalRow.setVisibility(View.GONE);
        } else {
            if (showTotalValue) {
                this.totalValue.setText(FormatUtils.formatCurrency(valueTotal));
            } else {
                this.totalRow.setVisibility(View.GONE);
            }
            // The context cast requires this view to live in a BaseActivity; any other context
            // throws ClassCastException here.
            EmployerSponsoredRow esaRow = new EmployerSponsoredRow((BaseActivity) this.getContext(), accountDetail);
            TextView name = (TextView) esaRow.getRowSection().findViewById(R.id.employerAccountPlanName);
            // Fixing plan name and value at two lines, with horizontal scrolling off on the name,
            // lets a long plan name wrap onto the second line instead of running along one.
            name.setLines(2);
            ((TextView) esaRow.getRowSection()
                    .findViewById(R.id.employerAccountPlanValue))
                    .setLines(2);
            ((TextView) esaRow.getRowSection()
                    .findViewById(R.id.employerAccountPlanName))
                    .setHorizontallyScrolling(false);
            // Each bind call appends another row and separator; rows from earlier calls are not
            // removed.
            this.retirementSection.addView(esaRow.getRowSection());
            this.inflater.inflate(R.layout.widget_common_itemseparator, this.retirementSection);
        }
    }
}
