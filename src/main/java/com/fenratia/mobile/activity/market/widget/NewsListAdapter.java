/*
 * Adapter for one section of news stories, built on OffsetPositionMapper. Stories and their
 * disabled flags are kept in two parallel lists that addNews fills together. getView binds each
 * story into a NewsRowView and colours it grey when it is disabled. Each row's view carries its
 * NewsRowView as tag, so onClick can recover the document id, grey the row and pass the id to the
 * click listener. A null story in the list stands for an error row.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.activity.market.model.NewsStory;
import com.fenratia.mobile.activity.marketData.widget.StringListener;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;

@SuppressLint(value={"ResourceAsColor"})
public class NewsListAdapter
extends OffsetPositionMapper
implements View.OnClickListener {
    private StringListener clickListener = null;
    private Activity activity;
    private LayoutInflater inflater;
    // Heading text given by the caller, such as a news category.
    private String title;
    private ArrayList<NewsStory> items;
    // Parallel to items: index i holds the disabled flag for story i, so both lists must grow
    // together through addNews.
    private ArrayList<Boolean> itemDisabled;

    public NewsListAdapter(Activity activity, LayoutInflater layoutInflater, String title) {
        this.activity = activity;
        this.inflater = layoutInflater;
        this.title = title;
        this.items = new ArrayList<NewsStory>();
        this.itemDisabled = new ArrayList<Boolean>();
    }

    String getTitle() {
        return this.title;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    public boolean isDisabled(int position) {
        // Unboxes the flag; a position outside the list throws, as ArrayList.get does.
        return this.itemDisabled.get(position).booleanValue();
    }

    public void addNews(NewsStory newsStory, boolean disabled) {
        this.items.add(newsStory);
        this.itemDisabled.add(Boolean.valueOf(disabled));
    }

    public void setClickListener(StringListener stringListener) {
        this.clickListener = stringListener;
    }

    @Override
    @SuppressLint(value={"ResourceAsColor", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        NewsRowView newsRowView;
        NewsStory newsStory = (NewsStory)this.getItem(position);
        // A null story, added by NewsStoryAdapter.showAllNews, gets the error message layout
        // instead of a news row. If that view later comes back as convertView, its null tag makes
        // a new row be built.
        if (newsStory == null) {
            return LayoutInflater.from(this.activity).inflate(R.layout.widget_marketdata_error_msg_layout, null);
        }
        if (convertView == null) {
            newsRowView = new NewsRowView(parent, this.activity);
            rowView = newsRowView.getView();
            newsRowView.setNews(newsStory);
        } else {
            // Recycled views carry their NewsRowView as tag; a view without one, such as the error
            // layout, is replaced.
            newsRowView = (NewsRowView)convertView.getTag();
            rowView = convertView;
            if (newsRowView == null) {
                newsRowView = new NewsRowView(parent, this.activity);
                rowView = newsRowView.getView();
                newsRowView.setNews(newsStory);
            }
        }
        // The row is bound again on every call, so a recycled row always shows the story for this
        // position.
        newsRowView.setNews(newsStory);
        com.appdynamics.eumagent.runtime.r.a(newsRowView.getView(), this);
        // Colours are set on every bind, so a recycled row drops the grey of a story that was
        // disabled before.
        if (this.isDisabled(position)) {
            newsRowView.setTextColors(R.drawable.common_text_disabled);
            return rowView;
        }
        newsRowView.setTextColors(R.drawable.font_group_g_black_text, R.drawable.font_group_b_labels, R.drawable.font_group_g_black_text);
        return rowView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is a row whose tag is its NewsRowView; a null tag means the click is
        // dropped.
        NewsRowView newsRowView = (NewsRowView)view.getTag();
        if (newsRowView != null) {
            String documentId = newsRowView.getSymbol();
            if (this.clickListener != null) {
                // The row is greyed before the listener is notified. The itemDisabled flag is left
                // unchanged, so a later rebind restores the normal colours.
                newsRowView.setTextColors(R.drawable.common_text_disabled);
                this.clickListener.onNewsItemSelected(documentId);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, the error row included.
        return 1;
    }

    // Wraps one inflated news row; the row's tag is this object, and symbol holds the document id
    // of the bound story.
    public static class NewsRowView {
        private String symbol = "";
        private ClickableSection row;

        public NewsRowView(ViewGroup viewGroup, Activity activity) {
            this.row = (ClickableSection)activity.getLayoutInflater().inflate(R.layout.widget_market_news_row, viewGroup, false);
            this.row.setTag(this);
            // Caret mode is off here, unlike the tile rows in MarketNewsTile.
            this.row.setCaretModeEnabled(false);
            this.row.setClickable(true);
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
            headlineView.setText(Html.fromHtml(newsStory.getHeadline()), TextView.BufferType.SPANNABLE);
            TextFormatter.removeLinks(headlineView);
            // A null provider drops the suffix, so the line shows just the timestamp; otherwise it
            // reads "timestamp - provider".
            String providerSuffix = newsStory.getProvider() == null ? "" : " - " + newsStory.getProvider();
            dateAndSourceView.setText(newsStory.getTimeStamp() + providerSuffix);
            teaserView.setText(Html.fromHtml(newsStory.getTeaser()), TextView.BufferType.SPANNABLE);
            TextFormatter.removeLinks(teaserView);
        }

        /**
         * Applies one colour state list to all three text views, for the disabled and just-tapped
         * look.
         */
        public void setTextColors(int colorId) {
            TextView headlineView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_headline_text);
            TextView dateAndSourceView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_date_and_source);
            TextView teaserView = (TextView)this.row.findViewById(R.id.widget_stock_news_summary_teaser_text);
            Resources resources = headlineView.getResources();
            headlineView.setTextColor(resources.getColorStateList(colorId));
            dateAndSourceView.setTextColor(resources.getColorStateList(colorId));
            teaserView.setTextColor(resources.getColorStateList(colorId));
        }

        private void setTextColor(int viewId, int colorId) {
            TextView textView = (TextView)this.row.findViewById(viewId);
            Resources resources = textView.getResources();
            textView.setTextColor(resources.getColorStateList(colorId));
        }

        public void setTextColors(int headlineColor, int dateAndSourceColor, int teaserColor) {
            this.setTextColor(R.id.widget_stock_news_summary_headline_text, headlineColor);
            this.setTextColor(R.id.widget_stock_news_summary_date_and_source, dateAndSourceColor);
            this.setTextColor(R.id.widget_stock_news_summary_teaser_text, teaserColor);
        }
    }

}
