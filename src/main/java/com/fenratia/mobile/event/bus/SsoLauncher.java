package com.fenratia.mobile.event.bus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SsoFileProvider;
import com.fenratia.mobile.SsoToken;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.disclosures.FeatureToggles;
import com.fenratia.mobile.domainmodel.common.Error;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Hands an account to the partner app by SSO: the token is written to the file SsoFileProvider
 * serves and the partner app is opened on it, or the web page is opened when the app is missing.
 * Also logs in with a token the partner app handed to this app.
 */
public abstract class SsoLauncher {

    /** Extras the partner app reads, as SplashScreenActivity reads them from it. */
    static final String EXTRA_SSO_TARGET_APP = "SSO_TARGET_APP";
    static final String EXTRA_SSO_TOKEN_FAILED = "SSO_TOKEN_FAILED";
    static final String EXTRA_SSO_ERROR_OBJECT = "SSO_ERROR_OBJECT";

    protected final Context context;

    @Inject
    protected FeatureToggles sessionManager;

    @Inject
    protected Logger logger;

    public ActivityView activity;

    protected Target ssoTarget;

    protected String accountId;

    private android.app.ProgressDialog loading;

    private AsyncTask<Void, Void, Boolean> ssoTask;

    public SsoLauncher(Context context) {
        this.context = context;
    }

    /** Fetches the SSO reply for the account; the reply decides between the app and the web page. */
    public abstract void requestSso(String accountId);

    /** Opens the given account in the partner app. */
    public void attach(ActivityView view, Account2 account) {
        this.activity = view;
        this.accountId = account.getName2(); // the account id (getNumber holds its name)
        this.ssoTarget = new Target(context.getString(R.string.sso_target_package),
                context.getResources().getInteger(R.integer.sso_target_min_version), true,
                new Error(-1, context.getString(R.string.account_unavailable_message)));
        requestSso(accountId);
    }

    /** Logs in with the token the partner app handed over (a page, b token, c account). */
    public void loginWithSsoToken(ActivityView view, String page, String token, String account,
            BaseDialog.ResultListener listener) {
        login(view, page, token, account, listener);
    }

    public void login(ActivityView view, String className, String account, String from,
            BaseDialog.ResultListener listener) {
        this.activity = view;
        this.accountId = from;
    }

    public void cancelRequests() {
        if (ssoTask != null) {
            ssoTask.cancel(true);
            ssoTask = null;
        }
        hideLoading();
    }

    protected void showLoading() {
        hideLoading();
        if (activity != null) {
            loading = activity.showProgressDialog(R.string.common_loadingData, null);
        }
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /** Writes the token file in the background, then opens the partner app on it. */
    protected void startSsoAsync(final String url, final String payload) {
        final File dir = new File(context.getFilesDir(), SsoFileProvider.SSO_DIR);
        final String json = new Gson().toJson(new SsoToken(url, payload, accountId));
        ssoTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                FileWriter writer = null;
                try {
                    dir.mkdirs();
                    writer = new FileWriter(new File(dir, SsoFileProvider.SSO_FILE_NAME));
                    writer.write(json);
                    return true;
                } catch (IOException e) {
                    logger.error("SsoLauncher", "unable to write sso file: " + e);
                    return false;
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            logger.error("SsoLauncher", "unable to close sso file: " + e);
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(Boolean written) {
                ssoTask = null;
                if (!written) {
                    activity.shouldRetry(ssoTarget.getUnavailableError());
                    return;
                }
                Intent intent = targetIntent();
                intent.setData(Uri.parse("content://" + context.getPackageName() + ".sso/"
                        + SsoFileProvider.SSO_FILE_NAME));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
        };
        ssoTask.execute();
    }

    /** Passes the error to the partner app, which shows it in place of the account. */
    protected void sendErrorToApp(Error error) {
        Intent intent = targetIntent();
        intent.putExtra(EXTRA_SSO_TOKEN_FAILED, true);
        intent.putExtra(EXTRA_SSO_ERROR_OBJECT, new Gson().toJson(error));
        activity.startActivity(intent);
    }

    /** The web fallback: the account's page in the browser. */
    protected void openUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private Intent targetIntent() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(ssoTarget.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(ssoTarget.getPackageName());
        }
        return intent.putExtra(EXTRA_SSO_TARGET_APP, true);
    }

    /** The partner app: its package, the lowest version code that takes SSO, and what to do without it. */
    public static class Target {
        private final String packageName;
        private final int minVersion;
        private final boolean webFallback;
        private final Error unavailableError;

        public Target(String packageName, int minVersion, boolean webFallback, Error unavailableError) {
            this.packageName = packageName;
            this.minVersion = minVersion;
            this.webFallback = webFallback;
            this.unavailableError = unavailableError;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getMinVersion() {
            return minVersion;
        }

        public boolean hasWebFallback() {
            return webFallback;
        }

        public Error getUnavailableError() {
            return unavailableError;
        }
    }
}
