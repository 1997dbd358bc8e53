/*
 * Returns fixed replies instead of making network calls. The status call builds one brokerage
 * account and one bank account with fixed ids, limits and terms. The enroll and terms calls return
 * empty replies. The deposit call blocks for five seconds and then returns null, and the deposit
 * status call returns null at once. No state is kept, so each call builds new objects.
 */
package com.fenratia.mobile.service.remotedeposit;

import com.fenratia.mobile.service.transport.CountingEntity;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;

import schwab.mobile.remotedeposit.remotedepositservice.Account;
import schwab.mobile.remotedeposit.remotedepositservice.AccountType;
import schwab.mobile.remotedeposit.remotedepositservice.EnrollmentStatusType;
import schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus;
import schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus;
import schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RegionType;

public class MockRdcEnrollmentService implements IRdcEnrollmentService
{
	@Override
	public RdcGetEnrollmentStatusReply performGetEnrollmentStatus(IMomTransport.RequestOwner owner)
	{
		// Brokerage and bank get opposite statuses, so one reply holds one enrolled and one
		// unenrolled account type.
		EnrollmentStatusType expectedBrokerageEnrollmentStatusType = EnrollmentStatusType.NOT_ENROLLED;
		EnrollmentStatusType expectedBankEnrollmentStatusType = EnrollmentStatusType.ENROLLED;

		Account[] brokerageAccounts = new Account[1];
		brokerageAccounts[0] = new Account("44444","Some Brokerage Acct",AccountType.Brokerage,new BigDecimal(100),RegionType.West);

		Account[] bankAccounts = new Account[1];
		bankAccounts[0] = new Account("5555","Some Bank Acct",AccountType.Bank,new BigDecimal(50),RegionType.West);

		String expectedUrl = "http://test.com";

		// The two terms objects share a URL, document name and version. They differ only in the
		// first boolean, which is true for brokerage and false for bank.
		MrdcTermsAndConditionsStatus brokerageTerms = new MrdcTermsAndConditionsStatus(true, null, null, expectedUrl,
				"SomeDocument", "1.0", null);
		MrdcTermsAndConditionsStatus bankTerms = new MrdcTermsAndConditionsStatus(false, null, null, expectedUrl,
				"SomeDocument", "1.0", null);

		// Both statuses carry the same two amounts, 50 and 50; only the status type differs.
		MrdcEnrollmentStatus bankEnrollmentStatus = new MrdcEnrollmentStatus(expectedBankEnrollmentStatusType, new BigDecimal(50),new BigDecimal(50));
		MrdcEnrollmentStatus brokerageEnrollmentStatus = new MrdcEnrollmentStatus(expectedBrokerageEnrollmentStatusType, new BigDecimal(50),new BigDecimal(50));

		// In each pair of arguments the reply constructor takes the bank value before the
		// brokerage value: status, then terms, then accounts.
		return new RdcGetEnrollmentStatusReply(null, "123456", "G", new BigDecimal(0.9), "1200x1600", Integer.valueOf(24), bankEnrollmentStatus, brokerageEnrollmentStatus, bankTerms, brokerageTerms,bankAccounts,brokerageAccounts);
	}

	@Override
	public RdcEnrollReply performBrokerageEnroll(IMomTransport.RequestOwner owner)
	{
		// Each enroll call and the terms call ignore their arguments and return a
		// default-constructed reply.
		return new RdcEnrollReply();
	}

	@Override
	public RdcEnrollReply performBankingEnroll(IMomTransport.RequestOwner owner)
	{
		return new RdcEnrollReply();
	}

	@Override
	public RdcEnrollReply performDualEnroll(IMomTransport.RequestOwner owner)
	{
		return new RdcEnrollReply();
	}

	@Override
	public RdcAcceptTermsAndConditionsReply performAcceptTermsAndConditions(String agreeDateTimeStamp,
			String submitDateTimeStamp, String version, String documentName,
			long clientId, AccountType accountType, IMomTransport.RequestOwner requestOwner)
	{
		return new RdcAcceptTermsAndConditionsReply();
	}

	@Override
	public RdcDepositReply performDeposit(String clientId, String accountId, AccountType accountType, RegionType regionType, BigDecimal amount, byte[] backCheckImage, byte[] frontCheckImage, BigDecimal depositLimit, BigDecimal remainingDepositLimit, CountingEntity.ProgressListener progressListener,
			IMomTransport.RequestOwner owner)
	{
		// Blocks the calling thread for five seconds and then returns null. If the sleep is
		// interrupted, the stack trace is printed and null is still returned. The progress
		// listener is never called.
		try
		{
			Thread.sleep(5000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public RdcGetDepositStatusReply performGetDepositStatus(String clientId, AccountType accountType,
			IMomTransport.RequestOwner owner)
	{
		// Returns null at once, so callers get no reply object.
		return null;
	}

}
