/*
 * Gson model of a branch's weekly opening hours, with one DayHours per weekday read from the JSON
 * keys Mon through Sun. There is no constructor or setter, so the fields are filled only by
 * deserialization, and a day missing from the JSON reads back as null.
 */
package com.fenratia.mobile.branch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchHours implements Serializable {

    //#region Data Members

    @SerializedName("Mon")
    private DayHours monday;

    @SerializedName("Tue")
    private DayHours tuesday;

    @SerializedName("Wed")
    private DayHours wednesday;

    @SerializedName("Thu")
    private DayHours thursday;

    @SerializedName("Fri")
    private DayHours friday;

    @SerializedName("Sat")
    private DayHours saturday;

    @SerializedName("Sun")
    private DayHours sunday;

    //#endregion

    //#region Properties
    public DayHours getMonday() {
        return monday;
    }

    public DayHours getTuesday() {
        return tuesday;
    }

    public DayHours getWednesday() {
        return wednesday;
    }

    public DayHours getThursday() {
        return thursday;
    }

    public DayHours getFriday() {
        return friday;
    }

    public DayHours getSaturday() {
        return saturday;
    }

    public DayHours getSunday() {
        return sunday;
    }
    //#endregion
}
