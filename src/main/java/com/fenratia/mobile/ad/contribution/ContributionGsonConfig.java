package com.fenratia.mobile.ad.contribution;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;

/*
 * Object used to configure the gson parser for ContributionService.
 */
class ContributionGsonConfig implements GsonConfigurer {
    /**
     * The ContributionService instance this configuration is targeting.
     */
    final ContributionService service;

    /**
     * Initialize a new ContributionGsonConfig instance for the specified ContributionService
     * instance.
     * 
     * @param service - The ContributionService instance this configuration is targeting.
     */
    ContributionGsonConfig(ContributionService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {
        // Every Calendar field in ContributionService requests and replies is read and written
        // through CalendarAdapter rather than Gson's default Calendar form.
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
    }
}
