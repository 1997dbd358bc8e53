package com.fenratia.mobile.format;

/**
 * Turns a check thumbnail as the deposit status reply carries it (base64 text) into the image
 * bytes the image bucket holds.
 */
public final class ThumbnailConverter {

    private ThumbnailConverter() {
    }

    /** The decoded bytes, or null for empty text. */
    public static byte[] convert(String thumbnail) {
        if (thumbnail == null || thumbnail.length() == 0) {
            return null;
        }
        return Base64.decode(thumbnail);
    }
}
