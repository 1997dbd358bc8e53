package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

/**
 * A layout for displaying a set of rows in a balance table. The layout can
 * contain a header followed by sub-header rows and detail rows. For example,
 * consider the following panel:
 * 
 * <pre>
 * |---------------------|
 * | Money Live Cash     |
 * |---------------------|
 * | MoneyLink     -5.00 |
 * | Cash Value         0|
 * |                     |
 * | Options       +5,000|
 * |---------------------|
 * </pre>
 * 
 * In this example, "Money Live Cash" is the panel header. "Options" is a
 * sub-header row, and "MoneyLink" and "Cash Value" are detail rows.
 */
public abstract class BalanceTableLayout extends TableLayout {

	/**
	 * Every add method inflates through this field, so it must be set before the first row is
	 * added.
	 */
	protected LayoutInflater layoutInflater;

	/**
	 * Constructs a new layout with the given context and attributes.
	 * 
	 * @param context
	 *            The application context
	 * @param attributeSet
	 *            The attributes for the tag, from XML
	 */
	public BalanceTableLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

	}

	/**
	 * Removes all child views.
	 * 
	 */
	public void clear() {
		// This drops headers, sub-headers and detail rows alike. The add methods only append, so
		// rows show in the order they were added.
		removeAllViews();
	}

	/**
	 * Adds a view that displays the panel header.
	 * 
	 * @param textId
	 *            The resource id of the string to display as the header text
	 */
	protected void addHeaderRow(int textId) {
		// With a null root, the layout_ attributes on the inflated root are not applied. The row
		// gets its layout params from this table in addView instead.
		TableRow table = (TableRow) layoutInflater.inflate(
				R.layout.widget_account_balancetable_rowheader, null, false);

		TextView field = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_headerText));
		field.setText(textId);

		addView(table);

	}

	/**
	 * Adds a view that displays a sub-header.
	 * 
	 * @param textId
	 *            The resource id of the string to display as the sub-header
	 *            text
	 * @param value
	 *            A formatted string representing the value to display for the
	 *            sub-header
	 * @param hasSubscript
	 *            Whether to show the subscript text
	 * @param subscriptNumber
	 *            The subscript text to show
	 */
	protected void addSubHeaderRow(int textId, String value, boolean hasSubscript, String subscriptNumber) {
		RelativeLayout table = (RelativeLayout) layoutInflater.inflate(
				R.layout.widget_account_balancetable_rowsubheader, null, false);

		TextView textField = (TextView) (table.findViewById(R.id.balanceLayout_detail_subHeaderText));
		TextView subscriptField = (TextView) (table.findViewById(R.id.balanceLayout_subscript));
		
		// When hasSubscript is false, subscriptNumber is ignored. The field is set empty rather
		// than hidden.
		if(hasSubscript){
			subscriptField.setText(subscriptNumber);
			
		}
		else{
			subscriptField.setText("");
		}
		
		TextView valueField = (TextView) (table.findViewById(R.id.balanceLayout_detail_subHeaderValue));

		textField.setText(textId);
		valueField.setText(value);

		addView(table);

	}

	/**
	 * Adds a clickable view that displays a sub-header.
	 * 
	 * @param textId
	 *            The resource id of the string to display as the sub-header
	 *            text
	 * @param value
	 *            A formatted string representing the value to display for the
	 *            sub-header
	 * 
	 * @return The sub-header. The caller can set an on-click listener on this
	 *         view.
	 */
	protected ClickableSection addSubHeaderRowWithMore(int textId, String value) {
		// The two-argument inflate with a null root does not attach the row. The layout's root
		// must be a ClickableSection, or this cast fails.
		ClickableSection table = (ClickableSection) layoutInflater.inflate(
				R.layout.widget_account_bankbalance_row_pendingtransactions,
				null);

		TextView textField = (TextView) (table.findViewById(R.id.balanceLayout_bank_detail_subHeaderText));
		TextView valueField = (TextView) (table.findViewById(R.id.balanceLayout_bank_detail_subHeaderValue));

		textField.setText(textId);
		valueField.setText(value);

		addView(table);
		return table;

	}

	/**
	 * Adds a view that displays a sub-header with the value formatted as
	 * currency.
	 * 
	 * @param textId
	 *            The resource id of the string to display as the sub-header
	 *            text
	 * @param value
	 *            The value to display
	 * @param hasSubscript
	 *            Whether to show the subscript text
	 * @param subscriptNumber
	 *            The subscript text to show
	 */
	protected void addSubHeaderRow(int textId, BigDecimal value,
			boolean hasSubscript, String subscriptNumber) {
		// The currency overloads only format the BigDecimal and then delegate, so the row layout
		// and subscript rules are those of the String version.
		addSubHeaderRow(textId, TextFormatter.formatAsCurrency(value),
				hasSubscript, subscriptNumber);
	}

	/**
	 * This is the clickable form of the currency sub-header. It returns the same view as the
	 * String overload, for the caller to attach a listener.
	 */
	protected ClickableSection addSubHeaderRowWithMore(int textId,
			BigDecimal value) {
		return addSubHeaderRowWithMore(textId,
				TextFormatter.formatAsCurrency(value));
	}

	/**
	 * Adds a view that displays a sub-header that doesn't display a value.
	 * 
	 * @param textId
	 *            The resource id of the string to display as the sub-header
	 *            text
	 */
	protected void addSubHeaderRow(int textId) {
		RelativeLayout table = (RelativeLayout) layoutInflater.inflate(
				R.layout.widget_account_balancetable_rowsubheader, null, false);

		TextView textField = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_subHeaderText));
		TextView valueField = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_subHeaderValue));

		textField.setText(textId);
		// The value view is removed from layout, not just blanked, so the row shows only its
		// label.
		valueField.setVisibility(View.GONE);

		addView(table);
	}

	/**
	 * Adds a detail row that displays the given string values for the detail
	 * text and value.
	 * 
	 * @param text
	 *            A formatted string representing the detail text
	 * @param value
	 *            A formatted string representing the value to display for the
	 *            detail row
	 * @param hasSubscript
	 *            Whether to show the subscript text
	 * @param subscriptNumber
	 *            The subscript text to show
	 */
	protected void addDetailRow(String text, String value,
			boolean hasSubscript, String subscriptNumber) {
		RelativeLayout table = (RelativeLayout) layoutInflater.inflate(
				R.layout.widget_account_balancetable_row, null, false);

		TextView textField = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_text));
		
		TextView subscriptField = (TextView) (table.findViewById(R.id.balanceLayout_subscript));
		
		if(hasSubscript){
			subscriptField.setText(subscriptNumber);
			
		}
		else{
			subscriptField.setText("");
		}
		
		TextView valueField = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_value));

		textField.setText(text);
		valueField.setText(value);

		addView(table);

	}
	

	/**
	 * Adds a view that displays the given string values for the detail text and
	 * value. The returned view can be accessed by the caller, for example to
	 * set an on-click listener.
	 * 
	 * @param text
	 *            A formatted string representing the detail text
	 * @param value
	 *            A formatted string representing the value to display for the
	 *            detail row
	 * 
	 * @return The view that represents the detail row
	 */
	protected RelativeLayout addDetailRowWithMore(String text, String value) {
		// This uses the same row layout as addDetailRow but never touches the subscript field, so
		// that field keeps whatever the layout defines.
		RelativeLayout table = (RelativeLayout) layoutInflater.inflate(
				R.layout.widget_account_balancetable_row, null, false);

		TextView textField = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_text));
		TextView valueField = (TextView) (table
				.findViewById(R.id.balanceLayout_detail_value));

		textField.setText(text);
		valueField.setText(value);

		addView(table);

		return table;
	}

	/**
	 * Adds a detail row that displays the given value formatted as currency.
	 * 
	 * @param textId
	 *            The id of the string to display as the detail text
	 * @param value
	 *            The value to display
	 * @param hasSubscript
	 *            Whether to show the subscript text
	 * @param subscriptNumber
	 *            The subscript text to show
	 */
	protected void addDetailRow(int textId, BigDecimal value, boolean hasSubscript, String subscriptNumber) {
		// The string resource is resolved here, and the value is then formatted as currency before
		// the String overload builds the row.
		addDetailRowCurrency(getResources().getString(textId), value,
				hasSubscript, subscriptNumber);
	}

	protected void addDetailRowCurrency(String text, BigDecimal value,
			boolean hasSubscript, String subscriptNumber) {
		addDetailRow(text, TextFormatter.formatAsCurrency(value), hasSubscript, subscriptNumber);
	}

	/**
	 * Percent rows use the bank-balance percentage format instead of currency. They are otherwise
	 * built exactly like currency detail rows.
	 */
	private void addDetailRowPercent(String text, BigDecimal value,
			boolean hasSubscript, String subscriptNumber) {
		addDetailRow(text, TextFormatter.formatAsBankBalancePercentage(value),
				hasSubscript, subscriptNumber);
	}

	protected void addDetailRowAsPercent(int textId, BigDecimal value,
			boolean hasSubscript, String subscriptNumber) {
		addDetailRowPercent(getResources().getString(textId), value,
				hasSubscript, subscriptNumber);
	}

	/**
	 * Adds a detail row that displays the given value formatted as currency.
	 * The returned view can be accessed by the caller, for example to set an
	 * on-click listener.
	 * 
	 * @param textId
	 *            The id of the string to display as the detail text
	 * @param value
	 *            The value to display
	 */
	protected RelativeLayout addDetailRowWithMore(int textId, BigDecimal value) {
		// The resource id is resolved to text first, then the BigDecimal overload formats the
		// value as currency.
		return addDetailRowWithMore(getResources().getString(textId), value);

	}

	/**
	 * Adds a detail row that displays the given value as formatted currency.
	 * The returned view can be accessed by the caller, for example to set an
	 * on-click listener.
	 * 
	 * @param text
	 *            A formatted string representing the detail text
	 * @param value
	 *            The value to display as formatted currency.
	 */
	protected RelativeLayout addDetailRowWithMore(String text, BigDecimal value) {
		return addDetailRowWithMore(text, TextFormatter.formatAsCurrency(value));
	}
}
