/*
 * Exercises MomHttpTransport with a connection detector that reports no network, so no test
 * reaches a server. Two tests read the error code from the reply that sendRequest returns. The
 * third passes a RequestOwner that captures the HttpPost built for the call, then decodes the
 * post's body as UTF-8 to check that non-ASCII text survives.
 */
package com.fenratia.mobile.service.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.IConnectionDetector;
import com.fenratia.mobile.service.account.operation.GetSummaryOperation;
import com.fenratia.mobile.service.customer.operation.CreateWatchlistOperation;
import com.fenratia.mobile.service.translator.MomJSONTranslator;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

import schwab.mobile.account.summaryservice.GetSummaryReply;
import schwab.mobile.account.summaryservice.GetSummaryRequest;
import schwab.mobile.account.watchlistservice.CreateWatchlistRequest;

/**
 * A MOM call never throws: without a network the reply of the operation's own class carries -7,
 * or -8 in airplane mode, and nothing is sent.
 */
public class MomHttpTransportTest {

    /**
     * Builds a transport in which only the airplane-mode flag varies between tests.
     */
    private static MomHttpTransport offlineTransport(final boolean airplaneMode) {
        IConnectionDetector offline = new IConnectionDetector() {
            public boolean isNetworkAvailable() {
                return false;
            }

            public boolean isInAirplaneMode() {
                return airplaneMode;
            }
        };
        // A dynamic proxy answers every ILogger call with null, so no logger class is needed; a
        // logger method with a primitive return type would throw on that null.
        ILogger silent = (ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(),
                new Class[] {ILogger.class}, (proxy, method, args) -> null);
        return new MomHttpTransport(new BasicCookieStore(), new MomJSONTranslator(),
                offline, silent, "m.example", new UserAgent("app", "7.3.0.168", "test"));
    }

    /**
     * The reply's type follows from the operation passed, so the result needs no cast; the null
     * argument means no owner.
     */
    private static GetSummaryReply sendOffline(final boolean airplaneMode) {
        return offlineTransport(airplaneMode).sendRequest(new GetSummaryOperation(new GetSummaryRequest(), null));
    }

    @Test
    public void noNetworkIsReportedAsErrorSeven() {
        assertEquals(-7, sendOffline(false).getError().getCode());
    }

    @Test
    public void airplaneModeIsReportedAsErrorEight() {
        assertEquals(-8, sendOffline(true).getError().getCode());
    }

    @Test
    public void bodyIsSentInTheDeclaredUtf8() throws Exception {
        // A one-element array lets the anonymous owner hand the captured post back to the test
        // method.
        final HttpPost[] sent = new HttpPost[1];
        // setRequest receives the HttpPost prepared for the call; this owner keeps it and returns
        // false.
        IMomTransport.RequestOwner owner = new IMomTransport.RequestOwner() {
            public boolean setRequest(Object request) {
                sent[0] = (HttpPost) request;
                return false;
            }

            public boolean isAborted() {
                return false;
            }

            public void abort() {
            }
        };
        CreateWatchlistRequest request = new CreateWatchlistRequest();
        // é takes two bytes and € three in UTF-8, and ISO-8859-1 cannot encode € at all, so any
        // other encoding fails the check.
        request.setName("Caf\u00e9 \u20ac");
        offlineTransport(false).sendRequest(new CreateWatchlistOperation(request, owner));
        // Decodes the entity's raw bytes as UTF-8, so the check covers the bytes that would be
        // sent rather than a Java string.
        String body = new String(EntityUtils.toByteArray(sent[0].getEntity()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("Caf\u00e9 \u20ac"));
    }
}
