/*
 * Fills a recycler row with an award header's fields and a link section that opens the grant
 * agreement. The constructor finds the views once and removes the link section's right padding.
 * bind stores the item in details, writes six getter values into the six text views, and then
 * makes the link visible.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.AwardHeaderItem;
import com.fenratia.mobile.widget.ClickableSection;

public class GrantDetailsViewHolder extends ViewModelHolder<AwardHeaderItem> {
    /**
     * Set by bind; PdfLinkClickListener reads its award when the link is tapped.
     */
    AwardHeaderItem details;
    private TextView statusText;
    private TextView dateText;
    private TextView symbolText;
    private TextView awardTypeText;
    private TextView awardIdText;
    private TextView awardDateText;
    private ClickableSection pdfLinkSection;

    public GrantDetailsViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_grant_details);
        statusText = (TextView)itemView.findViewById(R.id.status_value);
        dateText = (TextView)itemView.findViewById(R.id.date_value);
        symbolText = (TextView)itemView.findViewById(R.id.symbol_value);
        awardTypeText = (TextView)itemView.findViewById(R.id.award_type_value);
        awardIdText = (TextView)itemView.findViewById(R.id.award_id_value);
        awardDateText = (TextView)itemView.findViewById(R.id.award_date_value);
        pdfLinkSection = (ClickableSection)itemView.findViewById(R.id.grant_pdf_link);
        pdfLinkSection.removeRightPadding();
    }

    @Override
    public void bind(AwardHeaderItem model) {
        this.details = model;
        statusText.setText(model.getGrantNumber());
        dateText.setText(model.getGrantDate());
        symbolText.setText(model.getSymbol());
        awardTypeText.setText(model.getCurrency());
        awardIdText.setText(model.getAwardType());
        awardDateText.setText(model.getPlanType());
        showPdfLink();
    }

    /**
     * Runs on every bind, so the section becomes visible even if it was hidden before, and a new
     * PdfLinkClickListener is built each time.
     */
    private void showPdfLink() {
        pdfLinkSection.setVisibility(View.VISIBLE);
        r.a(pdfLinkSection, new PdfLinkClickListener(this));
    }
}
