/*
 * Click handler for a news item that opens NewsStoryActivity for the article id found in the
 * tile's links.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;

class NewsStoryClickListener implements View.OnClickListener {

    final NewsTileItemView owner;
    final ReportTile tile;

    NewsStoryClickListener(NewsTileItemView list, ReportTile tile) {
        this.owner = list;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {

        // lookupArticleId returns null when the links are absent, unresolved or lack an articleId
        // extra, and then the click does nothing.
        String articleId = owner.lookupArticleId(tile.getLinks());
        if (articleId != null) {
            Intent newsIntent = new Intent(owner.getContext(),
                    NewsStoryActivity.class);

            newsIntent.putExtra("INTENTKEY_DOCID", articleId);

            // The intent is handed to the owner's listener rather than started here, so
            // setItemClickedListener must have been called before any click.
            owner.itemClickListener.onIntent(newsIntent);
        }
    }
}
