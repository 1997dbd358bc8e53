/*
 * Base Application that owns a lazily built Guice injector and serves as the app's Subscriber and
 * InjectorProvider. onCreate gets the Logger from the injector and registers a ForegroundTracker.
 * It then schedules JsBridgeWarmUp on the main thread, creates the ApiClient and starts background
 * cleanup. Subclasses contribute modules through addModules, which runs once inside ensureInjector
 * just before the injector is created. It also issues one ContextToken at a time through map and
 * reports it valid until unmap receives an equal token.
 */
package com.fenratia.mobile;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Stage;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.Mapper;
import com.fenratia.mobile.messaging.Subscriber;
import com.fenratia.mobile.money.FileDeleter;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.util.EqualityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends MultiDexApplication implements Subscriber, InjectorProvider {

    /**
     * The token last returned by map; only an equal token passed to unmap clears tokenHeld.
     */
    private ContextToken activeToken;

    private boolean paused = false;

    private boolean tokenHeld = false;

    protected Injector injector;

    /**
     * Filled by addModules once, under the lock in ensureInjector, then handed to Guice.
     */
    final List<Module> modules = new ArrayList<>();

    protected Logger logger;

    /**
     * The cast succeeds only when the app's Application class implements Subscriber.
     */
    public static Subscriber from(Context context) {
        return (Subscriber) context.getApplicationContext();
    }

    public static Injector injectorFor(Context context) {
        // getRowSink returns the application itself here, so this builds the injector on first
        // use.
        return ((Subscriber) context.getApplicationContext()).getRowSink().getInjector();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getInjector builds the injector on first call, so anything a subclass needs for its
        // modules must be ready before super.onCreate reaches this line.
        logger = getInjector().getInstance(Logger.class);
        registerActivityLifecycleCallbacks(new ForegroundTracker(logger));

        // Waits 10000 ms; the Handler is bound to the thread running onCreate, the main looper.
        new Handler().postDelayed(new JsBridgeWarmUp(this), 10000);
        ApiClient.createInstance(this);
        startBackgroundTasks();
    }

    /**
     * Start the disclaimer cleanup and delete any previous sso request file.
     */
    private void startBackgroundTasks() {
        AsyncTask.execute(new DisclaimerCleanupTask(this));
        // Deletes sso/latestSso.json under the files directory, the same file SsoFileProvider
        // hands out, so a copy left from an earlier run does not outlive a restart.
        AsyncTask.execute(new FileDeleter(new File(new File(getFilesDir(), "sso"), "latestSso.json")));
    }

    /**
     * Deletes the shared preference files that hold the disclaimer "do not show" setting.
     */
    final void clearPreferences() {
        // Runs on an AsyncTask worker through DisclaimerCleanupTask; only files whose names
        // contain KEY_DISCLAIMER_DONOTSHOW are removed, each logged first.
        File path = new File(this.getApplicationInfo().dataDir, "shared_prefs");
        if (path.exists() && path.isDirectory()) {
            String[] files = path.list();
            for (String filename : files) {
                if (filename.contains("KEY_DISCLAIMER_DONOTSHOW")) {
                    File f = new File(path, filename);
                    logger.debug(this.getClass().getName(), "Deleting file " + f.getName());
                    f.delete();
                }
            }
        }
    }


    /**
     * Hook for subclasses; with no override, the injector is built from an empty module list.
     */
    protected void addModules(List<Module> modules) {
    }

    @Override
    public void cancel() {
        paused = true;
    }

    @Override
    public boolean isCancelled() {
        // True until the launcher ran (its cancel() marks the start); BaseActivity then ends the process.
        return !paused;
    }

    @Override
    public Mapper.MappedValue map(Object context) {
        if (context == null) {
            throw new IllegalArgumentException("context object can not be null");
        }

        // A new map replaces any earlier token, so only the newest context can be unmapped; tokens
        // compare by the context's hashCode, so two contexts with equal hash codes give equal
        // tokens.
        tokenHeld = true;
        activeToken = new ContextToken(context.hashCode());
        return activeToken;
    }

    @Override
    public void unmap(Mapper.MappedValue token) {
        if ((token != null) && token.equals(activeToken)) {
            tokenHeld = false;
        }
    }

    @Override
    public Injector getInjector() {
        ensureInjector();
        return injector;
    }

    @Override
    public boolean isValid() {
        return tokenHeld;
    }

    @Override
    public InjectorProvider getRowSink() {
        return this;
    }


    /**
     * True only when two instrumentation-agent runtime classes can be loaded; a missing class is
     * logged and gives false.
     */
    @Override
    public boolean isActive() {
        boolean active = true;
        try {
            Class.forName("com.appdynamics.eumagent.runtime.n");
            Class.forName("com.appdynamics.eumagent.runtime.BuildInfo");
        } catch (ClassNotFoundException cnfe) {
            logger.error(this.getClass().getName(), "Application is not instrumented with AppDynamics! ClassNotFoundException : " + cnfe.getMessage());
            active = false;
        }
        return active;
    }


    /**
     * The outer check skips locking once the injector exists; the inner check keeps two racing
     * threads from both building it.
     */
    private void ensureInjector() {
        if (injector == null) {
            synchronized (this) {
                if (injector == null) {
                    addModules(modules);
                    injector = Guice.createInjector(Stage.PRODUCTION, modules);
                }
            }
        }
    }

    /**
     * Two tokens are equal when both hold the same context hash code.
     */
    public class ContextToken extends Mapper.MappedValue {
        private int contextHash;

        private ContextToken(int contextHash) {
            this.contextHash = contextHash;
        }

        @Override
        public boolean equals(Object other) {
            boolean areEqual;
            if (this == other) {
                areEqual = true;
            } else if (!(other instanceof ContextToken)) {
                areEqual = false;
            } else {
                ContextToken other1 = (ContextToken) other;
                areEqual = EqualityUtil.areEqual(contextHash, other1.contextHash);
            }

            return areEqual;
        }
    }

}
