/*
 * Shows a rating text and its as-of date, and builds a link URL from the rating's link path and an
 * injected server root string. When the rating or its text is null, the whole widget is hidden.
 * Callers read the built URL through getSerLinkURL and attach click handling to the section
 * returned by getClickable.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;
import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.fund.response.EquityRating;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

public class SchwabEquityRatingWidget extends LinearLayout {

	private TextView serText;
	private TextView asOfText;
	private String serLinkUrl;
	/**
	 * Stored by both constructors before initLayout, because initViews reads it to obtain styled
	 * attributes.
	 */
	private Context context;
	private ClickableSection clickable;

	public SchwabEquityRatingWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout(context, attrs, R.attr.schwabEquityRatingWidgetDefaultStyle);
	}

	public SchwabEquityRatingWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		initLayout(context, attrs, defStyle);
	}

	private void initLayout(Context context, AttributeSet attrs, int defStyle) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_marketdata_schwab_equity_rating_layout, this, true);

		initViews(attrs,defStyle);
	}

	private void initViews(AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SchwabEquityRatingWidget, defStyle, 0);

		a.recycle();

		serText = (TextView)findViewById(R.id.widget_marketdata_serwidget_txtSer);
		asOfText = (TextView)findViewById(R.id.widget_marketdata_serwidget_txtAsOf);
		clickable = (ClickableSection)findViewById(R.id.equityClickable);
	}

	public void bindRating(EquityRating rating){

		// In the else branch serLinkUrl is not reset, so getSerLinkURL keeps returning the URL
		// from an earlier bind, or null if there was none.
		if(rating!= null && rating.getRatingText() != null){
			Injector injector = BaseApplication.from(getContext()).getRowSink().getInjector();

			setVisibility(View.VISIBLE);
			serText.setText(rating.getRatingText());

			// The date is turned into an Eastern calendar before formatting, and a fixed English
			// prefix is added.
			asOfText.setText("data as of " + FormatUtils.formatDateYear(DateHelper.toEasternCalendar(rating.getAsOfDate())));


			String postFix = rating.getSerLink();

			// getSerLink must be non-null whenever rating text is present. One leading slash is
			// stripped, so /a/b becomes a/b and the join below leaves a single slash.
			if(postFix.startsWith("/")){
				postFix = postFix.substring(1);
			}
			// The scheme is prepended to the string bound under the name ServerRoot, so that
			// binding must hold a bare host without a scheme.
			String url = "https://" + injector.getInstance(Key.get(String.class,  Names.named("ServerRoot")));

			serLinkUrl = url + "/api/nortazo" + "/" + postFix;
		}
		else{
			setVisibility(View.GONE);
		}
	}

	public String getSerLinkURL(){
		return serLinkUrl;
	}

	public ClickableSection getClickable(){
		return clickable;
	}
}
