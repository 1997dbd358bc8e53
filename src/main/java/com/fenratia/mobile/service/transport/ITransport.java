/*
 * Shared transport contract: base and rewrite URLs, the translator, the device's local address and
 * cookie clearing.
 */
package com.fenratia.mobile.service.transport;

import com.fenratia.mobile.service.translator.ITranslator;

public interface ITransport {
    String getLocalAddress();

    String getBaseUrl();

    String getRewriteUrl();

    ITranslator getTranslator();

    void clearCookies();
}
