/*
 * Screen that only shows the global disclosures layout and relies on BaseActivity for everything
 * else.
 */
package com.fenratia.mobile.activity.navigation;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

public class GlobalDisclosuresActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_global_disclosures_layout);
	}

}
