package com.fenratia.mobile.widget;

import android.content.Context;
import android.content.res.Resources;

import com.google.inject.Inject;

/***
 * Loads disclosure ids from resources and passes them, together with the
 * account type, to the bound view.
 */
public class DisclosuresPresenterImpl implements AccountSelectionCallback {

    @Inject
    public DisclosuresPresenterImpl(Context context) {
        this.context = context;
    }

    private Context context;
    private AccountSelection view;

    @Override
    public void bindSelection(AccountSelection view) {
        this.view = view;
    }

    /**
     * The account type is set before the ids because, in DisclosuresWidget, only setIdList reloads
     * and refreshes. bindSelection must be called first.
     */
    @Override
    public void onSelectionChanged(
            int idListResource, int accountType) {

        Resources resources = context.getResources();

        int[] idList = resources.getIntArray(idListResource);

        view.setAccountType(accountType);
        view.setIdList(idList);
    }
}
