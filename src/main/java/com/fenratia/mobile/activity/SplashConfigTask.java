/*
 * Fetches the home data through HomeService under this request's tag. The splash screen receives
 * either the loaded configuration or the failure.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.home.HomeService;
import com.fenratia.mobile.retail.home.model.HomeResponse;

/**
 * An internal `Task` to fetch application configuration.
 */
class SplashConfigTask extends ServiceRequest<HomeResponse> {

    final SplashScreenActivity splashScreen;
    
    SplashConfigTask(SplashScreenActivity splashScreen, String requestTag) {
        super(requestTag);
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResult(HomeResponse response, Error error) {
        // Success requires a non-null response and no error. Otherwise onFailure receives both
        // values, and either one may be null.
        if (response != null && error == null) {
            splashScreen.onAppConfigLoaded(response);
        } else {
            splashScreen.onFailure(error, response);
        }
    }

    @Override
    public void execute() {
        new HomeService().fetchHome(getTag());
    }
}
