package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.adapter.CashActivityTypeAdapter;
import com.fenratia.mobile.trade.adapter.OptionOrderEffectAdapter;
import com.fenratia.mobile.trade.adapter.OrderActionAdapter;
import com.fenratia.mobile.trade.adapter.OrderSideAdapter;
import com.fenratia.mobile.trade.adapter.PriceTypeAdapter;
import com.fenratia.mobile.trade.adapter.ShortTimeInForceAdapter;
import com.fenratia.mobile.trade.adapter.TimeInForceAdapter;
import com.fenratia.mobile.trade.order.PriceType;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.TimeInForce;
import com.fenratia.mobile.trade.order.model.OrderAction2;
import com.fenratia.mobile.trade.order.model.OrderTiming;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.lang.ArrayUtils;

/**
 * Display text helpers for trade orders.
 */
public class OrderDisplayText {
    
    private static final String EMPTY_STRING = "";
    
    /**
     * Hour is 1 to 12 without padding, then minutes, upper-case AM/PM, the zone text, and a
     * zero-padded month/day/year; e.g. 14:05 prints as "2:05 PM <zone>, ...".
     */
    private static final String DATE_TIME_PATTERN = "%1$tl:%1$tM %1$Tp %2$s, %1$tm/%1$td/%1$tY";
	/**
	 * Input order is time first, then date: parseEasternDateTime joins hoursMinutes and
	 * monthDayYear with a space to match this.
	 */
	private static final String ET_DATE_TIME_PATTERN = "HH:mm MM/dd/yyyy";

    /**
     * Formats the given calendar in the order display pattern.
     * 
     * @param calendar - the calendar to format, or null
     * @return the formatted calendar
     */
    public static String formatCalendar(Calendar calendar) {
    	// A null calendar yields the empty string rather than an exception.
    	String formatted = EMPTY_STRING;
    	
    	if (calendar != null) {
    		formatted = String.format(DATE_TIME_PATTERN, calendar, FormatUtils.formatTimeZoneOf(calendar));
    	}
    	
        return formatted;
    }
    
    /**
     * Parses a 24-hour "HH:mm" time and an "MM/dd/yyyy" date as New York wall-clock time and
     * re-formats it with formatCalendar.
     */
    public static String parseEasternDateTime(String monthDayYear, String hoursMinutes) {
    	String formatted;
		try {
			TimeZone gmt = TimeZone.getTimeZone("America/New_York");
			
			SimpleDateFormat formatter = new SimpleDateFormat(ET_DATE_TIME_PATTERN);
			// Parsing and the calendar share the New York zone, so the shown clock time matches
			// the input regardless of the device zone. For example, "09:30" prints as 9:30 AM.
			formatter.setTimeZone(gmt);
			
			Calendar easternCalendar = Calendar.getInstance(gmt);
			// A null part becomes the text "null", which fails to parse. The formatter is lenient
			// by default, so out-of-range values such as 24:30 roll forward instead of failing.
			java.util.Date hoursMinutesDate = formatter.parse(hoursMinutes + " " + monthDayYear);
			easternCalendar.setTime(hoursMinutesDate);
			
			formatted = OrderDisplayText.formatCalendar(easternCalendar);
		} catch (ParseException e) {
			// Any parse failure gives the empty string; callers cannot tell it from empty input.
			formatted = EMPTY_STRING;
			e.printStackTrace();
		}
		
		return formatted;
	}


    /**
     * Constructs the display text for the given order action.
     * 
     * @param resources - the application resources
     * @param orderSide - the order side object
     * @return the text for the order action
     */
    public static String equityOrderActionText(Resources resources, OrderSide orderSide) {
        String result;
        
        // The case numbers are positions in the adapter's values array, so they must stay in step
        // with that array's order. A value not in the array gives -1 and the empty string. A null
        // orderSide throws.
        switch (ArrayUtils.indexOf(OrderSideAdapter.values, orderSide.getValue())) {
            case 0: result = resources.getString(R.string.trade_common_orderAction_equity_text_buy); break;
            case 1: result = resources.getString(R.string.trade_common_orderAction_equity_text_sell); break;
            case 2: result = resources.getString(R.string.trade_common_orderAction_equity_text_sellShort); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }
    
    public static String optionOrderActionText(Resources resources, OrderAction2 orderSide) {
        String result;
        
        // Cases follow the order of OptionOrderEffectAdapter.values; unknown values give the empty
        // string.
        switch (ArrayUtils.indexOf(OptionOrderEffectAdapter.values, orderSide.getValue())) {
            case 0: result = resources.getString(R.string.trade_common_orderAction_option_text_buyToOpen); break;
            case 1: result = resources.getString(R.string.trade_common_orderAction_option_text_sellToOpen); break;
            case 2: result = resources.getString(R.string.trade_common_orderAction_option_text_sellToClose); break;
            case 3: result = resources.getString(R.string.trade_common_orderAction_option_text_buyToClose); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }

    /**
     * Constructs the display text for the given order action.
     * 
     * @param resources - the application resources
     * @param orderAction - the order action object
     * @return the text for the order action
     */
    public static String mutualFundOrderActionText(Resources resources, OrderAction orderAction) {
        String result;
        
        // Cases follow the order of OrderActionAdapter.values; unknown values give the empty
        // string.
        switch (ArrayUtils.indexOf(OrderActionAdapter.values, orderAction.getValue())) {
            case 0: result = resources.getString(R.string.trade_common_orderAction_mutualFund_text_buy); break;
            case 1: result = resources.getString(R.string.trade_common_orderAction_mutualFund_text_sell); break;
            case 2: result = resources.getString(R.string.trade_common_orderAction_mutualFund_text_sellAll); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }

    /**
     * Constructs the display text for the given order status action.
     * 
     * @param resources - the application resources
     * @param orderStatusAction - the order status action
     * @return the text for the order status action
     */
    public static String orderStatusActionText(Resources resources, int orderStatusAction) {
        String result;
        
        // Switches on the raw status code, not an adapter index. Codes outside 0 to 7 give the
        // empty string.
        switch (orderStatusAction) {
            case 7: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buyAtAuction); break;
            case 4: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buyToClose); break;
            case 3: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buyToOpen); break;
            case 0: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buy); break;
            case 1: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sell); break;
            case 2: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sellShort); break;
            case 6: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sellToClose); break;
            case 5: result = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sellToOpen); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }

    /**
     * Returns the order type with its prices filled in. If a price the type needs is null, it
     * falls back to the parameterless text from orderTypeText.
     */
    public static String orderTypeWithPricesText(Resources resources, PriceType priceType, String limitPrice, String stopPrice) {
        String result;
        
        String truncatedLimitPrice, truncatedStopPrice;
        
        // Cases are positions in PriceTypeAdapter.values, matched by the price type's label.
        // Market ignores both prices.
        switch (ArrayUtils.indexOf(PriceTypeAdapter.values, priceType.getLabel())) {
            case 0: result = resources.getString(R.string.trade_common_orderType_equity_text_market); break;

            case 1: // Limit
                if (limitPrice == null)
                    return orderTypeText(resources, priceType);

                truncatedLimitPrice = FormatUtils.formatMoneyStringOptionalDollar(limitPrice, false);
                result = resources.getString(R.string.trade_common_orderType_equity_text_limit, truncatedLimitPrice);
                break;
            case 2: // Stop
                if (stopPrice == null)
                    return orderTypeText(resources, priceType);

                truncatedStopPrice = FormatUtils.formatMoneyStringOptionalDollar(stopPrice, false);
                result = resources.getString(R.string.trade_common_orderType_equity_text_stop, truncatedStopPrice);
                break;
            case 3: // StopLimit
                if (limitPrice == null || stopPrice == null)
                    return orderTypeText(resources, priceType);

                truncatedLimitPrice = FormatUtils.formatMoneyStringOptionalDollar(limitPrice, false);
                truncatedStopPrice = FormatUtils.formatMoneyStringOptionalDollar(stopPrice, false);
                // Stop price is the first format argument and limit price the second; the
                // resource's placeholders depend on that order.
                result = resources.getString(R.string.trade_common_orderType_equity_text_stopLimit, truncatedStopPrice, truncatedLimitPrice);
                break;
                
            case 4: // LimitOrBetter
                if (limitPrice == null)
                    return orderTypeText(resources, priceType);

                truncatedLimitPrice = FormatUtils.formatMoneyStringOptionalDollar(limitPrice, false);

                result = resources.getString(R.string.trade_common_orderType_equity_text_limitOrBetter, truncatedLimitPrice);
                break;

            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }

    /**
     * Constructs the display text for the given order type.
     * 
     * @param resources - the application resources
     * @param priceType - the price type
     * @return the text for the order type
     */
    public static String orderTypeText(Resources resources, PriceType priceType) {
        String result;
        
        // Same index order as orderTypeWithPricesText; unknown labels give the empty string.
        switch (ArrayUtils.indexOf(PriceTypeAdapter.values, priceType.getLabel())) {
            case 0: result = resources.getString(R.string.trade_common_orderType_equity_text_market); break;
            case 1: result = resources.getString(R.string.trade_common_orderType_text_limit_noParameters); break;
            case 2: result = resources.getString(R.string.trade_common_orderType_text_stop_noParameters); break;
            case 3: result = resources.getString(R.string.trade_common_orderType_text_stopLimit_noParameters); break;
            case 4: result = resources.getString(R.string.trade_common_orderType_text_limitOrBetter_noParameters); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }

    /**
     * Constructs the display text for the given order timing.
     * 
     * @param resources - the application resources
     * @param orderTiming - the order timing object
     * @return the text for the order timing
     */
    public static String equityOrderTimingText(Resources resources, TimeInForce orderTiming) {
        String result;
        
        // Cases follow TimeInForceAdapter.values (five entries).
        switch (ArrayUtils.indexOf(TimeInForceAdapter.values, orderTiming.getValue())) {
            case 0: result = resources.getString(R.string.trade_common_orderTiming_equity_text_dayOnly); break;
            case 1: result = resources.getString(R.string.trade_common_orderTiming_equity_text_goodUntilCanceled); break;
            case 2: result = resources.getString(R.string.trade_common_orderTiming_equity_text_immediateOrCancel); break;
            case 3: result = resources.getString(R.string.trade_common_orderTiming_equity_text_fillOrKill); break;
            case 4: result = resources.getString(R.string.trade_common_orderTiming_equity_text_extendedHours); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }

    /**
     * Constructs the display text for the given order timing.
     * 
     * @param resources - the application resources
     * @param orderTiming - the order timing object
     * @return the text for the order timing
     */
    public static String optionOrderTimingText(Resources resources, OrderTiming orderTiming) {
        String result;
        
        // Uses the shorter ShortTimeInForceAdapter list, which has no extended-hours entry.
        switch (ArrayUtils.indexOf(ShortTimeInForceAdapter.values, orderTiming.getValue())) {
            case 0: result = resources.getString(R.string.trade_common_orderTiming_option_text_dayOnly); break;
            case 1: result = resources.getString(R.string.trade_common_orderTiming_option_text_goodUntilCanceled); break;
            case 2: result = resources.getString(R.string.trade_common_orderTiming_option_text_immediateOrCancel); break;
            case 3: result = resources.getString(R.string.trade_common_orderTiming_option_text_fillOrKill); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }
    
    /**
     * Constructs the display text for the given delivery method.
     * 
     * @param resources - the application resources
     * @param deliveryMethod - the delivery method
     * @return the text for the delivery method
     */
    public static String deliveryMethodText(Resources resources, DeliveryMethod deliveryMethod) {
        String result;
        
        // Cases follow the order of CashActivityTypeAdapter.values; unknown values give the empty
        // string.
        switch (ArrayUtils.indexOf(CashActivityTypeAdapter.values, deliveryMethod.getValue())) {
            case 0: result = resources.getString(R.string.trade_common_deliveryMethod_text_willDeposit); break;
            case 1: result = resources.getString(R.string.trade_common_deliveryMethod_text_willJournal); break;
            case 2: result = resources.getString(R.string.trade_common_deliveryMethod_text_willTransfer); break;
            case 3: result = resources.getString(R.string.trade_common_deliveryMethod_text_corporateAction); break;
            case 4: result = resources.getString(R.string.trade_common_deliveryMethod_text_exercise); break;
            default: result = EMPTY_STRING; break;
        }
        
        return result;
    }
    
    /**
     * Sets the text for the given text view to reflect the given order status.
     * 
     * @param text - the text view to set
     * @param orderStatus - the order status to display
     */
    public static void setOrderStatusText(TextView text, int orderStatus) {
		Resources resources = text.getResources();
		String orderStatusString;
    	
		// Only 0 and 1 have text; any other status clears the view.
		switch (orderStatus) {
			case 0: orderStatusString = resources.getString(R.string.trade_orderStatus_text_status_open); break;
			case 1: orderStatusString = resources.getString(R.string.trade_orderStatus_text_status_closed); break;
            default: orderStatusString = ""; break;
		}
		
		// A spannable buffer lets callers style the text afterwards.
		text.setText(orderStatusString, TextView.BufferType.SPANNABLE);
    }
    
    /**
     * Sets the text in the given text view with the part after the first colon in the normal style.
     * 
     * @param text - the text view
     * @param labelAndValue - the label and value text
     */
    public static void setSpannableText(TextView text, final String labelAndValue) {
		// A spannable buffer is required: the cast below of getText() depends on it.
		text.setText(labelAndValue, TextView.BufferType.SPANNABLE);
		
		int valueLoc = 0;
		// valueLoc is the index just past the first colon. For "Price: 10.00" the colon is at 5,
		// so the normal style covers indexes 6 to 12, " 10.00". Without a colon the whole text is
		// normal.
		if (labelAndValue.contains(":")) {
			String valueString = labelAndValue.substring(labelAndValue.indexOf(":") + 1);
			valueLoc = labelAndValue.length() - valueString.length();
		}
        
		Spannable spannable = (Spannable)text.getText();
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), valueLoc, labelAndValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    
    /**
     * Get string description of order status
     * 
     * @param resources - resources object
     * @param orderStatusFilter - code
     * @return string description
     */
    public static CharSequence orderStatusFilterText(Resources resources, int orderStatusFilter) {
    	// Filter codes 0 to 4 have text; others give the empty string.
    	String result;
    	
    	switch (orderStatusFilter) {
    		case 0: result = resources.getString(R.string.trade_common_orderStatusFilter_text_openOrders); break;
    		case 1: result = resources.getString(R.string.trade_common_orderStatusFilter_text_allOrders); break;
    		case 2: result = resources.getString(R.string.trade_common_orderStatusFilter_text_ordersWithFills); break;
    		case 3: result = resources.getString(R.string.trade_common_orderStatusFilter_text_openAndWithFillsOrders); break;
    		case 4: result = resources.getString(R.string.trade_common_orderStatusFilter_text_todaysActivity); break;
    		default: result = "";
    	}
    	
    	return result;
    }
    
    /**
     * Get string description of security type
     * 
     * @param resources - resources object
     * @param securityTypeFilter - code
     * @return string description
     */
    public static CharSequence securityTypeFilterText(Resources resources, int securityTypeFilter) {
    	// Filter codes 0 to 4 have text; others give the empty string.
    	String result;
    	
    	switch (securityTypeFilter) {
            case 0: result = resources.getString(R.string.trade_common_securityTypeFilter_text_stocksAndEtfs); break;
            case 1: result = resources.getString(R.string.trade_common_securityTypeFilter_text_mutualFunds); break;
            case 2: result = resources.getString(R.string.trade_common_securityTypeFilter_text_options); break;
            case 3: result = resources.getString(R.string.trade_common_securityTypeFilter_text_fixedIncome); break;
            case 4: result = resources.getString(R.string.trade_common_securityTypeFilter_text_allSecurities); break;
    		default: result = EMPTY_STRING;
    	}
    	
    	return result;
    }

    /**
     * Renders the order status description in the given text view. Canceled and expired
     * orders get the closed color, a pending cancel stays unformatted, and any other status
     * is shown in green with the parenthesized secondary status in blue.
     * 
     * @param text - the raw text view
     * @param orderStatusAdditionalData - the raw order status additional data
     */
    public static void setOrderStatusStyled(TextView text, String orderStatusAdditionalData) {
    	int secStatusStartIndex = orderStatusAdditionalData.indexOf('(');
    	int secStatusEndIndex = orderStatusAdditionalData.indexOf(')');
    	int orderStatusTextLength = orderStatusAdditionalData.length();
    	
    	if (secStatusEndIndex == -1) {
    	   	secStatusEndIndex = orderStatusTextLength;
    	} else {
    		// End index becomes exclusive so the closing parenthesis is styled too. For "Open
    		// (Partial)", '(' is at 5 and ')' at 13, so indexes 5 to 14 are blue. With no ')' the
    		// span runs to the end.
    		++secStatusEndIndex;
    	}

		if (secStatusStartIndex != -1) {
			int spaceParaAfterSecStatusIndex = orderStatusAdditionalData.indexOf(' ', secStatusStartIndex);
			
			if (spaceParaAfterSecStatusIndex != -1) {
				StringBuilder formattableString = new StringBuilder(orderStatusAdditionalData);
				formattableString = formattableString.replace(spaceParaAfterSecStatusIndex, spaceParaAfterSecStatusIndex + 1, "\u00A0");
				orderStatusAdditionalData = formattableString.toString();
			}
		}
    	
		Resources resources = text.getResources();
		text.setText(orderStatusAdditionalData, TextView.BufferType.SPANNABLE);

        Spannable spannable = (Spannable)text.getText();
	    
        // Matches compare the whole text, ignoring case, so "Canceled (x)" falls into the green
        // branch.
        if (orderStatusAdditionalData.equalsIgnoreCase("Cancel Pending")) {
        	// leave the text unformatted
        } else if (orderStatusAdditionalData.equalsIgnoreCase("Canceled") ||
        			orderStatusAdditionalData.equalsIgnoreCase("Expired")) {
        	TextFormatter.applyTextAppearance(resources, spannable, -1, -1, R.color.trade_orderStatus_text_closed);
        } else {
        	TextFormatter.applyTextAppearance(resources, spannable, -1, -1, R.color.common_text_schwabgreen);
            // The blue span is applied after the green one and only when an opening parenthesis
            // exists.
            if (secStatusStartIndex != -1)
            	TextFormatter.applyTextAppearance(resources, spannable, secStatusStartIndex, secStatusEndIndex, R.color.common_text_schwabblue);
        }
    }

    /**
     * Sets the "order details" text with an at-symbol between the action and the limit and stop values.
     * 
     * @param orderActionText - the order action text view
     * @param orderTypeText - the order type text view
     * @param certerJustifyText - the at-symbol text view
     * @param descriptions - the order type descriptions
     * @param orderAction - the order action text
     */
    public static void setOrderDetailsText(TextView orderActionText,   TextView orderTypeText,
                                           TextView certerJustifyText,
                                           String[] descriptions, String orderAction) {
    	orderActionText.setText(orderAction);
    	
    	// A null or empty array clears the at-symbol but leaves orderTypeText unchanged. Only the
    	// first two descriptions are used, the second on its own line.
    	if (descriptions != null && descriptions.length > 0) {
    		certerJustifyText.setText(" @ ");
    		
    		StringBuilder orderTypeBuilder = new StringBuilder(descriptions[0]);
    		
    		if (descriptions.length > 1) {
    		   orderTypeBuilder.append('\n');
    		   orderTypeBuilder.append(descriptions[1]);
    		}
    		
    		orderTypeText.setText(orderTypeBuilder);
    	} else {
    		certerJustifyText.setText(null);
    	}
    }
    
    /**
     * Row variant: the first description goes to limitText and the second to stopLimitText, which
     * is hidden when there is only one.
     */
    public static void setOrderDetailsRowText(TextView orderActionText,   TextView limitText,
    		TextView stopLimitText,
    		TextView certerJustifyText,
    		String[] descriptions, String orderAction) {
    	orderActionText.setText(orderAction);

    	// A null or empty array clears the at-symbol but leaves limitText and stopLimitText
    	// unchanged.
    	if (descriptions != null && descriptions.length > 0) {
    		certerJustifyText.setText(" @ ");

    		limitText.setText(descriptions[0]);

    		if (descriptions.length > 1) {
    			stopLimitText.setText(descriptions[1]);
    			stopLimitText.setVisibility(View.VISIBLE);
    		}
    		else
    			stopLimitText.setVisibility(View.GONE);
    	} else {
    		certerJustifyText.setText(null);
    	}
    }
}
