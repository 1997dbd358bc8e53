/*
 * Registers the adapters that session replies need on the Gson builder: ProductType, the common
 * AccountType2 and MessagePriority. SessionService passes an instance to ApiClient.createService,
 * so these adapters govern how login and the other session replies are read.
 */
package com.fenratia.mobile.retail.session;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.DsIndexAdapter;
import com.fenratia.mobile.f.adapters.CommonValueAdapter;
import com.fenratia.mobile.f.adapters.DrIndexAdapter;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.MessagePriority;
import com.fenratia.mobile.domainmodel.common.ProductType;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class SessionGsonConfigurer implements GsonConfigurer {
    final SessionService service;

    SessionGsonConfigurer(SessionService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(ProductType.class, new DrIndexAdapter());
        builder.registerTypeAdapter(AccountType2.class, new DsIndexAdapter());        
        builder.registerTypeAdapter(MessagePriority.class, new CommonValueAdapter());
    }
    
    
}
