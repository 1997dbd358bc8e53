/*
 * Shows a single news story. After the layout is added, the views are bound and, if a story id was
 * set, a NewsStoryTask fetches the story and calls back into showStory. showLoading and
 * hideLoading switch between a progress bar and the main content, and hideLoading also ends a
 * swipe refresh. The story's headline, time and source, HTML body and the companies it mentions
 * are written into the layout, with one inflated row per company.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.Base64;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.research.model.MarketChartInfo;
import com.fenratia.mobile.research.model.NewsStory;
import com.fenratia.mobile.research.model.StoryResponse;

import org.apache.commons.lang.StringUtils;

public class NewsStoryFragment extends SwipeRefreshFragment {

	public static final String NEWS_STORY_TAG = "TAG_NEWS_STORY";

	String storyId;
	private ProgressBar progressBar;
	private LinearLayout companiesLayout;
	private View mainContent;
	@Inject
	private StringLookup newsService;

	private View companiesHeader;

	@Override
	protected void onFirstCreate() {
		
		addContent(R.layout.activity_news_story_layout);
		setSwipeableChildren(new int[]{R.id.widget_news_story_main_content});

		initViews(contentLayout);

	}
	
	private void initViews(View contentView) {
		progressBar = (ProgressBar) contentView
				.findViewById(R.id.progressBar);
		companiesLayout = (LinearLayout) contentView
				.findViewById(R.id.companiesMentionedSection);
		mainContent = contentView
				.findViewById(R.id.widget_news_story_main_content);
		companiesHeader = contentView
				.findViewById(R.id.companiesMentionedSectionHeader);

		hideLoading();
		// Load the story
		if (StringUtils.isBlank(storyId)) {

			// storyId must be set through setStoryId before the first create; a null, empty or
			// whitespace-only id closes the host activity instead of loading.
			this.getActivity().finish();
			return;
		}

		loadStoryWithService();
	}

	@Override
	public void onRefresh() {
		// A swipe refresh reloads the same storyId without the central progress bar, because
		// showLoading skips it while refreshing.
		loadStory();
	}

	protected void showLoading() {
		// While the swipe indicator is already spinning, the central progress bar stays hidden so
		// only one spinner shows.
		if (!this.isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}
		// INVISIBLE rather than GONE keeps the content's space in the layout while it loads.
		mainContent.setVisibility(View.INVISIBLE);
	}

	protected void hideLoading() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		mainContent.setVisibility(View.VISIBLE);
		this.stopRefreshing();
	}

	public void loadStory() {
		this.showLoading();
		new NewsStoryTask(this, ServiceRequest.newRequestId());
	}

	private void loadStoryWithService() {
		
		this.newsService.indexOf(this.storyId);
		
		progressBar.setVisibility(View.VISIBLE);
		loadStory();
	}

	void showStory(StoryResponse story) {
		if (story != null) {
			NewsStory theStory = story.getStory();

			setLastUpdated3(DateHelper.toEasternCalendar(story.getRequestTimestamp()));

			// set the header text
			TextView storyHead = (TextView) this.contentLayout
					.findViewById(R.id.widget_news_story_header);
			storyHead.setText(theStory.getHeadline());

			// set the time stamp
			TextView timestamp = (TextView) this.contentLayout
					.findViewById(R.id.widget_news_story_datetime_source);
			timestamp.setText(getString(
					R.string.quote_newsStory_format, theStory.getTimeStamp(),
					theStory.getProvider()));

			// and now the story body
			TextView text = (TextView) this.contentLayout
					.findViewById(R.id.widget_news_story_text);
			// The body arrives as HTML and is set as spannable text so that
			// TextFormatter.removeLinks can work on its spans afterwards.
			text.setText(Html.fromHtml(theStory.getBody()), TextView.BufferType.SPANNABLE);
			TextFormatter.removeLinks(text);

			// and the companies list
            companiesHeader.setVisibility(View.GONE);
			// Cleared first, so a refresh does not append a second copy of the company rows.
			companiesLayout.removeAllViews();
			MarketChartInfo[] companies = null;
			if (story.getCompaniesMentioned() != null) {
				companies = story.getCompaniesMentioned().getCompanies();
			}

			if (companies != null) {
				// The header shows only for a non-empty list; a null list or a missing companies
				// section leaves it hidden.
				companiesHeader.setVisibility((companies.length > 0) ? View.VISIBLE : View.GONE);
				for (MarketChartInfo company : companies) {
					this.addCompanyRow(companiesLayout, company);
				}
			}
            // Returns to the top, so a reloaded story starts at its headline.
            mainContent.scrollTo(0,0);
		}
	}

	private void addCompanyRow(ViewGroup container, MarketChartInfo info) {
		// Entries that are null or have no company name are skipped without adding a row or a
		// separator.
		if (info == null || info.getCompanyName() == null || info.getCompanyName().length() == 0) {
			return;
		}

		LinearLayout row = (LinearLayout) this.getActivity().getLayoutInflater()
				.inflate(R.layout.widget_news_story_company_row, null, false);

		row.setTag(info.getSymbol());
		TextView txt = (TextView) row.findViewById(R.id.txtCompanyName);
		txt.setText(info.getCompanyName());

		txt = (TextView) row.findViewById(R.id.txtSymbolAndMarket);
		if (info.getSymbol() != null && info.getMarket() != null) {
			txt.setText(FormatUtils.formatKeyValue(info.getSymbol(), info.getMarket()));

		}
		txt = (TextView) row.findViewById(R.id.txtPrice);
		if (info.getPrice() != null) {
			txt.setText(info.getPrice());
		}

		txt = (TextView) row.findViewById(R.id.txtChange);
		txt.setText(info.getChange() + " " + info.getChangePercent());
		TextFormatter.setColorFromString(txt, info.getChange());

		txt = (TextView) row.findViewById(R.id.txtAsOf);
		if (info.getAsOf() != null) {
			txt.setText(info.getAsOf());
		}

		ImageView chart = (ImageView) row
				.findViewById(R.id.newsStoryCompanyChart);
		if (info.getChartImage() != null) {
			// The chart arrives Base64-encoded and is decoded into a bitmap here; without chart
			// data the row keeps the layout's default image.
			byte[] chartBytes = Base64.decode(info.getChartImage());
			chart.setImageBitmap(BitmapFactory.decodeByteArray(chartBytes, 0, chartBytes.length));
		}
		container.addView(row);
		// Each added row is followed by a separator, so the list also ends with one.
		container.addView(getActivity().getLayoutInflater()
				.inflate(R.layout.widget_common_sectionseparator, container, false));
	}

	public void setStoryId(String storyId) {
		this.storyId = storyId;
	}


}
