/*
 * A list row model for one company participant. The symbol name, company name and availability
 * come from the Participant and a StockQuoteCache lookup. Price and change come from an optional
 * Quote supplied later through setQuote. The getters turn a missing quote into placeholder text or
 * zero. The holder's bind writes these values to the row, shows either the price views or a
 * no-value message, and attaches a SymbolClickListener that opens the symbol.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.settings.VisibilityToggle;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;
import com.fenratia.mobile.widget.ClickableSection;

public class CompanySectionViewModel extends ViewModel {

    private Participant participant;
    /**
     * Stays null until setQuote runs. Until then the price and change show "$--.--" and the change
     * value is 0.
     */
    private Quote quote = null;
    /**
     * Defaults to false, so prices count as visible. In bind this flag only controls the separator
     * line.
     */
    private boolean priceHidden;

    public CompanySectionViewModel(Participant participant) {
        this.participant = participant;
    }

    public String getSymbolName() {
        // The display name is looked up through the shared StockQuoteCache instance, keyed by the
        // participant's symbol.
        return StockQuoteCache.getInstance().getQuoteName(participant.getSymbol());
    }

    public String getCompanyName() {
        return participant.getCompanyName();
    }

    public String getPriceText() {
        return (quote == null) ? "$--.--" : FormatUtils.formatDollars(quote.getLastPrice());
    }

    public String getChangeText() {
        return (quote == null) ? "$--.--" : FormatUtils.formatSignedValueWithPercent(quote.getChange(), quote.getChangePercent());
    }

    public double getChangeValue() {
        // A missing quote or a null change gives 0, which is also what the change colouring
        // receives.
        return (quote == null || quote.getChange() == null) ? 0 : quote.getChange().doubleValue();
    }

    public boolean isUnavailable() {
        return participant.isUnavailable();
    }

    public void setPriceHidden(boolean priceHidden) {
        this.priceHidden = priceHidden;
    }

    public boolean isPriceVisible() {
        return !this.priceHidden;
    }
    
    public void setQuote(Quote quoteObj) {
        this.quote = quoteObj;
    }

    /**
     * "No value" is the same condition as the participant being unavailable.
     */
    public boolean isNoValue() {
        return isUnavailable();
    }
    
    @Override
    public ViewModelHolder createHolder(ViewGroup parent){
        return new CompanySectionViewHolder(parent);
    }

    /**
     * Public, so that SymbolClickListener can hold a reference to it.
     */
    public class CompanySectionViewHolder extends ViewModelHolder<CompanySectionViewModel> {

        /**
         * One toggle is re-pointed at each view in turn with withView before apply.
         */
        private VisibilityToggle visibilityHelper = new VisibilityToggle();
        private TextView symbolNameView;
        private TextView companyNameView;
        private TextView priceView;
        private TextView dayChangeView;
        private TextView noValueView;
        private ClickableSection clickableSection;
        private View separatorView;

        public CompanySectionViewHolder(ViewGroup parent) {

            super(parent, R.layout.view_holder_company_section_row);

            this.symbolNameView = (TextView) itemView.findViewById(R.id.symbol_name_text_view);
            this.companyNameView = (TextView) itemView.findViewById(R.id.company_name_text_view);
            this.priceView = (TextView) itemView.findViewById(R.id.price_text_view);
            this.dayChangeView = (TextView) itemView.findViewById(R.id.day_change_text_view);
            this.noValueView = (TextView) itemView.findViewById(R.id.no_value_message);
            this.clickableSection = (ClickableSection) itemView.findViewById(R.id.clickableSection);
            this.separatorView = itemView.findViewById(R.id.line_separator);

            this.clickableSection.removeRightPadding();

        }

        @Override
        public void bind(CompanySectionViewModel viewModel) {
            symbolNameView.setText(viewModel.getSymbolName());
            companyNameView.setText(viewModel.getCompanyName());

            priceView.setText(viewModel.getPriceText());
            dayChangeView.setText(viewModel.getChangeText());

            // The colour is chosen from getChangeValue, so a row without a quote is coloured as a
            // change of 0.
            TextFormatter.setColorForDouble(dayChangeView, viewModel.getChangeValue());

            // The no-value message gets the opposite flag from the price and change views, so the
            // row shows either the message or the prices, not both.
            visibilityHelper.withView(noValueView).apply(viewModel.isNoValue());
            visibilityHelper.withView(priceView).apply(!viewModel.isNoValue());
            visibilityHelper.withView(dayChangeView).apply(!viewModel.isNoValue());

            // The separator follows the price-visibility flag, independent of the unavailable
            // state.
            visibilityHelper.withView(separatorView).apply(viewModel.isPriceVisible());

            // A new listener is created on every bind. It captures this holder and the model being
            // bound now, so a reused row opens the symbol of its latest model.
            r.a(clickableSection, new SymbolClickListener(this, viewModel));
            // Rows for unavailable participants are made non-clickable.
            clickableSection.setClickable(!viewModel.isNoValue());
        }
    }
}
