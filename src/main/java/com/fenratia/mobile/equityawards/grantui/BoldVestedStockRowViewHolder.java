/*
 * Binds an AwardTotalViewModel into a horizontally scrolling row made of a sticky text view and a
 * TableRow of column text views, all set in a medium sans-serif typeface. The constructor collects
 * the row's children once. Each bind reaches bindRow through ScrollingViewHolder.bind and
 * bindContent, and it reads titles from getDetails, per-column gravity from the integer array
 * resource named by getTitleRes, and widths from the dimension array resource named by
 * getSpanCount. Index 0 of the titles and widths belongs to the sticky view, so column i takes
 * entry i + 1, and getRowCount caps how many columns are filled and shown.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.viewmodel.AwardTotalViewModel;

import java.util.ArrayList;
import java.util.List;

public class BoldVestedStockRowViewHolder extends ScrollingViewHolder<AwardTotalViewModel>{
    /**
     * Typeface family applied to the sticky title and to each column that gets filled, so the
     * whole row renders in medium weight.
     */
    private static final String MEDIUM_FONT_FAMILY = "sans-serif-medium";

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ROW = 1;

    private TextView stickyTextView;
    private List<TextView> columnViews;

    @Override public void bindContent(AwardTotalViewModel item) {
        bindRow(item);
    }

    public BoldVestedStockRowViewHolder(ViewGroup root) {
        super(root, R.layout.view_holder_horizontally_scrolling_row_header_vested_stock);
        stickyTextView = (TextView) itemView.findViewById(R.id.stickyText);
        TableRow row = (TableRow) itemView.findViewById(R.id.tableRow);
        // Columns are kept in the TableRow's child order, so list index i lines up with entry i +
        // 1 of the title and width arrays.
        columnViews = new ArrayList<TextView>(row.getChildCount());
        for(int i = 0; i < row.getChildCount(); i++){
            columnViews.add((TextView) row.getChildAt(i));
        }
    }

    /**
     * Fill in the row with column data, including a sticky column (0th title)
     *
     * @param availableSharesColumn - model to bind the row data to.
     */
    public void bindRow(AwardTotalViewModel availableSharesColumn) {
        //get column titles
        String[] columnTitles = availableSharesColumn.getDetails();
        //get the gravity for each column
        int[] columnGravity = readIntegers(itemView.getResources(), availableSharesColumn.getTitleRes());
        //Get the column width for each column
        int[] columnTitleWidth = readDimensions(itemView.getResources(), availableSharesColumn.getSpanCount());

        // Width entry 0 sizes the sticky view; the remaining entries size the scrolling columns,
        // one each.
        LinearLayout.LayoutParams stickyLayoutParams = new LinearLayout.LayoutParams(columnTitleWidth[0], LinearLayout.LayoutParams.MATCH_PARENT);
        //Set the title for the sticky column.

        stickyTextView.setTypeface(Typeface.create(MEDIUM_FONT_FAMILY, Typeface.NORMAL));

        stickyTextView.setText(columnTitles[0]);
        stickyTextView.setLayoutParams(stickyLayoutParams);

        padFirstColumn(columnViews);

        for (int i = 0; i < columnViews.size(); i++) {
            TextView currentView = columnViews.get(i);
            // Columns at or past getRowCount keep their earlier text and typeface; the visibility
            // check below hides them.
            if(i < availableSharesColumn.getRowCount()) {
                currentView.setTypeface(Typeface.create(MEDIUM_FONT_FAMILY, Typeface.NORMAL));

                // Example: with titles {A, B, C, D}, columns 0 to 2 show B, C and D, and columns
                // from 3 up to getRowCount are blanked.
                if (i < columnTitles.length - 1) {
                    currentView.setText(columnTitles[i + 1]);
                } else {
                    currentView.setText("");
                }
            }
            if (i < columnGravity.length) {
                //May not be a good choice if the text rendering direction is changed.
                currentView.setGravity(Gravity.BOTTOM | columnGravity[i]);
            }
            // A column stays visible only when it has its own width entry and lies below
            // getRowCount. Example: six widths and getRowCount 3 leave columns 0 to 2 visible and
            // hide all the others.
            if (i + 1 < columnTitleWidth.length && i < availableSharesColumn.getRowCount()) {
                TableRow.LayoutParams columnLayoutParams = new TableRow.LayoutParams(columnTitleWidth[i + 1], TableRow.LayoutParams.MATCH_PARENT);
                currentView.setLayoutParams(columnLayoutParams);
                currentView.setVisibility(View.VISIBLE);
            } else {
                currentView.setVisibility(View.GONE);
            }
        }
    }
}
