/*
 * Client for the move-money endpoints. The constructor builds the MoveMoneyApi proxy once and
 * passes GsonTypeAdapters to createService. Each public method builds a request body where the
 * endpoint takes one, creates a callback holding the caller's tag, and starts a Retrofit call.
 * Because the interface methods return void and end in a callback, the calls run asynchronously.
 * Results arrive only through those callbacks, never as return values. The methods share only the
 * api proxy and can be called in any order.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.moneymove.model.AccountPairsReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyPairKeyRequest;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferDetails;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferRequest;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferStatusReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferredFundDetailsReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyValidatePairReply;
import com.fenratia.mobile.retail.moneymove.model.TransferDeletedReply;
import com.fenratia.mobile.retail.moneymove.model.ValidatePairsRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class MoveMoneyService {
	private MoveMoneyApi	api;

	public MoveMoneyService() {
		this.api = ApiClient.createService(MoveMoneyApi.class, new GsonTypeAdapters(this));
	}

	/**
	 * Sends a GET with no body. The AccountPairsReply comes back through an AccountPairsCallback
	 * under the given tag.
	 */
	public void loadAccountPairs(String tag) {
		AccountPairsCallback callback = new AccountPairsCallback(this, tag);
		api.getAccountPairs(callback);
	}

	/**
	 * Only the two account keys from getAccountKey are sent. An account built with the
	 * three-argument MoveMoneyAccount constructor sends a null key. A null fromAccount or
	 * toAccount throws NullPointerException before any call is made.
	 */
	public void validatePairs2(String tag, MoveMoneyAccount fromAccount, MoveMoneyAccount toAccount) {
		ValidatePairsRequest validatePairsRequest = new ValidatePairsRequest(fromAccount.getAccountKey(), toAccount.getAccountKey());
		ValidatePairsCallback callback = new ValidatePairsCallback(this, tag);
		api.validatePairs(validatePairsRequest, callback);
	}

	/**
	 * Only the amount, frequency, both dates and the transfer key are read from the details. Its
	 * from and to accounts are not sent. The pair key, both type codes and validateOnly come
	 * straight from the arguments.
	 */
	public void submitTransfer(String tag, MoveMoneyTransferDetails moveMoneyTransferDetails, String pairKey, int transferType,
	                           int originalTransactionType, boolean validateOnly) {

		// The argument order here is the same as in changeTransfer2, so Submit and the change
		// endpoint get the same request shape.
		MoveMoneyTransferRequest moveMoneyTransferRequest = new MoveMoneyTransferRequest(pairKey, transferType, originalTransactionType, moveMoneyTransferDetails.getTransferAmount(),
				moveMoneyTransferDetails.getTransferFrequency(),	moveMoneyTransferDetails.getTransferDate(), moveMoneyTransferDetails.getSecondTransferDate(),
				moveMoneyTransferDetails.getTransferKey(), validateOnly);
		TransferCallback callback = new TransferCallback(this, tag);
		api.transfer(moveMoneyTransferRequest, callback);
	}

	/**
	 * Sends a GET with no body. The MoveMoneyTransferStatusReply arrives through a
	 * TransferFundsCallback.
	 */
	public void loadTransferFunds(String tag) {
		TransferFundsCallback transferFundsCallback = new TransferFundsCallback(this, tag);
		api.getTransferFunds(transferFundsCallback);
	}

	/**
	 * The key goes in a POST body as a MoveMoneyPairKeyRequest, not in the path or the query
	 * string.
	 */
	public void loadTransferDetails(String tag, String key) {
		MoveMoneyPairKeyRequest moveMoneyTransferDetailsRequest = new MoveMoneyPairKeyRequest(key);
		TransferDetailsCallback callback = new TransferDetailsCallback(this, tag);
		api.getTransferredFundDetails(moveMoneyTransferDetailsRequest, callback);
	}

	/**
	 * The endpoint name comes from the caller. deleteUri is put after /api/MoveMoney/ in the path,
	 * and only the pair key goes in the body.
	 */
	public void deleteTransfer2(String tagDelete, String deleteUri, String pairKey) {
		MoveMoneyPairKeyRequest deleteRequest2 = new MoveMoneyPairKeyRequest(pairKey);
		DeleteTransferCallback callback = new DeleteTransferCallback(this, tagDelete);
		api.deleteTransfer(deleteUri, deleteRequest2, callback);
	}

	/**
	 * Builds the same request as submitTransfer. It is POSTed to /api/MoveMoney/ followed by
	 * changeUri, and the reply goes through a ChangeTransferCallback.
	 */
	public void changeTransfer2(String tagChanged, MoveMoneyTransferDetails moveMoneyTransferDetails, String changeUri, String pairKey,
	                          int transferType, int originalTransactionType, boolean validateOnly) {
		MoveMoneyTransferRequest moveMoneyTransferRequest = new MoveMoneyTransferRequest(pairKey, transferType,originalTransactionType,
				moveMoneyTransferDetails.getTransferAmount(),
				moveMoneyTransferDetails.getTransferFrequency(),
				moveMoneyTransferDetails.getTransferDate(),
				moveMoneyTransferDetails.getSecondTransferDate(),
				moveMoneyTransferDetails.getTransferKey(),
				validateOnly);
		ChangeTransferCallback callback = new ChangeTransferCallback(this, tagChanged);
		api.changeTransfer(changeUri, moveMoneyTransferRequest, callback);
	}

	/**
	 * Retrofit interface. Each method returns void and takes a trailing callback, so Retrofit runs
	 * it asynchronously and delivers the reply to that callback.
	 */
	interface MoveMoneyApi {
		@GET("/api/MoveMoney/AccountPairs")
		void getAccountPairs(ResponseCallback<AccountPairsReply> callback);

		@POST("/api/MoveMoney/ValidatePair")
		void validatePairs(@Body ValidatePairsRequest validatePairsRequest, ResponseCallback<MoveMoneyValidatePairReply> callback);

		@POST("/api/MoveMoney/Submit")
		void transfer(@Body MoveMoneyTransferRequest moveMoneyTransferRequest, ResponseCallback<MoveMoneyTransferReply> callback);

		@GET("/api/MoveMoney/Status")
		void getTransferFunds(ResponseCallback<MoveMoneyTransferStatusReply> callback);

		@POST("/api/MoveMoney/Details")
		void getTransferredFundDetails(@Body MoveMoneyPairKeyRequest moveMoneyPairKeyRequest, ResponseCallback<MoveMoneyTransferredFundDetailsReply> callback);

		@POST("/api/MoveMoney/{changeUri}")
		void changeTransfer(@Path(value = "changeUri", encode = false) String deleteUri, @Body MoveMoneyTransferRequest changeRequest, ResponseCallback<MoveMoneyTransferReply> callback);

		/**
		 * Same unencoded path substitution as changeTransfer, with the pair key sent in the body.
		 */
		@POST("/api/MoveMoney/{deleteUri}")
		void deleteTransfer(@Path(value = "deleteUri", encode = false) String deleteUri, @Body MoveMoneyPairKeyRequest request, ResponseCallback<TransferDeletedReply> callback);
	}
}
