/*
 * Holds the state of an order entry ticket: choice lists for accounts, order types, price types
 * and selectables, each entry flagged as selected, plus legs, underlying, symbols, fees and
 * display text. The getSelected methods return the first flagged entry of their list and the
 * select methods rewrite every flag, so one entry stays chosen as long as identifiers are
 * distinct. The optional-instruction setters create an OrderQuantityOptions on first write.
 * toTradeOrder reads these selections to build a TradeOrder, copying legs, order type and
 * underlying but handing over the optional instructions by reference.
 */
package com.fenratia.mobile.trade.model;

import com.fenratia.mobile.trade.action.ActionItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class OrderTicket implements Serializable
{
	private static final long serialVersionUID = 1918705305076661024L;

	private Underlying underlying;
	private Strategy2[] accounts;
	private String strategyName;
	private OrderLeg[] legs;
	private OrderType2[] orderTypes;
	private OrderTiming[] priceTypes;
	private OptionRootList optionRoots;
	private OrderQuantityOptions optionalInstructions;
	private TradeOrder order;
	private ArrayList<String> warnings;
	private Map<String, String> attributes;
	private ComponentUpdate componentUpdate;
	private String displayName;
	private String displayDescription;
	private InfrastructureMessage[] symbols;
	private InfrastructureMessage[] secondarySymbols;
	private String[] rootNames;
	private String[] symbolNames;
	private int count;
	private ActionItem[] messages;
	private String note;
	private boolean disclaimerAccepted;
	private boolean refreshRequired;
	private Calendar orderDate;
	private ServiceError[] fees;
	private LabeledAmount[] labeledAmounts;
	/**
	 * Starts true, unlike every other boolean field here, which start false.
	 */
	private boolean enabled = true;
	private boolean multiLeg;
	private boolean readOnly;
	private AccountInfo[] selectables;
	private boolean pendingUpdate;

	public AccountInfo[] getSelectables()
	{
		return selectables;
	}

	public void setSelectables(final AccountInfo[] selectables)
	{
		this.selectables = selectables;
	}

	/**
	 * Returns the first selected entry or null. The loop has no null check, so a null selectables
	 * array throws NullPointerException; hasSelectables guards against that.
	 */
	public AccountInfo getSelectedSelectable()
	{
		AccountInfo selAcc = null;

		for (final AccountInfo acc : selectables)
		{
			if (acc.isSelected())
			{
				selAcc = acc;

				break;
			}
		}

		return selAcc;
	}

	/**
	 * Sets every flag, selecting entries whose account ID equals the argument ignoring case and
	 * clearing the rest. StringUtils.equalsIgnoreCase treats two nulls as equal, so a null
	 * argument selects entries with a null account ID. Needs a non-null selectables array.
	 */
	public void selectByName(final String symbol)
	{
		for (final AccountInfo sel : selectables)
		{
			sel.setSelected(StringUtils.equalsIgnoreCase(symbol, sel.getAccountId()));
		}
	}

	public Underlying getUnderlying()
	{
		return underlying;
	}

	public void setUnderlying(final Underlying underlying)
	{
		this.underlying = underlying;
	}

	public String getStrategyName()
	{
		return strategyName;
	}

	public void setStrategyName(final String strategyName)
	{
		this.strategyName = strategyName;
	}

	public Strategy2[] getAccounts()
	{
		return accounts;
	}

	public void setAccounts(final Strategy2[] accounts)
	{
		this.accounts = accounts;
	}

	public ArrayList<String> getWarnings()
	{
		return warnings;
	}

	public void setWarnings(final ArrayList<String> warnings)
	{
		this.warnings = warnings;
	}

	/**
	 * First selected account, or null when the array is null or nothing is selected.
	 */
	public Strategy2 getSelectedAccount()
	{
		if (accounts != null)
		{
			for (final Strategy2 acc : accounts)
			{
				if (acc.isSelected())
				{
					return acc;
				}
			}
		}

		return null;
	}

	/**
	 * Rewrites every account's flag; each account needs a non-null identifier, and a null
	 * accountId clears all flags because equalsIgnoreCase(null) is false.
	 */
	public void selectAccount(final String accountId)
	{
		if (accounts != null)
		{
			for (final Strategy2 acc : accounts)
			{
				acc.setSelected(acc.getIdentifier().equalsIgnoreCase(accountId));
			}
		}
	}

	public OptionRootList getOptionRoots()
	{
		return optionRoots;
	}

	public void setOptionRoots(final OptionRootList optionRoots)
	{
		this.optionRoots = optionRoots;
	}

	public OrderLeg[] getLegs()
	{
		return legs;
	}

	public void setLegs(final OrderLeg[] legs)
	{
		this.legs = legs;
	}

	public OrderType2[] getOrderTypes()
	{
		return orderTypes;
	}

	public void setOrderTypes(final OrderType2[] orderTypes)
	{
		this.orderTypes = orderTypes;
	}

	public OrderTiming[] getPriceTypes()
	{
		return priceTypes;
	}

	public void setPriceTypes(final OrderTiming[] priceTypes)
	{
		this.priceTypes = priceTypes;
	}

	/**
	 * Same first-selected scan as getSelectedAccount, over order types.
	 */
	public OrderType2 getSelectedOrderType()
	{
		if (orderTypes != null)
		{
			for (final OrderType2 orderType : orderTypes)
			{
				if (orderType.isSelected())
				{
					return orderType;
				}
			}
		}

		return null;
	}

	/**
	 * Same scan over price types; isPriceEditable, isPriceRequired and toTradeOrder all rely on
	 * it.
	 */
	public OrderTiming getSelectedPriceType()
	{
		if (priceTypes != null)
		{
			for (final OrderTiming priceType : priceTypes)
			{
				if (priceType.isSelected())
				{
					return priceType;
				}
			}
		}

		return null;
	}

	/**
	 * Follows the selected price type's isCanShowOptionalInstructions flag; with no price type
	 * selected the price counts as editable.
	 */
	public boolean isPriceEditable()
	{
		final OrderTiming selectedPriceType = getSelectedPriceType();

		return selectedPriceType != null ? selectedPriceType.isCanShowOptionalInstructions() : true;
	}

	/**
	 * Follows the selected price type's isOptionalInstructionsEnabled flag; with no price type
	 * selected no price is required.
	 */
	public boolean isPriceRequired()
	{
		final OrderTiming selectedPriceType = getSelectedPriceType();

		return selectedPriceType != null ? selectedPriceType.isOptionalInstructionsEnabled() : false;
	}

	public OrderQuantityOptions getOptionalInstructions()
	{
		return optionalInstructions;
	}

	public void setOptionalInstructions(final OrderQuantityOptions optionalInstructions)
	{
		this.optionalInstructions = optionalInstructions;
	}

	/**
	 * Null when no optional instructions exist; reading never creates them.
	 */
	public String getOptionalInstructionValue()
	{
		return optionalInstructions == null ? null : optionalInstructions.getMinimumQuantity();
	}

	/**
	 * Creates the options object on first write so the setters work before any were supplied;
	 * toTradeOrder later passes this same object to the order.
	 */
	public void setOptionalInstructionValue(final String value)
	{
		if (optionalInstructions == null)
		{
			optionalInstructions = new OrderQuantityOptions();
		}

		optionalInstructions.setMinimumQuantity(value);
	}

	/**
	 * Reads as false until optional instructions exist.
	 */
	public boolean isAllOrNone()
	{
		return optionalInstructions == null ? false : optionalInstructions.isAllOrNone();
	}

	public void setAllOrNone(final boolean allOrNone)
	{
		if (optionalInstructions == null)
		{
			optionalInstructions = new OrderQuantityOptions();
		}

		optionalInstructions.setAllOrNone(allOrNone);
	}

	/**
	 * Reads as false until optional instructions exist.
	 */
	public boolean isMinimumQuantity()
	{
		return optionalInstructions == null ? false : optionalInstructions.isMinimumQuantityOrder();
	}

	public void setMinimumQuantity(final boolean minimumQuantity)
	{
		if (optionalInstructions == null)
		{
			optionalInstructions = new OrderQuantityOptions();
		}

		optionalInstructions.setMinimumQuantityOrder(minimumQuantity);
	}

	public TradeOrder getOrder()
	{
		return order;
	}

	public void setOrder(final TradeOrder order)
	{
		this.order = order;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(final String displayName)
	{
		this.displayName = displayName;
	}

	public String getDisplayDescription()
	{
		return displayDescription;
	}

	public void setDisplayDescription(final String displayDescription)
	{
		this.displayDescription = displayDescription;
	}

	public ComponentUpdate getComponentUpdate()
	{
		return componentUpdate;
	}

	public void setComponentUpdate(final ComponentUpdate componentUpdate)
	{
		this.componentUpdate = componentUpdate;
	}

	public InfrastructureMessage[] getSymbols()
	{
		return symbols;
	}

	public void setSymbols(final InfrastructureMessage[] symbols)
	{
		this.symbols = symbols;
	}

	/**
	 * Returns the first symbol; symbols must be non-null and non-empty, or this throws
	 * NullPointerException or ArrayIndexOutOfBoundsException.
	 */
	public InfrastructureMessage getPrimarySymbol()
	{
		return symbols[0];
	}

	public void setSecondarySymbols(final InfrastructureMessage[] secondarySymbols)
	{
		this.secondarySymbols = secondarySymbols;
	}

	public InfrastructureMessage[] getSecondarySymbols()
	{
		return this.secondarySymbols;
	}

	/**
	 * True only for a non-empty array, whereas hasFees also counts an empty array as present.
	 */
	public boolean hasSecondarySymbols()
	{
		return this.secondarySymbols != null && this.secondarySymbols.length > 0;
	}

	public boolean isRefreshRequired()
	{
		return refreshRequired;
	}

	public void setRefreshRequired(final boolean refreshRequired)
	{
		this.refreshRequired = refreshRequired;
	}

	public LabeledAmount[] getLabeledAmounts()
	{
		return labeledAmounts;
	}

	public void setLabeledAmounts(final LabeledAmount[] labeledAmounts)
	{
		this.labeledAmounts = labeledAmounts;
	}

	public ServiceError[] getFees()
	{
		return fees;
	}

	public void setFees(final ServiceError[] fees)
	{
		this.fees = fees;
	}

	/**
	 * Checks only for null, so an empty fees array returns true.
	 */
	public boolean hasFees()
	{
		return this.fees != null;
	}

	public Calendar getOrderDate()
	{
		return orderDate;
	}

	public void setOrderDate(final Calendar orderDate)
	{
		this.orderDate = orderDate;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(final boolean enabled)
	{
		this.enabled = enabled;
	}

	public String[] getRootNames()
	{
		return rootNames;
	}

	public void setRootNames(final String[] rootNames)
	{
		this.rootNames = rootNames;
	}

	public String[] getSymbolNames()
	{
		return symbolNames;
	}

	public void setSymbolNames(final String[] symbolNames)
	{
		this.symbolNames = symbolNames;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(final int count)
	{
		this.count = count;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(final String note)
	{
		this.note = note;
	}

	public boolean isDisclaimerAccepted()
	{
		return disclaimerAccepted;
	}

	public void setDisclaimerAccepted(final boolean disclaimerAccepted)
	{
		this.disclaimerAccepted = disclaimerAccepted;
	}

	/**
	 * True as soon as one leg's root is both named in optionRoots and adjusted, as
	 * OptionRootList.isActiveRoot decides; false when legs, the root list or its roots array is
	 * null. Each leg must be non-null.
	 */
	public boolean hasActiveOptionRoot()
	{
		boolean containsActive = false;

		if (legs != null && optionRoots != null && optionRoots.getRoots() != null)
		{
			for (int i = 0; i < legs.length; i++)
			{
				if (optionRoots.isActiveRoot(legs[i].getRoot()))
				{
					containsActive = true;

					break;
				}
			}
		}

		return containsActive;
	}

	public boolean isMultiLeg()
	{
		return multiLeg;
	}

	public void setMultiLeg(final boolean multiLeg)
	{
		this.multiLeg = multiLeg;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public void setReadOnly(final boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	public Map<String, String> getAttributes()
	{
		return attributes;
	}

	public void setAttributes(final Map<String, String> attributes)
	{
		this.attributes = attributes;
	}

	public ActionItem[] getMessages()
	{
		return messages;
	}

	public void setMessages(final ActionItem[] messages)
	{
		this.messages = messages;
	}

	/**
	 * Returns null for a null ticket. Legs are copied one by one with OrderLeg.copy, the selected
	 * price type contributes only its identifier, the selected order type and the underlying are
	 * copied, and the selected account contributes its identifier as the strategy. Any part with
	 * no selection or no value stays unset on the order.
	 */
	public static TradeOrder toTradeOrder(final OrderTicket orderTicket)
	{
		TradeOrder order = null;

		if (orderTicket != null)
		{
			order = new TradeOrder();

			// A null legs array leaves the order's legs null rather than empty.
			if (orderTicket.legs != null)
			{
				final OrderLeg[] legs = new OrderLeg[orderTicket.legs.length];

				for (int i = 0; i < orderTicket.legs.length; i++)
				{
					legs[i] = OrderLeg.copy(orderTicket.legs[i]);
				}

				order.setLegs(legs);
			}

			if (orderTicket.getSelectedPriceType() != null)
			{
				order.setOrderTiming(orderTicket.getSelectedPriceType().getIdentifier());
			}

			if (orderTicket.getSelectedOrderType() != null)
			{
				order.setOrderType(OrderType2.copyOf(orderTicket.getSelectedOrderType()));
			}

			if (orderTicket.getUnderlying() != null)
			{
				// Underlying.copy keeps only the symbol, so quote and position do not reach the
				// order.
				order.setUnderlying(Underlying.copy(orderTicket.getUnderlying()));
			}

			if (orderTicket.getSelectedAccount() != null)
			{
				order.setSelectedStrategy(orderTicket.getSelectedAccount().getIdentifier());
			}

			if (orderTicket.getOptionalInstructions() != null)
			{
				// Passed by reference: later setAllOrNone, setMinimumQuantity or
				// setOptionalInstructionValue calls on the ticket also change this order.
				order.setOptionalOrderInstructions(orderTicket.getOptionalInstructions());
			}
		}

		return order;
	}

	/**
	 * Null-safe guard for getSelectedSelectable and selectByName, which both need a non-null
	 * selectables array.
	 */
	public static boolean hasSelectables(final OrderTicket ticket)
	{
		return ticket != null && ticket.selectables != null;
	}
}
