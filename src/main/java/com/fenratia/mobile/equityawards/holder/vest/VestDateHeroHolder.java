/*
 * Binds the hero tile of a vest date screen from a VestDateHeroItem: title, description and date
 * go into fixed text views, then each of four award sections (stock options, performance awards,
 * restricted stocks, cash awards) is shown with its value or removed from the layout, and the IPO
 * message is shown only when isShowHero is true.
 */
package com.fenratia.mobile.equityawards.holder.vest;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateHeroItem;

public class VestDateHeroHolder extends ViewModelHolder<VestDateHeroItem>
{
    /**
     * The four section layouts are found first because each value view below is looked up inside
     * its own section; reordering these fields would make those lookups run on null.
     */
    private ViewGroup stockOptionsLayout = (ViewGroup)itemView.findViewById(R.id.stock_options_layout);
    private ViewGroup performanceAwardsLayout = (ViewGroup)itemView.findViewById(R.id.performance_awards_layout);
    private ViewGroup restrictedStocksLayout = (ViewGroup)itemView.findViewById(R.id.restricted_stocks_layout);
    private ViewGroup cashAwardsLayout = (ViewGroup)itemView.findViewById(R.id.cash_awards_layout);
    private TextView totalMarketValueLabel = (TextView)itemView.findViewById(R.id.totalMarketValueLabel);
    private TextView totalMarketValue = (TextView)itemView.findViewById(R.id.totalMarketValue);
    private TextView vestDateValue = (TextView)itemView.findViewById(R.id.vest_date_value);
    private TextView stockOptionsValue = (TextView)stockOptionsLayout.findViewById(R.id.stock_options_value);
    private TextView performanceAwardsValue = (TextView)performanceAwardsLayout.findViewById(R.id.performance_awards_value);
    private TextView restrictedStocksValue = (TextView)restrictedStocksLayout.findViewById(R.id.restricted_stocks_value);
    private TextView cashAwardsValue = (TextView)cashAwardsLayout.findViewById(R.id.cash_awards_value);

    private TextView ipoMessage = (TextView)itemView.findViewById(R.id.ipoMessage);

    public VestDateHeroHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_vest_date_hero_tile);
    }

    @Override
    public void bind(VestDateHeroItem item)
    {
        // Only the title is parsed as HTML; description and date are set as plain text.
        totalMarketValueLabel.setText(Html.fromHtml(item.getHeroTitle()));
        totalMarketValue.setText(item.getDescription());
        vestDateValue.setText(item.getDate());
        // Each section follows the same pattern: its flag decides VISIBLE with the value, or GONE
        // so the section takes no space, e.g. an item with only options and units shows two
        // sections. A hidden section's value view keeps whatever text it had.
        if (item.hasOptions()) {
            stockOptionsLayout.setVisibility(View.VISIBLE);
            stockOptionsValue.setText(item.getOptionsValue());
        } else {
            stockOptionsLayout.setVisibility(View.GONE);
        }
        if (item.hasPerformance()) {
            performanceAwardsLayout.setVisibility(View.VISIBLE);
            performanceAwardsValue.setText(item.getPerformanceValue());
        } else {
            performanceAwardsLayout.setVisibility(View.GONE);
        }
        if (item.hasShares()) {
            restrictedStocksLayout.setVisibility(View.VISIBLE);
            restrictedStocksValue.setText(item.getSharesValue());
        } else {
            restrictedStocksLayout.setVisibility(View.GONE);
        }
        if (item.hasUnits()) {
            cashAwardsLayout.setVisibility(View.VISIBLE);
            cashAwardsValue.setText(item.getUnitsValue());
        } else {
            cashAwardsLayout.setVisibility(View.GONE);
        }

        // The IPO message follows the item's isShowHero flag, independent of the four award
        // sections.
        if (item.isShowHero()) {
            ipoMessage.setVisibility(View.VISIBLE);
        } else {
            ipoMessage.setVisibility(View.GONE);
        }
    }
}
