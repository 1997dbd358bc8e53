/*
 * Binds the share details hero tile: the total market value label and value are rendered from HTML
 * strings of the ShareDetailsItem, and the IPO message view is shown or removed from the layout
 * according to the item's isSymbolShown flag.
 */
package com.fenratia.mobile.equityawards.holder.espp;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.sharedetails.ShareDetailsItem;

public class ShareDetailsHeroHolder extends ViewModelHolder<ShareDetailsItem>
{
    private TextView totalMarketValueLabel = (TextView)itemView.findViewById(R.id.totalMarketValueLabel);
    private TextView totalMarketValue = (TextView)itemView.findViewById(R.id.totalMarketValue);
    private TextView ipoMessage = (TextView)itemView.findViewById(R.id.ipoMessage);

    public ShareDetailsHeroHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_share_details_hero_tile);
    }

    @Override
    public void bind(ShareDetailsItem item)
    {
        totalMarketValueLabel.setText(Html.fromHtml(item.getTotalMarketValueLabel()));
        totalMarketValue.setText(Html.fromHtml(item.getValue()));
        if (item.isSymbolShown()) {
            ipoMessage.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden message takes no space and the tile
            // shrinks.
            ipoMessage.setVisibility(View.GONE);
        }
    }
}
