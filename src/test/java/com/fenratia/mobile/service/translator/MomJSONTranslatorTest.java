/*
 * Round-trips MOM payloads through MomJSONTranslator. Requests are serialized from operation
 * objects and checked as strings. Replies are deserialized from literal JSON and checked through
 * their getters, covering an error inside a normal body, Calendar fields as WCF dates with their
 * offset, and enum fields as numbers.
 */
package com.fenratia.mobile.service.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenratia.mobile.service.account.operation.GetTradeDetailOperation;
import com.fenratia.mobile.service.marketData.operation.GetSymbolMatchesOperation;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

import schwab.mobile.account.brkrhistoryservice.GetTradeDetailRequest;
import schwab.mobile.account.brkrhistoryservice.GetTransactionsReply;
import schwab.mobile.account.summaryservice.GetSummaryReply;
import schwab.mobile.common.AccountGroupType;
import schwab.mobile.common.AccountType;
import schwab.mobile.marketdata.symbollookupservice.FilterType;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesRequest;
import schwab.mobile.session.sessionmanagementservice.AccountGroup;
import schwab.mobile.session.sessionmanagementservice.LogInReply;

/**
 * The MOM wire form: an operation travels as {"request":{..UpperCamel..}}, a business error comes
 * back inside a 200 body, dates are "/Date(ms-0500)/" and enums their index.
 */
public class MomJSONTranslatorTest {

    /**
     * Epoch milliseconds of an instant when New York is at -05:00, the offset the serialized date
     * is expected to carry.
     */
    private static final long JAN_15_2024_1015_NEW_YORK = 1705331700000L;

    /**
     * JUnit makes a new test object for each test method, so each test gets its own translator.
     */
    private final MomJSONTranslator translator = new MomJSONTranslator();

    @Test
    public void errorInA200BodyIsTheReplysError() {
        // The Error object sits beside ordinary reply fields, and a null BrkrAccts must not stop
        // it from being read.
        GetSummaryReply reply = translator.deserialize(
                "{\"Error\":{\"Code\":3002,\"Message\":\"Session timed out\"},\"BrkrAccts\":null}", GetSummaryReply.class);

        assertEquals(3002, reply.getError().getCode());
        assertEquals("Session timed out", reply.getError().getMessage());
    }

    @Test
    public void calendarsTravelAsWcfDatesWithTheirOffset() {
        Calendar entry = new GregorianCalendar(TimeZone.getTimeZone("America/New_York"));
        entry.setTimeInMillis(JAN_15_2024_1015_NEW_YORK);
        // Only the third constructor argument is set, and it is expected to come out as
        // OrderEntryTs.
        String body = translator.serialize(new GetTradeDetailOperation(
                new GetTradeDetailRequest("12345678", null, entry, null, null, null), null));

        // The operation's request is wrapped in a single "request" member whose field names are
        // UpperCamel.
        assertTrue(body, body.startsWith("{\"request\":{"));
        assertTrue(body, body.contains("\"OrderEntryTs\":\"/Date(1705331700000-0500)/\""));

        GetTransactionsReply reply = translator.deserialize(
                "{\"Error\":null,\"UpdateTs\":\"/Date(1705331700000-0500)/\"}", GetTransactionsReply.class);
        // Only the milliseconds are compared, and in a WCF date they count from the epoch in UTC,
        // so the -0500 suffix does not shift the instant.
        assertEquals(JAN_15_2024_1015_NEW_YORK, reply.getUpdateTs().getTimeInMillis());
    }

    @Test
    public void enumsTravelAsTheirIndex() {
        String body = translator.serialize(new GetSymbolMatchesOperation(
                new GetSymbolMatchesRequest("AA", new FilterType[] {FilterType.Equities}), null));
        // FilterType.Equities is expected inside the array as 5, not as its name.
        assertTrue(body, body.contains("\"Filters\":[5]"));

        LogInReply reply = translator.deserialize("{\"AccountGroups\":[{\"Type\":0,"
                + "\"Accounts\":[{\"Id\":\"12345678\",\"Type\":6,\"ShowDtls\":true}]}]}", LogInReply.class);
        AccountGroup group = reply.getAccountGroups()[0];
        // Type 0 reads as AccountGroupType.Brokerage and 6 as AccountType.Brokerage; assertSame
        // holds because each enum constant is a single instance.
        assertSame(AccountGroupType.Brokerage, group.getType());
        assertSame(AccountType.Brokerage, group.getAccounts()[0].getType());
    }
}
