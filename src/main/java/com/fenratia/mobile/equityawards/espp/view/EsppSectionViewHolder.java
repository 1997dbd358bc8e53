/*
 * Shows a clickable section with a next purchase date line that is visible only when the model has
 * next vest data. The click handler, a NewsTileItemView built from this holder, is passed to r.a
 * once in the constructor rather than on each bind.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.summary.AwardsSummaryViewModel;
import com.fenratia.mobile.widget.ClickableSection;

public class EsppSectionViewHolder extends ViewModelHolder<AwardsSummaryViewModel> {

    TextView nextPurchaseDateView = (TextView) itemView.findViewById(R.id.next_purchase_date_value);
    ClickableSection sectionView = (ClickableSection) itemView.findViewById(R.id.espp_section);

    public EsppSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_espp_section);
        r.a(sectionView, new NewsTileItemView(this));
    }

    @Override
    public void bind(AwardsSummaryViewModel viewModel) {

        setVisible(nextPurchaseDateView, viewModel.hasNextVestData());

        // The text is set even when the line is hidden; the date comes from getNextVestDate() and
        // fills the format's %s.
        nextPurchaseDateView.setText(String.format("Next Purchase Date %s", viewModel.getNextVestDate()));
    }

    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible? View.VISIBLE : View.GONE);
    }

}
