/*
 * Shows a pending ESPP enrollment as an EsppEnrollmentView created in code, with a spacing_l
 * bottom margin below it; bind hands the item's enrollment model to that view.
 */
package com.fenratia.mobile.equityawards.holder.summary;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.enrollment.EsppEnrollmentView;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.PendingEsppItem;

public class SpacedHolder extends ViewModelHolder<PendingEsppItem> {

    private EsppEnrollmentView view;

    public SpacedHolder(final ViewGroup parent)
    {
        super(new EsppEnrollmentView(parent.getContext()));
        // LinearLayout params are used because they carry margins, which plain ViewGroup params
        // lack; getDimensionPixelSize turns spacing_l into whole pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = itemView.getResources().getDimensionPixelSize(R.dimen.spacing_l);
        view = ((EsppEnrollmentView) itemView);
        view.setLayoutParams(params);
    }

    @Override
    public void bind(PendingEsppItem item)
    {
        view.setViewModel(item.getEnrollment());
    }
}
