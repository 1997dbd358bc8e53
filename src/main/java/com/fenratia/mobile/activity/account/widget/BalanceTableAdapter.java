/*
 * Feeds a list view with at most two positions: an optional header at position 0 and one section
 * that renders every queued BalanceRow in a single table. Callers queue rows through the add
 * methods, which create the list on first use and stamp each row's type. getView then either
 * builds a TableSectionBuilder for the section or rebinds the one stored in a recycled view's tag.
 * headerVisible drives the count, the header position and the view type reported for each
 * position.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing an optional header row followed by a single table section
 * that holds all balance rows.
 */
public class BalanceTableAdapter extends OffsetPositionMapper {

    /**
     * Type codes stored on each BalanceRow. TableSectionBuilder switches on them to choose a row
     * factory, and getItemViewType reuses two of them.
     */
    public static final int TYPE_DETAIL = 0; 
    public static final int TYPE_SMALL_SUBHEADER = 1; 
    public static final int TYPE_MONEY_DUE = 2; 
    public static final int TYPE_SUBHEADER = 3;
    
    /**
     * Null until the first add call. getCount treats null as "no section position".
     */
    private List<BalanceRow> rows;
    private boolean headerVisible = true;
    private android.view.View.OnClickListener clickListener = null;
    /**
     * -1 means no header text, in which case the header view is hidden.
     */
    private int headerTextResId = -1;
    
    private LayoutInflater inflater;
    
    public BalanceTableAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }
    
    public void setRowClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public void setHeaderTextResId(int resId) {
        headerTextResId = resId;
    }

    /**
     * The row keeps its existing type, which is TYPE_SMALL_SUBHEADER for a new BalanceRow.
     */
    public void addRow(BalanceRow row) {
        if (rows == null) {
            rows = new ArrayList<BalanceTableAdapter.BalanceRow>();
        }
        rows.add(row);
    }
    
    /**
     * Stamps TYPE_SUBHEADER, which TableSectionBuilder renders through buildSmallSubheaderRow.
     */
    public void addSmallSubheaderRow(BalanceRow subHeader) {
        if (rows == null) {
            rows = new ArrayList<BalanceTableAdapter.BalanceRow>();
        }
        subHeader.type = TYPE_SUBHEADER;
        rows.add(subHeader);
    }
    
    public void addDetailRow(BalanceRow detailRow) {
        if (rows == null) {
            rows = new ArrayList<BalanceTableAdapter.BalanceRow>();
        }
        detailRow.type = TYPE_DETAIL;
        rows.add(detailRow);
    }
    
    public void addMoneyDueRow(BalanceRow moneyDueRow) {
        if (rows == null) {
            rows = new ArrayList<BalanceTableAdapter.BalanceRow>();
        }
        moneyDueRow.type = TYPE_MONEY_DUE;
        rows.add(moneyDueRow);
    }

    @Override
    public int getCount() {
        // Example: header visible with rows queued gives 1 + 1 = 2 positions. Header hidden and no
        // rows gives 0.
        return (rows == null ? 0 : 1) + getViewTypeCount(); //1 for the section holding all rows, plus the header
    }

    @Override
    public int getViewTypeCount() {
        // Returns the number of header positions, 1 or 0, and getCount adds it to the section
        // count.
        return headerVisible ? 1 : 0; //number of header rows
    }

    @Override
    public Object getItem(int position) {
        // All rows share one section item, so every position other than the header returns the whole list.
        return headerVisible && position == 0 ? null : rows;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 is the header only while headerVisible; with the header hidden, position 0 is
        // the section.
        if (headerVisible && position == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.widget_account_balancetable_rowheader, parent, false);
            }
            // Text is set and the view shown only when the header view is a TableRow. With no text
            // resource, the header is hidden with GONE.
            if (headerTextResId != -1) {
                if (convertView instanceof TableRow) {
                    TextView headerText = (TextView)convertView.findViewById(R.id.balanceLayout_detail_headerText);
                    headerText.setText(headerTextResId);
                    convertView.setVisibility(View.VISIBLE);
                }
            }
            else {
                convertView.setVisibility(View.GONE);
            }
        }
        else {
            if (rows != null) {
                if (convertView == null) {
                    // A new builder inflates the section and tags it with itself, which is what
                    // lets a recycled view be recognised in the branch below.
                    convertView = new TableSectionBuilder(parent, rows, clickListener).getView();
                }
                else {
                    // A recycled view without a TableSectionBuilder tag is returned unchanged and
                    // keeps its old rows.
                    if (convertView.getTag() != null && convertView.getTag() instanceof TableSectionBuilder) {
                        ((TableSectionBuilder)convertView.getTag()).bindRows(parent.getContext(), rows, clickListener);
                    }
                    
                }
                
            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // The header reports TYPE_MONEY_DUE and the section TYPE_SMALL_SUBHEADER, so recycling
        // keeps a header view apart from a section view.
        return headerVisible && position == 0 ? TYPE_MONEY_DUE : TYPE_SMALL_SUBHEADER;
    }
    
    public void setHeaderVisible(boolean visible) {
        headerVisible = visible;
    }
    /**
     * Row data read by TableSectionBuilder. A resId above 0 selects the resource string as label;
     * rows made with a String constructor keep resId at -1 and take the label path.
     */
    public class BalanceRow {
        int resId = -1;
        BigDecimal amount;
        boolean formatAsText = false;
        boolean suppressSuperscript = false;
        String label;
        /**
         * addRow leaves this default in place, so such rows are drawn by TableSectionBuilder's
         * buildDetailRow.
         */
        int type = TYPE_SMALL_SUBHEADER; //default value
        
        public BalanceRow(int resId, BigDecimal amount) {
            this.resId = resId;
            this.amount = amount;
        }
        
        public BalanceRow(int resId, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
            this.resId = resId;
            this.amount = amount;
            this.formatAsText = formatAsText;
            this.suppressSuperscript = suppressSuperscript;
        }
        
        public BalanceRow(String label, BigDecimal amount) {
            this.label = label;
            this.amount = amount;
        }
        
        public BalanceRow(String label, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
            this.label = label;
            this.amount = amount;
            this.formatAsText = formatAsText;
            this.suppressSuperscript = suppressSuperscript;
        }
    }

    /**
     * The row under the name BalanceAdapter builds it by; the amount is a BigDecimal or an Amount.
     */
    public class AccountDetailsInfoView extends BalanceRow {
        public AccountDetailsInfoView(int resId, Object amount) { super(resId, valueOf(amount)); }
        public AccountDetailsInfoView(String label, Object amount) { super(label, valueOf(amount)); }
        public AccountDetailsInfoView(int resId, Object amount, boolean formatAsText, boolean suppressSuperscript) {
            super(resId, valueOf(amount), formatAsText, suppressSuperscript);
        }
    }

    /**
     * An Amount is unwrapped to its value and any other object is cast to BigDecimal. Null passes
     * through as null, and an object of another type throws ClassCastException.
     */
    private static BigDecimal valueOf(Object amount) {
        return amount instanceof Amount ? ((Amount) amount).getValue() : (BigDecimal) amount;
    }
}
