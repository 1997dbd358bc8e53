/*
 * Exposes the equity awards and ESPP enrollment REST calls under /api/EAC/ through a single
 * Retrofit proxy built in the constructor. Each public method passes its arguments to one
 * EquityAwardsApi method, together with a new ResponseCallback that carries the caller's tag, and
 * returns at once. The typed reply arrives later through that callback. Replies are parsed with
 * the Date and Calendar adapters that GsonConfig registers, and the enrollment methods turn the
 * BigDecimal election value into an ElectionTypeAmount request body.
 */
package com.fenratia.mobile.retail.equityawards;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.equityawards.model.espp.ElectionTypeAmount;
import com.fenratia.mobile.retail.equityawards.model.reply.AwardDetailsReply;
import com.fenratia.mobile.retail.equityawards.model.reply.AwardsOverviewReply;
import com.fenratia.mobile.retail.equityawards.model.reply.EsppEnrollmentsReply;
import com.fenratia.mobile.retail.equityawards.model.reply.EventsReply;
import com.fenratia.mobile.retail.equityawards.model.reply.PendingActionsReply;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;
import com.fenratia.mobile.retail.equityawards.model.reply.SharesReply;
import com.fenratia.mobile.retail.equityawards.model.reply.VestDateDetailsReply;

import java.math.BigDecimal;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public class EquityAwardsService {
    /**
     * Kept as a compile-time constant because Java annotation values must be constant expressions,
     * and every endpoint path below is built by concatenating onto it.
     */
    private static final String BASE_PATH = "/api/EAC/";

    /**
     * Shared by every request this instance makes; no method replaces it after construction.
     */
    private EquityAwardsApi api;

    public EquityAwardsService() {
        api = ApiClient.createService(EquityAwardsApi.class, new GsonConfig(this));
    }

    /**
     * excludeSymbol is sent with encodeValue set to false, so Retrofit puts it into the URL as
     * given, and a caller passing characters such as spaces or ampersands must encode them first.
     * The same holds for the next three fetch methods.
     */
    public void fetchAwardSummary(String itag, String excludeSymbol) {
        api.getAwardSummary(excludeSymbol, new ResponseCallback<AwardsOverviewReply>(itag));
    }

    public void fetchAwardDetails(String itag, String excludeSymbol) {
        api.getAwardDetails(excludeSymbol, new ResponseCallback<AwardDetailsReply>(itag));
    }

    public void fetchShareDetails(String itag, String excludeSymbol) {
        api.getShareDetails(excludeSymbol, new ResponseCallback<SharesReply>(itag));
    }

    public void fetchNextVesting(String itag, String excludeSymbol) {
        api.getNextVesting(excludeSymbol, new ResponseCallback<VestDateDetailsReply>(itag));
    }

    /**
     * Unlike the excludeSymbol fetches, the type query value is URL-encoded by Retrofit.
     */
    public void fetchEvents(String itag, String type) {
        api.getEvents(type, new ResponseCallback<EventsReply>(itag));
    }

    public void fetchPendingActions(String itag) {
        api.getPendingActions(new ResponseCallback<PendingActionsReply>(itag));
    }

    public void fetchEsppEnrollments(String itag) {
        api.getEsppEnrollments(new ResponseCallback<EsppEnrollmentsReply>(itag));
    }

    /**
     * The BigDecimal is narrowed to a double for the body, so digits beyond double precision are
     * lost; for example, 0.1 is sent as the nearest double. A null electionValue throws
     * NullPointerException before any request starts, and offeringPeriodId fills the
     * purchasePeriodId path segment.
     */
    public void enrollInEspp(String itag, int participantId, String offeringPeriodId, String electionType, BigDecimal electionValue) {
        api.postEsppEnrollments(participantId, offeringPeriodId, new ElectionTypeAmount(electionType, electionValue.doubleValue()), new ResponseCallback<PurchasePeriodValueReply>(itag));
    }

    /**
     * Sends the same kind of body as enrollInEspp, but as a PUT to the same participant and period
     * path.
     */
    public void updateEsppEnrollment(String itag, int participantId, String offeringPeriodId, String electionType, BigDecimal electionValue) {
        api.putEsppEnrollments(participantId, offeringPeriodId, new ElectionTypeAmount(electionType, electionValue.doubleValue()), new ResponseCallback<PurchasePeriodValueReply>(itag));
    }

    /**
     * A DELETE on the enrollment path with no body; only the two path values identify what is
     * withdrawn.
     */
    public void withdrawEsppEnrollment(String itag, int participantId, String offeringPeriodId) {
        api.withdrawESPPEnrollment(participantId, offeringPeriodId, new ResponseCallback<PurchasePeriodValueReply>(itag));
    }

    /**
     * In Retrofit 1, a void method whose last parameter is a callback runs asynchronously, which
     * is why none of these methods return a value.
     */
    interface EquityAwardsApi {
        @GET(BASE_PATH + "awardsOverview")
        void getAwardSummary(@Query(value = "excludeSymbol", encodeValue = false) String excludeSymbol,
                             ResponseCallback<AwardsOverviewReply> callback);

        @GET(BASE_PATH + "awardsDetail")
        void getAwardDetails(@Query(value = "excludeSymbol", encodeValue = false) String excludeSymbol,
                             ResponseCallback<AwardDetailsReply> callback);

        @GET(BASE_PATH + "sharesDetail")
        void getShareDetails(@Query(value = "excludeSymbol", encodeValue = false) String excludeSymbol,
                             ResponseCallback<SharesReply> callback);

        @GET(BASE_PATH + "nextVesting")
        void getNextVesting(@Query(value = "excludeSymbol", encodeValue = false) String excludeSymbol,
                            ResponseCallback<VestDateDetailsReply> callback);

        @GET(BASE_PATH + "events")
        void getEvents(@Query("type") String type, ResponseCallback<EventsReply> callback);

        @GET(BASE_PATH + "pendingActions")
        void getPendingActions(ResponseCallback<PendingActionsReply> callback);

        @GET(BASE_PATH + "esppEnrollments")
        void getEsppEnrollments(ResponseCallback<EsppEnrollmentsReply> callback);

        @POST(BASE_PATH + "participants/{participantId}/esppEnrollments/{purchasePeriodId}")
        void postEsppEnrollments(@Path("participantId") int participantId,
                                @Path("purchasePeriodId") String purchasePeriodId,
                                @Body ElectionTypeAmount amount,
                                ResponseCallback<PurchasePeriodValueReply> callback);

        @PUT(BASE_PATH + "participants/{participantId}/esppEnrollments/{purchasePeriodId}")
        void putEsppEnrollments(@Path("participantId") int participantId,
                                 @Path("purchasePeriodId") String purchasePeriodId,
                                 @Body ElectionTypeAmount amount,
                                 ResponseCallback<PurchasePeriodValueReply> callback);

        @DELETE(BASE_PATH + "participants/{participantId}/esppEnrollments/{purchasePeriodId}")
        void withdrawESPPEnrollment(@Path("participantId") int participantId,
                                    @Path("purchasePeriodId") String purchasePeriodId,
                                    ResponseCallback<PurchasePeriodValueReply> callback);
    }
}
