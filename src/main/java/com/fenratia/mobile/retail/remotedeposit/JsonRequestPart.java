/*
 * Wraps a JSON string as an upload part whose reported MIME type is fixed to multipart/form-data.
 */
package com.fenratia.mobile.retail.remotedeposit;

import retrofit.mime.TypedString;

final class JsonRequestPart extends TypedString {

    JsonRequestPart(String string) {
        super(string);
    }

    @Override
    public String mimeType() {
        return "multipart/form-data";
    }
}
