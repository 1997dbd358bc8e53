/*
 * Static helpers that put formatted numbers, sign-based colors, spans, phone links and
 * placeholders into Android TextViews. Text comes from FormatUtils, and colors are picked from
 * resource ids by sign, with zero or missing values getting the neutral color. Several setters
 * also set a content description that replaces "-$" with "minus $" for spoken output. Phone
 * numbers are found with a local pattern, filtered and normalized by Linkify's phone filters,
 * wrapped in PhoneClickSpan, and made tappable with LinkMovementMethod. Visibility helpers hide a
 * containing group when a value is absent.
 */
package com.fenratia.mobile.disclosures;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.text.util.Linkify.MatchFilter;
import android.text.util.Linkify.TransformFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.model.NamedFlag;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class TextFormatter
{
	/**
	 * setOptionalText hands the text to this listener instead of calling setText, so the listener
	 * is responsible for putting it on the view.
	 */
	public interface TextLinkListener
	{
		void onLink(TextView view, String text);
	}

	/**
	 * Invoked by PhoneClickSpan on tap. From addPhoneLinks, number is the matched text and fixed
	 * is the transformed number.
	 */
	public interface PhoneLinkListener
	{
		void onPhoneClick(String number, String fixed);
	}

	/**
	 * HTML templates with one %s slot used by the wrap methods; the tags only raise and shrink
	 * text once rendered as HTML, for example through Html.fromHtml.
	 */
	private static final String SUP_SMALL_FORMAT = "<sup><small>%s</small></sup>";

	private static final String SUP_SMALL2_FORMAT = "<sup><small><small>%s</small></small></sup>";

	private static final String SUP_NESTED_FORMAT = "<sup><small><small><sup><small>%s</small></sup></small></small></sup>";

	/**
	 * A null amount gives a null decimal, which leaves the view's color unchanged.
	 */
	public static void setColorByAmount(TextView view, Amount amount)
	{
		BigDecimal decimal = amount != null ? amount.getValue() : null;
		setColorByDecimal(view, decimal);
	}

	/**
	 * Null leaves the current text color in place instead of applying the neutral color.
	 */
	public static void setColorByDecimal(TextView view, BigDecimal decimal)
	{
		if (decimal != null)
		{
			view.setTextColor(getDecimalColor(view, decimal));
		}
	}

	public static void setColorByDecimalWithColors(TextView view, BigDecimal decimal, int posResource, int negResource,
			int neutResource)
	{
		if (decimal != null)
		{
			view.setTextColor(getDecimalColorWithIds(view, decimal, posResource, negResource, neutResource));
		}
	}

	public static ColorStateList getDecimalColor(TextView view, BigDecimal decimal)
	{
		return getDecimalColorWithIds(view, decimal, R.color.font_group_e_market_up,
				R.color.font_group_d_market_down, R.color.font_group_g_black_text);
	}

	public static ColorStateList getDecimalColorWithIds(TextView view, BigDecimal decimal, int posResource,
			int negResource, int neutResource)
	{
		Resources resources = view.getResources();

		ColorStateList stateList = null;

		// BigDecimal.compareTo returns only -1, 0 or 1, so the equality checks cover every case.
		// Zero falls through to neutResource, and so does 0.00, since compareTo ignores scale.
		if (decimal != null)
		{
			int sign = decimal.compareTo(BigDecimal.ZERO);

			if (sign == 1)
			{
				stateList = resources.getColorStateList(posResource);
			}
			else if (sign == -1)
			{
				stateList = resources.getColorStateList(negResource);
			}
		}

		if (stateList == null)
		{
			stateList = resources.getColorStateList(neutResource);
		}

		return stateList;
	}

	public static ColorStateList getColorForDouble(TextView view, double theValue)
	{
		Resources resources = view.getResources();
		ColorStateList result;

		// NaN and -0.0 fail both comparisons and get the neutral color.
		if (theValue > 0)
		{
			result = resources.getColorStateList(R.color.font_group_e_market_up);
		}
		else if (theValue < 0)
		{
			result = resources.getColorStateList(R.color.font_group_d_market_down);
		}
		else
		{
			result = resources.getColorStateList(R.color.font_group_g_black_text);
		}

		return result;
	}

	/**
	 * Uses the common_text color set, unlike getDecimalColor and getColorForDouble, which use the
	 * font_group colors.
	 */
	public static ColorStateList getColorForSign(Resources resources, int sign)
	{
		ColorStateList result;

		if (sign > 0)
		{
			result = resources.getColorStateList(R.color.common_text_positiveValue);
		}
		else if (sign < 0)
		{
			result = resources.getColorStateList(R.color.common_text_negativeValue);
		}
		else
		{
			result = resources.getColorStateList(R.color.common_text_neutralValue);
		}

		return result;
	}

	public static ColorStateList getColorForInt(TextView view, int theValue)
	{
		// The int itself serves as the sign, so -5 picks the negative color.
		return getColorForSign(view.getResources(), theValue);
	}

	public static void setColorForDouble(TextView view, double theValue)
	{
		view.setTextColor(getColorForDouble(view, theValue));
	}

	public static ColorStateList getColorForString(TextView view, String theValue)
	{
		// If parseDecimal yields null, getDecimalColorWithIds falls back to the neutral color.
		BigDecimal decimal = FormatUtils.parseDecimal(theValue);
		return getDecimalColor(view, decimal);
	}

	public static String withPlusSign(String theValue)
	{
		String result = theValue;

		BigDecimal decimal = FormatUtils.parseDecimal(theValue);
		// Only strictly positive values gain a prefix: "5" becomes "+5", while "0", "-3" and text
		// that parses to null are returned unchanged.
		if (decimal != null  && decimal.compareTo(BigDecimal.ZERO) > 0)
		{
			result = String.format("%1$s%2$s", "+", theValue);
		}

		return result;
	}

	public static void setColorFromString(TextView view, String theValue)
	{
		BigDecimal decimal = FormatUtils.parseDecimal(theValue);
		setColorByDecimal(view, decimal);
	}

	public static CharSequence getFormattedHtml(Resources resources, int formatResource, Object... params)
	{
		// The resource string is used first as a format pattern and then parsed as HTML, so any
		// markup inside params is rendered as well.
		String html = resources.getString(formatResource);
		String formatted = String.format(html, params);
		return Html.fromHtml(formatted);
	}

	public static String wrapSmall(String theText)
	{
		return String.format(SUP_SMALL_FORMAT, theText);
	}

	public static String wrapSmallTwice(String theText)
	{
		return String.format(SUP_SMALL2_FORMAT, theText);
	}

	public static String wrapSmallNested(String theText)
	{
		return String.format(SUP_NESTED_FORMAT, theText);
	}

	public static void setLabelValue(TextView view, String value, String label)
	{
		// An empty value or a null label clears the text; otherwise, for example, "-1.5" and "%"
		// give "-1.5 %", colored by the sign of the value.
		if (value == null || value.length() == 0 || label == null)
		{
			view.setText("");
		}
		else
		{
			ColorStateList valueColor = getColorForString(view, value);

			String text = String.format("%1$s %2$s", value, label);

			view.setText(text);
			view.setTextColor(valueColor);
		}
	}

	public static void setLabelStyle(TextView view, String text)
	{
		// Setting the text as SPANNABLE makes getText return a Spannable for the cast below. Bold
		// starts just after the first colon, so "Price: 10" bolds " 10", and text without a colon
		// is bolded whole.
		view.setText(text, BufferType.SPANNABLE);

		int start = text.contains(":") ? text.indexOf(":") + 1 : 0;

		Spannable span = (Spannable) view.getText();
		StyleSpan style = new StyleSpan(Typeface.BOLD);
		span.setSpan(style, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public static void setAmountText(TextView view, Amount amount, BigDecimal percent)
	{
		String text = FormatUtils.formatMoneyValueWithPercent(amount, percent);
		setColorByAmount(view, amount);
		view.setText(text);
	}

	public static void setAmountDescribed(TextView view, Amount amount, BigDecimal percent)
	{
		String text = FormatUtils.formatDollarValueWithPercent(amount, percent);
		setColorByAmount(view, amount);
		view.setText(text);
		// String.replace changes every "-$", so screen readers say "minus" where the visible text
		// shows a minus sign.
		view.setContentDescription(text.replace("-$", "minus $"));
	}

	public static void setAmountPlain(TextView view, Amount amount, BigDecimal percent)
	{
		String text = FormatUtils.formatSignedDollarValueWithPercent(amount, percent);
		setColorByAmount(view, amount);
		view.setText(text);
	}

	public static void setAmount(TextView view, Amount amount)
	{
		String text = FormatUtils.formatMoneyValueWithPercent(amount, null);
		setColorByAmount(view, amount);
		view.setText(text);
	}

	public static void setDecimalText(TextView view, BigDecimal decimal)
	{
		String text = FormatUtils.formatSignedValueWithPercent(decimal, null);
		setColorByDecimal(view, decimal);
		view.setText(text);
	}

	public static void setRatioText(TextView view, BigDecimal decimal, BigDecimal percent)
	{
		String text = FormatUtils.formatSignedValueWithPercent(decimal, percent);
		setColorByDecimal(view, decimal);
		view.setText(text);
	}

	public static void setRatioDescribed(TextView view, BigDecimal decimal, BigDecimal percent)
	{
		String text = FormatUtils.formatSignedDollarWithPercent(decimal, percent);
		setColorByDecimal(view, decimal);
		view.setText(text);
		view.setContentDescription(text.replace("-$", "minus $"));
	}
	
	public static void setDoubleRatioText(TextView view, double theDouble, double theBase)
	{
		String text = FormatUtils.formatSignedDoubleWithPercent(theDouble, theBase);
		// Color follows theDouble only; theBase affects just the text.
		setColorForDouble(view, theDouble);
		view.setText(text);
	}

	public static void setStringRatioText(TextView view, String decimal, String base)
	{
		BigDecimal decimalValue = FormatUtils.parseDecimal(decimal);
		BigDecimal baseValue = FormatUtils.parseDecimal(base);
		// The parsed base is passed as the percent argument of setRatioText.
		setRatioText(view, decimalValue, baseValue);
	}

	public static void applySpanToAll(TextView[] views, int start, int end, int color)
	{
		// A null array is a no-op; each view gets the same range and color.
		if (views != null)
		{
			for (int i = 0; i < views.length; i++)
			{
				applySpan(views[i], start, end, color);
			}
		}
	}

	public static void applySpan(TextView view, int start, int end, int color)
	{
		// Resets the current text as SPANNABLE so the cast succeeds even when the view holds plain
		// text.
		view.setText(view.getText(), BufferType.SPANNABLE);

		Resources resources = view.getResources();
		Spannable span = (Spannable) view.getText();

		applyTextAppearance(resources, span, start, end, color);
	}
	
	public static void applyTextAppearance(Resources resources, Spannable span, int start, int end, int color)
	{
		// -1 for start or end means the span reaches that end of the text and is inclusive there
		boolean startUnset = start == -1;
		boolean endUnset = end == -1;

		start = startUnset ? 0 : start;
		end = endUnset ? span.length() : end;

		int flags;

		if (startUnset)
		{
			// For text of length 10, start 2 and end -1 give range 2 to 10 with
			// EXCLUSIVE_INCLUSIVE, so text typed at the end picks up the color.
			flags = endUnset ? (Spanned.SPAN_INCLUSIVE_INCLUSIVE) : (Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		else
		{
			flags = endUnset ? (Spanned.SPAN_EXCLUSIVE_INCLUSIVE) : (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		ColorStateList colors = resources.getColorStateList(color);

		// A null family, style 0 and size -1 leave those attributes as they are, so only the color
		// is applied.
		TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(null, 0, -1, colors, null);

		span.setSpan(appearanceSpan, start, end, flags);
	}

	public static String formatYearsAgo(int years, FastDateFormat formatter, Date time)
	{
		Calendar before = Calendar.getInstance();
		before.setTime(time);
		// For example, years 5 gives the same day five years earlier. A Feb 29 date moved to a
		// non-leap year becomes Feb 28, and a negative years moves forward.
		before.add(Calendar.YEAR, -years);
		return formatter.format(before);
	}

	public static void setTextOrPlaceholder(TextView textView, String textValue)
	{
		// Null or empty text shows a centered "--"; real values are right-aligned.
		if (textValue == null || textValue.length() <= 0)
		{
			textView.setText("--");
			textView.setGravity(Gravity.CENTER);
		}
		else
		{
			textView.setText(textValue);
			textView.setGravity(Gravity.RIGHT);
		}
	}

	public static String getPlaceholderText(Resources resources, String text, String label)
	{
		String result;

		// With a label, both strings fill the common_data_placeholder format. Without one,
		// getDisplayText substitutes the null placeholder for empty text.
		if (label != null && label.length() != 0)
		{
			result = resources.getString(R.string.common_data_placeholder, text, label);
		}
		else
		{
			result = getDisplayText(resources, text);
		}

		return result;
	}
	
	public static void linkifyPhoneNumbers(Context context, TextView textView, PhoneLinkListener listener)
	{
		CharSequence text = textView.getText();
		SpannableString spannable = new SpannableString(text);
		
		boolean found = TextFormatter.addPhoneLinks(context, spannable, listener);
		// The view's text and movement method change only when at least one number was linked, so
		// views without numbers keep their original text.
		if (found)
		{
			textView.setText(spannable);
			TextFormatter.enableLinks(textView);
		}
	}
	
	/**
	 * Matches an optional "+digits" prefix and an optional "(digits)" group, each followed by
	 * dashes, spaces or dots, then at least four characters that start and end with a digit.
	 * Linkify's match filter then rejects candidates with too few digits.
	 */
	private static final Pattern PHONE_PATTERN = Pattern.compile(
        "(\\+[0-9]+[\\- \\.]*)?"             // +<digits><sep>
      + "(\\([0-9]+\\)[\\- \\.]*)?"        // (<digits>)<sep>
      + "([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])"); 

	public static String[] findPhoneNumbers(String input)
	{
		Pattern phonePattern = PHONE_PATTERN;
		MatchFilter phoneFilter = Linkify.sPhoneNumberMatchFilter;
		TransformFilter phoneParser = Linkify.sPhoneNumberTransformFilter;
		
		String display = "";
		String phone = "";

		Matcher m = phonePattern.matcher(input);
    	// Every match is scanned, but only the last accepted one is kept. Both array entries stay
    	// "" when none is accepted.
    	while (m.find()) 
    	{
            final int start = m.start();
            final int end = m.end();

            final boolean allowed = phoneFilter.acceptMatch(input, start, end);
            if (allowed) 
            {
                display = m.group(0);
                // Linkify's transform filter keeps only the digits and plus signs, so "+12 (34)
                // 5678" yields "+12345678".
                phone = phoneParser.transformUrl(m, input);
            }
    	}
    	
    	return new String[]{display,phone};
	} 
	
	private static final boolean addPhoneLinks(Context context, Spannable text, PhoneLinkListener listener)
	{
		Pattern phonePattern = PHONE_PATTERN;
		MatchFilter phoneFilter = Linkify.sPhoneNumberMatchFilter;
		TransformFilter phoneParser = Linkify.sPhoneNumberTransformFilter;
		
		boolean addedPhone = false;

		Matcher m = phonePattern.matcher(text);
		// Unlike findPhoneNumbers, each accepted match gets its own span, and the result reports
		// whether any was added.
		while (m.find()) 
		{
			final int start = m.start();
			final int end = m.end();

			final boolean allowed = phoneFilter.acceptMatch(text, start, end);
			if (allowed) 
			{
				String display = m.group(0);
				String phone = phoneParser.transformUrl(m, display);
				
				PhoneClickSpan span = new PhoneClickSpan(context, listener, display, phone);
				text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				addedPhone = true;
			}
		}

		return addedPhone;
	}
	

	public static final void enableLinks(TextView textView)
	{
		MovementMethod method = textView.getMovementMethod();
		// Without LinkMovementMethod, the ClickableSpans receive no taps. It is not installed when
		// the view's links are set as not clickable.
		if ((method == null || !(method instanceof LinkMovementMethod))
				&& textView.getLinksClickable()) 
		{
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public static String getDisplayText(Resources resources, String value)
	{
		String result;

		String placeholder = resources.getString(R.string.common_data_null);

		// Null or empty input is replaced by the common_data_null string.
		if (value == null || value.length() <= 0)
		{
			result = placeholder;
		}
		else
		{
			result = value;
		}
		return result;
	}

	public static void removeLinks(TextView textView)
	{
		// The view's text must already be a Spannable, such as after applySpan or
		// linkifyPhoneNumbers, or this cast throws ClassCastException. Only URLSpans are removed;
		// PhoneClickSpans stay.
		Spannable current = (Spannable) textView.getText();
		URLSpan[] spans = current.getSpans(0, current.length(), URLSpan.class);
		for (URLSpan span : spans)
		{
			current.removeSpan(span);
		}
	}

	public static void disableEditing(EditText control)
	{
		// Clearing both focus modes and disabling the control stops it from taking input by key or
		// touch.
		control.setFocusable(false);
		control.setFocusableInTouchMode(false);
		control.setEnabled(false);
	}

	public static void setVisibleOrText(ViewGroup group, TextView textView, Object value, String text)
	{
		// A null value or a blank string hides the group; any other value shows the separate text
		// argument, not the value itself. The group is never made visible here.
		if (value != null)
		{
			if (value instanceof String)
			{
				if (StringUtils.isBlank(value.toString()))
				{
					group.setVisibility(View.GONE);
				}
				else
				{
					textView.setText(text);
				}
			}
			else
			{
				textView.setText(text);
			}
		}
		else
		{
			group.setVisibility(View.GONE);
		}
	}

	public static void setFieldText(View group, TextView textView, NamedFlag field, TextLinkListener listener)
	{
		setOptionalText(group, textView, field.enabled, field.name, listener);
	}

	public static void setOptionalText(View group, TextView textView, boolean enabled, String text, TextLinkListener listener)
	{
		// The group is shown only for enabled, non-empty text. A listener takes precedence over
		// setText, and both group and textView may be null.
		if (enabled && text != null && text.length() > 0)
		{
			if (group != null)
			{
				group.setVisibility(View.VISIBLE);
			}

			if (listener != null)
			{
				listener.onLink(textView, text);
			}
			else if (textView != null)
			{
				textView.setText(text);
			}

		}
		else if (group != null)
		{
			group.setVisibility(View.GONE);
		}
	}
	
	public static void setAmountDisplay(TextView view, Amount amount)
	{
		BigDecimal decimal = amount != null ? amount.getValue() : null;
		setDecimalDisplay(view, decimal);
	}
	

	public static void setDecimalDisplay(TextView view, BigDecimal decimal)
	{
		// Visible and spoken forms come from separate formatters, so the description can differ
		// from the displayed text.
		String plain = FormatUtils.formatCurrency(decimal);
		view.setText(plain);
		String described = FormatUtils.formatCurrencySpokenMinus(decimal);
		view.setContentDescription(described);
	}

	public static void setStringDisplay(TextView view, String text)
	{
		BigDecimal decimal = FormatUtils.parseDecimal(text);
		setDecimalDisplay(view, decimal);
	}

	public static void setHtmlText(TextView view, String text)
	{
		view.setText(Html.fromHtml(text));
		// The description is built from the same HTML with "-$" replaced before parsing.
		view.setContentDescription(Html.fromHtml(text.replace("-$", "minus $")));
	}

	public static void setDoubleDisplay(TextView view, double dollarValue)
	{
		String displayText = FormatUtils.formatDoubleMoney(dollarValue, false);
		view.setText(displayText);
		
		String speakText = FormatUtils.formatDoubleCurrency(dollarValue);
		view.setContentDescription(speakText);
	}

	public static int toVisibility(boolean value)
	{
		return value ? (View.VISIBLE) : (View.GONE);
	}

	public static int parseIntOrDefault(String value, int antDefault)
	{
		// Uses the default locale and parses the longest numeric prefix: "12abc" gives 12, "3.9"
		// gives 3 after intValue truncates, and "abc" keeps the default.
		NumberFormat format = NumberFormat.getNumberInstance();
		int result = antDefault;
		try
		{
			result = format.parse(value).intValue();
		}
		catch (ParseException e)
		{
			// not a number: keep the default
		}
		return result;
	}

}
