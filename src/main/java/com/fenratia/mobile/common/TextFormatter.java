package com.fenratia.mobile.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.time.FastDateFormat;

import schwab.mobile.account.brkrhistoryservice.DateTimeHolder;
import schwab.mobile.account.brkrhistoryservice.QuantityHolder;
import schwab.mobile.common.CurrencyHolder;

/**
 * Stateless static helpers that turn service values into display text. Null input becomes "N/A"
 * for currency and trade prices but an empty string for quantities, percentages, day changes and
 * dates, so pick the overload whose empty output the screen expects. A DecimalFormat is built on
 * each call because that class is not thread-safe, while the FastDateFormat fields are shared
 * because that class is.
 */
public class TextFormatter {
    private static final int ACCOUNTNUMBER_MASK_POSTFIX_LENGTH_BANK = 4; // number of trailing digits of a bank account id left unmasked
    private static final int ACCOUNTNUMBER_MASK_POSTFIX_LENGTH_BROKERAGE = 3; // number of trailing digits of a brokerage account id left unmasked
    private static final int ACCOUNTNUMBER_MASK_POSTFIX_LENGTH_EXTERNAL = 4; // number of trailing digits of an external account id left unmasked
    private static final char ACCOUNTNUMBER_MASK_PREFIX = 'x';
    private static final char ACCOUNTNUMBER_SEPARATOR = '-';
    /**
     * The separator goes this many characters from the end of the masked id, so it only appears
     * when the id is longer than the offset.
     */
    private static final int ACCOUNTNUMBER_SEPARATOR_OFFSET_BANK = 8;
    private static final int ACCOUNTNUMBER_SEPARATOR_OFFSET_BROKERAGE = 4;
    
    private static final String CLEAN_STRING_FOR_BIGDECIMAL = "[^-?0-9.]"; // a regular expression to clean an originally string value before convert it to BigDecimal 
    
    public static final String EMPTY_STRING = ""; //$NON-NLS-1$
    
    /**
     * The percent sign is quoted so DecimalFormat prints it literally instead of multiplying by
     * 100. Callers pass a value that is already a percentage, so 12.5 gives "12.50%".
     */
    private static final String FORMAT_BANKBALANCE_PERCENTAGE = "###,###,##0.00'%'"; //$NON-NLS-1$
    /**
     * Negative amounts get DecimalFormat's default "-" ahead of the symbol, so -1234.5 gives
     * "-$1,234.50". Rounding to cents is half-even, so a BigDecimal 2.345 gives "$2.34".
     */
    private static final String FORMAT_CURRENCY = "$###,###,###,##0.00"; //$NON-NLS-1$
    private static final String FORMAT_CURRENCY_WITHOUTSYMBOL = "###,###,###,##0.00"; //$NON-NLS-1$
    /**
     * Only the positive subpattern is ever used, because callers pass an absolute value; it wraps
     * the number as "(1.50%)". The quoted percent sign again stops multiplication by 100.
     */
    private static final String FORMAT_DAYCHANGE_PERCENTAGE = "(###,###,##0.00'%');(#)"; //$NON-NLS-1$
    /**
     * Explicit subpatterns force a leading "+" on gains, so 12.3 gives "+12.30" and -0.5 gives
     * "-0.50".
     */
    private static final String FORMAT_DAYCHANGE_VALUE = "+###,###,###,##0.00;-###,###,###,##0.00"; //$NON-NLS-1$
    /**
     * Up to five decimals are kept and trailing zeros dropped, so 2500 gives "2,500" and 0.123456
     * gives "0.12346".
     */
    private static final String FORMAT_QUANTITY = "###,###,###,##0.#####"; //$NON-NLS-1$
    private static final String FORMAT_QUANTITY_TRADE_OPTION = "###,###"; //$NON-NLS-1$
    /**
     * This is engineering notation: at most three integer digits keeps the exponent a multiple of
     * three, which formatAsUnitQuantity maps to a suffix. For example 1250 gives "1.25E3".
     */
    private static final String FORMAT_QUANTITY_UNIT = "##0.####E0"; //$NON-NLS-1$
    /**
     * Renders month/day, 12-hour time, uppercase AM or PM from %Tp, then the zone text from
     * formatTimeZone passed as the second argument.
     */
    private static final String FORMAT_TIMESTAMP = "%1$tm/%1$td %1$tI:%1$tM %1$Tp %2$s"; //$NON-NLS-1$
    private static final String FORMAT_TIMESTAMP_WITH_TIMEZONE = "%1$tI:%1$tM %1$Tp %2$s"; //$NON-NLS-1$
    /**
     * Two to four decimals are shown, so 12.5 gives "$12.50" and 1.23456 gives "$1.2346".
     */
    private static final String FORMAT_TRADE_PRICE = "$###,###,###,##0.00##"; //$NON-NLS-1$
    private static final String FORMAT_TRADE_PRICE_WITHOUTSYMBOL = "###,###,###,##0.00##"; //$NON-NLS-1$
    
    private static final String MASK_FDS_TELEPHONE_PREFIX = "xxx-xxx-"; //$NON-NLS-1$
    
    public static final String NA_STRING = "N/A"; //$NON-NLS-1$
    public static final String NA_STRING_PARENTHESIS = "(N/A)"; //$NON-NLS-1$
    /**
     * This matches a three-letter standard or daylight abbreviation such as "EST" or "PDT"
     * anywhere in the name.
     */
    private static final String REGEX_TIMEZONE = "[a-zA-Z][dDsS][a-zA-Z]"; //$NON-NLS-1$
    
    private static final String FORMAT_SUBSCRIPT = "(%s)"; //$NON-NLS-1$
    
    public static final String ZERO_STRING = "0.00";

   /**
    * FastDateFormat is thread-safe, so these shared instances can be used from any thread.
    */
   private static final FastDateFormat shortDateFormatter = FastDateFormat.getInstance("MM/dd/yy");
    private static final FastDateFormat longDateFormatter = FastDateFormat.getInstance("MMMM d, yyyy");
    private static final FastDateFormat shortDateLongYearFormatter = FastDateFormat.getInstance("MM/dd/yyyy");
    private static final FastDateFormat dateAndTimeFormatter = FastDateFormat.getInstance("MM/dd/yyyy HH:mm:ss");
    
    /** The suffixes for quantity values, ie 1K = 1,000 */
    private static final String[] QUANTITY_UNIT_SUFFIX = new String[] {"","K","M","B","T"};

    /** The percent balance detail will be N/A if greater than 10,000 */
    private static final BigDecimal maxPercentage = new BigDecimal(10000);


    
    /**
     * Returns the string if it is not null; otherwise returns an empty string.
     *
     * @param value The value to check
     *
     * @return a non null string
     */
    public static String formatString(final String value) {
        return value != null ? value : EMPTY_STRING;
    }

    /**
     * Returns the NA string
     *
     * @return The NA string
     */
    public static String getNAString() {
        return NA_STRING;
    }

    /**
     * @param holder the holder containing the value
     *
     * @return return string formatted as currency. returns "N/A" if
     *         value is null
     */
    public static String format(final CurrencyHolder holder) {
        // A null holder formats as "N/A".
        return formatAsCurrency(holder != null ? holder.getValue() : null);
    }

    /**
     * Formats a big decimal
     *
     * @param value the value to format
     *
     * @return a string representing the value
     */
    public static String format(final BigDecimal value) {
        return formatAsCurrency(value);
    }

    /**
     * Format to String based on pre-defined QuantityHolder format
     *
     * @param holder
     * 
     * @return String representation of the BigDecimal value
     */
    public static String format(final QuantityHolder holder) {
        return formatAsQuantity(holder != null ? holder.getValue() : null);
    }

    /**
     * @param value the number
     *
     * @return formatted quantity to 5 decimal places
     */
    public static String formatAsQuantity(BigDecimal value) {
        String result;
        if (value != null) {
            DecimalFormat quantityFormater = new DecimalFormat(FORMAT_QUANTITY);
            result = quantityFormater.format(value);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * @param value
     *            the quantity value to format
     * 
     * @return the formatted string
     */
    public static String formatAsQuantity(final double value) {
        DecimalFormat quantityFormater = new DecimalFormat(FORMAT_QUANTITY);
        return quantityFormater.format(value);
    }
    
    /**
     * @param stringValue
     *            the quantity value to format
     * 
     * @return the formatted string
     */
    public static String formatAsQuantity(final String stringValue) {
        // Unparsable text becomes null and so formats as an empty string.
        BigDecimal value = stringValueToBigDecimal(stringValue);
        return formatAsQuantity(value);
    }

    /**
     * @param value the number
     *
     * @return formatted quantity to 0 decimal places
     */
    public static String formatTradeOptionQuantity(BigDecimal value) {
        String result;
        if (value != null) {
            DecimalFormat quantityFormater = new DecimalFormat(FORMAT_QUANTITY_TRADE_OPTION);
            // Rounds to whole units half-even with grouping, so 1500.5 gives "1,500".
            result = quantityFormater.format(value);
        } else {
            result = "";
        }
        return result;
    }
    
    /**
     * Formats a quantity to thousands, millions etc, ie
     * 1,250 = 1.2K, 2,000,000 = 2M 
     *
     * @param value the quantity value
     * @param limit the limit when quantity will be formatted to e format
     *
     * @return the formatted quantity
     */
    public static String formatAsUnitQuantity(final long value, final long limit) {

        String result;
        // Values below the limit are shown in full; with a limit of 1000, 999 gives "999". The
        // long widens to the double overload of formatAsQuantity.
        if (value < limit) {
            result = formatAsQuantity(value);
        } else {
            DecimalFormat quantityUnitFormater = new DecimalFormat(FORMAT_QUANTITY_UNIT);
            String formatted = quantityUnitFormater.format(value);
            // The suffix index is the exponent after "E" divided by three, so "E3" gives "K",
            // "E6" gives "M" and "E12" gives "T".
            int expIndex = formatted.indexOf('E');
            String end = QUANTITY_UNIT_SUFFIX[Integer.parseInt(formatted.substring(expIndex + 1)) / 3];

            // Cutting at the point or just past it also drops the "E" exponent part. For example
            // "12.345E3" becomes "12.3", then "12.3K", while "1.05E3" has a zero first decimal and
            // becomes "1K".
            int index = formatted.indexOf('.');
            if (index != -1) { 
               // Keep the 1st decimal place unless it is zero
               if (formatted.charAt(index + 1) != '0') {
                   index += 2;
               }
               formatted = formatted.substring(0, index);
            } else {
               formatted = formatted.substring(0, expIndex);
            }

            result = formatted + end;
        }
        
        return result;
    }

    /**
     * @param money
     *            the monetary value to format
     * 
     * @return the formatted string
     */
    public static String formatAsCurrency(final BigDecimal money) {
        return formatAsCurrency(money, false);
    }

    /**
     * @param money
     *            the monetary value to format
     * 
     * @return the formatted string
     */
    public static String formatAsCurrency(final BigDecimal money, boolean excludeCurrencySymbol) {
        String result;
        if (money != null) {
            DecimalFormat currencyFormatter;
            if (excludeCurrencySymbol) {
                currencyFormatter = new DecimalFormat(FORMAT_CURRENCY_WITHOUTSYMBOL);
            } else {
                currencyFormatter = new DecimalFormat(FORMAT_CURRENCY);
            }
            result = currencyFormatter.format(money);
        } else {
            result = NA_STRING;
        }
        return result;
    }

    /**
     * @param money
     *            the monetary value to format
     * 
     * @return the formatted string
     */
    public static String formatAsCurrency(final double money) {
        return formatAsCurrency(money, false);
    }

    /**
     * @param money
     *            the monetary value to format
     * 
     * @return the formatted string
     */
    public static String formatAsCurrency(final double money, boolean excludeCurrencySymbol) {
        DecimalFormat currencyFormatter;
        if (excludeCurrencySymbol) {
            currencyFormatter = new DecimalFormat(FORMAT_CURRENCY_WITHOUTSYMBOL);
        } else {
            currencyFormatter = new DecimalFormat(FORMAT_CURRENCY);
        }
        return currencyFormatter.format(money);
    }

    /**
     * @param moneyValueInString
     *            the unformatted monetary value to format
     * 
     * @return the formatted string
     */
    public static String formatAsCurrency(String moneyValueInString) {
        // Non-numeric characters such as "$" and "," are stripped first, so "$1,234.5" gives
        // "$1,234.50"; unparsable text gives "N/A".
        BigDecimal money = stringValueToBigDecimal(moneyValueInString);
        return formatAsCurrency(money);
    }

    /**
     * Formats a trade price given as a string with two to four decimal places
     */
    public static String formatAsTradePrice(String price, boolean excludeCurrencySymbol) {
        return formatAsTradePrice(stringValueToBigDecimal(price), excludeCurrencySymbol);
    }

    /**
     * Formats a trade price with two to four decimal places; "N/A" if null
     */
    public static String formatAsTradePrice(BigDecimal price, boolean excludeCurrencySymbol) {
        String result;
        if (price == null) {
            result = NA_STRING;
        } else {
            DecimalFormat currencyFormatter;
            if (excludeCurrencySymbol) {
                currencyFormatter = new DecimalFormat(FORMAT_TRADE_PRICE_WITHOUTSYMBOL);
            } else {
                currencyFormatter = new DecimalFormat(FORMAT_TRADE_PRICE);
            }
            result = currencyFormatter.format(price);
        }
        return result;
    }

    /**
     * Formats a trade price with two to four decimal places
     */
    public static String formatAsTradePrice(double price, boolean excludeCurrencySymbol) {
        DecimalFormat currencyFormatter;
        if (excludeCurrencySymbol) {
            currencyFormatter = new DecimalFormat(FORMAT_TRADE_PRICE_WITHOUTSYMBOL);
        } else {
            currencyFormatter = new DecimalFormat(FORMAT_TRADE_PRICE);
        }
        return currencyFormatter.format(price);
    }
    
    /**
     * @param value the value to format
     *
     * @return value in the correct format. Will be 'N/A' if percent greater than 10,000 
     */
    public static String formatAsBankBalancePercentage(BigDecimal value) {
        String result;
        if (value != null) {
            // compareTo returns -1, 0 or 1, so exactly 10,000 of either sign is still formatted;
            // only larger magnitudes show "N/A".
            if(value.abs().compareTo(maxPercentage) == 1) {
                result = NA_STRING;
            } else {
                DecimalFormat dayChgValueFormatter = new DecimalFormat(FORMAT_BANKBALANCE_PERCENTAGE);
                result = dayChgValueFormatter.format(value);
            }
        } else {
            result = EMPTY_STRING;
        }
        return result;
    }

    /**
     * @param holder
     *            the day change value to format
     * 
     * @return the formatted string
     */
    public static String formatDayChangeValue(final CurrencyHolder holder) {
        return formatDayChangeValue(holder != null ? holder.getValue() : null);
    }

    /**
     * @param value
     *            the day change value to format
     * 
     * @return the formatted string
     */
    public static String formatDayChangeValue(final BigDecimal value) {
        String result;
        if (value != null) {
            // Zero is handled separately because the positive subpattern would print "+0.00".
            // compareTo ignores scale, so 0.000 also lands here.
            if (value.compareTo(BigDecimal.ZERO) == 0) {
                result = ZERO_STRING;
            } else {
                DecimalFormat dayChgValueFormatter = new DecimalFormat(FORMAT_DAYCHANGE_VALUE);
                result = dayChgValueFormatter.format(value);
            }
        } else {
            result = EMPTY_STRING;
        }
        return result;
    }

    /**
     * @param value
     *            the day change value to format
     * 
     * @return the formatted string
     */
    public static String formatDayChangeValue(final double value) {
        String result;
        // -0.0 equals 0.0 here, so negative zero also prints "0.00" instead of a signed value.
        if (value == BigDecimal.ZERO.doubleValue()) {
            result = ZERO_STRING;
        } else {
            DecimalFormat dayChgValueFormatter = new DecimalFormat(FORMAT_DAYCHANGE_VALUE);
            result = dayChgValueFormatter.format(value);
        }
        return result;
    }

    /**
     * @param value
     *            the day change percentage to format
     * 
     * @return the formatted string
     */
    public static String formatDayChangePercentage(final BigDecimal value) {
        String result;
        if (value != null) {
            // The sign is dropped, because direction is carried by the day change value shown
            // beside it.
            BigDecimal absValue = value.abs();
            if (absValue.compareTo(maxPercentage) == 1) {
                // This keeps the parenthesised shape of the normal output.
                result = TextFormatter.NA_STRING_PARENTHESIS;
            } else {
                DecimalFormat dayChgValueFormatter = new DecimalFormat(FORMAT_DAYCHANGE_PERCENTAGE);
                result = dayChgValueFormatter.format(absValue);
            }
        } else {
            result = EMPTY_STRING;
        }

        return result;
    }

    /**
     * @param value
     *            the day change percentage to format
     * 
     * @return the formatted string
     */
    public static String formatDayChangePercentage(final double value) {
        double absValue = Math.abs(value);
        String result;
        if (absValue > maxPercentage.doubleValue()) {
            result = TextFormatter.NA_STRING_PARENTHESIS;
        } else {
            DecimalFormat dayChgValueFormatter = new DecimalFormat(FORMAT_DAYCHANGE_PERCENTAGE);
            result = dayChgValueFormatter.format(absValue);
        }

        return result;
    }

    /**
     * @param value
     *            the day change value
     * @param percentage
     *            the day change percentage
     * 
     * @return the formatted day change
     */
    public static String formatDayChange(final CurrencyHolder value, final BigDecimal percentage) {
        return formatDayChange(value != null ? value.getValue() : null, percentage);
    }

    /**
     * @param value
     *            the day change value
     * @param percentage
     *            the day change percentage
     * 
     * @return the formatted day change
     */
    public static String formatDayChange(final BigDecimal value, final BigDecimal percentage) {
        String display;
        if (value != null) {
            if (percentage != null) {
                // Output looks like "+12.30 (1.50%)"; when one part is null, the other is shown
                // alone.
                display = formatDayChangeValue(value) + " " + formatDayChangePercentage(percentage);
            } else {
                display = formatDayChangeValue(value);
            }
        } else if (percentage != null) {
            display = formatDayChangePercentage(percentage);
        } else {
            display = EMPTY_STRING;
        }

        return display;
    }

    /**
     * @param value
     *            the day change value
     * @param percentage
     *            the day change percentage
     * 
     * @return the formatted day change
     */
    public static String formatDayChange(final double value, final double percentage) {
        // Both parts are always present here.
        return formatDayChangeValue(value) + " " + formatDayChangePercentage(percentage);
    }

    public static String formatDayChange(String stringValue, String stringPercentage) {
        // Either string may be unparsable, and its part is then left out.
        BigDecimal value = stringValueToBigDecimal(stringValue);
        BigDecimal percentage = stringValueToBigDecimal(stringPercentage);
        return formatDayChange(value, percentage);
    }

    /**
     * @param acctId
     *            the account id to format
     * @return the formatted account id
     */
    public static String formatAccountId(String acctId, int acctType) {
        // Unknown account types and null ids give an empty string.
        if (acctId != null) {

            int len = acctId.length();
            switch (acctType) {

            case 2: // bank
                // For bank ids, all but the last four characters are masked, and a dash goes eight
                // from the end when the id is longer than eight. For example "123456789012" gives
                // "xxxx-xxxx9012".
                StringBuilder bankMaskedAccountId = maskString(acctId, ACCOUNTNUMBER_MASK_PREFIX,
                        len - ACCOUNTNUMBER_MASK_POSTFIX_LENGTH_BANK);
                if (len - ACCOUNTNUMBER_SEPARATOR_OFFSET_BANK > 0) {
                    bankMaskedAccountId.insert(len - ACCOUNTNUMBER_SEPARATOR_OFFSET_BANK, '-');
                }
                return bankMaskedAccountId.toString();

            case 3: // brokerage
                // For brokerage ids, dashes are removed before masking so the mask length counts
                // digits only. For example "1234-5678" becomes "12345678", then "xxxxx678", then
                // "xxxx-x678".
                String digits = acctId.replace("-", "");
                len = digits.length();
                StringBuilder brokerageMaskedAccountId = maskString(digits, ACCOUNTNUMBER_MASK_PREFIX,
                        len - ACCOUNTNUMBER_MASK_POSTFIX_LENGTH_BROKERAGE);
                if (len - ACCOUNTNUMBER_SEPARATOR_OFFSET_BROKERAGE > 0) {
                    brokerageMaskedAccountId.insert(len - ACCOUNTNUMBER_SEPARATOR_OFFSET_BROKERAGE, '-');
                }
                return brokerageMaskedAccountId.toString();

            case 4: // external
                // External ids keep the last four characters and get no separator.
                StringBuilder externalAccountId = maskString(acctId, ACCOUNTNUMBER_MASK_PREFIX,
                        len - ACCOUNTNUMBER_MASK_POSTFIX_LENGTH_EXTERNAL);
                return externalAccountId.toString();
            }
        }

        return "";
    }

    /**
     * @param stringToMask
     *            the original string to mask
     * @param maskCharacter
     *            the character to replace the masked digits
     * @param maskLength
     *            number of digits to be masked
     */
    private static StringBuilder maskString(String stringToMask, char maskCharacter, int maskLength) {
    	// Ids shorter than the unmasked tail produce a negative length here; clamping it shows
    	// them unmasked instead of throwing.
    	if(maskLength < 0){
    		maskLength = 0;
    	}
        int len = stringToMask.length();
        StringBuilder masked = new StringBuilder(len);
        for (int i = 0; i < maskLength; i++) {
            masked.append(ACCOUNTNUMBER_MASK_PREFIX);
        }
        // Masked characters replace the leading ones rather than being prepended, so the output
        // keeps the input length until a separator is inserted.
        return masked.append(stringToMask, maskLength, len);
    }

    /**
     * @param date
     *            the date to format
     * @return the formatted time zone
     */
    public static String formatTimeZone(final Calendar date) {
        // The calendar must be non-null; the callers here check that first.
        return formatTimeZone(date.getTimeZone());
    }

    /**
     * Formats a time zone
     * 
     * @param timeZone
     *            the time zone
     * @return the formatted time zone
     */
    public static String formatTimeZone(final TimeZone timeZone) {
        // The daylight short name is requested, but formatTimeZone(String) drops the middle
        // letter, so "PDT" and "PST" both end up as "PT" whatever the season.
        return formatTimeZone(timeZone.getDisplayName(true, TimeZone.SHORT));
    }

    /**
     * Extracts the first and last character of three letters time zone
     * Otherwise returns the string as is.
     * 
     * @param timeZone
     *            the time zone name
     * @return the formatted time zone
     */
    public static String formatTimeZone(String timeZone) {
        Pattern pattern = Pattern.compile(REGEX_TIMEZONE);
        Matcher matcher = pattern.matcher(timeZone);
        // The result is the first and third letters of the match, so "EST" gives "ET". Names with
        // no match, such as "GMT+05:00" or "UTC", are returned unchanged.
        return matcher.find() ? String.format("%s%s", matcher.group().substring(0, 1), matcher.group().substring(2, 3))
                : timeZone;
    }

    /**
     * Formats an update timestamp
     * 
     * @param calendar
     *            the timestamp to update
     * @return the formatted timestamp
     */
    public static String formatAsUpdateTimestamp(final DateTimeHolder calendar) {
        return formatAsUpdateTimestamp(calendar != null ? calendar.getValue() : null);
    }

    /**
     * Formats an update timestamp
     * 
     * @param calendar
     *            the timestamp to update
     * @return the formatted timestamp
     */
    public static String formatAsUpdateTimestamp(final Calendar calendar) {
        return calendar != null ? String.format(FORMAT_TIMESTAMP, calendar, formatTimeZone(calendar)) : EMPTY_STRING;
    }

    /**
     * Format time with hour, minute and time zone only
     */
    public static String formatAsTimeWithTimeZone(Calendar calendar) {
        return calendar != null ? String.format(FORMAT_TIMESTAMP_WITH_TIMEZONE, calendar, formatTimeZone(calendar))
                : EMPTY_STRING;
    }

    /**
     * Formats a date as long date
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsLongDate(final DateTimeHolder date) {
        return formatAsLongDate(date != null ? date.getValue() : null);
    }

    /**
     * Formats a date as long date
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsLongDate(final Calendar date) {
        return date != null ? longDateFormatter.format(date) : EMPTY_STRING;
    }

    /**
     * Formats a date as long date
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsLongDate(final Date date) {
        return date != null ? longDateFormatter.format(date) : EMPTY_STRING;
    }

    /**
     * Formats a date as short date
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsShortDate(final DateTimeHolder date) {
        return formatAsShortDate(date != null ? date.getValue() : null);
    }

    /**
     * Formats a date as short date
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsShortDate(final Calendar date) {
        return date != null ? shortDateFormatter.format(date) : EMPTY_STRING;
    }

    /**
     * Formats a date as short date
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsShortDate(final Date date) {
        return date != null ? shortDateFormatter.format(date) : EMPTY_STRING;
    }

    /**
     * Formats a date as short date with long year
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsShortDateLongYear(final Calendar date) {
        return date != null ? shortDateLongYearFormatter.format(date) : EMPTY_STRING;
    }

    /**
    *Formats a date as short date and time
    * 
    * @param date
    *           the date to format
    * @return the formatted date
    */
   public static String formatAsDateAndTime(final Calendar date) {
       return date != null ? dateAndTimeFormatter.format(date) : EMPTY_STRING;
   }
    
    /**
     * Formats a date as short date with long year
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    public static String formatAsShortDateLongYear(final Date date) {
        return date != null ? shortDateLongYearFormatter.format(date) : EMPTY_STRING;
    }

    /**
     * Formats a date as range
     * 
     * @param fromDateHolder
     *            the start date to format
     * @param toDateHolder
     *            the end date to format
     * @return the formatted date range
     */
    public static String formatAsShortDateRange(final DateTimeHolder fromDateHolder, final DateTimeHolder toDateHolder) {
        Calendar fromDate = fromDateHolder != null ? fromDateHolder.getValue() : null;
        Calendar toDate = toDateHolder != null ? toDateHolder.getValue() : null;
        return formatAsShortDateRange(fromDate, toDate);
    }

    /**
     * Formats a date as range
     * 
     * @param fromDate
     *            the start date to format
     * @param toDate
     *            the end date to format
     * @return the formatted date range
     */
    public static String formatAsShortDateRange(final Calendar fromDate, final Calendar toDate) {
        // Both ends are required, and the range is empty if either is null; otherwise the output
        // is "MM/dd/yy to MM/dd/yy".
        return fromDate != null && toDate != null ? formatAsShortDate(fromDate) + " to " + formatAsShortDate(toDate)
                : EMPTY_STRING;
    }

    /**
     * Formats a date as range
     * 
     * @param fromDate
     *            the start date to format
     * @param toDate
     *            the end date to format
     * @return the formatted date range
     */
    public static String formatAsShortDateRange(final Date fromDate, final Date toDate) {
        return fromDate != null && toDate != null ? formatAsShortDate(fromDate) + " to " + formatAsShortDate(toDate)
                : EMPTY_STRING;
    }

    /**
     * Converts a string to BigDecimal
     * 
     * @return BigDecimal of the original string value, or null if it cannot be parsed
     */
    public static BigDecimal stringValueToBigDecimal(String stringValue) {
        BigDecimal decimal = null;
        try {
            // Everything except digits, '-', '?' and '.' is removed, so "$1,234.50" parses as
            // 1234.50. A null or empty string, or leftovers that are not a number, throw inside
            // the try and yield null.
            decimal = new BigDecimal(stringValue.replaceAll(CLEAN_STRING_FOR_BIGDECIMAL, EMPTY_STRING)); // clean the original value
        } catch (Throwable e) {
        }
        return decimal;
    }

    public static String getFormattedSymbolAndExchange(String symbol, String exchange) {
        // Null arguments print as "null".
        return String.format("%1$s: %2$s", symbol, exchange);
    }

    /**
     * Format the telephone in FDS as "xxx-xxx-1234"
     */
    public static String formatFDSTelephone(String phoneNumber) {
        // The number must have at least four characters, and only its last four are shown.
        return new StringBuilder(MASK_FDS_TELEPHONE_PREFIX).append(phoneNumber.substring(phoneNumber.length() - 4))
                .toString();
    }

    /**
     * Truncates the quantity to fit into the given box
     * @param input quantity fromatted as 2,500.00001
     * @param scale additional chars to retain after '.'
     * @return truncated string formatted as 2,500.0000
     */
    public static String trimQuantity(String input, int scale) {
        String result = input;

        int decIdx = input.indexOf('.');

        // With no point, or a point at index 0, the input is returned unchanged.
        if (decIdx > 0) {
            // This cuts without rounding: "2,500.00001" with scale 4 has the point at 5 and end
            // 10, giving "2,500.0000".
            int end = decIdx + scale + 1;
            int length = input.length();
            if (end < length) {
                result = input.substring(0, end);
            }
        }

        return result;
    }

    public static String formatSubscript(String subscript) {
        // A null subscript prints as "(null)".
        return String.format(FORMAT_SUBSCRIPT, subscript);

    }

}
