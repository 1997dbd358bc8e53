package com.fenratia.mobile;

import android.content.Context;

import com.google.inject.Singleton;
import com.fenratia.mobile.activity.AndroidTimeoutDetector;
import com.fenratia.mobile.common.BasicLogger;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.ITimeoutDetector;
import com.fenratia.mobile.service.transport.UserAgent;

import roboguice.config.AbstractAndroidModule;

/**
 * RoboGuice module of the older screens: their logger and background timeout detector, and the
 * user agent their HTTP calls send.
 */
public class SchwabModule extends AbstractAndroidModule {

	private final Context context;

	public SchwabModule(Context context) {
		this.context = context;
	}

	@Override
	protected void configure() {
		bind(ILogger.class).to(BasicLogger.class).in(Singleton.class);
		bind(ITimeoutDetector.class).to(AndroidTimeoutDetector.class).in(Singleton.class);
	}

	/**
	 * Same product, version and platform comment as the current module's user agent.
	 */
	public UserAgent getUserAgent() {
		return new UserAgent("SchwabMobileForAndroid", "7.3.0.168", AppModule.buildUserAgent());
	}
}
