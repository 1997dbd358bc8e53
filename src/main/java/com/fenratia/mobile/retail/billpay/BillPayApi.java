/*
 * Starts bill-pay requests against the server. Each public static method builds a request body
 * from its arguments, creates a fresh Retrofit client through ApiClient with BillPayGsonConfig,
 * and calls one BillPayClient method. Every call is asynchronous: it returns at once and the reply
 * reaches the callback passed last. That callback is a ResponseCallback built from the caller's
 * tag, except in fileElectronicBill2, which uses FileBillCallback. No state is kept between calls,
 * so they can run in any order.
 */
package com.fenratia.mobile.retail.billpay;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.billpay2.AutoPayMessagesResponse;
import com.fenratia.mobile.retail.billpay2.BillDetailResponse;
import com.fenratia.mobile.retail.billpay2.BillPayment;
import com.fenratia.mobile.retail.billpay2.BillerDetails;
import com.fenratia.mobile.retail.billpay2.BillerInfoResponse;
import com.fenratia.mobile.retail.billpay2.BillerPaymentRequest;
import com.fenratia.mobile.retail.billpay2.BillerResponse;
import com.fenratia.mobile.retail.billpay2.BillerSettings;
import com.fenratia.mobile.retail.billpay2.Biller;
import com.fenratia.mobile.retail.billpay2.BankAccount;
import com.fenratia.mobile.retail.billpay2.CancelBillerRequest;
import com.fenratia.mobile.retail.billpay2.EbillUpdate;
import com.fenratia.mobile.retail.billpay2.MessagesResponse;
import com.fenratia.mobile.retail.billpay2.PaymentAmountType;
import com.fenratia.mobile.retail.billpay2.PaymentConfirmationResponse;
import com.fenratia.mobile.retail.billpay2.PaymentFrequency;
import com.fenratia.mobile.retail.billpay2.PaymentMessagesResponse;
import com.fenratia.mobile.retail.billpay2.PaymentModelResponse;
import com.fenratia.mobile.retail.billpay2.PaymentRequest;
import com.fenratia.mobile.retail.billpay2.PaymentRequest2;
import com.fenratia.mobile.retail.billpay2.PaymentResponse;
import com.fenratia.mobile.retail.billpay2.PaymentScheduleType;
import com.fenratia.mobile.retail.billpay2.RecurringAmountType;
import com.fenratia.mobile.retail.billpay2.RecurringEndCondition;
import com.fenratia.mobile.retail.billpay2.RecurringPaymentRequest;
import com.fenratia.mobile.retail.billpay2.Address;
import com.fenratia.mobile.retail.billpay2.TransactionRef;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public class BillPayApi {

	private static final String PAYMENTS_PATH = "/api/billpay/payments";

	/**
	 * Prefix for the ebill endpoint, joined with "/file" in the fileElectronicBill annotation.
	 */
	private static final String EBILLS_PATH = "/api/billpay/ebills";

	/**
	 * Builds a new client on every call instead of caching one. The Gson config passed here
	 * decides how dates, calendars and the billpay enum types are converted in both directions.
	 */
	private static BillPayClient createClient() {
		return ApiClient.createService(BillPayClient.class, new BillPayGsonConfig());
	}

	/**
	 * Sends bid and ebillid as query parameters of a GET to the add-payment endpoint, and the
	 * BillDetailResponse goes to a callback keyed by tag.
	 */
	public static void fetchAddPaymentInfo(String tag, String bid, String ebillid) {

		createClient().getAddPaymentInfo(bid, ebillid, new ResponseCallback<BillDetailResponse>(tag));
	}

	public static void fetchChangePaymentInfo(String tag, String paymentId) {
		createClient().getChangePaymentInfo(paymentId, new ResponseCallback<BillPayment>(tag));
	}

	public static void addPayment2(String tag, PaymentRequest2 request) {

		createClient().addPayment(request, new ResponseCallback<PaymentResponse>(tag));
	}

	/**
	 * Copies the flat argument list into one BillerDetails body. The account number, payee name
	 * and nickname go into a nested Biller, while the category, merchant fields and phone number
	 * are set on the request itself.
	 */
	public static void addPayee2(String tag, String bankAccountNumber, String category,
	                             Integer merchantId, String merchantZip5, String merchantZip4, String payeeName,
	                             String nickName, String address1, String address2, String city, String state,
	                             String zip5, String zip4, String phoneNumber) {
		BillerDetails request = new BillerDetails();
		Biller biller = new Biller();
		biller.setAccount(bankAccountNumber);
		biller.setName(payeeName);
		biller.setNickName(nickName);
		request.setBillerInfo(biller);
		request.setCategory(category);
		request.setMerchantId(merchantId);
		request.setMerchantZip5(merchantZip5);
		request.setMerchantZip4(merchantZip4);
		// The overnight delivery address takes the six address arguments in order and leaves its
		// last three constructor slots null.
		Address address = new Address( address1,  address2,  city,  state,  zip5,  zip4, null,  null, null );
		request.setOvernightDeliveryAddress(address);
		request.setPhoneNumber(phoneNumber);
		
		createClient().addPayee(request, new ResponseCallback<BillerInfoResponse>(tag));
	}

	/**
	 * Packs the bank account, cap amount, amount type and schedule into one BillerPaymentRequest,
	 * storing payeeId as the biller id. The reply is read as a plain ServiceResponse.
	 */
	public static void addAutopay2(String tag, BankAccount bankAccount, BigDecimal maxPaymentAmount, String payeeId,
	                               PaymentAmountType paymentAmountType, PaymentScheduleType paymentScheduleType) {
		BillerPaymentRequest request = new BillerPaymentRequest();
		request.setBankAccount(bankAccount);
		request.setMaxAmount(maxPaymentAmount);
		request.setBillerId(payeeId);
		request.setPaymentAmountType(paymentAmountType);
		request.setPaymentSchedule(paymentScheduleType);
		createClient().addAutopay(request, new ResponseCallback<ServiceResponse>(tag));
	}

	/**
	 * Copies all eleven payment arguments onto a RecurringPaymentRequest with no checks between
	 * them. The final date, number of payments and end condition are all sent together, even when
	 * some of them are null.
	 */
	public static void addRecurringPayment2(String tag, BankAccount bankAccount, BigDecimal finalPaymentAmount,
	                                       String finalPaymentDate, String initialPaymentDate,
	                                       Integer numberOfPayments, String payeeId,
	                                       BigDecimal paymentAmount, PaymentFrequency paymentFrequency,
	                                       String paymentMemo, RecurringAmountType recurringPaymentDetails,
	                                       RecurringEndCondition sendPaymentsUntil) {
		RecurringPaymentRequest request = new RecurringPaymentRequest();
		request.setBankAccount(bankAccount);
		request.setFinalAmount(finalPaymentAmount);
		request.setFinalPaymentDate(finalPaymentDate);
		request.setInitialPaymentDate(initialPaymentDate);
		request.setNumberOfPayments(numberOfPayments);
		request.setBillerId(payeeId);
		request.setPaymentAmount(paymentAmount);
		request.setPaymentFrequency(paymentFrequency);
		request.setPaymentMemo(paymentMemo);
		request.setRecurringPaymentDetails(recurringPaymentDetails);
		request.setSendPaymentsUntil(sendPaymentsUntil);
		
		createClient().addRecurringPayment(request, new ResponseCallback<PaymentModelResponse>(tag));
	}

	/**
	 * paymentId becomes the request's transaction id and secureNote its payment note. The Calendar
	 * date is written by the CalendarAdapter registered in BillPayGsonConfig.
	 */
	public static void changePayment2(String tag, String paymentId, BankAccount bankAccount,
	                                  BigDecimal paymentAmount, Calendar paymentDate,
	                                  String paymentMemo, String secureNote, String ebillId) {
		PaymentRequest request = new PaymentRequest();
		request.setTransactionId(paymentId);
		request.setBankAccount(bankAccount);
		request.setPaymentAmount(paymentAmount);
		request.setPaymentDate(paymentDate);
		request.setPaymentMemo(paymentMemo);
		request.setPaymentNote(secureNote);
		request.setEbillId(ebillId);
		createClient().changePayment(request, new ResponseCallback<PaymentConfirmationResponse>(tag));
	}

	/**
	 * Posts only the payment id, wrapped in a TransactionRef, and reads the reply as an
	 * AutoPayMessagesResponse.
	 */
	public static void cancelPayment2(String tag, String paymentId) {
		createClient().cancelPayment(new TransactionRef(paymentId), new ResponseCallback<AutoPayMessagesResponse>(tag));
	}

	/**
	 * The cancelPendingPayments flag is sent in the same CancelBillerRequest body as the payee id.
	 */
	public static void cancelPayee2(String tag, String payeeId, boolean cancelPendingPayments) {
		CancelBillerRequest request = new CancelBillerRequest(payeeId,
				cancelPendingPayments);
		createClient().cancelPayee(request, new ResponseCallback<PaymentMessagesResponse>(tag));
	}

	/**
	 * Arguments map as they stand: bankName goes to setFullAccount and displayNickName to setName,
	 * so callers must pass them in that position whatever the Biller field names say. The Biller,
	 * category, phone and a new Address are then combined with cancelPendingPayments into one
	 * BillerSettings body.
	 */
	public static void changePayee2(String tag, boolean cancelPendingPayments, String bankAccountNumber,
	                               String bankName, String displayNickName, String nickName, String payeeId,
	                               String category, String phoneNumber, String address1, String address2,
	                               String city, String state, String zip5, String zip4) {
		Biller payeeDetails = new Biller();
		payeeDetails.setAccount(bankAccountNumber);
		payeeDetails.setFullAccount(bankName);
		payeeDetails.setName(displayNickName);
		payeeDetails.setNickName(nickName);
		payeeDetails.setId(payeeId);
		BillerSettings request = new BillerSettings(cancelPendingPayments,
				payeeDetails, category, phoneNumber, new Address(address1, address2,
				city, state, zip5, zip4, null, null, null));
		
		createClient().changePayee(request, new ResponseCallback<BillerResponse>(tag));
	}

	/**
	 * Takes no tag. Its outcome goes to a FileBillCallback, which wraps the MessagesResponse and
	 * any error into a BillPayResult.
	 */
	public static void fileElectronicBill2(EbillUpdate ebill) {
		createClient().fileElectronicBill(ebill, new FileBillCallback());
	}

	interface BillPayClient {

		@GET("/api/billpay/payments/add")
		void getAddPaymentInfo(@Query("bid") String bid, @Query("ebillid") String ebillid,
		                       Callback<BillDetailResponse> outcome);

		@GET("/api/billpay/payments/change")
		void getChangePaymentInfo(@Query("bid") String paymentId, Callback<BillPayment> outcome);

		@POST(PAYMENTS_PATH + "/add")
		void addPayment(@Body PaymentRequest2 request, Callback<PaymentResponse> outcome);

		@POST("/api/billpay/payments/addbiller")
		void addPayee(@Body BillerDetails payeeDetails, Callback<BillerInfoResponse> outcome);

		@POST("/api/billpay/payments/addautopay")
		void addAutopay(@Body BillerPaymentRequest request, Callback<ServiceResponse> outcome);

		@POST("/api/billpay/payments/addrecurringpay")
		void addRecurringPayment(@Body RecurringPaymentRequest request, Callback<PaymentModelResponse> outcome);

		@POST(PAYMENTS_PATH + "/change")
		void changePayment(@Body PaymentRequest request, Callback<PaymentConfirmationResponse> outcome);

		@POST(PAYMENTS_PATH + "/cancel")
		void cancelPayment(@Body TransactionRef request, Callback<AutoPayMessagesResponse> outcome);

		@POST("/api/billpay/payments/cancelbiller")
		void cancelPayee(@Body CancelBillerRequest request, Callback<PaymentMessagesResponse> outcome);

		@POST("/api/billpay/payments/changebiller")
		void changePayee(@Body BillerSettings payeeDetails, Callback<BillerResponse> outcome);

		@POST(EBILLS_PATH + "/file")
		void fileElectronicBill(@Body EbillUpdate ebill, Callback<MessagesResponse> outcome);

	}
}
