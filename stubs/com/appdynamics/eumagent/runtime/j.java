// Stand-in for the analytics agent's HTTP request tracker (com.appdynamics.eumagent.runtime.j):
// without a running agent, what it is told about a request is reported nowhere.
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class j {

    public j b(Map<String, List<String>> headers) {
        return this;
    }

    public j a(String error) {
        return this;
    }

    public j b(String statusLine) {
        return this;
    }

    public j a(int statusCode) {
        return this;
    }

    public j a(Map<String, List<String>> headers) {
        return this;
    }

    public j a(IOException exception) {
        return this;
    }

    public void f() {
    }
}
