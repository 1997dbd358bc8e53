/*
 * Renders one report tile as a page in a paged set. The page shows an "n of total" subtitle, a
 * heading and trigger date, body lines, a property table, a chart image fetched on a background
 * task and, when a report URL is present, a link that downloads a PDF and opens it. The Context
 * must be a BaseActivity because initViews casts it. Call setPageInfo before bindItem so the
 * subtitle reflects the current page. Report downloads run through a ProgressReceiver that calls
 * back onDownloadComplete or onDownloadFailed.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.activity.tradesource.model.PropertyRow;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.download.DownloadListener;
import com.fenratia.mobile.download.ProgressReceiver;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.widget.StyledText;
import com.fenratia.mobile.widget.StyledTextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.lang.StringUtils;

public class StayConnectedWidget extends FrameLayout implements TileItemBinder, DownloadListener {

    private TextView subtitleView;

    private Context context;

    private BaseActivity activity;
    /**
     * URL of the most recently bound report; each bind compares against it to decide whether the
     * cached downloader still fits.
     */
    private String reportUrl;
    /**
     * The same name is handed to the downloader and then used by onDownloadComplete to open the
     * file, so both must agree.
     */
    private String reportFileName = "Report.pdf";
    private ImageView chartView;
    private ProgressBar progressBar;
    /**
     * Built lazily by startReportDownload and reset to null when a different report URL is bound.
     */
    private ProgressReceiver reportDownloader;

    /**
     * Zero-based page index and page count, set by setPageInfo and read only to build the
     * subtitle.
     */
    int position = 0;
    int total = 0;

    private final static String TAG = StayConnectedWidget.class.getSimpleName();
    Logger logger;

    public StayConnectedWidget(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public StayConnectedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public StayConnectedWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The cast throws ClassCastException unless the widget is created with a BaseActivity
        // context.
        activity = (BaseActivity) context;

        logger = BaseApplication.injectorFor(context).getInstance(Logger.class);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_stay_connected_layout, this, true);

        // Views are looked up once here; the row containers and value views are looked up again on
        // each bind.
        subtitleView = (TextView) findViewById(R.id.current_subtile_value);

        chartView = (ImageView) findViewById(R.id.stay_connected_chart);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     *
     * @param total is the total number of items to display
     * @param pos is the currently focused position
     */
    public void setPageInfo(int total, int pos) {
        // Only stores the numbers; the subtitle text changes on the next bindItem.
        this.total = total;
        position = pos;
    }

    @Override
    public void bindItem(ReportTile dataModel, boolean unused) {
        // The index is zero-based, so position 0 with a total of 5 shows "1 of 5".
        subtitleView.setText((position + 1) + " of " + total);

        // the top and bottom value views
        StyledTextView topValue = (StyledTextView) findViewById(R.id.content_value1);
        StyledTextView bottomValue = (StyledTextView) findViewById(R.id.content_value2);

        // dataModel must be non-null, because this first dereference would throw
        // NullPointerException.
        topValue.setStyledText(dataModel.getLargeHeading());
        bottomValue.setStyledText(dataModel.getTriggerDate());

        // create a row for each item in the largeBody section
        if((dataModel.getLargeBody() != null) && (dataModel.getLargeBody().length > 0)) {
            // Called only for a non-empty array; populateLargeBody clears the container before it
            // adds rows.
            setupLargeBody(dataModel.getLargeBody());
        }

        if((dataModel.getTableData() != null) && (dataModel.getTableData().length > 0)) {
            setupTableData(dataModel.getTableData());
        }

        // StringUtils.isEmpty also covers null, and each bind with a chart URL starts a fresh
        // download task.
        if((dataModel.getChartUrl() != null) && !StringUtils.isEmpty(dataModel.getChartUrl())) {
            setupChart(dataModel.getChartUrl());
        }

        if((dataModel.getReportUrl() != null) && !StringUtils.isEmpty(dataModel.getReportUrl())) {
            // A new URL discards the cached downloader so the next download builds one for this
            // URL; rebinding the same URL keeps the existing one.
            if (!dataModel.getReportUrl().equals(reportUrl)) {
                reportDownloader = null;
            }
            reportUrl = dataModel.getReportUrl();
            // The trigger-date view doubles as the report link: it is made visible, its text is
            // replaced by the report text, and a listener holding this widget is attached to it.
            bottomValue.setVisibility(View.VISIBLE);
            findViewById(R.id.pdf_icon).setVisibility(View.VISIBLE);
            bottomValue.setText(dataModel.getReportText());
            r.a(bottomValue, new StayConnectedRefreshClickListener(this));
        }
    }

    private void setupLargeBody(StyledText[] data) {
        populateLargeBody(data,
                R.id.inner_layout_container_large_body,
                R.layout.widget_stay_connected_largebody_layout);

    }

    private void setupTableData(PropertyRow[] data) {
        populateTableData(data,
                R.id.inner_layout_container_table_data,
                R.layout.widget_stay_connected_tabledata_layout);

    }

    /**
     * Clears the container, then inflates one row per non-null entry in array order; a cell whose
     * StyledText or text is null keeps its inflated default. If the container is missing, nothing
     * is done.
     */
    private void populateTableData(PropertyRow[] data, int containerId, int layoutId) {
        ViewGroup container = (ViewGroup) findViewById(containerId);
        if(container != null) {
            container.removeAllViews();

            for (PropertyRow item : data) {
                if(item != null) {
                    // Inflating with a null parent drops the row layout's root params, so addView
                    // gives the row the container's default layout params.
                    View view = ((Activity) context).getLayoutInflater().inflate(layoutId, null);

                    if ((item.getPropertyName() != null) && (item.getPropertyName().getText() != null)) {
                        StyledTextView value1 = (StyledTextView) view.findViewById(R.id.content_item_value1);
                        value1.setStyledText(item.getPropertyName());
                    }

                    if ((item.getValue() != null) && (item.getValue().getText() != null)) {
                        StyledTextView value2 = (StyledTextView) view.findViewById(R.id.content_item_value2);
                        value2.setStyledText(item.getValue());
                    }

                    container.addView(view);
                }
            }
        }
    }

    /**
     * Clears the container and adds one single-value row for each entry that is non-null with
     * non-empty text; if the container is missing, nothing is done.
     */
    private void populateLargeBody(StyledText[] data, int containerId, int layoutId) {
        ViewGroup container = (ViewGroup) findViewById(containerId);
        if(container != null) {
            container.removeAllViews();

            for (StyledText item : data) {
                if(item != null && !StringUtils.isEmpty(item.getText())) {
                    View view = ((Activity) context).getLayoutInflater().inflate(layoutId, null);
                    StyledTextView value1 = (StyledTextView) view.findViewById(R.id.content_item_value1);
                    value1.setStyledText(item);

                    container.addView(view);
                }
            }
        }
    }

    private void setupChart(String url) {
        showProgress();

        chartView.setVisibility(View.VISIBLE);

        logger.debug(TAG, "Before creating task to download: " + url);
        // The task runs doInBackground off the main thread, and its onPostExecute runs on the main
        // thread, where it hides the progress bar and sets the image.
        new ImageDownloadTask(chartView).execute(url);
    }

    /**
     * Begins downloading the report, setting up the downloader if not already set up.
     */
    final void startReportDownload() {
        logger.debug(TAG, "Setup report : " + reportUrl);
        // The downloader is built with reportUrl as it is at that moment. Binding another URL
        // discards it, so the next call builds a new one.
        if (reportDownloader == null) {
            reportDownloader = new ProgressReceiver(
                    this,
                    reportFileName,
                    reportUrl
            );
        }

        // Registration happens on every call, whether the downloader was just built or reused.
        reportDownloader.register(activity);
    }
    /**
     * A cancelled download gets no handling here.
     */
    @Override
    public void onDownloadCancelled() {
    }

    @Override
    public void onDownloadComplete() {
        // Opens reportFileName from the activity's cache directory; the cast needs the activity to
        // implement ActivityView as well.
        NavigationHelper.openPdfFile((ActivityView) activity, activity.getCacheDir(), reportFileName);
    }

    @Override
    public void onDownloadFailed() {
        // Wraps the localized download-failure message in an Error and lets the activity decide
        // whether to retry.
        Error error = new Error(
                -1,
                context.getString(R.string.quote_details_failed_download_file)
        );

        activity.shouldRetry(error);
    }

    public void showProgress() {
        // The progress bar may be absent from the layout, so it is null-checked; chartView is used
        // without a check.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        chartView.setVisibility(View.GONE);
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        chartView.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the chart image over HTTP off the main thread and hands the result to the ImageView
     * it was built with; every failure path ends with a null bitmap.
     */
    private class  ImageDownloadTask extends AsyncTask<String, Void, Bitmap>{

        ImageView imageView;

        public ImageDownloadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            // Only the first argument is read as the image URI.
            String uri = args[0];

            try {
                logger.debug(TAG, "Retrieving image from: " + uri);

                URL url = new URL(uri);

                URLConnection urlConnection = url.openConnection();

                // A URL that does not open an HTTP connection throws ClassCastException here,
                // which the outer catch logs before null is returned.
                HttpURLConnection httpConn = (HttpURLConnection) urlConnection;
                httpConn.setDoInput(true);

                r.a(urlConnection);
                try {
                    httpConn.connect();
                    r.b(httpConn);
                } catch (IOException e) {
                    r.a(httpConn, e);
                    throw e;
                }
                r.a(urlConnection);
                int response;
                try {
                    response = httpConn.getResponseCode();
                    r.b(httpConn);
                } catch (IOException e) {
                    r.a(httpConn, e);
                    throw e;
                }
                r.c(httpConn);
                // Only status 200 is decoded; any other status falls through to the final return
                // of null.
                if (response == HttpURLConnection.HTTP_OK) {

                    InputStream is = r.d(httpConn);

                    Bitmap bitmap;
                    try {
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // that null is passed on unchanged.
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        // Runs even if decoding throws, so the stream is closed and the connection
                        // released on the 200 path.
                        is.close();
                        httpConn.disconnect();
                    }

                    if (bitmap != null) {
                        logger.debug(TAG, "Successfully retrieved image: " + uri);
                    } else {
                        logger.debug(TAG, "Failed retrieving image: " + uri);
                    }

                    return bitmap;
                }
            } catch (Exception ex) {
                // URL parsing errors, I/O failures and cast failures all end here and produce a
                // null result.
                logger.debug(TAG, "Exception encountered retrieving image.", ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap downloadedBitmap) {
            showBitmap(downloadedBitmap);
        }

        protected void showBitmap(Bitmap bm) {
            // hideProgress runs for a null bitmap too, so the progress bar is hidden whether or
            // not the download worked, and a null bitmap clears the image.
            hideProgress();

            imageView.setImageBitmap(bm);

            // Logs the page subtitle and whether the bitmap is null, which ties each result to its
            // page.
            logger.debug(TAG, "StayConnectedHero: " + subtitleView.getText() + " " + (bm == null));
        }
    }
}
