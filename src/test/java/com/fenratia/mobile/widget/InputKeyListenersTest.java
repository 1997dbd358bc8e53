/*
 * Checks which key listener RestrictedInputEditText installs and what it lets through. The plain
 * constructor gets RestrictedInputKeyListener, while an attribute set whose inputType is
 * textPassword gets RestrictedInputWithExtraKeyListener. The typed helper runs a string through
 * the listener's filter and returns what would remain.
 */
package com.fenratia.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.method.NumberKeyListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Restricted text fields drop every typed character outside their set: letters and digits, plus
 * the printable symbols in a password field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputKeyListenersTest {

    private static String typed(NumberKeyListener listener, String text) {
        // The source is the whole string and the destination is empty at 0..0, as when typing into
        // a blank field.
        CharSequence kept = listener.filter(text, 0, text.length(), new SpannableStringBuilder(), 0, 0);
        // null means every character was accepted.
        return kept == null ? text : kept.toString();
    }

    @Test
    public void plainFieldKeepsOnlyLettersAndDigits() {
        RestrictedInputEditText field = new RestrictedInputEditText(RuntimeEnvironment.getApplication());
        assertTrue(field.getKeyListener() instanceof RestrictedInputKeyListener);

        NumberKeyListener listener = (NumberKeyListener) field.getKeyListener();
        assertEquals("User01", typed(listener, "User01"));
        // The space, '-' and '$' are dropped, and the kept characters stay in their order.
        assertEquals("ab12", typed(listener, "a b-1$2"));
        // é and € fall outside the set, so nothing is kept.
        assertEquals("", typed(listener, "é€"));
    }

    @Test
    public void passwordFieldAlsoKeepsSymbols() {
        RestrictedInputEditText field = new RestrictedInputEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "textPassword").build());
        assertTrue(field.getKeyListener() instanceof RestrictedInputWithExtraKeyListener);

        NumberKeyListener listener = (NumberKeyListener) field.getKeyListener();
        assertEquals("Pa$$w0rd!", typed(listener, "Pa$$w0rd!"));
        // Symbols are kept in a password field, but a space is still dropped.
        assertEquals("ab", typed(listener, "a b"));
    }
}
