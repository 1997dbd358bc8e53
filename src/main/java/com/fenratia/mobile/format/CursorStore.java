package com.fenratia.mobile.format;

import android.database.Cursor;

/**
 * Store that returns its data as cursors.
 *
 */
public interface CursorStore {

    /**
     * Each returned Cursor belongs to the caller, who must close it.
     */
    public Cursor findById(long id);
    
    public Cursor getAll();
    
    public boolean hasData();
    
    public void refresh();
    
    public void clear();
    
    public boolean deleteById(long id);
}
