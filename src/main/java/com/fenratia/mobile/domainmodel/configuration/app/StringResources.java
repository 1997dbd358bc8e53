/*
 * Holds string resources from JSON: StringEntry items under "Items" and Message2 objects under
 * "Messages". Each getter returns the stored array, or null if its key is absent.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.fenratia.mobile.retail.billpay2.Message2;
import com.google.gson.annotations.SerializedName;

public class StringResources {

    @SerializedName("Items")
    private StringEntry[] items;
    @SerializedName("Messages")
    private Message2[] messages;

    public StringResources(StringEntry[] items, Message2[] messages) {
        this.items = items;
        this.messages = messages;
    }

    public StringEntry[] getItems() {
        return items;
    }

    public Message2[] getMessages() {
        return messages;
    }
}
