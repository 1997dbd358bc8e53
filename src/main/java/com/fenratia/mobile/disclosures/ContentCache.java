/*
 * Keeps one piece of notification text in a database-backed store and reports whether a new
 * message differs from it, inserting the row on first use and updating it on change; getValues and
 * readContent read that same row through a cursor.
 */
package com.fenratia.mobile.disclosures;

import android.database.Cursor;

import com.fenratia.mobile.domainmodel.login.session.NotificationMessage;

public class ContentCache {
    private static final String CONTENT_COLUMN = "content";
    /**
     * Shared by every instance; starts at 1 and is replaced by the id the store returns on the
     * first insert.
     */
    private static long rowId = 1;

    NotificationDbAdapter store;

    /**
     * @param store the store to set
     */

    public ContentCache(NotificationDbAdapter store) {
        this.store = store;

    }

    public boolean saveIfChanged(final NotificationMessage newMessage) {
        if (newMessage == null || newMessage.getNotificationContent().length() == 0) {
            store.hasData();
            return false;
        }

        boolean changed = true;
        String oldText = readContent(rowId);
        if (oldText == null) {
            // save first content
            rowId = store.insert(newMessage.getNotificationContent());
        } else if (oldText.equalsIgnoreCase(newMessage.getNotificationContent())) {
            // The comparison ignores case, so a change only in letter case returns false and is
            // not written.
            changed = false;
        } else {
            // content has changed
            store.update(rowId, newMessage.getNotificationContent());
        }

        return changed;
    }

    public String[] getValues() {
        return readContent(rowId) != null ? new String[]{readContent(rowId)} : null;
    }

    private String readContent(final long id) {
        Cursor c = store.findById(id);
        String value = null;

        if (c.getCount() > 0) {
            c.moveToFirst();
            value = c.getString(c.getColumnIndex(CONTENT_COLUMN));
        }
        c.close();

        return value;
    }
}
