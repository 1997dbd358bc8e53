/*
 * Callback to perform a logout, with a key string for logout intents.
 */
package com.fenratia.mobile.event.bus;

public interface LogoutListener {

    String logoutIntentKey = "INTENTKEY_PERFORM_LOGOUT";
    void performLogout();
}
