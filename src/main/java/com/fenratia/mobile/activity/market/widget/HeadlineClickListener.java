/*
 * Click handler for the market update body. It recolors the widget's headline, date and teaser to
 * the disabled color, then opens InformationActivity with the headline's detail link and its
 * timestamp string as extras.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.research.model.NewsHeadline;

class HeadlineClickListener implements View.OnClickListener {
    final MarketNewsUpdateWidget widget;
    final NewsHeadline headline;

    HeadlineClickListener(MarketNewsUpdateWidget widget, NewsHeadline headline) {
        this.widget = widget;
        this.headline = headline;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {

        widget.marketDataService.indexOf(headline.getTeaser());

        // Graying the text at once matches how showNewsUpdate colors updates that were already
        // seen.
        widget.setTextColor(R.color.common_text_disabled);

        widget.getContext().startActivity(new Intent(widget.getContext(), InformationActivity.class)
                .putExtra("INTENTKEY_URL", headline.getDetails().getHref())
                .putExtra("INTENTKEY_LASTUPDATED_STRING", (headline.getTimestamp())));
    }
}
