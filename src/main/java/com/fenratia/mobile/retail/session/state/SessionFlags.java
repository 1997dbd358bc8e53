/*
 * Holds three session-wide booleans in one lazily created shared instance: whether FDS and OTP
 * steps are required, and whether terms were accepted. All three start false.
 * SessionService.logout and LogoutCallback reset flags on it through getInstance.
 */
package com.fenratia.mobile.retail.session.state;

public class SessionFlags {
    public static SessionFlags getInstance() {
        // The instance is created on the first call and kept in a static field, so every caller
        // after that reads and writes the same flags.
        if (instance == null) {
            instance = new SessionFlags();
        }
        return instance;
    }

    public boolean getFdsRequired() {
        return fdsRequired;
    }

    public void setFdsRequired(boolean fdsRequired) {
        this.fdsRequired = fdsRequired;
    }

    public boolean getOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public boolean getTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }
    
    private static SessionFlags instance;

    private boolean fdsRequired = false;
    private boolean termsAccepted = false;
    private boolean otpRequired = false;

    
}
