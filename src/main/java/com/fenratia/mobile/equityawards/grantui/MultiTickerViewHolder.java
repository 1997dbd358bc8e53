/*
 * Builds and binds one ticker row in a recycler list: a symbol label, company name, price block
 * and a check box tied to a FilterItem. create inflates the row layout for the single supported
 * view type, and the constructor looks up the child views once. bindFilter fills the row from the
 * item and an optional quote. It then resets the check box state and attaches fresh listeners that
 * feed changes back into the item and the caller's ItemTouchListener.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.recyclerView.RecyclerListeners;

public class MultiTickerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only view type that create accepts; any other value throws.
     */
    public static final int TYPE_ROW = 0;
    private TextView filterLabel;
    private TextView companyNameText;
    private View priceInfoContainer;
    private TextView dayChangeText;
    private TextView currentPriceText;
    CheckBox maxCheckBox;
    private View filterRow;

    public static MultiTickerViewHolder create(ViewGroup parent, int viewType) {
        // -1 marks an unmatched view type; for example viewType 3 skips the switch, leaves it at
        // -1 and reaches the IllegalStateException below.
        int layoutIndex = -1;
        View view = null;

        switch (viewType) {
            case TYPE_ROW:
                layoutIndex = R.layout.view_multi_ticker_row_layout;
                // attachToRoot is false because the RecyclerView adds the row to the parent
                // itself.
                view = LayoutInflater.from(parent.getContext()).inflate(layoutIndex, parent, false);
                break;
        }

        if (layoutIndex == -1) {
            throw new IllegalStateException("layout index should not be -1 after unhiding a view:" + viewType);
        }

        return new MultiTickerViewHolder(view);
    }

    private MultiTickerViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        // The other children are looked up inside filterRow, so the layout must nest them under
        // this view.
        filterRow = itemView.findViewById(R.id.filter_row);

        filterLabel = (TextView)filterRow.findViewById(R.id.multi_ticker_filter_label);
        companyNameText = (TextView)filterRow.findViewById(R.id.company_name);
        priceInfoContainer = filterRow.findViewById(R.id.price_info_container);
        dayChangeText = (TextView)filterRow.findViewById(R.id.day_change);
        currentPriceText = (TextView)filterRow.findViewById(R.id.current_price);
        maxCheckBox = (CheckBox)filterRow.findViewById(R.id.filter_check_max);
    }

    public void bindFilter(FilterItem item, Quote quote, RecyclerListeners.ItemTouchListener listener) {
        Context c = itemView.getContext();

        filterLabel.setText(c.getString(R.string.filter_symbol_format, item.getLabel()));
        companyNameText.setText(item.getValue());

        // A selected item hides the whole price block; otherwise the block shows, filled from the
        // quote if there is one.
        if (item.getSelected()) {
            priceInfoContainer.setVisibility(View.GONE);
        } else {
            priceInfoContainer.setVisibility(View.VISIBLE);

            if (quote!=null) {
                currentPriceText.setText(FormatUtils.formatDollars(quote.getLastPrice()));
                TextFormatter.setRatioText(dayChangeText, quote.getChange(), quote.getChangePercent());
            }
            else {
                // Without a quote the price shows the unavailable placeholder and the change text
                // is cleared, so values left over from a recycled row do not remain.
                currentPriceText.setText(R.string.unavailable_symbol);
                dayChangeText.setText("");
            }
        }

        // Any listener from an earlier bind is detached before the check state is set, so it does
        // not fire for the previous item.
        maxCheckBox.setOnCheckedChangeListener(null);
        maxCheckBox.setChecked(item.getActive());

        r.a(filterRow, new MaxCheckClickListener(this));
        // The new listener captures this bind's item, so later check changes update the item now
        // shown rather than an earlier one.
        maxCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, listener, item));
    }
}
