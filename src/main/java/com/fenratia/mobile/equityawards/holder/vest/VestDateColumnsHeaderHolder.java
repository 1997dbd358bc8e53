/*
 * Binds the header row of the vest date table: the four column titles of a VestDateColumnTitleItem
 * are parsed as HTML into the column views, and the symbol column is hidden unless StockQuoteCache
 * has multiple quotes, matching the data and total rows.
 */
package com.fenratia.mobile.equityawards.holder.vest;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateColumnTitleItem;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.LogcatLogger;

public class VestDateColumnsHeaderHolder extends ViewModelHolder<VestDateColumnTitleItem> {

    private static final String TAG = VestDateColumnsHeaderHolder.class.getSimpleName();
    private Logger logger = LogcatLogger.getInstance();

    private ViewGroup symbolColumnWrapper = (ViewGroup)itemView.findViewById(R.id.symbolColumnWrapper);
    private TextView column1 = (TextView)itemView.findViewById(R.id.column1);
    private TextView column2 = (TextView)itemView.findViewById(R.id.column2);
    private TextView column3 = (TextView)itemView.findViewById(R.id.column3);
    private TextView column4 = (TextView)itemView.findViewById(R.id.column4);

    public VestDateColumnsHeaderHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_vest_date_columns_header);
    }

    @Override
    public void bind(VestDateColumnTitleItem item)
    {
        try {
            // Every title goes through Html.fromHtml, so titles may carry markup such as line
            // breaks or bold text.
            column1.setText(Html.fromHtml(item.getAwardDateTitle()));
            column2.setText(Html.fromHtml(item.getSymbolHeading()));
            column3.setText(Html.fromHtml(item.getColumnTitle()));
            column4.setText(Html.fromHtml(item.getMarketValueTitle()));
        } catch (NullPointerException ex) {
            // A NullPointerException stops the remaining titles from being set and is only logged
            // at debug level; the visibility check below still runs.
            logger.debug(TAG, "String for a column was null.\n" + ex.getMessage());
        }

        // Same rule as in the data and total rows; changing it here alone would shift this header
        // against their columns.
        if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
            symbolColumnWrapper.setVisibility(View.VISIBLE);
        } else {
            symbolColumnWrapper.setVisibility(View.GONE);
        }
    }
}
