/*
 * Declares the remote deposit calls a client can make. These are enrollment in brokerage, banking
 * or both, an enrollment status query, acceptance of terms and conditions, a check deposit, and a
 * deposit status query. Every call takes a request owner and returns a typed reply, so a caller
 * can use either the network implementation or the canned one.
 */
package com.fenratia.mobile.service.remotedeposit;

import com.fenratia.mobile.service.transport.CountingEntity;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;

import schwab.mobile.remotedeposit.remotedepositservice.AccountType;
import schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RegionType;

public interface IRdcEnrollmentService
{
	/**
	 * Relative service path ending in a slash, shared with implementations and callers through the
	 * interface.
	 */
	public static final String SERVICE_NAME = "RemoteDeposit/Service.svc/";

	RdcEnrollReply performBrokerageEnroll(IMomTransport.RequestOwner owner);

	RdcEnrollReply performBankingEnroll(IMomTransport.RequestOwner owner);

	RdcEnrollReply performDualEnroll(IMomTransport.RequestOwner owner);

	RdcGetEnrollmentStatusReply performGetEnrollmentStatus(final IMomTransport.RequestOwner owner);

	/**
	 * The back check image comes before the front image in this signature, so callers must pass
	 * the two byte arrays in that order.
	 */
	RdcDepositReply performDeposit(String clientId,String accountId,AccountType accountType,RegionType regionType,BigDecimal amount,byte[] backCheckImage,byte[] frontCheckImage,BigDecimal depositLimit,BigDecimal remainingDepositLimit, CountingEntity.ProgressListener progressListener, IMomTransport.RequestOwner owner);

	RdcGetDepositStatusReply performGetDepositStatus(String clientId,AccountType accountType,IMomTransport.RequestOwner owner);

	/**
	 * The client id is a long here but a String in the deposit calls.
	 */
	RdcAcceptTermsAndConditionsReply performAcceptTermsAndConditions(
		 String agreeDateTimeStamp
		,String submitDateTimeStamp
		,String version
		,String documentName
		,long clientId
		,AccountType accountType
		,IMomTransport.RequestOwner requestOwner
	);
}
