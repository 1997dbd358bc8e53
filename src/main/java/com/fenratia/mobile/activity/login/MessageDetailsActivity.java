package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.domainmodel.common.MessagePriority;

import java.util.ArrayList;

/**
 * Activity that displays the details of a single message.
 * 
 */
public class MessageDetailsActivity extends BaseActivity {

	private static final String TEXT_HTML_MIME_TYPE = "text/html";
	private static final String UTF8_ENCODING = "utf-8";

	/**
	 * The key to use when adding the message text in the intent.
	 */
	public static final String notificationTextIntentKey = "NOTIFICATION_TEXT_INTENT";

	/**
	 * The key to use when adding the message type in the intent.
	 */
	public static final String notificationTypeIntentKey = "NOTIFICATION_TYPE_INTENT";

	@Inject
	private ViewState progressController;

	private AlertDialogFragment noMessagesDialog;
	/**
	 * Drives both the empty-list message text and the screen title.
	 */
	private MessagePriority notificationType;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Stock on create call
		super.onCreate(savedInstanceState);
		// Load the passed in data
		Bundle data = getIntent().getExtras();
		// Set the message data
		this.notificationType = MessagePriority.parseValue(data.getString(notificationTypeIntentKey));
		// The extra is read as a list of HTML strings. A null or empty list takes the no-messages
		// path below.
		@SuppressWarnings("unchecked")
		ArrayList<String> notificationText = (ArrayList<String>) data.getSerializable(notificationTextIntentKey);
	
		// Set the content view
		setContentView(R.layout.activity_msg_details_layout);
		// Set the webViews data
		WebView informationBody = (WebView) findViewById(R.id.notifications_informationBody);
		// if the message is null load the proper phrase
		if (notificationText == null || notificationText.isEmpty())
		{
            // The urgent text is the default, used for any type other than IMPORTANT or
            // MARKET_HOURS.
            String noNotificationsText = getString(R.string.login_urgentNotifications_dialog_noMessages_text);

			if (notificationType == MessagePriority.IMPORTANT)
				noNotificationsText = getString(R.string.login_importantNotifications_dialog_noMessages_text);
			else if (notificationType == MessagePriority.MARKET_HOURS)
				noNotificationsText = getString(R.string.login_hoursNotifications_dialog_noMessages_text);

			// Dismissing this dialog finishes the activity with RESULT_OK through
			// MessageDismissListener.
			noMessagesDialog = showMessageDialog(null, noNotificationsText, new MessageDismissListener(this));
			noMessagesDialog.show(getSupportFragmentManager(), null);
		}
        else
		{
            progressController.setPending(false);

			// Each loadData replaces the page, so the messages are loaded together, one after another.
			informationBody.loadDataWithBaseURL(null, TextUtils.join("<hr/>", notificationText), TEXT_HTML_MIME_TYPE, UTF8_ENCODING, null);
		}
		// Setup the webView
		informationBody.getSettings().setSupportZoom(true);
		informationBody.getSettings().setBuiltInZoomControls(true);
		clearDelegate();
	}

	/**
	 * Responsible for finishing the Activity and notifying the parent Activity.
	 */
	final void finishWithResult()
	{
		// The launch intent is handed back unchanged as the result data.
		setResult(RESULT_OK, getIntent());
		finish();
	}

	/**
	 * Falls back to the generic notifications title when the type is none of the three known
	 * priorities.
	 */
	@Override
	public CharSequence getScreenTitle()
	{
		CharSequence notificationsType = getString(R.string.menu_notifications);

		if (notificationType == MessagePriority.URGENT)
			notificationsType = getString(R.string.menu_urgentNotifications);
		else if (notificationType == MessagePriority.IMPORTANT)
			notificationsType = getString(R.string.menu_importantNotifications);
		else if (notificationType == MessagePriority.MARKET_HOURS)
			notificationsType = getString(R.string.menu_marketHoursNotifications);

		return notificationsType;
	}
}
