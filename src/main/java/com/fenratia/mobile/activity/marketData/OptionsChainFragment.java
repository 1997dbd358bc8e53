/*
 * Shows an options chain for one symbol in two request stages. On first creation it loads the
 * fundamentals, which carry roots, expirations and any service messages. showFundamentals then
 * either shows an error message or fills the configurables widget, whose expiration and root
 * listeners call back here. Picking an expiration or refreshing loads the chain, and
 * showOptionsChain fills the adapter with the pairs of the matching expiration and scrolls near
 * the last price. The request callbacks and posted runnables reach directly into the
 * package-private fields symbol, selectedExpiration, fundamentalsReply, expirations, chainAdapter,
 * errorMessage and optionsList.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.widget.OptionsChainsAdapter;
import com.fenratia.mobile.activity.marketData.widget.OptionsChainsConfigurables;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.options.model.OptionChainData;
import com.fenratia.mobile.options.model.OptionChainsResponse;
import com.fenratia.mobile.options.model.OptionExpiration2;
import com.fenratia.mobile.options.model.OptionFundamentalsResponse;
import com.fenratia.mobile.options.model.OptionPair;
import com.fenratia.mobile.options.model.ServiceMessage;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.ExpandedListView;

import java.math.BigDecimal;

public class OptionsChainFragment extends MarketDataBaseFragment implements View.OnClickListener {
    private static final String TAG = OptionsChainFragment.class.getSimpleName();
    private static final String FUNDAMENTALS_REPLY_KEY = "SAVEKEY_FUNDAMENTALSREPLY";
    private static final String SELECTED_EXPIRATION_KEY = "SAVEKEY_SELECTEDEXPIRATION";

    /**
     * Column-header modes. updateColumnHeaders maps each one to a pair of labels per side, and the
     * adapter's cycleMode supplies the next mode.
     */
    private static final int MODE_BID_ASK = 0;
    private static final int MODE_LAST_CHANGE = 1;
    private static final int MODE_VOLUME_OPEN_INTEREST = 2;
    private static final int DEFAULT_MODE = MODE_BID_ASK;

    /**
     * Tagged with the INTENTKEY_SYMBOL label; the load requests read this field when they run
     * rather than taking the symbol as a parameter.
     */
    @FieldLabel(label = "INTENTKEY_SYMBOL")
    String symbol;
    /**
     * Used by the adapter and by the scroll search in showChainForExpiration; onCreate sets it
     * only when arguments exist.
     */
    private BigDecimal lastPrice = null;

    private OptionsChainsConfigurables configurables;
    private ProgressBar progressBar;

    private LinearLayout mainContentView;
    private LinearLayout headerLayout;
    private View callsButton;
    private View putsButton;
    private View separator;

    OptionsChainsAdapter chainAdapter;

    TextView errorMessage;
    ExpandedListView optionsList;

    private Disclosures disclosures;
    private int[] disclosureIds;

    /**
     * Last expiration picked or restored; chain rows are shown only for the reply expiration whose
     * link note equals this one's.
     */
    OptionExpiration2 selectedExpiration;
    OptionFundamentalsResponse fundamentalsReply;
    /**
     * Service messages from the last fundamentals reply that had any. They are kept across replies
     * that have none, and are read for the no-roots error text here and in RootSelectedListener.
     */
    ServiceMessage[] expirations;

    /**
     * Current header mode; it starts at bid/ask and is replaced by the adapter's cycleMode on each
     * tap of the calls or puts header.
     */
    private int mode = DEFAULT_MODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing INTENTKEY_LASTPRICE is parsed as "0.00", and a null from parseDecimal also
            // becomes zero, so with arguments present lastPrice is never null.
            lastPrice = FormatUtils.parseDecimal(getArguments().getString("INTENTKEY_LASTPRICE") != null ? getArguments().getString("INTENTKEY_LASTPRICE") : "0.00");
            if (lastPrice == null) {
                lastPrice = new BigDecimal(0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_stock_options_chain_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View view) {
        // Read here because the Disclosures footer built in onFirstCreate needs these ids.
        disclosureIds = this.getResources().getIntArray(R.array.disclosures_ids_optionChain_summary);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mainContentView = (LinearLayout) view.findViewById(R.id.mainContentView);
        headerLayout = (LinearLayout) view.findViewById(R.id.stockOptionsHeaderLayout);
        optionsList = (ExpandedListView) view.findViewById(R.id.listViewOptionsData);

        callsButton = view.findViewById(R.id.hdrBtnCalls);
        putsButton = view.findViewById(R.id.hdrBtnPuts);
        errorMessage = (TextView) view.findViewById(R.id.txtErrorMessage);
        configurables = (OptionsChainsConfigurables) view.findViewById(R.id.widget_marketData_optionsChains_configurables);
        separator = view.findViewById(R.id.common_separator);
    }

    @Override
    protected void onFirstCreate() {
        r.a(callsButton, this);
        r.a(putsButton, this);
        // Starts with no pairs; rows arrive through update once a chain reply matches the selected
        // expiration.
        chainAdapter = new OptionsChainsAdapter(getActivity(), symbol, new OptionPair[0], lastPrice);
        optionsList.setItemsCanFocus(true);
        optionsList.setClickable(true);
        // Kept unfocusable until FocusListRunnable runs after a chain reply is shown.
        optionsList.setFocusable(false);
        disclosures = new Disclosures(getActivity(), disclosureIds, "Option Chain", 3);
        disclosures.showOffPageLink();
        // Added before setAdapter, which older platform versions require for footers; the false
        // argument makes the footer unselectable.
        optionsList.addFooterView(disclosures, null, false);
        optionsList.setAdapter(chainAdapter);
        // Only the fundamentals load here; the chain waits for an expiration pick or a refresh.
        loadFundamentals();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lastSymbol", symbol);
        // Both replies go into the bundle as Serializable so a rebuilt fragment can redraw without
        // fetching them again.
        outState.putSerializable(FUNDAMENTALS_REPLY_KEY, fundamentalsReply);
        outState.putSerializable(SELECTED_EXPIRATION_KEY, selectedExpiration);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fundamentalsReply = (OptionFundamentalsResponse) savedInstanceState.getSerializable(FUNDAMENTALS_REPLY_KEY);
            selectedExpiration = (OptionExpiration2) savedInstanceState.getSerializable(SELECTED_EXPIRATION_KEY);
            // Redraws from the saved reply. selectedExpiration is restored first, so
            // showConfigurables passes the earlier pick to the widget.
            if (fundamentalsReply != null)
                showFundamentals(fundamentalsReply);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With no expiration chosen yet, a null array is handed through to fetchOptionChains.
        loadOptionsChain(symbol, selectedExpiration != null ? new OptionExpiration2[]{selectedExpiration} : null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep response) {
        return super.handleError(error, response);
    }

    protected void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mainContentView.setVisibility(View.GONE);
    }

    protected void hideLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        mainContentView.setVisibility(View.VISIBLE);
    }

    private void loadFundamentals() {
        fetchFundamentals(symbol);
    }

    private void fetchFundamentals(String symbol) {
        this.symbol = symbol;
        // Only the request object is created here; its execute and onResult drive the spinner and
        // showFundamentals.
        new FundamentalsLoadCallback(this, ServiceRequest.newRequestId());
    }

    void showFundamentals(OptionFundamentalsResponse reply) {
        fundamentalsReply = reply;
        setContentVisible(true);
        setLastUpdated3(reply.getRequestTimeStamp());
        // Messages are stored only when present, so a reply without any keeps the previous ones.
        if (reply.getMessages() != null && reply.getMessages().length > 0)
            setExpirations(reply.getMessages());
        // With no roots, the first stored message becomes the error text, or null if none was ever
        // stored; otherwise the configurables get the roots and expirations.
        if (reply.hasNoRoots())
            showError(expirations != null ? expirations[0].getMessage() : null);
        else
            showConfigurables(reply);
    }

    private void setExpirations(ServiceMessage[] expirations) {
        this.expirations = expirations;
    }

    void loadOptionsChain(String symbol, OptionExpiration2[] expirations) {
        this.symbol = symbol;
        // The request holds the expirations array and hands it to fetchOptionChains when it
        // executes.
        new OptionsChainLoadCallback(this, ServiceRequest.newRequestId(), expirations);
    }

    void showOptionsChain(OptionChainsResponse reply) {
        setLastUpdated3(reply.getOptionChains().getRequestTimeStamp());
        if (reply != null) {
            chainAdapter.clear();
            String msg = null;
            // Same no-roots rule as showFundamentals: a non-empty first message replaces the chain
            // with an error line and hides the header.
            if (fundamentalsReply.hasNoRoots())
                msg = expirations[0].getMessage();
            if (TextUtils.isEmpty(msg)) {
                errorMessage.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
                showChainForExpiration(reply.getOptionChains());
            } else {
                errorMessage.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
                errorMessage.setText(msg);
            }
            // Posted so that focus is turned on only after the current pass of the UI queue.
            optionsList.post(new FocusListRunnable(this));
        }
        setContentVisible(true);
    }

    private void setContentVisible(boolean visible) {
        if (visible) {
            disclosures.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        } else {
            disclosures.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    private void showError(String message) {
        hideLoading();
        errorMessage.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.GONE);
        errorMessage.setText(message);
        // Also hides the configurables, so no expiration or root can be picked while the error
        // shows.
        configurables.setVisibility(View.GONE);
        setContentVisible(true);
    }

    private void showChainForExpiration(OptionChainData chain) {
        int pos_odd = 0;
        OptionExpiration2 matchedDateRelatedContent = null;
        OptionPair[] pairs = null;

        // There is no break, so if several expirations share the note the last one wins; with no
        // selection nothing matches and the adapter cleared in showOptionsChain stays empty.
        for (int i = 0; i < chain.getExpirations().length; ++i) {
            if (selectedExpiration != null && chain.getExpirations()[i].getLink().getNote().equals(selectedExpiration.getLink().getNote()))
                matchedDateRelatedContent = chain.getExpirations()[i];
        }

        if (matchedDateRelatedContent != null) {
            pairs = matchedDateRelatedContent.getPairs();
            // An empty pair array leaves the adapter unchanged, and the scroll below then runs
            // with position 0.
            if (pairs != null && pairs.length > 0) {
                chainAdapter.update(pairs, matchedDateRelatedContent.getDate(), lastPrice);
            }
        }

        optionsList.setAdapter(chainAdapter);
        updateColumnHeaders();
        // scroll to two rows above the first strike that is higher than the last price
        if (pairs != null && pairs.length > 0) {
            // compareTo gives -1 only for a strike strictly above lastPrice, so the loop stops at
            // the first such strike. Example: strikes 90, 95, 100, 105 with a last price of 97
            // stop at i = 2, giving position 0. If the first higher strike is at index 0 or 1, the
            // position is -2 or -1, and if no strike is higher it stays 0.
            for (int i = 0; i < pairs.length; i++) {
                BigDecimal strikeAsBD = pairs[i].getStrikeAsDecimal();
                int c = lastPrice.compareTo(strikeAsBD);
                boolean bigger = (c == 1);
                boolean smaller = (c == -1);
                if (!bigger && smaller) {
                    pos_odd = i - 2;
                    break;
                }
            }
        }

        // Deferred through post, so the height is measured after the adapter change is handled.
        optionsList.post(new ScrollToPositionRunnable(this, pos_odd));
    }

    private void updateColumnHeaders() {
        // The calls header holds columns 1 and 2 and the puts header holds columns 4 and 5; both
        // sides get the same labels.
        TextView col1 = (TextView) callsButton.findViewById(R.id.txtCol1Hdr);
        TextView col2 = (TextView) callsButton.findViewById(R.id.txtCol2Hdr);
        TextView col4 = (TextView) putsButton.findViewById(R.id.txtCol4Hdr);
        TextView col5 = (TextView) putsButton.findViewById(R.id.txtCol5Hdr);
        // A mode outside the three constants leaves the headers unchanged.
        switch (mode) {
            case MODE_BID_ASK:
                col1.setText(getString(R.string.quote_bid));
                col2.setText(getString(R.string.quote_ask));
                col4.setText(getString(R.string.quote_bid));
                col5.setText(getString(R.string.quote_ask));
                break;
            case MODE_LAST_CHANGE:
                col1.setText(getString(R.string.quote_last));
                col2.setText(getString(R.string.quote_change));
                col4.setText(getString(R.string.quote_last));
                col5.setText(getString(R.string.quote_change));
                break;
            case MODE_VOLUME_OPEN_INTEREST:
                col1.setText(getString(R.string.quote_volume));
                col2.setText(getString(R.string.quote_oi));
                col4.setText(getString(R.string.quote_volume));
                col5.setText(getString(R.string.quote_oi));
                break;
        }
    }

    private void showConfigurables(OptionFundamentalsResponse reply) {
        // The current selectedExpiration is passed along with the roots, so a restored or earlier
        // pick can be shown as chosen.
        configurables.setChains(reply.getRoots(), reply.getSelectedRoot(), reply.getExpirations(), selectedExpiration, reply.hasMultipleRoots());
        configurables.setOnExpirationSelectedListener(new ExpirationSelectedListener(this));
        configurables.setOnRootSelectedListener(new RootSelectedListener(this));
    }

    @Override
    public void onClick(View view) {
        // Both headers cycle one shared mode; the adapter decides the order of the modes.
        if (view == callsButton || view == putsButton) {
            mode = chainAdapter.cycleMode();
            updateColumnHeaders();
        }
    }
}
