package com.fenratia.mobile.disclosures;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

public final class DecimalUtils
{

	public static int compareDecimals(BigDecimal a, BigDecimal b)
	{
		return compareDecimalsNullable(a, b, false);
	}
	
	public static int compareDecimalsNullable(BigDecimal a, BigDecimal b, boolean nullsBigger)
	{
		int result;
		
		// The reference check also makes two nulls equal.
		if (a == b)
		{
			result = 0;
		}
		else if (a == null)
		{
			// nullsBigger decides whether nulls sort after non-null values (true) or before them.
			result = nullsBigger ? (1) : (-1);
		}
		else if (b == null)
		{
			result = nullsBigger ? (-1) : (1);
		}
		else
		{
			// Scale is ignored: 1.0 and 1.00 compare as 0.
			result = a.compareTo(b);
		}
		
		return result;
	}
	
	/**
	 * Parses the given string into a BigDecimal representation given the supplied Context.
	 *
	 * @param value String to be parsed into a BigDecimal.
	 * @param theContext Context containing information useful for the parsing.
	 * @return The BigDecimal representation of the given string.
	 */
	public static BigDecimal parseLocalizedDecimal(String value, Context theContext) 
	{
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(theContext.getResources().getConfiguration().locale);
		df.setParseBigDecimal(true);
		// Parsing stops at the first unusable character and returns null when nothing parses. In a
		// German locale "1.234,5" gives 1234.5.
		return (BigDecimal) df.parse(value, new ParsePosition(0));
	}
}
