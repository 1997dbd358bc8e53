/*
 * Registers the device with GCM for one sender id on a background thread. The returned id is saved
 * through GcmRegistrar, which moves a different stored id to the previous slot.
 */
package com.fenratia.mobile.push;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.fenratia.mobile.event.bus.LogcatLogger;

import java.io.IOException;

// AsyncTask that registers with GCM
final class RegisterTask extends AsyncTask<Void, Void, Void> {
	final Activity activity;
	final String senderId;
	RegisterTask(final Activity activity, final String sender) {
		this.activity = activity;
		this.senderId = sender;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return registerWithGcm(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onPostResult(result);
	}
	
    protected Void registerWithGcm(Void... params) {
        String msg = "";
        try {
            // The shared instance is normally set by GcmRegistrar.register; it is created here if
            // that has not happened.
            if (GcmRegistrar.gcm == null) {
                GcmRegistrar.gcm = GoogleCloudMessaging.getInstance(activity);
            }
            String regid = GcmRegistrar.gcm.register(senderId);
            // Persist the registration id
            GcmRegistrar.storeRegistrationId(activity, regid);
        } catch (IOException ex) {
            // On an IOException nothing is stored, so the saved current and previous ids stay
            // unchanged and the failure is only logged.
            msg = "Registration failed" + ex.getMessage();
            LogcatLogger.getInstance().error("A Exception was caught", msg);
        }
        return null;
    }

	/**
	 * Runs on the main thread after registration and does nothing; the result is always null.
	 */
	protected void onPostResult(Void result) {
		// Nothing to do after registration
	}
}
