/*
 * Compound filter bar for the order status list. It inflates a summary text, a filter section and
 * a clear button, and reports clicks on them through the two listener interfaces.
 * updateFilterSummary picks one of three summary strings, with or without filter names: one while
 * the order count is loading, one when the count is zero while summaries exist, and one otherwise.
 * The clear section is shown only when a filter is set.
 */
package com.fenratia.mobile.activity.trade.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.trade.TradeTextFormatter;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.SectionLayout;

import java.math.BigInteger;

public class OrderStatusFilterButton extends SectionLayout {

    private View showingSection;
    private TextView descriptionText;

    /**
     * Set by callers; either one may be null.
     */
    private OnFilterClickListener filterClickListener;
    private OnFilterClearListener filterClearListener;

    public OrderStatusFilterButton(Context context) {
        this(context, null);
    }

    /**
     * layoutVertical must run first, because layoutHorizontal looks up buttons that exist only
     * after inflation.
     */
    public OrderStatusFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutVertical();
        layoutHorizontal();
    }

    private void layoutVertical() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.widget_trade_orderstatus_button_filter_layout, this);

        descriptionText = (TextView) findViewById(
                R.id.widget_trade_orderStatus_button_filters_text_description);
        showingSection = findViewById(
                R.id.widget_trade_orderStatus_button_filters_section_showing);
    }

    /**
     * The filter section and the clear button each get a listener holding this view, which calls
     * notifyFilterClick or notifyFilterClear.
     */
    private void layoutHorizontal() {
        ClickableSection filterButton = (ClickableSection) findViewById(
                R.id.widget_trade_orderStatus_button_filters_btn);
        r.a(filterButton, new OrderStatusFilterButtonClickListener(this));

        Button clearButton = (Button) findViewById(
                R.id.widget_trade_orderStatus_button_filters_showing_btn_clear);
        r.a(clearButton, new OrderStatusFilterClearClickListener(this));
    }

    /**
     * filter holds the order status filter first and the security type filter second, and a null
     * filter means all orders. A null orderCount is treated as still loading.
     */
    public void updateFilterSummary(IntPair filter, BigInteger orderCount, int summaryCount) {
        Resources resources = getResources();
        CharSequence filterDescription;

        if (filter == null) {

            if (orderCount == null) {

                filterDescription = TextFormatter.getFormattedHtml(resources,
                        R.string.widget_trade_orderStatus_button_filters_text_loading_all,
                        summaryCount);

            } else if (summaryCount != 0 && orderCount.compareTo(BigInteger.ZERO) == 0) {

                // Reached when summaries exist but no orders came back: orderCount 0 with
                // summaryCount 3 shows the error string with 3, while summaryCount 0 falls through
                // to the plain count string.
                filterDescription = TextFormatter.getFormattedHtml(resources,
                        R.string.widget_trade_orderStatus_button_filters_text_error_all,
                        summaryCount);

            } else {

                filterDescription = TextFormatter.getFormattedHtml(resources,
                        R.string.widget_trade_orderStatus_button_filters_text_all, orderCount);
            }

            // With no filter there is nothing to clear, so the showing section is hidden.
            showingSection.setVisibility(View.GONE);

        } else {

            int orderStatusFilter = filter.getFirst();
            int securityFilter = filter.getSecond();

            if (orderCount == null) {

                filterDescription = TextFormatter.getFormattedHtml(
                        resources,
                        R.string.widget_trade_orderStatus_button_filters_text_loading,
                        TradeTextFormatter.orderStatusFilterText(resources, orderStatusFilter),
                        TradeTextFormatter.securityTypeFilterText(resources, securityFilter),
                        summaryCount);


            } else if (summaryCount != 0 && orderCount.compareTo(BigInteger.ZERO) == 0) {

                filterDescription = TextFormatter.getFormattedHtml(
                        resources,
                        R.string.widget_trade_orderStatus_button_filters_text_error,
                        TradeTextFormatter.orderStatusFilterText(resources, orderStatusFilter),
                        TradeTextFormatter.securityTypeFilterText(resources, securityFilter),
                        summaryCount);

            } else {

                // Passes both counts after the two filter names, summaryCount before orderCount.
                filterDescription = TextFormatter.getFormattedHtml(
                        resources,
                        R.string.widget_trade_orderStatus_button_filters_text_filtered,
                        TradeTextFormatter.orderStatusFilterText(resources, orderStatusFilter),
                        TradeTextFormatter.securityTypeFilterText(resources, securityFilter),
                        summaryCount, orderCount);
            }

            // A filter is active, so the section holding the clear button becomes visible.
            showingSection.setVisibility(View.VISIBLE);
        }

        descriptionText.setText(filterDescription);
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.filterClickListener = listener;
    }

    public void setOnFilterClearListener(OnFilterClearListener listener) {
        this.filterClearListener = listener;
    }

    /**
     * Called by the click listeners; when no listener is registered, the click is dropped.
     */
    final void notifyFilterClick() {
        if (filterClickListener != null) {
            filterClickListener.onFilterClicked();
        }
    }

    final void notifyFilterClear() {
        if (filterClearListener != null) {
            filterClearListener.onFilterCleared();
        }
    }

    /**
     * Implemented by the bar's owner to learn of taps on the filter section.
     */
    public interface OnFilterClickListener {
        void onFilterClicked();
    }

    public interface OnFilterClearListener {

        void onFilterCleared();
    }
}
