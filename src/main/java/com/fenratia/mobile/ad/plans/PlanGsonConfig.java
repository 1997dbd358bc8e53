package com.fenratia.mobile.ad.plans;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;

/*
 * Object used to configure the gson parser for PlanService.
 */
class PlanGsonConfig implements GsonConfigurer {
    /**
     * The PlanService instance this configuration is targeting.
     */
    final PlanService service;

    /**
     * Initialize a new PlanGsonConfig instance for the specified PlanService instance.
     * 
     * @param service - The PlanService instance this configuration is targeting.
     */
    PlanGsonConfig(PlanService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {
        // Every Calendar field in PlanService requests and replies is read and written through
        // CalendarAdapter rather than Gson's default Calendar form.
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
    }
}
