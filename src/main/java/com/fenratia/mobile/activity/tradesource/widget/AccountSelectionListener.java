/*
 * Contract for requesting an account model by id, answered through a DataResultCallback.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import com.fenratia.mobile.activity.account.DataResultCallback;

public interface AccountSelectionListener {

    void fetchAccountModel(String id, DataResultCallback callback);
}
