/*
 * Sectioned adapter that groups news stories into NewsListAdapter sections and tracks their
 * document ids. setNews opens a new section each time the category differs from the last one seen,
 * so only consecutive stories share a section. setAllNews puts a whole batch under one fixed
 * heading. Each story's disabled flag comes from the StringLookup, and the host fragment is cast
 * to StringListener to receive taps.
 */
package com.fenratia.mobile.activity.market.widget;

import android.support.v4.app.Fragment;

import com.fenratia.mobile.activity.market.model.NewsStory;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.activity.marketData.widget.StringListener;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsStoryAdapter
extends SectionedAdapter {
    private static final int VIEW_TYPE_COUNT = 3;
    public static final int VIEW_TYPE_STORY = 2;
    private final Fragment fragment;
    private StringLookup filter;
    /**
     * Category of the section being filled; reset clears it so that the next setNews starts a new
     * section.
     */
    private String lastSource;
    /**
     * Document ids of the last setNews or setAllNews batch; each such call replaces the list.
     */
    private List<String> seenSources = new ArrayList<String>();

    public NewsStoryAdapter(Fragment fragment, StringLookup stringLookup) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.filter = stringLookup;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public void reset() {
        this.clearSections();
        this.lastSource = null;
        this.notifyDataSetChanged();
    }

    public List<String> getSymbols() {
        return this.seenSources;
    }

    // Starts a new section whenever the category changes.
    public void setNews(NewsStory[] stories) {
        if (stories == null || stories.length < 1) {
            return;
        }
        this.seenSources = new ArrayList<String>();
        // Continuing from the current section lets a new batch append to it when its first
        // category matches lastSource.
        NewsListAdapter newsListAdapter = (NewsListAdapter)this.getCurrentSection();
        int length = stories.length;
        for (int i = 0; i < length; ++i) {
            NewsStory newsStory = stories[i];
            String category = newsStory.getCategory();
            // For example, categories A, A, B, A give three sections: A with two stories, then B,
            // then a second A.
            if (newsListAdapter == null || this.lastSource == null || this.lastSource.compareTo(category) != 0) {
                this.lastSource = category;
                newsListAdapter = new NewsListAdapter(this.getActivity(), this.getInflater(), this.lastSource);
                // The fragment must implement StringListener, or this cast throws.
                newsListAdapter.setClickListener((StringListener)this.fragment);
                this.addSection(newsListAdapter);
            }
            boolean disabled = false;
            if (newsStory.getDocumentId() != null && newsStory.getDocumentId().length() > 0) {
                // Stories with an empty or null id skip the lookup and stay enabled.
                disabled = this.filter.matches(newsStory.getDocumentId());
                this.seenSources.add(newsStory.getDocumentId());
            }
            newsListAdapter.addNews(newsStory, disabled);
            newsListAdapter.setClickListener((StringListener)this.fragment);
        }
        this.notifyDataSetChanged();
    }

    public void showAllNews() {
        // Adds one section holding a null story, which NewsListAdapter renders as the error
        // layout.
        NewsListAdapter newsListAdapter = new NewsListAdapter(this.getActivity(), this.getInflater(), "All News Stories");
        this.addSection(newsListAdapter);
        newsListAdapter.addNews(null, false);
        this.notifyDataSetChanged();
    }

    public void setAllNews(NewsStory[] stories) {
        if (stories == null || stories.length < 1) {
            return;
        }
        this.seenSources = new ArrayList<String>();
        // Always appends a new section, even when the previous section has the same heading.
        NewsListAdapter newsListAdapter = new NewsListAdapter(this.getActivity(), this.getInflater(), "All News Stories");
        newsListAdapter.setClickListener((StringListener)this.fragment);
        this.addSection(newsListAdapter);
        int length = stories.length;
        for (int i = 0; i < length; ++i) {
            NewsStory newsStory = stories[i];
            boolean disabled = false;
            if (newsStory.getDocumentId() != null && newsStory.getDocumentId().length() > 0) {
                this.seenSources.add(newsStory.getDocumentId());
                disabled = this.filter.matches(newsStory.getDocumentId());
            }
            newsListAdapter.addNews(newsStory, disabled);
        }
        this.notifyDataSetChanged();
    }
}
