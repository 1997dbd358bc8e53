package com.fenratia.mobile.format;

import com.fenratia.mobile.domainmodel.history.AmountValue;
import com.fenratia.mobile.domainmodel.history.DateValue;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

/**
 * Static helpers that turn amounts, percents, dates, time zones and account numbers into display
 * text. Each null-tolerant method has its own placeholder, such as empty, "--.--", "--" or "N/A",
 * so callers choose a method by the placeholder they want. DecimalFormat is not thread-safe, so
 * each call builds its own instance. The FastDateFormat fields are thread-safe and shared.
 */
public class FormatUtils {

    public static final String EMPTY = "";
    private static final String PENDING_STATUS = "Pending";
    private static final String NON_NUMERIC_PATTERN = "[^-?0-9.]";
    private static final String MASKED_PREFIX = "xxx-xxx-";

    private static final String DOLLAR_NO_DECIMALS = "$###,###,###,##0";
    private static final String DOLLAR_2 = "$###,###,###,##0.00";
    private static final String DECIMAL_2 = "###,###,###,##0.00";
    private static final String DECIMAL_1 = "###,###,###,##0.0";
    private static final String DECIMAL_UP_TO_5 = "###,###,###,##0.#####";
    private static final String DECIMAL_UP_TO_4 = "###,###,###,##0.00##";
    private static final String DOLLAR_UP_TO_4 = "$###,###,###,##0.00##";
    private static final String SCIENTIFIC_FORMAT = "##0.####E0";
    private static final String FULL_PRECISION_FORMAT = "###,###.####################";

    private static final String SIGNED_DECIMAL = "+###,###,###,##0.00;-###,###,###,##0.00";
    private static final String SIGNED_DOLLAR = "+$###,###,###,##0.00;-$###,###,###,##0.00";
    private static final String PARENS_PERCENT = "(###,###,##0.00'%');(-###,###,##0.00'%')";
    private static final String SIGNED_PERCENT = "+###,###,##0.00'%';-###,###,##0.00'%'";
    private static final String PERCENT_2 = "###,###,##0.00'%'";
    private static final String PERCENT_NO_DECIMALS = "###,###,##0'%'";
    private static final String QUANTITY_FORMAT = "#,###.####";

    private static final String PARENS_FORMAT = "(%s)";

    public static final String ZERO_VALUE = "0.00";

    public static final String DASH_PLACEHOLDER = "--";
    public static final String NOT_AVAILABLE = "N/A";
    public static final String MISSING_VALUE = "Missing";

    public static final String PARENS_NOT_AVAILABLE = "(N/A)";

    public static final String BLANK_AMOUNT = "--.--";
    public static final String BLANK_DOLLAR_AMOUNT = "$--.--";
    public static final String BLANK_PARENS_AMOUNT = "(--.--)";

    public static final String NON_DIGIT_PATTERN = "[^0-9.]";
    public static final String PHONE_FORMAT = "(###) ###-####";
    public static final String COMMA = ",";
    public static final String MINUS_WORD = "minus";

    private static final String PERCENT_FORMAT = PERCENT_2;

    private static final String PLUS_SIGN = "+";
    private static final String DOLLAR_SIGN = "$";

    private static final char DASH_CHAR = '-';
    private static final int DATE_LENGTH = 8;
    private static final int DIGITS_TO_SHOW = 4;

    private static final char MASK_CHAR = 'x';
    private static final int SHORT_MASK_LENGTH = 4;
    private static final int GROUP_LENGTH = 3;
    private static final int CHECK_DIGITS_LENGTH = 3;
    private static final int QUARTER_LENGTH = 4;
    private static final int MASK_DIGITS = 4;
    private static final String RANGE_FORMAT = "%s - %s";

    private static final String DATE_SEPARATOR_PATTERN = "[a-zA-Z][dDsS][a-zA-Z]";
    private static final String DATE_TIME_AM_PM_FORMAT = "%1$tm/%1$td %1$tI:%1$tM %1$Tp %2$s";
    private static final String TIME_AM_PM_FORMAT = "%1$tI:%1$tM %1$Tp %2$s";

    /**
     * These are built once from the default locale and time zone when the class loads.
     */
    private static final FastDateFormat SHORT_DATE = FastDateFormat.getInstance("MM/dd/yy");
    private static final FastDateFormat MEDIUM_DATE = FastDateFormat.getInstance("MMM d, yyyy");
    private static final FastDateFormat MONTH_DAY = FastDateFormat.getInstance("MMM d");
    private static final FastDateFormat LONG_DATE = FastDateFormat.getInstance("MMMM d, yyyy");
    private static final FastDateFormat DATE_YYYY = FastDateFormat.getInstance("MM/dd/yyyy");
    private static final FastDateFormat DATE_TIME = FastDateFormat.getInstance("MM/dd/yyyy HH:mm:ss");

    // The magnitude of the decimal...used by scientific notation.
    private static final String[] MAGNITUDE_SUFFIXES = { "", "K", "M", "B", "T" };

    /**
     * Percent values with a magnitude above this bound display as "N/A" or "(N/A)".
     */
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /////////////////////////////////////////////////
    /////// GENERAL FORMATS
    /////////////////////////////////////////////////

    /**
     * Converts a null string to an empty string.
     *
     * @param string The string
     * @return string if not null, or an empty string
     */
    public static String nullToEmpty(String string) {
        // Only null becomes empty. Blank text passes through.
        return (string == null) ? EMPTY : string;
    }

    public static String notAvailableText() {
        return NOT_AVAILABLE;
    }

    public static String missingText() {
        return MISSING_VALUE;
    }

    /////////////////////////////////////////////////
    /////// DOLLARS
    /////////////////////////////////////////////////

    /**
     * Formats a money object in dollars and cents
     *
     * @param money Money object to format
     * @return String value with formatting of $000,000,000,000.00
     */
    public static String formatMoney(Amount money) {
        // A null Amount gives "--.--".
        return formatDollars(money != null ? money.getValue() : null);
    }

    /**
     * Formats a BigDecimal in dollars and cents. Negative numbers are
     * represented as "minus".
     *
     * @param value Value to format
     * @return String value with formatting of $000,000,000,000.00
     */
    public static String formatCurrencySpokenMinus(BigDecimal value) {
        // DOLLAR_2 has no negative subpattern, so a negative value reads "-$1,234.50" and becomes
        // "minus $1,234.50". A null value stays "--.--" because it has no "-$".
        return formatDollars(value).replace("-" + DOLLAR_SIGN, MINUS_WORD + " $");
    }

     /**
     * Formats a double in dollars and cents. Negative numbers are
     * represented as "minus".
     *
     * @param value Value to format
     * @return String value with formatting of $000,000,000,000.00
     */
    public static String formatDoubleCurrency(double value) {
        // A negative value reads "-$1,234.50" and becomes "minus $1,234.50".
        return formatDollarsDouble(value).replace("-" + DOLLAR_SIGN, MINUS_WORD + " $");
    }


    /**
     * Formats a BigDecimal in dollars and cents
     *
     * @param value Value to format
     * @return String value with formatting of $000,000,000,000.00
     */
    public static String formatCurrency(BigDecimal value) {
        return formatDollars(value);
    }

    /**
     * Formats an {@link AmountValue} object as with
     * {@link #formatDecimal(BigDecimal)}
     *
     * @param value AmountValue to format
     * @return Formatted string
     */
    public static String formatAmount(AmountValue value) {
        // A null AmountValue gives an empty string.
        return formatDecimal(value != null ? value.getValue() : null);
    }

    /**
     * Inserts a '-' after the fourth character of an eight character date string.
     *
     * @param dateString date want to format in eight digit
     * @return string which insert a - if it length is match
     */
    public static String formatEightDigitDate(String dateString) {
        if (StringUtils.isNotEmpty(dateString) && dateString.length() == DATE_LENGTH) {
            // Any eight-character string qualifies, digits or not. For example, "20101022" becomes
            // "2010-1022".
            StringBuilder sb = new StringBuilder(dateString);
            sb.insert(DIGITS_TO_SHOW, DASH_CHAR);
            dateString = sb.toString();
        }
        return dateString;
    }

    /**
     * Formats a BigDecimal object with grouping and an up
     * to five digit decimal value.
     *
     * @param value BigDecimal to format
     * @return Formatted string
     */
    public static String formatDecimal(BigDecimal value) {
        // Shows up to five decimals with trailing zeros dropped. For example, 1234.5 becomes
        // "1,234.5" and 0.000001 becomes "0".
        return value != null ? new DecimalFormat(DECIMAL_UP_TO_5).format(value) : EMPTY;
    }

    /**
     * Formats a double with grouping and an up
     * to five digit decimal value.
     *
     * @param value double to format
     * @return Formatted string
     */
    public static String formatDecimalDouble(double value) {
        // Shows up to five decimals, rounded half-even.
        return new DecimalFormat(DECIMAL_UP_TO_5).format(value);
    }


    /**
     * Formats a string representing a decimal value as with
     * {@link #formatDecimal(BigDecimal)}
     *
     * @param value The decimal value as a string.
     * @return The formatted string
     */
    public static String formatDecimalString(String value) {
        // Text that cannot be parsed gives an empty string.
        return formatDecimal(parseDecimal(value));
    }

    /**
     * Formats a decimal value with grouping and up to twenty decimal places.
     *
     * @param value Value to format
     * @return Formatted string, or an empty string if the value is null
     */
    public static String formatPlainNumber(BigDecimal value) {
        String ret = EMPTY;
        if (value != null) {
            final DecimalFormat df = new DecimalFormat(FULL_PRECISION_FORMAT);
            String temp = value.toString();
            // The value is rebuilt from its own text before formatting. For example, 1234.5
            // becomes "1,234.5". Anything past twenty decimal places is rounded half-even.
            ret = df.format(new BigDecimal(temp));
        }
        return ret;
    }

    /**
     * Takes a long and, if smaller than {@code maxValue}, formats it as with
     * {@link #formatDecimalDouble(double)}; otherwise it is written in
     * engineering notation cut to at most one decimal place, followed by a
     * magnitude suffix taken from the exponent.
     *
     * @param inputValue - the value to be formatted
     * @param maxValue - the smallest value to write with a magnitude suffix
     *
     * @return A string containing the formatted long
     */
    public static String formatAbbreviated(long inputValue, long maxValue) {
        String ret = EMPTY;

        if (inputValue < maxValue) {
            // Values below maxValue keep full grouping. For example, 9999 becomes "9,999".
            ret = formatDecimalDouble(inputValue);
        } else {
            // "##0.####E0" produces engineering notation with at most five significant digits,
            // rounded half-even.
            DecimalFormat sci = new DecimalFormat(SCIENTIFIC_FORMAT);
            String formattedValue = sci.format(inputValue);

            // The text after 'E' is the exponent, which is always a multiple of three. For
            // example, 1234567 formats as "1.2346E6", so the exponent 6 gives index 2, which is
            // "M". For 12345 the output is "12.345E3", which gives "K". Exponents beyond the
            // table use its last suffix.
            String magnitude = formattedValue.substring(formattedValue.indexOf('E') + 1);
            int sciNotationOrder = Integer.parseInt(magnitude);

            String prefix = MAGNITUDE_SUFFIXES[Math.min(sciNotationOrder / GROUP_LENGTH, MAGNITUDE_SUFFIXES.length - 1)];
            int index = formattedValue.indexOf('.');
            if (index != -1) {
                int newIndex = index;
                // Keeps one decimal digit only if it is not zero. For example, "1.2346E6" becomes
                // "1.2M", but "1.05E6" is cut at the point and becomes "1M". Output with no point,
                // such as "1E6" for 1000000, is cut at the exponent and becomes "1M".
                if (formattedValue.charAt(index + 1) != '0') {
                    newIndex = index + 2;
                }
                formattedValue = formattedValue.substring(0, newIndex);
            } else {
                formattedValue = formattedValue.substring(0, formattedValue.indexOf('E'));
            }
            ret = formattedValue + prefix;
        }

        return ret;
    }

    /**
     * Formats a BigDecimal with dollar and cent characters.
     *
     * @param value Value to format
     * @return Formatted string
     */
    public static String formatDollars(BigDecimal value) {
        return formatMoneyOptionalDollar(value, false);
    }

    /**
     * Formats a BigDecimal with dollars and cents, or "--.--" if it is null.
     *
     * @param value Value to format
     * @param noDollars If the dollar sign should be omitted
     * @return Formatted string
     */
    public static String formatMoneyOptionalDollar(BigDecimal value, boolean noDollars) {
        // For example, 1234.5 becomes "$1,234.50". Two decimals are always shown, rounded
        // half-even.
        return value != null ?
                (noDollars ?
                        new DecimalFormat(DECIMAL_2) :
                        new DecimalFormat(DOLLAR_2)).format(value) :
                BLANK_AMOUNT;
    }

    /**
     * Formats a BigDecimal value with quantity formatting: #,###.####
     */
    public static String formatQuantity(BigDecimal value) {
        // The pattern has no required integer digit, so 0.5 becomes ".5". For example, 1234.5
        // becomes "1,234.5".
        return value != null ? new DecimalFormat(QUANTITY_FORMAT).format(value) : EMPTY;
    }


    /**
     * Formats a BigDecimal value as whole dollars, stripping a trailing period, if present.
     */
    public static String formatWholeDollars(BigDecimal value) {
        String formattedValue;
        if (value != null) {
            // This rounds half-even to whole dollars. For example, 1234.5 becomes "$1,234".
            formattedValue = new DecimalFormat(DOLLAR_NO_DECIMALS).format(value);
            if (formattedValue.endsWith(".")) {
                // Truncate the trailing period, if present.
                formattedValue = formattedValue.substring(0, formattedValue.length() - 1);
            }
        }
        else {
            formattedValue = BLANK_AMOUNT;
        }
        return formattedValue;
    }

    public static String formatOneDecimal(BigDecimal value)
    {
        return value != null ? new DecimalFormat(DECIMAL_1).format(value) :
                NOT_AVAILABLE;
    }

    /**
     * Formats a double with dollar and cent counts.
     *
     * @param value Value to format
     * @return Formatted string
     */
    public static String formatDollarsDouble(double value) {
        return formatDoubleMoney(value, false);
    }

    /**
     * Formats a double with dollars and cents.
     *
     * @param money Value to format
     * @param noDollars If the dollar sign should be omitted
     * @return Formatted string
     */
    public static String formatDoubleMoney(double money, boolean noDollars) {
        // Two decimals are always shown, rounded half-even.
        return (noDollars ? new DecimalFormat(DECIMAL_2) : new DecimalFormat(DOLLAR_2)).format(money);
    }

    /**
     * Formats a string representing a money value as with {@link #formatDollars(BigDecimal)}
     *
     * @param value The money value as a string.
     * @return The formatted string
     */
    public static String formatMoneyString(String value) {
        // Text that cannot be parsed gives "--.--".
        return formatDollars(parseDecimal(value));
    }

    /**
     * Formats a string representing a money value as with {@link #formatMoneyNaPlaceholder(BigDecimal,boolean)}
     *
     * @param value The money value as a string.
     * @param noDollars If the dollar sign should be omitted
     * @return The formatted string
     */
    public static String formatMoneyStringOptionalDollar(String value, boolean noDollars) {
        // Text that cannot be parsed gives "N/A".
        return formatMoneyNaPlaceholder(parseDecimal(value), noDollars);
    }

    /**
     * Formats a BigDecimal with dollars and cents appropriately. This function
     * uses "--" for null values.
     *
     * @param value Value to format
     * @param noDollars If the dollar sign should be omitted
     * @return Formatted string
     */
    public static String formatMoneyDashPlaceholder(BigDecimal value, boolean noDollars) {
        return formatMoneyWithFallback(value, noDollars, DASH_PLACEHOLDER);
    }

    /**
     * Formats a BigDecimal with dollars and cents appropriately...the dollar sign is included
     * based on the {@code noDollars} parameter. If {@code value} is null, "N/A" will be returned.
     *
     * @param value Value to format
     * @param noDollars If the dollar sign should be omitted
     * @return Formatted string
     */
    public static String formatMoneyNaPlaceholder(BigDecimal value, boolean noDollars) {
        return formatMoneyWithFallback(value, noDollars, NOT_AVAILABLE);
    }

    /**
     * Formats a BigDecimal with dollars and cents appropriately...the dollar sign is included
     * based on the {@code noDollars} parameter. Note that this function uses two to four
     * decimal places for cents, instead of the exactly two used for most other methods.
     *
     * @param value Value to format
     * @param noDollars If the dollar sign should be omitted
     * @param nullValue Value to return if the value is null
     * @return Formatted string
     */
    public static String formatMoneyWithFallback(BigDecimal value, boolean noDollars, String nullValue) {
        return (value != null) ?
                (noDollars ? new DecimalFormat(DECIMAL_UP_TO_4) : new DecimalFormat(DOLLAR_UP_TO_4)).format(value) :
                nullValue;
    }

    /**
     * Formats a double with dollars and cents. Note that this function uses two to four
     * decimal places for cents, instead of the exactly two used for most other methods.
     *
     * @param value Value to format
     * @param noDollars If the dollar sign should be omitted
     * @return Formatted string
     */
    public static String formatDoubleMoneyUpTo4(double value, boolean noDollars) {
        // Shows two to four decimals, rounded half-even.
        return (noDollars ? new DecimalFormat(DECIMAL_UP_TO_4) : new DecimalFormat(DOLLAR_UP_TO_4)).format(value);
    }

    /////////////////////////////////////////////////
    /////// PERCENTAGES
    /////////////////////////////////////////////////

    /**
     * Formats a BigDecimal to a percent. If value is greater than
     * 10 thousand percent, returns the string representation of not available.
     *
     * @param value Value to format
     * @return Formatted string
     */
    public static String formatPercent(BigDecimal value) {
        return value != null ?
                (value.abs().compareTo(TEN_THOUSAND) == 1) ? NOT_AVAILABLE :
                        new DecimalFormat(PERCENT_FORMAT).format(value) :
                EMPTY;
    }

    public static String formatPercentFlag(BigDecimal value, boolean decimals) {
        return value != null ?
                (value.abs().compareTo(TEN_THOUSAND) == 1) ? NOT_AVAILABLE :
                        decimals ? new DecimalFormat(PERCENT_FORMAT).format(value) :
                                new DecimalFormat(PERCENT_NO_DECIMALS).format(Math.round(value.floatValue())) :
                EMPTY;
    }


   public static String formatPercentWhole(BigDecimal value) {
        // Rounds to a whole percent.
        return formatPercentFlag(value, false);
    }

    /**
     * Formats the value of an Amount as a signed decimal. A positive value will
     * be prefixed with the "+" sign.
     *
     * @param moneyValue The value to format
     * @return The formatted value
     */
    public static String formatSignedMoneyValue(Amount moneyValue) {
        // A null Amount gives an empty string.
        return formatSignedDecimal(moneyValue != null ? moneyValue.getValue() : null);
    }

    /**
     * Formats a BigDecimal as a signed decimal. A positive value will
     * be prefixed with the "+" sign.
     *
     * @param value The value to format
     * @return The formatted value
     */
    public static String formatSignedDecimal(BigDecimal value)
    {
        return value != null ?
                (value.compareTo(BigDecimal.ZERO) == 0) ? PLUS_SIGN + ZERO_VALUE :
                        new DecimalFormat(SIGNED_DECIMAL).format(value) :
                EMPTY;
    }

    /**
     * Formats a BigDecimal to a dollar amount. A positive value will
     * be prefixed with the "+" sign.
     *
     * @param value The value to format
     * @return The formatted value
     */
    public static String formatSignedDollar(BigDecimal value) {
        return value != null ?
                (value.compareTo(BigDecimal.ZERO) == 0) ? PLUS_SIGN + DOLLAR_SIGN + ZERO_VALUE :
                        new DecimalFormat(SIGNED_DOLLAR).format(value) :
                EMPTY;
    }

    public static String formatSignedDouble(double value) {
        // Java treats -0.0 as equal to 0.0, so negative zero also yields "+0.00" rather than a
        // minus sign.
        return (value == BigDecimal.ZERO.doubleValue()) ? PLUS_SIGN + ZERO_VALUE :
                new DecimalFormat(SIGNED_DECIMAL).format(value);
    }

    /**
     * Formats a BigDecimal to a percent with parentheses. If value is greater than
     * 10 thousand percent, returns "(N/A)".
     *
     * @param value Value to format
     * @return Formatted string
     */
    public static String formatPercentParens(BigDecimal value) {
        return value != null ?
                (value.abs().compareTo(TEN_THOUSAND) == 1) ? PARENS_NOT_AVAILABLE :
                        new DecimalFormat(PARENS_PERCENT).format(value) :
                EMPTY;
    }

    /**
     * Formats a BigDecimal value as a percentage, using '+' for positive
     * numbers. If the number of absolute value above 10 thousand, 'N/A' will
     * be returned.
     *
     * @param value Value to format
     * @return Formatted string
     */
    public static String formatSignedPercent(BigDecimal value) {
        // For example, 3.2 becomes "+3.20%" and -3.2 becomes "-3.20%".
        return (value == null) ? EMPTY : (value.abs().compareTo(TEN_THOUSAND) > 0) ? NOT_AVAILABLE : new DecimalFormat(SIGNED_PERCENT).format(value);
    }



    public static String formatPercentParensDouble(double value) {
        // A magnitude strictly above 10000 gives "(N/A)".
        return (Math.abs(value) > TEN_THOUSAND.doubleValue()) ? PARENS_NOT_AVAILABLE : new DecimalFormat(PARENS_PERCENT).format(value);
    }

    public static String formatMoneyValueWithPercent(Amount moneyValue, BigDecimal percentValue) {
        // A null Amount leaves only the percent part.
        return formatSignedValueWithPercent(moneyValue != null ? moneyValue.getValue() : null, percentValue);
    }

    public static String formatSignedDollarValueWithPercent(Amount moneyValue, BigDecimal percentValue) {
        // A null Amount gives "--.--" in place of the dollar part.
        return formatSignedDollarWithPlaceholder(moneyValue != null ? moneyValue.getValue() : null, percentValue);

    }

    public static String formatSignedValueWithPercent(BigDecimal value, BigDecimal percentValue) {
        // For example, 12.5 and -3.2 give "+12.50 (-3.20%)". A null value with a percent gives
        // only the percent part.
        return value != null ?
                (percentValue != null) ?
                        formatSignedDecimal(value) + " " + formatPercentParens(percentValue) :
                        formatSignedDecimal(value) :
                (percentValue != null) ? formatPercentParens(percentValue) : EMPTY;
    }

    public static String formatDollarValueWithPercent(Amount moneyValue, BigDecimal percentValue) {
        // A null Amount leaves only the percent part.
        return formatSignedDollarWithPercent(moneyValue != null ? moneyValue.getValue() : null, percentValue);
    }

    public static String formatSignedDollarWithPercent(BigDecimal value, BigDecimal percentValue) {
        return value != null ?
                (percentValue != null) ?
                        formatSignedDollar(value) + " " + formatPercentParens(percentValue) :
                        formatSignedDollar(value) :
                (percentValue != null) ? formatPercentParens(percentValue) : EMPTY;
    }

    public static String formatSignedDollarWithPlaceholder(BigDecimal value, BigDecimal percentValue) {
        return value != null ?
                (percentValue != null) ?
                        formatSignedDollar(value) + " " + formatPercentParens(percentValue) :
                        formatSignedDollar(value) + " " + BLANK_PARENS_AMOUNT:
                (percentValue != null) ? BLANK_AMOUNT + " " + formatPercentParens(percentValue) :
                        BLANK_AMOUNT + " " + BLANK_PARENS_AMOUNT;
    }

    public static String formatSignedDoubleWithPercent(double value, double percentValue) {
        return formatSignedDouble(value) + " " + formatPercentParensDouble(percentValue);
    }


    public static String formatSignedStringWithPercent(String value, String percentValue) {
        // Each string is parsed on its own, so one that cannot be parsed drops only its own part.
        return formatSignedValueWithPercent(parseDecimal(value), parseDecimal(percentValue));
    }

    /**
     * Masks the account number. For mask levels 3, 5, 6 and 7 the result is
     * "xxxxxx" followed by the last four digits; for other levels all but the
     * last four characters are masked and a dash is inserted before the last
     * eight characters.
     *
     * @param number String of account number
     * @param maskLevel The masking level
     * @return masked string
     */
    public static String maskNumberByLength(String number, int maskLevel) {
        String maskedNumber = "";

        // A null number gives an empty string at every level.
        if (number == null) {
            return "";
        }
        int numLength = number.length();
        switch (maskLevel) {
            case 5:
            case 6:
            case 7:
            case 3:
                List<Integer> digits = extractDigits(number);

                // Needs at least four digits in number. With fewer, startShow is negative and
                // subList throws. For example, "123-456789" becomes "xxxxxx6789", whatever the
                // length of the input.
                int startShow = digits.size() - MASK_DIGITS;

                List<Integer> last4Digits = digits.subList(startShow, startShow + MASK_DIGITS);

                // The six 'x' characters are fixed and do not reflect how many digits were hidden.
                String last4DigitsString = "xxxxxx" + joinDigits(last4Digits);
                maskedNumber = last4DigitsString;
                break;
            case 2:
            default:
                // Dashes are removed first, then everything but the last four characters is
                // masked. A dash is placed before the last eight characters when more than eight
                // remain. For example, "1234-5678-90" becomes "xxxxxx7890", and then
                // "xx-xxxx7890".
                String strDigit = number.replace("-", "");
                int strLength = strDigit.length();
                StringBuilder strBuilder = maskPrefix(strDigit, MASK_CHAR, strLength - MASK_DIGITS);

                int index = strLength - SHORT_MASK_LENGTH - MASK_DIGITS;
                if (index > 0) {
                    // Eight or fewer characters after removing dashes get no dash.
                    strBuilder.insert(index, DASH_CHAR);
                }
                maskedNumber = strBuilder.toString();
                break;
        }

        return maskedNumber;
    }
    /**
     * Masks the account number according to the given mask level.
     *
     * @param accountNum The string of account number to be masked
     * @param maskLevel The masking level
     * @return the masked string, or an empty string for unknown levels
     */
    public static String maskNumber(String accountNum, int maskLevel){
        String maskedNumber = "";

        // A null accountNum gives an empty string at every level.
        if (accountNum == null) {
            return maskedNumber;
        }
        int numLength = accountNum.length();
        switch (maskLevel) {
            case 2:
                accountNum = accountNum.replace("-", "");
                numLength = accountNum.length();
                StringBuilder strBuilder = maskPrefix(accountNum, MASK_CHAR, numLength - MASK_DIGITS);

                int index = numLength - SHORT_MASK_LENGTH - MASK_DIGITS;
                // Eight or fewer characters get no dash.
                if (index > 0) {
                    strBuilder.insert(index, DASH_CHAR);
                }
                maskedNumber = strBuilder.toString();
                break;
            case 3:
                accountNum = accountNum.replace("-", "");
                numLength = accountNum.length();
                // Everything but the last three characters is masked, with a dash before the last
                // four. For example, "12345678" becomes "xxxxx678", and then "xxxx-x678". Levels
                // 14 to 16 produce the same output.
                strBuilder = maskPrefix(accountNum, MASK_CHAR, numLength - CHECK_DIGITS_LENGTH);

                index = numLength - MASK_DIGITS;
                // Four or fewer characters get no dash.
                if (index > 0) {
                    strBuilder.insert(index, DASH_CHAR);
                }
                maskedNumber = strBuilder.toString();
                break;
            case 7:
                List<Integer> digits = extractDigits(accountNum);
                // Level 7 needs five digits, shown as three digits, a dash, then two. For example,
                // "12345678" becomes "xxxxxx456-78". With fewer than five digits it falls back to
                // level 11, which never recurses, so this ends after one extra call.
                int groupStart = digits.size() - 5;
                if (groupStart < 0) {
                    // Fewer than five digits cannot fill both groups, so the whole number is
                    // masked instead.
                    maskedNumber = maskNumber(accountNum, 11);  //if it can't mask groups then mask whole number
                } else {
                    String firstGroup = joinDigits(digits.subList(groupStart, groupStart + GROUP_LENGTH));
                    String secondGroup = joinDigits(digits.subList(groupStart + GROUP_LENGTH, groupStart + 5));
                    maskedNumber = "xxxxxx" + firstGroup + DASH_CHAR + secondGroup;
                }
                break;
            case 4:
                // Dashes are not removed here, so they are masked like any other character. For
                // example, "1234-5678" becomes "xxxxx5678".
                strBuilder = maskPrefix(accountNum, MASK_CHAR, numLength - MASK_DIGITS);
                maskedNumber = strBuilder.toString();
                break;
            case 12:
                // Needs at least four characters, or substring throws.
                maskedNumber = "xxx-x" + accountNum.substring(accountNum.length() - MASK_DIGITS, accountNum.length());
                break;
            case 11:
                // "Pending" (in any case), blank text and text containing letters are returned
                // unchanged. Otherwise only digits before the last three characters become 'x',
                // and other characters keep their place. For example, "123-4567" becomes
                // "xxx-x567". This needs at least three characters, or substring throws.
                if (!PENDING_STATUS.equalsIgnoreCase(accountNum) && !hasLetters(accountNum) && StringUtils.isNotBlank(accountNum)) {
                    // The last three characters always stay visible.
                    String notMaskedPart = accountNum.substring(0,accountNum.length() - CHECK_DIGITS_LENGTH);
                    String maskedPart = accountNum.substring(notMaskedPart.length(),accountNum.length());
                    maskedNumber = notMaskedPart.replaceAll("[0-9]","x") + maskedPart;
                } else {
                    maskedNumber = accountNum;
                }
                break;
            case 14:
            case 15:
            case 16:
                accountNum = accountNum.replace("-", "");
                numLength = accountNum.length();
                strBuilder = maskPrefix(accountNum, MASK_CHAR, numLength - CHECK_DIGITS_LENGTH);

                index = numLength - MASK_DIGITS;
                if (index > 0) {
                    strBuilder.insert(index, DASH_CHAR);
                }
                maskedNumber = strBuilder.toString();
                break;
            // Level 1 and any unknown level return an empty string.
            case 1:
            default:
                break;
        }

        return maskedNumber;
    }

    private static boolean hasLetters(String address) {
        return address != null && !address.equals(address.replaceAll("[a-zA-Z]", ""));
    }

    /**
     * Joins two strings with a space. If either string is null then the other string will be
     * returned. An empty string will be returned if both parameters are null.
     * @param string1 The first string.
     * @param string2 The second string.
     * @return The concatenated string.
     */
    public static String joinWithSpace(String string1, String string2) {
        String ret;
        if (string1 != null && string2 != null) {
            ret = String.format("%s %s", string1, string2);
        }
        else if (string1 != null) {
            ret = string1;
        }
        else if (string2 != null) {
            ret = string2;
        }
        else {
            ret = EMPTY;
        }
        return ret;
    }

    /**
     * Creates a StringBuilder with the input string, with the characters before the given index
     * replaced by the mask character.
     */
    private static StringBuilder maskPrefix(String strDigit, char ch, int index) {
        // A negative count, from an input shorter than the digits kept visible, clamps to zero, so
        // nothing is masked.
        if (index < 0) {
            index = 0;
        }

        int strLength = strDigit.length();
        StringBuilder strBuilder = new StringBuilder(strLength);

        for (int i = 0; i < index; i++) {
            strBuilder.append(MASK_CHAR);
        }
        strBuilder.append(strDigit, index, strLength);

        return strBuilder;
    }

    private static List<Integer> extractDigits(String string) {
        List<Integer> digits = new ArrayList<Integer>();
        for (char ch : string.toCharArray()) {
            // Only ASCII '0' to '9' count. Any other character is skipped.
            if (ch <= '9' && ch >= '0'){
                digits.add(ch - '0');
            }
        }
        return digits;
    }

    private static String joinDigits(List<Integer> digits) {
        // Digits are appended in their original order.
        StringBuffer sb = new StringBuffer();
        for (Integer digit : digits) {
            sb.append(digit);
        }
        return sb.toString();
    }

    /**
     * Returns a short time zone abbreviation of the given {@link Calendar}.
     *
     * @param calendar the calendar whose time zone is used.
     * @return Formatted string
     */
    public static String formatTimeZoneOf(Calendar calendar) {
        TimeZone tz = calendar.getTimeZone();
        // The calendar must not be null.
        return formatTimeZone(tz);
    }

    /**
     * Returns a short time zone abbreviation of the given {@link TimeZone}.
     *
     * @param timeZone the time zone to abbreviate.
     * @return Formatted string
     */
    public static String formatTimeZone(TimeZone timeZone) {
        // This always asks for the daylight-saving name. abbreviateTimeZone then drops the middle
        // D or S, so "EDT" and "EST" both become "ET" and the result does not depend on the date.
        String timeZoneText = timeZone.getDisplayName(true, TimeZone.SHORT);
        timeZoneText = abbreviateTimeZone(timeZoneText);
        return timeZoneText;
    }

    /**
     * Returns a short time zone abbreviation of Daylight Savings Time, or
     * Standard Time
     *
     * @param timeZoneText the string representation of the time zone
     * @return Formatted string
     */
    public static String abbreviateTimeZone(String timeZoneText) {
        // The pattern matches the first letter, D/S, letter run, and the result keeps its first
        // and third characters. For example, "PST" gives "PT". A name with no such run, such as
        // "GMT-05:00", is returned unchanged.
        final Pattern pattern = Pattern.compile(DATE_SEPARATOR_PATTERN);
        final Matcher matcher = pattern.matcher(timeZoneText);

        if (matcher.find()) {
            return String.format("%s%s", matcher.group().substring(0, 1), matcher.group().substring(2, 3));
        }

        return timeZoneText;
    }

    /**
     * Formats the specified {@code DateValue} as a 12 hour time, with AM/PM
     * and the time zone, prefixed with a date in MM/dd format.
     *
     * @return The formatted string
     */
    public static String formatDateTimeAmPmOf(DateValue date) {
        // A null DateValue gives an empty string.
        return formatDateTimeAmPm(date != null ? date.getValue() : null);
    }

    /**
     * Formats the specified {@code Calendar} as a 12 hour time, with AM/PM
     * and the time zone, prefixed with a date in MM/dd format.
     *
     * @return The formatted string
     */
    public static String formatDateTimeAmPm(Calendar cal) {
        String res = EMPTY;

        if (cal != null) {
            // Gives text such as "10/22 03:07 PM ET". %Tp writes AM or PM in upper case.
            res = String.format(DATE_TIME_AM_PM_FORMAT, cal, formatTimeZoneOf(cal));
        }

        return res;
    }

    /**
     * Formats the specified {@code Calendar} as a 12 hour time, with AM/PM.
     */
    public static String formatTimeAmPm(Calendar cal) {
        String res = EMPTY;

        if (cal != null) {
            // Gives text such as "03:07 PM ET".
            res = String.format(TIME_AM_PM_FORMAT, cal, formatTimeZoneOf(cal));
        }

        return res;
    }


    /** Convenience method to format the value of the specified {@code DateValue}
     * as a long date. Please see
     * {@link #formatLongDate(Calendar)} for more details.
     *
     * @see #formatLongDate(Calendar)
     *
     */
    public static String formatLongDateOf(DateValue date) {
        // A null DateValue gives an empty string.
        return formatLongDate(date != null ? date.getValue() : null);
    }

    /** Formats the specified Calendar using a long date format.  The returned date format
     *  will always contain the month written in full (e.g., "October 22, 2010")
     */
    public static String formatLongDate(Calendar cal) {
        // For example, "October 22, 2010".
        return (cal != null) ? LONG_DATE.format(cal) : EMPTY;
    }

    /** Formats the specified Date using a long date format.  The returned date format
     *  will always contain the month written in full (e.g., "October 22, 2010")
     */
    public static String formatLongDateValue(Date date) {
        // A null date gives an empty string.
        return (date != null) ? LONG_DATE.format(date) : EMPTY;
    }

    public static String formatMediumDate(Calendar cal) {
        // For example, "Oct 22, 2010".
        return (cal != null) ? MEDIUM_DATE.format(cal) : EMPTY;
    }

    /** Formats the specified Date using a medium date format (e.g., "Oct 22, 2010")
     */
    public static String formatMediumDateValue(Date date) {
        // A null date gives an empty string.
        return (date != null) ? MEDIUM_DATE.format(date) : EMPTY;
    }

    /**
     * Formats a date value, displaying only the month and day.
     */
    public static String formatMonthDay(Date dateValue) {
        // For example, "Oct 22".
        return (dateValue == null) ? EMPTY : MONTH_DAY.format(dateValue);
    }

    /**
     * Formats a range of dates. The from date shows only the month/day portion if it is in
     * the same year as the to date, otherwise the medium date; the to date always shows the
     * medium date.
     */
    public static String formatDateRange(Date fromDate, Date toDate) {
        String ret = EMPTY;

        if (fromDate != null && toDate != null) {
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(fromDate);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(toDate);

            // Years are compared in the default time zone. For example, the result is "Mar 5 - Oct
            // 22, 2010" within one year, and "Dec 30, 2009 - Jan 2, 2010" across years.
            String firstPart = (fromCalendar.get(Calendar.YEAR) == toCalendar.get(Calendar.YEAR)) ?
                    formatMonthDay(fromDate) :
                    formatMediumDateValue(fromDate);
            String secondPart = formatMediumDateValue(toDate);

            // The date parts are already formatted, so the locale here affects only the joining.
            ret = String.format(Locale.getDefault(), RANGE_FORMAT, firstPart, secondPart);
        }

        return ret;
    }

    /** Convenience method to format the {@link Calendar} of the
     *  {@link DateValue} as a short date.
     *
     * @param date for which value to format the
     * @return the short date of the given {@link Calendar} of the DateValue
     *
     * @see #formatShortDate(Calendar)
     */
    public static String formatShortDateOf(DateValue date) {
        // A null DateValue gives an empty string.
        return formatShortDate(date != null ? date.getValue() : null);
    }

    /** Formats the specified Calendar using the date format MM/dd/yy.
     *  This format will be null safe, i.e. if the date parameter is null it will return
     *  an empty string but never blow up.
     *
     * @param cal the Calendar with the date to format
     * @return date format MM/dd/yy of the given Calendar
     */
    public static String formatShortDate(Calendar cal) {
        // For example, "10/22/10".
        return (cal != null) ? SHORT_DATE.format(cal) : EMPTY;
    }

    /** Formats the specified Date using the date format MM/dd/yy.
     *  This format will be null safe, i.e. if the date parameter is null it will return
     *  an empty string but never blow up.
     *
     * @param date the Date with the date to format
     * @return date format MM/dd/yy of the given Date
     */
    public static String formatShortDateValue(Date date) {
        // A null date gives an empty string.
        return (date != null) ? SHORT_DATE.format(date) : EMPTY;
    }

    /** Formats the specified Calendar using date format MM/dd/yyyy.
     *  This format will be null safe, i.e. if the date parameter is null it will return
     *  an empty string but never blow up.
     *
     * @param cal the Calendar with the date to format
     * @return date format MM/dd/yyyy of the given Calendar
     */
    public static String formatDateYear(Calendar cal) {
        // For example, "10/22/2010".
        return (cal != null) ? DATE_YYYY.format(cal) : EMPTY;
    }

    /** Formats the specified Calendar using date format MM/dd/yyyy HH:mm:ss
     *  This format will be null safe, i.e. if the date parameter is null it will return
     *  an empty string but never blow up.
     *
     * @param cal the Calendar with the date to format
     * @return date format MM/dd/yyyy HH:mm:ss of the given Calendar
     */
    public static String formatDateTimeSeconds(Calendar cal) {
        // Uses a 24-hour clock. For example, "10/22/2010 15:07:09".
        return (cal != null) ? DATE_TIME.format(cal) : EMPTY;
    }


    /** Formats the specified Date using date format MM/dd/yyyy.
     *  This format will be null safe, i.e. if the date parameter is null it will return
     *  an empty string but never blow up.
     *
     * @param date the Date with the date to format
     * @return date format MM/dd/yyyy of the given Date
     */
    public static String formatDateYearValue(Date date) {
        // A null date gives an empty string.
        return (date != null) ? DATE_YYYY.format(date) : EMPTY;
    }

    /**
     * Formats a range of two {@link DateValue} objects as <code>[shortdate] + to + [shortdate]</code>
     *
     * @param from Date to take Calendar value of
     * @param to Date to take calendar value of
     * @return Formatted string
     * @see FormatUtils#formatShortDate(java.util.Calendar)
     * @see DateValue#getValue()
     */
    public static String formatDateRangeOf(DateValue from, DateValue to) {
        // A null DateValue on either side gives an empty string.
        return formatCalendarRange(from != null ? from.getValue() : null, to != null ? to.getValue() : null);
    }

    /**
     * Formats a range of dates as <code>[shortdate] + to + [shortdate]</code>
     *
     * @param from Date value to use for the start of the range
     * @param to Date value to use for the end of the range
     * @return Formatted string
     * @see FormatUtils#formatShortDate(java.util.Calendar)
     */
    public static String formatCalendarRange(Calendar from, Calendar to) {
        String range = EMPTY;
        if (from != null && to != null) {
            // For example, "03/05/10 to 10/22/10". Either end being null gives an empty string.
            range = formatShortDate(from) + " to " + formatShortDate(to);
        }

        return range;
    }

    /**
     * Returns the string representation of the specified date range in the
     * following format: <tt>[shortdate] 'to' [shortdate]</tt>. The date
     * values are formatted using {@link #formatShortDateValue(Date)} method.
     *
     * @param from Date value to use for the start of the range
     * @param to Date value to use for the end of the range
     * @return returns the string representation of the specified date range
     * in the following format: <tt>[shortdate] 'to' [shortdate]</tt>
     * @see FormatUtils#formatShortDateValue(Date)
     */
    public static String formatDateRangeTo(Date from, Date to) {
        String range = EMPTY;
        if (from != null && to != null) {
            // For example, "03/05/10 to 10/22/10".
            range = formatShortDateValue(from) + " to " + formatShortDateValue(to);
        }
        return range;
    }

    /**
     * Convenience method to parse the specified string to a {@code BigDecimal}.
     * Please note that the string will automatically have all non-numeric
     * characters (except negative sign and decimal dots) stripped away by the
     * method.
     *
     * @param decimalString The string to be parsed into a BigDecimal
     * @return The parsed value, or null if the string cannot be parsed
     */
    public static BigDecimal parseDecimal(String decimalString) {
        BigDecimal result = null;
        try {
            // This keeps only digits, '.', '-' and '?'. For example, "$1,234.50" becomes
            // "1234.50". Text that cannot then be parsed, such as "N/A" (stripped to empty) or
            // "1.2.3", throws NumberFormatException. A null argument throws NullPointerException.
            // Both are caught, so the method returns null and the calling formatters show their
            // null placeholder.
            result = new BigDecimal(decimalString.replaceAll(NON_NUMERIC_PATTERN, EMPTY));
        } catch (Throwable ex) {
            //Do nothing
        }
        return result;
    }

    public static String formatKeyValue(String key, String value) {
        // A null key or value is written as "null".
        return String.format("%1$s: %2$s", key, value);
    }

    public static String formatMaskedLastFour(String accountNum) {
        // Needs at least four characters. For example, "123456789" becomes "xxx-xxx-6789".
        return MASKED_PREFIX + accountNum.substring(accountNum.length() - 4);
    }

    public static String truncateDecimals(String quoteValue, int decimalPlacesToKeep) {
        int decimalIndex = quoteValue.indexOf('.');
        if (decimalIndex >= 0) {
            // This cuts the text and does not round. For example, "12.34567" with 2 gives "12.34".
            // With 0, the point is kept, as in "12.".
            int endIndex = decimalIndex + decimalPlacesToKeep + 1; // + 1 for the decimal point
            if (endIndex < quoteValue.length()){
                quoteValue = quoteValue.substring(0, endIndex);
            }
        }
        return quoteValue;
    }

    public static String wrapParens(String string) {
        // A null string is written as "(null)".
        return String.format(PARENS_FORMAT, string);
    }

    /**
     * If string is a valid 10-digit string, we return a string with
     * parentheses around the first 3 digits and a dash between the 6th and 7th characters.
     *
     * Otherwise, we leave the string unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        String phoneNumberString = phone;
        if (phone != null) {
            String digitString = phone.replaceAll(NON_DIGIT_PATTERN, "");
            // Only exactly ten remaining characters are reformatted. For example, "555 123 4567"
            // becomes "(555) 123-4567". Inputs with a leading 1 are returned as given.
            if (digitString.length() == 10) {
                phoneNumberString = String.format("(%s) %s-%s", digitString.substring(0, 3), digitString.substring(3, 6), digitString.substring(6, 10));
            }
        }

        return phoneNumberString;
    }

    public static String formatZipPlusFour(String zipString) {
        String returnString = zipString;
        if (zipString != null) {
            String pureZipString = zipString.replaceAll(NON_DIGIT_PATTERN, "");
            // Only nine remaining characters are reformatted. For example, "123456789" becomes
            // "12345-6789", and a five-digit zip is returned as given.
            if (pureZipString.length() == 9) {
                returnString = String.format("%s-%s", pureZipString.substring(0, 5), pureZipString.substring(5, 9));
            }
        }
        return returnString;
    }



    /**
     * Joins two strings with a '-' if both strings are not blank, otherwise
     * returns the first string.
     *
     * @param string1 The first string.
     * @param string2 The second string.
     * @return The joined string.
     */
    public static String joinNonBlank (String string1, String string2) {
        return (StringUtils.isBlank(string1) || StringUtils.isBlank(string2))
                ? string1
                : string1 + '-' + string2;
    }

    /**
     * Splits the specified string into separate strings based on the
     * character type of each character (e.g. upper case characters followed
     * by numbers will be split into their own strings).
     *
     * @param str The string to be split.
     * @return The split strings as an array, null if the input string was
     * null, or an empty array if it was empty.
     */
    public static String[] splitByCharacterType(String str) {
        return splitByCharacterTypeFlag(str, true);
    }

    // With camelCase, an upper case letter followed by lower case letters stays in their token
    private static String[] splitByCharacterTypeFlag(String str, boolean camelCase) {
        if (str == null) {
            return null;
        }
        if (str.length() == 0) {
            // Empty input gives an empty array, not a single empty token.
            return new String[0];
        }

        char[] c = str.toCharArray();
        List<String> list = new ArrayList<String>();
        int tokenStart = 0;
        int currentType = Character.getType(c[tokenStart]);
        // Characters of the same Character.getType stay in one token.
        for (int pos = tokenStart + 1; pos < c.length; pos++) {
            int type = Character.getType(c[pos]);
            if (type == currentType) {
                continue;
            }
            // An uppercase run followed by lowercase gives up its last capital to the next token.
            // For example, "ABCdef" becomes "AB" and "Cdef". If the capital starts the token, as
            // in "Ab", nothing is split.
            if (camelCase && type == Character.LOWERCASE_LETTER
                    && currentType == Character.UPPERCASE_LETTER) {
                int newTokenStart = pos - 1;
                if (newTokenStart != tokenStart) {
                    list.add(new String(c, tokenStart, newTokenStart
                            - tokenStart));
                    tokenStart = newTokenStart;
                }
            } else {
                list.add(new String(c, tokenStart, pos - tokenStart));
                tokenStart = pos;
            }
            currentType = type;
        }
        // The last token is never added inside the loop, so it is added here.
        list.add(new String(c, tokenStart, c.length - tokenStart));
        return list.toArray(new String[list.size()]);
    }

    /**
     * Multiplies a fraction by 100 and formats it as a whole percent, rounding half up.
     */
    public static String formatPercentFromFraction(BigDecimal value) {
        // Rounds half up to a whole percent. For example, 0.125 becomes 12.5 and then "13%". The
        // value must not be null. With scale 0, toString never uses an exponent.
        BigDecimal formattedPercentage = value.multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_HALF_UP);
        return formattedPercentage.toString() + "%";

    }


}
