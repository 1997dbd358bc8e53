/*
 * Encodes bytes to Base64 text with the standard alphabet and '=' padding, and decodes such text
 * back to bytes through a reverse lookup table built once when the class loads.
 */
package com.fenratia.mobile.format;

public final class Base64 {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Indexed by character code, so it covers ASCII only; any character outside the alphabet, '='
     * included, maps to 0.
     */
    private static int[] DECODE_TABLE = new int[128];

    static {
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }
    }

    public static String encode(byte[] data) {
        int len = data.length;
        // Four output characters for every three input bytes, rounded up; for example 4 bytes
        // gives ((4+2)/3)*4 = 8 characters.
        char[] buf = new char[((len + 2) / 3) * 4];
        int index = 0;
        int i = 0;
        while (i < len) {
            byte b1 = data[i++], b2 = 0, b3 = 0;
            if (i < len) b2 = data[i++];
            if (i < len) b3 = data[i++];

            buf[index++] = ALPHABET[(b1 >> 2) & 0x3F];
            // Masking b2 with 0xFF stops a negative byte from sign-extending into the high bits
            // before the shift.
            buf[index++] = ALPHABET[((b1 << 4) | ((b2 & 0xFF) >> 4)) & 0x3F];
            buf[index++] = ALPHABET[((b2 << 2) | ((b3 & 0xFF) >> 6)) & 0x3F];
            buf[index++] = ALPHABET[b3 & 0x3F];
        }
        // The cases fall through on purpose: a remainder of 1 overwrites the last two characters
        // with '=', a remainder of 2 overwrites only the last one.
        switch (len % 3) {
        case 1:
            buf[--index] = '=';
        case 2:
            buf[--index] = '=';
        }
        return new String(buf);
    }

    public static byte[] decode(String b64) {
        int pad = b64.endsWith("==") ? 2 : b64.endsWith("=") ? 1 : 0;
        int length = b64.length();
        int offset = 0;
        // Output size removes the padding bytes; for example "TWE=" has length 4 and one pad,
        // giving 4*3/4 - 1 = 2 bytes.
        byte[] buf = new byte[(length * 3) / 4 - pad];
        for (int i = 0; i < length;) {
            int c0 = DECODE_TABLE[b64.charAt(i++)];
            if (i >= length)
                break;
            char c = b64.charAt(i++);
            if (c >= DECODE_TABLE.length)
                break;
            int c1 = DECODE_TABLE[c];
            buf[offset++] = (byte) (((c0 << 2) | (c1 >> 4)) & 0xFF);
            // Stopping once the buffer is full keeps the loop from reading the padding characters.
            if (offset >= buf.length)
                break;
            c0 = c1;
            c1 = DECODE_TABLE[b64.charAt(i++)];
            buf[offset++] = (byte) (((c0 << 4) | (c1 >> 2)) & 0xFF);
            if (offset >= buf.length)
                break;
            c0 = c1;
            c1 = DECODE_TABLE[b64.charAt(i++)];
            buf[offset++] = (byte) (((c0 << 6) | c1) & 0xFF);
        }
        return buf;
    }
}
