/*
 * Static entry points that move the user between the app's main screens and out to external
 * browser and dialer apps. Most in-app destinations first clear the task back to HomeActivity and
 * then start the target on top of it. External destinations go through displayLeavingAppMessage,
 * which either asks for confirmation in a dialog or runs the action at once, depending on whether
 * the timeout detector is enabled. The browser or dialer intent is fired only from that confirm
 * path.
 */
package com.fenratia.mobile.activity.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.SchwabPreferenceActivity;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.trade.TradeTabActivity;
import com.fenratia.mobile.common.ITimeoutDetector;

/**
 * Provides helper methods for common navigation events throughout the app.
 */
public class CommonNavigationHelper {

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the task,
	 * so the home screen is on top before anything else is started.
	 */
	public static void showHome(Activity activity) {
		activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
	
	public static void showFavorites(Activity activity) {
		showHome(activity);
		activity.startActivity(new Intent(activity, HomeActivity.class));
	}

	/**
	 * Clearing to home first leaves the target one step above home, so pressing back from it
	 * returns to the home screen.
	 */
	public static void showAccounts(Activity activity) {
		showHome(activity);
		activity.startActivity(new Intent(activity, AccountSummaryActivity.class));
	}

	public static void showTrade(Activity activity) {
		showHome(activity);
		activity.startActivity(new Intent(activity, TradeTabActivity.class));
	}

	public static void showQuotes(Activity activity) {
		showHome(activity);
		Intent quotesIntent = new Intent(activity, ResearchTabActivity.class);
		// This is the same tab-selection extra key that the home screen uses when it opens the
		// research tabs.
		quotesIntent.putExtra("INTENTKEY_SELECTEDTAB", "quotes");
		activity.startActivity(quotesIntent);
	}

	public static void showSettings(Activity activity) {
		showHome(activity);
		activity.startActivity(new Intent(activity, SchwabPreferenceActivity.class));
	}

	public static void showMore(Activity activity) {
		showHome(activity);
		activity.startActivity(new Intent(activity, MoreActivity.class));
	}

	public static void showSchwabWebsite(IBaseActivity activity) {
		String url = "http://www.brokerage.example";
		showWebsite(activity, url);
	}

	public static void showCallSchwab(IBaseActivity activity) {
		String number = "800-555-0100";
		showCallPhoneNumber(activity, number, null);
	}

	public static void showWebsite(IBaseActivity activity, final String url) {
		displayLeavingAppMessage(activity, new IConfirmAction(){
			@Override
			public void performConfirmAction() {
				displayWebsite(activity, url);
			}
		});
	}
	
	private static void displayWebsite(IBaseActivity activity, final String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
		activity.startActivity(browserIntent);		
	}	

	/**
	 * At least one argument must be non-null. When both are given, url wins over phoneNumber; with
	 * only a number, that number is dialled after the optional warning.
	 */
	public static void showCallPhoneNumber(IBaseActivity activity, final String phoneNumber, final String url) {
		if (phoneNumber == null && url == null) {
			throw new IllegalArgumentException("Phone number and url are both null");
		}
		
		final String phoneUrl = url == null ? phoneNumber : url;
		
		displayLeavingAppMessage(activity, new IConfirmAction(){
			@Override
			public void performConfirmAction() {
				callNumber(activity, phoneUrl);
			}
		});
	}
	
	private static void callNumber(IBaseActivity activity, final String url) {
		// ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
		activity.startActivity(intent);
	}
	
	/**
	 * This allows callers to specify the action that should occur 
	 * when the user confirms their action. 
	 */
	private static interface IConfirmAction {
		public void performConfirmAction();
	}
	
	/**
	 * Displays a modal dialog to the user indicating that they are leaving the app
	 * when the timeout detector is disabled; otherwise the action runs directly.
	 * When the user confirms the action the specified {@link IConfirmAction} callback
	 * function will be called.
	 * @param activity {@link IBaseActivity}
	 * @param func {@link IConfirmAction}
	 */
	private static void displayLeavingAppMessage(IBaseActivity activity, final IConfirmAction func) {
		boolean displayWarning = !activity.getInstance(ITimeoutDetector.class).isEnabled();
		
		if (displayWarning) {
			// A title id of 0 is passed, with the general session warning as the message.
			Dialog d = activity.createConfirmDialog(
					0,
					R.string.common_sessionWarning_general, 
					R.string.common_sessionWarning_general_btn_confirm, 
					R.string.common_sessionWarning_general_btn_deny,
					new IBaseActivity.OnConfirmListener() {
						@Override
						public void onDeny(DialogInterface dialog) {
							dialog.dismiss();
						}
						@Override
						public void onConfirm(DialogInterface dialog) {
							// On confirm the action runs before the dialog is dismissed; deny only
							// dismisses, so the action never runs.
							func.performConfirmAction();
							dialog.dismiss();
						}
					});
			d.show();
		}
		else {
			func.performConfirmAction();
		}
	}

}
