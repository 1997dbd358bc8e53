package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.viewmodel.AwardColumnsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollingViewHolder for a title row made of one sticky text view and a TableRow of column text views.
 * It binds the sticky text view to the first entry in the view model's getColumnTitles method
 * column gravities are read from the view model's getColumnWidth resource
 * column widths are read from the view model's getHeaderCount resource
 * the view model's getRowCount method limits the number of columns shown
 */
public class ScrollingTitleRowViewHolder extends ScrollingViewHolder<AwardColumnsAdapter> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ROW = 1;

    private TextView stickyTextView;
    private List<TextView> columnViews;

    @Override public void bindContent(AwardColumnsAdapter item) {
        bindRow(item);
    }

    public ScrollingTitleRowViewHolder(ViewGroup root) {
        super(root, R.layout.view_holder_details_scrolling_title_row);
        stickyTextView = (TextView) itemView.findViewById(R.id.stickyText);
        TableRow row = (TableRow) itemView.findViewById(R.id.tableRow);
        // Every child of the TableRow is cast to TextView, so any other kind of child fails here.
        columnViews = new ArrayList<TextView>(row.getChildCount());
        for(int i = 0; i < row.getChildCount(); i++){
            columnViews.add((TextView) row.getChildAt(i));
        }
    }

    /**
     * Fill in the row with column data, including a sticky column (0th title)
     *
     * @param columnsAdapter - model to bind the row data to.
     */
    public void bindRow(AwardColumnsAdapter columnsAdapter) {
        //get column titles
        String[] titles = columnsAdapter.getColumnTitles();
        //get the gravity for each column
        int[] gravities = readIntegers(itemView.getResources(), columnsAdapter.getColumnWidth());
        //Get the column width for each column
        int[] widths = readDimensions(itemView.getResources(), columnsAdapter.getHeaderCount());

        // titles[0] and widths[0] belong to the sticky column, so both arrays need at least one
        // entry or this throws.
        LinearLayout.LayoutParams stickyLayoutParams = new LinearLayout.LayoutParams(widths[0], LinearLayout.LayoutParams.MATCH_PARENT);
        //Set the title for the sticky column.
        stickyTextView.setText(titles[0]);
        stickyTextView.setLayoutParams(stickyLayoutParams);


        padFirstColumn(columnViews);
        //Apply widths and gravities to each column - set visibility as well to conceal unused but existing fields
        //Set the title text
        for (int i = 0; i < columnViews.size(); i++) {
            // Column i shows titles[i + 1] because the sticky column took titles[0]. Example: 4
            // titles, row count 5 and 6 columns give columns 0-2 titles 1-3, columns 3-4 blank,
            // and column 5 untouched.
            if (i < columnsAdapter.getRowCount()) {
                if (i < titles.length - 1) {
                    columnViews.get(i).setText(titles[i + 1]);
                } else {
                    columnViews.get(i).setText("");
                }
            }
            // Each resource value is ORed with BOTTOM, so it should carry only horizontal gravity
            // bits.
            if (i < gravities.length) {
                //May not be a good choice if the text rendering direction is changed.
                columnViews.get(i).setGravity(Gravity.BOTTOM | gravities[i]);
            }
            // Widths are offset by one the same way. A column keeps a size only when widths[i + 1]
            // exists and i is below the row count. For example, 4 widths size columns 0-2 and hide
            // the rest.
            if (i < widths.length - 1 && i < columnsAdapter.getRowCount()) {
                TableRow.LayoutParams columnLayoutParams = new TableRow.LayoutParams(widths[i + 1], TableRow.LayoutParams.MATCH_PARENT);
                columnViews.get(i).setLayoutParams(columnLayoutParams);
                columnViews.get(i).setVisibility(View.VISIBLE);
            } else {
                columnViews.get(i).setVisibility(View.GONE);
            }
        }
    }
}
