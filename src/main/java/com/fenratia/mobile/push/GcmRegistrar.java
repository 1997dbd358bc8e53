package com.fenratia.mobile.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Static GCM helpers. The current and previous registration ids are kept in one private
 * preferences file.
 */
public class GcmRegistrar {
    /** Name of the gcm preferences file. */
    static final String gcmPreferencesName = "com.google.android.gcm";
    /** Setting key for current registration id. */
    static final String regIdKey = "reg_id";
    /** Setting key for previous registration id. */
    static final String prevRegIdKey = "reg_id_prev";
    /** Intent key indicating whether the app was launched from a notification. */
    public static final String fromNotificationKey = "INTENTKEY_IS_FROM_NOTIFICATION";
    /** Intent key for the last top activity. */
    public static final String lastTopActivityKey = "INTENTKEY_LAST_TOP_ACTIVITY";
    /** Request code for Google play services. */
    private static final int playServicesRequestCode = 9000;

    /**
     * Set by register after a successful Play Services check. RegisterTask creates it if it is
     * still null.
     */
    static GoogleCloudMessaging gcm;

    /**
     * Main entrypoint for registering with GCM.
     */
    public static void register(final Activity activity, final String sender) {
        // Without Play Services nothing is registered, and the stored ids stay as they were.
        if (checkPlayServices(activity)) {
            gcm = GoogleCloudMessaging.getInstance(activity);
            // regid is always empty here, so registration runs on every call
            String regid = "";

            if (regid.isEmpty()) {
                registerInBackground(activity, sender);
            }
        }
    }

    /**
     * Checks whether the device has GooglePlay services.
     */
    public static boolean checkPlayServices(final Activity activity) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Any result other than SUCCESS returns false, whether or not the error is
        // user-resolvable. No dialog is shown in either case.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                // Resolvable errors are not handled here
            }
            return false;
        }
        return true;
    }

    private static SharedPreferences getGcmPreferences(final Context context) {
        // This sets up a file called com.google.android.gcm that we consistently
        // read from and write to.
        return context.getSharedPreferences(gcmPreferencesName, Context.MODE_PRIVATE);
    }

    /**
     * Returns the current GCM registration id.
     */
    public static String getRegistrationId(final Context context) {
        // Returns the empty string if nothing was stored or after clearRegistrationId.
        return getGcmPreferences(context).getString(regIdKey, "");
    }

    /**
     * Returns the previous GCM registration id.
     */
    public static String getPreviousRegistrationId(final Context context) {
        return getGcmPreferences(context).getString(prevRegIdKey, "");
    }

    /**
     * Moves the current id into the previous slot when the new one differs. After registering A
     * and then B, current is B and previous is A; registering B again keeps A. Both writes go out
     * in a single commit.
     */
    static void storeRegistrationId(final Context context, final String regId) {
        final SharedPreferences prefs = getGcmPreferences(context);
        final Editor editor = prefs.edit();
        // Read before the puts, because the editor's changes are not visible until commit.
        final String currentReg = prefs.getString(regIdKey, "");
        if (!currentReg.equals(regId)) {
            editor.putString(prevRegIdKey, currentReg);
        }
        editor.putString(regIdKey, regId);
        editor.commit();
    }

    /**
     * Clears the previous registration id.
     */
    public static void clearPreviousRegistrationId(final Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        final Editor editor = prefs.edit();
        editor.putString(prevRegIdKey, "");
        editor.commit();
    }

    /**
     * Empties both slots, so both getters return the empty string afterwards.
     */
    static void clearRegistrationId(final Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        final Editor editor = prefs.edit();
        editor.putString(regIdKey, "");
        editor.putString(prevRegIdKey, "");
        editor.commit();
    }

    /**
     * The three null arguments are ignored by doInBackground.
     */
    private static void registerInBackground(final Activity activity, final String senderId) {

        // Create a new AsyncTask to register with GCM
        new RegisterTask(activity, senderId).execute((Void) null, (Void) null, (Void) null);
    }
}
