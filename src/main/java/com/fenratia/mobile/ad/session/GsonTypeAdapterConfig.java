/*
 * Adds custom Gson type adapters for the retirement session API. ProductType values go through
 * DrIndexAdapter and AccountType2 values through DsIndexAdapter.
 */
package com.fenratia.mobile.ad.session;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.DrIndexAdapter;
import com.fenratia.mobile.f.adapters.DsIndexAdapter;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.ProductType;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class GsonTypeAdapterConfig implements GsonConfigurer {

    final RetirementSessionService owner;

    GsonTypeAdapterConfig(RetirementSessionService owner) {
        this.owner = owner;
    }

    /**
     * registerTypeAdapter binds each adapter to that exact class. Called with the builder used for
     * the service that RetirementSessionService creates.
     */
    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(ProductType.class, new DrIndexAdapter());
        builder.registerTypeAdapter(AccountType2.class, new DsIndexAdapter());
    }
}
