/*
 * Lists market mover quotes under an optional header that holds a title and a button naming the
 * current mover type. A single typeIndex selects both the name in typeNames and the button text in
 * typeDescriptions, so the two string arrays are read as parallel lists. Construction inflates the
 * layout, binds the views and applies the styled attributes. populate later builds the list
 * adapter with the current typeIndex, and setDisplayType or cycleDisplayType change that index.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.StringCallback;
import com.fenratia.mobile.quote.model.RawQuote;

import org.apache.commons.lang.ArrayUtils;

/**
 * 
 * FullView: A header with a drop down of the mover types above the quotes.
 * Not FullView: only the display of the quotes.
 * 
 */
public class MarketMoversWidget extends LinearLayout {

	public static final int TYPE_INDEX_0 = 0;
	public static final int TYPE_INDEX_1 = 1;
	public static final int TYPE_INDEX_2 = 2;
	public static final int TYPE_INDEX_3 = 3;
	public static final int TYPE_INDEX_4 = 4;

	public static final int DEFAULT_INDEX = TYPE_INDEX_0;
	public static final int MAX_INDEX = TYPE_INDEX_4;
	public static final int LAST_INDEX = MAX_INDEX + 1;

	/**
	 * Both arrays are loaded before initView because bindViews already reads typeDescriptions to
	 * label the button.
	 */
	final String[] typeNames;

	final String[] typeDescriptions;
	private TextView headerText;
	private ListView moversList;
	private MarketMoversAdapter moversAdapter;

	private boolean fullView = true;

	Activity activity;
	Button typeButton;
	StringCallback dataProvider;

	public MarketMoversWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		typeNames = getResources().getStringArray(R.array.marketMovers_types);
		typeDescriptions = getResources().getStringArray(R.array.marketMovers_typeDesc);
		initView(context, attrs, R.attr.marketMoversWidgetDefaultStyle);
	}

	public MarketMoversWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		typeNames = getResources().getStringArray(R.array.marketMovers_types);
		typeDescriptions = getResources().getStringArray(R.array.marketMovers_typeDesc);
		initView(context, attrs, defStyle);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater.from(context).inflate(R.layout.widget_marketdata_market_movers_layout, this, true);

		bindViews();

		applyAttributes(attrs, defStyle);
	}

	/**
	 * Field initializers run before the constructor bodies, so this is already 0 when bindViews
	 * uses it.
	 */
	int typeIndex = DEFAULT_INDEX;

	/**
	 * Steps to the next type, wrapping from 4 back to 0. The button text and any existing adapter
	 * keep the old type until they are refreshed.
	 */
	final void cycleDisplayType() {
		typeIndex++;
		if (typeIndex > MAX_INDEX) {
			typeIndex = DEFAULT_INDEX;
		}
	}

	private void applyAttributes(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarketMoversWidget,
				defStyle, 0);
		// Defaults to false when the attribute is absent, so the field's initial true is replaced
		// during construction.
		boolean fullView = a.getBoolean(R.styleable.MarketMoversWidget_market_movers_fullView, false);
		String title = a.getString(R.styleable.MarketMoversWidget_market_movers_title);
		// Values are copied out before recycle, so the TypedArray can be returned to its pool.
		a.recycle();

		setFullView(fullView);
		setHeaderText(title);
	}

	private void bindViews() {
		headerText = (TextView) findViewById(R.id.txtMarketName);
		typeButton = (Button) findViewById(R.id.btnMoverTypeSelector);
		moversList = (ListView) findViewById(R.id.market_movers_main_list);
		moversList.setItemsCanFocus(true);
		moversList.setDividerHeight(0);
		// initial view
		typeButton.setText(typeDescriptions[typeIndex]);
		com.appdynamics.eumagent.runtime.r.a(typeButton, new MarketMoversClickListener(this));
	}

	/**
	 * Populates the UI with the quotes.
	 */
	public void populate(Activity activity, String headerText, RawQuote[] quotes) {
		this.activity = activity;
		setHeaderText(headerText);
		// The adapter receives typeIndex as it is now, so a later type change shows only after
		// populate runs again.
		moversAdapter = new MarketMoversAdapter(activity, quotes, typeIndex);
		moversList.setAdapter(moversAdapter);
	}

	/**
	 * Sets whether the header with the type selector is shown.
	 * 
	 * @param fullView decide if we have a full view
	 * 
	 */
	public void setFullView(boolean fullView) {
		this.fullView = fullView;
		// GONE rather than INVISIBLE, so the hidden header takes no space above the list.
		findViewById(R.id.widget_marketdata_market_header).setVisibility(
			this.fullView ? View.VISIBLE : View.GONE);
	}

	public boolean getFullView() {
		return fullView;
	}

	public void setDisplayType(String typeIndex) {
		// Looks the name up in typeNames. Null or an unknown name falls back to index 0; for
		// example, an unlisted name gives -1 and then 0.
		int moverIndex = typeIndex != null ? ArrayUtils.indexOf(this.typeNames, typeIndex) : -1;
		this.typeIndex = moverIndex == -1 ? DEFAULT_INDEX : moverIndex;
		this.typeButton.setText(this.typeDescriptions[this.typeIndex]);
	}

	public String getDisplayType() {
		return typeNames[typeIndex];
	}

	public void setHeaderText(String headerText) {
		this.headerText.setText(headerText);
	}

	public String getHeaderText() {
		return (String) headerText.getText();
	}

	public void setDataProvider(StringCallback provider) {
		this.dataProvider = provider;
	}

	public StringCallback getDataProvider() {
		return dataProvider;
	}

}
