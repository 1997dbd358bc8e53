/*
 * Remote interface listing five deposit operations, each taking one request object and returning
 * its matching reply, with RemoteException signalling communication or remote failures.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public interface RemoteDepositService_PortType extends java.rmi.Remote {

	/**
	 * Takes a request whose only own field is an Integer; the reply adds no fields beyond the base
	 * reply.
	 */
	public RdcEnrollReply rdcEnroll(schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollRequest rdcEnrollRequest)
            throws java.rmi.RemoteException;
    public RdcGetEnrollmentStatusReply rdcGetEnrollmentStatus(schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusRequest rdcGetEnrollmentStatusRequest)
            throws java.rmi.RemoteException;
    public RdcAcceptTermsAndConditionsReply rdcAcceptTermsAndConditions(schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsRequest rdcAcceptTermsAndConditionsRequest)
            throws java.rmi.RemoteException;
    public RdcDepositReply rdcDeposit(schwab.mobile.remotedeposit.remotedepositservice.RdcDepositRequest rdcDepositRequest)
            throws java.rmi.RemoteException;
    public RdcGetDepositStatusReply rdcGetDepositStatus(schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusRequest rdcGetDepositStatusRequest)
            throws java.rmi.RemoteException;
}
