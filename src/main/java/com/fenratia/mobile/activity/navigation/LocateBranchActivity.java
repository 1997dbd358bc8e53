/*
 * Screen that only shows the branch locator layout; it extends the plain Activity rather than the
 * app's BaseActivity.
 */
package com.fenratia.mobile.activity.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.fenratia.mobile.R;

public class LocateBranchActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_locatebranch_layout);
	}

}
