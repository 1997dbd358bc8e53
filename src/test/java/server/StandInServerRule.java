package server;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

/**
 * Runs each test against the stand-in server: starts it for a new process (no one logged in, no
 * security intervention due) and, after the test, lets the app's requests still in flight get their
 * replies before it stops, since a reply arriving later would reach the next test's set-up.
 */
public class StandInServerRule extends ExternalResource {

    private Set<Object> requests;

    @Override
    protected void before() throws Throwable {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
        requests = pending();
    }

    @Override
    protected void after() {
        try {
            for (int i = 0; i < 100 && !requests.containsAll(pending()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            StandInServer.stop();
        }
    }

    /** Lets the app's requests in flight get their replies, as a user waits for a screen to finish loading. */
    public static void settle() throws InterruptedException {
        try {
            for (int i = 0; i < 100 && !pending().isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The tags of the app's requests still waiting for their reply. */
    private static Set<Object> pending() throws ReflectiveOperationException {
        Field registry = ServiceRequest.class.getDeclaredField("pending");
        registry.setAccessible(true);
        return new HashSet<Object>(((Map<?, ?>) registry.get(null)).keySet());
    }
}
