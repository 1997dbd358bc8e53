/*
 * Callbacks an activity implements to receive chart replies and decide how chart errors are
 * handled.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

import schwab.mobile.common.Reply;

public interface IChartReplyListener {
	void handleChartServiceReply(GetQuoteChartReply reply);
	boolean handleChartReplyError(Reply result);
}
