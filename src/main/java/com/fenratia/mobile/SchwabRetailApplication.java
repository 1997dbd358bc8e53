/*
 * Application subclass that sets SessionFlags to debug on and unlocked, then adds AppModule2 as
 * its only Guice module.
 */
package com.fenratia.mobile;

import com.google.inject.Module;
import com.fenratia.mobile.event.bus.SessionFlags;

import java.util.List;

public class SchwabRetailApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the flags are set before the base class builds the
        // injector.
        startBackgroundTasks();
        super.onCreate();
    }

    @Override
    protected void addModules(List<Module> modules) {
        modules.add(new AppModule2(this));
    }

    private void startBackgroundTasks() {
        SessionFlags.getInstance().setDebugOn(true);
        SessionFlags.getInstance().setLocked(false);
    }

}
