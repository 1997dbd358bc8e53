/*
 * Checks how ResponseCallback hands replies to ServiceRequest subclasses. Probe records whether it
 * was executed, what onResult received and on which thread. api builds a Retrofit adapter that
 * runs the whole call on the calling thread, so the only hop to the main thread is the one
 * ResponseCallback makes, and the tests drain the main looper to let it through. A reply reaches a
 * request through the tag the request was built with. Failed calls are expected as errors carrying
 * negative codes.
 */
package com.fenratia.mobile.event.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.network.ApiClient;

import java.net.SocketTimeoutException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;
import retrofit.mime.TypedByteArray;

/**
 * The delivery rules every REST screen rests on: a reply reaches the request with its tag, on the
 * main thread; an Error in a 200 body and a failed call reach it as an error with the app's codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceRequestTest {

    /**
     * Declaring a void method with a callback makes Retrofit deliver the reply through
     * ResponseCallback rather than returning it.
     */
    interface Api {
        @GET("/api/test")
        void get(ResponseCallback<ServiceResponse> callback);
    }

    /**
     * Probe records instead of acting. Its fields let the tests see whether execute ran, and
     * whether, where and with what onResult was called.
     */
    static class Probe extends ServiceRequest<ServiceResponse> {
        boolean executed, called, onMainThread;
        ServiceResponse data;
        Error error;

        Probe() {
            // The id from newRequestId becomes the tag that a ResponseCallback must carry to reach
            // this probe.
            super(newRequestId());
        }

        @Override
        public void execute() {
            executed = true;
        }

        @Override
        public void onResult(ServiceResponse data, Error error) {
            called = true;
            // Compares loopers rather than threads, so onMainThread is true only when onResult
            // runs on the main looper's thread.
            onMainThread = Looper.myLooper() == getMainLooper();
            this.data = data;
            this.error = error;
        }
    }

    /** Builds the API as ApiClient does (its Gson, callbacks on the HTTP thread) over the given client. */
    private static Api api(Client client) {
        // Runnable::run executes the HTTP step inline on the caller, so the whole call has
        // finished by the time get returns.
        return new RestAdapter.Builder().setEndpoint("https://m.example")
                .setExecutors(Runnable::run, null).setClient(client)
                .setConverter(new GsonConverter(ApiClient.createGson(null)))
                .build().create(Api.class);
    }

    private static Client replying(int status, String body) {
        // The reason phrase is the same for every status, so only the status and the body vary
        // between tests. getBytes with a charset name may throw a checked exception, which
        // Client's execute is allowed to throw.
        return request -> new Response(request.getUrl(), status, "Service Unavailable",
                Collections.<Header>emptyList(),
                new TypedByteArray("application/json; charset=utf-8", body.getBytes("UTF-8")));
    }

    private static Probe call(Client client) {
        Probe probe = new Probe();
        // This first idle runs the work queued by constructing the Probe, so that startup does not
        // mix with the reply drained after get.
        shadowOf(getMainLooper()).idle();
        api(client).get(new ResponseCallback<ServiceResponse>(probe.getTag()));
        // This second idle delivers the reply that ResponseCallback posted to the main looper.
        shadowOf(getMainLooper()).idle();
        return probe;
    }

    @Test
    public void resultArrivesOnMainThreadForItsOwnTagOnly() throws Exception {
        final Probe mine = new Probe();
        Probe other = new Probe();
        shadowOf(getMainLooper()).idle();
        assertTrue(mine.executed);

        // success is called from a separate thread to play the HTTP thread. After join the probe
        // must still be uncalled, which shows that delivery waits for the main looper.
        Thread http = new Thread(() -> new ResponseCallback<ServiceResponse>(mine.getTag())
                .success(new ServiceResponse(), null));
        http.start();
        http.join();
        assertFalse(mine.called);

        shadowOf(getMainLooper()).idle();
        assertTrue(mine.called);
        assertTrue(mine.onMainThread);
        assertNull(mine.error);
        // other has a different tag, so the reply must never reach it.
        assertFalse(other.called);
    }

    @Test
    public void errorInOkBodyReachesScreenAsError() {
        // A 200 status whose body holds an Error object is still delivered as an error, with the
        // code and message taken from the body.
        Probe probe = call(replying(200, "{\"Error\":{\"Code\":3002,\"Message\":\"Session timed out\"}}"));

        assertTrue(probe.called);
        assertEquals(3002, probe.error.getCode());
        assertEquals("Session timed out", probe.error.getMessage());
    }

    @Test
    public void failedCallsMapToTheirCodes() {
        // A timeout thrown by the client maps to -5, and the timed-out call passes no data. A 503
        // reply with an empty body maps to -4.
        Probe timedOut = call(request -> {
            throw new SocketTimeoutException("timeout");
        });
        assertNull(timedOut.data);
        assertEquals(-5, timedOut.error.getCode());

        assertEquals(-4, call(replying(503, "")).error.getCode());
    }
}
