package com.fenratia.mobile.service.translator;

import static org.junit.Assert.assertEquals;

import com.nortazo.schemas.v2.stocks.summary.SummaryRootOutput;

import org.junit.Test;

/**
 * The WSOD wire form: a provider error is a string inside a normal payload and timestamps are
 * "yyyy-MM-dd HH:mm:ss-05:00".
 */
public class WsodJSONTranslatorTest {

    @Test
    public void providerErrorAndTimestampAreReadFromThePayload() {
        SummaryRootOutput root = new WsodJSONTranslator().deserialize(
                "{\"Error\":\"Symbol not found\",\"RequestTimestamp\":\"2024-01-15 10:15:00-05:00\"}",
                SummaryRootOutput.class);

        assertEquals("Symbol not found", root.getError());
        assertEquals(1705331700000L, root.getRequestTimestamp().getTime());
    }
}
