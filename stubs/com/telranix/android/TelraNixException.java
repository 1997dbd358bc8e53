// Stand-in for the device-print collector's failure (com.telranix.android.TelraNixException).
package com.telranix.android;

public class TelraNixException extends Exception {

    public TelraNixException(String message) {
        super(message);
    }
}
