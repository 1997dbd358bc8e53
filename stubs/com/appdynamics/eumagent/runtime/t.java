// Stand-in for the analytics agent's correlation-header source (com.appdynamics.eumagent.runtime.t):
// without a running agent there are no correlation headers to add.
package com.appdynamics.eumagent.runtime;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class t {

    public static Map<String, List<String>> a() {
        return Collections.emptyMap();
    }
}
