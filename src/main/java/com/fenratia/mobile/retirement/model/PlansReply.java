/*
 * Result typed to ParticipantPlansReply; the constructor hands the reply and the Error straight to
 * Result.
 */
package com.fenratia.mobile.retirement.model;

import com.fenratia.mobile.event.bus.Result;
import com.fenratia.mobile.domainmodel.common.Error;

public class PlansReply extends Result<ParticipantPlansReply>{
	
	public PlansReply(ParticipantPlansReply reply, Error error) {
		super(reply, error);
	}
}
