package com.fenratia.mobile.ad.plans;

import com.fenratia.mobile.ad.plans.model.ItemStatusReply;
import com.fenratia.mobile.ad.deferral.PersonalDetailsRequest;
import com.fenratia.mobile.ad.deferral.PersonalDetailsResult;
import com.fenratia.mobile.ad.deferral.RequestIdHolder;
import com.fenratia.mobile.ad.deferral.RequestIdResponse;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.ad.deferral.ContributionSummary;
import com.fenratia.mobile.retirement.model.DropdownItemsReply;
import com.fenratia.mobile.retirement.model.ParticipantPlansReply;
import com.fenratia.mobile.retirement.model.PerformanceReport;
import com.fenratia.mobile.retirement.model.PlanDetails;
import com.fenratia.mobile.retirement.model.PortfolioSummaryReply;
import com.fenratia.mobile.retirement.model.TransactionsReply;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Each call reports its result through a callback built with the caller's tag, except
 * subscribePlans, which uses PlanSummaryCallback.
 */
public class PlanService {
    /**
     * The base path for Plan (sub-)services requests.
     */
    private static final String basePath = "/api/retirement/";

    /**
     * Encoding type for http requests.
     */
    private static String encoding = "UTF-8";

    /**
     * The API definition for PlanService. The encode flag is set to false so that the slashes of
     * a resource link, and any query string the end-point carries, reach the server as they are.
     */
    interface PlanApi {
        /**
         * Retrieve a summary of employer sponsored plans.
         * 
         * @param callback -- The callback to notify when the call has finished.
         */
        @GET(basePath + "summary")
        void getPlans(ResponseCallback<ParticipantPlansReply> callback);

        /**
         * Same end-point as getPlans, but it takes a plain Retrofit Callback so
         * PlanSummaryCallback can turn the reply into a PlansReply event.
         */
        @GET(basePath + "summary")
        void getPlansEvent(Callback<ParticipantPlansReply> callback);

        /**
         * Retrieve a summary of an employer sponsored plan.
         * 
         * @param uri The API end-point to call
         * @param callback The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getPlanDetail(@Path(value = "endpoint", encode = false) String uri,
                ResponseCallback<ParticipantPlansReply> callback);

        /**
         * Retrieve information about a plan transaction.
         * 
         * @param uri -- The API end-point to call
         * @param callback -- The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getTransaction(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<TransactionsReply> callback);

        /**
         * Retrieve contact information about an employer sponsored plan.
         * 
         * @param uri -- The resource link for the account being retrieved.
         * @param callback -- The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getContacts(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<PlanDetails> callback);

        /**
         * Retrieve contribution information about an employer sponsored plan.
         * 
         * @param uri -- The resource link for the account being retrieved.
         * @param callback -- The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getContribution(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<ContributionSummary> callback);

        /**
         * Retrieve information about an employer sponsored investment.
         * 
         * @param uri -- The resource link for the account being retrieved.
         * @param callback -- The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getPositions(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<PortfolioSummaryReply> callback);

        /**
         * Retrieve performance information about an employer sponsored investment.
         * 
         * @param uri -- The API end-point to call, including its query string
         * @param callback -- The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getPerformance(@Path(value = "endpoint", encode = false) String uri,
                ResponseCallback<PerformanceReport> callback);

        /**
         * Retrieve information about pending transactions for a plan.
         * 
         * @param uri -- The API end-point to call
         * @param callback -- The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getRequestStatus(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<DropdownItemsReply> callback);

        /**
         * Retrieve the status of an item of a plan.
         * 
         * @param uri -- The API end-point to call
         * @param callback -- The callback to notify when the call has finished
         */
        @GET(basePath + "plan/{endpoint}")
        void getItemStatus(@Path(value = "endpoint", encode = false) String uri,
                ResponseCallback<ItemStatusReply> callback);

        /**
         * Attempt to update a user's credentials.
         * 
         * @param uri -- The API end-point to call
         * @param details -- The credentials to update
         * @param callback -- The callback to notify when the call has finished
         */
        @POST("/{endpoint}")
        void updateUserCredentials(@Path(value = "endpoint", encode = false) String uri, @Body PersonalDetailsRequest details,
                ResponseCallback<PersonalDetailsResult> callback);

        /**
         * Remove a pending transaction.
         * 
         * @param uri -- The API end-point to call
         * @param ids -- The IDs of the transactions to remove
         * @param callback -- The callback to notify when the call has finished
         */
        @POST("/{endpoint}")
        void getCanceledPendingTransactions(@Path(value = "endpoint", encode = false) String uri, @Body RequestIdHolder ids,
                ResponseCallback<RequestIdResponse> callback);
    }

    /**
     * The API end-point to use for Plan (sub-)services requests.
     */
    private PlanApi api;

    /**
     * Initialize a new PlanService instance.
     */
    public PlanService() {
        // The config registers CalendarAdapter, so Calendar fields in these requests and replies
        // go through it.
        api = ApiClient.createService(PlanApi.class, new PlanGsonConfig(this));
    }

    /**
     * Strip hostname from uri
     * 
     * @param uri - url string containing hostname
     * @return - stripped string
     */
    private String stripHost(String uri) {
        String hostlessUri = uri.replaceAll("(.*//)(.*?/)(.*/)", "$3");
        // Then everything up to the first "/" is dropped: "a/b/c" becomes "b/c". A string with no
        // "/" comes back whole.
        hostlessUri = hostlessUri.substring(hostlessUri.indexOf('/') + 1, hostlessUri.length());
        return hostlessUri;
    }

    /**
     * Retrieve a list of employer sponsored plan summary.
     * 
     * @param update -- Whether this request may be canceled in subsequent retrievals.
     */
    public void getPlans2(String tag, boolean update) {
        api.getPlans(new ResponseCallback<ParticipantPlansReply>(tag));
    }

    /**
     * Retrieve a list of employer sponsored plan summary, reported as a plans event.
     */
    public void subscribePlans() {
        // The result reaches listeners as a PlansReply event rather than through a tagged
        // ResponseCallback.
        api.getPlansEvent(new PlanSummaryCallback(this));
    }

    /**
     * Retrieve a detailed version of an employer sponsored plan.
     * 
     * @param uri -- The resource link for the account being retrieved.
     */
    public void getPlanDetail2(String tag, String uri) {
        // The link's path, without its scheme, host and context root, fills {endpoint}, which
        // Retrofit leaves unencoded.
        api.getPlanDetail(stripHost(uri), new ResponseCallback<ParticipantPlansReply>(tag));
    }

    /**
     * Retrieve transaction details for an account transaction.
     * 
     * @param details -- The account whose transactions are retrieved
     * @param update -- Whether this request may be canceled in subsequent retrievals.
     */
    public void getTransaction2(String tag, AccountDetail details, boolean update) {
        // getTransactionsLink() must be non-null; its href becomes the {endpoint} segment.
        api.getTransaction(details.getHistory().getHref(), new ResponseCallback<TransactionsReply>(tag));
    }

    /**
     * Retrieve contact details for an employer sponsored plan.
     * 
     * @param details -- An employer sponsored plan whose details are to be retrieved
     * @param update -- Whether this request can be canceled in subsequent retrievals.
     */
    public void getContacts2(String tag, AccountDetail details, boolean update) {
        // getContactsLink() must be non-null; its href becomes the {endpoint} segment.
        api.getContacts(details.getContacts().getHref(), new ResponseCallback<PlanDetails>(tag));
    }

    /**
     * Retrieve contribution details for an employer sponsored plan.
     * 
     * @param details -- An employer sponsored plan whose details are to be retrieved
     * @param update -- Whether this request can be canceled in subsequent retrievals.
     */
    public void getContribution2(String tag, AccountDetail details, boolean update) {
        // getContributionLink() must be non-null; its href becomes the {endpoint} segment.
        api.getContribution(details.getContributions().getHref(), new ResponseCallback<ContributionSummary>(tag));
    }

    /**
     * Retrieve position details for an employer sponsored investment.
     * 
     * @param details -- An employer sponsored investment whose details are to be retrieved
     * @param update -- Whether this request can be canceled in subsequent retrievals.
     */
    public void getPositions2(String tag, AccountDetail details, boolean update) {
        // getPositionsLink() must be non-null; its href becomes the {endpoint} segment.
        api.getPositions(details.getPositions().getHref(), new ResponseCallback<PortfolioSummaryReply>(tag));
    }

    /**
     * Retrieve performance details for an employer sponsored investment.
     * 
     * @param details -- An employer sponsored investment whose details are to be retrieved
     * @param chartWidth -- The desired chart width (if any)
     * @param chartHeight -- The desired chart height (if any)
     * @param start -- The starting date of the chart (if any)
     * @param end -- The ending date of the chart (if any)
     * @param fundName -- The fund name (if any)
     * @param update -- Whether this request can be canceled in subsequent retrievals.
     */
    public void getPerformance2(String tag, AccountDetail details, int chartWidth, int chartHeight, Calendar start,
            Calendar end, String fundName, boolean update, boolean portfolio) {
        // Set the chart date range, if needed.
        String fromDate = start != null ? FormatUtils.formatDateYear(start) : null;
        // A null start or end leaves that parameter out of the query rather than sending it empty.
        String toDate = end != null ? FormatUtils.formatDateYear(end) : null;

        String accountsPath = buildPerformanceQuery(details.getPerformance().getHref(), fromDate, toDate,
                chartWidth, chartHeight, fundName);

        // getPerformance has encode=false, so the query reaches the server as built. The values
        // were encoded one by one in buildPerformanceQuery.
        api.getPerformance(accountsPath, new ResponseCallback<PerformanceReport>(tag));
    }

    public void getRequestStatus2(String tag, AccountDetail details, boolean update) {
        // getRequestStatusLink() must be non-null; its href becomes the {endpoint} segment.
        api.getRequestStatus(details.getRequestStatus().getHref(), new ResponseCallback<DropdownItemsReply>(tag));
    }

    public void getItemStatus2(String tag, AccountDetail details, String requestId, boolean update) {
        // getItemStatus has encode=false, so the slashes in this path stay path separators under
        // basePath plus "plan/".
        String requestStatusPath = buildItemStatusPath(details, requestId);
        api.getItemStatus(requestStatusPath, new ResponseCallback<ItemStatusReply>(tag));
    }

    /**
     * Attempts to update a user's credentials.
     * 
     * @param uri The API end-point to call
     * @param email The email address to use
     * @param phoneNumber The phone number to use
     * @param oldPassword The old password
     * @param newPassword The new password
     * @param vpPassword The voice password response
     * @param update -- Whether this request can be canceled in subsequent retrievals.
     */
    public void updateUserCredentials2(String tag, String uri, String email, String phoneNumber, String oldPassword,
            String newPassword, String vpPassword, boolean update) {
        // All five values go into the POST body; only uri shapes the URL.
        PersonalDetailsRequest request = new PersonalDetailsRequest(email, phoneNumber, oldPassword, newPassword,
                vpPassword);
        api.updateUserCredentials(uri, request, new ResponseCallback<PersonalDetailsResult>(tag));
    }

    /**
     * Remove pending transactions for an investment.
     * 
     * @param details -- An employer sponsored investment whose transactions are removed
     * @param id -- The ID of the transaction to remove
     * @param update -- Whether this request can be canceled in subsequent retrievals.
     */
    public void getCanceledPendingTransactions2(String tag, AccountDetail details, String id, boolean update) {
        // A single ID is sent, wrapped in a RequestIdHolder body.
        RequestIdHolder request = new RequestIdHolder(id);
        api.getCanceledPendingTransactions(details.getCancelTransaction().getHref(), request,
                new ResponseCallback<RequestIdResponse>(tag));
    }

    /**
     * Builds the Item Status query string path.
     * 
     * @param details -- An account detail whose details are to be retrieved
     * @param requestId -- The ID of the request
     * @return path -- The URI to the Item Status query
     */
    private String buildItemStatusPath(AccountDetail details, String requestId) {
        // Grab all identifiers needed to build the query.
        String accountsPath = details.getHolding().getPath();
        // The parts are not URL-encoded here, and the end-point sends them unencoded, so a "/"
        // inside any part adds a path level.
        String companyCode = details.getHolding().getCompanyCode();
        String itemId = details.getHolding().getItemId();

        // Build the path to the requested item.
        String path = new StringBuilder(accountsPath).append("/").append(companyCode).append("/").append(itemId)
                .append("/").append(requestId).append("/itemstatus").toString();

        // Example: path "p", company "c", item "i" and request "r" give "p/c/i/r/itemstatus",
        // fetched as "/api/retirement/plan/p/c/i/r/itemstatus".
        return path;
    }

    /**
     * Builds the performance query string.
     * 
     * @param uri -- The API end-point to call
     * @param fromDate -- The desired start-date (if any)
     * @param toDate -- The desired end-date (if any)
     * @return path -- The URI to the Performance query
     */
    private String buildPerformanceQuery(String uri, String fromDate, String toDate, int chartWidth, int chartHeight,
            String fundName) {
        // Parameters are appended in a fixed order: chart size, fromDate, toDate, fundName. Chart
        // size is sent only when both width and height are above zero.
        StringBuilder accountsPath = new StringBuilder(uri);

        // Add the chart, if any.
        if (chartWidth > 0 && chartHeight > 0) {
            // start new query string
            accountsPath.append("?chartWidth=").append(chartWidth).append("&chartHeight=").append(chartHeight);
        }
        if (fromDate != null) {
            // The path is not encoded by Retrofit, so encode the value here.
            try {
                // UTF-8 is always available on the Java platform, so the catch is not reached. If
                // it were, the raw value would be appended.
                fromDate = URLEncoder.encode(fromDate, encoding);
            } catch (UnsupportedEncodingException e) {
            }

            // fromDate is encoded because encode=false keeps Retrofit from encoding anything in
            // this string.
            accountsPath.append(accountsPath.indexOf("?") < 0 ? '?' : '&').append("fromDate=").append(fromDate);
        }
        if (toDate != null) {
            try {
                // Encoded for the same reason as fromDate, since Retrofit passes the string
                // through untouched.
                toDate = URLEncoder.encode(toDate, encoding);
            } catch (UnsupportedEncodingException e) {
            }

            // append to the query string.
            accountsPath.append(accountsPath.indexOf("?") < 0 ? '?' : '&').append("toDate=").append(toDate);
        }
        if (fundName != null) {
            try {
                // URLEncoder writes spaces as "+", so "Bond Fund" is sent as "Bond+Fund".
                fundName = URLEncoder.encode(fundName, encoding);
            } catch (UnsupportedEncodingException e) {
            }
            // append to the query string.
            accountsPath.append(accountsPath.indexOf("?") < 0 ? '?' : '&').append("fundName=").append(fundName);
        }
        return accountsPath.toString();
    }

}
