/*
 * Builds the share details screen as an ordered list of rows. The list holds a quote summary row,
 * a total value, optional company messages, an ESPP section and a held-shares section, a
 * no-results note, a website link and footnotes. Each section is a header, a column summary, one
 * row per item and a footer total. Those rows get a section id, 0 for ESPP and 1 for held shares,
 * and this object as their table, so they share scroll sync and column settings. Quote updates
 * redraw only the summary row.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;

import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.AwardColumnsAdapter;
import com.fenratia.mobile.equityawards.viewmodel.AwardDetailViewModel;
import com.fenratia.mobile.equityawards.viewmodel.AwardTotalViewModel;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.HeaderViewModel;
import com.fenratia.mobile.equityawards.viewmodel.SubheaderItem;
import com.fenratia.mobile.equityawards.viewmodel.TextViewModel;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.sharedetails.ShareDetailsItem;
import com.fenratia.mobile.equityawards.viewmodel.summary.CompanyMessageItem;
import com.fenratia.mobile.equityawards.viewmodel.summary.MultiTickerViewModel;
import com.fenratia.mobile.retail.equityawards.model.Shares;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailsViewModel extends ScrollSyncViewModel
{
    private Context context;
    private ResultsViewModel quoteService;
    /**
     * Set by populate. hasEspp, hasHeldShares and the section builders dereference it, so they
     * need populate to run first.
     */
    private Shares shares;

    // Dynamic Content Requirements
    private int sectionCount;
    /**
     * Column count of the widest section present. It is reset by populate, then only raised by
     * updateColumnCount.
     */
    private int scrollColumns;

    /**
     * Kept so onQuotesUpdated can find the summary row's position and update it.
     */
    private MultiTickerViewModel summaryRow;

    /* Constructor */
    public ShareDetailsViewModel(Context context, ResultsViewModel quoteService)
    {
        this.context = context;
        this.quoteService = quoteService;
    }

    public void populate(Shares shares, Customer customer, boolean showCompanyMessages)
    {
        this.shares = shares;

        // Reset first because updateColumnCount only raises the value: if the old data gave 7 and
        // the new data gives 5, skipping the reset would keep 7.
        this.scrollColumns = 0;
        // computeColumnCount tests this.shares through hasEspp and hasHeldShares rather than its
        // argument, so the assignment above must come first.
        this.scrollColumns = computeColumnCount(shares);
        this.sectionCount = 0;

        clear();

        // A new summary row on each populate, which also replaces the reference onQuotesUpdated
        // uses.
        summaryRow = new MultiTickerViewModel(context, quoteService);
        addViewModel(summaryRow);

        if (hasAnyShares())
        {
            addViewModel(new ShareDetailsItem(context, shares.getTotalMarketValue(), showCompanyMessages));
        }

        /* Company Messages */
        if (showCompanyMessages)
        {
            // The customer is read only when company messages are requested.
            List<Participant> participantList = customer.getEligibleParticipants();
            if (participantList.size()>0)
            {
                addViewModel(new SubheaderItem(R.string.award_overview_header_company_messages));

                // The first participant's item is built with false and every later one with true.
                boolean first = true;
                for (Participant participant : participantList)
                {
                    if (first)
                    {
                        first = false;
                        addViewModel(new CompanyMessageItem(participant, false));
                    }
                    else
                    {
                        addViewModel(new CompanyMessageItem(participant, true));
                    }
                }
            }
        }

        if (hasEspp())
        {
            // The ESPP section uses section id 0 and the held-shares section id 1, whatever the
            // order in which they are added.
            addEsppSection();
        }

        if (hasHeldShares())
        {
            addHeldSharesSection();
        }

        if (!hasAnyShares())
        {
            // Appears only when neither section exists, after any company messages.
            addViewModel(new ValueItem(context.getString(R.string.share_details_no_results_information)));
        }

        addViewModel(new TextViewModel(
                DataUtils.highlightSplitText(context.getString(R.string.link_eac_website_shares),
                context.getString(R.string.link_eac_clickable_text))));

        List<String> footnotes = new ArrayList<>();
        footnotes.add(context.getString(R.string.footnotes_share_details));
        footnotes.add(context.getString(R.string.footnotes_share_details2));
        addViewModel(new DisclosureViewModel(footnotes, DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
    }

    public void showMessage(String message)
    {
        // Replaces every row with the message and a disclosure with empty text. This also removes
        // the summary row, so later quote updates are dropped.
        clear();
        addViewModel(new StatusMessage(1, message));

        // Add the disclaimer
        addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
    }

    public boolean hasEspp()
    {
        return shares.getEspp()!=null;
    }

    public boolean hasHeldShares()
    {
        return shares.getHeldShares()!=null;
    }

    public void addEsppSection()
    {
        // One detail row per ESPP item; an empty item array gives a section with only header,
        // summary and footer.
        int size = shares.getEspp().getItems().length;
        int section = 0;
        int title = R.string.share_details_share_espp;

        addSection(section, title, size);
    }

    private void addHeldSharesSection()
    {
        int size = shares.getHeldShares().getItems().length;
        int section = 1;
        int title = R.string.share_details_share_held_shares;

        addSection(section, title, size);
    }

    /**
     * Adds header, summary, one row per item, then the footer; three rows make six view models.
     * sectionCount counts the sections added.
     */
    private void addSection(int section, int title, int rows)
    {
        addSectionHeader(title);

        addSectionSummary(section);

        for(int i = 0; i < rows; i++)
        {
            addShareRow(i, section);
        }

        addSectionFooter(section);

        sectionCount++;
    }

    public boolean hasAnyShares()
    {
        return hasEspp() || hasHeldShares();
    }

    private void addSectionHeader(int sectionTitleRes)
    {
        addViewModel(new HeaderViewModel(context.getResources().getString(sectionTitleRes)));
    }

    private void addSectionSummary(int sectionId)
    {
        addViewModel(new AwardColumnsAdapter(context, sectionId, shares, this));
    }

    private void addShareRow(int rowId, int sectionId)
    {
        addViewModel(new AwardDetailViewModel(context, sectionId, shares, rowId, this));
    }

    private void addSectionFooter(int sectionId)
    {
        addViewModel(new AwardTotalViewModel(context, sectionId, shares, this));
    }

    /**
     * The result is the largest column count among the sections present, each read from an integer
     * resource. For example, if the ESPP count resolves to 6 and the held-shares count to 4, the
     * result is 6; with no sections it stays 0.
     */
    public int computeColumnCount(Shares shares)
    {
        Resources resources = context.getResources();

        if (hasEspp())
        {
            // The same cache flag that picks the with-symbol or without-symbol column resources
            // also drives the gravity and width arrays below.
            if (StockQuoteCache.getInstance().hasMultipleQuotes())
            {
                updateColumnCount(resources.getInteger(R.integer.number_of_scrolling_columns_employee_stock_purchase_plan_with_symbol));
            }
            else
            {
                updateColumnCount(resources.getInteger(R.integer.number_of_scrolling_columns_employee_stock_purchase_plan_without_symbol));
            }
        }

        if (hasHeldShares())
        {
            if (StockQuoteCache.getInstance().hasMultipleQuotes())
            {
                updateColumnCount(resources.getInteger(R.integer.number_of_scrolling_columns_held_shares_with_symbol));
            }
            else
            {
                updateColumnCount(resources.getInteger(R.integer.number_of_scrolling_columns_held_shares_without_symbol));
            }
        }

        return scrollColumns;
    }

    private void updateColumnCount(int columnCount)
    {
        // Only raises the stored count, so call order among sections does not matter.
        if (columnCount > scrollColumns)
        {
            scrollColumns = columnCount;
        }
    }

    /* Dynamic Definition Requirements */
    public int getSectionCount()
    {
        return sectionCount;
    }

    @Override
    public int getWidthForColumn(int column)
    {
        // Columns 0 and 1 both return the gravities array resource chosen by the quote flag; any
        // other column returns 0.
        switch (column)
        {
            case 0:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_shares_with_symbol : R.array.gravities_shares_without_symbol;
            case 1:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_shares_with_symbol : R.array.gravities_shares_without_symbol;
        }
        return 0;
    }

    @Override
    public int getDefaultWidth()
    {
        return StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.share_details_widths_with_symbol_column : R.array.share_details_widths_without_symbol_column;
    }

    @Override
    public int getMaxScroll()
    {
        // The widest section's column count from populate.
        return scrollColumns;
    }

    /* Quotes updated */
    public void onQuotesUpdated(Quote[] quotes)
    {
        // indexOf gives -1 when the summary row is not in the list, for example after showMessage
        // cleared it; then the quotes are dropped.
        int index = this.indexOf(summaryRow);
        if (index > -1)
        {
            summaryRow.setQuotes(quotes);
            notifyItemChanged(index);
        }
    }
}
