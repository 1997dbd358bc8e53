package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.margin.MarginRequirement;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Date;

/**
 * Shows the maintenance margin requirement for one symbol. Data is requested again on every resume
 * and refresh.
 */
public class MarginRequirementsActivity extends BaseActivity {

    /** Progress bar. */
    private ProgressBar progressBar;

    /** Name text view. */
    private TextView nameView;

    /** Maintenance requirement text view. */
    private TextView maintReqView;

    /** Symbol text view. */
    private TextView symbolView;

    /** Page section of the screen. */
    private LinearLayout pageLayout;

    /** Listings section of the screen. */
    private LinearLayout listingLayout;

    /** Utility bar. */
    private UtilityBar utilityBar;

    /** Symbol. */
    @FieldLabel(label = "INTENTKEY_SYMBOL")
    String symbol;

    /** Name. */
    @FieldLabel(label = "INTENTKEY_NAME")
    private String name;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketdata_marginreqs_layout);

        findViews();
        progressBar.setVisibility(View.GONE);
        // Name and symbol are optional extras, so either view may end up empty.
        nameView.setText(name);
        symbolView.setText(symbol);
    }

    /** Finds the activity views and binds them to variables. */
    private void findViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        nameView = (TextView) findViewById(R.id.marginreqs_name);
        maintReqView = (TextView) findViewById(R.id.marginreqs_maintreq);
        symbolView = (TextView) findViewById(R.id.marginreqs_symbol);

        pageLayout = (LinearLayout) findViewById(R.id.marginreqs_page);
        listingLayout = (LinearLayout) findViewById(R.id.marginreqs_listing);
        utilityBar = (UtilityBar) findViewById(R.id.common_utilityBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        refresh();
    }

    /** Shows the progress bar and requests data from the service layer. */
    private void refresh() {
        // Every refresh shows the progress bar and hides the page until data arrives.
        requestData();
    }

    /** Sets UI to show progress bar and hide actual content. */
    private void showLoading() {
        pageLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides progress bar and shows actual content. */
    final void hideLoading() {
        pageLayout.setVisibility(View.VISIBLE);
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

    /** Create a new margin requirements request and perform it asynchronously. */
    private void requestData() {
        showLoading();
        // A new request id is created for each call. The callback object is not kept.
        new MarginRequirementsCallback(this, ServiceRequest.newRequestId());
    }

    /**
     * Update the displayed margin requirement.
     *
     * @param requirement
     *        The new margin requirement.
     */
    void setAccount(final MarginRequirement requirement) {
        // A null requirement leaves the previous text and timestamp in place.
        if (requirement != null) {
            maintReqView.setText(requirement.getRequirement());
            listingLayout.setVisibility(View.VISIBLE);
            // The timestamp is the device time when data arrives, converted to Eastern, not a
            // server time.
            utilityBar.setLastUpdated(DateHelper.toEasternCalendar(new Date()));
        }
    }

    @Override
    public boolean shouldRetry(final Error error) {
        // The base result is ignored. This screen never retries and hides the listing section
        // instead.
        super.shouldRetry(error);
        listingLayout.setVisibility(View.GONE);
        return false;
    }
    
    @Override
    public CharSequence getPageTitle() {
        return null;
    }
    
}
