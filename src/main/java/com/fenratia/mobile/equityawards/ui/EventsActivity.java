/*
 * Shows the events for the event type given in the launch intent, in a fragment built from that
 * type.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;

/**
 * Displays events filtered by the event type passed in the intent under
 * INTENTKEY_EVENT_TYPE.
 */
public class EventsActivity extends BaseActivity
{
	public static final String EVENT_TYPE_KEY = "INTENTKEY_EVENT_TYPE";

	/**
	 * Event-type strings for other classes to use; this class only forwards whatever the extra
	 * holds, or null if it is absent.
	 */
	public static final String TODAY = "today";
	public static final String FUTURE = "future";
	public static final String PAST = "past";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setMenuResource(7);

		setContentView(R.layout.activity_fragment_container);

		final Intent currentIntent = getIntent();
		final String eventType = currentIntent.getStringExtra(EVENT_TYPE_KEY);

		// Created on every onCreate, including recreation, because there is no saved-state check.
		final EventTypeFragment eventTypeFragment = EventTypeFragment.newInstance(eventType);
		showFragment(R.id.fragment_container, eventTypeFragment);
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.events_page_title);
	}

}
