/*
 * Service response that carries only the time positions were last updated, read from UpdateTs,
 * along with the error inherited from ServiceResponse. The constructor hands the error to the
 * superclass and keeps the Calendar as given.
 */
package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

/**
 * Positions timestamp.
 */
public class PositionsTimestamp extends ServiceResponse {

    @SerializedName("UpdateTs")
    private Calendar updateTimestamp;

    public PositionsTimestamp(Error error, Calendar updateTimestamp) {
        super(error);
        this.updateTimestamp = updateTimestamp;
    }

    /**
     *
     * @return Update timestamp.
     */
    public Calendar getUpdateTimestamp() {
        return updateTimestamp;
    }
}
