package com.fenratia.mobile.messaging;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

/**
 * Registration contains a callback object and the related parameter values that are being sent
 * back for this registration.
 */
class Registration {

    /**
     * Weak, so a registration does not keep its callback alive. get() returns null once the
     * callback is collected.
     */
    private WeakReference<ResultCallback> callbackRef;
    /**
     * The caller's array is stored by reference. Later changes to it change how this registration
     * matches.
     */
    private String params[];
    private Map<String, String> extras;

    /**
     * Creates a registration object with given set of values and a callback object for
     * change notification. Extras is an optional parameter that contains any user objects
     * for relaying more information about the registration
     * @param callback Callback for row notification
     * @param params Set of parameter values as an array of strings
     * @param extras Map of extras for any user needs
     */
    public Registration(ResultCallback callback, String[] params, Map<String, String> extras) {

        this.callbackRef = new WeakReference<>(callback);
        this.params = params;
        this.extras = extras;
    }

    /**
     * Tests whether this registration is applicable to the callback object provided and that
     * the set of values are identical
     * @param callback Callback for row notification
     * @param value Set of values the callback is listening for
     * @return TRUE if applicable, false otherwise
     */
    public boolean matches(ResultCallback callback, String[] value) {

        // Compares the callback by identity and the values element by element. Two null arrays are
        // equal, and a collected callback matches only a null callback.
        return getCallbackRef().get() == callback && Arrays.equals(getParams(), value);
    }

    /**
     * Tests whether this registration has the same set of parameters that given to it
     * @param params Set of parameter values as an array of strings
     * @return TRUE if matching has been detected, false otherwise
     */
    public boolean matchesParams(String[] params) {

        // Compares values only. The callback is not considered.
        return Arrays.equals(getParams(), params);
    }

    public WeakReference<ResultCallback> getCallbackRef() {
        return this.callbackRef;
    }

    public String[] getParams() {

        return this.params;
    }

    public Map<String, String> getExtras() {

        return this.extras;
    }
}
