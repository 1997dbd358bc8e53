/*
 * Runs the equity order-entry screen on top of OrderEntryBaseFragment. It turns the action,
 * price-type and timing radio choices into order enums, fills them in from launch arguments, and
 * submits either a new order or a change to an existing one, depending on the inherited mode.
 * Balance and position results arrive through callbacks. They set the extended-hours flags, the
 * dividend-reinvest default and the cost basis state, which updateCostBasisWidget then pushes into
 * the widget. Fill-or-kill and immediate-or-cancel timing are held only as the text of the "other"
 * radio, which onDialogChoice writes and getTimeInForce reads back. The nested
 * EquityOrderTimingDialog offers those two choices.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.action.NameFormat;
import com.fenratia.mobile.trade.adapter.ExtendedTimeInForceAdapter;
import com.fenratia.mobile.trade.adapter.OrderInstructionAdapter;
import com.fenratia.mobile.trade.adapter.OrderSideAdapter;
import com.fenratia.mobile.trade.adapter.OrderTypeAdapter;
import com.fenratia.mobile.trade.adapter.PriceTypeAdapter;
import com.fenratia.mobile.trade.adapter.TimeInForceAdapter;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.trade.costbasis.model.CostBasisMapper;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.trade.order.PriceType;
import com.fenratia.mobile.trade.order.TradeOrder;
import com.fenratia.mobile.trade.order.CostBasisLotInput;
import com.fenratia.mobile.trade.order.dto.AcctSymbolPositionRequest;
import com.fenratia.mobile.trade.order.dto.AcctSymbolPositionResponse;
import com.fenratia.mobile.trade.order.dto.AvailToTradeBalResponse;
import com.fenratia.mobile.trade.order.dto.ChangeEqtyOrderResponse;
import com.fenratia.mobile.trade.order.dto.CostBasisLotDetail;
import com.fenratia.mobile.trade.order.dto.CostBasisMethod2;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.PreviewOrderResponse;
import com.fenratia.mobile.trade.order.dto.TimeInForce;
import com.fenratia.mobile.widget.CostBasisMethodWidget;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.ExpandableLayout;
import com.fenratia.mobile.widget.SegmentedControl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.BooleanUtils;

/**
 * Adds the equity-specific sections to the shared order-entry flow: buy, sell or sell-short
 * actions, dividend reinvestment, extended-hours and other timing, and cost basis selection.
 */
public class EquityOrderEntryFragment extends OrderEntryBaseFragment
{
    protected static final int DEFAULT_REQUEST_CODE = 100;
    /**
     * Request code that onActivityResult handles for the timing flow; a RESULT_OK clears the tab
     * extras.
     */
    private static final int REQUEST_CODE_TIMING = 1;
    /**
     * Request code for the symbol lookup screen; its canceled result can clear the remembered
     * symbol.
     */
    private static final int REQUEST_CODE_SYMBOL_LOOKUP = 2;
    /**
     * Compared against the inherited mode field. In this mode submitOrder places a new order and
     * onReviewResponse expects a PreviewOrderResponse.
     */
    private static final int MODE_SINGLE = 0;
    /**
     * In this mode submitOrder sends a change through EquityOrderChangeCallback and
     * onReviewResponse expects a ChangeEqtyOrderResponse. Extended-hours timing is disabled in
     * this mode.
     */
    private static final int MODE_MULTIPLE = 1;
    /**
     * Keys read from the tab extras in onResume and from the fragment arguments in onPrepopulated.
     */
    public static final String EXTRA_SYMBOL = "INTENTKEY_SYMBOL";
    public static final String EXTRA_SECURITY = "INTENTKEY_SECURITY";
    public static final String EXTRA_OPTIONAL_DO_NOT_REDUCE = "INTENTKEY_PREPOPULATE_OPTIONAL_DONOTREDUCE";
    public static final String EXTRA_COST_BASIS_METHOD = "INTENTKEY_PREPOPULATE_COST_BASIS_METHOD";
    public static final String EXTRA_ITEM_ISSUE_ID = "INTENTKEY_PREPOPULATE_ITEMISSUEID";
    public static final String EXTRA_PARTIALLY_SETTLED = "INTENTKEY_PREPOPULATE_PARTIALLY_SETTLED";
    public static final String EXTRA_HAS_FILLS = "INTENTKEY_PREPOPULATE_HAS_FILLS";
    /**
     * Set once the reinvest box has been given a value by prepopulation or by the user, so that
     * later position loads in setOptionalValues do not overwrite it.
     */
    protected boolean isReinvestTouched;
    /**
     * The reinvest state the position implies. Buy mode checks the box with it, and
     * updateReinvestText shows a note only when the box differs from it.
     */
    private boolean reinvestDefault = true;
    /**
     * Local copy of the symbol and security, kept so that onResume can re-apply them through
     * setSymbol.
     */
    @FieldLabel(key = EXTRA_SYMBOL, optional = true)
    private String symbol2;
    @FieldLabel(key = EXTRA_SECURITY, optional = true)
    private String security;
    /**
     * Taken from the position response's show-cost-basis indicator. It decides whether the cost
     * basis widget is shown for a buy.
     */
    private boolean reinvestFromIssue;
    /**
     * True only while setReinvestState is changing the box, so that onReinvestChecked does not
     * count that change as a user touch.
     */
    private boolean reinvestUnset;
    /**
     * Sent with every TradeOrder. It stays 0 unless the arguments supply an item issue id.
     */
    private Long itemIssueId = 0L;
    private boolean hasFills;
    private boolean partiallySettled;
    /**
     * Whether the current cost basis selection came with explicit lots; handed to the widget in
     * updateCostBasisWidget.
     */
    private boolean lotsEdited;
    private int instanceHash;
    private RadioGroup actionGroup;
    /**
     * Filled from the balance response. The first holds the session-open indicator and the second
     * the pre-market indicator, matching the two parameters of setExtendedHoursTiming.
     */
    private boolean extendedHoursPreMarket;
    private boolean extendedHoursAfterHours;
    /**
     * Disclosure ids loaded from resources in bindViews and handed to the Disclosures view in
     * setupOrderDetails.
     */
    private int[] disclosureIds;
    @Inject
    AnalyticsTracker accountDataService;
    CostBasisMethodWidget costBasisWidget;
    private CompoundButton reinvestCheckBox;
    private RadioButton extendedHoursRadio;
    private RadioButton otherTimingRadio;
    private ViewGroup extendedHoursLinks;
    private SegmentedControl otherTimingControl;
    /**
     * Id of the last loaded account, used by onAccountLoaded to notice an account switch.
     */
    private String accountId;
    private ExpandableLayout reinvestLayout;
    private View timingDescription;
    private ViewGroup timingSection;
    private TextView timingLabel;
    private TextView timingText;
    private TextView timingErrorText;
    /**
     * Cost basis method sent with the order. It can come from prepopulated arguments, from the
     * balance default in single mode, or from a user choice in handleCostBasisSelection.
     */
    private CostBasisMethod2 costBasisSelection;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Config lookups run only when the base class reports the fragment as initialized.
        super.onActivityCreated(savedInstanceState);
        if(isInitialized())
        {
            instanceHash = hashCode();
            fetchExtendedHoursConfig();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the timing and symbol-lookup codes get special handling here. Every result then
        // goes on to the base class and to the cost basis widget.
        switch (requestCode)
        {
            case REQUEST_CODE_TIMING:
                if (resultCode == Activity.RESULT_OK)
                {
                    ((TradeTabActivity) getActivity()).clearTabExtras();
                }
                break;

            case REQUEST_CODE_SYMBOL_LOOKUP:
                if (resultCode == Activity.RESULT_CANCELED)
                {
                    // Without data, the defaults mean "no navigation" and "successful", which
                    // leaves the symbol as it is.
                    boolean navigateToPlaceOrder = false;
                    boolean changeOrderResponse = true;

                    if (data != null)
                    {
                        navigateToPlaceOrder = data.getBooleanExtra("INTENTKEY_REPLY_CHANGEORDER", false);
                        changeOrderResponse = data.getBooleanExtra("INTENTKEY_REPLY_SUCESSFUL", true);
                    }

                    // The symbol is cleared only when all three hold: the reply did not ask to go
                    // to place order, the screen is not changing an existing order, and the reply
                    // marked the change as unsuccessful. For example, data with
                    // INTENTKEY_REPLY_SUCESSFUL false in single mode clears it.
                    if (!navigateToPlaceOrder && mode != MODE_MULTIPLE && !changeOrderResponse)
                    {
                        symbol2 = null;
                        security = null;
                        ((TradeTabActivity) getActivity()).clearTabExtras();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The widget sees every request code, including the two handled above, and decides for
        // itself what to act on.
        costBasisWidget.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFirstCreate()
    {
        super.onFirstCreate();
        bindViews(rootView);
    }

    @Override
    protected void bindViews(View rootView)
    {
        // Every view field is assigned here, and later methods read these fields without null
        // checks.
        super.bindViews(rootView);

        disclosureIds = getResources().getIntArray(R.array.disclosures_ids_trade_entry_equity);

        timingDescription = rootView.findViewById(R.id.trade_orderEntry_timing_description);
        timingSection = (ViewGroup) rootView.findViewById(R.id.trade_orderEntry_section_timing);
        timingLabel = (TextView) rootView.findViewById(R.id.trade_orderEntry_timing_label);
        timingText = (TextView) rootView.findViewById(R.id.trade_orderEntry_timing_text);
        timingErrorText = (TextView) rootView.findViewById(R.id.trade_orderEntry_timing_text_error);
        extendedHoursRadio = (RadioButton) rootView
                .findViewById(R.id.trade_orderEntry_timing_choice_equity_extendedHours);
        extendedHoursLinks = (ViewGroup) rootView.findViewById(R.id.trade_orderEntry_eht_timing_links);
        otherTimingControl = (SegmentedControl) rootView.findViewById(R.id.trade_orderEntry_timing_choice_other);
        otherTimingRadio = (RadioButton) rootView.findViewById(R.id.trade_orderEntry_timing_choice_equity_other);
        reinvestLayout = (ExpandableLayout) rootView.findViewById(R.id.trade_orderEntry_section_equity_reinvestDividends);
        timingGroup = (RadioGroup) rootView.findViewById(R.id.trade_orderEntry_timing_choice_equity);

        costBasisWidget = (CostBasisMethodWidget) rootView
                .findViewById(R.id.trade_orderEntry_costBasisMethodWidget);
        reinvestCheckBox = (CompoundButton) rootView
                .findViewById(R.id.trade_orderEntry_action_buy_choice_reinvestDividends);

        // The widget is inflated from the layout, so its injected members are supplied by the
        // host's injector after lookup.
        getHostActivity().getInjector().injectMembers(costBasisWidget);
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        // Refreshing reloads the position for the current symbol and account.
        fetchPosition();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (getActivity() instanceof TradeTabActivity)
        {

            // Tab extras win over the values kept from an earlier visit. A missing key gives null
            // for that field.
            Bundle extras = ((TradeTabActivity) getActivity()).getTabExtras();
            if (extras != null)
            {
                symbol2 = (String) extras.get(EXTRA_SYMBOL);
                security = (String) extras.get(EXTRA_SECURITY);
            }
        }
        // setSymbol runs only when at least one of symbol or security is known.
        if (symbol2 != null || security != null)
        {
            setSymbol(symbol2, security);
        }
    }

    @Override
    protected void setSymbol(String symbol, String security)
    {
        // The local copies are stored before the base class runs, so any callback it makes sees
        // the same values.
        symbol2 = symbol;
        this.security = security;
        super.setSymbol(symbol, security);
    }

    void handleCostBasisSelection(ActionItemInfo menuLot, ArrayList<CostBasisLot> lots)
    {
        // Builds a new method from the menu item's identifier and short name, so the earlier
        // selection object is replaced rather than changed.
        CostBasisMethod2 selection = new CostBasisMethod2();
        selection.setIdentifier(menuLot.getIdentifier());
        selection.setName(menuLot.getShortName());

        // Null lots means the method is used without an explicit lot list, and lotsEdited turns
        // false.
        if(lots != null)
        {
            selection.setLots(CostBasisMapper.toDtoLots(lots));
            lotsEdited = true;
        }
        else
        {
            lotsEdited = false;
        }
        costBasisSelection = selection;
        // The widget is refreshed at once so it shows the new method and lots flag.
        updateCostBasisWidget();
    }

    @Override
    protected void onPrepopulated(boolean orderSuccess)
    {
        super.onPrepopulated(orderSuccess);
        Bundle arguments = getArguments();

        // Prepopulation runs only after a successful order load with arguments present. Each value
        // first tries the older type's key and falls back to the matching "_COMMON" key,
        // converting it.
        if(orderSuccess && arguments != null)
        {
            com.fenratia.mobile.trade.order2.OrderSide orderSide = null;

            OrderSide action = (OrderSide)arguments.getSerializable("INTENTKEY_PREPOPULATE_ORDERACTION");
            if (action == null) {
                // use new common classes
                orderSide = (com.fenratia.mobile.trade.order2.OrderSide)arguments.getSerializable("INTENTKEY_PREPOPULATE_ORDERACTION_COMMON");
                action = convertActionCommon(orderSide);
            }
            // A missing or unknown action leaves the action group untouched.
            if (action != null) {
                selectOrderAction(action);
            }

            PriceType type = (PriceType)arguments.getSerializable("INTENTKEY_PREPOPULATE_ORDERTYPE");
            if (type == null) {
                // use new common classes
                com.fenratia.mobile.trade.order2.PriceType priceType = (com.fenratia.mobile.trade.order2.PriceType)arguments
                        .getSerializable("INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON");
                type = convertTypeCommon(priceType);
            }
            if (type != null) {
                selectOrderType(type);
            }

            TimeInForce timing = (TimeInForce)arguments.getSerializable("INTENTKEY_PREPOPULATE_ORDERTIMING");
            if (timing == null) {
                // use new common classes
                com.fenratia.mobile.trade.order2.TimeInForce timeInForce = (com.fenratia.mobile.trade.order2.TimeInForce)arguments
                        .getSerializable("INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON");
                timing = convertTimingCommon(timeInForce);
            }
            if (timing != null) {
                selectOrderTiming(timing);
            }
            // A prepopulated reinvest value marks the box as touched, so later position loads keep
            // it.
            Boolean reinvest = (Boolean)arguments.getSerializable("INTENTKEY_PREPOPULATE_DIVIDENDREINVEST");
            if (reinvest != null)
            {
                setReinvestState(reinvest);
            }

            Boolean notReduce = (Boolean)arguments.getSerializable(EXTRA_OPTIONAL_DO_NOT_REDUCE);
            if (notReduce != null)
            {
                setDoNotReduceChecked(notReduce);
            }
            com.fenratia.mobile.trade.order2.SymbolLots symbolLots = (com.fenratia.mobile.trade.order2.SymbolLots)arguments.getSerializable(EXTRA_COST_BASIS_METHOD);
            if (symbolLots != null) {
                // Lots in the common form are copied field by field into CostBasisLotDetail
                // objects.
                costBasisSelection = convertCostBasisCommon(symbolLots);
            }
            Long itemIssueId = (Long)arguments.getSerializable(EXTRA_ITEM_ISSUE_ID);
            if (itemIssueId != null)
            {
                this.itemIssueId = itemIssueId;
            }
            Boolean partiallySettled = (Boolean)arguments.getSerializable(EXTRA_PARTIALLY_SETTLED);
            if (partiallySettled != null)
            {
                this.partiallySettled = partiallySettled;
            }
            Boolean hasFills = (Boolean)arguments.getSerializable(EXTRA_HAS_FILLS);
            if (hasFills != null)
            {
                this.hasFills = hasFills;
            }
            Boolean isResubmit = (Boolean)arguments.getSerializable("INTENTKEY_PREPOPULATE_ISRESUBMIT");
            if (isResubmit != null)
            {
                // the resubmit flag is read but not used
            }
        }
    }

    /**
     * Looks the value up in OrderInstructionAdapter.values and maps its position to an OrderSide.
     * Positions 0, 1 and 2 give BUY, SELL and SELL_SHORT. A null input, or a value not in the
     * array (index -1), gives null.
     */
    private static OrderSide convertActionCommon(com.fenratia.mobile.trade.order2.OrderSide action)
    {
        OrderSide result = null;

        if (action != null) {
            String value = action.getValue();
            int actionIndex = ArrayUtils.indexOf(OrderInstructionAdapter.values, value);

            switch (actionIndex) {
                case (0): result = OrderSide.BUY; break;
                case (1): result = OrderSide.SELL; break;
                case (2): result = OrderSide.SELL_SHORT; break;
            }
        }

        return (result);
    }

    private static PriceType convertTypeCommon(com.fenratia.mobile.trade.order2.PriceType action)
    {
        PriceType priceType;
        if(action == null)
        {
            priceType = null;
        }
        else
        {
            String type = action.getValue();
            // The position found in OrderTypeAdapter.values is used to read
            // PriceTypeAdapter.values, so the two arrays must line up position by position.
            int actionIndex = ArrayUtils.indexOf(OrderTypeAdapter.values, type);

            priceType = PriceType.fromLabel(PriceTypeAdapter.values[actionIndex]);
        }
        return priceType;
    }

    private static TimeInForce convertTimingCommon(com.fenratia.mobile.trade.order2.TimeInForce action)
    {
        TimeInForce timeInForce;
        if(action == null)
        {
            timeInForce = null;
        }
        else
        {
            String type = action.getValue();
            // ExtendedTimeInForceAdapter.values and TimeInForceAdapter.values are read at the same
            // index, so they must list their entries in the same order.
            int actionIndex = ArrayUtils.indexOf(ExtendedTimeInForceAdapter.values, type);

            timeInForce = TimeInForce.fromValue(TimeInForceAdapter.values[actionIndex]);
        }
        return timeInForce;
    }

    @Override
    protected void onSectionsReady()
    {
        // The symbol section is told both the single-mode constant and the current mode.
        symbolSection.setMode(MODE_SINGLE, mode);

        // The action choice group also serves as the inherited reinvestmentGroup, so both names
        // refer to one RadioGroup.
        actionGroup = reinvestmentGroup = (RadioGroup)rootView.findViewById(R.id.trade_orderEntry_equity_action_choice);

        optionalSection.setVisibility(View.VISIBLE);
        actionGroup.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.trade_orderEntry_section_quantity).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.trade_orderEntry_section_orderType).setVisibility(View.VISIBLE);
        timingSection.setVisibility(View.VISIBLE);
        // Child 0 of the timing flipper is the one shown for equities.
        timingFlipper.setDisplayedChild(0);

        TextView reinvestHeader = (TextView)reinvestLayout.getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header);
        reinvestHeader.setText(R.string.trade_orderEntry_equity_reinvestDividends_header);

        TextView optionalHeader = (TextView)optionalSection.getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header);
        optionalHeader.setText(R.string.trade_orderEntry_optional_header);

        TextView minLabel = (TextView) rootView.findViewById(R.id.trade_orderEntry_optional_label_minimumQuantity);
        minLabel.setText(getString(R.string.trade_common_quantityUnit_text_shares));
    }

    @Override
    protected void wireOrderListeners()
    {
        super.wireOrderListeners();

        // Each listener receives this fragment and calls back into it. Results of activities the
        // cost basis widget launches come back through onActivityResult to handleActivityResult.
        reinvestCheckBox.setOnCheckedChangeListener(new OrderModeCheckForwarder(this));
        otherTimingRadio.setOnClickListener(new OwnerClickForwarder(this));
        quantityEdit.addTextChangedListener(new com.fenratia.mobile.activity.trade.QuantityTextWatcher(this));
        costBasisWidget.setOnLaunchActivityForResultListener(new IntentResultLauncher(this));
        costBasisWidget.setOnCostBasisMethodSelectedListener(new CostBasisSelectionListener(this));
    }

    @Override
    protected void onModeChanged(int action)
    {
        // Buy shows the reinvest section and checks it with the position-based default. Sell and
        // sell short hide it and uncheck it, so a sell never carries reinvest true.
        if (action == R.id.trade_orderEntry_equity_action_choice_buy)
        {
            selectOrSellAllButton.setText(R.string.trade_orderEntry_quantity_btn_selectAll);
            reinvestLayout.setVisibility(View.VISIBLE);
            reinvestCheckBox.setChecked(reinvestDefault);
        }
        else if (action == R.id.trade_orderEntry_equity_action_choice_sell)
        {
            selectOrSellAllButton.setText(R.string.trade_orderEntry_quantity_btn_sellAll);
            reinvestLayout.setVisibility(View.GONE);
            actionGroup.setFocusableInTouchMode(true);
            reinvestCheckBox.setChecked(false);
        }
        else if(action == R.id.trade_orderEntry_equity_action_choice_sellShort)
        {
            reinvestLayout.setVisibility(View.GONE);
            actionGroup.setFocusableInTouchMode(true);
            reinvestCheckBox.setChecked(false);

        }
        else
        {
            reinvestLayout.setVisibility(View.GONE);
        }

        // The sell-all visibility in updateSubmitState depends on the action just chosen, so it is
        // recomputed here.
        updateSubmitState();

        updateLayout();

        // Picking any action clears an earlier "no action" error.
        actionValid = true;
        setActionError(false);
        // reset the cost basis selection state when the action changes
        if (costBasisSelection != null)
        {
            costBasisWidget.resetSelection(false);
            updateCostBasisWidget();
        }

    }

    @Override
    protected void onAccountLoaded(AllianceAccount account)
    {
        super.onAccountLoaded(account);
        // drop the cost basis selection when a different account is loaded
        if (accountId != null && accountId.compareTo(account != null ? account.getAccountId() : "0") != 0)
        {
            costBasisSelection = null;
        }
        // A null account leaves accountId and the widget's account unchanged.
        if (account != null)
        {
            accountId = account.getAccountId();
            costBasisWidget.setAccountID(account.getAccountId());
        }
    }

    @Override
    protected void onSymbolSet(String symbol)
    {
        // The widget learns the symbol before the position request starts, so the position reply
        // applies to the same symbol.
        costBasisWidget.setSymbolForEquityOrder(symbol);
        fetchPosition();
    }

    @Override
    protected void setAvailableCash(BigDecimal buyingPower, BigDecimal borrowing)
    {
        super.setAvailableCash(buyingPower, borrowing);
    }

    @Override
    protected void onOrderTimingSelected(int timing)
    {
        // The error is cleared at the start of every timing change. Only the extended-hours branch
        // can set it again through setExtendedHoursTiming.
        setTimingError(true);
        // A value of -1 means nothing is checked in the timing group.
        if (timing == -1)
        {
            timingDescription.setVisibility(View.GONE);
            extendedHoursLinks.setVisibility(View.GONE);
        }
        else if (timing == R.id.trade_orderEntry_timing_choice_equity_goodUntilCanceled)
        {
            // Picking a main timing clears the "other" segment and resets its radio text to the
            // generic header. That text is how getTimeInForce tells an "other" choice apart.
            otherTimingControl.clearCheck();
            otherTimingRadio.setText(R.string.trade_orderEntry_timing_other_header);

            extendedHoursLinks.setVisibility(View.GONE);
            timingLabel.setVisibility(View.VISIBLE);
            timingLabel.setText(R.string.trade_orderEntry_timing_goodUntilCanceled_label);
            timingDescription.setVisibility(View.VISIBLE);
            timingText.setVisibility(View.VISIBLE);
            timingText.setText(R.string.trade_orderEntry_timing_goodUntilCanceled_text);
        }
        else if (timing == R.id.trade_orderEntry_timing_choice_equity_extendedHours)
        {
            otherTimingControl.clearCheck();
            otherTimingRadio.setText(R.string.trade_orderEntry_timing_other_header);

            timingDescription.setVisibility(View.VISIBLE);
            extendedHoursLinks.setVisibility(View.VISIBLE);
            // The description text depends on the flags from the last balance load. Before any
            // load both are false, and the section shows an error.
            setExtendedHoursTiming(extendedHoursPreMarket, extendedHoursAfterHours);
        }
        else
        {
            otherTimingControl.clearCheck();
            otherTimingRadio.setText(R.string.trade_orderEntry_timing_other_header);

            extendedHoursLinks.setVisibility(View.GONE);
            timingLabel.setVisibility(View.GONE);
            timingDescription.setVisibility(View.VISIBLE);
            timingText.setVisibility(View.VISIBLE);
            timingText.setText(R.string.trade_orderEntry_timing_dayOnly_text);
        }

        updateLayout();
    }

    private void setExtendedHoursTiming(boolean ehtSession, boolean isPreMarket)
    {
        // Passing false to setTimingError shows the error. So with the first flag false, extended
        // hours is marked invalid and the label and text are hidden. With it true, the second flag
        // picks the pre-market or after-hours label.
        if (!ehtSession)
        {
            setTimingError(false);
            timingLabel.setVisibility(View.GONE);
            timingText.setVisibility(View.GONE);
        }
        else
        {
            setTimingError(true);
            timingLabel.setVisibility(View.VISIBLE);
            timingText.setVisibility(View.VISIBLE);
            timingText.setText(R.string.trade_orderEntry_timing_extendedHours_open_text);
            if (isPreMarket)
            {
                timingLabel.setText(R.string.trade_orderEntry_timing_extendedHours_pre_market_label);
            }
            else
            {
                timingLabel.setText(R.string.trade_orderEntry_timing_extendedHours_after_hrs_label);
            }
        }
    }

    /**
     * The parameter means "clear": true restores the normal background and hides the error text,
     * and false shows the error.
     */
    private void setTimingError(boolean clear)
    {
        if (!clear)
        {
            timingSection.setBackgroundResource(R.color.trade_orderEntry_background_error);
            timingErrorText.setVisibility(View.VISIBLE);
        }
        else
        {
            timingSection.setBackgroundResource(R.color.trade_orderEntry_background);
            timingErrorText.setVisibility(View.GONE);
        }
    }

    /**
     * Codes follow the dialog's list positions: 0 is fill-or-kill and 1 is immediate-or-cancel.
     * Both clear the main timing group and check the "other" radio. Any other code resets the
     * radio's text and unchecks it.
     */
    final void onDialogChoice(int timing){
        // Looks up the same view ids that the timing fields hold.
        View timingDescription = rootView.findViewById(R.id.trade_orderEntry_timing_description);
        TextView timingLabel = (TextView) rootView.findViewById(R.id.trade_orderEntry_timing_label);
        TextView timingText = (TextView) rootView.findViewById(R.id.trade_orderEntry_timing_text);

        switch (timing)
        {
            case 0:
                timingGroup.clearCheck();
                otherTimingRadio.setChecked(true);

                timingDescription.setVisibility(View.VISIBLE);
                timingLabel.setVisibility(View.VISIBLE);
                timingLabel.setText(R.string.trade_orderEntry_timing_fillOrKill_label);
                timingText.setVisibility(View.VISIBLE);
                timingText.setText(R.string.trade_orderEntry_timing_fillOrKill_text);
                // The header text set here is what getTimeInForce later compares against to return
                // FILL_OR_KILL.
                otherTimingRadio.setText(R.string.trade_orderEntry_timing_fillOrKill_header);
                break;
            case 1:
                timingGroup.clearCheck();
                otherTimingRadio.setChecked(true);

                timingDescription.setVisibility(View.VISIBLE);
                timingLabel.setVisibility(View.VISIBLE);
                timingLabel.setText(R.string.trade_orderEntry_timing_immediateOrCancel_label);
                timingText.setVisibility(View.VISIBLE);
                timingText.setText(R.string.trade_orderEntry_timing_immediateOrCancel_text);
                otherTimingRadio.setText(R.string.trade_orderEntry_timing_immediateOrCancel_header);
                break;
            default:
                otherTimingRadio.setText(R.string.trade_orderEntry_timing_other_header);
                otherTimingRadio.setChecked(false);
                break;
        }

        // Runs after both the group changes and the text changes, so the layout reflects the final
        // state.
        updateLayout();
    }

    @Override
    protected void updateTimingForOrderType()
    {
        int type = orderTypeGroup.getCheckedRadioButtonId();

        // A market order always uses day-only timing. The group and the other segment are disabled
        // so the choice cannot change.
        if (type == R.id.trade_orderEntry_orderType_choice_market)
        {
            timingGroup.check(R.id.trade_orderEntry_timing_choice_equity_dayOnly);
            timingGroup.setEnabled(false);
            otherTimingControl.setEnabled(false);
        }
        else if (type == R.id.trade_orderEntry_orderType_choice_stop
                || type == R.id.trade_orderEntry_orderType_choice_stopLimit)
        {
            timingGroup.setEnabled(true);
            int timing = timingGroup.getCheckedRadioButtonId();

            // For stop and stop-limit, an extended-hours choice is dropped and the timing section
            // is reset by hand to its normal background, the same result as setTimingError(true).
            if (timing == R.id.trade_orderEntry_timing_choice_equity_extendedHours)
            {
                timingGroup.clearCheck();
                timingDescription.setVisibility(View.GONE);
                extendedHoursLinks.setVisibility(View.GONE);
                timingSection.setBackgroundResource(R.color.trade_orderEntry_background);
                timingErrorText.setVisibility(View.GONE);
            }
            else if (otherTimingControl.getCheckedRadioButtonId() != -1)
            {
                timingDescription.setVisibility(View.GONE);
                otherTimingControl.clearCheck();
                otherTimingRadio.setText(R.string.trade_orderEntry_timing_other_header);
            }

            // Extended hours and other timing stay disabled for as long as a stop or stop-limit
            // type is selected.
            extendedHoursRadio.setEnabled(false);
            otherTimingControl.setEnabled(false);
        }
        else
        {
            timingGroup.setEnabled(true);
            // Other order types re-enable timing, but extended hours stays off when changing an
            // existing order.
            if (mode == MODE_MULTIPLE)
            {
                extendedHoursRadio.setEnabled(false);
            }
            else
            {
                extendedHoursRadio.setEnabled(true);
            }
            otherTimingControl.setEnabled(true);
        }
    }

    @Override
    protected void onOrderTypeSelected(int orderType)
    {
        View orderTypeTable = rootView.findViewById(R.id.trade_orderEntry_orderType_table);
        View stopLabelRow = rootView.findViewById(R.id.trade_orderEntry_orderType_row_stop_label);
        View stopRow = rootView.findViewById(R.id.trade_orderEntry_orderType_row_stop);
        View limitLabelRow = rootView.findViewById(R.id.trade_orderEntry_orderType_row_limit_label);
        View limitRow = rootView.findViewById(R.id.trade_orderEntry_orderType_row_limit);

        if (orderType == R.id.trade_orderEntry_orderType_choice_limit)
        {
            // Each branch shows only the rows its price type needs. For example, stop-limit shows
            // both stop and limit rows, and market hides the whole table.
            orderTypeTable.setVisibility(View.VISIBLE);
            stopRow.setVisibility(View.GONE);
            stopLabelRow.setVisibility(View.GONE);
            limitRow.setVisibility(View.VISIBLE);
            limitLabelRow.setVisibility(View.VISIBLE);
        }
        else if (orderType == R.id.trade_orderEntry_orderType_choice_stop)
        {
            orderTypeTable.setVisibility(View.VISIBLE);
            stopRow.setVisibility(View.VISIBLE);
            stopLabelRow.setVisibility(View.VISIBLE);
            limitRow.setVisibility(View.GONE);
            limitLabelRow.setVisibility(View.GONE);
        }
        else if (orderType == R.id.trade_orderEntry_orderType_choice_stopLimit)
        {
            orderTypeTable.setVisibility(View.VISIBLE);
            stopRow.setVisibility(View.VISIBLE);
            stopLabelRow.setVisibility(View.VISIBLE);
            limitRow.setVisibility(View.VISIBLE);
            limitLabelRow.setVisibility(View.VISIBLE);
        }
        else
        {
            orderTypeTable.setVisibility(View.GONE);
        }

        // Timing rules depend on the new type, so they are applied before the layout update.
        updateTimingForOrderType();
        updateLayout();
        orderTypeValid = true;
        setOrderTypeError(false);
    }

    @Override
    protected void setupFields()
    {
        super.setupFields();
        reinvestLayout.setExpanded(false);
        isReinvestTouched = false;
        // Null marks the reinvest box as unset, so it starts unchecked and does not count as
        // touched.
        setReinvestState(null);
        // Asks the group to check a day-only id and also checks the equity day-only radio
        // directly, so day-only is selected on a fresh form.
        timingGroup.check(R.id.trade_orderEntry_timing_choice_dayOnly);
        RadioButton dayTimingRadio = (RadioButton) rootView.findViewById(R.id.trade_orderEntry_timing_choice_equity_dayOnly);
        dayTimingRadio.setChecked(true);
    }

    private void updateTimingEnabled()
    {
        int timing = timingGroup.getCheckedRadioButtonId();

        // With extended hours checked, the description is refreshed from the latest session flags.
        // When changing an order, timing, the other segment and order type are also locked.
        if (timing == R.id.trade_orderEntry_timing_choice_equity_extendedHours)
        {
            setExtendedHoursTiming(extendedHoursPreMarket, extendedHoursAfterHours);
            if (mode == MODE_MULTIPLE)
            {
                timingGroup.setEnabled(false);
                otherTimingControl.setEnabled(false);
                orderTypeGroup.setEnabled(false);
            }
        }
        else
        {
            // Any other timing still keeps extended hours off in multiple mode.
            if (mode == MODE_MULTIPLE)
            {
                extendedHoursRadio.setEnabled(false);
            }
        }
    }

    @Override
    protected void onBalanceLoaded(ServiceResponse serviceResponse)
    {
        // The cast assumes the balance call always answers with an AvailToTradeBalResponse.
        AvailToTradeBalResponse availBalance = (AvailToTradeBalResponse)serviceResponse;
        setAvailableCash(availBalance.getCash(), availBalance.getCashAndBorrow());
        // A null indicator counts as false for both session flags.
        extendedHoursPreMarket = BooleanUtils.isTrue(availBalance.getEhtSessionOpen());
        extendedHoursAfterHours = BooleanUtils.isTrue(availBalance.getPreMarketSession());
        updateTimingEnabled();
        CostBasisMethod2 defaultCbMethod = availBalance.getDefaultCbMethod();
        costBasisWidget.setDefaultMethod(defaultCbMethod != null? defaultCbMethod.getIdentifier() : null,
                defaultCbMethod != null? defaultCbMethod.getName() : null);
        // A null change-allowed indicator means the method cannot be changed.
        boolean isAvailable = availBalance.getCanChangeCbmInd() != null?  availBalance.getCanChangeCbmInd() :false;
        costBasisWidget.setCanChangeForEquityOrder(isAvailable);
        // The account default becomes the selection only for a new order that has no selection
        // yet. A change keeps what was prepopulated, even if that is null.
        if(costBasisSelection == null && mode == MODE_SINGLE)
        {
            costBasisSelection = defaultCbMethod;
        }
        updateCostBasisWidget();
        // A selection with one or more lots, on an order that already has fills, resets the
        // widget's selection with true.
        if(costBasisSelection != null && costBasisSelection.getLots() != null && costBasisSelection.getLots().length > 0)
        {
            if(hasFills)
            {
                costBasisWidget.resetSelection(true);
            }
        }
        // IRA accounts have no borrowing, so that row is hidden after every balance load.
        if (BooleanUtils.isTrue(availBalance.getIsIra()))
        {
            super.hideAvailableCashAndBorrowing();
        }
    }

    @Override
    protected void onReviewResponse(ServiceResponse serviceResponse)
    {
        super.onReviewResponse(serviceResponse);
        // Re-applies the current do-not-reduce value, which also expands the optional section when
        // it is checked.
        setDoNotReduceChecked(isDoNotReduce());

        TradeOrderLots orderLots;
        OrderDetail orderDetail;
        OrderSide side = (OrderSide) getOrderSide();
        TimeInForce timing = (TimeInForce) getTimeInForce();
        boolean isAon = isAllOrNone();
        boolean isDnr = isDoNotReduce();
        // resolveDeliveryMethod returns null, so every OrderDetail built here gets a null delivery
        // method.
        DeliveryMethod deliveryMethod = resolveDeliveryMethod();
        switch (mode)
        {
            // A change review takes the cancel order id from the response and uses the quantity
            // field as typed. A new-order review uses the response's original quantity and no
            // cancel id.
            case MODE_MULTIPLE:
                ChangeEqtyOrderResponse response = (ChangeEqtyOrderResponse) serviceResponse;
                // set last update
                setLastUpdated3(response.getUpdateTs());

                // convert the order messages
                orderLots = toOrderLots(response.getMessages());
                List<OrderOption> options = orderLots.getOrderOptions();
                // set detail object
                orderDetail = new OrderDetail(brokerageAccount.getName2(),
                        response,
                        side,
                        timing,
                        isAon,
                        isDnr,
                        deliveryMethod,
                        costBasisSelection,
                        response.getItemIssueId(),
                        quantity,
                        response.getCancelOrderId(),
                        options);
                break;

            case MODE_SINGLE:
            default:
                PreviewOrderResponse previewResponse = (PreviewOrderResponse)serviceResponse;
                // set last update
                setLastUpdated3(previewResponse.getUpdateTs());

                // convert the order messages
                orderLots = toOrderLots(previewResponse.getMessages());
                List<OrderOption> previewOptions = orderLots.getOrderOptions();
                // set detail object
                orderDetail = new OrderDetail(brokerageAccount.getName2(),
                        previewResponse,
                        side,
                        timing,
                        isAon,
                        isDnr,
                        deliveryMethod,
                        costBasisSelection,
                        previewResponse.getItemIssueId(),
                        previewResponse.getOrigOrderQy(),
                        null,
                        previewOptions);
                break;
        }
        // Runs for both modes, with the detail and lots built in the branch taken.
        showReview(orderDetail,orderLots);
    }

    @Override
    protected void addExtras(Bundle extras)
    {
        super.addExtras(extras);
        // Tells the next screen whether cost basis applies, using the same rule as the widget's
        // visibility.
        extras.putBoolean("INTENTKEY_COSTBASISMETHOD_SHOW", isCostBasisShown());
    }

    private void selectOrderAction(OrderSide action)
    {
        int actionButton = -1;
        String actionString = action.getValue();
        // Positions 0, 1 and 2 of OrderSideAdapter.values select buy, sell and sell short. Any
        // other value leaves actionButton at -1, and RadioGroup.check(-1) clears the group.
        int actionIndex = ArrayUtils.indexOf(OrderSideAdapter.values, actionString);

        switch (actionIndex)
        {
            case 0:
                actionButton = R.id.trade_orderEntry_equity_action_choice_buy;
                break;

            case 1:
                actionButton = R.id.trade_orderEntry_equity_action_choice_sell;
                break;

            case 2:
                actionButton = R.id.trade_orderEntry_equity_action_choice_sellShort;
                break;
        }

        actionGroup.check(actionButton);
    }

    private void selectOrderType(PriceType type)
    {
        int actionButton = -1;
        String actionString = type.getLabel();
        // Positions 0 and 5 both select market, 1 and 4 both select limit, 2 selects stop and 3
        // selects stop-limit. A label not in PriceTypeAdapter.values checks -1 and clears the
        // group.
        int actionIndex = ArrayUtils.indexOf(PriceTypeAdapter.values, actionString);

        switch (actionIndex)
        {
            case 0:
            case 5:
                actionButton = R.id.trade_orderEntry_orderType_choice_market;
                break;
            case 1:
            case 4:
                actionButton = R.id.trade_orderEntry_orderType_choice_limit;
                break;
            case 2:
                actionButton = R.id.trade_orderEntry_orderType_choice_stop;
                break;
            case 3:
                actionButton = R.id.trade_orderEntry_orderType_choice_stopLimit;
                break;
        }
        orderTypeGroup.check(actionButton);
    }

    private void selectOrderTiming(TimeInForce timing)
    {
        int timingSegment = -1;
        int otherButton = -1;
        int timingButton = -1;
        String actionString = timing.getValue();
        // The positions in TimeInForceAdapter.values set the mapping. Index 2 sends segment 1
        // (immediate-or-cancel) to onDialogChoice and index 3 sends segment 0
        // (fill-or-kill). A value not in the array leaves all three at -1. RadioGroup.check(-1)
        // then clears timingGroup, and onDialogChoice(-1) takes its reset branch.
        int actionIndex = ArrayUtils.indexOf(TimeInForceAdapter.values, actionString);

        switch (actionIndex)
        {
            case 0:
                timingButton = R.id.trade_orderEntry_timing_choice_equity_dayOnly;
                break;

            case 1:
                timingButton = R.id.trade_orderEntry_timing_choice_equity_goodUntilCanceled;
                break;

            case 2:
                otherButton = R.id.trade_orderEntry_timing_choice_equity_other;
                timingSegment = 1;
                break;

            case 3:
                otherButton = R.id.trade_orderEntry_timing_choice_equity_other;
                timingSegment = 0;
                break;

            case 4:
                timingButton = R.id.trade_orderEntry_timing_choice_equity_extendedHours;
                break;
        }
        // The order matters: the main group first, then the other segment, then onDialogChoice.
        // That call writes the radio text that getTimeInForce reads, and for indices 0, 1 and 4 it
        // resets that text.
        timingGroup.check(timingButton);
        otherTimingControl.check(otherButton);
        onDialogChoice(timingSegment);
    }

    private void setReinvestState(Boolean reinvest)
    {
        boolean checked = false;
        // Null means "no value": the box is unchecked and the touched flag is left alone. A real
        // value marks the box as touched and sets it to that value.
        if (reinvest == null)
        {
            reinvestUnset = true;
        }
        else
        {
            isReinvestTouched = true;
            checked = reinvest;
        }
        // reinvestUnset is true here only for the null case, so onReinvestChecked, if reached by
        // setChecked, does not set the touched flag. It is cleared right after.
        reinvestCheckBox.setChecked(checked);
        reinvestUnset = false;
        updateReinvestText(checked);
    }

    private void setDoNotReduceChecked(Boolean doNotReduce)
    {
        // Null counts as unchecked. Checking expands the optional section, but unchecking never
        // collapses it.
        boolean checked = doNotReduce != null && doNotReduce;
        CompoundButton checkBox = (CompoundButton)rootView.findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
        checkBox.setChecked(checked);
        if (checked)
        {
            optionalSection.setExpanded(true);
        }
    }

    @Override
    protected Object getOrderSide()
    {
        int action = actionGroup.getCheckedRadioButtonId();

        // Returns null when no action radio is checked. Callers cast the result to OrderSide.
        return action == R.id.trade_orderEntry_equity_action_choice_buy ? OrderSide.BUY
                : action == R.id.trade_orderEntry_equity_action_choice_sell ? OrderSide.SELL
                : action == R.id.trade_orderEntry_equity_action_choice_sellShort ? OrderSide.SELL_SHORT : null;
    }

    @Override
    protected Object getPriceType()
    {
        PriceType type;

        int action = orderTypeGroup.getCheckedRadioButtonId();
        // Returns null when no order-type radio is checked.
        type = action == R.id.trade_orderEntry_orderType_choice_market ? PriceType.MARKET
                : action == R.id.trade_orderEntry_orderType_choice_limit ? PriceType.LIMIT
                : action == R.id.trade_orderEntry_orderType_choice_stop ? PriceType.STOP
                : action == R.id.trade_orderEntry_orderType_choice_stopLimit ? PriceType.STOP_LIMIT : null;
        return type;
    }
    protected Object getTimeInForce()
    {
        TimeInForce timing = null;
        int checkedTiming = timingGroup.getCheckedRadioButtonId();
        // This local mode is the other radio's label text, not the inherited order mode.
        String mode = otherTimingRadio.getText().toString();

        // Nothing checked in timingGroup means the "other" segment may be active. The label
        // matches a header only if onDialogChoice set it, so any other text gives a null
        // timing.
        if(checkedTiming == -1)
        {
            if (mode.equalsIgnoreCase(getString(R.string.trade_orderEntry_timing_fillOrKill_header)))
            {
                timing = TimeInForce.FILL_OR_KILL;
            }
            else if (mode.equalsIgnoreCase(getString(R.string.trade_orderEntry_timing_immediateOrCancel_header)))
            {
                timing = TimeInForce.IMMEDIATE_OR_CANCEL;
            }
        }
        else
        {
            int action = timingGroup.getCheckedRadioButtonId();
            // Any checked id other than the three equity timing radios gives null.
            timing = (action == R.id.trade_orderEntry_timing_choice_equity_dayOnly ? TimeInForce.DAY_ONLY
                    : action == R.id.trade_orderEntry_timing_choice_equity_goodUntilCanceled ? TimeInForce.GOOD_TILL_CANCELLED
                    : action == R.id.trade_orderEntry_timing_choice_equity_extendedHours ? TimeInForce.EXTENDED_HOURS : null);
        }

        return timing;
    }

    private String getQuantityText()
    {
        // A new order sends the parsed quantity as text. For example, 100 typed becomes
        // parseQuantity().toString(). A change sends the inherited quantity string as it is.
        return mode == MODE_SINGLE ? parseQuantity().toString() : quantity;
    }

    private void fetchExtendedHoursConfig()
    {
        // Requests the extended-hours hours and disclosure config values by key.
        AppModelProvider provider = getService(AppModelProvider.class);
        provider.getConfigValue("ExtendedHoursTradingHours");
        provider.getConfigValue("ExtendedHoursTradingDisclosure");
    }

    @Override
    protected void onQuoteSymbolChanged(String symbol)
    {
    	// Each quote symbol change starts a cash load under a new request id.
    	new CashLoadCallback(this,ServiceRequest.newRequestId(), symbol);
    }

    @Override
    protected void submitOrder()
    {
        // Both branches build the same TradeOrder. Only the callback differs: a change request
        // when editing an existing order, a placement otherwise.
        if (mode == MODE_MULTIPLE)
        {
            TradeOrder tradeOrder = new TradeOrder(brokerageAccount.getName2(),
                    symbol,
                    (OrderSide) getOrderSide(),
                    (PriceType) getPriceType(),
                    parseQuantity(),
                    reinvestCheckBox.isChecked(),
                    (TimeInForce) getTimeInForce(),
                    getLimitPrice(),
                    getStopPrice(),
                    getMinimumQuantity(),
                    isAllOrNone(),
                    isDoNotReduce(),
                    orderId,
                    quantity2,
                    costBasisSelection,
                    itemIssueId,
                    getQuantityText(),
                    partiallySettled);
            new EquityOrderChangeCallback(this, ServiceRequest.newRequestId(), tradeOrder);
        }
        else
        {
            TradeOrder tradeOrder = new TradeOrder(brokerageAccount.getName2(),
                    symbol,
                    (OrderSide) getOrderSide(),
                    (PriceType) getPriceType(),
                    parseQuantity(),
                    reinvestCheckBox.isChecked(),
                    (TimeInForce) getTimeInForce(),
                    getLimitPrice(),
                    getStopPrice(),
                    getMinimumQuantity(),
                    isAllOrNone(),
                    isDoNotReduce(),
                    orderId,
                    quantity2,
                    costBasisSelection,
                    itemIssueId,
                    getQuantityText(),
                    partiallySettled);
            new EquityOrderPlaceCallback(this, ServiceRequest.newRequestId(), tradeOrder);
         }
    }

    private static CostBasisMethod2 convertCostBasisCommon(com.fenratia.mobile.trade.order2.SymbolLots symbolLots)
    {
        // Null input gives null. A null lot array gives a method with name and identifier but no
        // lots. An empty array gives an empty lot list.
        CostBasisMethod2 result = null;

        if (symbolLots != null) {
            result = new CostBasisMethod2();

            result.setIdentifier(symbolLots.getIdentifier());
            result.setName(symbolLots.getName());

            com.fenratia.mobile.trade.order2.CostBasisLotCommon [] lots = symbolLots.getLots();

            if (lots != null) {
                CostBasisLotDetail [] lotDetails = new CostBasisLotDetail [lots.length];

                // Keeps the input order, so lotDetails[i] comes from lots[i].
                for (int index = 0; index < lots.length; index++) {
                    com.fenratia.mobile.trade.order2.CostBasisLotCommon lot = lots[index];

                    lotDetails[index] = new CostBasisLotDetail(
                    		lot.getCostBasis(),
                    		lot.getCostPerShare(),
                    		lot.getHoldingPeriod(),
                    		lot.getIneligibleInd(),
                    		lot.getOpenDate(),
                    		lot.getPurchaseDate(),
                    		lot.getPurchasePrice()
                    		);
                }
                
                result.setLots(lotDetails);
            }
        }

        return (result);
    }
    
    private DeliveryMethod resolveDeliveryMethod() {
        return null;
    }
  
    /**
     * Validates the current order activity screen.
     * @return Validated state
     */
    @Override
    protected boolean isAdditionalValid()
    {
        // Both checks always run, so both error flags are updated even when the first check fails.
        boolean isValid = isOrderTypeValid();

        if (!isValid)
        {
            orderTypeValid = false;
            isValid = false;
        }

        if (!isOptionalValid())
        {
            optionalValid = false;
            isValid = false;
        }

        return (isValid);
    }
    
    @Override
    protected void onValidationChanged()
    {
        super.onValidationChanged();
        // After the base handling, the order-type and symbol errors are cleared.
        setOrderTypeError(false);
        setSymbolError(false);
    }
   
    @Override
    protected boolean isValid()
    {
        // Stores and returns true only when both optionalValid and orderTypeValid are true. For
        // example, optionalValid false gives false whatever the order type says.
        return  additionalValid = optionalValid ? orderTypeValid : false;
    }

    @Override
    protected Intent createLookupIntent()
    {
        Intent intent = new Intent(getActivity(),SymbolLookupActivity.class);
        // Opens lookup in operation mode 2, seeded with the current symbol.
        intent.putExtra("INTENTKEY_OPERATIONMODE", 2);
        intent.putExtra(EXTRA_SYMBOL, symbol);
        return intent;
    }
    
    final void onReinvestChecked(boolean checked)
    {
        // A change made outside setReinvestState marks the box as touched. Either way the unset
        // flag is cleared and the explanatory text is refreshed.
        if (!reinvestUnset) {
            isReinvestTouched = true;
        }
        reinvestUnset = false;
        updateReinvestText(checked);
    }

    private void showReinvestProgress()
    {
        rootView.findViewById(R.id.trade_orderEntry_equity_reinvestDividends_progress).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.trade_orderEntry_equity_reinvestDividends_body).setVisibility(View.GONE);
    }

    private void hideReinvestProgress()
    {
        rootView.findViewById(R.id.trade_orderEntry_equity_reinvestDividends_progress).setVisibility(View.GONE);
        rootView.findViewById(R.id.trade_orderEntry_equity_reinvestDividends_body).setVisibility(View.VISIBLE);
    }

    private void fetchPosition()
    {
        // The position is requested only when both a symbol and an account are known. Otherwise
        // nothing happens.
        if (symbol != null && brokerageAccount != null)
        {
            AcctSymbolPositionRequest request = new AcctSymbolPositionRequest(brokerageAccount.getName2(), symbol,null);
            new PositionLoadCallback(this, ServiceRequest.newRequestId(),request);
        }
    }

    final void onPositionLoaded(AcctSymbolPositionResponse response)
    {
        BigDecimal qty = response.getQuantity();
        // Sets the position first, because setOptionalValues and the sell-all check depend on it.
        setCurrentPosition(qty);
        setOptionalValues(qty, response.getDivReinvestInd());
        // A null indicator hides cost basis for buys.
        reinvestFromIssue = response.getCanShowCbmInd() != null ? response.getCanShowCbmInd() :  false ;
        updateCostBasisWidget();
    }

    @Override
    protected void updateSubmitState()
    {
        super.updateSubmitState();
        int action = actionGroup.getCheckedRadioButtonId();
        // The sell-all button shows when selling a positive position or buying against a negative
        // one. For example, holding 50 and selling shows it, holding -20 and buying shows it, and
        // holding 0 hides it.
        boolean isSellingStock = (action == R.id.trade_orderEntry_equity_action_choice_sell && currentPositionQuantity != null && currentPositionQuantity.compareTo(BigDecimal.ZERO) == 1) ? true : false;
        boolean isBuyingStock = action == R.id.trade_orderEntry_equity_action_choice_buy && currentPositionQuantity != null  && currentPositionQuantity.compareTo(BigDecimal.ZERO) == -1? true : false;
        boolean canEnableSellAll = (isSellingStock | isBuyingStock);
        selectOrSellAllButton.setVisibility(canEnableSellAll == false? View.GONE : View.VISIBLE);
    }

    private void setOptionalValues(BigDecimal quantity, Boolean divReinvestInd)
    {
        // A null indicator means no reinvest. A null or zero quantity also forces false. For
        // example, quantity 100 with indicator true gives a default of true, and quantity 0 gives
        // false.
        if(divReinvestInd == null)
        {
            reinvestDefault = false;
        }
        else
        {
            reinvestDefault = divReinvestInd;
        }
        if(quantity == null || quantity.compareTo(BigDecimal.ZERO) == 0)
        {
            reinvestDefault = false;
        }
        // The box follows the new default only while it has not been touched.
        if(isReinvestTouched == false)
        {
            reinvestCheckBox.setChecked(reinvestDefault);
        }
        updateReinvestText(reinvestCheckBox.isChecked());
    }

    private void updateReinvestText(boolean checked)
    {
        TextView reinvestText = (TextView)rootView.findViewById(R.id.trade_orderEntry_action_buy_text_reinvestDividends);
        // A note appears only when the box differs from the default. For example, with the default
        // true and the box unchecked, the "no" text is shown.
        if(checked)
        {
            if (reinvestDefault == false)
            {
                reinvestText.setVisibility(View.VISIBLE);
                reinvestText.setText(R.string.trade_orderEntry_action_buy_reinvestDividends_text_yes);
            }
            else
            {
                reinvestText.setVisibility(View.GONE);
            }
        }
        else
        {
            if (reinvestDefault == true)
            {
                reinvestText.setVisibility(View.VISIBLE);
                reinvestText.setText(R.string.trade_orderEntry_action_buy_reinvestDividends_text_no);
            }
            else
            {
                reinvestText.setVisibility(View.GONE);
            }
        }
    }

    private boolean isCostBasisShown()
    {
        OrderSide action = (OrderSide)(getOrderSide());
        // Sell always shows cost basis, buy shows it only when the position allows it, and sell
        // short or no action never does.
        return (action == OrderSide.SELL || (action == OrderSide.BUY && reinvestFromIssue));
    }
    
    private void updateCostBasisWidget()
    {
        boolean autoShow = isCostBasisShown();
        costBasisWidget.setIsVisible(autoShow);
        OrderSide action = (OrderSide)(getOrderSide());
        // Sell uses the long position naming; every other action uses the short one.
        costBasisWidget.setEquityOrderPositionIndicator( action == OrderSide.SELL? NameFormat.Long : NameFormat.Short);
        costBasisWidget.setEquityOrderCBMethod(costBasisSelection);
        costBasisWidget.setLotsAreEdited(lotsEdited);
        costBasisWidget.setEquityOrderId(orderId);
        costBasisWidget.setEquityPartiallySettled(partiallySettled);

        // Runs last so the widget redraws after all the values above are set.
        costBasisWidget.updateViewState();
    }

    private static TradeOrderLots toOrderLots(CostBasisLotInput[] lots) {
        // Turns the response messages into order options from their annotations, then splits them
        // into a TradeOrderLots with partitionMessages.
        List<OrderOption> orderOption = OrderOption.listFromAnnotations(lots);
    	return partitionMessages(orderOption);
    }
    
    
    @Override
    protected boolean isActionValid()
    {
        int action = actionGroup.getCheckedRadioButtonId();

        // Valid only when one of the three equity action radios is checked. The action error is
        // set to match.
        boolean isValid = action == R.id.trade_orderEntry_equity_action_choice_buy
                || action == R.id.trade_orderEntry_equity_action_choice_sell
                || action == R.id.trade_orderEntry_equity_action_choice_sellShort ? true : false;


        setActionError(isValid ?  false : true);

        return (isValid);
    }

    final void showTimingDialog()
    {
        // Opens the fill-or-kill / immediate-or-cancel dialog. Its choice comes back through
        // onDialogChoice.
        EquityOrderTimingDialog.showDialog(this);
    }

    /**
     * Hands over the disclosure ids read in bindViews, so bindViews must have run first.
     */
    @Override
    protected void setupOrderDetails()
    {
        ((Disclosures) rootView.findViewById(R.id.disclosures)).setIdList(disclosureIds);
    }

    @Override
    protected void showAccountAlert()
    {
        // The disclosures are hidden while an account alert is shown and shown again when account
        // actions are enabled.
        Disclosures d = (Disclosures)rootView.findViewById(R.id.disclosures);
        d.setVisibility(View.GONE);
    }

    @Override
    protected void enableAccountActions()
    {
        Disclosures d = (Disclosures)rootView.findViewById(R.id.disclosures);
        d.setVisibility(View.VISIBLE);
    }

    public static class EquityOrderTimingDialog extends DialogFragment
    {
        /**
         * Fragment tag used to find and remove an earlier dialog before showing a new one.
         */
        private static final String DIALOG_TAG = "timingDlg";
        /**
         * Set by the constructor and again from the target fragment in onCreateDialog, so it is
         * also filled after re-creation.
         */
        EquityOrderEntryFragment parent;

        /**
         * Used by the framework when it re-creates the dialog; onCreateDialog takes the parent
         * from the target fragment.
         */
        public EquityOrderTimingDialog()
        {
        }

        /**
         * Registers the parent as the target fragment, which is how onCreateDialog finds it after
         * the no-argument constructor is used.
         */
        EquityOrderTimingDialog(EquityOrderEntryFragment parent)
        {
            this.parent = parent;
            setTargetFragment(parent, 0);
        }

        static void showDialog(EquityOrderEntryFragment parent)
        {
            ActivityView host = parent.getHostActivity();
            // Any earlier timing dialog is removed first, so at most one is shown.
            dismissExisting(host);

            // The dialog is shown only when the host's getActionBarHelper() result is a
            // FragmentActivity that is not finishing. Otherwise the call does nothing.
            if (host.getActionBarHelper() instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) host.getActionBarHelper();
                if (!activity.isFinishing()) {
                    EquityOrderTimingDialog dialog = new EquityOrderTimingDialog(parent);
                    dialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
                }
            }
        }

        static void dismissExisting(ActivityView host)
        {
            if (host.getActionBarHelper() instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) host.getActionBarHelper();
                if (!activity.isFinishing()) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Fragment existing = activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
                    if (existing != null) {
                        // commitAllowingStateLoss lets the removal run even after the activity has
                        // saved its state.
                        fragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss();
                    }
                }
            }
        }

        @Override
        public void onCancel(DialogInterface dialog)
        {
            // If a main timing radio is still checked (getCheckedRadioButtonId returns -1 when
            // none is), cancelling clears the other segment so the two choices do not both stay
            // selected.
            if (parent.timingGroup.getCheckedRadioButtonId() >= 0) {
                parent.otherTimingControl.clearCheck();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // Retaining the instance keeps it across configuration changes; the parent is the
            // target fragment, which the framework also restores after the app was stopped.
            setRetainInstance(true);
            parent = (EquityOrderEntryFragment) getTargetFragment();
            Map<String, String> fillOrKill = new HashMap<String, String>();
            fillOrKill.put("column", getString(R.string.trade_orderEntry_timing_fillOrKill_label));
            Map<String, String> immediateOrCancel = new HashMap<String, String>();
            immediateOrCancel.put("column",
                    getString(R.string.trade_orderEntry_timing_immediateOrCancel_label));
            List<Map<String, String>> data = new ArrayList<Map<String, String>>();
            // List position 0 is fill-or-kill and 1 is immediate-or-cancel, the same order as the
            // codes onDialogChoice switches on.
            data.add(fillOrKill);
            data.add(immediateOrCancel);

            // Each row binds the map's "column" entry to the dialog item view.
            SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                    data,
                    R.layout.widget_trade_dialog_timing,
                    new String[]
                            {"column"},
                    new int[]
                            {R.id.trade_orderEntry_timing_dialog_item});

            AlertDialog.Builder builder = new AlertDialog.Builder(parent.getActivity());
            // Clicks go to DialogChoiceListener, which is given this dialog.
            builder.setAdapter(adapter, new DialogChoiceListener(this));
            builder.setTitle(R.string.trade_orderEntry_dialog_timing_title);
            AlertDialog dialog = builder.create();
            ViewUtils.setTransparentBackground(dialog);
            return dialog;
        }
    }
}
