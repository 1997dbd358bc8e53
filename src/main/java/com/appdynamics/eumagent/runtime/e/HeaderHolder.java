package com.appdynamics.eumagent.runtime.e;

import java.util.Map;

/**
 * Indirection to hold a header map.
 */
public class HeaderHolder
{
    public final Map<String, String> headers;

    public HeaderHolder(final Map<String, String> headers)
    {
        // The map reference is stored as given; no copy is made.
        this.headers = headers;
    }
}
