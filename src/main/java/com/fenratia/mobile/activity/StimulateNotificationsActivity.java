/*
 * Testing screen, shown only after login, that injects sample push notification payloads. It wires
 * six buttons to listeners that receive this activity. sendNotification maps a type code to one of
 * six canned intents, each holding the same set of string extras, and passes it to the injected
 * PushReceiver through onDismiss with this activity as context.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.notification.PushReceiver;

public class StimulateNotificationsActivity extends BaseActivity
{
	/**
	 * Receives every built intent; see sendNotification.
	 */
	@Inject
	PushReceiver notificationSender;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the flag is already in place while the base class's
		// onCreate runs.
		loginRequired = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testing);
		
		// r.a attaches each listener to its button, and every listener is given this activity.
		r.a((Button)findViewById(R.id.btnRttn), new StimulateRttnClickListener(this));
		r.a((Button)findViewById(R.id.btnWirePending), new StimulateWrrcrClickListener(this));
		r.a((Button)findViewById(R.id.btnWireCancelled), new StimulateWrtnrClickListener(this));
		r.a((Button)findViewById(R.id.btnWireCompleted), new StimulateWrfrrClickListener(this));
		r.a((Button)findViewById(R.id.btnEAuth), new StimulateBpwsaClickListener(this));
		r.a((Button)findViewById(R.id.btnError), new StimulateErrorClickListener(this));
	}

	@Override
	public CharSequence getScreenTitle()
	{
		return null;
	}
	
	/**
	 * Every builder fills the same extras: c holds the type code that sendNotification switches
	 * on, along with d, ai, from, the Alert text and collapse_key set to do_not_collapse.
	 */
	private static Intent buildRttnIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("c", "RTTN");
		intent.putExtra("d", "21315372");
		intent.putExtra("ai", "098");
		intent.putExtra("from", "SENDER_ID_PLACEHOLDER");
		intent.putExtra("Alert", "Your trade executed for 8 share of DE at $12.00 in account ending in 098");
		intent.putExtra("collapse_key", "do_not_collapse");
		return intent;
	}
	
	/**
	 * Differs from buildRttnIntent only in ai, which is 111 here instead of 098.
	 */
	private static Intent buildErrorIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("c", "RTTN");
		intent.putExtra("d", "21315372");
		intent.putExtra("ai", "111");
		intent.putExtra("from", "SENDER_ID_PLACEHOLDER");
		intent.putExtra("Alert", "Your trade executed for 8 share of DE at $12.00 in account ending in 098");
		intent.putExtra("collapse_key", "do_not_collapse");
		return intent;
	}

	/**
	 * Reached from the BPWSA case, and its c extra is also BPWSA.
	 */
	private static Intent buildWirePendingIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("c", "BPWSA");
		intent.putExtra("d", "WI-1029781");
		intent.putExtra("ai", "098");
		intent.putExtra("from", "SENDER_ID_PLACEHOLDER");
		intent.putExtra("Alert", "Move money request is ready for authorization.");
		intent.putExtra("collapse_key", "do_not_collapse");
		return intent;
	}

	/**
	 * Carries the longest Alert text of all the samples.
	 */
	private static Intent buildWireRequestIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("c", "WRRCR");
		intent.putExtra("d", "WI-1030047");
		intent.putExtra("ai", "736");
		intent.putExtra("from", "SENDER_ID_PLACEHOLDER");
		intent.putExtra("Alert", "Your wire request for $121.00 from your account ending 906 has been initiated. If you have any questions, please contact Example Brokerage at 1-800-555-0100. And this is a very big text that I want to see how it looks like on Android when it comes as a notification whether it is in expanded form and limited lenght. bla bla bla bla bla ");
		intent.putExtra("collapse_key", "do_not_collapse");
		
		return intent;
	}

	/**
	 * Uses the same d value as the request and cancelled samples and differs from them in c, ai
	 * and the Alert text.
	 */
	private static Intent buildWireCompletedIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("c", "WRFRR");
		intent.putExtra("d", "WI-1030047");
		intent.putExtra("ai", "721");
		intent.putExtra("from", "SENDER_ID_PLACEHOLDER");
		intent.putExtra("Alert", "Your wire request for $121.00 from your account ending 906 has been completed. If you have any questions, please contact Example Brokerage at 1-800-555-0100.");
		intent.putExtra("collapse_key", "do_not_collapse");
		return intent;
	}

	private static Intent buildWireCancelledIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("c", "WRTNR");
		intent.putExtra("d", "WI-1030047");
		intent.putExtra("ai", "736");
		intent.putExtra("from", "SENDER_ID_PLACEHOLDER");
		intent.putExtra("Alert", "Your wire request for $121.00 from your account ending 906 has been cancelled. If you have any questions, please contact Example Brokerage at 1-800-555-0100.");
		intent.putExtra("collapse_key", "do_not_collapse");
		return intent;
	}

	/**
	 * A String switch throws NullPointerException on a null code, and any unrecognised code falls
	 * back to the RTTN sample.
	 */
	public void sendNotification(String notificationType)
	{
		Intent intent;
		switch(notificationType)
		{
		case "RTTN":
			intent = StimulateNotificationsActivity.buildRttnIntent();
			break;
		case "BPWSA":
			intent = StimulateNotificationsActivity.buildWirePendingIntent();
			break;
		case "WRRCR":
			intent = StimulateNotificationsActivity.buildWireRequestIntent();
			break;
		case "WRTNR":
			intent = StimulateNotificationsActivity.buildWireCancelledIntent();
			break;
		case "WRFRR":
			intent = StimulateNotificationsActivity.buildWireCompletedIntent();
			break;
		case "ERROR":
			intent = StimulateNotificationsActivity.buildErrorIntent();
			break;
		default:
			intent = StimulateNotificationsActivity.buildRttnIntent();
		}
		
		// The intent has no action or component set, so its extras alone carry the payload.
		notificationSender.onDismiss(this, intent);
	}
}
