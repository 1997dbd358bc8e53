/*
 * Static helpers that set an activity window's soft-input mode or directly show or hide the
 * on-screen keyboard through InputMethodManager, doing nothing when no focused view is given.
 */
package com.fenratia.mobile.disclosures;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void setSoftInputHidden(final Activity activity, final boolean keepHidden) {
        // The ALWAYS variant applies each time the window gains focus; the plain one only when the
        // window is reached by forward navigation.
        final int state = keepHidden ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN : WindowManager
                .LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        activity.getWindow().setSoftInputMode(state);
    }

    public static void setSoftInputVisible(final Activity activity, final boolean keepVisible) {
        final int state = keepVisible ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager
                .LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        activity.getWindow().setSoftInputMode(state);
    }

    public static void hideKeyboard(final Context context, final View currentFocus) {
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (currentFocus != null) {
            // Both hide variants are tried with the focused view's window token, and flag 0 adds
            // no conditions to either request.
            inputMethodManager.hideSoftInputFromInputMethod(currentFocus.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(final Activity activity, final View currentFocus) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService
                (Context.INPUT_METHOD_SERVICE);

        if (currentFocus != null) {
            // showSoftInput acts on the view itself; the second call passes its window token to
            // the input-method variant with no flags.
            inputMethodManager.showSoftInput(currentFocus, 0);
            inputMethodManager.showSoftInputFromInputMethod(currentFocus.getWindowToken(), 0);

        }
    }

}
