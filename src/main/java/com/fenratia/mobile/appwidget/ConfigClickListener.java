/*
 * Click handler that makes the configuration activity open symbol lookup with an empty search
 * string.
 */
package com.fenratia.mobile.appwidget;

import android.view.View;

/**
	 * Empty lookup view click listener
	 */
	class ConfigClickListener implements View.OnClickListener
	{
		final QuickQuoteConfigureActivity activity;
		
		ConfigClickListener(QuickQuoteConfigureActivity activity){
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			activity.launchSymbolLookup("");
		}		
	}
