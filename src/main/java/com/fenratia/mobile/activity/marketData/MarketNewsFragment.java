/*
 * Market news screen: a list that merges a section header, a market update teaser and the news
 * stories, below labels that summarise the filters and sections. reloadNews is the single load
 * path, used at creation, on refresh, after any returning activity and by the show-all button. It
 * picks NewsCallback or SectionsCallback by whether filterInfo is the default, and adds a
 * MarketUpdateCallback when commentary is included. The callbacks return through hideLoading and
 * the show methods, which fill newsAdapter and the labels. filterInfo goes to
 * MarketNewsFiltersActivity in openFilters, comes back in onActivityResult and is kept across
 * recreation under FILTER_KEY.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.marketData.MarketNewsFiltersActivity.NewsFilterInfo;
import com.fenratia.mobile.activity.marketData.widget.NewsAdapter;
import com.fenratia.mobile.activity.marketData.widget.StringListener;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.research.model.NewsHeadline;
import com.fenratia.mobile.research.model.NewsResponse;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.Calendar;
import java.util.List;

/*
 * Display for market news
 */
public class MarketNewsFragment extends SwipeRefreshFragment implements View.OnClickListener,
        StringListener {
    public static final String TAG = "TAG_NEWS";

    // Intent request codes
    private static final int REQUEST_INFORMATION = 0;
    private static final int REQUEST_SECTIONS = 1;
    /**
     * REQUEST_FILTERS is the only request code onActivityResult acts on; results for every other
     * code just trigger a reload.
     */
    private static final int REQUEST_FILTERS = 1;
    private static final int REQUEST_NEWS_STORY = 2;
    private static final int REQUEST_STORY_ALT = 2;

    /**
     * Set to true by FilterOptionListener when it sends the user back here, and read in
     * onCreateView.
     */
    static final String JUMP_TO_FILTERS_KEY = "INTENTKEY_JUMPTO_FILTERS";
    public static final String FILTER_KEY = "FILTER_KEY";

    private ProgressBar progressBar;
    private ListView newsList;
    private View headerView;
    private ClickableSection setFiltersSection;
    private TextView filtersDisplayedText;
    private TextView sectionsDisplayedText;
    private Button showAllButton;
    private NewsAdapter newsAdapter;
    private MergeAdapter adapter;
    private ClickableSection teaserSection;
    private int[] disclosureIds;

    /**
     * Injected lookup shared with newsAdapter. Its matches() result on the teaser decides whether
     * the update is drawn in disabled colours.
     */
    @Inject
    private StringLookup filterStore;

    /**
     * Section count reported by the filters screen; null makes the filters label read as all
     * filters.
     */
    Integer newsSections = null;
    /**
     * Current news filter selection. reloadNews and updateFilterLabels dereference it, so it must
     * be set before either runs.
     */
    NewsFilterInfo filterInfo;
    /**
     * Set only from plain news results, and passed to InformationActivity when the teaser is
     * opened.
     */
    private Calendar lastUpdated3;
    /**
     * Last update shown in the teaser; while it is null, tapping the teaser does nothing.
     */
    private NewsHeadline marketUpdate;

    /**
     * Forwarded to NewsStoryActivity with every story that is opened.
     */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    private boolean retirementMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(savedInstanceState != null){
            filterInfo = (NewsFilterInfo)savedInstanceState.getSerializable(FILTER_KEY);
        }
        // The jump happens only on a fresh creation, so a screen recreated with saved state does
        // not open the filters again.
        if(getActivity().getIntent().getBooleanExtra(JUMP_TO_FILTERS_KEY, false) && savedInstanceState == null){
            openFilters();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFirstCreate() {
        addContent(R.layout.activity_market_news_layout);
        setSwipeableChildren(new int[]{R.id.marketNewsContentList});
        bindViews(contentLayout);
        adapter = new MergeAdapter();
        // newsAdapter must exist before reloadNews runs, because its first step clears the
        // adapter.
        newsAdapter = new NewsAdapter(getActivity(), this, filterStore);
        newsList.setItemsCanFocus(true);
        newsList.setDividerHeight(0);
        // A default filter set is made before the first reloadNews, which reads it.
        filterInfo = new NewsFilterInfo();

        r.a(setFiltersSection, new FiltersClickListener(this));
        r.a(showAllButton, new ShowAllClickListener(this));
        teaserSection = (ClickableSection) getActivity().getLayoutInflater().inflate(R.layout.widget_schwab_market_news_teaser_layout, null);
        r.a(teaserSection, this);
        headerView = getActivity().getLayoutInflater().inflate(R.layout.widget_news_items_section_header, null);
        ((TextView)headerView.findViewById(R.id.widget_news_header_text)).setText(getString(R.string.quote_news_title_schwabNews));
        // Adding in this order makes the header and teaser the first two pieces of the merge
        // adapter. reloadNews shows or hides those pieces through setAdapterExcluded with indexes
        // 0 and 1.
        adapter.addView(headerView);
        adapter.addView(teaserSection);
        adapter.addAdapter(newsAdapter);
        Disclosures disclosures = new Disclosures(getActivity(), disclosureIds, "Market News", 3);
        disclosures.showOffPageLink();
        newsList.addFooterView(disclosures);
        newsList.setAdapter(adapter);
        // Loads once at creation; later loads come from refresh, activity results and the show-all
        // button.
        reloadNews();
    }

    private void bindViews(View root) {
        // The disclosure ids are read here because onFirstCreate needs them right after bindViews.
        disclosureIds = getResources().getIntArray(R.array.disclosures_ids_market_news);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        newsList = (ListView) root.findViewById(R.id.marketNewsContentList);
        setFiltersSection = (ClickableSection) root.findViewById(R.id.marketNewsSetFiltersSection);
        filtersDisplayedText = (TextView) root.findViewById(R.id.marketNewsFiltersDisplayedTxt);
        sectionsDisplayedText = (TextView) root.findViewById(R.id.marketNewsSectionsDisplayedTxt);
        showAllButton = (Button)root.findViewById(R.id.btnShowAll);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_FILTERS:
                if (resultCode == Activity.RESULT_OK) {
                    NewsFilterInfo tmpInfo = (NewsFilterInfo) intent.getSerializableExtra("INTENTKEY_FILTERINFO");
                    // newsSections is taken even when the filter info extra is missing. A missing
                    // section extra sets it to null, and the label then shows all filters.
                    newsSections = (Integer)intent.getSerializableExtra("INTENTKEY_NEWSSECTIONS");

                    if (tmpInfo != null) {
                        filterInfo = tmpInfo;
                    }
                }
                break;
            default:
                break;
        }
        // The list reloads after every returning activity, stories and the information screen
        // included, whatever the result code.
        reloadNews();
    }

    /**
     * Sends the current filterInfo to MarketNewsFiltersActivity; the reply arrives in
     * onActivityResult under REQUEST_FILTERS.
     */
    final void openFilters() {
        Intent intent = new Intent(getActivity(), MarketNewsFiltersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENTKEY_FILTERINFO", filterInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_FILTERS);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(FILTER_KEY, filterInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadNews();
    }

    @Override
    public void onNewsItemSelected(String url) {

        Intent intent = new Intent(getActivity(), NewsStoryActivity.class);
        intent.putExtra("INTENTKEY_DOCID", url);
        intent.putExtra("INTENTKEY_RETIREMENT_MODE", retirementMode);
        startActivityForResult(intent, REQUEST_STORY_ALT);
    }

    /**
     * The plain news feed is loaded when filterInfo is the default; otherwise news for all
     * selected sections is loaded. When commentary is included, the update is fetched and the
     * header and teaser are shown. Otherwise both are excluded from the list and no update request
     * is made.
     */
    final void reloadNews() {
        newsAdapter.clearNews();
        showLoading();
        if (NewsFilterInfo.isDefault(filterInfo)) {
            loadFilteredNews();
        } else {
            loadSectionNews();
        }
        if (filterInfo.isIncludeCommentary()) {
            loadSchwabUpdate();
            adapter.setAdapterExcluded(0, false);
            adapter.setAdapterExcluded(1, false);
        } else {
            adapter.setAdapterExcluded(0, true);
            adapter.setAdapterExcluded(1, true);
        }
    }

    private void loadSchwabUpdate() {
        ViewFlipper updateArea = (ViewFlipper) teaserSection.findViewById(R.id.marketNewsUpdate_viewSwitcher);
        // Child 2 of the flipper stays up while the update loads; showMarketUpdate switches to
        // child 0 and showUpdateError to child 1.
        updateArea.setDisplayedChild(2);
        new MarketUpdateCallback(this, ServiceRequest.newRequestId());
    }

    private void loadFilteredNews() {
        new NewsCallback(this, ServiceRequest.newRequestId());
    }

    private void loadSectionNews() {
        // The selections go to SectionsCallback, which wraps them in a SectorRegionFilter for the
        // request.
        List<String> allSelections = filterInfo.getAllSelections();
        new SectionsCallback(this, ServiceRequest.newRequestId(), allSelections);
    }

    @Override
    public void onClick(View v) {

        // Only clicks on the teaser are handled here; any other view is ignored.
        if (v != teaserSection) {
            return;
        }
        if (marketUpdate != null) {
            filterStore.indexOf(marketUpdate.getTeaser());
            Intent openTicker = new Intent(getActivity(), InformationActivity.class).putExtra("INTENTKEY_URL",
                    marketUpdate.getDetails().getHref())
            	.putExtra("INTENTKEY_LASTUPDATED", lastUpdated3);
            startActivityForResult(openTicker, REQUEST_INFORMATION);
        }
    }

    void showMarketUpdate(NewsHeadline result) {
        marketUpdate = result;
        ViewFlipper updateArea = (ViewFlipper) teaserSection.findViewById(R.id.marketNewsUpdate_viewSwitcher);
        // A null update falls back to the error view.
        if (result != null) {
            updateArea.setDisplayedChild(0);
            teaserSection.setClickable(true);
            TextView headline = ((TextView) teaserSection.findViewById(R.id.txtSchwabMarketUpdateHeadline));
            headline.setText(Html.fromHtml(result.getHeadline()));
            TextView time = ((TextView) teaserSection.findViewById(R.id.txtSchwabMarketUpdateDate));
            time.setText(Html.fromHtml(result.getTimestamp()));
            TextView teaser = ((TextView) teaserSection.findViewById(R.id.txtSchwabMarketUpdateTeaser));
            teaser.setText(Html.fromHtml(result.getTeaser()));

            // When the teaser matches filterStore, the headline, time and teaser all switch to the
            // disabled text colour instead of their normal colours.
            boolean changeFont = filterStore.matches(result.getTeaser());
            headline.setTextColor(headline.getResources().getColorStateList(changeFont ?
                    R.color.common_text_disabled : R.color.font_group_g_black_text));
            time.setTextColor(headline.getResources().getColorStateList(changeFont?
                    R.color.common_text_disabled : R.color.font_group_b_labels));
            teaser.setTextColor(teaser.getResources().getColorStateList(changeFont ?
                    R.color.common_text_disabled : R.color.font_group_g_black_text));
        } else {
            showUpdateError(null);
        }
    }

    void showUpdateError(Error error) {
        ViewFlipper updateArea = (ViewFlipper) teaserSection.findViewById(R.id.marketNewsUpdate_viewSwitcher);
        updateArea.setDisplayedChild(1);
        // The teaser stops being clickable, so onClick is not reached while there is no update to
        // open.
        teaserSection.setClickable(false);
    }

    void showNewsResult(NewsResponse result) {

        // A null response shows all news in the adapter; otherwise only the first story group,
        // getStories(0), is added.
        if (result == null) {
            newsAdapter.showAllNews();
        }
        else if (result != null && result.getStories(0) != null) {
            newsAdapter.addStory(result.getStories(0));
            // Passing false disables the show-all button, so the section label gets the
            // not-by-categories text.
            updateFilterLabels(false);
            lastUpdated3 = DateHelper.parseShortDate(result.getRequestTimestamp());
            setLastUpdated3(lastUpdated3);
        }
    }

    void showSectionNews(NewsResponse result) {

        if (result == null) {
            newsAdapter.showAllNews();
        }
        else if (result != null && result.getStories(0) != null) {
            newsAdapter.addSectionStory(result.getStories(0));
            updateFilterLabels(true);
            // Unlike showNewsResult, this does not store the timestamp in lastUpdated3, so the
            // teaser keeps the time from the last plain news load.
            setLastUpdated3(DateHelper.parseShortDate(result.getRequestTimestamp()));
        }

    }

    private void updateFilterLabels(boolean isLoaded) {
        int count = filterInfo.countSelections();
        // Example: a count of 5 with isLoaded true enables the button, and the label is formatted
        // with 5 and 17. A count of 17, or isLoaded false, disables the button and the
        // not-by-categories text is used. The label reads the button state just set, so the two
        // always agree.
        setStoriesEnabled((count == 17) ? false : isLoaded);
        if (showAllButton.isEnabled()) {
            //the stories came from sections:
            sectionsDisplayedText.setText(getString(R.string.quote_news_byCategories, count, 17));
        } else {
            sectionsDisplayedText.setText(getString(R.string.quote_news_notByCategories));
        }
        String filtersText = (newsSections == null)?
                getString(R.string.quote_news_filters_all) :
                    getString(R.string.quote_news_filters, newsSections);
        filtersDisplayedText.setText(filtersText);
    }

    private void setStoriesEnabled(boolean value){
        showAllButton.setEnabled(value);
    }

    /**
     * The show-all button is disabled and the section label blanked until a result arrives. The
     * progress bar stays hidden during a pull-to-refresh.
     */
    protected void showLoading() {
        if(!isRefreshing()){
            progressBar.setVisibility(View.VISIBLE);
        }
        newsList.setVisibility(View.GONE);
        setStoriesEnabled(false);
        sectionsDisplayedText.setText("");
    }

    protected void hideLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        // The news callbacks call this before the show methods, so the button state that
        // updateFilterLabels sets afterwards is the one that stays.
        setStoriesEnabled(true);
        newsList.setVisibility(View.VISIBLE);
        stopRefreshing();
    }

}
