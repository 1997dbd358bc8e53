/*
 * Bar that shows a "last updated" line with refresh and add-shortcut buttons. Construction
 * inflates widget_utilitybar, binds the views and reads the refresh and addShortcut XML
 * attributes. When the context is an ActivityView, the refresh button is wired to it. The shared
 * fields refreshable, shortcutable and hidden decide what the setters show, and once hidden is set
 * the later setters keep the bar from becoming visible.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.format.FormatUtils;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

public class UtilityBar extends LinearLayout {
	public interface OnDemandRefreshListener {
		void onRefresh();
	}

	private boolean refreshable;
	private boolean shortcutable;

	private Button refreshButton;
	private Button addShortcutButton;

	private Calendar lastUpdated;
	private TextView lastUpdatedText;
	private boolean hidden;
	private Context context;

	public UtilityBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.utilityBarDefaultStyle);
	}

	public UtilityBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		// Inflate view
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_utilitybar, this, true);

		// Views must be bound before loadAttributes, because setRefreshable and setShortcutable
		// change the buttons' visibility.
		initViews();
		loadAttributes(attrs, defStyle);
		// Both branches below run loadAttributes again, so the refresh button's final visibility
		// follows the refresh attribute, not this line.
		refreshButton.setVisibility(View.INVISIBLE);

		if (context instanceof ActivityView) {
			setupActivityListeners((ActivityView) context, attrs, defStyle);
		} else {
			loadAttributes(attrs, defStyle);
		}
	}

	private void initViews() {
		lastUpdatedText = (TextView) findViewById(R.id.widget_common_utilitybar_text);
		refreshButton = (Button) findViewById(R.id.widget_common_utilitybar_btn_refresh);
		addShortcutButton = (Button) findViewById(R.id.widget_common_utilitybar_btn_addShortcut);
	}

	private void loadAttributes(AttributeSet attrs, int defStyle) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.UtilityBar, defStyle, 0);

		// Retrieve defaults from XML attributes
		boolean defaultRefresh = typedArray.getBoolean(
				R.styleable.UtilityBar_refresh, false);

		boolean defaultShortcut = typedArray
				.getBoolean(
						R.styleable.UtilityBar_addShortcut,
						false);

		typedArray.recycle();

		// Set state based on defaults
		setRefreshable(defaultRefresh);
		setShortcutable(defaultShortcut);
		setLastUpdated((Calendar) null);
	}

	private void setupActivityListeners(ActivityView activityView,
			AttributeSet attrs, int defStyle) {
		// Load attributes from XML
		loadAttributes(attrs, defStyle);

		// Refresh clicks here go to UtilityBarActivityClickListener with the activity.
		// setOnDemandRefreshListener can later pass r.a a different listener for the same button.
		r.a(refreshButton, new UtilityBarActivityClickListener(this, activityView));
		r.a(addShortcutButton, new UtilityBarNoOpClickListener(this));
	}

	public boolean isRefreshable() {
		return refreshable;
	}

	public boolean isShortcutable() {
		return shortcutable;
	}

	/**
	 * Passing true only sets GONE. Passing false clears the flag but does not show the bar again.
	 */
	public void setHidden(boolean isHidden) {
		this.hidden = isHidden;
		if (isHidden) {
			setVisibility(View.GONE);
		}
	}

	public void setRefreshable(boolean refreshable) {
		// Save state
		this.refreshable = refreshable;

		// Visually show button
		refreshButton.setVisibility(refreshable && !hidden ? VISIBLE
				: View.INVISIBLE);
	}

	@SuppressWarnings("unused")
	public void setShortcutable(boolean shortcutable) {
		// Shortcuts are always disabled, whatever is requested
		this.shortcutable = false;
		addShortcutButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Set the date/time at which the data presented in the view was last
	 * updated
	 */
	public void setLastUpdated(Calendar lastUpdated) {
		this.lastUpdated = lastUpdated;

		if (this.lastUpdated == null) {
			lastUpdatedText.setText(null);

			// With no timestamp the bar collapses unless a button may show. Since shortcutable is
			// always false, this depends only on refreshable, so construction collapses the bar
			// unless the refresh attribute is true.
			if (!refreshable && !shortcutable) {
				setVisibility(View.GONE);
			}
		} else {
			if (!hidden) {
				setVisibility(View.VISIBLE);
			}

			lastUpdatedText.setText(context.getString(
					R.string.widget_common_lastUpdated,
					FormatUtils.formatDateTimeAmPm(this.lastUpdated)));
			
			lastUpdatedText.setTextColor(getResources().getColor(R.color.font_group_b_labels));

			// A timestamp shows the refresh button even when refreshable is false.
			refreshButton.setVisibility(View.VISIBLE);
		}
	}

	/** Listener that should be notified when the user clicks the refresh button */
	OnDemandRefreshListener onDemandRefreshListener;

	public void setOnDemandRefreshListener(
			OnDemandRefreshListener onDemandRefreshListener) {
		this.onDemandRefreshListener = onDemandRefreshListener;

		// A null listener leaves whatever r.a was given before, such as the activity listener set
		// up during construction.
		if (this.onDemandRefreshListener != null) {
			r.a(refreshButton, new UtilityBarClickListener(this));
		}
	}

	public void setLastUpdated(String customText) {
		// Custom text shows the bar only when it is non-empty and hidden is false. The refresh
		// button depends only on whether the text is non-empty. For example, "" makes both GONE,
		// while non-empty text with hidden true gives a GONE bar but a VISIBLE refresh button.
		setVisibility(StringUtils.isNotEmpty(customText) && !hidden ? VISIBLE
				: View.GONE);

		lastUpdatedText.setText(customText);
		lastUpdatedText.setTextColor(getResources().getColor(R.color.common_schwabLightGray));
		refreshButton
				.setVisibility(StringUtils.isNotEmpty(customText) ? VISIBLE
						: View.GONE);
	}

	/** Sets visibility of separator lines above and below the message area **/
	public void setSeparatorVisibility(int visibility) {
		findViewById(R.id.widget_common_utilitybar_separator).setVisibility(visibility);
	}
}
