package com.fenratia.mobile.retail.equityawards;

import com.fenratia.mobile.event.bus.ByteArrayConverter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.equityawards.model.GrantAgreementRequest;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodUpdateReply;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Grant agreement endpoints service.
 * The class uses ApiClient to make rest calls.
 */

public class GrantAgreementService {
    /*document type sent with the agreement download*/
    private final String planCode = "SPSOGA";
    /*path of eas agreement files*/
    private static final String PDF_PATH = "/api/file/eas";
    /*path of eac participants*/
    private static final String PARTICIPANTS_PATH = "/api/eac/participants";
    /*content type*/
    private final String contentType = "application/pdf; charset=utf-8";

    /**
     * Download agreement
     * @param tag
     * @param agreementId
     */
    public void downloadAgreementPdf(String tag, String agreementId) {
        // Each call builds a new client. agreementId fills the docName path segment, and planCode
        // is sent as the type query.
        createApi(true).getAgreementPDF(agreementId, planCode, new PdfResponseCallback<byte[]>(tag));
    }

    /**
     * Send Grant Agreement Status
     * @param tag
     * @param status
     * @param participantId
     * @param awardId
     */
    public void updateGrantAgreementStatus(String tag, String status, String participantId, String awardId) {
        GrantAgreementRequest requestBody = new GrantAgreementRequest(status);
        createApi(false).postGrantStatus(participantId, awardId, requestBody, new ResponseCallback<PurchasePeriodUpdateReply>(tag));
    }

    /**
     * Create specific type api client
     * @param acceptPdf
     * @return api
     */
    private GrantAgreementApi createApi(boolean acceptPdf) {
        // The PDF variant uses a byte-array converter and the PDF content type, so the body
        // arrives as raw bytes. The other variant keeps the default setup for JSON replies.
        return acceptPdf ? ApiClient.createService(GrantAgreementApi.class, createGsonConfig(), false, contentType, new ByteArrayConverter(), null)
                : ApiClient.createService(GrantAgreementApi.class, createGsonConfig());
    }

    /**
     * @return new instance
     */
    private GsonConfigurer createGsonConfig() {
        // Returns a new instance on each call; it registers no adapters.
        return new EmptyGsonConfig(this);
    }

    interface GrantAgreementApi {
        @GET(PDF_PATH + "/{docName}")
        void getAgreementPDF(@Path("docName") String docName,
                             @Query("type") String type,
                             ResponseCallback<byte[]> callback);

        /**
         * Sent as PUT even though the method is named post. The body wraps the status in
         * GrantAgreementRequest.
         */
        @PUT(PARTICIPANTS_PATH + "/{participantId}/awards/{awardId}/grantAgreement")
        void postGrantStatus(@Path("participantId") String participantId,
                             @Path("awardId") String awardId,
                             @Body GrantAgreementRequest body,
                             ResponseCallback<PurchasePeriodUpdateReply> callback);
    }

    /**
     * Callback that only passes on bodies starting with the PDF header "%PDF-".
     */
    private class PdfResponseCallback<T> extends ResponseCallback<T> {
        public PdfResponseCallback(String requestTag) {
            this.requestTag = requestTag;
        }

        @Override
        public void success(T t, Response response) {
            // Only byte[] bodies reach this cast; any other T would throw ClassCastException.
            if (isPdf((byte[]) t)) {
                super.success(t, response);
            } else {
                // A body without the PDF header is reported as a failure with a null error, so
                // failure handling must accept null.
                failure(null);
            }
        }

        private boolean isPdf(byte[] bytes) {
            // Needs at least five bytes ("%PDF-" itself passes). A null, empty or shorter body is
            // rejected.
            return bytes != null && bytes.length > 4 &&
                    bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D' && bytes[3] == 'F' && bytes[4] == '-';
        }
    }
}
