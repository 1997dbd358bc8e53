/*
 * Reply to posting a contribution: user data, the posted row, and an error read from its own
 * PostContributionError key. getError reports that error in place of the one inherited from
 * ServiceResponse.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class PostContributionReply extends ServiceResponse implements Serializable {
	/**
	 * Fixed so that serialized instances stay compatible while the class shape does not change.
	 */
	private static final long serialVersionUID = 8748712026996096441L;

	@SerializedName("UserData")
	UserData userData;
	@SerializedName("PostContributionRow")
	PostContributionRow postContributionRow;
	@SerializedName("PostContributionError")
	Error postContributionError;

	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	public PostContributionRow getPostContributionRow() {
		return postContributionRow;
	}

	public void setPostContributionRow(PostContributionRow postContributionRow) {
		this.postContributionRow = postContributionRow;
	}

	/**
	 * Overrides the inherited error. Callers that check getError on this reply see only the
	 * PostContributionError value, which is null when that key is absent.
	 */
	@Override
	public Error getError() {
		return postContributionError;
	}

	@Override
	public String toString() {
		// Uses getError, so the printed error is the PostContributionError value.
		return "PostContributionReply{" +
				"userData=" + userData +
				", postContributionRow=" + postContributionRow +
				", error=" + getError() +
				'}';
	}
}
