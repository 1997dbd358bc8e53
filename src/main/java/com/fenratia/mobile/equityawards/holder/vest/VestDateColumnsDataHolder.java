/*
 * Binds one data row of the vest date table: four text columns come from a VestDateCell, the
 * symbol column is shown only when StockQuoteCache reports multiple quotes, and cells with a
 * display value become blue links. A click goes through VestDateClickListener, which resolves the
 * vest date entry and calls back openVestingSchedule to start VestingScheduleActivity with it.
 */
package com.fenratia.mobile.equityawards.holder.vest;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.ui.VestingScheduleActivity;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateCell;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.LogcatLogger;

public class VestDateColumnsDataHolder extends ViewModelHolder<VestDateCell> {

    private static final String TAG = VestDateColumnsDataHolder.class.getSimpleName();
    private Logger logger = LogcatLogger.getInstance();

    private Context context = itemView.getContext();
    private ViewGroup symbolColumnWrapper = (ViewGroup)itemView.findViewById(R.id.symbolColumnWrapper);
    private TextView column1 = (TextView)itemView.findViewById(R.id.column1);
    private TextView column2 = (TextView)itemView.findViewById(R.id.column2);
    private TextView column3 = (TextView)itemView.findViewById(R.id.column3);
    private TextView column4 = (TextView)itemView.findViewById(R.id.column4);

    public VestDateColumnsDataHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_vest_date_columns_data);
    }

    @Override
    public void bind(VestDateCell item)
    {
        // Stores the cell's type and index as an int pair on the first column view.
        column1.setTag(new int[]{item.getType(), item.getIndex()});

        try {
            column1.setText(item.getTitle());
            column2.setText(item.getSubtitle());
            column3.setText(item.getValue());
            column4.setText(item.getDetail());
        } catch (NullPointerException ex) {
            // A NullPointerException while filling columns is only logged; columns after the
            // failing one keep their previous text and binding continues.
            logger.debug(TAG, "String for a column was null.\n" + ex.getMessage());
        }

        // Header, data and total holders all use this same check, so the symbol column stays
        // aligned across every row type.
        if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
            symbolColumnWrapper.setVisibility(View.VISIBLE);
        } else {
            symbolColumnWrapper.setVisibility(View.GONE);
        }

        // Only cells with a display value are blue links with a listener for this item; the else
        // branch passes null instead of a listener.
        if (item.hasDisplayValue())
        {
            column1.setTextColor(ContextCompat.getColor(context, R.color.LinkBlue));
            r.a(column1, new VestDateClickListener(this, item));
        }
        else
        {
            column1.setTextColor(ContextCompat.getColor(context, R.color.Black));
            r.a((View) column1, (View.OnClickListener)null);
        }
    }

    void openVestingSchedule(Parcelable parcelable)
    {
        Context context = itemView.getContext();
        // The vest date entry travels as a Parcelable extra under "DETAILS_PARCELABLE", the key
        // the started activity has to read it from.
        Intent intent = new Intent(context, VestingScheduleActivity.class);
        intent.putExtra("DETAILS_PARCELABLE", parcelable);
        context.startActivity(intent);
    }
}
