package com.fenratia.mobile.activity.billpay.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment2;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.SectionLayout;

import java.util.Calendar;

/**
 * Filter bar of the bill pay status list, showing the current date range filter and a clear button.
 */
public class StatusFilterView extends SectionLayout {
    private TextView label;
    private View separator;
    private View clearSection;

    private FilterClickListener filterListener;
    private FilterClearedListener clearedListener;

    /**
     * Constructor.
     *
     * @param context
     */
    public StatusFilterView(Context context) {
        // No attribute set is passed.
        super(context, null);

        // bindListeners reads clearSection, so initViews must run first.
        initViews();
        bindListeners();
    }

    /**
     * Sets the visibility of the separator.
     */
    public void setSeparatorVisibility(int code) {
        separator.setVisibility(code);
    }

    /**
     * Inflates the template and binds the views
     */
    private void initViews() {
        // Initial Layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches to this view, so the lookups below can find the inflated children through this
        // view.
        inflater.inflate(R.layout.widget_billpay_status_btn_filter, this, true);

        label = (TextView) findViewById(R.id.widget_billpay_status_label_filter_text_description);
        clearSection = findViewById(R.id.widget_billpay_status_filter_section_clear);
        separator = findViewById(R.id.widget_billpay_status_filter_separator);
    }

    /**
     * Finds the clickable items and binds listeners
     */
    private void bindListeners() {
        ClickableSection filterButton = (ClickableSection) findViewById(R.id.widget_billpay_status_btn_filter);
        // The listener forwards to notifyFilterClicked, so the listener set later is used at click
        // time.
        r.a(filterButton, new FilterButtonClickListener(this));

        Button clearButton = (Button) clearSection.findViewById(R.id.widget_billpay_status_filter_btn_clear);
        r.a(clearButton, new FilterClearClickListener(this));
    }

    /**
     * Shows the date range of the given filter, or the all bills text when no filter is set.
     *
     * @param filterOptions - the current filter, or null
     */
    public void setFilterOptions(ScheduledPayment2 filterOptions) {
        final Resources res = getResources();

        String text = "";
        // A null filter means no filtering. The clear button is hidden, since there is nothing to
        // clear.
        if (filterOptions == null) {
            // Filtering is cleared , show allBills
            clearSection.setVisibility(View.GONE);
            text = res.getString(R.string.widget_billpay_status_filter_allbills);
        } else {
            // otherwise show date ranges
            clearSection.setVisibility(View.VISIBLE);
            final Calendar startDate = filterOptions.getStartDate();
            final Calendar endDate = filterOptions.getEndDate();
            // String.replace swaps every occurrence of each placeholder for the matching formatted
            // date.
            text = res.getString(R.string.widget_billpay_status_filter_date_range).replace("{DATE1}",
                    FormatUtils.formatDateYear(startDate));
            text = text.replace("{DATE2}", FormatUtils.formatDateYear(endDate));
        }
        label.setText(text);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null turns notification off.
     */
    public void setOnFilterClickListener(FilterClickListener listener) {
        filterListener = listener;
    }

    public void setOnFilterClearedListener(FilterClearedListener listener) {
        clearedListener = listener;
    }

    /**
     * Does nothing when no listener is set. It is package-private so the click listener classes
     * can call it.
     */
    final void notifyFilterClicked() {
        if (filterListener != null) {
            filterListener.onFilterClick();
        }
    }

    final void notifyFilterCleared() {
        if (clearedListener != null) {
            clearedListener.onFilterCleared();
        }
    }

    public interface FilterClearedListener {
        public void onFilterCleared();
    }

    public interface FilterClickListener {
        public void onFilterClick();
    }

}
