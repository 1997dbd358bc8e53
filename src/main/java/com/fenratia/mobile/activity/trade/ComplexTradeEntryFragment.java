/*
 * Runs the multi-leg trade order entry screen: it builds the form, sends each user change to the
 * injected ticket service and redraws the whole form from every ticket the service returns.
 * setUpScreen binds the views, reads the arguments and attaches this fragment to the service; once
 * the service calls onContextLoaded, the first request is chosen from a restored ticket or from
 * the arguments. Each widget callback ends in requestChange, and the responses arrive through
 * onReviewRefreshed and then updateScreen. Review runs as a chain of calls: refreshTicket
 * validates the ticket, onTicketValidated asks for a review, onTicketReviewed opens the
 * verification screen, and onActivityResult handles the outcome. The fields ticket, symbol and
 * tradeMode are shared by all of these steps, and tradeMode 1 switches the form to its
 * change-order layout.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.accountselector.views.SelectorDropdownView;
import com.fenratia.mobile.activity.ActivityNavigator2;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.activity.trade.widget.MessagesDisplay;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.trade.costbasis.model.CostBasisMapper;
import com.fenratia.mobile.trade.multileg.MultilegTicketService;
import com.fenratia.mobile.trade.multileg.domain.Account;
import com.fenratia.mobile.trade.multileg.domain.AiottConfirmTicket;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethod;
import com.fenratia.mobile.trade.multileg.domain.CustomerMessage;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.NetQuote;
import com.fenratia.mobile.trade.multileg.domain.OrderType;
import com.fenratia.mobile.trade.multileg.domain.Strategy;
import com.fenratia.mobile.trade.multileg.domain.Symbol;
import com.fenratia.mobile.trade.multileg.domain.Ticket;
import com.fenratia.mobile.trade.multileg.domain.Timing;
import com.fenratia.mobile.trade.multileg.domain.TradeBase;
import com.fenratia.mobile.trade.multileg.domain.ValidationError;
import com.fenratia.mobile.trade.multileg.domain.ValidationModel;
import com.fenratia.mobile.widget.BetterSpinner;
import com.fenratia.mobile.widget.COEPositionDetails;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.CostBasisMethodWidget;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.ErrorStateHandler;
import com.fenratia.mobile.widget.LegEntryWidget;
import com.fenratia.mobile.widget.NetQuoteWidget;
import com.fenratia.mobile.widget.OptionLegWidget;
import com.fenratia.mobile.widget.OptionalSection;
import com.fenratia.mobile.widget.OrderEntryEquitySymbolSection;
import com.fenratia.mobile.widget.OrderTimingWidget;
import com.fenratia.mobile.widget.OrderTypeWidget;
import com.fenratia.mobile.widget.SpinnerDelegate;
import com.fenratia.mobile.widget.StepIndicator;
import com.fenratia.mobile.widget.StrategyListAdapter;
import com.fenratia.mobile.widget.SymbolLookupWidget;
import com.fenratia.mobile.widget.TradeBalancesSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implements the listener interfaces of its own widgets and of the ticket service, so every
 * selection, click and service response comes back to this one object.
 */
public class ComplexTradeEntryFragment extends SwipeRefreshFragment implements AdapterView.OnItemSelectedListener, ChangeSelectionHandler,
    MultilegTicketService.MultilegTicketListener, NetQuoteWidget.MarketableClickedListener, OrderTimingWidget.TimingSelectedListener,
    OrderTypeWidget.OnOrderTypeSelectedListener, SymbolLookupWidget.OnSymbolClickListener {

  /**
   * Argument key for an idea query string; routeInitialRequest sends its value as an Idea change
   * when no order id or symbol is given.
   */
  public static final String QUERY_PARAM_KEY = "INTENTKEY_QUERYPARAM";

  public static final String TRADE_MODEL_KEY = "INTENTKEY_TRADEMODEL";

  /**
   * Boolean argument that readArguments reads; it is also put into the bundle when a failed change
   * order relaunches the trade tabs, so the new screen shows the order-not-placed alert.
   */
  public static final String DISPLAY_ORDER_CANCELLED_KEY = "INTENTKEY_DISPLAY_ORDER_CANCELLED";

  public static final int DEFAULT_REQUEST_CODE = 100;

  /**
   * Request codes that tell apart the two activities whose results onActivityResult handles.
   */
  private static final int REQUEST_SYMBOL_LOOKUP = 1;

  private static final int REQUEST_ORDER_VERIFICATION = 2;

  /**
   * Bundle key under which onSaveInstanceState stores the serialized ticket and onActivityCreated
   * reads it back.
   */
  private static final String SAVE_MODEL_KEY = "SAVEKEY_MODEL";

  private static final String LOG_TAG = ComplexTradeEntryFragment.class.getName();

  OrderTypeWidget orderTypeWidget;

  OrderTimingWidget orderTimingWidget;

  SpinnerDelegate strategySelector;

  /**
   * Latest ticket model from the service, passed back with every change request; it is null until
   * the first response or a restore, and after resetScreen(true).
   */
  Ticket ticket;

  @Inject
  private ViewState accountManager;

  @Inject
  protected Logger logger;

  @Inject
  private MultilegTicketService tradeService;

  @Inject
  private AnalyticsTracker metrics;

  private int[] disclosureIds;

  /**
   * Leg widgets in the order rebuildLegs added them, holding only option and stock legs;
   * applyValidation looks entries up by an error's leg id used as a list position.
   */
  private ArrayList<ErrorStateHandler> legWidgets;

  private Button reviewButton;

  private Button clearButton;

  /**
   * Set only by onContextLoaded; until then requestChange shows its progress views but makes no
   * service call.
   */
  private boolean contextLoaded;

  private LinearLayout legsSection;

  private LinearLayout legsRowsSection;

  private ClickableSection tradeCalculator;

  private TextView accountName;

  private TextView accountId;

  /**
   * Current underlying symbol text; it can come from a restored ticket, the arguments, a lookup
   * result or a ticket response, and resetScreen clears it.
   */
  private String symbol;

  private TradeBalancesSection balancesSection;

  private View progressLayout;

  private COEPositionDetails positionDetails;

  private NetQuoteWidget netQuoteWidget;

  private OrderEntryEquitySymbolSection symbolSection;

  private ViewGroup accountNameAndId;

  private SymbolLookupWidget symbolLookup;

  private OptionalSection optionalSection;

  private MessagesDisplay messagesDisplay;

  private View accountProgress;

  private SelectorDropdownView accountSelector;

  private StepIndicator stepIndicator;

  protected Account2 selectedAccount;

  /**
   * Read from the INTENTKEY_TRADEMODE argument, default 0; the value 1 hides the account selector
   * and the clear button, locks symbol and strategy entry, and uses the change-order header
   * strings.
   */
  private int tradeMode;

  /**
   * Set at the end of setUpScreen so that setUserVisibleHint does nothing before the views exist.
   */
  private boolean viewCreated;

  private boolean displayOrderCancelled = false;

  /**
   * True when onActivityCreated recovered a ticket; it stops setUserVisibleHint from replacing
   * that ticket with a new one.
   */
  private boolean hasRestoredTicket;

  @Override
  public void onActivityCreated(Bundle savedState) {
    super.onActivityCreated(savedState);

    // With retention off, the fragment is rebuilt on configuration changes, so the ticket survives
    // only through the saved bundle.
    setRetainInstance(false);
    // If we are restoring from a screen state
    if (savedState != null && ticket == null) {
      // Only restores when no ticket is in memory, so a live ticket is never overwritten by the
      // saved copy.
      ticket = (Ticket) savedState.getSerializable(SAVE_MODEL_KEY);
      hasRestoredTicket = ticket != null;
      if (hasRestoredTicket) {
        if (ticket.getSelectedSymbol() != null && ticket.getSelectedSymbol().getSymbol() != null) {
          // Keeping the symbol makes onContextLoaded re-request the ticket for it instead of
          // redrawing stale quote data.
          this.symbol = ticket.getSelectedSymbol().getSymbol();
        }
      }
    }
  }

  @Override
  protected void setUpScreen() {
    super.setUpScreen();

    addContent(R.layout.activity_complex_trade_orderentry_layout);

    // Views must be bound before the calls below, since every one of them touches the cached
    // views.
    bindViews(contentLayout);

    setSwipeableChildren(new int[]{
        R.id.compexTradeScrollView
    });

    // Must run before attachClickListeners and resetScreen, both of which branch on tradeMode.
    readArguments();
    loadDisclosures();
    attachClickListeners();
    resetScreen(true);
    refreshAccountSelector();
    // The overlay stays up until the first ticket or error callback calls hideProgress.
    showProgress();
    // Registers this fragment as the service listener; responses, including onContextLoaded, can
    // only arrive after this call.
    tradeService.attach(this);
    if (displayOrderCancelled) {
      showOrderNotPlacedDialog();
    }
    this.viewCreated = true;
  }

  /**
   * Caches every form view from the inflated layout; the strategy spinner is wrapped in a
   * SpinnerDelegate, which the rest of the code uses instead of the raw spinner.
   */
  protected void bindViews(View view) {
    stepIndicator = (StepIndicator) view.findViewById(R.id.trade_order_step_indicator);
    progressLayout = view.findViewById(R.id.complex_trade_progress_bar_layout);
    accountSelector = (SelectorDropdownView) view.findViewById(R.id.trade_orderEntry_account_selector);
    accountNameAndId = (ViewGroup) view.findViewById(R.id.trade_orderEntry_account_section_nameAndId);
    accountName = (TextView) view.findViewById(R.id.trade_orderEntry_account_text_name);
    accountId = (TextView) view.findViewById(R.id.trade_orderEntry_account_text_id);
    accountProgress = view.findViewById(R.id.trade_orderEntry_account_progress);
    messagesDisplay = (MessagesDisplay) view.findViewById(R.id.trade_orderEntry_section_message);
    balancesSection = (TradeBalancesSection) view.findViewById(R.id.trade_orderEntry_account_balances);
    symbolLookup = (SymbolLookupWidget) view.findViewById(R.id.trade_orderEntry_symbol_lookup);
    positionDetails = (COEPositionDetails) view.findViewById(R.id.widget_quote_position_details);
    strategySelector = new SpinnerDelegate((BetterSpinner) view.findViewById(R.id.orderEntry_strategySelector));
    symbolSection = (OrderEntryEquitySymbolSection) view.findViewById(R.id.trade_orderEntry_symbol_layout);
    legsSection = (LinearLayout) view.findViewById(R.id.tradeLegsSection);
    legsRowsSection = (LinearLayout) view.findViewById(R.id.tradeLegsRowsSection);
    netQuoteWidget = (NetQuoteWidget) view.findViewById(R.id.tradeNQSection);
    tradeCalculator = (ClickableSection) view.findViewById(R.id.trade_tradeCalculator);
    reviewButton = (Button) view.findViewById(R.id.trade_orderEntry_btn_reviewOrder);
    clearButton = (Button) view.findViewById(R.id.trade_orderEntry_btn_clear);
    orderTypeWidget = (OrderTypeWidget) view.findViewById(R.id.trade_orderEntry_orderType);
    orderTimingWidget = (OrderTimingWidget) view.findViewById(R.id.trade_orderEntry_orderTiming);
    optionalSection = (OptionalSection) view.findViewById(R.id.trade_orderEntry_section_optional);
  }

  @Override
  public void onDestroy() {
    // Unregisters this fragment from the service before it is destroyed and then drops the
    // reference.
    tradeService.detach();
    tradeService = null;
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the account repository each time the screen returns, so account changes made
    // elsewhere show up in the selector.
    refreshAccountSelector();
  }

  private void attachClickListeners() {
    symbolLookup.setOnSymbolClickListener(this);
    strategySelector.setOnItemSelectedListener(this);
    symbolSection.setRange(0, tradeMode);

    // The trade calculator is wired up only when the navigator's shouldFinish returns true for the
    // host activity; otherwise it is removed from the layout.
    if (getHostActivity().getService(ActivityNavigator2.class).shouldFinish(getHostActivity())) {
      tradeCalculator.setOnClickListener(new TradeCalculatorClickListener(this));
    } else {
      tradeCalculator.setVisibility(View.GONE);
    }
    reviewButton.setOnClickListener(new ReviewClickListener2(this));
    clearButton.setOnClickListener(new SubmitClickListener3(this));
  }

  /**
   * Returns the form to its blank state; resetTicket true also drops the ticket, while false keeps
   * it so the current ticket can still be redrawn.
   */
  private void resetScreen(boolean resetTicket) {
    if (resetTicket) {
      ticket = null;
    }

    this.symbolLookup.clearSymbol();
    this.symbol = null;

    symbolSection.clear();
    this.positionDetails.updateVisibility(false);

    // An empty adapter leaves only the select-one prompt visible until a ticket supplies
    // strategies.
    strategySelector.setAdapter(new ArrayAdapter<Strategy>(getActivity(), R.layout.widget_menu_spinner_item, R.id.widget_menu_text, new Strategy[] {}));
    strategySelector.setEnabled(false);
    strategySelector.getSpinner().setSelectOneMode(true);
    strategySelector.getSpinner().setSelectOnePrompt(R.string.common_strategySelector_prompt);

    // Queued on the spinner's view so the runnable runs after the current UI-thread work has
    // finished.
    strategySelector.getSpinner().post(new DisableSelectedViewRunnable(this));

    legsRowsSection.removeAllViews();
    legsSection.setVisibility(View.GONE);

    netQuoteWidget.setVisibility(View.GONE);
    orderTimingWidget.setTimings(null, null);
    orderTypeWidget.reset();
    optionalSection.ensureBody();

    tradeCalculator.setEnabled(false);
    tradeCalculator.setForceShowCaret(true);

    clearErrors();

    stepIndicator.setHeaderText(tradeMode == 1 ? getText(R.string.trade_order_step_header_entry_change) : getText(R.string.trade_order_step_header_entry));
    TextView accountHeader = (TextView) contentLayout.findViewById(R.id.trade_orderEntry_account_header);
    accountHeader.setText(tradeMode == 1 ? getText(R.string.trade_orderEntry_account_header_change) : getText(R.string.trade_orderEntry_account_header));
    // The account header is shown only while the account repository has not finished loading.
    accountHeader.setVisibility(accountManager.getResult().isLoaded() ? View.GONE : View.VISIBLE);
    accountSelector.setVisibility(tradeMode == 1 ? View.GONE : View.VISIBLE);
    symbolLookup.setEnabled(tradeMode != 1);
    clearButton.setVisibility(tradeMode == 1 ? View.GONE : View.VISIBLE);
    accountNameAndId.setVisibility(tradeMode == 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * Picks the first request from the arguments in this order: order id, prefilled symbol, idea
   * query, and otherwise a new ticket. For example, a bundle holding both INTENTKEY_ORDERIDS and
   * INTENTKEY_PREPOPULATE_SYMBOL sends an Order change, and the symbol is ignored.
   */
  private void routeInitialRequest(Bundle params) {

    String orderId = null;

    // Stays 1 when the bundle gives no leg count for the order.
    int numOrderLegs = 1;

    String symbol = null;

    String idea = null;

    if (params != null) {
      if (params.containsKey("INTENTKEY_ORDERIDS")) {
        orderId = params.getString("INTENTKEY_ORDERIDS");
        if (params.containsKey("INTENTKEY_NUMBEROFLEGSFORORDERID")) {
          numOrderLegs = params.getInt("INTENTKEY_NUMBEROFLEGSFORORDERID", 1);
        }
      }

      if (params.containsKey("INTENTKEY_PREPOPULATE_SYMBOL")) {
        symbol = params.getString("INTENTKEY_PREPOPULATE_SYMBOL");
      }

      if (params.containsKey(QUERY_PARAM_KEY)) {
        idea = params.getString(QUERY_PARAM_KEY);
      }
    }

    if (orderId != null) {
      // Request the initial model
      logger.debug(LOG_TAG, "Trade mode " + tradeMode);
     
      // Sends the order id, the trade mode and the leg count as the extra arguments of the change.
      requestChange(ChangeTypeEnum.Order, -1, ticket, orderId, tradeMode, numOrderLegs);
    } else if (symbol != null) {
      logger.debug(LOG_TAG, "Symbol from Quotes - " + symbol);
      this.symbol = symbol;
      requestChange(ChangeTypeEnum.OptionSymbol, -1, ticket, this.symbol);
    } else if (idea != null) {
      // An idea starts from no ticket, unlike the two branches above, which pass the current one.
      requestChange(ChangeTypeEnum.Idea, -1, null, idea);
    } else {
      requestNewTicket();
    }
  }

  private void requestNewTicket() {
    logger.debug(LOG_TAG, "*********** From requestInitialModel");
    // The cast passes a null varargs array itself, not an array that holds one null element.
    requestChange(ChangeTypeEnum.New, -1, null, (Object[]) null);
  }

  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      tradeMode = arguments.getInt("INTENTKEY_TRADEMODE", 0);
      displayOrderCancelled =arguments.getBoolean(DISPLAY_ORDER_CANCELLED_KEY, false);
    }
  }

  /**
   * Returns the selected strategy's position plus one, or -1 when there is no match or the array
   * is null. Example: the ticket's strategy identifier equals strategies[2], so the result is 3.
   * The ticket must be non-null whenever the array holds an element.
   */
  private int findStrategyIndex(Strategy[] strategies) {
    int index = -1;
    if (strategies != null) {
      for (int i = 0; i < strategies.length; i++) {
        Strategy s = strategies[i];
        if (s != null && ticket.getSelectedStrategy() != null && StringUtils.equals(s.getIdentifier(), ticket.getSelectedStrategy().getIdentifier())) {
          index = i + 1;
          break;
        }
      }
    }
    return index;
  }

  /*
   * Responsible for taking the data from the response and showing it on the UI
   */
  private void updateScreen(Ticket ticket) {

    this.ticket = ticket;
    logger.debug(LOG_TAG, "*********** From updateScreen");

    // Remove all the listeners since we're making mass changes
    // Do this to clear ALL the screen views so that when we attach them we can
    // rely on their state
    detachListeners();

    // Account Section
    applyAccountSection(ticket);

    // Symbol Section
    updateSymbolSection(ticket);

    // Strategy Section
    updateStrategies(ticket.getStratigies());

    // Order Type Section
    updateOrderType(ticket);

    // Order Timing Section
    updateOrderTiming(ticket);

    // Optional Section
    updateOptionalSection(ticket);

    // Legs Entry
    rebuildLegs(ticket);

    // Net Quote Display
    updateNetQuote(ticket.getNetQuote());

    // Customer Messages
    showCustomerMessages(ticket);

    // Trade Calculator
    boolean isTradeCalcEnabled = ticket.isTradeCalculatorEnabled();
    // The update runs in a fixed order; validation comes after rebuildLegs because it indexes the
    // freshly built legWidgets.
    tradeCalculator.setEnabled(isTradeCalcEnabled);

    // Apply the screen validation
    applyValidation(ticket);

    reviewButton.setEnabled(this.ticket.isReviewButtonEnabled());

    // Re-attach the listeners
    attachListeners();

    // Hide all progress
    hideProgress();

    // The last-updated time is shown only when the ticket carries a non-empty symbol; otherwise
    // the text is blanked.
    if (ticket.getSelectedSymbol() != null && ticket.getSelectedSymbol().getSymbol() != null && ticket.getSelectedSymbol().getSymbol().length() != 0) {
      setLastUpdatedText(ticket.getUpdateTimestamp());
    } else {
      setLastUpdatedText("");
    }
    hideAccountProgress();
  }
  
  
  /**
   * A null argument keeps the previous selection. The ticket's account whose id matches the
   * selected account's getName2, ignoring case, is then requested with that account's own change
   * type; with no match or no ticket, nothing is sent.
   */
  protected void setSelectedAccount(AllianceAccount newAccount) {
    if (newAccount != null) {
      selectedAccount = newAccount;
    }

    accountManager.getResult().setPrimaryAccount(selectedAccount);

    if (ticket == null) {
      return;
    }
    for (Account a : ticket.getAccounts()) {
      if (a.getAccountId().equalsIgnoreCase(selectedAccount.getName2())) {
        requestChange(a.getChangeType(), -1, ticket, a);
        return;
      }
    }
  }

  private void applyAccountSection(Ticket ticket) {
    // Account Section
    if (tradeMode == 1) {
      // In change mode the account comes from the ticket, not the selector, so it is looked up in
      // the repository by the ticket's account id.
      selectedAccount = AllianceAccount.findByName(accountManager.getResult().getAccounts(), ticket.getSelectedAccount().getAccountId());
      accountName.setText(selectedAccount.getNumber());
      accountId.setText(selectedAccount.getLabel());

    }

    // Requires the ticket to carry a selected account, since its balances are read here without a
    // null check.
    updateBalances(ticket.getSelectedAccount());
    updateLegsSection(ticket);
  }

  /**
   * In change mode the selector stays as it is, because resetScreen hides it; in any other mode it
   * is refilled and the first alliance account is selected again.
   */
  public void refreshAccountSelector() {
    switch (tradeMode) {
      case 1:// Do nothing
          break;
      default:
        AllianceRepository sas = accountManager.getResult();
        selectedAccount = sas.getFirstAlliance();
        accountSelector.setAccounts(sas.getAccountList(), selectedAccount);
        // The notifier is registered again after each refill, so account picks reach
        // AccountSelectedListener2.
        attachAccountNotifier();
        break;
    }

  }

  /**
   * A ticket with no symbol clears the form but keeps the ticket, and the rest of updateScreen
   * then fills the sections again from that same ticket.
   */
  private void updateSymbolSection(Ticket ticket) {
    Symbol symbolModel = ticket.getSelectedSymbol();
    if (symbolModel != null) {
      symbol = symbolModel.getSymbol();
      updateSymbolDisplay();
      // Quote fields are filled and shown only when the symbol carries a quote.
      if (symbolModel.getQuote() != null) {
        symbolSection.setFromSymbol(symbolModel);
        symbolSection.setQuoteVisible(true);
      }

      positionDetails.setPositionData(symbolModel.getCurrentHolding());
      positionDetails.setVisibility(symbolModel.showCurrentHolding() ? View.VISIBLE : View.GONE);
    } else {
      symbolSection.clear();
      resetScreen(false);
    }
  }

  private void updateStrategies(Strategy[] supportedStrategies) {
    if (supportedStrategies != null) {
      // Arrays.asList is backed by the ticket's array, so the sort reorders that array too, and
      // findStrategyIndex below then sees the same order as the adapter.
      List<Strategy> list = Arrays.asList(supportedStrategies);
      Collections.sort(list, Strategy.StrategyGroupSectionComparator);
      ArrayAdapter<Strategy> ad = new ArrayAdapter<Strategy>(getActivity(), R.layout.widget_menu_spinner_item, R.id.widget_menu_text, list);
      ad.setDropDownViewResource(R.layout.widget_menu_spinner_item);
      strategySelector.setAdapter(ad);
      // The closed spinner uses the plain ArrayAdapter, while the dropdown list uses the
      // StrategyListAdapter built from the same sorted list.
      StrategyListAdapter sa = new StrategyListAdapter(getActivity());
      sa.setStrategies(list);

      strategySelector.getSpinner().setDropdownAdapter(sa);
      strategySelector.getSpinner().setSelectOneMode(true);
      // Strategy selection is locked in change mode, including the view that shows the current
      // choice.
      strategySelector.setEnabled(tradeMode != 1);
      if(strategySelector.getSpinner().getSelectedView()!=null){
    	  strategySelector.getSpinner().getSelectedView().setEnabled(tradeMode == 1?false:true);
      }
    }

    // This runs even when no strategies were supplied, in which case the index is -1; false
    // applies the selection without animation.
    strategySelector.setSelection(findStrategyIndex(supportedStrategies), false);
  }

  private void updateOrderType(Ticket ticket) {
    orderTypeWidget.setOrderTypes(ticket.getOrderTypes(), ticket.getSelectedOrderType());
    orderTypeWidget.setEnabled(ticket.isOrderTypeSectionEnabled());
  }

  /**
   * Timings belong to the selected order type, so the widget gets null timings when no order type
   * is selected.
   */
  private void updateOrderTiming(Ticket ticket) {
    Timing[] timings = null;
    if (ticket.getSelectedOrderType() != null) {
      timings = ticket.getSelectedOrderType().getOrderTimings();
    }

    orderTimingWidget.setTimings(timings, ticket.getSelectedTiming());
    orderTimingWidget.setEnabled(ticket.isTimingSelectorEnabled());
  }

  /**
   * Toggles the action control of each leg row, using the method that matches the row's widget
   * type.
   */
  private void setLegsEnabled(boolean enabled) {

    for (int i = 0; i < legsRowsSection.getChildCount(); i++) {
      View view = legsRowsSection.getChildAt(i);
      if (view != null) {

        if (view instanceof OptionLegWidget) {
          OptionLegWidget leg = (OptionLegWidget) view;
          leg.setActionEnabled(enabled);
        } else if (view instanceof LegEntryWidget) {
          LegEntryWidget leg = (LegEntryWidget) view;
          leg.setActionSelectable(enabled);
        }

      }
    }

  }

  /**
   * Leg rows are thrown away and rebuilt on every update; legs that are neither option nor stock
   * get no widget and no legWidgets entry.
   */
  private void rebuildLegs(Ticket ticket) {
    legsRowsSection.removeAllViews();
    legsSection.setVisibility(View.GONE);

    legWidgets = null;
    if (ticket.getLegs() != null) {

      // Rebuild anew
      legWidgets = new ArrayList<ErrorStateHandler>();
      legsSection.setVisibility(View.VISIBLE);
    
      for (Leg l : ticket.getLegs()) {
        
        // The leg type is stored as an int and compared with the ordinal of the LegType enum.
        if (l.getLegType() == Leg.LegType.Option.ordinal()) {

          OptionLegWidget leg = new OptionLegWidget(getActivity());

          // Option legs need the ticket's selected symbol to be non-null, because its text is read
          // here.
          leg.bind(l, ticket.getSelectedSymbol().getSymbol(), ticket.getPickerData(), tradeMode);
          legsRowsSection.addView(leg);
          leg.setOnLegChangedListener(new LegChangeListener(this));
          legWidgets.add(leg);
        } else if (l.getLegType() == Leg.LegType.Stock.ordinal()) {

          LegEntryWidget leg = new LegEntryWidget(getActivity());

          // Bind the values
          leg.bind(this.ticket, l, tradeMode, this);
          legsRowsSection.addView(leg);
          leg.setOnLegChangedListener(new LegQuantityChangeListener(this));
          legWidgets.add(leg);
        }
      }
    }
  }

  private void updateNetQuote(NetQuote netQuote) {

    // The net quote is shown only when it exists and the ticket marks it as visible.
    if (netQuote != null && netQuote.isNQVisible()) {

    	netQuoteWidget.setData(netQuote);
    	netQuoteWidget.setUpNQLayout(true);
    	netQuoteWidget.setVisibility(View.VISIBLE);

    } else {
    	
    	netQuoteWidget.setVisibility(View.GONE);
    	
    }

  }

  /**
   * The section auto-expands when the ticket asks for it; with no timing selected it is disabled
   * and the all-or-none and minimum-quantity option is switched off and unchecked.
   */
  private void updateOptionalSection(Ticket ticket) {
    boolean autoExpand = ticket.showOptionalOrderInstructions();
    optionalSection.setExpanded(autoExpand);
    Timing timing = ticket.getSelectedTiming();
    optionalSection.setData(ticket);
    
    if (timing != null) {
      optionalSection.setEnabled(timing.canShowOptionalOrderInstructions());
      optionalSection.setAllorNoneMinQtyEnabled(timing.getAllOrNonAndMinimumQuantityEnabled());     
    } else {
      optionalSection.setEnabled(false);
      optionalSection.setAllorNoneMinQtyEnabled(false);
      optionalSection.setAllorNoneMinQtyCheckedC(false);
    }
    // A new listener is set on each update, replacing the previous one.
    optionalSection.setOptionalSectionCheckChangedListener(new OptionalSectionListener(this));

  }
 
  /**
   * Shows one error dialog per customer message and logs two metric events for each; a null or
   * empty array shows nothing.
   */
  private void showCustomerMessages(Ticket ticket) {
    CustomerMessage[] customerMessages = ticket.getCustomerMessages();
    if (customerMessages != null && customerMessages.length > 0) {
      for (int i = 0; i < ticket.getCustomerMessages().length; i++) {
        showErrorDialog(null, ticket.getCustomerMessages()[i].getText(), null);  
        metrics.logTiming("TRADE ERROR occured", 0);
        metrics.logTiming("TRADE ERROR show messages", 0);
      }
    }
  }
  private void showOrderNotPlacedDialog(){
    showAlert(null, getString(R.string.trade_orderVerification_dialog_orderNotPlaced_body), null, null);
  }

  private void updateBalances(Account account) {
    balancesSection.setData(account.getBalances());
  }

  private void updateLegsSection(Ticket ticket) {
  }

  /**
   * When show is true, the message replaces the main form and the disclosures; a null ticket
   * leaves the account selector's visibility as it is, which is how clearErrors calls it.
   */
  private void showErrorMessage(Ticket ticket, String messgae, boolean show) {
    if (ticket != null) {
      accountSelector.setVisibility(ticket.getShowAcctSelector() ? View.VISIBLE : View.GONE);
    }

    if (show) {
      balancesSection.setVisibility(View.GONE);
      messagesDisplay.setVisibility(View.VISIBLE);
      messagesDisplay.setData(messgae);
      contentLayout.findViewById(R.id.trade_orderEntry_section_main).setVisibility(View.GONE);
      contentLayout.findViewById(R.id.disclosures).setVisibility(View.GONE);
    } else {
      balancesSection.setVisibility(View.VISIBLE);
      messagesDisplay.setVisibility(View.GONE);
      messagesDisplay.clearMessages();
      contentLayout.findViewById(R.id.trade_orderEntry_section_main).setVisibility(View.VISIBLE);
      contentLayout.findViewById(R.id.disclosures).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
	
    super.onActivityResult(requestCode, resultCode, data);

    // The cost basis widget gets the result first; once it reports the result as handled, nothing
    // else here sees it.
    if (costBasisWidget != null && costBasisWidget.handleActivityResult(requestCode, resultCode, data)) {
      return;
    }

    switch (requestCode) {
      case REQUEST_SYMBOL_LOOKUP: {
        if (resultCode == Activity.RESULT_OK) {
          // The symbol is stored even before the context loads; in that case onContextLoaded later
          // re-requests it for an existing ticket.
          symbol = data.getStringExtra("INTENTKEY_REPLY_SYMBOL");
          if (StringUtils.isNotEmpty(symbol) && contextLoaded) {
            requestChange(ChangeTypeEnum.UnderlyingSymbol, -1, ticket, symbol);
          }
        }
        break;
      }
      case REQUEST_ORDER_VERIFICATION: {
        // If null, it will just do what it was doing before
        boolean changeOrder = data == null ? false : data.getBooleanExtra("INTENTKEY_REPLY_CHANGEORDER", false);
        // Example: with tradeMode 1 and success, the activity returns RESULT_OK and finishes. A
        // failure there relaunches the trade tabs with the cancelled flag before finishing. In
        // mode 0 a failure shows the alert, and both outcomes reset the form and request a new
        // ticket. When a change order is asked for, nothing happens and the entered order stays on
        // screen.
        boolean orderPlacedSucessful = data == null ? true : data.getBooleanExtra("INTENTKEY_REPLY_SUCESSFUL",true);
        if (!changeOrder) {
          if (tradeMode == 1) {
            if (orderPlacedSucessful) {
              this.getActivity().setResult(Activity.RESULT_OK);
            }            
            if(!orderPlacedSucessful){
              Bundle b = new Bundle();
              b.putBoolean(DISPLAY_ORDER_CANCELLED_KEY, true);
              TradeTabActivity.start(getActivity(), 1, b);
            }
            this.getActivity().finish();
          } else {
            if (!orderPlacedSucessful) {
              showOrderNotPlacedDialog();
              
            }
            resetScreen(true);
            requestNewTicket();
          }
        }

        break;
      }
    }
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh asks for fresh quotes only when a first alliance account exists, that
    // account is not enabled, and the repository reports it is not loaded.
    if (accountManager.getResult().getFirstAlliance() != null && !accountManager.getResult().getFirstAlliance().isEnabled() && !accountManager.getResult().isLoaded()) {
      requestChange(ChangeTypeEnum.Quotes, -1, ticket);
    }
  }
  
  
  @Override
  public void onSymbolClick() {

    // Opens symbol lookup in operation mode 3, prefilled with the current symbol; the reply
    // arrives under REQUEST_SYMBOL_LOOKUP.
    Intent intent = new Intent(getActivity(), SymbolLookupActivity.class);
    intent.putExtra("INTENTKEY_OPERATIONMODE", 3);
    intent.putExtra("INTENTKEY_SYMBOL", symbol);
    startActivityForResult(intent, REQUEST_SYMBOL_LOOKUP);

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The ticket can be null here, and onActivityCreated then restores nothing.
    outState.putSerializable(SAVE_MODEL_KEY, ticket);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  private void showProgress() {
    // The full overlay is skipped while the swipe-refresh indicator is already showing progress.
    if (!isRefreshing()) {
      progressLayout.setVisibility(View.VISIBLE);
      progressLayout.bringToFront();
    }
  }

  /**
   * Stops both kinds of progress, the overlay and the swipe-refresh indicator.
   */
  private void hideProgress() {
    progressLayout.setVisibility(View.GONE);
    stopRefreshing();
  }

  private void showAccountProgress() {
    accountProgress.setVisibility(View.VISIBLE);
    accountProgress.bringToFront();
  }

  private void hideAccountProgress() {
    accountProgress.setVisibility(View.GONE);
  }

  private void updateSymbolDisplay() {
    // The symbol error is cleared only when there is a non-empty symbol; the lookup field is set
    // in every case.
    if (symbol != null && symbol.length() > 0) {
      setSymbolError(false, null);
    }
    symbolLookup.setSymbol(symbol);
  }

  @Override
  public void onTimingSelected(Timing timing) {
    orderTimingWidget.clearError();
    // The timing error is cleared right away, before the service responds.
    requestChange(ChangeTypeEnum.OrderTiming, -1, ticket, timing);
  }

  /**
   * Shows the progress that fits the change type and forwards the change to the service. Before
   * the context has loaded, the progress views still appear but no call is made, so they stay up
   * until a later callback hides them.
   */
  void requestChange(ChangeTypeEnum changeType, int legIndex, Ticket ticket, Object... extra) {
    if (needsProgress(changeType)) {
      showProgress();
    }

    if (changeType.equals(ChangeTypeEnum.Account)) {
      showAccountProgress();
    }

    if (contextLoaded) {
      logger.debug(LOG_TAG, "UI is about to call JSMultilegService.refreshTicket");
      tradeService.changeTicket(changeType, legIndex, ticket, extra);
    }

  }

  /**
   * Only these change types raise the full overlay; others, such as OrderTiming, NetQuote, Quotes
   * and Account, update without it.
   */
  private boolean needsProgress(ChangeTypeEnum changeType) {

    return ChangeTypeEnum.Strategy == changeType
        || ChangeTypeEnum.OptionSymbol == changeType
        || ChangeTypeEnum.Idea == changeType
        || ChangeTypeEnum.Order == changeType
        || ChangeTypeEnum.New == changeType
        || ChangeTypeEnum.UnderlyingSymbol == changeType
        || ChangeTypeEnum.ManualEntryForLeg == changeType
        || ChangeTypeEnum.OptionChainForLeg == changeType
        || ChangeTypeEnum.ActionForLeg == changeType;
  }

  private void setSymbolError(boolean show, String message) {
    View symbolSection = contentLayout.findViewById(R.id.trade_orderEntry_section_symbol);
    TextView textError = (TextView) contentLayout.findViewById(R.id.trade_orderEntry_symbol_text_error);

    // Showing the error tints the symbol section, shows the message and logs two metric events.
    if (show) {
      symbolSection.setBackgroundResource(R.color.trade_orderEntry_background_error);
      textError.setText(message);
      textError.setVisibility(View.VISIBLE);
      metrics.logTiming("TRADE ERROR occured", 0);
      metrics.logTiming("TRADE ERROR symbol validation", 0);
    } else {
      symbolSection.setBackgroundResource(R.color.trade_orderEntry_background);
      textError.setVisibility(View.GONE);
    }
  }

  private void setOptionalError(boolean show, String message) {

    View optionalSection = contentLayout.findViewById(R.id.trade_orderEntry_section_optional);
    View optionalQuantitySection = contentLayout.findViewById(R.id.trade_orderEntry_optional_section_quantity);

    // Tints both the optional section and its quantity row together, so they always show the same
    // error state.
    if (show) {
      optionalSection.setBackgroundResource(R.color.trade_orderEntry_background_error);
      optionalQuantitySection.setBackgroundResource(R.color.trade_orderEntry_background_error);
    } else {
      optionalSection.setBackgroundResource(R.color.trade_orderEntry_background);
      optionalQuantitySection.setBackgroundResource(R.color.trade_orderEntry_background);
    }

  }

  private void setErrorContainerVisible(boolean show) {
    RelativeLayout errorContainer = (RelativeLayout) contentLayout.findViewById(R.id.billpay_error_container);
    if (show) {
      errorContainer.setVisibility(View.VISIBLE);
      // Scrolls so that the container's top-left corner is on screen, immediately and without
      // animation.
      errorContainer.requestRectangleOnScreen(new Rect(0, 0, 0, 0), true);
    } else {
      errorContainer.setVisibility(View.GONE);
    }
  }

  private void clearErrors() {
    setErrorContainerVisible(false);
    showErrorMessage(null, null, false);
    setSymbolError(false, null);

    // legWidgets is null before the first rebuildLegs, so the leg step is skipped then.
    if (legWidgets != null) {
      for (ErrorStateHandler leg : legWidgets) {
        leg.clearError();
      }
    }

    orderTypeWidget.clearError();
    orderTimingWidget.clearError();
    setOptionalError(false, null);

  }

  /**
   * Displays any validation errors on the screen
   * 
   * @param ticket the ticket whose validation model is shown
   * @return true if validation succeeded, false otherwise
   */
  private boolean applyValidation(Ticket ticket) {
    boolean success = true;
    
    // Earlier errors are wiped first, so only the errors of this ticket remain on screen.
    clearErrors();
    setErrorContainerVisible(false);

    ValidationModel model = ticket.getValidationModel();
    if (model != null && model.hasErrors()) {
      success = false;
      hideProgress();
      // An invalid ticket still refreshes the last-updated time, since no review step follows to
      // do so.
      setLastUpdatedText(ticket.getUpdateTimestamp());
      for (ValidationError error : model.getValidationErrors()) {
        int validationType = error.getValidationType();
        switch (validationType) {
          case -1: {
            // Type -1 clears every error, including ones set by earlier entries in the same list.
            clearErrors();
            setErrorContainerVisible(false);

            break;
          }
          case 0: {
            setSymbolError(true, error.getErrorMessage());
            setErrorContainerVisible(error.isHardError());
            break;
          }
          case 1: {
            break;
          }
          case 2:
          case 3:
          case 4: {
            // Leg errors use the error's leg id as a position in legWidgets.
            legWidgets.get(error.getLegId()).setError(true, validationType, error.getErrorMessage());
            setErrorContainerVisible(error.isHardError());
            break;
          }
          case 5:
          case 6:
          case 7: {
            orderTypeWidget.showError(true, validationType, error.getErrorMessage());
            setErrorContainerVisible(error.isHardError());
            break;
          }
          case 8: {
            orderTimingWidget.showError(true, error.getErrorMessage());
            setErrorContainerVisible(error.isHardError());
            break;
          }
          case 10: {
            setErrorContainerVisible(error.isHardError());
            break;
          }
          case 11: {
            showErrorMessage(ticket, error.getErrorMessage(), true);
            setErrorContainerVisible(error.isHardError());

            break;
          }
          default: {
            // Any type code not listed above aborts the update with an exception.
            throw new RuntimeException("Validation Error Type not defined!");
          }
        }
      }
    }
    return success;
  }

  /**
   * Starts the review chain; the validation result comes back through onTicketValidated.
   */
  final void refreshTicket() {
    showProgress();
    tradeService.validateTicket(ticket);
  }

  private void launchVerification(Ticket response) {
    Intent intent = new Intent(getActivity(), ComplexTradeOrderVerificationActivity.class);
    Bundle b = new Bundle();
    b.putSerializable("INTENTKEY_MODEL", response);
    // Maps the entry mode to a verification mode: 0 gives 2, and any other value gives 3, so
    // change mode 1 gives 3.
    b.putInt("INTENTKEY_TRADEMODE", tradeMode == 0 ? 2 : 3);
    intent.putExtras(b);
    hideProgress();
    setLastUpdatedText(response.getUpdateTimestamp());
    startActivityForResult(intent, REQUEST_ORDER_VERIFICATION);
  }

  private void loadDisclosures() {
    // The disclosure ids are read from an integer array resource and handed to the Disclosures
    // view.
    disclosureIds = getResources().getIntArray(R.array.disclosures_ids_trade_entry_options);
    ((Disclosures) contentLayout.findViewById(R.id.disclosures)).setIdList(disclosureIds);
  }

  /**
   * Pairs with attachListeners; updateScreen calls the two around its bulk update of the widgets.
   */
  private void detachListeners() {
    strategySelector.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) null);
    orderTypeWidget.setOnOrderTypeSelectedListener(null);
    orderTimingWidget.setOnTimingSelectedListener(null);
    netQuoteWidget.setOnNQMarketableClickedListener(null);
    
  }

  private void attachListeners() {
    strategySelector.setOnItemSelectedListener(this);
    orderTypeWidget.setOnOrderTypeSelectedListener(this);
    orderTimingWidget.setOnTimingSelectedListener(this);
    netQuoteWidget.setOnNQMarketableClickedListener(this);
    
  }

  private void attachAccountNotifier() {
    accountSelector.setAccountNotifier(new AccountSelectedListener2(this));       
  }

  /**
   * The last widget registered through setCostBasisWidget; onActivityResult offers it each result
   * first.
   */
  private CostBasisMethodWidget costBasisWidget;

  /**
   * Only one cost basis widget is kept, so registering another replaces the earlier one; its
   * callbacks carry the given leg index.
   */
  public void setCostBasisWidget(CostBasisMethodWidget costBasisWidget, int legIndex) {
    costBasisWidget.setOnLaunchActivityForResultListener(new ActivityLaunchListener(this));
    costBasisWidget.setOnCostBasisMethodSelectedListener(new CostBasisMethodListener(this, legIndex));
    this.costBasisWidget = costBasisWidget;
  }

  /**
   * The lots are set and the method is marked user-edited only when a lot list is given. The
   * method is sent to each row whose class is exactly LegEntryWidget and whose leg id equals
   * legIndex.
   */
  void applyCostBasis(ActionItemInfo costBasisOption, ArrayList<CostBasisLot> lotList, int legIndex) {
    CostBasisMethod method = new CostBasisMethod();

    method.setIdentifier(costBasisOption.getIdentifier());
    method.setShortName(costBasisOption.getShortName());

    if (lotList != null) {
      method.setLots(CostBasisMapper.toCostBasisMethodLots(lotList));
      method.setUserEdited(true);
    }

    for (int i = 0; i < legsRowsSection.getChildCount(); i++) {
      View view = legsRowsSection.getChildAt(i);
      if (view.getClass() == LegEntryWidget.class) {
        LegEntryWidget leg = (LegEntryWidget) view;
        if (legIndex == leg.getLegId()) {
          leg.onCostBasisMethodChanged(method);
        }
      }
    }
  }

  @Override
  public void onReviewRefreshed(Ticket response) {
    // Every ticket returned for a change lands here and redraws the full form.
    hideProgress();
    updateScreen(response);
  }

  @Override
  public void onTicketValidated(Ticket response) {
    // A review is requested only when the ticket has no validation errors; otherwise the errors
    // just drawn stay on screen.
    if (applyValidation(response)) {
      // Show the sub review
      tradeService.reviewTicket(response);
    }
  }

  @Override
  public void onTicketReviewed(Ticket response) {
    launchVerification(response);
  }

  @Override
  public void onOrderConfirmed(AiottConfirmTicket response) {
  }

  @Override
  public void onError(String error) {
    // Clears both progress views before showing the message, so a failed request does not leave
    // them spinning.
    hideAccountProgress();
    hideProgress();
    showErrorDialog(null, error, null);
    metrics.logTiming("TRADE ERROR occured", 0);
    metrics.logTiming("TRADE ERROR js bridge failed", 0);
  }

  @Override
  public void onOrderTypeChanged(ChangeTypeEnum changeType, OrderType newType) {
    // The change type comes from the order type widget, not a fixed value.
    requestChange(changeType, -1, ticket, newType);

  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    SpinnerAdapter adapter = (SpinnerAdapter) parent.getAdapter();

    if (adapter != null) {

      // Any entry of the spinner adapter is a TradeBase that carries its own change type, so
      // strategy picks are sent without a type fixed here.
      TradeBase tb = (TradeBase) adapter.getItem(position);
      
      if (tb != null) {
        requestChange(tb.getChangeType(), -1, ticket, tb);
      }

    }
  }

  @Override
  public void handleChange(ChangeTypeEnum changeType, int legId, Ticket model) {
    // Leg widgets report changes through this method with their leg id and no extra arguments.
    requestChange(changeType, legId, model);
  }

  @Override
  public void onContextLoaded() {
    contextLoaded = true;
    // Acts only while the fragment is visible. A ticket with a symbol is re-requested for that
    // symbol, a ticket without one is redrawn, and with no ticket the arguments pick the first
    // request.
    if (this.isVisible()) {
      if (ticket != null) {
        // In a case where we are re-launching the activity, and required screen parameters are missing
        // make sure they get reloaded when we re-request the data from the server.
          if (StringUtils.isNotEmpty(symbol)) {
          requestChange(ChangeTypeEnum.UnderlyingSymbol, -1, ticket, symbol);
        } else {
          updateScreen(ticket);
        }
      } else {
        routeInitialRequest(getArguments());
      }
    }
  }

  @Override
  public void onMarketableClicked() {
    // Asks the service to apply the marketable net quote to the current ticket.
    requestChange(ChangeTypeEnum.NetQuote, -1, ticket);
  }
  
  /**
   * Requests a new ticket only when the passed flag is true.
   */
  public void requestInitialModelIf(boolean isOrderExchangeEnabled) {
    boolean shouldRequest = isOrderExchangeEnabled;
    if (shouldRequest) {
      requestNewTicket();
    }
    
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Once the views exist and the page becomes visible, a new ticket is requested unless one was
    // restored from saved state.
    if(viewCreated && isVisibleToUser){
      if(!hasRestoredTicket){
        requestNewTicket();
        hasRestoredTicket = false;
      }
    }
  }
}
