/*
 * Hosts two tabs, deposit entry and deposit status, in a SchwabFragmentTabHost. Each tab gets an
 * argument Bundle built by createTabArguments from the mode, the enrollment status and two static
 * values that start() copies from its bundle. start picks the tab tag and launches the activity.
 * onNewIntent and onResume switch to a newly requested tag, and only the selected tag is saved
 * across recreation. The injected imageBucket gates three actions: moving to the status tab,
 * pressing back and handling an intent. When no check image is held each goes ahead directly;
 * otherwise an options dialog asks the user to confirm first.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.widget.SchwabFragmentTabHost;

import java.math.BigDecimal;
import java.util.HashMap;

public class RdcHomeActivity extends BaseActivity implements TabHost.OnTabChangeListener {
	public static final int CLEAR_DIALOG_ID = 100;
	public static final int BACK_PRESSED_DIALOG_ID = 101;

	private static final String DEPOSIT_TAB_TAG = "Deposit";
	private static final String DEPOSIT_STATUS_TAB_TAG = "DepositStatus";
	
	private static final String TAG = RdcHomeActivity.class.getName();

	/**
	 * Static, so start() can set these values before the activity exists; createTabArguments
	 * copies them into every tab bundle.
	 */
	@FieldLabel(label="anotherDeposit")
	private static boolean anotherDepositFlag;
	private static BigDecimal depositAmount;
	
	@Inject
	protected CheckImageData imageBucket;

	/**
	 * The tab whose bundle is refreshed when onTabChanged runs for the next switch.
	 */
	private String currentTabId = null;
	/**
	 * Collects editAmount and accountId from setEditAmount and setAccount, is merged into the
	 * deposit tab's bundle on the next tab change, and is dropped by resetDepositTab.
	 */
	private Bundle pendingArguments = null;

	/**
	 * TAB_DEPOSIT_STATUS opens the status tab; any other mode opens the deposit tab. bundle must not be null.
	 */
	public static void start(Activity activity, int mode, Bundle bundle) {
		String selected;
		// For example, mode RdcConstants.TAB_DEPOSIT_STATUS sends "DepositStatus" as
		// rdcSelectedTab; any other mode sends "Deposit".
		switch (mode) {
			case RdcConstants.TAB_DEPOSIT_STATUS:
				selected = DEPOSIT_STATUS_TAB_TAG;
				break;
			default:
				selected = DEPOSIT_TAB_TAG;
				break;
		}

		anotherDepositFlag = bundle.getBoolean("anotherDeposit");
		depositAmount = (BigDecimal) bundle.getSerializable("depositAmount");
		Intent intent = new Intent(activity, RdcHomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of this
		// activity in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		intent.putExtra("rdcSelectedTab", selected);
		activity.startActivity(intent);
	}

	@FieldLabel(label="mode")
	private int mode;

	@FieldLabel(label="rdcSelectedTab", required = true)
	private String selectedTab;

	@FieldLabel(label="enrollmentStatusReply")
	private com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment enrollmentStatus;

	private HashMap<String, Bundle> tabBundles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nonscroll_tabhost_layout);

		Bundle bundle = this.getIntent().getExtras();

		this.tabHost = (SchwabFragmentTabHost) this.findViewById(android.R.id.tabhost);
		this.tabHost.setup(this, this.getSupportFragmentManager(), android.R.id.tabcontent);

		if (savedInstanceState != null) {
			this.restoreSelectedTab(savedInstanceState);
		}

		// Falls back to the deposit tab when nothing was restored from saved state.
		if (this.selectedTab == null) {
			this.selectedTab = DEPOSIT_TAB_TAG;
		}

		this.selectTab(this.selectedTab, bundle);
		
		this.onDialogResult(R.string.navigation_item_label_depositCheck);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		this.setIntent(intent);
		// The selected tag's bundle is rebuilt and the whole map is passed to the host; the switch
		// itself happens in onResume.
		if (intent.getStringExtra("rdcSelectedTab") != null) {
			this.selectedTab = intent.getStringExtra("rdcSelectedTab");
			Bundle b = this.createTabArguments();
			this.tabBundles.put(this.selectedTab, b);
			this.tabHost.setTabBundles(this.tabBundles);
		}
	}

	@Override
	protected void onResume() {
		// Applying selectedTab before the base onResume also picks up a tag that onNewIntent
		// changed.
		this.tabHost.setCurrentTabByTag(this.selectedTab);
		super.onResume();
	}

	public void setEditAmount(BigDecimal amount) {
		if (this.pendingArguments == null) {
			this.pendingArguments = new Bundle();
		}
		this.pendingArguments.putSerializable("editAmount", amount);
	}

	public void setAccount(Account2 account) {
		if (this.pendingArguments == null) {
			this.pendingArguments = new Bundle();
		}
		this.pendingArguments.putSerializable("accountId", account);
	}

	private void selectTab(String mode, Bundle bundle) {
		this.selectedTab = mode;

		// Switches on the mode field, not on the parameter named mode, which holds a tab tag; only
		// modes 2 and 3 call onStatusChanged.
		switch (this.mode) {
			case 2:
				this.onStatusChanged(2);
				break;
			case 3:
				this.onStatusChanged(3);
				break;
		}
		
		this.setupTabs(this.selectedTab, bundle);
		
	}

	private SchwabFragmentTabHost tabHost;

	private void setupTabs(String selectedTabId, Bundle b) {
		// The map is replaced on every setup; the initial capacity of 4 covers the two tags.
		this.tabBundles = new HashMap<String, Bundle>(4);
		this.tabHost.setOnTabChangedListener(this);

		Bundle tabBundle1 = this.createTabArguments();
		this.tabHost.addTab(DEPOSIT_TAB_TAG, R.string.rdc_home_tab_deposit_title, RdcDepositFragment.class, tabBundle1);
		this.tabBundles.put(DEPOSIT_TAB_TAG, tabBundle1);

		Bundle tabBundle2 = this.createTabArguments();
		this.tabHost.addTab(DEPOSIT_STATUS_TAB_TAG, R.string.rdc_home_tab_status_title, RdcDepositStatusFragment.class, tabBundle2);
		this.tabBundles.put(DEPOSIT_STATUS_TAB_TAG, tabBundle2);

		if (selectedTabId != null) {
			this.tabHost.setCurrentTabByTag(selectedTabId);
		}

		this.currentTabId = selectedTabId;
	}

	@Override
	public void onTabChanged(String tabId) {
		Bundle bundle = this.createTabArguments();
		// The tab being left gets a freshly built bundle.
		this.tabBundles.put(this.currentTabId, bundle);
		if (this.pendingArguments != null) {
			// putAll copies the fresh arguments over the shared keys while keeping editAmount and
			// accountId, and the result becomes the deposit tab's bundle whichever tab was left.
			this.pendingArguments.putAll(bundle);
			this.tabBundles.put(DEPOSIT_TAB_TAG, this.pendingArguments);
		}
		this.selectedTab = tabId;

		if (tabId.equals(DEPOSIT_STATUS_TAB_TAG)) {
			// With no front or back image the deposit tab is reset at once; if either image
			// exists, the clear dialog is shown instead under the tag "ChangeDialog".
			if (imageBucket.getFrontImage() == null && imageBucket.getBackImage() == null) {
				this.setCurrentTabId(tabId);
				this.resetDepositTab();
			}
			else {
				this.onStatusChanged(CLEAR_DIALOG_ID, "ChangeDialog");
			}
			// Stored in title so that getScreenTitle returns the same text.
			this.title = this.getString(R.string.rdc_home_tab_status_title);
		}
		else {
			this.title = this.getString(R.string.rdc_home_tab_deposit_title);
		}

		this.setTitle(this.title);
		this.currentTabId = this.selectedTab;
		this.tabHost.setTabBundles(this.tabBundles);
		// The keyboard is hidden only when there is a window with a focused view whose token can
		// be used.
		if (this.getWindow() != null && this.getWindow().getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}

	private void setCurrentTabId(String tabId) {
		logger.log(TAG, "Changed to tabId: " + tabId + "\nFrom: " + this.selectedTab);
		this.selectedTab = tabId;
	}

	void switchToTab(String tabId) {
		// selectedTab is updated before the host switches, so the new tag is already in place when
		// the switch happens.
		this.setCurrentTabId(tabId);
		this.tabHost.setCurrentTabByTag(tabId);
	}

	@Override
	public void onStatusChanged(int changeType, String tag) {
		DialogFragment dialog = null;
		// CLEAR_DIALOG_ID uses HomeDialogCallback; any other id, such as BACK_PRESSED_DIALOG_ID,
		// uses HomeDialogActionCallback with that id. The dialog texts are the same for both.
		switch (changeType) {
			case CLEAR_DIALOG_ID:
				dialog = this.showOptionsDialog(R.string.rdc_deposit_dialog_clear_title, R.string.rdc_deposit_dialog_clear_text, R.string.rdc_deposit_dialog_btn_cancel_text, R.string.rdc_deposit_dialog_btn_doNotCancel_text, new HomeDialogCallback(this));
				break;
			default:
				dialog = this.showOptionsDialog(R.string.rdc_deposit_dialog_clear_title, R.string.rdc_deposit_dialog_clear_text, R.string.rdc_deposit_dialog_btn_cancel_text, R.string.rdc_deposit_dialog_btn_doNotCancel_text, new HomeDialogActionCallback(this, changeType));
		}

		if (dialog != null) {
			dialog.show(this.getSupportFragmentManager(), tag);
		}
	}

	final void resetDepositTab() {
		// Drops the pending edits, gives the deposit tab a fresh bundle, and clears the deposit
		// fragment if it is attached under its tag.
		this.pendingArguments = null;

		Bundle bundle = this.createTabArguments();
		this.tabBundles.put(DEPOSIT_TAB_TAG, bundle);

		// Clear the data entered in the deposit tab
		Fragment f = this.getSupportFragmentManager().findFragmentByTag(DEPOSIT_TAB_TAG);
		if (f != null && f instanceof RdcDepositFragment) {
			((RdcDepositFragment) f).clearDeposit();
		}
	}

	/*
	 * Restore the previously selected tab
	 */
	private void restoreSelectedTab(Bundle bundle) {
		// May set null when the key is absent; onCreate then defaults to the deposit tab.
		this.selectedTab = bundle.getString("rdcSelectedTab");
	}

	/*
	 * Save the currently selected tab
	 */
	private void saveSelectedTab(Bundle bundle) {
		bundle.putString("rdcSelectedTab", this.selectedTab);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		this.saveSelectedTab(savedInstanceState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Selects the restored tag again after the base class has restored the view state.
		this.tabHost.setCurrentTabByTag(this.selectedTab);
	}

	private String title;

	@Override
	public CharSequence getScreenTitle() {
		return this.title;
	}

	@Override
	public void onBackPressed() {
		feedbackManager.setEnabled(false);

		// Back goes through at once when no image has been captured; otherwise the confirmation is
		// shown under the tag "BackPressedDialog".
		if (imageBucket.getFrontImage() == null && imageBucket.getBackImage() == null) {
			super.onBackPressed();
		}
		else {
			this.onStatusChanged(BACK_PRESSED_DIALOG_ID, "BackPressedDialog");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 0:
				// if request is cancelled, result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Capture is relaunched only when the deposit fragment implements
					// CaptureLauncher and the first permission was granted.
					Fragment f = this.getSupportFragmentManager().findFragmentByTag(DEPOSIT_TAB_TAG);
					if (f != null && f instanceof CaptureLauncher) {
						CaptureLauncher l = (CaptureLauncher) f;
						l.launchCapture();
					}
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public boolean handleIntent(Intent intent) {
		feedbackManager.setEnabled(false);

		// Returns true so the intent goes ahead when no image is held; otherwise it returns false
		// and leaves the intent to HomeDialogIntentCallback.
		if (this.imageBucket.getFrontImage() == null && this.imageBucket.getBackImage() == null) {
			return true;
		}
		else {
			DialogFragment dialog = this.showOptionsDialog(R.string.rdc_deposit_dialog_clear_title, R.string.rdc_deposit_dialog_clear_text, R.string.rdc_deposit_dialog_btn_cancel_text, R.string.rdc_deposit_dialog_btn_doNotCancel_text, new HomeDialogIntentCallback(this, intent));
			dialog.show(this.getSupportFragmentManager(), null);
			return false;
		}
	}

	/**
	 * Builds a new Bundle on each call, whose keys match the FieldLabel labels the tabs read.
	 */
	private Bundle createTabArguments() {
		Bundle bundle = new Bundle();
		bundle.putInt("mode", this.mode);
		bundle.putSerializable("enrollmentStatusReply", this.enrollmentStatus);
		bundle.putBoolean("anotherDeposit", anotherDepositFlag);
		bundle.putSerializable("depositAmount", depositAmount);
		return bundle;
	}

}
