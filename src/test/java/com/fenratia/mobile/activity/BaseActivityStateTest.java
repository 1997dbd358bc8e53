/*
 * Checks how BaseActivity's creation depends on the application's mapped state, using screens
 * built through Robolectric. Most tests first call cancel on the application so that creation
 * takes the normal path. The exit test skips that call and traps System.exit instead. The state is
 * tracked by map and unmap on the application, and a screen's pending result is the token it got
 * from that mapping.
 */
package com.fenratia.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.Mapper;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The rules every screen's start rests on: an app whose launcher never ran ends the process before
 * anything is injected; an app without a valid state maps the new screen and goes on; a screen whose state
 * token was taken back finishes on resume; intent extras reach the @FieldLabel fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class BaseActivityStateTest {

    /**
     * A minimal BaseActivity subclass whose three fields use the annotation's label, key and value
     * forms, so one screen covers each form.
     */
    public static class Screen extends BaseActivity {
        @FieldLabel(label = "SYMBOL", required = true)
        String symbol;
        @FieldLabel(key = "COUNT", optional = true)
        int count = -1;
        @FieldLabel(value = "TITLE")
        String title;
    }

    private SchwabRetailApplication app() {
        return (SchwabRetailApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void invalidStateMapsTheScreenAndCreates() {
        app().cancel(); // the launcher ran
        assertFalse(app().isValid());

        // Creating a screen while the state is invalid is what maps it, so validity turns true and
        // the screen holds its token and account session.
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();

        assertTrue(app().isValid());
        assertNotNull(screen.getPendingResult());
        assertNotNull(screen.getAccountSession());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void screenFinishesOnResumeOnceItsTokenIsTakenBack() {
        app().cancel(); // the launcher ran
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create();
        // The screen's own token is unmapped between create and resume, so resume finds its state
        // taken back.
        app().unmap(controller.get().getPendingResult());

        controller.start().resume();

        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void onlyTheLatestTokenReleasesTheState() {
        // There is no cancel here, just two mappings in a row; unmapping the older token must
        // leave the state valid until the newer one goes.
        Mapper.MappedValue stale = app().map(new Object());
        Mapper.MappedValue latest = app().map(new Object());

        app().unmap(stale);
        assertTrue(app().isValid());
        app().unmap(latest);
        assertFalse(app().isValid());
    }

    @Test
    public void appNotStartedByTheLauncherExitsBeforeInjection() {
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so System.exit(0) surfaces as an exception instead of stopping the
        // test JVM; checkPermission lets every other check the run makes pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        try {
            controller.create();
            fail("an app the launcher never started must exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The manager is restored in finally so that the exit trap never reaches later tests.
            System.setSecurityManager(previous);
        }
        // After the trapped exit the screen is finishing and has no account session, which shows
        // the exit came before injection.
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().getAccountSession());
    }

    @Test
    public void extrasFillLabelKeyAndValueFields() {
        app().cancel(); // the launcher ran
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screen.class)
                .putExtra("SYMBOL", "FNRT").putExtra("COUNT", 3).putExtra("TITLE", "Quote");

        Screen screen = Robolectric.buildActivity(Screen.class, intent).create().get();

        assertEquals("FNRT", screen.symbol);
        assertEquals(3, screen.count);
        assertEquals("Quote", screen.title);
    }

    @Test
    public void missingRequiredExtraLeavesTheFieldUnset() {
        app().cancel(); // the launcher ran
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screen.class)
                .putExtra("TITLE", "Quote");

        Screen screen = Robolectric.buildActivity(Screen.class, intent).create().get();

        // The required extra is absent, so the field stays null, the optional count keeps its
        // initial -1, and the screen is not finished for it.
        assertNull(screen.symbol);
        assertEquals(-1, screen.count);
        assertFalse(screen.isFinishing());
    }
}
