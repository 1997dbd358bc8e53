/*
 * Hosts the settings screen: it inflates the settings layout, takes its title from a string
 * resource, disables input on creation and limits retries by error code.
 */
package com.fenratia.mobile.activity;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.domainmodel.common.Error;


/**
 * This class shows the preference activity for settings in the app.
 */
public class SchwabPreferenceActivity extends BaseActivity
	{

		@Override
		public void onCreate(Bundle savedInstanceState)
			{
				
				super.onCreate(savedInstanceState);
				
					setContentView(R.layout.activity_settings);

				disableInput();
				
			}

		@Override
		public CharSequence getScreenTitle()
			{
				return getString(R.string.preference_title_screen);
			}
		
		@Override
		public boolean shouldRetry(Error error)
			{
				// Only error code 3002 reaches the base class retry decision; every other code
				// returns false.
				if ( error.getCode() == 3002 )
					return super.shouldRetry(error);
				else return false;
			}

	}
