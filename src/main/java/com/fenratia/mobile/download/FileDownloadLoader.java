/*
 * Downloads a URL into a file in the app cache directory on the loader's background thread,
 * holding a partial wake lock for the whole transfer, and yields the file's Uri or null on any
 * failure. While copying, it sends progress percentages as local broadcasts tagged with the file
 * name, so a listening UI can show them. The untyped loader callbacks cast their data to Uri and
 * pass it to deliverUri and handleCanceled. The last delivered Uri is cached in result and
 * redelivered on start, and a new load is forced only when nothing is cached or content has
 * changed. A cancelled flag, set by handleCanceled and cleared before each load and on reset, is
 * checked by the copy loop after each read.
 */
package com.fenratia.mobile.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.LocalBroadcastManager;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.event.bus.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Raw AsyncTaskLoader, so results arrive as Object and are cast to Uri in the overrides below.
 */
public class FileDownloadLoader extends AsyncTaskLoader {
    private String url;
    private Logger logger;
    private static final String TAG = "FileDownloadLoader";
    protected Context context;
    private PowerManager.WakeLock wakeLock;
    /**
     * Last delivered Uri, which onStartLoading redelivers instead of downloading again; a failed
     * load leaves it null, so the next start retries.
     */
    protected Uri result;

    private String fileName;

    /**
     * Broadcast action sent by publishProgress, with progressExtra holding the int percentage of
     * fileLength read so far and fileNameExtra holding the target file name.
     */
    public static final String progressAction = "com.fenratia.mobile.misc.FileDownloadLoader.PROGRESS";
    public static final String progressExtra = "progress";
    public static final String fileNameExtra = "file_name";

    private static final String className = FileDownloadLoader.class.getSimpleName();
    private boolean cancelled = false;

    @Override
    public void deliverResult(Object d) {

        // Null, which download returns on failure, casts without error and is delivered like any
        // Uri.
        deliverUri((Uri)d);
    }

    @Override
    public Object loadInBackground() {
        // Each new load starts uncancelled; onCanceled of an earlier load runs before this one starts.
        cancelled = false;
        return download();
    }

    @Override
    public void onCanceled(Object data) {
        handleCanceled((Uri)data);
    }

    public FileDownloadLoader(Context context, Logger logger, String url, String fileName) {

        super(context);
        this.context = context;
        this.logger = logger;
        this.url = url;
        this.fileName = fileName;

    }

    /**
     * Public, so it can also be called directly; it blocks the calling thread for the whole
     * transfer.
     */
    public Uri download() {

        logger.debug(className, "loadInBackground()");

        // downloadFile catches Exception itself, so ordinary download failures still reach the
        // release below.
        acquireWakeLock();
        Uri ret = downloadFile();
        releaseWakeLock();

        return ret;
    }

    private void acquireWakeLock() {

        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // Each download call acquires a fresh lock into this field, so this releases the one taken
        // by the same call.
        wakeLock.release();
    }

    private Uri downloadFile() {

        logger.debug(className, "downloadFile()");

        // The name is used as given under the cache directory, so "a.pdf" becomes cacheDir/a.pdf,
        // and the FileOutputStream below overwrites any existing file with that name.
        File fileName = new File(context.getCacheDir() + "/" + this.fileName);
        // The Uri is built before any network work but is returned only after the copy loop
        // finishes.
        Uri fileUri = Uri.fromFile(fileName);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection urlConnection = null;

        try {

            logger.debug(className, "Starting background work");

            URL u = new URL(url);

            logger.debug(className, "URL is: " + u);

            urlConnection = (HttpURLConnection) u.openConnection();

            // AppDynamics instrumentation surrounds each connection call
            r.a((URLConnection) urlConnection);
            try {
                urlConnection.connect();
                r.b(urlConnection);
            } catch (IOException ioException) {
                r.a(urlConnection, ioException);
                throw ioException;
            }

            r.a((URLConnection) urlConnection);
            int responseCode;
            try {
                responseCode = urlConnection.getResponseCode();
                r.b(urlConnection);
            } catch (IOException ioException) {
                r.a(urlConnection, ioException);
                throw ioException;
            }
            r.c(urlConnection);
            // Any status other than 200, such as 204 or 206, returns null before the output file
            // is opened.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                r.a((URLConnection) urlConnection);
                int reportedCode;
                try {
                    reportedCode = urlConnection.getResponseCode();
                    r.b(urlConnection);
                } catch (IOException ioException) {
                    r.a(urlConnection, ioException);
                    throw ioException;
                }
                r.c(urlConnection);

                r.a((URLConnection) urlConnection);
                String responseMessage;
                try {
                    responseMessage = urlConnection.getResponseMessage();
                    r.b(urlConnection);
                } catch (IOException ioException) {
                    r.a(urlConnection, ioException);
                    throw ioException;
                }
                r.c(urlConnection);

                logger.warn(TAG, "Server returned HTTP " + reportedCode + " " + responseMessage);
                return null;
            }

            // This is the total size of the file
            r.a((URLConnection) urlConnection);
            // getContentLength returns -1 when the response has no Content-Length header or the
            // length exceeds the int range.
            int fileLength = urlConnection.getContentLength();
            r.b(urlConnection);
            r.c(urlConnection);

            logger.debug(className, "File length is " + fileLength + " bytes");

            // An unknown length or an empty body fails the download, which also keeps the
            // percentage division below from dividing by zero.
            if (fileLength <= 0) {
                logger.warn(TAG, "File length is too small.  Something went wrong.  Aborting.");
                return null;
            }

            inputStream = r.d(urlConnection);
            outputStream = new FileOutputStream(fileName.getAbsolutePath());

            byte data[] = new byte[4096];
            // Kept as long so total * 100 cannot overflow; for a 30,000,000-byte file that product
            // reaches 3,000,000,000, above the int maximum.
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {

                // The check runs only after a read returns, so it takes effect at chunk
                // boundaries; the partly written file stays in the cache and null is returned.
                if(cancelled) {

                    inputStream.close();
                    outputStream.close();
                    return null;
                }

                total += count;

                // Progress is sent before the chunk is written, one broadcast per chunk; after
                // 250,000 of 1,000,000 bytes it sends 25.
                if(fileLength > 0)
                    publishProgress((int)(total * 100 / fileLength));

                outputStream.write(data, 0, count);

            }
            logger.debug(className, "Finished download");
            return fileUri;
        } catch (Exception e) {
            logger.warn(TAG, e.toString());
            return null;
        } finally {

            logger.debug(className, "Closing streams");

            // The early returns inside try also pass through here, so streams and the connection
            // are closed on every path; closing streams the cancel branch already closed has no
            // effect.
            try {
                if (outputStream != null)
                    outputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception ignored) {
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
                logger.debug(className, "Closing connection");
            }
        }
    }

    private void publishProgress(int progress) {

        // Uses getContext(), the application context held by Loader, rather than the constructor's
        // context.
        Intent i = new Intent(progressAction).putExtra(progressExtra, progress).putExtra(fileNameExtra, fileName);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
    }

    /**
     * Called when there is new data to deliver to the client.  The
     * super class will take care of delivering it; the implementation
     * here just adds a little more logic.
     */
    public void deliverUri(Uri data) {
        // Storing result before super.deliverResult lets a later onStartLoading redeliver the same
        // Uri without downloading again.
        logger.debug(className, "deliverResult: " + data);

        // Makes sure to check if the loader is reset here
        if (isReset()) {
            // A result came in after the loader was reset
            return;
        }
        this.result = data;

        // Calls the super implementation to deliver the results
        super.deliverResult(data);
    }

    /**
     * Handles a request to start the Loader.
     */
    @Override protected void onStartLoading() {
        logger.debug(className, "onStartLoading()");
        // A cached Uri is delivered first, and a reload still follows if takeContentChanged
        // reports a change.
        if (result != null) {
            logger.debug(className, " - Immediately delivering existing data");
            deliverUri(result);
        }
        if (takeContentChanged() || result == null) {
            logger.debug(className, "onStartLoading(), calling forceLoad()");
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override protected void onStopLoading() {
        logger.debug(className, "onStopLoading()");

        // After cancelLoad, the running task's result goes to onCanceled instead of deliverResult.
        cancelLoad();
    }

    public void handleCanceled(Uri data) {

        logger.debug(className, "onCanceled()");

        super.onCanceled(data);

        // Makes the download loop stop at its next read
        cancelled = true;
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override protected void onReset() {
        logger.debug(className, "onReset()");

        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();
        // onStopLoading has already cancelled any running load, so clearing result and cancelled
        // here makes the next start download afresh.
        result = null;
        cancelled = false;

    }
}
