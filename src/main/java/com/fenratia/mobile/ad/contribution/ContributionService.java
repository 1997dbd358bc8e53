package com.fenratia.mobile.ad.contribution;

import com.fenratia.mobile.ad.deferral.AllocationResponse;
import com.fenratia.mobile.ad.deferral.AllocationRowReply;
import com.fenratia.mobile.ad.deferral.ContributionDetails;
import com.fenratia.mobile.ad.deferral.DeferralAutoSavingList;
import com.fenratia.mobile.ad.deferral.DeferralInfo;
import com.fenratia.mobile.ad.deferral.DeferralSave;
import com.fenratia.mobile.ad.deferral.EnrollmentInfo;
import com.fenratia.mobile.ad.deferral.EnrollmentResponse;
import com.fenratia.mobile.ad.deferral.EnrollmentRows;
import com.fenratia.mobile.ad.deferral.PostContributionReply;
import com.fenratia.mobile.ad.plans.model.SaveAllocationReply;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Each call reports its result through a ResponseCallback built with the caller's tag.
 */
public class ContributionService {
    /**
     * The base path for Contribution requests.
     */
    private static final String basePath = "api/retirement/plan/SRI/";

    /**
     * The API end-point to use for Contribution requests.
     */
    private ContributionApi api;

    /**
     * Initialize a new ContributionService instance.
     */
    public ContributionService() {
        // The config registers CalendarAdapter, so Calendar fields in these requests and replies
        // go through it.
        api = ApiClient.createService(ContributionApi.class, new ContributionGsonConfig(this));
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
        // "/" comes back whole, since indexOf gives -1 and the substring starts at 0.
        hostlessUri = hostlessUri.substring(hostlessUri.indexOf('/') + 1, hostlessUri.length());
        return hostlessUri;
    }

    /**
     * Retrieve information about an employer sponsored account deferral.
     * 
     * @param uri - The resource link for the account being retrieved.
     */
    public void getDeferral2(String tag, String uri, boolean update) {
        // The link's path, without its scheme, host and context root, fills the {endpoint}
        // segment, and Retrofit leaves it unencoded, so its slashes stay path separators.
        api.getDeferral(stripHost(uri), new ResponseCallback<DeferralInfo>(tag));
    }

    /**
     * Retrieve information about an employer sponsored account allocations.
     * 
     * @param uri - The resource link for the account being retrieved.
     */
    public void getAllocation2(String tag, String uri, boolean update) {
        // The link's path fills the {endpoint} segment and is left unencoded like getDeferral2.
        api.getAllocation(stripHost(uri), new ResponseCallback<AllocationResponse>(tag));
    }

    /**
     * Validate changes to employer sponsored deferral account.
     * 
     * @param postUri = The variable URI to use for performing the post
     * @param contributions - Changes to be made to the account
     * @param update - Cancellable request
     */
    public void validateDeferral2(String tag, String postUri, DeferralInfo contributions, boolean update) {
        // Validation and submission wrap the DeferralInfo the same way, so both send a body of the
        // same shape.
        DeferralAutoSavingList changes = new DeferralAutoSavingList(contributions);
        api.validateDeferral(postUri, changes, new ResponseCallback<EnrollmentInfo>(tag));
    }

    /**
     * Submit a change to employer sponsored deferral account.
     * 
     * @param postUri = The variable URI to use for performing the post
     * @param contributions - Changes to be made to the account
     * @param update - Cancellable request
     */
    public void postContribution2(String tag, String postUri, DeferralInfo contributions, boolean update) {
        // The body matches validateDeferral2, so a validated change can be sent as is.
        DeferralAutoSavingList changes = new DeferralAutoSavingList(contributions);
        api.postContribution(postUri, changes, new ResponseCallback<PostContributionReply>(tag));
    }

    /**
     * Save changes to a employer sponsored allocation account.
     * 
     * @param postUri = The variable URI to use for performing the post
     * @param allocation - changes to save to the account.
     * @param update - Cancellable request
     */
    public void saveAllocation2(String tag, String postUri, AllocationResponse allocation, boolean update) {
        // The AllocationResponse is wrapped in an AllocationRowReply before it goes out as the
        // POST body.
        AllocationRowReply changes = new AllocationRowReply(allocation);
        api.saveAllocation(postUri, changes, new ResponseCallback<SaveAllocationReply>(tag));
    }

    /**
     * Retrieve the easy enrollment defaults of an employer sponsored account.
     * 
     * @param uri - The resource link for the account being retrieved.
     */
    public void getEasyEnrollmentDefaults2(String tag, String uri, boolean update) {
        // The link's path fills the {endpoint} segment; the reply is read as ContributionDetails.
        api.getEasyEnrollmentDefaults(stripHost(uri), new ResponseCallback<ContributionDetails>(tag));
    }

    /**
     * Retrieve the enrollment of an employer sponsored account.
     * 
     * @param uri - The resource link for the account being retrieved.
     */
    public void getEnrollment2(String tag, String uri, boolean update) {
        // The link's path fills the {endpoint} segment; the reply is read as DeferralSave.
        api.getEnrollment(stripHost(uri), new ResponseCallback<DeferralSave>(tag));
    }

    /**
     * Save an employer sponsored deferral / allocation account enrollment.
     * 
     * @param postUri = The variable URI to use for performing the post
     * @param deferral - Deferral changes to be made to the account
     * @param other - Other account changes (enrollment)
     * @param update - Cancellable request
     */
    public void saveEnrollment2(String tag, String postUri, DeferralInfo deferral, DeferralSave other, boolean update) {
        // This uses the EnrollmentRows form that pairs a deferral with a DeferralSave.
        EnrollmentRows changes = new EnrollmentRows(deferral, other);
        api.saveEnrollment(postUri, changes, new ResponseCallback<EnrollmentResponse>(tag));
    }

    /**
     * Save an employer sponsored account enrollment with deferral and allocation changes.
     * 
     * @param postUri = The variable URI to use for performing the post
     * @param contributions - Deferral changes to be made to the account
     * @param allocation - Allocation changes to be made to the account
     * @param update - Cancellable request
     */
    public void saveEnrollmentWithAllocation(String tag, String postUri, DeferralInfo contributions,
            AllocationResponse allocation, boolean update) {
        // Same end-point as saveEnrollment2, but EnrollmentRows pairs the deferral with an
        // allocation.
        EnrollmentRows changes = new EnrollmentRows(contributions, allocation);
        api.saveEnrollment(postUri, changes, new ResponseCallback<EnrollmentResponse>(tag));
    }

    /**
     * The API definition for ContributionService.
     */
    interface ContributionApi {
        /**
         * Retrieve information about an employer sponsored account deferral.
         * 
         * @param uri - The API end-point to call
         * @param callback - The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getDeferral(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<DeferralInfo> callback);

        /**
         * Retrieve information about an employer sponsored account allocations.
         * 
         * @param uri - The API end-point to call
         * @param callback - The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getAllocation(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<AllocationResponse> callback);

        /**
         * Validate an employer sponsored deferral change.
         * 
         * @param uri - The API end-point to call
         * @param changes - The deferral change to validate
         * @param callback - The callback to notify when the call has finished
         */
        @POST("/{endpoint}")
        void validateDeferral(@Path(value = "endpoint", encode = false) String uri, @Body DeferralAutoSavingList changes,
                ResponseCallback<EnrollmentInfo> callback);

        /**
         * POST changes to a employer sponsored deferral account.
         * 
         * @param uri - The API end-point to call
         * @param changes - The deferral change to submit
         * @param callback - The callback to notify when the call has finished
         */
        @POST("/{endpoint}")
        void postContribution(@Path(value = "endpoint", encode = false) String uri, @Body DeferralAutoSavingList changes,
                ResponseCallback<PostContributionReply> callback);

        /**
         * POST changes to a employer sponsored allocation account.
         * 
         * @param uri - The API end-point to call
         * @param allocation - The allocation change to save
         * @param callback - The callback to notify when the call has finished
         */
        @POST("/{endpoint}")
        void saveAllocation(@Path(value = "endpoint", encode = false) String uri, @Body AllocationRowReply allocation,
                ResponseCallback<SaveAllocationReply> callback);

        /**
         * Retrieve the easy enrollment defaults of an employer sponsored account.
         * 
         * @param uri - The API end-point to call
         * @param callback - The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getEasyEnrollmentDefaults(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<ContributionDetails> callback);

        /**
         * Retrieve the enrollment of an employer sponsored account.
         * 
         * @param uri - The API end-point to call
         * @param callback - The callback to notify when the call has finished
         */
        @GET("/{endpoint}")
        void getEnrollment(@Path(value = "endpoint", encode = false) String uri, ResponseCallback<DeferralSave> callback);

        /**
         * POST changes to an employer sponsored deferral / allocation account enrollment.
         * 
         * @param uri - The API end-point to call
         * @param changes - The enrollment changes to save
         * @param callback - The callback to notify when the call has finished
         */
        @POST("/{endpoint}")
        void saveEnrollment(@Path(value = "endpoint", encode = false) String uri, @Body EnrollmentRows changes,
                ResponseCallback<EnrollmentResponse> callback);
    }
}
