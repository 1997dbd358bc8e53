/*
 * Biller search screen: lookupBiller shows the progress bar and starts a BillerLookupTask, and
 * showBillerResults rebuilds the result list from the MerchantsResponse. A tapped result goes
 * through BillerItemClickListener to openEditBiller, which passes the merchant as a PaymentItem to
 * BillPayEditBillerActivity, while openAddBiller opens the same activity empty. The search text
 * survives recreation as billerString in the saved bundle, and a restored non-empty value reruns
 * the search. The soft keyboard is forced up at setup and hidden on pause and after results
 * arrive.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.activity.billpay.widget.BillerLookupAdapter;
import com.fenratia.mobile.disclosures.NumericKeyListenerFactory;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay2.Merchant;
import com.fenratia.mobile.retail.billpay2.MerchantsResponse;

import org.apache.commons.lang.StringUtils;

public class BillerLookupActivity extends BaseActivity {
    private LinearLayout billerListLayout;
    private LinearLayout addManualBillerLayout;
    private ProgressBar progressBar;
    private Button addManualBillerButton;
    /**
     * Bundle key for billerString; saveState writes it and restoreState(Bundle) reads it back.
     */
    public static final String BILLER_STR_KEY = "INTENTKEY_BILLER_STR";
    EditText lookupText;
    Button submitButton;
    /**
     * Search text kept across recreation; saveState skips it when null, so a restore then reads
     * null and no search is rerun.
     */
    String billerString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billpay_biller_lookup_layout);
        this.initViews();
        this.restoreState();
        this.setupListeners();

        // The saved bundle is read only after the views and listeners exist, because a restored
        // search writes into lookupText and starts a lookup.
        if (savedInstanceState != null) {
            this.restoreState(savedInstanceState);

            if (!StringUtils.isEmpty(billerString)) {
                lookupText.setText(billerString);
                this.lookupBiller();
            }
        }
    }

    private void initViews() {
        lookupText = (EditText) findViewById(R.id.billpay_add_biller_lookup_text);
        submitButton = (Button) findViewById(R.id.billerLookup_buttonSubmit);
        addManualBillerButton = (Button) findViewById(R.id.billpay_add_manual_biller_button);
        addManualBillerLayout = (LinearLayout) findViewById(R.id.biller_lookup_add_manual_biller_btn);
        progressBar = (ProgressBar) findViewById(R.id.biller_lookup_progressBar);
        billerListLayout = (LinearLayout) findViewById(R.id.billerLookup_list);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the keyboard when the screen leaves the foreground, since setupListeners forces it
        // open.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lookupText.getWindowToken(), 0);
    }


    @Override
    public CharSequence getHeaderTitle() {
        return null;
    }

    /**
     * Setup listeners
     */
    private void setupListeners() {
        com.appdynamics.eumagent.runtime.r.a( addManualBillerButton, new SearchClickListener( this ) );

        lookupText.addTextChangedListener( new SearchTextWatcher( this ) );

        // set listener to track enter/done actions from keyboard
        lookupText.setOnEditorActionListener( new SearchEditorActionListener( this ) );

        // Uses a text key listener, so letters as well as digits are accepted for the
        // biller search.
        lookupText.setKeyListener( TextKeyListener.getInstance() );

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput followed by showSoftInput forces the keyboard open on lookupText as soon
        // as setup runs, without waiting for a tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        imm.showSoftInput(lookupText, InputMethodManager.SHOW_FORCED);

        com.appdynamics.eumagent.runtime.r.a( submitButton, new QueryClickListener( this ) );
        // Submit starts disabled, and nothing in this class turns it back on.
        submitButton.setEnabled( false );
    }

    public void lookupBiller() {
        this.showLoading();

        // The task is constructed but not stored, so a lookup in flight cannot be cancelled from
        // here, and each call creates a new task.
        new BillerLookupTask( this, ServiceRequest.newRequestId() );
    }

    /**
     * Display biller lookup results.
     *
     * @param response the result from a service request.
     */
    public void showBillerResults( MerchantsResponse response ) {
        // MergeAdapter presents the added views and adapters as one list in the order they are
        // added, so the add calls below set the row order.
        com.commonsware.cwac.merge.MergeAdapter adapterList = new com.commonsware.cwac.merge.MergeAdapter();

        //Clear old results.
        billerListLayout.removeAllViews();

        // Each call uses a new ListView and removeAllViews drops the old one, so every result set
        // replaces the previous one rather than stacking under it.
        ListView resultListView = new ListView( this );

        BillerLookupAdapter billerLookupAdapter = new BillerLookupAdapter( this, this.logger );
        // When showMerchants returns true, a separator and the empty-row layout, with its own text
        // left unchanged, go above the results.
        if ( billerLookupAdapter.showMerchants( response, new BillerItemClickListener( this ) ) ) {
            LayoutInflater inflater = this.getLayoutInflater();

            adapterList.addView( inflater.inflate( R.layout.widget_common_itemseparator, resultListView, false ) );
            adapterList.addView( inflater.inflate( R.layout.widget_billpay_biller_lookup_emptyrow, resultListView, false ) );
            adapterList.addAdapter( billerLookupAdapter );
        }
        // We have some results, but too many to display
        else {
            adapterList.addAdapter( billerLookupAdapter );

            // Add a disclosure row at the end to tell the user we haven't
            // shown them all the results.
            View emptyRowView = this.getLayoutInflater().inflate( R.layout.widget_billpay_biller_lookup_emptyrow, resultListView, false );
            TextView infoView = (TextView) emptyRowView.findViewById( R.id.billpay_biller_lookup_text_empty );
            infoView.setText( this.getResources().getString( R.string.billpay_biller_lookup_search_limit_disclosure_text ) );
            adapterList.addView( emptyRowView );

        }

        // Set up the row adapter and add the list view to the layout
        resultListView.setAdapter( adapterList );
        // The list sits inside billerListLayout, which showLoading hides, so hideLoading must run
        // before the results become visible.
        billerListLayout.addView( resultListView );

        // hide keyboard
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lookupText.getWindowToken(), 0);
    }

    /**
     * Open up the Payment Edit screen to add a payment using the specified merchant.
     *
     * @param selectedMerchant the merchant selected by the user.
     */
    public void openEditBiller( Merchant selectedMerchant ) {
        final Bundle extras = new Bundle();
        // The key string equals ManageBillerFragment.BILLER_KEY, which also sends a PaymentItem to
        // BillPayEditBillerActivity, so the two must stay equal.
        extras.putSerializable( "INTENTKEY_BILLER", new PaymentItem( selectedMerchant ) );
        Intent intent = new Intent( this, BillPayEditBillerActivity.class );
        intent.putExtras( extras );
        startActivity( intent );
    }

    /**
     * Display a visual indication that we are processing results.
     */
    private void showLoading() {
        progressBar.setVisibility( View.VISIBLE );
        billerListLayout.setVisibility( View.GONE );
    }

    /**
     * Hide the visual progress indication when we finish processing results.
     */
    protected void hideLoading() {
        // Reverses showLoading: any view animation on the progress bar is stopped before the bar
        // is hidden and the list is shown again.
        progressBar.clearAnimation();
        progressBar.setVisibility( View.GONE );
        billerListLayout.setVisibility( View.VISIBLE );

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        this.saveState(outState);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Yields null when the key was never saved.
        billerString = savedInstanceState.getString( BillerLookupActivity.BILLER_STR_KEY );
    }

    private void saveState(Bundle saveState) {
        if( billerString != null ) {
            saveState.putCharSequence( BillerLookupActivity.BILLER_STR_KEY, billerString );
        }
    }

    /**
     * Opens BillPayEditBillerActivity with no extras, unlike openEditBiller, so that screen starts
     * without a merchant.
     */
    public void openAddBiller() {
        // Create add manual biller screen activity
        startActivity(new Intent(this, BillPayEditBillerActivity.class));
    }

    /**
     * Hides addManualBillerLayout, the container looked up in initViews, rather than only the
     * button.
     */
    public void hideAddManualBiller() {
        addManualBillerLayout.setVisibility(View.GONE);
    }
}
