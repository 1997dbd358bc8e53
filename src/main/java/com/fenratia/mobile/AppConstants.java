/*
 * Holds permission name strings, grouped in the nested Permissions class.
 */
package com.fenratia.mobile;

public final class AppConstants {
    
    public static final class Permissions {

        public static final String C2D_MESSAGE_PERMISSION = "com.fenratia.mobile.permission.C2D_MESSAGE";

        public static final String SSO_PERMISSION = "com.fenratia.mobile.sso";

    }
    
}
