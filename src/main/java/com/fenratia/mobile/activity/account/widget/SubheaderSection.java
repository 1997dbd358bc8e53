/*
 * Builds lighter subheader rows for balance tables, either inside a clickable section owned by a
 * SubheaderSection instance or as standalone rows from the static factories. Constructors store
 * label and amount first; buildSection then inflates the section, tags it with this holder and
 * adds one subheader row built from those fields. After construction, updateLabelAndAmount and
 * setAmountFromResource rebind that row in place by finding its views inside the section. The
 * small subheader variant uses a separate layout and shows the label only.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

/**
 * Simple table row widget to wrap a lighter-weight subhead that contains one line of
 * text and an optional numerical value.
 */
public class SubheaderSection {
    private Context context;
    private String label;
    private BigDecimal amount;
    private ClickableSection section;

    /**
     * Label and amount stay null, so the row shows no label text and its value view is hidden.
     */
    public SubheaderSection(Context context, ViewGroup container) {
        this.context = context;
        this.buildSection(container);
    }
    
    public SubheaderSection(Context context, ViewGroup container, int resId, BigDecimal amount) {
        this.context = context;
        // The section is still null here, so the values are only stored; buildSection reads them
        // from the fields afterwards.
        this.setAmountFromResource(resId, amount);
        this.buildSection(container);
    }
    
    public SubheaderSection(Context context, ViewGroup container, String label, BigDecimal amount) {
        this.context = context;
        this.updateLabelAndAmount(label, amount);
        this.buildSection(container);
    }
    
    private void buildSection(ViewGroup container) {
        // Inflated with attachToRoot false; the caller adds the view from getSection to its own
        // container.
        this.section = (ClickableSection) LayoutInflater.from(this.context).inflate(R.layout.widget_account_balancetable_section, container, false);
        this.section.setTag(this);
        TableLayout table = (TableLayout)this.section.findViewById(R.id.dataTable);
        if (table != null) {
            RelativeLayout row = SubheaderSection.createSubheaderRowFromLabel(this.context, table, this.label, this.amount);
            if (row != null) {
                table.addView(row);
            }
        }
    }
    
    public void setAmountFromResource(int resId, BigDecimal amount) {
        this.updateLabelAndAmount(this.context.getString(resId), amount);
    }
    
    public void updateLabelAndAmount(String label, BigDecimal amount) {
        this.label = label;
        this.amount = amount;
        // findViewById searches the section's descendants, so this reaches the subheader row
        // inside its dataTable and updates it in place.
        if (this.section != null) {
            bindSubheaderRow(this.section, this.label, this.amount);
        }
    }
    
    public ClickableSection getSection() {
        return this.section;
    }
    
    public static RelativeLayout createSubheaderRow(Context context, ViewGroup container, int resId, BigDecimal amount) {
        return createSubheaderRowFromLabel(context, container, context.getString(resId), amount);
    }
    
    /**
     * Inflated without attaching to container; the caller adds the returned row.
     */
    public static RelativeLayout createSubheaderRowFromLabel(Context context, ViewGroup container, String label, BigDecimal amount) {
        RelativeLayout row = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_rowsubheader, container, false);
        bindSubheaderRow(row, label, amount);
        return row;
    }
    
    public static RelativeLayout createSmallSubheaderRow(Context context, ViewGroup container, int resId, BigDecimal amount) {
        return createSmallSubheaderRowFromLabel(context, container, context.getString(resId), amount);
    }
    
    /**
     * The amount is passed along, but bindSmallSubheaderRow sets only the label.
     */
    public static RelativeLayout createSmallSubheaderRowFromLabel(Context context, ViewGroup container, String label, BigDecimal amount) {
        RelativeLayout row = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_subheader_small, container, false);
        bindSmallSubheaderRow(row, label, amount);
        return row;
    }
    
    private static void bindSubheaderRow(ViewGroup container, String label, BigDecimal amount) {
        TextView labelText = (TextView) container.findViewById(R.id.balanceLayout_detail_subHeaderText);
        TextView valueView = (TextView) container.findViewById(R.id.balanceLayout_detail_subHeaderValue);
        labelText.setText(label);
        // A null amount hides the value with GONE. Otherwise the value is shown through
        // TextFormatter.setDecimalDisplay and made visible again, which matters when
        // updateLabelAndAmount rebinds a row whose amount was null before.
        if (amount != null) {
            TextFormatter.setDecimalDisplay(valueView, amount);
            valueView.setVisibility(View.VISIBLE);
        }
        else {
            valueView.setVisibility(View.GONE);
        }
    }
    
    private static void bindSmallSubheaderRow(ViewGroup container, String label, BigDecimal amount) {
        TextView labelText = (TextView) container.findViewById(R.id.balanceLayout_detail_subHeaderTextSmall);
        labelText.setText(label);
    }
}
