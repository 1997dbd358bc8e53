package com.fenratia.mobile.jsbridge.contract;

/**
 * Empty marker class.
 */
public class BridgeMarker {

}
