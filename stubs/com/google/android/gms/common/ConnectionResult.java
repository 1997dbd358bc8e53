// Stand-in for Play services' ConnectionResult (com.google.android.gms.common.ConnectionResult): the result codes.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
