/*
 * Shows the swipe-refreshable account summary screen. onFirstCreate inflates and binds the layout
 * and sets up the notification banner. onActivityCreated runs the alert check and then
 * loadSummary. loadSummary shows the spinner and creates an AccountSummaryLoadTask; its onResult
 * hides the spinner, reports at most one error and calls renderSummary. renderSummary rebuilds
 * every section from the snapshot held in accountManager. When the bank feature flag is on, it
 * also starts an AccountSummaryRefreshTask, which later updates the card rows through
 * updateAccountSection. The injected accountManager and the errorShown flag are package-visible so
 * both tasks can reach them.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.account.AccountHolder;
import com.fenratia.mobile.account.AccountSummary;
import com.fenratia.mobile.account.AllianceSummary;
import com.fenratia.mobile.account.OptionTaxLotList;
import com.fenratia.mobile.account.PositionHolder;
import com.fenratia.mobile.account.PositionsSnapshot;
import com.fenratia.mobile.account.RewardsDetailSummary;
import com.fenratia.mobile.account.RewardsProgramList;
import com.fenratia.mobile.account.SingleBalance;
import com.fenratia.mobile.account.TaxLotList;
import com.fenratia.mobile.activity.AlertCoordinator;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.widget.BrokerageTableFactory;
import com.fenratia.mobile.activity.account.widget.CreditCardTableFactory;
import com.fenratia.mobile.activity.account.widget.EmployerSponsoredSummaryView;
import com.fenratia.mobile.activity.account.widget.IpAccountSummaryBuilder;
import com.fenratia.mobile.activity.account.widget.IipAccountsSectionBuilder;
import com.fenratia.mobile.activity.account.widget.OxpsSummaryBuilder;
import com.fenratia.mobile.activity.account.widget.SchwabBankSummaryBuilder;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;

import java.util.ArrayList;

public class AccountSummaryFragment extends SwipeRefreshFragment {

    public static final String TAG = "TAG_ACCOUNT_SUMMARY";
    /**
     * The load and refresh tasks read this as fragment.accountManager. renderSummary also casts it
     * to PageState to decide whether bill pay is visible.
     */
    @Inject
    ViewState accountManager;
    @Inject
    private AnalyticsTracker sessionManager;
    private View summaryContentView;
    private LinearLayout sectionContent;
    private LinearLayout bankFeaturesSection;
    private ProgressBar progressBar;
    private Disclosures disclosures;
    private LinearLayout transferButton;
    private LinearLayout depositButton;
    private LinearLayout billPayButton;
    /**
     * Loaded once in bindViews; renderSummary reapplies it on each render before it may swap in
     * the bank-only list.
     */
    private int[] disclosureIds;
    /**
     * hideLoading reads this to choose whether the bank feature buttons reappear once loading
     * ends.
     */
    private boolean hideBankFeatures = false;
    private boolean newDataRequested = false; // Allowing new data fetches only if the flag is set to true.
    /**
     * AccountSummaryLoadTask.execute clears it at the start of each load. The refresh task only
     * reads and sets it, so it stays quiet if the load already showed an error.
     */
    boolean errorShown = false; // Set once an error has been shown for the current load

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFirstCreate() {
        addContent(R.layout.activity_account_summary_layout);
        setSwipeableChildren(new int[]{R.id.account_summary_scroll_content});
        bindViews(contentLayout);
        resetMessageDetails(contentLayout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Select the first account of type 6 when one exists
        if (accountManager.getResult().getAccountsByType(6) != null
                && accountManager.getResult().getAccountsByType(6).size() > 0
                && accountManager.getResult().getAccountsByType(6).get(0) != null) {
            // The chain of checks for null, empty and a null first element comes before this cast
            // and add, so an absent or empty list is skipped.
            accountManager.getResult().addAccount((AccountDetail) accountManager.getResult().getAccountsByType(6).get(0));
        }

        // The alert check runs before the summary fetch starts.
        new AlertCoordinator(getActivity(), getHostActivity()).checkAlerts(accountManager,appService);
        loadSummary();
    }

    /**
     * Repeats the type-6 account selection, then fetches again only if the intent carries
     * INTENTKEY_GET_SUMMARY_NEW_DATA set to true. The extra defaults to false, so other intents do
     * not trigger a reload.
     */
    public void handleIntent(Intent intent) {
            // Select the first account of type 6 when one exists
            if ((accountManager.getResult().getAccountsByType(6) != null)
                    && (accountManager.getResult().getAccountsByType(6).size() > 0)
                    && (accountManager.getResult().getAccountsByType(6).get(0) != null))
                accountManager.getResult().addAccount((AccountDetail) accountManager.getResult().getAccountsByType(6).get(0));
            newDataRequested = intent.getBooleanExtra("INTENTKEY_GET_SUMMARY_NEW_DATA", false);

            if (newDataRequested)
                loadSummary();
        }

    /**
     * Caches the views that showLoading, hideLoading and renderSummary rely on. Until this has
     * run, progressBar is null and those loading methods do nothing.
     */
    private void bindViews(View app_root) {
        disclosureIds = getResources().getIntArray(R.array.disclosures_ids_summary);
        summaryContentView = app_root.findViewById(R.id.account_summary_content);
        sectionContent = (LinearLayout) app_root.findViewById(R.id.sectionContent);
        progressBar = (ProgressBar) app_root.findViewById(R.id.progressBar);
        disclosures = (Disclosures) app_root.findViewById(R.id.common_disclosures);
        bankFeaturesSection = (LinearLayout) app_root.findViewById(R.id.bank_features_button_section);
        transferButton = (LinearLayout) app_root.findViewById(R.id.bank_feature_btn_transfer);
        depositButton = (LinearLayout) app_root.findViewById(R.id.bank_feature_btn_deposit);
        billPayButton = (LinearLayout) app_root.findViewById(R.id.bank_feature_btn_billPay);
        disclosures.setIdList(disclosureIds);
        bindClickListeners();
    }

    private void bindClickListeners() {

        // Each listener keeps this fragment and asks it for the host activity at tap time.
        com.appdynamics.eumagent.runtime.r.a(transferButton, new TransferClickListener(this));
        com.appdynamics.eumagent.runtime.r.a(depositButton, new DepositClickListener(this));
        com.appdynamics.eumagent.runtime.r.a(billPayButton, new BillPayClickListener(this));

    }

    /**
     * Hides the banner and hands off to showMessageDetails, which decides whether to show it
     * again.
     */
    private void resetMessageDetails(View appRoot) {
        RelativeLayout notificationBanner = (RelativeLayout) appRoot.findViewById(R.id.account_summary_messageDetailsLink);

        SecurityDetails details = (SecurityDetails) accountManager.getDetails();

        // Hide until we've determined which type of notification we have
        notificationBanner.setVisibility(View.GONE);

        showMessageDetails(appRoot);
    }

    /**
     * Chooses one banner by priority: urgent, then important, then market hours, then a bare count
     * of secure messages. A count above zero marks a secure message, which switches the text and
     * uses error styling. For example, a non-empty important list with a count of 0 gives the
     * warning background and icon with msgDetails_important_text. The same list with a count of 3
     * gives error styling with the important-received text.
     */
    private void showMessageDetails(View appRoot) {
        RelativeLayout notificationBanner = (RelativeLayout) appRoot.findViewById(R.id.account_summary_messageDetailsLink);
        // Hide until we've determined which type of notification we have
        notificationBanner.setVisibility(View.GONE);

        SecurityDetails details = (SecurityDetails) accountManager.getDetails();

        if (details != null) {
            boolean hasSecMsg = false;

            int bannerBackgroundResourceId;
            int iconResourceId;
            String messageTextString = "";

            if (details.getCount() != null && details.getCount() > 0)
                hasSecMsg = true;

            ArrayList<String> urgentList = details.getFirstGroup();
            ArrayList<String> importantList = details.getSecondGroup();
            ArrayList<String> marketHoursList = details.getThirdGroup();

            if (urgentList != null && !urgentList.isEmpty()) {
                if (hasSecMsg) {
                    messageTextString = getString(R.string.eauth_notification_urgent_received);
                } else {
                    messageTextString = getString(R.string.msgDetails_text);
                }
                bannerBackgroundResourceId = R.color.error_background;
                iconResourceId = R.drawable.icon_error;
            } else if (importantList != null && !importantList.isEmpty()) {
                if (hasSecMsg) {
                    messageTextString = getString(R.string.eauth_notification_important_received);
                    bannerBackgroundResourceId = R.color.error_background;
                    iconResourceId = R.drawable.icon_error;
                } else {
                    messageTextString = getString(R.string.msgDetails_important_text);
                    bannerBackgroundResourceId = R.color.warning_background;
                    iconResourceId = R.drawable.icon_warning;
                }
            } else if (marketHoursList != null && !marketHoursList.isEmpty()) {
                if (hasSecMsg) {
                    messageTextString = getString(R.string.eauth_notification_market_hours_received);
                    bannerBackgroundResourceId = R.color.error_background;
                    iconResourceId = R.drawable.icon_error;
                } else {
                    messageTextString = getString(R.string.msgDetails_market_hours_text);
                    bannerBackgroundResourceId = R.color.information_background;
                    iconResourceId = R.drawable.icon_information;
                }
            } else if (hasSecMsg) {
                messageTextString = getString(R.string.eauth_notification_received);
                bannerBackgroundResourceId = R.color.error_background;
                iconResourceId = R.drawable.icon_error;
            } else {
                // With no groups and no count, the text stays empty and the banner stays hidden.
                // The click listener below is still attached.
                messageTextString = "";
                bannerBackgroundResourceId = R.color.error_background;
                iconResourceId = R.drawable.icon_error;
            }
            TextView messageTextView = (TextView) appRoot.findViewById(R.id.account_summary_messageDetailsText);
            if (messageTextString.length() > 0) {
                notificationBanner.setVisibility(View.VISIBLE);
                // This background is then replaced at the end of the block. bannerBackground is
                // looked up by the same id as notificationBanner, so the color chosen above is
                // what shows.
                notificationBanner.setBackgroundResource(R.color.messageDetails_backgroundColor);
                messageTextView.setTextAppearance(getActivity().getApplicationContext(), R.style.urgentNotificationsTextStyle);
                messageTextView.setText(messageTextString);
                ImageView notificationIcon = (ImageView) appRoot.findViewById(R.id.notificationIcon);
                notificationIcon.setImageResource(iconResourceId);
                View bannerBackground = appRoot.findViewById(R.id.account_summary_messageDetailsLink);
                bannerBackground.setBackgroundResource(bannerBackgroundResourceId);
            }
            ClickableSection messageDetailsSection = (ClickableSection) appRoot.findViewById(R.id.account_summary_msgDetailsClick);
            messageDetailsSection.setClickable(true);
            com.appdynamics.eumagent.runtime.r.a(messageDetailsSection, new NotificationsClickListener(this));
        }
    }

    @Override
    public void onRefresh() {
        loadSummary();
    }

    /**
     * Shows the loading state before creating the load task, whose result path hides it again.
     */
    private void loadSummary()
    {
        showLoading();
        new AccountSummaryLoadTask(this, ServiceRequest.newRequestId());
    }

    /**
     * Clears sectionContent first, so a repeated render after a swipe refresh does not stack
     * duplicate sections. It then adds one section for each non-null part of the snapshot, in a
     * fixed order.
     */
    protected void renderSummary()
    {
        if (sectionContent != null) {
            sectionContent.removeAllViews();
        }

        PositionsSnapshot model = (PositionsSnapshot) accountManager.getResult();

        AllianceSummary equitySnapshot = model.getEquities();
        AccountSummary oxps = model.getOptionGroups();
        RewardsProgramList bank = model.getBalances();
        SingleBalance creditCard = model.getExtras();
        OptionTaxLotList loans = model.getOptionLots();
        AccountHolder mutualFundAccounts = model.getMutualFunds();
        TaxLotList espSnapshot = model.getTaxLots();
        RewardsDetailSummary iipSnapshot = model.getShortLots();
        AllianceSummary llcSnapshot = model.getMoneyMarket();
        PositionHolder accountSnapshot = model.getSummary();
        AllianceSummary iainSnapshot = model.getFixedIncome();

        // Uses the first mutual fund account when the holder exists, and null otherwise. The
        // result is passed to addAccount either way.
        AccountDetail mfDetail = (mutualFundAccounts == null ? null : mutualFundAccounts.getFirst());
        accountManager.getResult().addAccount(mfDetail);

        // Bill pay is shown only when the page state reports the page as complete.
        if (!((PageState) accountManager).isPageComplete()) {
            billPayButton.setVisibility(View.GONE);
        } else {
            billPayButton.setVisibility(View.VISIBLE);
        }

        if (equitySnapshot != null) {
            String sectionTitle = getActivity().getString(R.string.brokerageAccounts_headerText);
            addTitledSection(equitySnapshot, sectionContent, sectionTitle);
        }

        if (espSnapshot != null) {
            addBalanceSection(espSnapshot, sectionContent);
        }

        if (iipSnapshot != null) {
            addHoldingsSection(iipSnapshot, sectionContent);
        }

        if (iainSnapshot != null) {
            String sectionTitle = getActivity().getString(R.string.schwab_intelligent_advisor_header_text);
            addTitledSection(iainSnapshot, sectionContent, sectionTitle);
        }

        if (llcSnapshot != null) {
            String sectionTitle = getActivity().getString(R.string.view_only_header_text);
            addTitledSection(llcSnapshot, sectionContent, sectionTitle);
        }

        if (loans != null) {
            addActivitySection(loans, sectionContent);
        }

        // Resets the disclosures to the default list on each render, so a bank-only list from an
        // earlier render does not carry over.
        disclosures.setIdList(disclosureIds);
        if (oxps != null) {
            addBankFeatureSection(oxps, sectionContent);
            if (oxps.hasSelected()) {
                int[] disclosureIdList = getResources().getIntArray(R.array.disclosures_ids_summary_bankEODBalOnly);
                disclosures.setIdList(disclosureIdList);
            }
        }
        // The refresh task starts only after the account info section has been added. Its result
        // reaches the card rows through updateAccountSection, with status 2 on success and 1 on
        // error.
        if (accountSnapshot != null && getService(FeatureFlags.class).isBankFeatureEnabled()) {
            addAccountInfoSection(accountSnapshot, sectionContent);
            refreshAccountData();
        }

        // One messages section covers all three parts and is added when any of them is present.
        if (bank != null || mutualFundAccounts != null || creditCard != null) {
            addMessagesSection(bank, mutualFundAccounts, creditCard, sectionContent);
        }
        setLastUpdated(model.filterVisible().getTimestamp());
        getHostActivity().setLastUpdated(model.filterVisible().getTimestamp());

        // Both screen events are logged on every render, including renders after a swipe refresh.
        sessionManager.logScreen("Login Button Pressed to AccountSummary Loaded");
        sessionManager.logScreen("AccountSummary Page Launched and Loaded");
    }

    private void refreshAccountData() {
        new AccountSummaryRefreshTask(this, ServiceRequest.newRequestId());
    }

    /**
     * Calls super first, so its handling always happens. Codes 2202 to 2210, 2213 and 2217 are
     * then reported as handled whatever super returned. For example, 2205 returns true, while 2211
     * returns super's answer.
     */
    @Override
    public <Rep> boolean handleError(com.fenratia.mobile.domainmodel.common.Error error, Rep response) {
        int errorCode = error.getCode();
        boolean isHandled = super.handleError(error, response);


        if ((errorCode >= 2202
                && errorCode <= 2210)
                || errorCode == 2213
                || errorCode == 2217
                ) {
            return true; // errors are handled, nothing else to do here
        }
        
        return isHandled;
    }

    /**
     * During a swipe refresh the spinner stays hidden, since the refresh indicator is already
     * showing. The content and bank buttons are hidden in both cases.
     */
    public void showLoading() {
        if (progressBar != null) {
            summaryContentView.setVisibility(View.GONE);
            if (!isRefreshing())
                progressBar.setVisibility(View.VISIBLE);
            bankFeaturesSection.setVisibility(View.GONE);
        }
    }

    /**
     * stopRefreshing sits inside the null check here, so it is skipped if the views were never
     * bound.
     */
    public void hideLoading() {
        if (progressBar != null) {
            summaryContentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            bankFeaturesSection.setVisibility(hideBankFeatures ? View.GONE : View.VISIBLE);
            stopRefreshing();
        }
    }

    private void addTitledSection(AllianceSummary equitySnapshot, LinearLayout sectionContent, String sectionTitle) {
        View table = BrokerageTableFactory.createBrokerageTable((BaseActivity) getActivity(), equitySnapshot, sectionTitle);
        sectionContent.addView(table);
    }

    private void addBalanceSection(TaxLotList espSnapshot, LinearLayout sectionContent) {
        View table = IpAccountSummaryBuilder.create((BaseActivity) getActivity(), espSnapshot);
        sectionContent.addView(table);
    }

    private void addHoldingsSection(RewardsDetailSummary iipSnapshot, LinearLayout sectionContent) {
        View table = IipAccountsSectionBuilder.createIipAccountsSection((BaseActivity) getActivity(), iipSnapshot);
        sectionContent.addView(table);
    }

    private void addActivitySection(OptionTaxLotList loans, LinearLayout sectionContent) {
        View table = OxpsSummaryBuilder.create((BaseActivity) getActivity(), loans);
        sectionContent.addView(table);
    }

    private void addBankFeatureSection(AccountSummary oxps, LinearLayout sectionContent) {
        View table = SchwabBankSummaryBuilder.create((BaseActivity) getActivity(), oxps);
        sectionContent.addView(table);
    }

    private void addAccountInfoSection(PositionHolder accountSnapshot,LinearLayout sectionContent){
        View table = CreditCardTableFactory.createCreditCardTable((BaseActivity) getActivity(), accountSnapshot);
        sectionContent.addView(table);
    }

    /**
     * The holder and the program list may be null here. The equity award is set only when a single
     * balance exists.
     */
    private void addMessagesSection(RewardsProgramList bank, AccountHolder mutualFundAccounts,
                                    SingleBalance creditCard, LinearLayout sectionContent) {
        EmployerSponsoredSummaryView table = new EmployerSponsoredSummaryView(getContext());
        table.setEmployerAccounts(bank);
        table.setPlanAccounts(mutualFundAccounts);
        if (creditCard != null) {
            table.setEquityAward(creditCard.getBalance());
        }
        sectionContent.addView(table);
    }

    /**
     * Package-visible for AccountSummaryRefreshTask, which passes status 2 after a successful
     * update and 1 after an error.
     */
    void updateAccountSection(PositionHolder accountSnapshot, int statusCode) {
        CreditCardTableFactory.updateCardRows(accountSnapshot, statusCode);
    }
}
