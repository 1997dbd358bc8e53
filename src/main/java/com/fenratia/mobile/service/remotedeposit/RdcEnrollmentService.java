/*
 * Sends each remote deposit call over the injected transport. Every method follows the same path:
 * it builds a request from its arguments, wraps it with the request owner in an operation object,
 * and hands that to the transport, returning whatever reply comes back. Deposit is the one call
 * that goes through sendDepositRequest, with the progress listener and the check images carried by
 * its operation. The only shared state is the transport, set once in the constructor.
 */
package com.fenratia.mobile.service.remotedeposit;

import com.google.inject.Inject;
import com.fenratia.mobile.service.remotedeposit.operation.RdcAcceptTermsAndConditionsOperation;
import com.fenratia.mobile.service.remotedeposit.operation.RdcDepositOperation;
import com.fenratia.mobile.service.remotedeposit.operation.RdcEnrollOperation;
import com.fenratia.mobile.service.remotedeposit.operation.RdcGetDepositStatusOperation;
import com.fenratia.mobile.service.remotedeposit.operation.RdcGetEnrollmentStatusOperation;
import com.fenratia.mobile.service.transport.CountingEntity;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import schwab.mobile.remotedeposit.remotedepositservice.AccountType;
import schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsRequest;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositRequest;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollRequest;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusRequest;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusRequest;
import schwab.mobile.remotedeposit.remotedepositservice.RegionType;

public class RdcEnrollmentService implements IRdcEnrollmentService
{
	/**
	 * Enrollment codes sent in RdcEnrollRequest are 1 for bank, 2 for brokerage and 3 for both.
	 * The three enroll methods differ only in which code they pass.
	 */
	private static final int ACCOUNT_BANK = 1;
	private static final int ACCOUNT_BROKERAGE = 2;
	private static final int ACCOUNT_DUAL = 3;

	private final IMomTransport transport;

	/**
	 * Guice supplies the transport. The field is final, so one transport instance serves every
	 * call on this object.
	 */
	@Inject
	public RdcEnrollmentService(IMomTransport transport)
	{
		this.transport = transport;
	}

	@Override
	public RdcGetEnrollmentStatusReply performGetEnrollmentStatus(IMomTransport.RequestOwner owner)
	{
		// The offset comes from the device's default time zone at the current instant, so daylight
		// saving time is included.
		final TimeZone tz = Calendar.getInstance().getTimeZone();
		// getOffset returns milliseconds, and dividing by 3,600,000 gives whole hours truncated
		// toward zero. For UTC-5 this is -18,000,000 / 3,600,000 = -5. For UTC+5:30 it is
		// 19,800,000 / 3,600,000 = 5, so the half hour is dropped.
		final int timezoneOffset = tz.getOffset(new Date().getTime()) / (1000 * 60 * 60);

		final RdcGetEnrollmentStatusRequest request = new RdcGetEnrollmentStatusRequest(Integer.valueOf(timezoneOffset));

		final RdcGetEnrollmentStatusOperation operation = new RdcGetEnrollmentStatusOperation(request, owner);

		return this.transport.sendRequest(operation);
	}

	@Override
	public RdcEnrollReply performBrokerageEnroll(final IMomTransport.RequestOwner owner)
	{
		final RdcEnrollRequest request = new RdcEnrollRequest(Integer.valueOf(RdcEnrollmentService.ACCOUNT_BROKERAGE));

		final RdcEnrollOperation operation = new RdcEnrollOperation(request, owner);

		return this.transport.sendRequest(operation);
	}

	@Override
	public RdcEnrollReply performBankingEnroll(final IMomTransport.RequestOwner owner)
	{
		final RdcEnrollRequest request = new RdcEnrollRequest(Integer.valueOf(RdcEnrollmentService.ACCOUNT_BANK));

		final RdcEnrollOperation operation = new RdcEnrollOperation(request, owner);

		return this.transport.sendRequest(operation);
	}

	@Override
	public RdcEnrollReply performDualEnroll(final IMomTransport.RequestOwner owner)
	{
		final RdcEnrollRequest request = new RdcEnrollRequest(Integer.valueOf(RdcEnrollmentService.ACCOUNT_DUAL));

		final RdcEnrollOperation operation = new RdcEnrollOperation(request, owner);

		return this.transport.sendRequest(operation);
	}

	@Override
	public RdcAcceptTermsAndConditionsReply performAcceptTermsAndConditions(String agreeDateTimeStamp,
			String submitDateTimeStamp, String version, String documentName,
			long clientId, AccountType accountType, IMomTransport.RequestOwner requestOwner)
	{
		final RdcAcceptTermsAndConditionsRequest request = new RdcAcceptTermsAndConditionsRequest(agreeDateTimeStamp, submitDateTimeStamp, version, documentName, clientId, accountType);

		final RdcAcceptTermsAndConditionsOperation operation = new RdcAcceptTermsAndConditionsOperation(request, requestOwner);

		return this.transport.sendRequest(operation);
	}

	@Override
	public RdcDepositReply performDeposit(String clientId,String accountId,AccountType accountType,RegionType regionType,BigDecimal amount,byte[] backCheckImage,byte[] frontCheckImage,BigDecimal depositLimit,BigDecimal remainingDepositLimit, CountingEntity.ProgressListener progressListener, IMomTransport.RequestOwner owner)
	{
		// Two empty strings fill the request's sixth and seventh positions. The image bytes are
		// not put in the request; they go to the operation instead.
		final RdcDepositRequest request = new RdcDepositRequest(clientId,accountId,accountType,regionType,amount,"","",depositLimit,remainingDepositLimit);

		// The operation takes the front image before the back image, which reverses this method's
		// parameter order.
		final RdcDepositOperation operation = new RdcDepositOperation(request,frontCheckImage,backCheckImage, owner);

		// This is the only call that uses sendDepositRequest, the one transport call that is given
		// the progress listener.
		return this.transport.sendDepositRequest(operation, progressListener);
	}

	@Override
	public RdcGetDepositStatusReply performGetDepositStatus(String clientId, AccountType accountType, IMomTransport.RequestOwner owner)
	{
		 // Deposit status is requested by client id and account type only; no account id or amount
		 // is sent.
		 RdcGetDepositStatusRequest request = new RdcGetDepositStatusRequest(clientId,accountType);

		 final RdcGetDepositStatusOperation operation = new RdcGetDepositStatusOperation(request, owner);

		 return this.transport.sendRequest(operation);
	}
}
