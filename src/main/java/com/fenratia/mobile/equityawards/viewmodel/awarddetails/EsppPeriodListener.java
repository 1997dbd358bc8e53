/*
 * Callback with two outcomes: a selected EsppPurchasePeriod goes to onPeriodSelected, and a
 * failure's Error goes to onError.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public interface EsppPeriodListener {
    void onPeriodSelected(EsppPurchasePeriod period);

    void onError(Error error);
}
