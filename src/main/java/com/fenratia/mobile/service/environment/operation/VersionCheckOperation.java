/*
 * Packages a version check for the transport: it holds the request, names VersionCheckReply as the
 * reply class and "V" as the service, returns false from serializeBody and null as its operation
 * name, and passes the request owner to BaseMomOperation's constructor.
 */
package com.fenratia.mobile.service.environment.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.environment.environmentservice.GetEnvironmentRequest;
import schwab.mobile.environment.versioncheckservice.VersionCheckReply;

public class VersionCheckOperation extends BaseMomOperation<VersionCheckReply>
{

    /**
     * Gson writes and reads this field under the key "request".
     */
    @SerializedName("request")
    private GetEnvironmentRequest request;

    public VersionCheckOperation(GetEnvironmentRequest request, IMomTransport.RequestOwner requestOwner)
    {
        super(requestOwner);
        this.request = request;
    }

    @Override
    public boolean serializeBody() {
        return false;
    }

    @Override
    public Class<VersionCheckReply> getReplyClass() {
        return VersionCheckReply.class;
    }

    @Override
    public Request getRequest()
    {
        return this.request;
    }

    @Override
    public String getServiceName() {
        // Same literal as IVersionCheckService.SERVICE_NAME but not taken from it, so changing one
        // leaves the other as it was.
        return "V";
    }

    @Override
    public String getOperationName() {
        return null;
    }

}
