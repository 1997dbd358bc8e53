/*
 * Request body for push processing that holds the notification's extras as key/value pairs under
 * the JSON key Extra.
 */
package com.fenratia.mobile.services.push.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PushRequest {

    @SerializedName("Extra")
    private ArrayList<KeyValuePair> extras;

    /**
     * Stores the caller's list as given, without copying it.
     */
    public PushRequest(ArrayList<KeyValuePair> extras) {
        this.extras = extras;
    }

    public ArrayList<KeyValuePair> getExtras() {
        return extras;
    }
}
