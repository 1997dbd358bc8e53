/*
 * Holds a fixed number of tile slots, each starting as an empty TileEntry, along with snapshot
 * metadata: name, timestamp, summary, status, error and a loaded flag. Callers replace a slot by
 * the entry's own tile index through setItem. Slots can be read by index or by tile type string.
 */
package com.fenratia.mobile.activity.market.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.fenratia.mobile.domainmodel.common.Error;

public class MarketSnapshot {

    private String name;
    private Calendar timestamp;
    private String summary;
    private AccountFlags status;
    private Error error;
    private boolean loaded;

    private ArrayList<TileEntry<? extends MarketItem>> items;

    /**
     * Every slot is pre-filled so that later ArrayList.set calls have a position to replace. A
     * tile index at or beyond itemCount makes setItem throw IndexOutOfBoundsException.
     */
    public MarketSnapshot(int itemCount) {
        items = new ArrayList<>(itemCount);
        for (int i = 0; i< itemCount; i++) {
            items.add(new TileEntry());
        }
    }

    public void setItem(TileEntry<? extends MarketItem> kv) {
        items.set(kv.getTileIndex(), kv);
    }

    /**
     * Returns the first slot whose getTileType equals the given string, or null if none does.
     * StringUtils.equals also matches when both values are null.
     */
    public TileEntry<? extends MarketItem> findByName(String name) {
        for (TileEntry<? extends MarketItem> qs : items) {
            if (StringUtils.equals(qs.getTileType(), name)) {
                return qs;
            }
        }

        return null;
    }

    /**
     * Returns null rather than throwing when idx is at or past the end. For example, with 4 slots,
     * an idx of 4 gives null.
     */
    public TileEntry<? extends MarketItem> getItem(int idx) {
        if (idx < items.size())
            return items.get(idx);
        return null;
    }

    /**
     * Hands back the internal list itself, so changes made through it affect this snapshot.
     */
    public List<TileEntry<? extends MarketItem>> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Calendar timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Clears the needs-update flag on every slot, including the empty placeholders.
     */
    public void deselectAll() {
        for (TileEntry<?> item : items) {
            item.setNeedsUpdate(false);
        }
    }

    /**
     * get the summary text
     * @return summary
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public AccountFlags getStatus() {
        return status;
    }

    public void setStatus(AccountFlags status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
