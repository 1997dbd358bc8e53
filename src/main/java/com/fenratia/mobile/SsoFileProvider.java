/*
 * ContentProvider whose only working operation is openFile. It hands out sso/latestSso.json under
 * the app's files directory read-only, whatever the Uri or requested mode, and schedules the
 * file's deletion. Query, insert, update and delete do nothing, returning null or 0. getType
 * reports no type.
 */
package com.fenratia.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;

import com.fenratia.mobile.money.FileDeleter;

import java.io.File;
import java.io.FileNotFoundException;

public class SsoFileProvider extends ContentProvider {
    /**
     * Bound to the main looper, so the delayed deletion runs on the main thread rather than the
     * binder thread calling openFile.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static final String SSO_FILE_NAME = "latestSso.json";
    public static final String SSO_DIR = "sso";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File dir = new File(getContext().getFilesDir(), SSO_DIR);
        File ssoFile = new File(dir, SSO_FILE_NAME);
        // the shared file is removed again 30 seconds after it was handed out
        handler.postDelayed(new FileDeleter(ssoFile), 30000);
        // If the file is missing this throws FileNotFoundException, though the deletion was
        // already scheduled.
        return ParcelFileDescriptor.open(ssoFile, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
