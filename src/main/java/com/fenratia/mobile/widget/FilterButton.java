/*
 * Filter control made of a main button and a clear button inside a showing section. The
 * constructor inflates the layout into this view and binds its parts, then attaches a click
 * handler object, built around this view, to each button. notifyClick and notifyClear forward to
 * whichever listener has been set and do nothing when none is.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;

public class FilterButton extends SectionLayout {
	public interface FilterClickListener {
		public void onFilterClick();
	}

	public interface FilterClearListener {
		public void onFilterClear();
	}

	private FilterClickListener clickListener;
	private FilterClearListener clearListener;

	private TextView descriptionText;
	private View showingSection;

	public FilterButton(Context context) {
		this(context, null);
	}

	public FilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		layoutVertical();
		// Must run second, because it looks up buttons that the inflation above created.
		layoutHorizontal();
	}

	private void layoutVertical() {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_common_button_filter_layout, this);

		descriptionText = (TextView) findViewById(R.id.widget_button_filters_text_description);

		showingSection = findViewById(R.id.widget_button_filters_section_showing);
	}

	private void layoutHorizontal() {
		// Both handler objects receive this view, the only link they have back to it.
		ClickableSection filtersButton = (ClickableSection) findViewById(R.id.widget_button_filters_btn);

		r.a(filtersButton, new FilterButtonPrimaryClickListener(this));
		Button clearButton = (Button) findViewById(R.id.widget_button_filters_showing_btn_clear);
		r.a(clearButton, new FilterButtonSecondaryClickListener(this));
	}

	public void setOnFilterClickListener(FilterClickListener filterButtonClickListener) {
		clickListener = filterButtonClickListener;
	}

	public void setOnFilterClearListener(FilterClearListener filterButtonClearListener) {
		clearListener = filterButtonClearListener;
	}

	/*package*/ final void notifyClick() {
		// A null listener makes this a no-op.
		if(clickListener != null)
			clickListener.onFilterClick();
	}

	/*package*/ final void notifyClear() {
		if(clearListener != null)
			clearListener.onFilterClear();
	}
}
