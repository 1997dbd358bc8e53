/*
 * Converts bytes to and from Base64 text using the 64-character alphabet with '=' padding. encode
 * packs every three bytes into four characters. decode reverses this through toInt, a reverse
 * lookup that the static block builds once.
 */
package com.fenratia.mobile.common;

public final class Base64 {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();
    /**
     * Indexed by character code; any character missing from ALPHABET, including '=', maps to 0.
     */
    private static int[] toInt = new int[128];

    static {
        for (int i = 0; i < ALPHABET.length; i++) {
            toInt[ALPHABET[i]] = i;
        }
    }

    /**
     * Translates the specified byte array into Base64 string.
     *
     * @param buf
     *            the byte array (not null)
     * @return the translated Base64 string (not null)
     */
    public static String encode(byte[] buf) {
        int size = buf.length;
        // Each started group of three bytes takes four characters: 5 bytes give ((5 + 2) / 3) * 4
        // = 8.
        char[] ar = new char[((size + 2) / 3) * 4];
        int a = 0;
        int i = 0;
        while (i < size) {
            byte b0 = buf[i++];
            byte b1 = (i < size) ? buf[i++] : 0;
            byte b2 = (i < size) ? buf[i++] : 0;

            int mask = 0x3F;
            ar[a++] = ALPHABET[(b0 >> 2) & mask];
            ar[a++] = ALPHABET[((b0 << 4) | ((b1 & 0xFF) >> 4)) & mask];
            ar[a++] = ALPHABET[((b1 << 2) | ((b2 & 0xFF) >> 6)) & mask];
            ar[a++] = ALPHABET[b2 & mask];
        }
        // Missing bytes were encoded as zeros, so their characters are overwritten: case 1 falls
        // through to write two '=', and case 2 writes one.
        switch (size % 3) {
        case 1:
            ar[--a] = '=';
        case 2:
            ar[--a] = '=';
        }
        return new String(ar);
    }

    /**
     * Translates the specified Base64 string into a byte array.
     *
     * @param s
     *            the Base64 string (not null)
     * @return the byte array (not null)
     */
    public static byte[] decode(String s) {
        int delta = s.endsWith("==") ? 2 : s.endsWith("=") ? 1 : 0;
        int length = s.length();
        // The buffer is one byte shorter for each trailing '=': "QQ==" gives 4 * 3 / 4 - 2 = 1
        // byte.
        byte[] buffer = new byte[length * 3 / 4 - delta];
        int mask = 0xFF;
        int index = 0;
        // Expects four-character groups with no whitespace. The loop stops as soon as the buffer
        // is full, so padding characters are never decoded.
        for (int i = 0; i < length; i += 4) {
            int c0 = toInt[s.charAt(i)];
            if (i + 1 >= length) {
                break;
            }
            char charAt = s.charAt(i + 1);
            if (charAt >= toInt.length) {
                break;
            }
            int c1 = toInt[charAt];
            buffer[index++] = (byte) (((c0 << 2) | (c1 >> 4)) & mask);
            if (index >= buffer.length) {
                break;
            }
            int c2 = toInt[s.charAt(i + 2)];
            buffer[index++] = (byte) (((c1 << 4) | (c2 >> 2)) & mask);
            if (index >= buffer.length) {
                break;
            }
            int c3 = toInt[s.charAt(i + 3)];
            buffer[index++] = (byte) (((c2 << 6) | c3) & mask);
        }
        return buffer;
    }
}
