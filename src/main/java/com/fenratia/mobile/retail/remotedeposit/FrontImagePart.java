/*
 * Wraps raw image bytes as an upload part whose file name is always front.jpg, whatever MIME type
 * is given.
 */
package com.fenratia.mobile.retail.remotedeposit;

import retrofit.mime.TypedByteArray;

final class FrontImagePart extends TypedByteArray {

    FrontImagePart(String mimeType, byte[] bytes) {
        super(mimeType, bytes);
    }

    @Override
    public String fileName() {
        return "front.jpg";
    }
}
