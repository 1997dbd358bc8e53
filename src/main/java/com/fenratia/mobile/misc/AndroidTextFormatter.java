/*
 * Static helpers for TextViews that show numeric values. The sign of a value picks positive,
 * negative or neutral color resources, and the day-change overloads build text through
 * TextFormatter and color it by the change value. Span helpers tint ranges or turn phone-number
 * matches into links reported to a listener. Nothing is kept between calls except the compiled
 * phone pattern.
 */
package com.fenratia.mobile.misc;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.common.TextFormatter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.time.FastDateFormat;

import schwab.mobile.common.CurrencyHolder;

/***
 * Android-specific text formatter.
 */
public class AndroidTextFormatter {
	public static void formatTextViewByValue(TextView text, CurrencyHolder value) {
		formatTextViewByValue(text, value != null ? value.getValue() : null);
	}

	public static void formatTextViewByValue(TextView text, BigDecimal value) {
		if (value != null)
			text.setTextColor(getTextViewTextColorByValue(text, value));
	}
	
	/**
	 * Null and zero both fall through to the neutral color; BigDecimal.compareTo yields only -1, 0
	 * or 1, so the two checks cover every nonzero value.
	 */
	public static ColorStateList getTextViewTextColorByValue(TextView text, BigDecimal value) {
		Resources resources = text.getResources();
		ColorStateList colorList = null;

		if (value != null) {
			int comp = value.compareTo(BigDecimal.ZERO);
			
			if (comp == 1) {
				colorList = resources.getColorStateList(R.color.common_text_positiveValue);
			} else if (comp == -1) {
				colorList = resources.getColorStateList(R.color.common_text_negativeValue);
			}
		}
		
		if (colorList == null)
			colorList = resources.getColorStateList(R.color.common_text_neutralValue);
		
		return colorList;
	}
	
	/**
	 * Same three-way choice for a double; NaN fails both comparisons and gets the neutral color.
	 */
	public static ColorStateList getTextViewTextColorByValue(TextView text, double value) {
		Resources resources = text.getResources();
		ColorStateList colorList;

		if (value > 0) {
			colorList = resources.getColorStateList(R.color.common_text_positiveValue);
		} else if (value < 0) {
			colorList = resources.getColorStateList(R.color.common_text_negativeValue);
		} else {
			colorList = resources.getColorStateList(R.color.common_text_neutralValue);
		}
		
		return colorList;
	}

	public static void formatTextViewByValue(TextView text, double value) {
		text.setTextColor(getTextViewTextColorByValue(text, value));
	}
	
	public static ColorStateList getTextViewTextColorByStringValue(TextView text, String stringValue) {
		return getTextViewTextColorByValue(text, TextFormatter.stringValueToBigDecimal(stringValue));
	}
	
	public static void formatTextViewByStringValue(TextView view, String stringValue) {
		formatTextViewByValue(view, TextFormatter.stringValueToBigDecimal(stringValue));
	}

	/**
	 * Clears the view when change is null or empty or pChange is null; otherwise it shows both
	 * joined by a space, colored by change alone, e.g. "-1.20" and "(0.8%)" give "-1.20 (0.8%)".
	 */
	public static void formatDayChange(TextView view, String change, String pChange) {
		if (change == null || change.length() == 0 || pChange == null) {
			view.setText("");
		} else {
			ColorStateList colorList = getTextViewTextColorByStringValue(view, change);
		
			view.setText(String.format("%1$s %2$s", change, pChange));
			view.setTextColor(colorList);
		}
	}
	
	/**
	 * The resource string is the format pattern; args are substituted before HTML parsing, so
	 * markup inside them is rendered too.
	 */
	public static CharSequence getStylizedFormatText(Resources resources, int formatStringResourceId, Object... args) {
		String unformattedString = resources.getString(formatStringResourceId);
		String formattedString = String.format(unformattedString, args);
		return Html.fromHtml(formattedString);
	}

	/**
	 * Only the value decides the color; the percentage affects just the text.
	 */
	public static void formatTextViewDayChange(TextView text, CurrencyHolder value, BigDecimal percentage) {
		String display = TextFormatter.formatDayChange(value, percentage);

		formatTextViewByValue(text, value);
		text.setText(display);
	}
	
	public static void formatTextViewDayChange(TextView text, BigDecimal value, BigDecimal percentage) {
		String display = TextFormatter.formatDayChange(value, percentage);
		
		formatTextViewByValue(text, value);
		text.setText(display);
	}
	
	public static void formatTextViewDayChange(TextView text, double value, double percentage) {
		String display = TextFormatter.formatDayChange(value, percentage);
		
		formatTextViewByValue(text, value);
		text.setText(display);
	}

	public static void formatTextViewDayChange(TextView text, String stringValue, String stringPercentage) {
		BigDecimal value = TextFormatter.stringValueToBigDecimal(stringValue), 
			percentage = TextFormatter.stringValueToBigDecimal(stringPercentage);
		
		formatTextViewDayChange(text, value, percentage);
	}

	public static void colorText(TextView text, int start, int end, int colorResourceId) {
		// Resetting the text as SPANNABLE makes getText return a Spannable, which the cast below
		// needs.
		text.setText(text.getText(), TextView.BufferType.SPANNABLE);
		colorText(text.getResources(), (Spannable)text.getText(), start, end, colorResourceId);
	}
	
	/**
	 * A start or end of -1 means the text boundary, and an edge at a boundary is made inclusive so
	 * text typed there takes the color; e.g. start -1, end 5 tints 0 to 5 with
	 * SPAN_INCLUSIVE_EXCLUSIVE.
	 */
	public static void colorText(Resources resources, Spannable spannable, int start, int end, int colorResourceId) {
		int flags;
		boolean startsAtZero, endsAtLength;
		
		if (start == -1) {
			start = 0;
			startsAtZero = true;
		} else {
			startsAtZero = false;
		}
		
		if (end == -1) {
			end = spannable.length();
			endsAtLength = true;
		} else {
			endsAtLength = false;
		}
		
		if (startsAtZero) {
			if (endsAtLength) 
				flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
			else
				flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
		} else {
			if (endsAtLength)
				flags = Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
			else
				flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
		}
		
		// Null family, style 0 and size -1 leave typeface and size alone, so only the color
		// changes.
		spannable.setSpan(
				new TextAppearanceSpan(
						null, 
						0, 
						-1, 
						resources.getColorStateList(colorResourceId),
						null),
			  start,
			  end,
			  flags);
	}
	
	/**
	 * In US Eastern time the calendar moves to the first day of this year, then back numYrs years,
	 * then day-of-year -1 is resolved leniently into the preceding year; the time of day is kept.
	 */
	public static String getFundYearsText(int numYrs, FastDateFormat shortDateFormatter ){
		
	    Calendar cld = Calendar.getInstance(TimeZone.getTimeZone("US/Eastern"));
	    
	    cld.set(Calendar.DAY_OF_YEAR,1);
	    cld.add(Calendar.YEAR, -numYrs);
	    cld.set(Calendar.DAY_OF_YEAR,-1);
		return shortDateFormatter.format(cld);
	}	
	
	/**
	 * Non-empty data is right-aligned; null or empty shows a centered "--".
	 */
	public static void setDefaultText(TextView view, String data) {
		if (data != null && data.length() > 0) {
			view.setText(data);
			view.setGravity(Gravity.RIGHT);
		} else {
			view.setText("--");
			view.setGravity(Gravity.CENTER);
		}
	}
	
	/**
	 * With a null or empty value the key goes to the one-value overload, so the result is the key
	 * alone, or the null-data string when the key is empty too.
	 */
	public static String formatDataString(Resources resources, String key, String value) {
		String formattedString;
		if (value != null && value.length() != 0) {
			formattedString = resources.getString(R.string.marketData_common_data_placeholder, key, value);
		} else {
			formattedString = formatDataString(resources, key);
		}
		return formattedString;
	}
	public static interface OnPhoneClickedListener {
		void onPhoneClick(final String phoneNumber, String url);
	}
	
	/**
	 * An optional +digits prefix and optional parenthesized digits come first. A body of at least
	 * four characters follows, starting and ending with a digit and possibly holding dashes,
	 * spaces or dots, e.g. "+1 (555) 123-4567".
	 */
	private static final Pattern PATTERN_PHONE_REGEX = Pattern.compile(
			"(\\+[0-9]+[\\- \\.]*)?"
			+ "(\\([0-9]+\\)[\\- \\.]*)?"
			+ "([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])");
	
	public static void addPhoneLinks(TextView text, final OnPhoneClickedListener listener) {
        SpannableString v = SpannableString.valueOf(text.getText());
        
        // The view's text is replaced only when at least one link was added.
        if(addPhoneLinks(v, listener))
        {
        	text.setText(v);
        	// Without a link movement method the clickable spans would not receive taps.
        	addLinkMovementMethod(text);
        }
	}

	/**
	 * Marks up phone numbers in the given text as clickable links.
	 *
	 * @param spannable Spannable whose text is to be marked-up with
	 *   links.
	 * @return Returns true if any subsequence was turned into a link.
	 */
	private static boolean addPhoneLinks(Spannable spannable, final OnPhoneClickedListener listener)
	{
		// Each match is offered to Linkify's phone match filter. Accepted ones get a span whose
		// click passes the matched text, and the URL from Linkify's phone transform filter, to the
		// listener.
		Pattern p = PATTERN_PHONE_REGEX;

		boolean hasMatches = false;
		Matcher m = p.matcher(spannable);
		Linkify.MatchFilter matchFilter = Linkify.sPhoneNumberMatchFilter;
		Linkify.TransformFilter transformFilter = Linkify.sPhoneNumberTransformFilter;
		
		while (m.find()) {
			int start = m.start();
			int end = m.end();

			if (matchFilter.acceptMatch(spannable, start, end)) {
				final String phoneNumber = m.group(0);
				final String url = transformFilter.transformUrl(m, phoneNumber);
				
				// phoneNumber and url are final locals, so every span keeps the values of its own
				// match.
				spannable.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						listener.onPhoneClick(phoneNumber, url);
					}}
				, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
		        hasMatches = true;
		    }
		}

		return hasMatches;
	}
	
    private static final void addLinkMovementMethod(TextView t) {
        MovementMethod m = t.getMovementMethod();

        // Keeps an existing LinkMovementMethod and installs one only when the view's links are
        // clickable.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
		if (t.getLinksClickable()) {
                t.setMovementMethod(LinkMovementMethod.getInstance());
		}
        }
    }	
    
	/**
	 * Starts from the null-data string and replaces it with value only when value is non-empty.
	 */
	public static String formatDataString(Resources resources, String value) {
		String formattedString;
		formattedString = resources.getString(R.string.marketData_common_data_null);
		if (value != null && value.length() > 0) {
			formattedString = value;
		}
		return formattedString;
	}
}
