/*
 * Bundles a deposit request with the front and back image bytes for one remote deposit call. Only
 * the request field has a Gson serialized name. The images are stored as given and read back
 * through the IRdcDepositOperation getters, so code that holds the operation through that
 * interface can reach them apart from the request.
 */
package com.fenratia.mobile.service.remotedeposit.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositRequest;

public class RdcDepositOperation extends BaseMomOperation<RdcDepositReply> implements IRdcDepositOperation<RdcDepositReply>{
	
	public static final String OPERATION_NAME = "RdcDeposit";
	@SerializedName("request")
	private RdcDepositRequest request;
	/**
	 * Both arrays are kept by reference, and null is stored as is. Any change a caller makes to an
	 * array after construction shows up in getFrontImage or getBackImage.
	 */
	private byte[] frontImage;
	private byte[] backImage;

	public RdcDepositOperation(
			RdcDepositRequest request, byte[] frontImage, byte[] backImage, IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.request = request;
		this.frontImage = frontImage;
		this.backImage = backImage;
	}

	@Override
	public Class<RdcDepositReply> getReplyClass() {
		return RdcDepositReply.class;
	}

	@Override
	public Request getRequest() {
		return request;
	}

	@Override
	public String getServiceName() {
		// The path matches the other remote deposit operations, with "RdcDeposit" as the operation
		// name.
		return "RemoteDeposit/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	@Override
	public byte[] getFrontImage() {
		return frontImage;
	}

	@Override
	public byte[] getBackImage() {
		return backImage;
	}

}
