/*
 * Gson configurer for GrantAgreementService that registers nothing, so its requests and replies
 * use Gson's default settings.
 */
package com.fenratia.mobile.retail.equityawards;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class EmptyGsonConfig implements GsonConfigurer
{
    //<editor-fold desc="Data">
    final GrantAgreementService owner;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    EmptyGsonConfig(GrantAgreementService owner)
    {
        this.owner = owner;
    }
    //</editor-fold>

    @Override
    public void configure(GsonBuilder gson)
    {
    }
}
