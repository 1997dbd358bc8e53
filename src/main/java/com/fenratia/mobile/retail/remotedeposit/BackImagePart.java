/*
 * Wraps raw image bytes as an upload part whose file name is always back.jpg, whatever MIME type
 * is given.
 */
package com.fenratia.mobile.retail.remotedeposit;

import retrofit.mime.TypedByteArray;

final class BackImagePart extends TypedByteArray {

    BackImagePart(String mimeType, byte[] bytes) {
        super(mimeType, bytes);
    }

    @Override
    public String fileName() {
        return "back.jpg";
    }
}
