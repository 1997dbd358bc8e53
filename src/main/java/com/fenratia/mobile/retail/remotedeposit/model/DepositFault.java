package com.fenratia.mobile.retail.remotedeposit.model;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

/**
 * Adds nothing to ServiceResponse; the one-argument constructor passes the Error straight to it.
 */
public class DepositFault extends ServiceResponse {

    /**
     * Default constructor
     */
    public DepositFault() {
    }

    /**
     * Constructor for creating an instance with only an Error object.
     *
     * @param error     An Error object describing whatever caused this message.
     */
    public DepositFault( Error error ) {
        super( error );
    }
}
