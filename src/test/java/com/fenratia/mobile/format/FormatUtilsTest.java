/*
 * Checks FormatUtils' display rules with worked values. Dollar and percent pairs are shown signed.
 * Account numbers are masked to a requested number of trailing digits. Counts are abbreviated once
 * they pass a threshold. Unlike the placeholder tests, these run under Robolectric.
 */
package com.fenratia.mobile.format;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The display rules that the account summary and quote screens rest on: day change as signed
 * dollars with a percent, account numbers masked to their last digits, and large volumes
 * abbreviated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatUtilsTest {

    @Test
    public void dayChangeShowsSignedDollarsAndPercent() {
        assertEquals("+$1,234.50 (3.20%)",
                FormatUtils.formatSignedDollarWithPercent(new BigDecimal("1234.5"), new BigDecimal("3.2")));
        assertEquals("-$12.50 (-0.75%)",
                FormatUtils.formatSignedDollarWithPercent(new BigDecimal("-12.5"), new BigDecimal("-0.75")));
        // Zero counts as non-negative and takes a plus sign.
        assertEquals("+$0.00", FormatUtils.formatSignedDollar(BigDecimal.ZERO));
        // A percent just over 10000 is already shown as N/A.
        assertEquals("N/A", FormatUtils.formatPercent(new BigDecimal("10000.01")));
    }

    @Test
    public void accountNumbersShowOnlyTheirLastDigits() {
        assertEquals("xxxxxx456-78", FormatUtils.maskNumber("1234-5678", 7));
        assertEquals("xxxx-x678", FormatUtils.maskNumber("1234-5678", 3));
        assertEquals("xx-xxxx7890", FormatUtils.maskNumber("1234-5678-90", 2));
        assertEquals("x234", FormatUtils.maskNumber("1234", 7));
    }

    @Test
    public void largeVolumesAreAbbreviated() {
        // The second argument is the threshold. 9999 is below 100000, so it is shown in full with
        // grouping. Values above the threshold shrink to one decimal with K or M, and a trailing
        // .0 is dropped, so 1000000 gives 1M. 12345 against 10000 gives 12.3K.
        assertEquals("9,999", FormatUtils.formatAbbreviated(9999, 100000));
        assertEquals("1.2M", FormatUtils.formatAbbreviated(1234567, 100000));
        assertEquals("1M", FormatUtils.formatAbbreviated(1000000, 100000));
        assertEquals("12.3K", FormatUtils.formatAbbreviated(12345, 10000));
    }
}
