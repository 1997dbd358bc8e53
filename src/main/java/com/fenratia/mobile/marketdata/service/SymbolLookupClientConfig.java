/*
 * Registers AssetClassAdapter for SecurityFilter on SymbolLookupClient's Gson builder, so filter
 * values in the lookup request body are written through that adapter instead of Gson's default
 * mapping.
 */
package com.fenratia.mobile.marketdata.service;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SecurityFilter;
import com.fenratia.mobile.json.adapter.AssetClassAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

/*package*/ class SymbolLookupClientConfig implements GsonConfigurer {
    final SymbolLookupClient client;

    /*package*/SymbolLookupClientConfig(SymbolLookupClient client) {
        super();

        this.client = client;
    }

    @Override
    public void configure(GsonBuilder builder) {

        builder.registerTypeAdapter(SecurityFilter.class, new AssetClassAdapter());
    }
}
