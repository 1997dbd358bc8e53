/*
 * Registers each wire adapter on its own Gson and checks it against one fixed instant. DateAdapter
 * reads the "/Date(ms and offset)/" form and writes it back with milliseconds only.
 * TimestampDeserializer reads a text timestamp that carries an offset. AccountTypeAdapter maps
 * constants to and from integer indexes.
 */
package com.fenratia.mobile.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.json.adapter.TimestampDeserializer;
import com.fenratia.mobile.retail.billpay2.AccountType2;
import com.fenratia.mobile.retail.json2.AccountTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.junit.Test;

/**
 * The wire forms of the REST replies: "/Date(ms-0500)/" on account and trade paths,
 * "yyyy-MM-dd HH:mm:ss-05:00" on market-data paths, enum-like values as integer indexes.
 */
public class WireAdaptersTest {

    /**
     * Both date tests share this one instant, so the two wire forms must decode to the same
     * milliseconds.
     */
    private static final Date JAN_15_2024_1015_NEW_YORK = new Date(1705331700000L);

    @Test
    public void accountDatesReadWithOffsetAndWriteAsMilliseconds() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();

        // The -0500 suffix does not shift the value: the millisecond count before it is taken as
        // the instant.
        assertEquals(JAN_15_2024_1015_NEW_YORK, gson.fromJson("\"/Date(1705331700000-0500)/\"", Date.class));
        // Writing drops the offset, so reading and then writing does not reproduce the input text.
        assertEquals("\"/Date(1705331700000)/\"", gson.toJson(JAN_15_2024_1015_NEW_YORK));
    }

    @Test
    public void marketDataTimestampsReadTheirOffset() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new TimestampDeserializer()).create();

        // Here the offset is applied: the local time together with -05:00 must land on the same
        // instant as the millisecond form above.
        assertEquals(JAN_15_2024_1015_NEW_YORK, gson.fromJson("\"2024-01-15 10:15:00-05:00\"", Date.class));
    }

    @Test
    public void enumLikeValuesTravelAsIndexes() {
        Gson gson = new GsonBuilder().registerTypeAdapter(AccountType2.class, new AccountTypeAdapter()).create();

        // Index 1 reads as MMA and LOC writes as 7. These numbers come from the adapter, not from
        // any constant name.
        assertSame(AccountType2.MMA, gson.fromJson("1", AccountType2.class));
        assertEquals("7", gson.toJson(AccountType2.LOC));
    }
}
