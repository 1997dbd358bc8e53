/*
 * Base for table layouts that build balance tables by inflating one row layout per call and
 * appending it, so rows appear in call order until clearRows removes them all. Header, subheader,
 * pending-transactions and detail rows each fill their label and value TextViews. The money
 * variants format BigDecimal values with FormatUtils before delegating to the string-based
 * builders. A few builders return the added view so the caller can work with it further.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

public abstract class BalanceTableBase extends TableLayout {

    /**
     * Never assigned in this class, and every add method inflates through it, so it must be set
     * before the first add call or that call throws NullPointerException.
     */
    protected LayoutInflater inflater;

    public BalanceTableBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes every child row, headers included, so the table can be rebuilt from an empty state.
     */
    public void clearRows() {
        this.removeAllViews();
    }

    /**
     * topPaddingDipValue is in density-independent pixels and replaces only the row's top padding;
     * left, right and bottom keep their inflated values.
     */
    protected void addHeaderRow(int headerTextId, int topPaddingDipValue) {
        // With a null root the row is created detached, and the addView call at the end makes this
        // table its parent.
        TableRow headerRow = (TableRow) inflater.inflate(
            R.layout.widget_account_balancetable_rowheader, null, false);

        TextView headerText = (TextView) headerRow
            .findViewById(R.id.balanceLayout_detail_headerText);
        headerText.setText(headerTextId);

        // Adding 0.5 before the int cast rounds to the nearest pixel: 7 dip at density 1.5 is
        // 10.5, plus 0.5 gives 11, so 11 px.
        int topPaddingPx = (int) (topPaddingDipValue
            * getResources().getDisplayMetrics().density + 0.5f);
        headerRow.setPadding(headerRow.getPaddingLeft(), topPaddingPx,
            headerRow.getPaddingRight(), headerRow.getPaddingBottom());

        this.addView(headerRow);
    }

    protected void addSubHeaderRow(int subHeaderTextId,
        String subHeaderValueText, boolean withSuperscript,
        String superscript) {
        RelativeLayout subHeader = (RelativeLayout) inflater.inflate(
            R.layout.widget_account_balancetable_rowsubheader, null, false);
        TextView subHeaderText = (TextView) subHeader
            .findViewById(R.id.balanceLayout_detail_subHeaderText);
        TextView subHeaderValue = (TextView) subHeader
            .findViewById(R.id.balanceLayout_detail_subHeaderValue);

        // The wrapped superscript is appended to the label as plain string text and set directly,
        // with no Html.fromHtml step.
        if (withSuperscript) {
            subHeaderText.setText(getResources().getString(subHeaderTextId)
                + TextFormatter.wrapSmall(superscript));
        } else {
            subHeaderText.setText(getResources().getString(subHeaderTextId));
        }

        subHeaderValue.setText(subHeaderValueText);
        this.addView(subHeader);
    }

    /**
     * Returns the added section so the caller can attach a click listener or keep a reference to
     * it.
     */
    protected ClickableSection addPendingTransactionsRow(int subHeaderTextId,
                                            String subHeaderValueText) {
        ClickableSection pendingTransactions = (ClickableSection) inflater.inflate(
            R.layout.widget_account_bankbalance_row_pendingtransactions, null);
        TextView subHeaderText = (TextView) pendingTransactions
            .findViewById(R.id.balanceLayout_bank_detail_subHeaderText);
        TextView subHeaderValue = (TextView) pendingTransactions
            .findViewById(R.id.balanceLayout_bank_detail_subHeaderValue);
        subHeaderText.setText(subHeaderTextId);
        subHeaderValue.setText(subHeaderValueText);
        this.addView(pendingTransactions);
        return pendingTransactions;
    }

    /**
     * The raw amount is formatted by FormatUtils.formatDollars before it reaches addSubHeaderRow.
     */
    protected void addMoneySubHeaderRow(int subHeaderTextId,
        BigDecimal subHeaderValue, boolean withSuperscript, String superscript) {
        this.addSubHeaderRow(subHeaderTextId, FormatUtils.formatDollars(subHeaderValue),
            withSuperscript, superscript);
    }

    protected ClickableSection addMoneyPendingTransactionsRow(int subHeaderTextId,
                                                 BigDecimal subHeaderValue) {
        return this.addPendingTransactionsRow(subHeaderTextId, FormatUtils.formatDollars(subHeaderValue));
    }

    /**
     * The value view is hidden with GONE, so the subheader takes no space for a value.
     */
    protected void addSubHeaderRowWithoutValue(int subHeaderTextId) {
        RelativeLayout subHeader = (RelativeLayout) inflater.inflate(
            R.layout.widget_account_balancetable_rowsubheader, null, false);
        TextView subHeaderText = (TextView) subHeader
            .findViewById(R.id.balanceLayout_detail_subHeaderText);
        TextView subHeaderValue = (TextView) subHeader
            .findViewById(R.id.balanceLayout_detail_subHeaderValue);

        subHeaderText.setText(subHeaderTextId);
        subHeaderValue.setVisibility(GONE);
        this.addView(subHeader);
    }

    /**
     * Returns nothing; use addDetailRowView when the added row itself is needed.
     */
    protected void addDetailRow(String detailText, String detailValueText,
                boolean withSuperscript, String superscript) {
        RelativeLayout detail = (RelativeLayout) inflater.inflate(
            R.layout.widget_account_balancetable_row, null, false);
        TextView detailTextView = (TextView) detail
            .findViewById(R.id.balanceLayout_detail_text);
        TextView detailValue = (TextView) detail
            .findViewById(R.id.balanceLayout_detail_value);
        if (withSuperscript) {
            detailTextView.setText(detailText
                + TextFormatter.wrapSmall(superscript));
        } else {
            detailTextView.setText(detailText);
        }
        detailValue.setText(detailValueText);
        this.addView(detail);
    }

    /**
     * Uses the same row layout as addDetailRow, with no superscript option, and returns the added
     * row.
     */
    protected RelativeLayout addDetailRowView(String detailText, String detailValueText) {
        RelativeLayout detail = (RelativeLayout) inflater.inflate(
            R.layout.widget_account_balancetable_row, null, false);
        TextView detailTextView = (TextView) detail
            .findViewById(R.id.balanceLayout_detail_text);
        TextView detailValue = (TextView) detail
            .findViewById(R.id.balanceLayout_detail_value);

        detailTextView.setText(detailText);
        detailValue.setText(detailValueText);
        this.addView(detail);
        return detail;
    }

    protected void addMoneyRowFromResource(int detailTextId,
                                           BigDecimal detailValue, boolean withSuperscript, String superscript) {
        addMoneyRow(this.getResources().getString(detailTextId), detailValue, withSuperscript, superscript);
    }

    protected void addMoneyRow(String detailText, BigDecimal detailValue, boolean withSuperscript, String superscript) {
        this.addDetailRow(detailText, FormatUtils.formatDollars(detailValue), withSuperscript, superscript);
    }

    /**
     * Formats the value with FormatUtils.formatPercent rather than formatDollars before handing it
     * to addDetailRow.
     */
    private void addSignedMoneyRow(String detailText, BigDecimal detailValue, boolean withSuperscript, String superscript) {
        this.addDetailRow(detailText, FormatUtils.formatPercent(detailValue), withSuperscript, superscript);
    }

    protected void addSignedMoneyRowFromResource(int detailTextId,
                                                 BigDecimal detailValue, boolean withSuperscript, String superscript) {
        addSignedMoneyRow(this.getResources().getString(detailTextId), detailValue, withSuperscript, superscript);
    }

    protected RelativeLayout addMoneyDetailRowFromResource(int detailTextId,
                                                     BigDecimal detailValue) {
        return addMoneyDetailRow(this.getResources().getString(detailTextId), detailValue);
    }

    /**
     * Returns the row built by addDetailRowView, with the amount formatted by
     * FormatUtils.formatDollars.
     */
    protected RelativeLayout addMoneyDetailRow(String detailText, BigDecimal detailValue) {
        return this.addDetailRowView(detailText, FormatUtils.formatDollars(detailValue));
    }

}
