/*
 * Binds the totals row of the vest date table from a VestDateSummaryItem into four columns, and
 * hides the symbol column unless StockQuoteCache has multiple quotes, as the header and data rows
 * do.
 */
package com.fenratia.mobile.equityawards.holder.vest;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateSummaryItem;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.LogcatLogger;

public class VestDateColumnsTotalHolder extends ViewModelHolder<VestDateSummaryItem> {

    private static final String TAG = VestDateColumnsTotalHolder.class.getSimpleName();
    private Logger logger = LogcatLogger.getInstance();

    private ViewGroup symbolColumnWrapper = (ViewGroup)itemView.findViewById(R.id.symbolColumnWrapper);
    private TextView column1 = (TextView)itemView.findViewById(R.id.column1);
    private TextView column2 = (TextView)itemView.findViewById(R.id.column2);
    private TextView column3 = (TextView)itemView.findViewById(R.id.column3);
    private TextView column4 = (TextView)itemView.findViewById(R.id.column4);

    public VestDateColumnsTotalHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_vest_date_columns_total);
    }

    @Override
    public void bind(VestDateSummaryItem item)
    {
        try {
            // Only the title is parsed as HTML; subtitle, value and detail are set as given.
            column1.setText(Html.fromHtml(item.getTotalTitle()));
            column2.setText(item.getSubtitle());
            column3.setText(item.getTotalValue());
            column4.setText(item.getTotalDetail());
        } catch (NullPointerException ex) {
            // Columns after one that throws keep their earlier text; the error is logged and the
            // visibility step still runs.
            logger.debug(TAG, "String for column is null.\n" + ex.getMessage());
        }

        // The visible symbol column keeps the totals aligned with the symbol column of the header
        // and data rows.
        if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
            symbolColumnWrapper.setVisibility(View.VISIBLE);
        } else {
            symbolColumnWrapper.setVisibility(View.GONE);
        }
    }
}
