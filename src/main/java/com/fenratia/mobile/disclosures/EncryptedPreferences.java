/*
 * Stores string preferences in a private SharedPreferences file, encrypting each value with a
 * password-based AES cipher and storing it as Base64. The constructor takes the Context from the
 * statically injected provider, opens the file and builds both ciphers once from the fixed
 * password and salt; putPreference and getPreference then run those ciphers around the plain
 * storeValue and getStoredValue calls. A null value is stored as an empty string, and a value that
 * cannot be decrypted is cleared.
 */
package com.fenratia.mobile.disclosures;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.format.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptedPreferences implements PreferenceStore {

    private static final String PREFS_NAME = "SchwabPreferences";
    private final String password = "PREFERENCES_PASSWORD_PLACEHOLDER";

    private final Context context;
    private final SharedPreferences preferences;
    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private final Logger logger;
    /**
     * Static field injection: it must be set before the constructor runs, since the constructor
     * calls get() on it.
     */
    @Inject
    private static Provider<Context> contextProvider;


    // Invariant. If it must be changed, all the encrypted values already stored will be
    // rendered unreadable.
    private static final byte[] SALT = "SALT_PLACEHOLDER".getBytes();
    /**
     * Part of the key derivation together with the salt and password, so changing it would also
     * make stored values unreadable.
     */
    private static final int ITERATION_COUNT = 100;
    private static final String ALGORITHM = "PBEWITHSHA-256AND256BITAES-CBC-BC";
    private static final String TAG = "PreferencesStore";

    @Inject
    public EncryptedPreferences(Logger logger) {
        this.context = contextProvider.get();
        this.logger = logger;

        preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        initCiphers(password);
    }

    @Override
    public void putPreference(String key, String value) {

        if (value != null) {
            // Stays empty if encryption fails, so the key is then stored as the encoding of zero
            // bytes rather than left unchanged.
            byte[] encryptedBytes = new byte[0];

            try {
                encryptedBytes = encryptCipher.doFinal(value.getBytes());
            } catch (IllegalBlockSizeException e) {
                logger.debug(TAG, "Illegal Block Size.  Couldn't encrypt string.", e);
            } catch (BadPaddingException e) {
                logger.debug(TAG, "Bad Padding.  Couldn't encrypt string.", e);
            }

            storeValue(key, Base64.encode(encryptedBytes));
        } else {
            storeValue(key, "");
        }
    }

    @Override
    public String getPreference(String key) {
        byte[] encryptedBytes = Base64.decode(getStoredValue(key));
        // Returned as an empty string when decryption fails.
        byte[] decryptedBytes = new byte[0];

        try {
            decryptedBytes = decryptCipher.doFinal(encryptedBytes);
        } catch (IllegalBlockSizeException e) {
            logger.debug(TAG, "Illegal Block Size.  Couldn't decrypt string.", e);
            // The undecryptable entry is cleared, and the caller still receives an empty string
            // below.
            storeValue(key, "");
        } catch (BadPaddingException e) {
            logger.debug(TAG, "Bad Padding.  Couldn't decrypt string.", e);
            storeValue(key, "");
        }

        return new String(decryptedBytes);
    }

    @Override
    public void storeValue(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks until the value is persisted.
        editor.commit();
    }

    @Override
    public String getStoredValue(String key) {
        // Missing keys read as an empty string, never null.
        return preferences.getString(key, "");
    }

    private void initCiphers(String secureStorePassword) {
        try {

            PBEKeySpec keySpec = new PBEKeySpec(secureStorePassword.toCharArray(), SALT, ITERATION_COUNT, 256);
            SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
            PBEParameterSpec paramSpec = new PBEParameterSpec(SALT, ITERATION_COUNT);

            encryptCipher = Cipher.getInstance(ALGORITHM);
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);

            decryptCipher = Cipher.getInstance(ALGORITHM);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, paramSpec);

        } catch (Exception e) {
            // Any failure in key derivation or cipher setup is only logged and leaves both ciphers
            // null.
            logger.debug(TAG, "initCiphers", e);

            encryptCipher = null;
            decryptCipher = null;
        }
    }

}
