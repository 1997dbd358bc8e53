/*
 * Builds the More screen's list, where each row pairs a label string, an icon drawable and a
 * ready-made Intent. A MoreAdapter turns that array into the list view's rows. Every intent, with
 * its extras, is fully built when the screen is created rather than when a row is tapped.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.SchwabPreferenceActivity;
import com.fenratia.mobile.activity.login.InformationActivity;
import com.fenratia.mobile.activity.login.MessageDetailsActivity;
import com.fenratia.mobile.activity.navigation.widget.MoreAdapter;
import com.fenratia.mobile.activity.navigation.widget.MoreItem;
import com.fenratia.mobile.activity.remotedeposit.RdcLaunchActivity;
import com.fenratia.mobile.activity.transfers.TransfersHubActivity;
import com.fenratia.mobile.service.ICustomerContext;

import roboguice.inject.InjectView;

/**
 * Defines the More activity, which lists various additional destinations.
 */
public class MoreActivity extends BaseActivity {
	
	/**
	 * Bound to the more_listview id in the layout that onCreate sets.
	 */
	@InjectView(R.id.more_listview)
	private ListView listView;
	
	@Inject
	private ICustomerContext customerContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_more_layout);
		// Runs after setContentView so that the list view from that layout exists to be filled.
		setupListView();
	}
	private void setupListView() {
		// Rows appear in array order. The "what's coming" entry reads getComingSoon when the list
		// is built, not when tapped; without notifications it carries no URL. The safe
		// entry passes a string resource id and turns off scaling, while privacy passes an already
		// resolved URL string.
		Intent whatsComing = new Intent(this, InformationActivity.class);
		if (customerContext.getNotifications() != null)
			whatsComing.putExtra("INTENTKEY_URL", customerContext.getNotifications().getComingSoon());
		// Nine rows; the what's coming intent is the one prepared above, and all the others are
		// built inline.
		MoreItem[] items = new MoreItem[]{
			new MoreItem(R.string.more_item_label_urgentNotifications, R.drawable.more_btn_urgent, (new Intent(this, MessageDetailsActivity.class))),
			new MoreItem(R.string.more_item_label_transfers, R.drawable.more_btn_transfers, new Intent(this, TransfersHubActivity.class)),
			new MoreItem(R.string.more_item_label_depositCheck, R.drawable.more_btn_deposit, new Intent(this, RdcLaunchActivity.class)),
			new MoreItem(R.string.more_item_label_whatsComing, R.drawable.more_btn_new, whatsComing),
			new MoreItem(R.string.more_item_label_callSchwab, R.drawable.more_btn_call, new Intent(this, CallSchwabActivity.class)),		
			new MoreItem(R.string.more_item_label_settings, R.drawable.more_btn_settings, new Intent(this, SchwabPreferenceActivity.class)),
			new MoreItem(R.string.more_item_label_schwabSafe, R.drawable.more_btn_schwabsafe, new Intent(this, InformationActivity.class).putExtra("INTENTKEY_INFORMATIONSTRING", R.string.login_schwabSafe).putExtra("INTENTKEY_SCALEVIEW", false)),
			new MoreItem(R.string.more_item_label_disclosures, R.drawable.more_btn_disclosure, new Intent(this, DisclosuresActivity.class)),
			new MoreItem(R.string.more_item_label_privacy, R.drawable.more_btn_privacy, new  Intent(this, InformationActivity.class).putExtra("INTENTKEY_PRIVACY", this.getString(R.string.login_privacyStatement_url_mom)))
		};
			// Lets focusable views inside each row receive focus, not only the row as a whole.
			listView.setItemsCanFocus(true);
		listView.setAdapter(new MoreAdapter(this, items));
	}
}
