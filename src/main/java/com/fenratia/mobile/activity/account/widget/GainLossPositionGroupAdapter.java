/*
 * Feeds a list with one group of cost-basis positions: a header row, one row per position, and a
 * summary row when there are two or more positions. A separator item sits between every pair of
 * rows. List positions are halved to get row numbers, so even positions are rows and odd ones are
 * separators, and getCount, getItemViewType and getItem all rely on this interleaving.
 * setPositionGroup supplies the positions and the display-code labels the position rows resolve
 * their figures with, setShowDetails switches rows between total and per-share figures, and both
 * refresh the list.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.retail.costbasis.model.DisplayMapEntry;
import com.fenratia.mobile.retail.costbasis.model.Position;
import com.fenratia.mobile.retail.costbasis.model.PositionSection;
import com.fenratia.mobile.widget.ClickableSection;

public class GainLossPositionGroupAdapter extends BaseAdapter
{

    private static final String TAG = "GainLossPositionGroupAdapter";

    private LayoutInflater inflater;
    private Context context;
    private String title;
    private PositionSection positionGroup;
    private boolean showCostBasis;
    private String summaryLabel;
    private DisplayMapEntry[] labels;
    private boolean showDetails;
    /**
     * groupedLayout is set only here, so it is always true in this class. Every other item is
     * therefore a separator.
     */
    private boolean expanded = false;
    private boolean groupedLayout = true;

    /**
     * The list has no items until setPositionGroup supplies a group with positions.
     */
    public GainLossPositionGroupAdapter(Context context, String title, boolean showDetails,
            boolean showCostBasis, RefreshListener handler, String summaryLabel)
    {
        this.context= context;
        this.inflater = LayoutInflater.from(context);
        this.title = title;
        this.showCostBasis = showCostBasis;
        this.showDetails = showDetails;
        this.summaryLabel = summaryLabel;
    }

    /**
     * labels must be non-null once the group has positions, because each position row builds its
     * label map from the array.
     */
    public void setPositionGroup(PositionSection group, DisplayMapEntry[] labels) {
        this.positionGroup = group;
        this.labels = labels;
        notifyDataSetChanged();
    }

    public void setShowDetails(boolean show) {
        this.showDetails = show;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No group, or no positions, gives zero items and so no header either. Otherwise the rows
        // are the positions plus a header, plus a summary for two or more positions, and
        // separators add rows-1 items. For example, 3 positions give 5 rows and 9 items, while 1
        // position gives 2 rows and 3 items.
        int count = 0;
        if(positionGroup == null || positionGroup.getPositions() == null || 
                positionGroup.getPositions().length == 0) {
        }
        else {
            count = positionGroup.getPositions().length;
            int summaryCount = 1;
            if(positionGroup.getPositions().length >= 2) {
                summaryCount += 1;
            }
            count +=summaryCount;
            if(groupedLayout) {
                count += count-1;
            }
        }
        return count;
    }

    //row count is the number of rows, without the separators between them
    private int getRowCount() {
        // Inverts getCount's 2*rows-1; for example, 9 items give (9+1)/2 = 5 rows.
        int count = getCount();
        return (count+1)/2;
    }

    @Override
    public Object getItem(int position) {
        Object item;
        int type = getItemViewType(position);
        if(TYPE_SEPARATOR == type) {
            item = null;
        }
        else if(TYPE_HEADER == type) {
            item = title;
        }
        else if(TYPE_SUMMARY == type) {
            item = positionGroup;
        }
        else {
            // Even list position 2k is row k and row 0 is the header, so a position row uses array
            // index k-1. For example, list position 6 is row 3, which is array index 2.
            int adjustedPosition = position/2;
            item = positionGroup.getPositions()[adjustedPosition - 1];
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * getItemViewType only ever returns SEPARATOR, POSITION, HEADER or SUMMARY. TYPE_COUNT must
     * stay above every returned value for list-view recycling.
     */
    public static final int TYPE_SEPARATOR = 0;
    public static final int TYPE_POSITION = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_RESERVED_3 = 3;
    public static final int TYPE_POSITION_ALT = 4;
    public static final int TYPE_SUMMARY = 5;
    public static final int TYPE_COUNT = 6;

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only position rows are enabled; the header, summary and separators take no selection or
        // clicks.
        return getItemViewType(position) == TYPE_POSITION;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_POSITION;
        if(groupedLayout) {
            if(position%2 == 1) {
                return TYPE_SEPARATOR;
            }
            position = position/2;
        }
        
        if(position == 0) {
            viewType = TYPE_HEADER;
        }
        else if(position == (getRowCount()-1) && positionGroup.getPositions().length > 1) {
            viewType = TYPE_SUMMARY;
        }
        return viewType;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        View convertView = null;
        CostBasisRowView cv;
        // The list only passes back a recycled view of the same type, so each cast below matches
        // what its case created.
        switch (getItemViewType(position)) {
        case TYPE_SEPARATOR:
            if (recycledView == null) {
                recycledView = inflater.inflate(R.layout.widget_common_itemseparator, parent, false);
            }
            convertView = recycledView;
            break;
        case TYPE_POSITION:
        case TYPE_POSITION_ALT:
            Position p = (Position)getItem(position);
            if(recycledView == null) {
                // The constructor flags are superseded by bind on the next line, which redraws all
                // content for p with the current labels and details flag.
                cv = new CostBasisRowView(context, showCostBasis, showDetails);
                convertView = cv;
            }
            else {
                convertView = recycledView;
            }
            cv = (CostBasisRowView)convertView;
            cv.bind(p, labels, showDetails);
            break;
        case TYPE_HEADER:
            if (recycledView == null) {
            recycledView = inflater.inflate(R.layout.widget_account_positions_rowheader, parent, false);
            }
            convertView = recycledView;
            // The header is configured and titled on every call, for new and recycled views alike.
            ClickableSection cs = (ClickableSection) convertView.findViewById(R.id.headerclickablesection);
            cs.setClickable(false);
            cs.setForceShowCaret(false);
            cs.setFocusable(false);
            cs.removeRightPadding();
            TextView accountName = (TextView) convertView.findViewById(R.id.account_positions_row_header_nameLabel);
            accountName.setText(title);

            TextView priceLabel = (TextView) convertView.findViewById(R.id.account_positions_row_header_priceLabel);
            priceLabel.setText(context.getString(R.string.account_costbasis_positions_gainloss_columnHeader));
            TextView quantityLabel = (TextView) convertView.findViewById(R.id.account_positions_row_header_quantityLabel);
            quantityLabel.setText(context.getString(R.string.account_costbasis_positions_quantity_columnHeader));

            break;
        case TYPE_SUMMARY:
            if(recycledView == null) {
                // The summary view receives the whole group, the details flag and summaryLabel
                // from bindPositionGroup on every call.
                CostBasisTotalRowView cbtrv = new CostBasisTotalRowView(context, showDetails, false);
                convertView = cbtrv;
            }
            else {
                convertView = recycledView;
            }
            CostBasisTotalRowView cbtrv = (CostBasisTotalRowView) convertView;
            cbtrv.bindPositionGroup(positionGroup, showDetails, summaryLabel);
            break;
        }
        return convertView;
    }

    public interface RefreshListener {
        public void onRefresh();
    }

}
