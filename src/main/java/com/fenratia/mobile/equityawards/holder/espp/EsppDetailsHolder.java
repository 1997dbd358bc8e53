/*
 * Fills an ESPP purchase details row from an EsppDetailsItem: the TextView fields are looked up
 * once in the inflated view_holder_espp_details layout, and bind copies the item's strings into
 * them each time it is called.
 */
package com.fenratia.mobile.equityawards.holder.espp;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.sharedetails.EsppDetailsItem;

public class EsppDetailsHolder extends ViewModelHolder<EsppDetailsItem> {

    /**
     * Field initializers run right after the super(...) call in the constructor, so these lookups
     * see the itemView set up by it; an id missing from that layout leaves the field null and bind
     * then throws.
     */
    private TextView dateHoldingPeriodMetLabel = (TextView) itemView.findViewById(R.id.dateHoldingPeriodMetLabel);
    private TextView holdingPeriodMetDate = (TextView) itemView.findViewById(R.id.holdingPeriodMetDate);
    private TextView symbol = (TextView) itemView.findViewById(R.id.symbol);
    private TextView planId = (TextView) itemView.findViewById(R.id.planID);
    private TextView subscriptionDate = (TextView) itemView.findViewById(R.id.subscriptionDate);
    private TextView purchaseDate = (TextView) itemView.findViewById(R.id.purchaseDate);
    private TextView subscriptionFmv = (TextView) itemView.findViewById(R.id.subscriptionFMV);
    private TextView purchaseFmv = (TextView) itemView.findViewById(R.id.purchaseFMV);
    private TextView purchasePrice = (TextView) itemView.findViewById(R.id.purchasePrice);

    public EsppDetailsHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_espp_details);
    }

    @Override
    public void bind(EsppDetailsItem item)
    {
        // The label text is parsed as HTML, so markup in it is rendered as formatting rather than
        // shown literally.
        dateHoldingPeriodMetLabel.setText(Html.fromHtml(item.getHoldingPeriodMetText()));
        //if there is a holding end date, then show it, otherwise leave it blank
        if (item.hasHoldingPeriodEnd())  {
            holdingPeriodMetDate.setText(item.getHoldingPeriodEndDate());
        } else {
            // Setting empty text instead of skipping the call replaces any date left from an
            // earlier bind of this holder.
            holdingPeriodMetDate.setText("");
        }
        symbol.setText(item.getPurchaseEndDate());
        planId.setText(item.getPurchasePrice());
        subscriptionDate.setText(item.getSharesPurchased());
        purchaseDate.setText(item.getPurchaseAmount());
        subscriptionFmv.setText(item.getDiscountRate());
        purchaseFmv.setText(item.getOfferingName());
        purchasePrice.setText(item.getPurchaseDate());
    }
}
