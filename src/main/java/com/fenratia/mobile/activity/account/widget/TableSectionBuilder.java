/*
 * Inflates one clickable section for a BalanceTableAdapter and fills its dataTable with one row
 * per BalanceRow. The constructor tags the section with this builder and binds once. The adapter
 * later calls bindRows on the tagged builder of a recycled view to swap in the current rows and
 * listener. Each row's type chooses one of four factory methods, and each factory uses the
 * resource label when resId is above 0 and the row's string label otherwise.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.account.widget.BalanceTableAdapter.BalanceRow;
import com.fenratia.mobile.R;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.List;

/**
 * Builds the clickable table section that holds all rows of a balance table adapter,
 * creating each row according to its type.
 */
public class TableSectionBuilder {

    protected ClickableSection section;
    
    public TableSectionBuilder(ViewGroup container, List<BalanceRow> rows, View.OnClickListener clickListener) {
        //setup main tablerow and inflate..
        section = (ClickableSection) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_account_list_tablerow, container, false);
        // BalanceTableAdapter reads this tag to reuse the builder when the view is recycled.
        section.setTag(this);
        bindRows(container.getContext(), rows, clickListener);
    }
    
    public void bindRows(Context context, List<BalanceRow> rows, View.OnClickListener clickListener) {
        
        // With no listener the section is explicitly set not clickable, so a recycled section does
        // not keep the clickable state from an earlier bind.
        if (clickListener != null) {
            r.a(this.section, clickListener);
            this.section.setClickable(true);
        }
        else {
            this.section.setClickable(false);
        }
        
        // A null or empty list leaves the table as it is, including any rows from an earlier bind.
        if (rows != null && rows.size() > 0) {
            TableLayout table = (TableLayout)this.section.findViewById(R.id.dataTable);
            // Clearing before adding makes a rebind replace the old rows instead of appending to
            // them.
            table.removeAllViews();
            if (table != null) {
                for (BalanceRow row : rows) {
                    // TYPE_DETAIL rows use buildSubheaderRow, TYPE_SMALL_SUBHEADER rows use
                    // buildDetailRow, TYPE_MONEY_DUE rows use buildMoneyDueRow and TYPE_SUBHEADER
                    // rows use buildSmallSubheaderRow. Rows with any other type are skipped, and
                    // the rest keep list order.
                    switch(row.type) {
                    
                        case BalanceTableAdapter.TYPE_DETAIL:
                            table.addView(buildSubheaderRow(context, table, row));
                            continue;
                            
                        case BalanceTableAdapter.TYPE_SMALL_SUBHEADER:
                            table.addView(buildDetailRow(context, table, row));
                            continue;
                            
                        case BalanceTableAdapter.TYPE_MONEY_DUE:
                            table.addView(buildMoneyDueRow(context, table, row));
                            continue;
                            
                        case BalanceTableAdapter.TYPE_SUBHEADER:
                            table.addView(buildSmallSubheaderRow(context, table, row));
                            continue;
                    }
                }
            }
        }
    }
    
    protected RelativeLayout buildSubheaderRow(Context context, ViewGroup container, BalanceRow row) {
        // resId keeps its default -1 for rows built from a String, so they take the label branch;
        // every build method here applies the same test.
        return (row.resId > 0 ? SubheaderSection.createSubheaderRow(context, container, row.resId, row.amount) :
            SubheaderSection.createSubheaderRowFromLabel(context, container, row.label, row.amount));
    }
    
    protected RelativeLayout buildSmallSubheaderRow(Context context, ViewGroup container, BalanceRow row) {
        return (row.resId > 0 ? SubheaderSection.createSmallSubheaderRow(context, container, row.resId, row.amount) :
            SubheaderSection.createSmallSubheaderRowFromLabel(context, container, row.label, row.amount));
    }
    
    protected RelativeLayout buildDetailRow(Context context, ViewGroup container, BalanceRow row) {
        return (row.resId > 0 ? BalanceSection.createDetailRow(context, container, row.resId, row.amount, row.formatAsText, row.suppressSuperscript) :
            BalanceSection.createDetailRowFromLabel(context, container, row.label, row.amount, row.formatAsText, row.suppressSuperscript));
    }
    
    protected LinearLayout buildMoneyDueRow(Context context, ViewGroup container, BalanceRow row) {
        return (row.resId > 0 ? BalanceSection.createMoneyDueRow(context, container, row.resId, row.amount) :
            BalanceSection.createMoneyDueRowFromLabel(context, container, row.label, row.amount));
    }
    
    public View getView() {
        return this.section;
    }
}
