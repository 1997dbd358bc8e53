package com.fenratia.mobile.service.transport;

import static org.junit.Assert.assertEquals;

import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.IConnectionDetector;
import com.fenratia.mobile.service.account.operation.GetSummaryOperation;
import com.fenratia.mobile.service.translator.MomJSONTranslator;

import java.lang.reflect.Proxy;

import org.apache.http.impl.client.BasicCookieStore;
import org.junit.Test;

import schwab.mobile.account.summaryservice.GetSummaryReply;
import schwab.mobile.account.summaryservice.GetSummaryRequest;

/**
 * A MOM call never throws: without a network the reply of the operation's own class carries -7,
 * or -8 in airplane mode, and nothing is sent.
 */
public class MomHttpTransportTest {

    private static GetSummaryReply sendOffline(final boolean airplaneMode) {
        IConnectionDetector offline = new IConnectionDetector() {
            public boolean isNetworkAvailable() {
                return false;
            }

            public boolean isInAirplaneMode() {
                return airplaneMode;
            }
        };
        ILogger silent = (ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(),
                new Class[] {ILogger.class}, (proxy, method, args) -> null);
        MomHttpTransport transport = new MomHttpTransport(new BasicCookieStore(), new MomJSONTranslator(),
                offline, silent, "m.example", new UserAgent("app", "7.3.0.168", "test"));
        return transport.sendRequest(new GetSummaryOperation(new GetSummaryRequest(), null));
    }

    @Test
    public void noNetworkIsReportedAsErrorSeven() {
        assertEquals(-7, sendOffline(false).getError().getCode());
    }

    @Test
    public void airplaneModeIsReportedAsErrorEight() {
        assertEquals(-8, sendOffline(true).getError().getCode());
    }
}
