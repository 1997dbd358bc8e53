/*
 * Models one order as Gson reads it from short JSON keys, and derives the rows and labels a
 * display needs. When there are legs, most display methods read from the first leg; otherwise they
 * read the order's own fields. getLegCount caps the number of legs that are used. getQuantityRows
 * and getDisplaySymbols each build a header row at index 0, followed by one row per leg.
 * parseAmount and stripCurrencyFormat turn the formatted quantity strings into numbers or plain
 * digits.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.model.NamedFlag;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class OrderDetail implements Serializable
{

	public static final String STATUS_EXPIRED = "Expired";
	public static final String STATUS_CANCEL_PENDING = "Cancel Pending";
	public static final String STATUS_CANCELED = "Canceled";
	/**
	 * getLegCount never reports more than this. Legs past the sixteenth are ignored by every
	 * display method.
	 */
	public static final int MAX_LEGS = 16;

	@SerializedName("uSym")
	private String underlyingSymbol;
	@SerializedName("quoteEligInd")
	private int quoteEligInd;
	/**
	 * Secondary detail whose status becomes the third row in getQuantityRows when the order has no
	 * legs.
	 */
	@SerializedName("mutExDet")
	private OrderLeg mutExDet;
	/**
	 * Per-leg entries. This is null when the JSON has no Legs key, which getLegCount treats as
	 * zero legs.
	 */
	@SerializedName("Legs")
	private OrderSummary[] legs;
	@SerializedName("desc")
	private String description;
	@SerializedName("secType")
	private int secType;
	@SerializedName("oId")
	private long orderId;
	@SerializedName("oTs")
	private String orderTime;
	@SerializedName("oTypes")
	private String[] orderTypes;
	@SerializedName("ooType")
	private int ooType;
	@SerializedName("stat")
	private int status;
	@SerializedName("act")
	private int action;
	/**
	 * Formatted quantity text. oQtyRaw carries the same field as a decimal, while getOQtyAsDecimal
	 * parses this string instead.
	 */
	@SerializedName("oQty")
	private String oQty;
	@SerializedName("oQtyRaw")
	private BigDecimal oQtyRaw;

	@SerializedName("oFaceVal")
	private String faceVal;
	/**
	 * Only the value 1 counts as true, both here and for the other int indicators.
	 */
	@SerializedName("showFaceValInd")
	private int showFaceValInd;
	@SerializedName("origOTiming")
	private int origOTiming;
	@SerializedName("timShort")
	private String timShort;
	@SerializedName("timLong")
	private String timLong;
	@SerializedName("qtyUnit")
	private String qtyUnit;
	@SerializedName("qStat")
	private String qStat;
	@SerializedName("canShowMainQtyStatusInd")
	private int canShowMainQtyStatusInd;
	@SerializedName("remQty")
	private String remQty;
	@SerializedName("preMktInd")
	private int preMktInd;
	@SerializedName("aftHrsInd")
	private int aftHrsInd;
	@SerializedName("mLegStrat")
	private String mLegStrat;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public int getSecType()
	{
		return secType;
	}

	/**
	 * Long.valueOf throws NumberFormatException on null, empty, non-numeric or out-of-range text,
	 * and each of these yields 0. For example, "42" gives 42 and "4x" gives 0.
	 */
	public static long parseLongOrZero(String input)
	{
		long result = 0;

		try
		{
			result = Long.valueOf(input);
		}
		catch (NumberFormatException e)
		{

		}
		return result;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public String getOrderTime()
	{
		return orderTime;
	}

	public String[] getOrderTypes()
	{
		return orderTypes;
	}

	public int getOoType()
	{
		return ooType;
	}

	public OrderLeg getMutExDet()
	{
		return mutExDet;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getAction()
	{
		return action;
	}

	public void setAction(int action)
	{
		this.action = action;
	}

	public String getOQty()
	{
		return oQty;
	}

	public BigDecimal getOQtyAsDecimal()
	{
		// parseAmount returns zero rather than failing when oQty is null or holds no number.
		return OrderDetail.parseAmount(oQty);
	}

	public BigDecimal getOQtyRaw()
	{
		return oQtyRaw;
	}

	public String getFaceVal()
	{
		return this.faceVal;
	}

	public boolean isFaceValueShown()
	{
		// The face value is treated as hidden if it is null, even when the indicator is 1.
		return (this.showFaceValInd == 1) && getFaceVal() != null;
	}

	public int getOrigOTiming()
	{
		return origOTiming;
	}

	public String getTimShort()
	{
		return timShort;
	}

	public String getTimLong()
	{
		return timLong;
	}

	public String getQtyUnit()
	{
		return qtyUnit;
	}

	public String getQStat()
	{
		return qStat;
	}

	public boolean isMainQtyStatusShown()
	{
		return canShowMainQtyStatusInd == 1;
	}

	public String getRemQty()
	{
		return remQty;
	}

	public BigDecimal getRemQtyAsDecimal()
	{
		return OrderDetail.parseAmount(remQty);
	}

	public String getRemQtyFormatted()
	{
		// Unlike getRemQtyAsDecimal, this requires remQty to be non-null, because replace is
		// called on it directly.
		return OrderDetail.stripCurrencyFormat(remQty);
	}

	public boolean isPreMarket()
	{
		return preMktInd == 1;
	}

	public boolean isAfterHours()
	{
		return aftHrsInd == 1;
	}

	public String getUnderlyingSymbol()
	{
		return underlyingSymbol;
	}

	public String getMLegStrat()
	{
		return mLegStrat;
	}

	public boolean isQuoteEligible()
	{
		return quoteEligInd == 1;
	}

	public OrderSummary[] getLegs()
	{
		return legs;
	}

	public boolean isNonEquity()
	{
		// Any secType other than 1 counts as non-equity.
		return getSecType() != 1;
	}

	public int getLegCount()
	{
		// Example: 20 legs give 16, an empty array gives 0, and null gives 0.
		return legs != null ? Math.min(legs.length, MAX_LEGS) : 0;
	}

	public boolean hasLegs()
	{
		return getLegCount() > 0;
	}

	public boolean hasMultipleLegs()
	{
		return getLegCount() > 1;
	}

	public boolean hasMutExDet()
	{
		return mutExDet != null;
	}

	public boolean isEquityOption()
	{
		// Requires exactly two legs and a strategy text equal to "Equity/Option", ignoring case.
		// That guarantees legs[0] and legs[1] exist for callers.
		return ((getMLegStrat() != null) && (getLegCount() == 2) && (getMLegStrat().equalsIgnoreCase("Equity/Option")));
	}

	/**
	 * Maps a type code from the API to its display code; unknown codes map to -1.
	 */
	public static int mapOrderType(int orderType)
	{
		int mapped;

		// Codes 1 and 2 swap, while 0 and 3 map to themselves. For example, 1 gives 2, 2 gives 1,
		// and 7 gives -1.
		switch (orderType)
		{
			case 0:
				mapped = 0;
				break;

			case 1:
				mapped = 2;
				break;

			case 2:
				mapped = 1;
				break;

			case 3:
				mapped = 3;
				break;

			default:
				// Other types are ignored.
				mapped = -1;
				break;
		}
		return mapped;
	}

	public int getMappedSecType()
	{
		// Callers compare the result against 1 and 2, so a raw secType of 2 follows the
		// mapped-type-1 branches.
		return OrderDetail.mapOrderType(getSecType());
	}

	public NamedFlag[] getDisplaySymbols()
	{
		// Equity/option orders head the list with the first leg's symbol. Indexing legs is safe
		// here because isEquityOption implies two legs.
		String underlying = isEquityOption() ? this.legs[0].getSymbol() : getUnderlyingSymbol();
		// One header row plus one row per counted leg. For example, three legs give four rows, and
		// no legs give one.
		NamedFlag[] rows = new NamedFlag[getLegCount() + 1];
		rows[0] = new NamedFlag(underlying, true);

		for (int i = 0; i < getLegCount(); i++)
		{
			rows[i + 1] = new NamedFlag(this.legs[i].getSymbol(), true);

			// Special handling for equity/option types includes disabling the first leg.
			if (isEquityOption() && (i == 0))
			{
				// In an equity/option order the first leg row, which repeats the header symbol, is
				// shown disabled.
				rows[i + 1].enabled = false;
				continue;
			}
		}
		return rows;
	}

	/**
	 * Returns the quantity status rows, each with a name and an enabled flag.
	 */
	public NamedFlag[] getQuantityRows()
	{
		NamedFlag[] rows = null;

		// Multileg order: one status row per leg
		if (hasLegs())
		{
			// Index 0 is left for the header row that is filled in after the branches.
			rows = new NamedFlag[getLegCount() + 1];

			for (int i = 0; i < getLegCount(); i++)
			{
				rows[i + 1] = new NamedFlag(this.legs[i].getQStat(), false);
			}
		}
		// With a mutExDet object, add rows for the order status and its status
		else if (hasMutExDet())
		{
			// The three rows are the header, the order's own quantity status, and mutExDet's
			// status.
			rows = new NamedFlag[3];
			rows[1] = new NamedFlag(getQStat(), false);
			rows[2] = new NamedFlag(getMutExDet().getStatus(), false);
		}
		// Otherwise a single enabled status row
		else
		{
			// Returns early, so the header logic below runs only for the two multi-row shapes.
			return new NamedFlag[] { new NamedFlag(getQStat(), true) };
		}

		// The first row takes the second row's text when it's set and the main status may be shown;
		// otherwise it's disabled and the other rows are enabled.
		rows[0] = new NamedFlag(getQStat(), false);

		// Example: leg statuses "Open" and "Filled" with the main status shown give an enabled
		// header named "Open", with both leg rows disabled. If rows[1] has no name or the main
		// status is hidden, the header is disabled and every other row is enabled.
		if ((rows[1].name != null) && isMainQtyStatusShown())
		{
			rows[0].enabled = true;
			rows[0].name = rows[1].name;
		}
		else
		{
			rows[0].enabled = false;

			for (int i = 1; i < rows.length; i++)
			{
				rows[i].enabled = true;
			}
		}
		return rows;
	}

	/**
	 * Returns the quantity and unit rows.
	 */
	public NamedFlag[] getPairRows()
	{
		NamedFlag[] rows;

		// Create a 2-row array for quantity and unit.
		rows = NamedFlag.createArray(2);

		// Mapped type 2 with a shown face value: put the face value in the quantity field.
		if ((getMappedSecType() == 2) && isFaceValueShown())
		{
			// Only the quantity slot is set, so rows[1] keeps whatever createArray gave it.
			rows[0].name = getFaceVal();
		}
		// Mapped type 1 or equity/option orders with legs use the first leg's values.
		else if (((getMappedSecType() == 1) || isEquityOption()) && (getLegCount() > 0))
		{
			// With two or more legs, only the first leg's quantity and unit are shown.
			rows[0].name = getLegs()[0].getOQty();
			rows[1].name = getLegs()[0].getQtyUnit();
		}
		else
		{
			// Fallback for every other mapped type, and for type 1 or equity/option orders with no
			// legs.
			rows[0].name = getOQty();
			rows[1].name = getQtyUnit();
		}
		return rows;
	}

	public String getPrimaryLabel()
	{
		// The label is the face value, the first leg's quantity, or oQty, following the same
		// branches as getPairRows.
		NamedFlag[] items = getPairRows();

		return items[0].name;
	}

	public long getOrderIdValue()
	{
		return getOrderId();
	}

	public String getDisplayDescription()
	{
		// The result is an order time string, not the description field.
		String orderTime;

		// Mapped type 1 or equity/option orders with legs use the first leg's order time.
		if (((getMappedSecType() == 1) || isEquityOption()) && getLegCount() > 0)
		{
			orderTime = getLegs()[0].getOrderTime();
		}
		else
		{
			orderTime = getOrderTime();
		}
		return orderTime;
	}

	public String getDisplayName()
	{
		String displayName;

		// Mapped type 1 orders with legs use the first leg's quantity.
		if ((getMappedSecType() == 1) && (getLegCount() > 0))
		{
			displayName = getLegs()[0].getOQty();
		}
		else
		{
			displayName = getOQty();
		}
		return displayName;
	}

	/**
	 * Extracts decimal value from string
	 */
	public static BigDecimal parseAmount(String rawVal)
	{
		BigDecimal result;

		// Null input yields zero instead of an exception.
		if (rawVal == null)
		{
			result = BigDecimal.ZERO;
		}
		else
		{
			Scanner s = new Scanner(rawVal);
			// Everything except digits, dots and commas separates tokens, so currency signs and
			// unit words are skipped.
			s.useDelimiter("[^0-9.,]+");

			try
			{
				// Only the first token is parsed, using the default locale's number format. For
				// example, "$1,234.50" reads as 1234.50 where the comma is the grouping mark. Text
				// with no digits, dots or commas, such as "N/A", yields no token, and a token that
				// cannot be parsed raises InputMismatchException, a subclass of
				// NoSuchElementException. Both end in zero.
				result = s.nextBigDecimal();
			}
			catch (NumberFormatException | NoSuchElementException e1)
			{
				result = BigDecimal.ZERO;
			}
		}
		return result;
	}

	public static String stripCurrencyFormat(String formatted)
	{
		// Example: "$1,234.50" becomes "1234.50". Null input throws NullPointerException.
		return formatted.replace("$", "").replace(",", "");
	}

}
