// Stand-in for the analytics agent's entry point (com.appdynamics.eumagent.runtime.n):
// starting the agent does nothing; request trackers are made per URL.
package com.appdynamics.eumagent.runtime;

import java.net.URL;

public class n {

    public static void a(a_2 configuration) {
    }

    public static j a(URL url) {
        return new j();
    }
}
