// Stand-in for the analytics agent's configuration and its builder (com.appdynamics.eumagent.runtime.a_2):
// it keeps the app key, context, collector URL and enabled flag given to it.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public class a_2 {

    public final String appKey;
    public final Context context;
    public final String collectorUrl;
    public final boolean enabled;

    private a_2(a builder) {
        appKey = builder.appKey;
        context = builder.context;
        collectorUrl = builder.collectorUrl;
        enabled = builder.enabled;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private String appKey;
        private Context context;
        private String collectorUrl;
        private boolean enabled;

        public a a(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public a a(Context context) {
            this.context = context;
            return this;
        }

        public a b(String collectorUrl) {
            this.collectorUrl = collectorUrl;
            return this;
        }

        public a a(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
