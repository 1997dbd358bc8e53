/*
 * Shows one participant's company name and company message as a row, with an optional separator.
 * Data is read from the Participant on each getter call. The nested holder finds its views once.
 * Each bind sets the texts, creates a new CompanyMessageClickListener for the item and passes it
 * with the row to r.a, then shows or hides the separator.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;
import com.fenratia.mobile.widget.ClickableSection;

public class CompanyMessageItem extends ViewModel {

    /**
     * Must be non-null, because the symbol, name and message getters all dereference it.
     */
    private Participant participant;

    private boolean showSeparator;

    public CompanyMessageItem(Participant participant, boolean showSeparator) {
        this.participant = participant;
        this.showSeparator = showSeparator;
    }

    public String getSymbol() {
        return participant.getSymbol();
    }

    public String getName() {
        return participant.getCompanyName();
    }

    public String getMessage() {
        return participant.getCompanyMessage();
    }

    public boolean shouldShowSeparator() {
        return showSeparator;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new CompanyMessageViewHolder(parent);
    }

    class CompanyMessageViewHolder extends ViewModelHolder<CompanyMessageItem> {

        private TextView companyNameView;
        private TextView preIpoMessageView;
        private ClickableSection companyMessageRow;
        private View separatorView;

        public CompanyMessageViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_holder_company_message);
            companyNameView = (TextView) itemView
                    .findViewById(R.id.company_name_label);
            preIpoMessageView = (TextView) itemView
                    .findViewById(R.id.pre_ipo_message);
            companyMessageRow = (ClickableSection) itemView
                    .findViewById(R.id.company_message_row);
            separatorView = itemView.findViewById(R.id.company_messages_separator);
            // Done once at construction, since the call takes nothing from the bound item.
            companyMessageRow.removeRightPadding();
        }

        @Override
        public void bind(CompanyMessageItem item) {
            companyNameView.setText(item.getName());
            preIpoMessageView.setText(item.getMessage());
            // A fresh listener is built on every bind, so it holds the item of this bind.
            r.a(companyMessageRow, new CompanyMessageClickListener(this, item));

            // Visibility is set in both branches, so the separator state always matches the
            // current item.
            if (item.shouldShowSeparator()) {
                separatorView.setVisibility(View.VISIBLE);
            } else {
                separatorView.setVisibility(View.GONE);
            }
        }
    }
}
