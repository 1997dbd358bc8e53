/*
 * Pins FormatUtils' behaviour on missing or malformed input. parseDecimal strips currency and
 * percent signs and returns null for text that is not a number. Each money formatter has its own
 * fallback text, and the date formatters return an empty string for null. Only static methods are
 * called, so no Robolectric runner is needed.
 */
package com.fenratia.mobile.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * What a screen shows when a server value is missing or is not a number: each formatter falls
 * back to its own placeholder instead of failing, and server text with symbols still parses.
 */
public class FormatUtilsPlaceholderTest {

    @Test
    public void serverTextParsesWithSymbolsAndBadTextGivesNull() {
        assertEquals(new BigDecimal("1234.50"), FormatUtils.parseDecimal("$1,234.50"));
        // The trailing percent sign is dropped, not applied: "-0.75%" parses as -0.75, not
        // -0.0075.
        assertEquals(new BigDecimal("-0.75"), FormatUtils.parseDecimal("-0.75%"));
        assertNull(FormatUtils.parseDecimal("N/A"));
        // Two decimal points make the text unparseable, so the result is null rather than a
        // partial number.
        assertNull(FormatUtils.parseDecimal("1.2.3"));
        assertNull(FormatUtils.parseDecimal(null));
    }

    @Test
    public void missingOrBadMoneyShowsThePlaceholderOfItsFormatter() {
        assertEquals("$1,234.50", FormatUtils.formatMoneyString("1234.5"));
        assertEquals("--.--", FormatUtils.formatMoneyString("abc"));
        assertEquals("N/A", FormatUtils.formatMoneyStringOptionalDollar("", false));
        assertEquals("--", FormatUtils.formatMoneyDashPlaceholder(null, true));
        // The value 1.5 is padded to two decimals and gains a dollar sign.
        assertEquals("$1.50", FormatUtils.formatMoneyDashPlaceholder(new BigDecimal("1.5"), false));
        assertEquals("", FormatUtils.formatDecimalString(null));
        assertEquals("", FormatUtils.formatPercent(null));
        assertEquals("", FormatUtils.formatSignedDollar(null));
        assertEquals("-$3.10", FormatUtils.formatSignedDollar(new BigDecimal("-3.1")));
    }

    @Test
    public void datesShowMonthDayYearAndNothingWhenMissing() {
        // GregorianCalendar months count from zero, so 9 is October.
        assertEquals("10/22/2010", FormatUtils.formatDateYear(new GregorianCalendar(2010, 9, 22)));
        assertEquals("10/22/10", FormatUtils.formatShortDate(new GregorianCalendar(2010, 9, 22)));
        assertEquals("", FormatUtils.formatDateYear(null));
        assertEquals("", FormatUtils.formatShortDate(null));
    }
}
