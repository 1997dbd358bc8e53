/*
 * Callback for an instrument quote load: it toggles a loading indicator, then delivers either an
 * error with its response or the loaded response.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.domainmodel.common.Error;

public interface QuoteDataCallback {

    public void showLoading();

    public void hideLoading();

    public void showError(Error errors, InstrumentResponse response);

    public void onQuoteLoaded(InstrumentResponse response);

}
