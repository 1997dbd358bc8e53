/*
 * Sends remote deposit requests through a Retrofit interface whose endpoints all sit under one
 * base path. Each request method gets a service from createService, wraps the caller's request tag
 * in a ResponseCallback, builds the body and fires an asynchronous call whose result reaches that
 * callback. Every service is created with RemoteDepositGsonConfigurator, so dates, calendars and
 * the registered enum types go through its adapters. Submitting a deposit uploads one multipart
 * body holding two images and the JSON request, and reports upload progress as it goes.
 */
package com.fenratia.mobile.retail.remotedeposit;

import com.google.gson.Gson;
import com.fenratia.mobile.event.bus.ByteArrayConverter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.event.bus.ProgressTypedOutput;
import com.fenratia.mobile.event.bus.RequestPayload;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.remotedeposit.model.AccountMask;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.ConsentAgreement;
import com.fenratia.mobile.retail.remotedeposit.model.DepositAccount;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositFault;
import com.fenratia.mobile.retail.remotedeposit.model.DepositImage;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItemDetail;
import com.fenratia.mobile.retail.remotedeposit.model.DepositRequest;
import com.fenratia.mobile.retail.remotedeposit.model.DepositResult;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus2;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentFault;
import com.fenratia.mobile.retail.remotedeposit.model.TimeZoneSetting;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

import retrofit.Callback;
import retrofit.converter.Converter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.MultipartTypedOutput;

/**
 * Client used to access the remote deposit service.
 */
public class RemoteDepositApi {
    /**
     * Prefix shared by all seven endpoint paths below, so changing it moves every call at once.
     */
    private static final String BASE_PATH = "/api/remotedeposit";

    /**
     * Each method returns void and takes a Callback last, so Retrofit runs the call asynchronously
     * and hands the typed result to that callback. Only getFullImage uses GET, with its three
     * values filled into the path; the rest POST a body.
     */
    interface RemoteDepositService {
    	
    	
        @POST(BASE_PATH + "/RdcGetEnrollmentStatus")
        void getEnrollmentStatus(@Body TimeZoneSetting settings, Callback<DepositEnrollment> callback);

        @POST(BASE_PATH + "/RdcEnroll")
        void enroll(@Body AccountMask accountMask, Callback<EnrollmentFault> callback);

        @POST(BASE_PATH + "/RdcAcceptTermsAndConditions")
        void acceptTermsAndConditions(@Body ConsentAgreement consent, Callback<DepositFault> callback);

        @GET(BASE_PATH + "/images/{clientId}/{irn}/{face}")
        void getFullImage(@Path("clientId") String clientId, @Path("irn") String irn, @Path("face") String face, Callback<byte[]> callback);

        @POST(BASE_PATH + "/RdcStreamDeposit")
        void deposit(@Body ProgressTypedOutput output, Callback<DepositResult> callback);

        @POST(BASE_PATH + "/RdcGetDepositStatus")
        void getDepositStatus(@Body DepositAccount account, Callback<DepositStatus2> callback);

        @POST(BASE_PATH + "/RdcGetDepositItemStatus")
        void getDepositItemStatus(@Body DepositImage depositImage, Callback<DepositItemDetail> callback);
        
        
    }

    /**
     * Returns a new configurator on each call; service creation and the Gson for the deposit JSON
     * both use it, so they serialize the same types alike.
     */
    public static GsonConfigurer getConfigurator() {
        return new RemoteDepositGsonConfigurator();
    }

    private static RemoteDepositService createService(boolean useAllowGatewayCert, boolean useDefaultsForHttpStackAndConverter,
            Converter converter) {

        // With the defaults flag set, the certificate flag and converter are ignored and only the
        // configurator is passed; otherwise both are forwarded, with null for the other two
        // arguments.
        return (useDefaultsForHttpStackAndConverter ? ApiClient.createService(RemoteDepositService.class, getConfigurator())
                : ApiClient.createService(RemoteDepositService.class, getConfigurator(), useAllowGatewayCert, null, converter, null));
    }

    private static byte[] toUtf8Bytes(String string) {
        try {
            return string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /*-
     EndPoint: RdcGetEnrollmentStatus
     Parms: TimeZoneSetting
     Returns: DepositEnrollment
     */
    public static void fetchEnrollmentStatus(String requestTag) {
        TimeZoneSetting timeZoneSetting;
        RemoteDepositService service;
        Callback<DepositEnrollment> responseCallback;

        service = createService(false, true, null);
        responseCallback = new ResponseCallback<DepositEnrollment>(requestTag);
        // getOffset at the current instant includes any daylight saving shift, in milliseconds
        // east of UTC.
        int offset = Calendar.getInstance().getTimeZone().getOffset((new Date()).getTime());
        // Integer division truncates toward zero to whole hours: -18000000 ms gives -5, while a
        // 5.5 hour offset of 19800000 ms gives 5.
        int hoursOffset = (offset / (1000 * 3600));
        timeZoneSetting = new TimeZoneSetting(hoursOffset);
        service.getEnrollmentStatus(timeZoneSetting, responseCallback);
    }

    /**
     * Translates the caller's account mask number before sending it; the EnrollmentFault result
     * reaches the callback tagged with requestTag.
     */
    public static void enroll2(String requestTag, int accountMaskEnroll) {
        AccountMask accountMask;
        RemoteDepositService service;
        Callback<EnrollmentFault> responseCallback;

        service = createService(false, true, null);
        responseCallback = new ResponseCallback<EnrollmentFault>(requestTag);
        int accountMaskEnrollValue = accountMaskEnroll;

        // values 1, 2 and 3 are remapped for the service; others pass through unchanged
        if (accountMaskEnroll == 2) {
            // 2 becomes 1, 3 becomes 2 and 1 becomes 3; a value such as 0 or 4 is sent as given.
            accountMaskEnrollValue = 1;
        } else if (accountMaskEnroll == 3) {
            accountMaskEnrollValue = 2;
        } else if (accountMaskEnroll == 1) {
            accountMaskEnrollValue = 3;
        }

        accountMask = new AccountMask(accountMaskEnrollValue);
        service.enroll(accountMask, responseCallback);
    }

    /**
     * Builds the consent body from the caller's values unchanged and posts it in one chained call,
     * with the DepositFault result going to the tagged callback.
     */
    public static void acceptTermsAndConditions2(String requestTag, Calendar agreeDateTimeStamp, Calendar submitDateTimeStamp, String version, String documentName, long clientId,
            AccountType accountType) {
        createService(false, true, null)
                .acceptTermsAndConditions(
                        new ConsentAgreement(agreeDateTimeStamp, submitDateTimeStamp, version, documentName, clientId, accountType),
                        new ResponseCallback<DepositFault>(requestTag));
    }

    /**
     * Fetches one image; srcDeviceId fills the clientId path segment and imageType fills the face
     * segment.
     */
    public static void fetchFullImage(String requestTag, boolean useAllowedGateway, String srcDeviceId, String irn, String imageType) {
        RemoteDepositService service;
        Callback<byte[]> responseCallback;

        // Takes the non-default branch so the caller's gateway flag and a ByteArrayConverter are
        // passed on for the byte[] response.
        service = createService(useAllowedGateway, false, new ByteArrayConverter());
        responseCallback = new ResponseCallback<byte[]>(requestTag);
        service.getFullImage(srcDeviceId, irn, imageType, responseCallback);
    }

    /**
     * Uploads a deposit as one multipart body holding the front image, the back image and the JSON
     * request.
     */
    public static void submitDeposit(String requestTag, DepositRequest depositRequest, byte[] frontImageBytes, byte[] backImageBytes) {
        RemoteDepositService service;
        Gson gson;
        String jsonRequest;
        Callback<DepositResult> responseCallback;

        // Non-default branch with a null converter and the gateway flag set to false.
        service = createService(false, false, null);
        // Built with the same configurator as the service, so dates and enums in the request go
        // through the registered adapters.
        gson = ApiClient.createGson(getConfigurator());

        // wrap the request in a payload before serializing it
        final RequestPayload<DepositRequest> payload = new RequestPayload<DepositRequest>(depositRequest);
        jsonRequest = gson.toJson(payload);
        final JsonRequestPart jsonPart = new JsonRequestPart(jsonRequest);

        final MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        // Both byte arrays are sent as given; the part classes fix their file names to front.jpg
        // and back.jpg.
        final FrontImagePart frontPart = new FrontImagePart("multipart/octet-stream", frontImageBytes);
        final BackImagePart backPart = new BackImagePart("multipart/octet-stream", backImageBytes);

        // MultipartTypedOutput writes parts in the order they are added, so the server receives
        // front, back, then request; the first argument is each part's form field name.
        multipartTypedOutput.addPart("front", frontPart);
        multipartTypedOutput.addPart("back", backPart);
        multipartTypedOutput.addPart("request", jsonPart);

        // Wrapping the whole body reports progress over both images and the JSON together, and
        // UploadProgressListener posts each update to the event bus.
        final ProgressTypedOutput multipartProgressTypedOutput = new ProgressTypedOutput(multipartTypedOutput, new UploadProgressListener());

        responseCallback = new ResponseCallback<DepositResult>(requestTag);

        service.deposit(multipartProgressTypedOutput, responseCallback);
    }

        
    /**
     * Sends the client id and account type together as a DepositAccount on the default service;
     * the DepositStatus2 result reaches the tagged callback.
     */
    public static void getDepositStatus2(String requestTag, boolean useAllowedGateway, String clientID, AccountType accountType) {
        RemoteDepositService service;
        Callback<DepositStatus2> responseCallback;

        service = createService(false, true, null);

        responseCallback = new ResponseCallback<DepositStatus2>(requestTag);

        DepositAccount account = new DepositAccount(clientID, accountType);

        service.getDepositStatus(account, responseCallback);
    }

    public static void getDepositItemStatus2(String requestTag, boolean useAllowedGateway, String clientID, String irn) {
        RemoteDepositService service;
        Callback<DepositItemDetail> responseCallback;

        service = createService(false, true, null);

        responseCallback = new ResponseCallback<DepositItemDetail>(requestTag);

        // Only the client id and irn are set; the last two values are left null for this status
        // query.
        DepositImage depositImage = new DepositImage(clientID, irn, null, null);

        service.getDepositItemStatus(depositImage, responseCallback);
    }
}
