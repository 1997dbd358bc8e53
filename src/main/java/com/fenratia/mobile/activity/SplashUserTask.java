/*
 * Fetches configuration for the given user id through HomeService. On success it stores the result
 * in the session model and registers its rater triggers with the splash screen's feedbackManager.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.home.HomeService;

/**
 * An internal `Task` to fetch user configuration.
 */
class SplashUserTask extends ServiceRequest<AppConfiguration> {

    final String userId;
    final SplashScreenActivity splashScreen;
    
    SplashUserTask(SplashScreenActivity splashScreen, String tag, String userId) {
        super(tag);
        
        this.userId = userId;
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResult(AppConfiguration response, Error error) {
        
        // The injected AppModelProvider must be an ActivitySessionData, or this cast throws, and
        // it is looked up even when the fetch failed.
        ActivitySessionData model = (ActivitySessionData) splashScreen.getInstance(AppModelProvider.class);
        
        // A failed fetch is ignored here: no session data is stored and no trigger is added.
        if (response != null && error == null) {
            model.setSessionData(response);
            
            splashScreen.feedbackManager.addTriggers(response.getAppRaterTriggerConfiguration().getTriggers());
            
            // The configured event name is registered as a trigger too, wrapped in a one-element
            // array.
            splashScreen.feedbackManager.addTriggers(new String[]{response.getAppRaterTriggerConfiguration().getEventName()});
            
        }
    }

    @Override
    public void execute() {
        new HomeService().fetchConfiguration(getTag(), userId);
    }
}
