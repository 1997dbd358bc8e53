package com.fenratia.mobile.activity.trade;

import android.content.res.Resources;
import android.text.Spannable;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.serialization.trade.JsonDeliveryTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonMutualFundOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusFilterSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonQuantityUnitSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonSecurityTypeFilterSerializer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.orderstatusservice.OrderStatus;
import schwab.mobile.account.orderstatusservice.OrderStatusFilter;
import schwab.mobile.account.orderstatusservice.QuantityUnit;
import schwab.mobile.account.orderstatusservice.SecurityTypeFilter;
import schwab.mobile.trade.Eqtytradeservice.DeliveryType;
import schwab.mobile.trade.Eqtytradeservice.OrderAction;
import schwab.mobile.trade.Eqtytradeservice.OrderTiming;
import schwab.mobile.trade.Eqtytradeservice.OrderType;

/**
 * These are static helpers that turn service enum values and raw status strings into localized
 * display text. The enum methods share one scheme. The value's position in the matching
 * serializer's enumValues array picks the string, so reordering that array changes which label is
 * shown. A value that is missing gives index -1 and therefore the empty string. A null enum
 * argument fails when its value is read.
 */
public class TradeTextFormatter extends OrderDisplayText {
    /**
     * The hour uses the 12-hour clock without padding, and the AM/PM marker is upper case.
     */
    private static final String FORMAT_TIMESTAMP = "%1$tl:%1$tM %1$Tp %2$s, %1$tm/%1$td/%1$tY";
    /**
     * This is a 24-hour clock, and the time comes before the date.
     */
    private static final String PARSE_TIMESTAMP = "HH:mm MM/dd/yyyy";
    /**
     * This is the result for null timestamps, unparseable input and enum values not found in a
     * serializer's list.
     */
    private static final String EMPTY_VALUE = "";

    /**
     * Gets the localized update timestamp.
     *
     * @param date Time
     * @return Formatted String
     */
    public static String formatAsUpdateTimestamp(Calendar date) {
        // Argument 1 is used for every date field and argument 2 for the zone text. An hour of
        // 14:05 renders as "2:05 PM", followed by the zone, a comma and the month/day/year. A null
        // Calendar gives the empty string.
        return date != null ? String.format(FORMAT_TIMESTAMP, date, TextFormatter.formatTimeZone(date)) : EMPTY_VALUE;
    }

    /**
     * Gets the localized update timestamp.
     *
     * @param date The String date.
     * @param time The String time.
     * @return Formatted String
     */
    public static String formatAsUpdateTimestamp(String date, String time) {
        String timeStamp;

        try {
            // Both the parser and the Calendar use New York time. The input is read as Eastern
            // time, and the formatted hour and zone label stay in that zone whatever the device
            // zone is.
            TimeZone timeZone = TimeZone.getTimeZone("America/New_York");
            // A new SimpleDateFormat is built on each call because instances of that class are not
            // safe to share between threads.
            SimpleDateFormat format = new SimpleDateFormat(PARSE_TIMESTAMP);
            format.setTimeZone(timeZone);
            Calendar cal = Calendar.getInstance(timeZone);
            // Time goes first and date second so the text matches PARSE_TIMESTAMP, for example
            // "14:05 03/07/2020". A null argument becomes the text "null", which fails to parse
            // and yields the empty string.
            cal.setTime(format.parse(time + " " + date));
            timeStamp = TradeTextFormatter.formatAsUpdateTimestamp(cal);
        } catch (ParseException e) {
            e.printStackTrace();
            timeStamp = EMPTY_VALUE;
        }

        return timeStamp;
    }

    /**
     * Gets the localized String for an OrderAction. Handles equity order actions.
     *
     * @param resources   Resources for localization.
     * @param orderAction OrderAction to format.
     * @return Localized string
     */
    public static String format(Resources resources, OrderAction orderAction) {
        String formatted = EMPTY_VALUE;

        // The case numbers are positions in the equity action serializer's array, not values taken
        // from the enum itself.
        switch (ArrayUtils.indexOf(JsonEquityOrderActionSerializer.enumValues, orderAction.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderAction_equity_text_buy);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderAction_equity_text_sell);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderAction_equity_text_sellShort);
                break;
        }

        return formatted;
    }

    /**
     * Gets the localized String for an OrderAction. Handles option order actions.
     *
     * @param resources   Resources for localization.
     * @param orderAction OrderAction to format.
     * @return Localized string
     */
    public static String format(Resources resources, schwab.mobile.trade.Optiontradeservice.OrderAction orderAction) {
        String formatted = EMPTY_VALUE;
        switch (ArrayUtils.indexOf(JsonOptionOrderActionSerializer.enumValues, orderAction.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderAction_option_text_buyToOpen);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderAction_option_text_sellToOpen);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderAction_option_text_sellToClose);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderAction_option_text_buyToClose);
                break;
        }
        return formatted;
    }

    /**
     * Gets the localized String for an OrderAction. Handles mutual fund order actions.
     *
     * @param resources   Resources for localization.
     * @param orderAction OrderAction to format.
     * @return Localized string
     */
    public static String format(Resources resources, schwab.mobile.trade.MFtradeservice.OrderAction orderAction) {
        String formatted = EMPTY_VALUE;
        switch (ArrayUtils.indexOf(JsonMutualFundOrderActionSerializer.enumValues, orderAction.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderAction_mutualFund_text_buy);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderAction_mutualFund_text_sell);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderAction_mutualFund_text_sellAll);
                break;
        }
        return formatted;
    }

    /**
     * Gets the localized String for an OrderAction. Handles account order status order actions.
     *
     * @param resources   Resources for localization.
     * @param orderAction OrderAction to format.
     * @return Localized string
     */
    public static String format(Resources resources, schwab.mobile.account.orderstatusservice.OrderAction orderAction) {
        String formatted = EMPTY_VALUE;
        // This list covers both equity and option actions, so the order status screens can label
        // either kind of order.
        switch (ArrayUtils.indexOf(JsonOrderStatusOrderActionSerializer.enumValues, orderAction.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buy);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sell);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sellShort);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buyToOpen);
                break;
            case 4:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buyToClose);
                break;
            case 5:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sellToOpen);
                break;
            case 6:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_sellToClose);
                break;
            case 7:
                formatted = resources.getString(R.string.trade_common_orderAction_orderStatus_text_buyAtAuction);
                break;
        }
        return formatted;
    }

    /**
     * Gets the localized String for an OrderType. Handles equity order type.
     *
     * @param resources   Resources for localization.
     * @param orderType   Requested Order type.
     * @param limitPrice  Limit Price. Should be omitted (null) if not required by type.
     * @param stopOrLimitPrice Stop Price. Should be omitted (null) if not required by type.
     * @return Localized string
     */
    public static String format(Resources resources, OrderType orderType, String limitPrice, String stopOrLimitPrice) {
        // Each priced type needs its prices. When a required price is null, the method falls back
        // to the equity label without parameters. An unknown type gives the empty string without
        // any fallback.
        switch (ArrayUtils.indexOf(JsonEquityOrderTypeSerializer.enumValues, orderType.getValue())) {
            case 0:
                return resources.getString(R.string.trade_common_orderType_equity_text_market);
            case 1:
                if (limitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_equity_text_limit, TextFormatter.formatAsTradePrice(limitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            case 2:
                if (stopOrLimitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_equity_text_stop, TextFormatter.formatAsTradePrice(stopOrLimitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            case 3:
                // Stop-limit needs both prices. The stop price is passed as the first format
                // argument and the limit price as the second, matching the order the string
                // resource expects.
                if (limitPrice != null && stopOrLimitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_equity_text_stopLimit,
                            TextFormatter.formatAsTradePrice(stopOrLimitPrice, false),
                            TextFormatter.formatAsTradePrice(limitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            case 4:
                if (limitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_equity_text_limitOrBetter,
                            TextFormatter.formatAsTradePrice(limitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            default:
                return EMPTY_VALUE;
        }
    }

    /**
     * Gets the localized String for an OrderType. Handles option order type.
     *
     * @param resources   Resources for localization.
     * @param orderType   Requested Order type.
     * @param limitPrice  Limit Price. Should be omitted (null) if not required by type.
     * @param stopOrLimitPrice Stop Price. Should be omitted (null) if not required by type.
     * @return Localized string
     */
    public static String format(Resources resources, schwab.mobile.trade.Optiontradeservice.OrderType orderType, String limitPrice, String stopOrLimitPrice) {
        // The rules are the same as for the equity version. The fallback resolves to the option
        // overload with no prices, because orderType has the option type.
        switch (ArrayUtils.indexOf(JsonOptionOrderTypeSerializer.enumValues, orderType.getValue())) {
            case 0:
                return resources.getString(R.string.trade_common_orderType_option_text_market);
            case 1:
                if (limitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_option_text_limit, TextFormatter.formatAsTradePrice(limitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            case 2:
                if (stopOrLimitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_option_text_stop, TextFormatter.formatAsTradePrice(stopOrLimitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            case 3:
                // Both prices are needed here; the stop price is formatted first and the limit
                // price second.
                if (limitPrice != null && stopOrLimitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_option_text_stopLimit,
                            TextFormatter.formatAsTradePrice(stopOrLimitPrice, false),
                            TextFormatter.formatAsTradePrice(limitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            case 4:
                if (limitPrice != null) {
                    return resources.getString(R.string.trade_common_orderType_option_text_limitOrBetter,
                            TextFormatter.formatAsTradePrice(limitPrice, false));
                } else {
                    return format(resources, orderType);
                }
            default:
                return EMPTY_VALUE;
        }
    }

    /**
     * Gets the localized String for an OrderType. Handles equity order type.
     *
     * @param resources Resources for localization.
     * @param orderType Requested Order type.
     * @return Localized string
     */
    public static String format(Resources resources, OrderType orderType) {
        // These are the labels without price parameters that the priced equity method uses when a
        // price is missing.
        String formatted = EMPTY_VALUE;
        switch (ArrayUtils.indexOf(JsonEquityOrderTypeSerializer.enumValues, orderType.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderType_equity_text_market);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderType_text_limit_noParameters);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderType_text_stop_noParameters);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderType_text_stopLimit_noParameters);
                break;
            case 4:
                formatted = resources.getString(R.string.trade_common_orderType_text_limitOrBetter_noParameters);
                break;
        }
        return formatted;
    }

    /**
     * Gets the localized String for an OrderType. Handles option order type.
     *
     * @param resources Resources for localization.
     * @param orderType Requested Order type.
     * @return Localized string
     */
    public static String format(Resources resources, schwab.mobile.trade.Optiontradeservice.OrderType orderType) {
        // These are the labels without price parameters that the priced option method uses when a
        // price is missing.
        String formatted = EMPTY_VALUE;
        switch (ArrayUtils.indexOf(JsonOptionOrderTypeSerializer.enumValues, orderType.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderType_equity_text_market);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderType_text_limit_noParameters);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderType_text_stop_noParameters);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderType_text_stopLimit_noParameters);
                break;
            case 4:
                formatted = resources.getString(R.string.trade_common_orderType_text_limitOrBetter_noParameters);
                break;
        }
        return formatted;
    }

    /**
     * Gets the localized String for an OrderTiming. Handles equity order timing.
     *
     * @param resources   Resources for localization.
     * @param orderTiming OrderTiming to format.
     * @return Localized string
     */
    public static String format(Resources resources, OrderTiming orderTiming) {
        String formatted = EMPTY_VALUE;

        switch (ArrayUtils.indexOf(JsonEquityOrderTimingSerializer.enumValues, orderTiming.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderTiming_equity_text_dayOnly);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderTiming_equity_text_goodUntilCanceled);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderTiming_equity_text_immediateOrCancel);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderTiming_equity_text_fillOrKill);
                break;
        }

        return formatted;
    }

    /**
     * Gets the localized String for an OrderTiming. Handles option order timing.
     *
     * @param resources   Resources for localization.
     * @param orderTiming OrderTiming to format.
     * @return Localized string
     */
    public static String format(Resources resources, schwab.mobile.trade.Optiontradeservice.OrderTiming orderTiming) {
        String formatted = EMPTY_VALUE;

        switch (ArrayUtils.indexOf(JsonOptionOrderTimingSerializer.enumValues, orderTiming.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderTiming_option_text_dayOnly);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderTiming_option_text_goodUntilCanceled);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderTiming_option_text_immediateOrCancel);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderTiming_option_text_fillOrKill);
                break;
        }

        return formatted;
    }

    /**
     * Gets the localized String for a DeliveryType.
     *
     * @param resources  Resources for localization.
     * @param deliveryType DeliveryType to format.
     * @return Localized string
     */
    public static String format(Resources resources, DeliveryType deliveryType) {
    	String formatted = EMPTY_VALUE;

    	// The case numbers follow the order of JsonDeliveryTypeSerializer.enumValues.
    	switch(ArrayUtils.indexOf(JsonDeliveryTypeSerializer.enumValues, deliveryType.getValue())) {
        case 0:
            formatted = resources.getString(R.string.trade_common_deliveryMethod_text_willDeposit);
            break;
        case 1:
            formatted = resources.getString(R.string.trade_common_deliveryMethod_text_willJournal);
            break;
        case 2:
            formatted = resources.getString(R.string.trade_common_deliveryMethod_text_willTransfer);
            break;
        case 3:
            formatted = resources.getString(R.string.trade_common_deliveryMethod_text_corporateAction);
            break;
        case 4:
            formatted = resources.getString(R.string.trade_common_deliveryMethod_text_exercise);
            break;
    	}

    	return formatted;
	}

    /**
     * Formats an OrderStatus string in a TextView. Assumes TextView to be of type Spannable.
     *
     * @param textView    TextView for the OrderStatus string.
     * @param orderStatus Order Status to format.
     */
    public static void formatOrderStatusTextView(TextView textView, OrderStatus orderStatus) {
        String formatted;
        int position = -1;
        int colorRes = -1;
        Resources resources = textView.getResources();
        // Only the status at index 0 sets colorRes, so only that status is colored. Index 1 and
        // unknown values stay uncolored, and unknown values show empty text.
        switch (ArrayUtils.indexOf(JsonOrderStatusSerializer.enumValues, orderStatus.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_orderStatus_text_status_open);
                colorRes = R.color.trade_orderStatus_text_status_open;
                break;
            case 1:
                formatted = resources.getString(R.string.trade_orderStatus_text_status_closed);
                break;
            default:
                formatted = EMPTY_VALUE;
        }

        textView.setText(formatted, TextView.BufferType.SPANNABLE);

        if (colorRes != -1) {
            // The cast holds because the previous setText used BufferType.SPANNABLE.
            Spannable interactive = (Spannable) textView.getText();
            // position is never changed from -1, so the call gets -1 for both bounds. These are
            // the same bounds formatQuantityStatusTextView passes when it colors its whole text.
            AndroidTextFormatter.colorText(resources, interactive, position, position, colorRes);
        }
    }

    /**
     * Gets the localized String for a QuantityUnit.
     *
     * @param resources    Resources for localization.
     * @param quantityUnit QuantityUnit to format.
     * @return CharSequence of localized QuantityUnit.
     */
    public static CharSequence format(Resources resources, QuantityUnit quantityUnit) {
        String formatted = EMPTY_VALUE;

        // Only shares and contracts are recognized; any other unit yields the empty string.
        switch (ArrayUtils.indexOf(JsonQuantityUnitSerializer.enumValues, quantityUnit.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_quantityUnit_text_shares);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_quantityUnit_text_contracts);
                break;
        }

        return formatted;
    }

    /**
     * Gets the localized String for an OrderStatusFilter.
     *
     * @param resources         Resources for localization.
     * @param orderStatusFilter OrderStatusFilter to format.
     */
    public static CharSequence format(Resources resources, OrderStatusFilter orderStatusFilter) {
        String formatted = EMPTY_VALUE;

        switch (ArrayUtils.indexOf(JsonOrderStatusFilterSerializer.enumValues, orderStatusFilter.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_orderStatusFilter_text_openOrders);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_orderStatusFilter_text_allOrders);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_orderStatusFilter_text_ordersWithFills);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_orderStatusFilter_text_openAndWithFillsOrders);
                break;
            // This is the last case and has no break, so a case added after it must add one to
            // avoid falling through.
            case 4:
                formatted = resources.getString(R.string.trade_common_orderStatusFilter_text_todaysActivity);
        }

        return formatted;
    }

    /**
     * Gets the localized String for an SecurityTypeFilter.
     *
     * @param resources          Resources for localization.
     * @param securityTypeFilter SecurityTypeFilter to format.
     */
    public static CharSequence format(Resources resources, SecurityTypeFilter securityTypeFilter) {
        String formatted = EMPTY_VALUE;

        switch (ArrayUtils.indexOf(JsonSecurityTypeFilterSerializer.enumValues, securityTypeFilter.getValue())) {
            case 0:
                formatted = resources.getString(R.string.trade_common_securityTypeFilter_text_stocksAndEtfs);
                break;
            case 1:
                formatted = resources.getString(R.string.trade_common_securityTypeFilter_text_options);
                break;
            case 2:
                formatted = resources.getString(R.string.trade_common_securityTypeFilter_text_mutualFunds);
                break;
            case 3:
                formatted = resources.getString(R.string.trade_common_securityTypeFilter_text_fixedIncome);
                break;
            case 4:
                formatted = resources.getString(R.string.trade_common_securityTypeFilter_text_allSecurities);
                break;
        }

        return formatted;
    }

    /**
     * Formats an QuantitiyStatus string in a TextView. Assumes TextView to be of type Spannable.
     *
     * @param textView         TextView for the QuantitiyStatus string.
     * @param quantitiyStatus Quantity status to format.
     */
    public static void formatQuantityStatusTextView(TextView textView, String quantitiyStatus) {
        // quantitiyStatus must not be null, since its length is read immediately.
        int resourceId = -1;
        int lowerPosition = quantitiyStatus.length();
        // higherPosition is the index of the first '(' and parenthesis becomes the index just past
        // the first ')', or the string length when there is no ')'. These two are the blue span's
        // bounds. For "Filled (50 of 100)" that is 7 and 18, so the whole "(50 of 100)" is
        // colored.
        int higherPosition = quantitiyStatus.indexOf('(');
        int parenthesis = quantitiyStatus.indexOf(')');
        if (parenthesis == -1) {
            parenthesis = lowerPosition;
        } else {
            parenthesis += 1;
        }

        // Replace the first space after the opening parenthesis with a non-breaking space.
        if (higherPosition != -1) {
            // The search starts at the '(' itself, so it finds the first space inside or after the
            // bracketed part. In "Filled (50 of 100)" that is index 10, between "50" and "of". A
            // non-breaking space keeps those two words on one line.
            int space = quantitiyStatus.indexOf(' ', higherPosition);
            if (space != -1) {
                StringBuilder formatted = new StringBuilder(quantitiyStatus);
                // One character is swapped for one character, so the length is unchanged and the
                // indices taken from the original string still point at the same '(' and ')'.
                formatted.replace(space, space + 1, "\u00A0");
                quantitiyStatus = formatted.toString();
            }
        }

        Resources resources = textView.getResources();

        textView.setText(quantitiyStatus, TextView.BufferType.SPANNABLE);
        // The cast holds because the text was just set with BufferType.SPANNABLE, which makes the
        // TextView keep a Spannable.
        Spannable interactive = (Spannable) textView.getText();

        // These checks run after the space swap, but the matched words contain no '(' so the swap
        // never alters them. Matching ignores case. "Cancel Pending" gets no color at all.
        if (!quantitiyStatus.equalsIgnoreCase("Cancel Pending")) {
            // Canceled and Expired color the whole text with the closed color. Every other status
            // is painted green first, and then the bracketed part is painted blue over it.
            if (quantitiyStatus.equalsIgnoreCase("Canceled") || quantitiyStatus.equalsIgnoreCase("Expired")) {
                resourceId = R.color.trade_orderStatus_text_closed;
                AndroidTextFormatter.colorText(resources, interactive, -1, -1, resourceId);
            } else {
                resourceId = R.color.common_text_schwabgreen;
                AndroidTextFormatter.colorText(resources, interactive, -1, -1, resourceId);
                if (higherPosition != -1) {
                    resourceId = R.color.common_text_schwabblue;
                    AndroidTextFormatter.colorText(resources, interactive, higherPosition, parenthesis, resourceId);
                }
            }
        }
    }
}
