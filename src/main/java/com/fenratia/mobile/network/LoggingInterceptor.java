package com.fenratia.mobile.network;

import com.b.a.ad;
import com.b.a.aj;
import com.b.a.ap;
import com.fenratia.mobile.event.bus.LogcatLogger;

import java.io.IOException;

/**
 * Times each call and logs both ends through LogcatLogger, so nothing prints unless debug mode is
 * on.
 */
public class LoggingInterceptor implements ad {
    @Override public ap a(a_2 chain) throws IOException {
        aj request = chain.b();

        long t1 = System.nanoTime();
        LogcatLogger.getInstance().debug("LoggingInterceptor", String.format("Sending request %s on %s%n%s%s",
                request.b(), chain.a(), request.f(), request.g()));

        ap response = chain.a(request);

        long t2 = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds, so 2,500,000 ns prints as 2.5ms.
        LogcatLogger.getInstance().debug("LoggingInterceptor", String.format("Received response for %s in %.1fms%n%s",
                response.a().b(), (t2 - t1) / 1e6d, response.g()));

        return response;
    }
}
