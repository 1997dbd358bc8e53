/*
 * Shows the cost basis method for one of three data sources, chosen by cbmLayoutStyle: an
 * order-status detail, an equity order's method, or the first leg of a multi-leg ticket. Each
 * source setter stores its data and calls updateViewState. That call fills the name label, may
 * show the widget, and decides whether the clickable section gets padding, clickability and a
 * caret. Selecting builds an intent from getters that switch on the same style, then hands it to
 * the ActivityResultLauncher with request code 100. The host must pass results back through
 * handleActivityResult, which forwards a changed choice to the selection listener and refreshes.
 * The style must therefore match the source setter in use.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.trade.CostBasisMethodSelectionActivity;
import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.action.NameFormat;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.trade.costbasis.model.CostBasisMapper;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethod;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethodLot;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.Ticket;
import com.fenratia.mobile.trade.order.dto.CostBasisMethod2;
import com.fenratia.mobile.trade.order2.OrderDetail;
import com.fenratia.mobile.trade.order2.OrderDetail2;
import com.fenratia.mobile.trade.order2.SymbolLots;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Displays the Cost basis method for orders
 */
public class CostBasisMethodWidget extends FrameLayout {

	private final String TAG = CostBasisMethodWidget.class.getName();

	/**
	 * Values of the cbmLayoutStyle attribute. Each one picks the sublayout to inflate and the data
	 * source that every getter reads.
	 */
	public final static int STYLE_ORDER_STATUS = 0;
	public final static int STYLE_EQUITY_ORDER = 1;
	public final static int STYLE_OPTIONS_ORDER = 2;

	/**
	 * Sent with the selection activity; handleActivityResult ignores results that carry any other
	 * code.
	 */
	private final int REQUEST_CODE = 100;
	private final int defaultMode = STYLE_ORDER_STATUS;

	private int cbmLayoutStyle;
	private ClickableSection clickableSection;

	private OrderDetail2 orderStatusDetails;
	private Ticket complexTradeOrder;
	/**
	 * Read only by the equity style, for the label, the selected id, the lots and the quantity
	 * reset rule.
	 */
	CostBasisMethod2 equityOrderCostBasisMethod;
	private OnCostBasisMethodSelectedListener selectionListener;
	private ActivityResultLauncher activityResultLauncher;
	private String accountId;
	/**
	 * Filled by the order-status and options updates, or directly through setDefaultMethod.
	 * resetSelection builds its fallback choice from these, and the id is also sent to the
	 * selection activity.
	 */
	private String defaultMethodId;
	private String defaultMethodName;
	/**
	 * Set only by the order-status path. When it is non-empty, onSelectClick shows a
	 * continue/cancel dialog before launching the selection screen.
	 */
	private String confirmationMessage;
	private CostBasisMethod[] allMethods;
	/**
	 * Decides clickability only in the equity style; the other styles write it but take
	 * clickability from their own source.
	 */
	private boolean canChangeForEquityOrder;
	private String symbolForEquityOrder;
	private NameFormat positionIndicatorForEquity;
	private BigDecimal equityOrderQuantity;
	private String equityOrderId;
	private boolean equityPartiallySettled;
	private boolean lotsAreEdited;

	/**
	 * Applied to the clickable section only while changing the method is allowed; otherwise all
	 * four sides get 0.
	 */
	private int clickablePaddingLeft;
	private int clickablePaddingTop;
	private int clickablePaddingRight;
	private int clickablePaddingBottom;

	/**
	 * Looked up again after each style inflation.
	 */
	TextView methodNameView;

	/**
	 * Creation from XML
	 * 
	 * @param context
	 * @param attrs
	 */
	public CostBasisMethodWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The style defaults to order status and each padding to 0 px when its attribute is
		// absent.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CostBasisMethodWidget, 0, 0);

		try {
			int style = a.getInteger(R.styleable.CostBasisMethodWidget_cbmLayoutStyle, defaultMode);
			// clickableSection is still null at this point, so setCbmLayoutStyle only records the
			// style; inflation waits for initViews.
			setCbmLayoutStyle(style);
			
			clickablePaddingLeft = a.getDimensionPixelSize(R.styleable.CostBasisMethodWidget_clickablePadingLeft, 0);
			clickablePaddingTop = a.getDimensionPixelSize(R.styleable.CostBasisMethodWidget_clickablePadingTop, 0);
			clickablePaddingRight = a.getDimensionPixelSize(R.styleable.CostBasisMethodWidget_clickablePadingRight, 0);
			clickablePaddingBottom = a.getDimensionPixelSize(R.styleable.CostBasisMethodWidget_clickablePadingBottom, 0);
		}

		finally {
			// Recycles the TypedArray even if reading throws.
			a.recycle();
		}

		initViews();
	}

	private void initViews() {
		// The shell must be inflated into this frame before the clickable section can be found in
		// it.
		inflate(this.getContext(), R.layout.widget_trade_costbasismethod, this);

		clickableSection = (ClickableSection) findViewById(R.id.widget_trade_costbasismethod_clickableSection);
		r.a(clickableSection, new CostBasisClickListener(this));

		// Starts hidden. Only the order-status and options updates make it visible again, and only
		// when their source allows the method to be shown.
		setIsVisible(false);
		inflateLayoutForStyle();
	}

	private LayoutInflater getLayoutInflator() {
		return(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private void inflateLayoutForStyle() {
		// Inflates the style's content into the clickable section, which adds a child only while
		// its caret image is its sole child. An unknown style inflates nothing.
		switch(cbmLayoutStyle) {

		case STYLE_ORDER_STATUS:
			getLayoutInflator().inflate(R.layout.widget_trade_costbasismethod_orderstatus, clickableSection);

			break;

		case STYLE_EQUITY_ORDER:
			getLayoutInflator().inflate(R.layout.widget_trade_costbasismethod_equityorder, clickableSection);
			break;

		case STYLE_OPTIONS_ORDER:
			getLayoutInflator().inflate(R.layout.widget_trade_costbasismethod_optionsorder, clickableSection);
			break;
		}

		// Binds the label once the content exists, then refreshes it from whatever data is already
		// set.
		methodNameView = (TextView)findViewById(R.id.widget_trade_costbasismethod_methodname);
		updateViewState();
	}

	/**
	 * Each style fills its label first, then works out one flag saying whether the method may be
	 * changed. That flag drives padding, clickability and the caret together; an unknown style
	 * leaves it false.
	 */
	public void updateViewState() {	
		boolean shouldEnableChangeCapability = false;

		switch(cbmLayoutStyle) {

		//Order Status
		case STYLE_ORDER_STATUS:

			updateOrderStatusState();
			// Order status takes the change permission straight from the details.
			shouldEnableChangeCapability = (orderStatusDetails != null && orderStatusDetails.isCanChangeCbm());
			break;

			// Equity Order
		case STYLE_EQUITY_ORDER:

			updateEquityState();
			// Equity needs both the flag set from outside and a known method.
			shouldEnableChangeCapability = (getCanChangeForEquityOrder() && equityOrderCostBasisMethod != null);
			break;

			// Options Order
		case STYLE_OPTIONS_ORDER:

			updateOptionsState();
			Leg leg = getAllInOneEquityLeg();
			// Options needs a first leg that allows changes and already has a current method.
			shouldEnableChangeCapability = (leg != null && leg.canChangeCostBasisMethod()) && leg.getCostBasisMethod() != null;
			break;
		}

		//Set Padding
		clickableSection.setPadding(shouldEnableChangeCapability ? clickablePaddingLeft : 0, shouldEnableChangeCapability ? clickablePaddingTop : 0, shouldEnableChangeCapability ? clickablePaddingRight : 0, shouldEnableChangeCapability ? clickablePaddingBottom : 0);

		//enable 
		setIsClickable(shouldEnableChangeCapability);
	}

	/**
	 * Does nothing, and leaves visibility as it is, when the details are missing or say the method
	 * must not be shown. Otherwise it shows the widget, records the default, copies the change
	 * permission and sets the label to the current method name or "--".
	 */
	private void updateOrderStatusState() {
		if(orderStatusDetails != null && orderStatusDetails.isCanShowCbm()) {
			setIsVisible(true);

			SymbolLots defaultCB = orderStatusDetails.getDefaultCbMethod();

			//set the default method details
			if(defaultCB != null) {
				// A missing default keeps whatever default was stored before.
				setDefaultMethod(defaultCB.getIdentifier(), defaultCB.getName());
			}

			setCanChangeForEquityOrder(orderStatusDetails.isCanChangeCbm());

			SymbolLots currentCostbasisMethod = orderStatusDetails.getCbMethod();
			//set current order status details
			if(currentCostbasisMethod != null) {
				methodNameView.setText(currentCostbasisMethod.getName());
			}
			else {
				methodNameView.setText("--");
			}

			// This may set null, in which case onSelectClick skips the confirmation.
			confirmationMessage = orderStatusDetails.getPreCbmWarningMessage();
		}		
	}

	/**
	 * Never changes visibility, so an equity widget stays hidden from initViews unless
	 * setIsVisible(true) is called.
	 */
	private void updateEquityState() {
		if(equityOrderCostBasisMethod != null) {

			methodNameView.setText(equityOrderCostBasisMethod.getName());
		}
		else {
			methodNameView.setText(getContext().getString(R.string.trade_orderEntry_costBasisMethod_unavailable));
		}
	}

	private void updateOptionsState() {

		Leg leg = getAllInOneEquityLeg();

		if(leg != null && leg.canShowCostBasisMethod()) {

			setIsVisible(true);

			//set the default method details
			setDefaultMethod(leg.getDefaultCostBasisMethod() == null ? null : leg.getDefaultCostBasisMethod().getIdentifier(), leg.getDefaultCostBasisMethod() == null ? null : leg.getDefaultCostBasisMethod().getShortName());
			setCanChangeForEquityOrder(leg.canChangeCostBasisMethod());

			//set current cost basis method details
			CostBasisMethod cb = leg.getCostBasisMethod();
			if(cb != null) {
				methodNameView.setText(cb.getShortName());
				// The reset warning is refreshed only when the leg has a current method.
				setQuantityChangedWarningVisible(leg.showCBMResetWarning());
			}
			else {
				methodNameView.setText(getContext().getString(R.string.trade_orderEntry_costBasisMethod_unavailable));
			}
		}
	}
	
	/**
	 * With caret mode off, ClickableSection makes the caret GONE instead of INVISIBLE, so it takes
	 * no space.
	 */
	private void setIsClickable(boolean shouldEnableChangeCapability) {
		
		clickableSection.setClickable(shouldEnableChangeCapability);
		clickableSection.setCaretModeEnabled(shouldEnableChangeCapability);
	}

	private void setQuantityChangedWarningVisible(boolean showResetMessage) {
		if(showResetMessage) {
			// The error background and inline text mark a reset selection. The text view may be
			// absent from the inflated layout, hence the null check.
			this.setBackgroundColor(getResources().getColor(R.color.common_background_error));
			View warningText = findViewById(R.id.trade_costBasisSelection_lotSelectionInlineWarningText);
			
			if (warningText != null)
				warningText.setVisibility(View.VISIBLE);
		}
		else {
			this.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			View warningText = findViewById(R.id.trade_costBasisSelection_lotSelectionInlineWarningText);
			
			if (warningText != null)
				warningText.setVisibility(View.GONE);
		}
	}

	/**
	 * Both branches of the dialog path cast the context to ActivityView, so any other host context
	 * throws ClassCastException. An empty or null message launches the selection screen at once.
	 */
	protected void onSelectClick(View view) {
		//show confirmation popup if needed
		if(confirmationMessage != null && confirmationMessage.length() > 0) {
			//present the alert to the user for cancel or confirm action
			((ActivityView)getContext()).showOptionsDialog(null, confirmationMessage, R.string.btn_continue,
					R.string.btn_cancel,
					new CostBasisDialogListener(this)).show(
							((ActivityView)getContext()).getActionBarHelper().getSupportFragmentManager(),
					null);
		}
		else {
			launchSelectionActivity();
		}
	}

	/**
	 * The default id, selected id and method list are added only when non-null. The other extras
	 * are always added, and some of them may be null. Without a launcher, nothing starts.
	 */
	final void launchSelectionActivity() {
		//start a new activity
		Intent intent = new Intent(getContext(), CostBasisMethodSelectionActivity.class);

		//default
		if(defaultMethodId != null) {
			intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_DEFAULT_METHOD_ID", defaultMethodId);
		}

		//selected id
		String currentSelectedMethodId = getCurrentCBMethodId();
		if(currentSelectedMethodId != null) {
			intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_SELECTED_METHOD_ID", currentSelectedMethodId);
		}

		//all methods
		if(allMethods != null) {
			// The array is copied into a fresh ArrayList for the extra.
			intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_METHOD_LIST", new ArrayList<CostBasisMethod>(Arrays.asList(allMethods)));
		}

		//account id
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_ACCOUNT_ID", accountId);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_ORDER_ID", getOrderId());
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_POSITION_INDICATOR", getPositionIndicator());
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_SYMBOL", getSymbol());
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_NUM_SHARES", getOrderQuantity());
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_PARTIALLY_SETTLED", getIsPartiallySettled());
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_CURRENT_LOTS", getCurrentLots());
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_CURRENT_LOTS_FROM_EDIT", getAreLotsEdited());

		//call parent activity to launch activity
		if(activityResultLauncher != null) {
			activityResultLauncher.startActivityForResult2(intent, REQUEST_CODE);
		}
	}

	private boolean getAreLotsEdited() {
		return lotsAreEdited;
	}

	/**
	 * Sends a choice built from the stored default, with null lots. updateViewState rereads the
	 * underlying source, so the label changes only if the listener has updated that source.
	 */
	public void resetSelection(boolean showResetMessage) {

		//create a selection for the default method
		ActionItem item = new ActionItem();
		item.setIdentifier(defaultMethodId);
		item.setShortName(defaultMethodName);

		//set the error visible
		setQuantityChangedWarningVisible(showResetMessage);

		//send this to the caller
		if(selectionListener != null) {
			selectionListener.onSelectionChanged(item, null);
		}

		//reset the label view
		updateViewState();
	}

	public int getCbmLayoutStyle() {
		return cbmLayoutStyle;
	}

	/**
	 * Re-inflation happens only once initViews has set clickableSection.
	 */
	public void setCbmLayoutStyle(int cbmLayoutStyle) {
		this.cbmLayoutStyle = cbmLayoutStyle;

		if(clickableSection != null) {
			inflateLayoutForStyle();
		}
	}

	public void setAllMethods(CostBasisMethod[] methods) {
		allMethods = methods;
	}

	/**
	 * Each source setter refreshes at once; setAllMethods and setDefaultMethod do not.
	 */
	public void setOrderStatusOrderDetails(OrderDetail2 details) {
		orderStatusDetails = details;
		updateViewState();
	}

	public void setComplexTradeOrder(Ticket order) {
		complexTradeOrder = order;
		updateViewState();
	}

	/**
	 * Returns the first leg, or null when the ticket is null, its legs array is null or the array
	 * is empty.
	 */
	private Leg getAllInOneEquityLeg() {
		return (complexTradeOrder != null) ? ((complexTradeOrder.getLegs() != null && complexTradeOrder.getLegs().length > 0) ? complexTradeOrder.getLegs()[0] : 
			null) : null;
	}

	public void setEquityOrderCBMethod(CostBasisMethod2 method) {
		equityOrderCostBasisMethod = method;
		updateViewState();
	}

	public void setDefaultMethod(String defaultMethodId, String defaultMethodName) {
		this.defaultMethodId = defaultMethodId;
		this.defaultMethodName = defaultMethodName;
	}

	/**
	 * Returns the identifier of the current method from the style's source, or null when that
	 * source or its method is missing.
	 */
	private String getCurrentCBMethodId() {
		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null && orderStatusDetails.getCbMethod() != null) {
				return orderStatusDetails.getCbMethod().getIdentifier();
			}
			break;
		case STYLE_EQUITY_ORDER:
			if(equityOrderCostBasisMethod != null) {
				return equityOrderCostBasisMethod.getIdentifier();
			}
			break;
		case STYLE_OPTIONS_ORDER:
			Leg leg = getAllInOneEquityLeg();
			if(leg != null && leg.getCostBasisMethod() != null) {

				return leg.getCostBasisMethod().getIdentifier();
			}
			break;
		}

		return null;
	}

	/**
	 * Order-status and equity lots are DTOs, converted through CostBasisMapper; the options leg
	 * already holds CostBasisMethodLot objects. The result is a new ArrayList, or null when there
	 * are no lots.
	 */
	private ArrayList<CostBasisMethodLot> getCurrentLots() {

		CostBasisMethodLot[] lots = null;

		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null && orderStatusDetails.getCbMethod() != null && orderStatusDetails.getCbMethod().getLots() != null) {
				lots = CostBasisMapper.toCostBasisMethodLotsFromDto(orderStatusDetails.getCbMethod().getLots());
			}
			break;
		case STYLE_EQUITY_ORDER:
			if(equityOrderCostBasisMethod != null && equityOrderCostBasisMethod.getLots() != null) {
				lots = CostBasisMapper.toCostBasisMethodLotsFromDto(equityOrderCostBasisMethod.getLots());
			}
			break;
		case STYLE_OPTIONS_ORDER:
			Leg leg = getAllInOneEquityLeg();
			if(leg != null) {
				lots = leg.getCostBasisMethod().getLots();
			}
			break;
		}

		return lots == null ? null : new ArrayList<CostBasisMethodLot>(Arrays.asList(lots));
	}

	/**
	 * True only when the style's source has a non-empty lots array.
	 */
	private boolean hasLots() {
		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null && orderStatusDetails.getCbMethod() != null && orderStatusDetails.getCbMethod().getLots() != null) {
				return (orderStatusDetails.getCbMethod().getLots().length > 0) ? true : false;
			}
			break;
		case STYLE_EQUITY_ORDER:
			if(equityOrderCostBasisMethod != null && equityOrderCostBasisMethod.getLots() != null) {
				return (equityOrderCostBasisMethod.getLots().length > 0) ? true : false;
			}
			break;
		case STYLE_OPTIONS_ORDER:
			Leg leg = getAllInOneEquityLeg();
			if(leg != null && leg.getCostBasisMethod() != null &&
					leg.getCostBasisMethod().getLots() != null) {
				return(leg.getCostBasisMethod().getLots().length > 0) ? true : false;
			}
			break;
		}

		return false;
	}

	public void setCanChangeForEquityOrder(boolean canChange) {
		canChangeForEquityOrder = canChange;
	}

	public boolean getCanChangeForEquityOrder() {
		return canChangeForEquityOrder;
	}

	/**
	 * The first symbol set (old value null) never resets. A later different value, including null,
	 * resets to the default without the warning. For example, null then "AAA" keeps the selection,
	 * while "AAA" then "BBB" resets it.
	 */
	public void setSymbolForEquityOrder(String symbol) {

		String oldSymbol = this.symbolForEquityOrder;
		symbolForEquityOrder = symbol;
		
		//if the symbol has changed, reset the selected method to the default one
		if(oldSymbol != null && !StringUtils.equals(symbol, oldSymbol)) {
			resetSelection(false);
		}
	}

	/**
	 * Resets with the warning only when the equity method has lots and the quantity really
	 * changed. compareTo ignores scale, so 10 to 10.00 is no change. Null to 5 counts as a change;
	 * null to null does not.
	 */
	public void setEquityOrderQuantity(BigDecimal quantity) {
		
		BigDecimal oldQuantity = equityOrderQuantity;
		equityOrderQuantity = quantity;

		//reset if the equity order has lots and the quantity has changed
		if((equityOrderCostBasisMethod != null && equityOrderCostBasisMethod.getLots() != null
				&& equityOrderCostBasisMethod.getLots().length > 0)
				&& ((quantity != null || oldQuantity != null) 
						&& (quantity == null || oldQuantity == null || 
						oldQuantity.compareTo(quantity) != 0))) {
			resetSelection(true);
		}
	}

	public void setEquityOrderPositionIndicator(NameFormat position) {
		positionIndicatorForEquity = position;
	}

	public void setEquityOrderId(String orderId) {
		equityOrderId = orderId;
	}

	public void setEquityPartiallySettled(boolean settled) {
		equityPartiallySettled = settled;
	}

	/**
	 * The options style returns the leg's raw symbol, or null when there is no leg.
	 */
	private String getSymbol() {

		String symbol = null;

		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:

			if(orderStatusDetails != null) {
				symbol = orderStatusDetails.getSymbol();
			}
			break;
		case STYLE_EQUITY_ORDER:
			symbol = symbolForEquityOrder;
			break;
		case STYLE_OPTIONS_ORDER:

			Leg leg = getAllInOneEquityLeg();
			if(leg != null) {
				return leg.getRawSymbol();
			}

			break;
		}

		return symbol;
	}

	/**
	 * Starts at zero, so order status without details, and options without quantity text, both
	 * send 0. Equity sends the stored value, which may be null. Non-numeric leg text makes the
	 * BigDecimal constructor throw NumberFormatException.
	 */
	private BigDecimal getOrderQuantity() {
		BigDecimal shares = BigDecimal.ZERO;
		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null) {
				shares = OrderDetail.parseAmount(orderStatusDetails.getQuantity());
			}
			break;
		case STYLE_EQUITY_ORDER:
			shares = equityOrderQuantity;
			break;
		case STYLE_OPTIONS_ORDER:
			Leg leg = getAllInOneEquityLeg();
			if(leg != null && leg.getQuantity() != null && leg.getQuantity().length() > 0) {
				shares = new BigDecimal(leg.getQuantity());
			}

			break;
		}

		return shares;
	}

	private String getOrderId() {

		String orderId = null;

		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null) {
				// Without details the id stays null; with details the number is converted to a
				// String.
				orderId = String.valueOf(orderStatusDetails.getOrderId());
			}
			break;
		case STYLE_EQUITY_ORDER:
			orderId = equityOrderId;
			break;
		case STYLE_OPTIONS_ORDER:
			if(complexTradeOrder != null && complexTradeOrder.getOrderId() != null) {
				orderId = complexTradeOrder.getOrderId();
			}
			break;
		}

		return orderId;
	}

	/**
	 * Null Boolean flags from the details or the leg count as false through BooleanUtils.isTrue.
	 */
	private boolean getIsPartiallySettled() {
		boolean isPartiallySettled = false;
		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null) {
				isPartiallySettled = BooleanUtils.isTrue(orderStatusDetails.isPartiallySettled());
			}
			break;
		case STYLE_EQUITY_ORDER:
			isPartiallySettled = equityPartiallySettled;
			break;
		case STYLE_OPTIONS_ORDER:
			//get the partially settled flag from the leg
			Leg leg = getAllInOneEquityLeg();
			if(leg != null) {
				isPartiallySettled = BooleanUtils.isTrue(leg.partiallySettledInd());
			}

			break;
		}

		return isPartiallySettled;
	}
	
	/**
	 * Order status maps 0 and 1 onto the first two NameFormat constants by ordinal, so 1 gives
	 * values()[1], and any other number gives Undefined. Without details, or without a leg in
	 * options, Long is kept. Equity returns the stored value, which may be null.
	 */
	private NameFormat getPositionIndicator() {
		
		NameFormat result = NameFormat.Long;
		
		switch(cbmLayoutStyle) {
		case STYLE_ORDER_STATUS:
			if(orderStatusDetails != null) {
				
				int position = orderStatusDetails.getPositionInd();
				
				if(position >=0 && position <= 1)
					result = NameFormat.values()[position];
				else
					result = NameFormat.Undefined;
			}
			break;
		case STYLE_EQUITY_ORDER:
			result = positionIndicatorForEquity;
			break;
		case STYLE_OPTIONS_ORDER:
			Leg leg = getAllInOneEquityLeg();
			if(leg != null) {

				result = leg.positionIndicator();
			}
			break;
		}
		
		return result;
	}
	///////////////////////////////////////////////////////////////////////////
	// Public behavior
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the account ID for the widget
	 * 
	 * @param accountId
	 */
	public void setAccountID(String accountId) {
		this.accountId = accountId;
		// Switching accounts also clears any reset warning.
		setQuantityChangedWarningVisible(false);
	}

	/**
	 * Sets the visibility to visible or gone
	 * 
	 * @param show
	 */
	public void setIsVisible(boolean show) {
		// Uses GONE, so a hidden widget takes no layout space.
		setVisibility(show ? View.VISIBLE : View.GONE);
	}

	///////////////////////////////////////////////////////////////////////////
	// Listener classes
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the listener triggered when the clickable area is clicked
	 * 
	 * 
	 */
	public void setOnSelectCBMethodListener(OnClickListener listener) {
		r.a(clickableSection, listener);
	}

	public void setOnCostBasisMethodSelectedListener(OnCostBasisMethodSelectedListener listener) {
		selectionListener = listener;
	}

	public void setOnLaunchActivityForResultListener(ActivityResultLauncher launcher) {
		activityResultLauncher = launcher;
	}

	/**
	 * Interface to launch the cost basis method selection activity for a result
	 */
	public interface ActivityResultLauncher {
		/**
		 * Implemented by the host; launchSelectionActivity passes REQUEST_CODE as the second
		 * argument.
		 */
		public void startActivityForResult2(Intent intent, int requestFlags);
	}

	///////////////////////////////////////////////////////////////////////////
	// onActivityResult
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The Activity which adds us to a view must call this method during its onActivityResult method
	 * if it wants the cost basis method selection to be handled
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * 
	 * @return true if the activity result event was handled by this sub view
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

		// Counts as handled whenever the code and RESULT_OK match, even if nothing changes, and
		// the warning is cleared in that case. data must then be non-null. For example, the same
		// id with null lots is ignored, while the same id with returned lots is forwarded.
		boolean handled = false;

		if(requestCode == REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK) {
			handled = true;

			ActionItemInfo info = (ActionItemInfo) data.getSerializableExtra("com.fenratia.mobile.activity.trade.RESULT_EXTRA_SELECTED_CBMETHOD");
			ArrayList<CostBasisLot> resultLots = (ArrayList<CostBasisLot>) data.getSerializableExtra("com.fenratia.mobile.activity.trade.RESULT_LOT_LIST");

			setQuantityChangedWarningVisible(false);

			// Calls equals on the returned identifier, so an info with a null identifier throws
			// here.
			if(info != null && (!info.getIdentifier().equals(getCurrentCBMethodId()) || resultLots != null)) {

				if(selectionListener != null) {
					selectionListener.onSelectionChanged(info, resultLots);
				}

				//Refresh the display
				updateViewState();
			}
		}

		return handled;
	}

	///////////////////////////////////////////////////////////////////////////
	// Public classes
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Interface for triggering actions when the user has selected a new cost basis method
	 */
	public interface OnCostBasisMethodSelectedListener {
		/**
		 * resetSelection uses the ActionItem overload and handleActivityResult uses the
		 * ActionItemInfo overload.
		 */
		public void onSelectionChanged(ActionItem choice, ArrayList<CostBasisLot> lots);
		public void onSelectionChanged(ActionItemInfo choice, ArrayList<CostBasisLot> lots);

	}

	/**
	 * Sent to the selection activity as the lots-from-edit extra.
	 */
	public void setLotsAreEdited(boolean areEdited) {
		lotsAreEdited = areEdited;
	}
}
