/*
 * Market tile that shows up to five news stories from a TilesResponse and reports taps on them.
 * setData hands the stories to showNews, which rebuilds the list, collects each story's document
 * id and greys out stories the injected lookup matches. Each row is a NewsItemView that is set as
 * its own view's tag. The tile's onClick uses that tag to find the row, grey it and pass its
 * document id to the item click listener. The footer view in the inflated layout is paired with a
 * MarketNewsClickListener.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.model.TilesResponse;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.activity.marketData.widget.MarketNewsAdapter;
import com.fenratia.mobile.activity.marketData.widget.StringListener;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.research.model.NewsStory;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.ArrayList;
import java.util.List;

@SuppressLint(value={"ResourceAsColor"})
public class MarketNewsTile
extends LinearLayout
implements View.OnClickListener,
MarketTile {
    // showNews writes its five as a literal, so changing this constant alone does not change how
    // many rows are shown.
    public static final int MAX_NEWS_ITEMS = 5;
    private LinearLayout newsContainer;
    // Taken from the application injector; when it is null, isSymbolDisabled treats every id as
    // enabled.
    private StringLookup newsFilter;
    private View footerView;
    // Document ids of all stories from the last showNews call, including those past the first five
    // shown.
    private List<String> newsTitles = new ArrayList<String>();
    // Stays null until setNewsItemClickListener is called; while it is null, taps do nothing, and
    // the row is not greyed either.
    private StringListener itemClickListener = null;

    public MarketNewsTile(Context context) {
        this(context, null);
    }

    public MarketNewsTile(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public MarketNewsTile(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet);
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_market_all_news_layout, this, true);
        this.newsFilter = BaseApplication.injectorFor(this.getContext()).getInstance(StringLookup.class);
        this.newsContainer = (LinearLayout)this.findViewById(R.id.allNews_list);
        this.footerView = this.findViewById(R.id.quotemarket_all_news_footer);
        com.appdynamics.eumagent.runtime.r.a(this.footerView, new MarketNewsClickListener(this));
    }

    @Override
    public void setFragment(Fragment fragment) {
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T entry, boolean refresh) {
        // Data of any other type, or null, leaves the current rows untouched.
        if (entry.getData() != null && entry.getData() instanceof TilesResponse) {
            this.showNews(((TilesResponse)entry.getData()).getTiles());
        }
    }

    @Override
    public String getTileType() {
        return this.getResources().getString(R.string.market_all_news);
    }

    public void setNewsItemClickListener(StringListener stringListener) {
        this.itemClickListener = stringListener;
    }

    @Override
    public void onClick(View view) {
        // Each row's tag is the NewsItemView set in its constructor; a null tag means the click is
        // dropped.
        NewsItemView newsItemView = (NewsItemView)view.getTag();
        if (newsItemView != null) {
            String documentId = newsItemView.getSymbol();
            if (this.itemClickListener != null) {
                // The row is greyed at once, with the same disabled look that showNews gives to
                // ids the lookup matches.
                newsItemView.setTextColors(R.drawable.common_text_disabled);
                this.itemClickListener.onNewsItemSelected(documentId);
            }
        }
    }

    // Only the first five stories are shown, but every story's id is collected.
    private void showNews(NewsStory[] stories) {
        // Null or empty input returns before removeAllViews, so the earlier rows stay on screen.
        if (stories == null || stories.length < 1) {
            return;
        }
        this.newsContainer.removeAllViews();
        this.newsTitles = new ArrayList<String>();
        int count = 0;
        int length = stories.length;
        int index = 0;
        while (index < length) {
            NewsStory newsStory = stories[index];
            // Null or empty ids are not collected, though rows are still built for those stories.
            if (newsStory.getDocumentId() != null && newsStory.getDocumentId().length() > 0) {
                this.newsTitles.add(newsStory.getDocumentId());
            }
            // A row is built and styled for every story, even the ones past the first five that
            // are never added.
            NewsItemView newsItemView = new NewsItemView(this, this.getContext());
            newsItemView.setNews(newsStory);
            com.appdynamics.eumagent.runtime.r.a(newsItemView.getView(), this);
            if (this.isSymbolDisabled(newsStory.getDocumentId())) {
                newsItemView.setTextColors(R.drawable.common_text_disabled);
            } else {
                newsItemView.setTextColors(R.drawable.font_group_g_black_text, R.drawable.font_group_b_labels, R.drawable.font_group_g_black_text);
            }
            // count goes up for every story, so rows from the sixth onward are skipped; with eight
            // stories, five rows and five separators are added while all eight non-empty ids are
            // collected.
            if (++count <= 5) {
                this.newsContainer.addView(newsItemView.getView());
                // Inflated against this tile for its layout params but not attached, because it is
                // added to the news container next.
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.widget_common_itemseparator, this, false);
                this.newsContainer.addView(view);
            }
            ++index;
        }
    }

    private boolean isSymbolDisabled(String documentId) {
        if (this.newsFilter != null) {
            return this.newsFilter.matches(documentId);
        }
        return false;
    }

    // Holds one inflated news row and the document id it shows; the row's tag points back here, so
    // click handlers can find it.
    public static class NewsItemView {
        private String symbol = "";
        MarketNewsAdapter clickListener = null;
        private ClickableSection row;

        public NewsItemView(ViewGroup viewGroup, Context context) {
            this.row = (ClickableSection)LayoutInflater.from(context).inflate(R.layout.widget_market_all_news_row, viewGroup, false);
            this.row.setTag(this);
            this.row.setClickable(true);
            this.row.setCaretModeEnabled(true);
        }

        public View getView() {
            return this.row;
        }

        public String getSymbol() {
            return this.symbol;
        }

        public void setNews(NewsStory newsStory) {
            this.symbol = newsStory.getDocumentId();
            this.bindNews(newsStory);
        }

        public void bindNews(NewsStory newsStory) {
            TextView headlineView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_headline_text);
            TextView dateAndSourceView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_date_and_source);
            TextView teaserView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_teaser_text);
            // If the headline, provider or teaser is null, the row keeps whatever text it had, so
            // a fresh row stays blank.
            if (newsStory.getHeadline() == null || newsStory.getProvider() == null || newsStory.getTeaser() == null) {
                return;
            }
            headlineView.setText(Html.fromHtml(newsStory.getHeadline()), TextView.BufferType.SPANNABLE);
            // removeLinks runs after the HTML spans are applied, so it works on the final
            // spannable text.
            TextFormatter.removeLinks(headlineView);
            // Provider and timestamp are joined by one space; a null timestamp prints as the word
            // null.
            dateAndSourceView.setText(newsStory.getProvider() + " " + newsStory.getTimeStamp());
            teaserView.setText(Html.fromHtml(newsStory.getTeaser()), TextView.BufferType.SPANNABLE);
            TextFormatter.removeLinks(teaserView);
        }

        public void setTextColors(int colorId) {
            TextView headlineView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_headline_text);
            TextView dateAndSourceView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_date_and_source);
            TextView teaserView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_teaser_text);
            Resources resources = headlineView.getResources();
            headlineView.setTextColor(resources.getColorStateList(colorId));
            dateAndSourceView.setTextColor(resources.getColorStateList(colorId));
            teaserView.setTextColor(resources.getColorStateList(colorId));
        }

        public void setTextColor(int viewId, int colorId) {
            TextView textView = (TextView)this.row.findViewById(viewId);
            Resources resources = textView.getResources();
            textView.setTextColor(resources.getColorStateList(colorId));
        }

        /**
         * Separate colours for the headline, the date and source line and the teaser, each applied
         * through setTextColor.
         */
        public void setTextColors(int headlineColor, int dateAndSourceColor, int teaserColor) {
            this.setTextColor(R.id.widget_stock_news_summary_headline_text, headlineColor);
            this.setTextColor(R.id.widget_stock_news_summary_date_and_source, dateAndSourceColor);
            this.setTextColor(R.id.widget_stock_news_summary_teaser_text, teaserColor);
        }
    }

}
