/*
 * Builds and updates the market overview view model, a MarketSnapshot of six tiles addressed by
 * the SECTION_ indexes. hide() rebuilds it with placeholder data for every tile. show2, reload,
 * pause, resume and setTileEvent each create a service request, and the request's result comes
 * back to one of the on...Loaded methods. Those callbacks clear the selection, write fresh data or
 * an error tile into the matching entry, flag it for update, and push the whole snapshot to
 * sectionsView. An error is stored on the snapshot only when its code differs from the stored one,
 * so a repeated failure does not set it again.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.os.Bundle;

import com.fenratia.mobile.activity.market.model.MarketSnapshot;
import com.fenratia.mobile.activity.market.model.MoversResponse;
import com.fenratia.mobile.activity.market.model.QuoteResponse;
import com.fenratia.mobile.activity.market.model.SectorResponse;
import com.fenratia.mobile.activity.market.model.SummaryResponse;
import com.fenratia.mobile.activity.market.model.TileData;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.model.MarketItem;
import com.fenratia.mobile.activity.market.model.TilesResponse;
import com.fenratia.mobile.activity.market.widget.MarketTileCallback;
import com.fenratia.mobile.activity.market.widget.MarketWidgetListener;
import com.fenratia.mobile.activity.market.widget.Refreshable;
import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.activity.marketData.MarketMoversActivity;
import com.fenratia.mobile.activity.marketData.MarketNewsActivity;
import com.fenratia.mobile.activity.marketData.SectorPerformanceActivity;
import com.fenratia.mobile.chart.model.request.IndexChartParameters;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.indicator.MarketOverviewIndicator;
import com.fenratia.mobile.indicator.StudyBuilder;
import com.fenratia.mobile.market.model.AdvancersDecliners;
import com.fenratia.mobile.market.model.MarketOverviewResponse;
import com.fenratia.mobile.market.model.MostActivesList;
import com.fenratia.mobile.market.model.SectorPerformance;
import com.fenratia.mobile.quote.model.BaseQuote;
import com.fenratia.mobile.research.model.NewsHeadline;
import com.fenratia.mobile.research.model.NewsResponse;
import com.fenratia.mobile.widget.StyledText;

public class MarketOverviewFragment extends BaseFragment implements MarketWidgetListener {
	
	// Error messages
	private static final String SINGULAR_UNAVAILABLE = "is temporarily unavailable.";
	private static final String PLURAL_UNAVAILABLE = "are temporarily unavailable.";
	
	// Section lookup indexes
	private static final int SECTION_COUNT = 6;
	private static final int SECTION_LOOKUP = 0;
	private static final int SECTION_INDICES = 1;
	private static final int SECTION_UPDATE = 2;
	private static final int SECTION_NEWS = 3;
	private static final int SECTION_MOVERS = 4;
	private static final int SECTION_SECTORS = 5;
	
	// Fragment dependencies
	private Refreshable host3;
	private MarketTileCallback sectionsView;
	
	// View model
	private MarketSnapshot sections;
	/**
	 * Reset only by hide and set by a failed market update load. Once set, later update loads
	 * still show the error tile until hide runs again.
	 */
	private boolean schwabNewsFailed;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host3 = (Refreshable) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on onAttach having set host3 first.
		host3.refresh();
	}

	@Override
	public void onDestroy() {
		host3 = null;
		sectionsView = null;
		super.onDestroy();
	}

	public void setSectionsView(MarketTileCallback sectionsView) {
		this.sectionsView = sectionsView;
	}

	@Override
	public void setTileEvent(IndexChartParameters _settings) {
		// The task is not kept; its result arrives in onQuoteLoaded.
		new QuoteLoadTask(this, ServiceRequest.newRequestId(), _settings);
	}
	
	void onQuoteLoaded(ChartData result, Error error) {
		// Results that arrive before hide has built the snapshot are dropped.
		if (sections != null) {
			sections.deselectAll();
			// A successful call with a null result changes nothing and pushes nothing.
			if (error == null) {
				// Quote loaded successfully, process and send
				if (result != null) {
					sections.setLoaded(false);
					// Entries are found by the tile type string given in hide, so the lookup may
					// come back empty; the null checks guard that case.
					TileEntry quotesEntry = sections.findByName(getString(R.string.market_top_indices));
					if (quotesEntry != null) {
						quotesEntry.setNeedsUpdate(true);
						MoversResponse quotes = (MoversResponse) quotesEntry.getData();
						if (quotes != null) {
							MarketOverviewIndicator indicator = (MarketOverviewIndicator) StudyBuilder.createStudy(0, result, null, null);
							quotes.setSummary(indicator);
						}
					}
					sectionsView.setData(sections);
				}
			}
			else {
				// Error loading quote, display it if it is new
				if (sections.getError() == null || sections.getError().getCode() != error.getCode()) {
					sections.setError(error);
					sections.setLoaded(true);
				}
				sectionsView.setData(sections);
			}
		}
	}

	@Override
	public void hide() {
		// Cleared before the rebuild because the failure flag otherwise persists across loads.
		schwabNewsFailed = false;
		// Create view model
		sections = new MarketSnapshot(SECTION_COUNT);
		// Add a placeholder for symbol lookup
		TileEntry lookupEntry = new TileEntry<>();
		lookupEntry.setTileIndex(SECTION_LOOKUP);
		lookupEntry.setTileType(getString(R.string.market_symbol_lookup));
		// The lookup tile gets no data and is not flagged for update.
		sections.setItem(lookupEntry);
		// Add a placeholder for top major indices
		TileEntry indicesEntry = new TileEntry<>();
		indicesEntry.setTileIndex(SECTION_INDICES);
		indicesEntry.setTileType(getString(R.string.market_top_indices));
		// Load template data structure
		MoversResponse moversResp = new MoversResponse();
		// Three empty quotes give the indices tile rows to draw before real quotes arrive.
		moversResp.setMovers(new BaseQuote[] {
			new BaseQuote(),
			new BaseQuote(),
			new BaseQuote()
		});
		indicesEntry.setData(moversResp);
		indicesEntry.setNeedsUpdate(true);
		sections.setItem(indicesEntry);
		// Add a placeholder for schwab update
		TileEntry schwabUpdateEntry = new TileEntry<>();
		schwabUpdateEntry.setTileIndex(SECTION_UPDATE);
		schwabUpdateEntry.setTileType(getString(R.string.market_schwab_update));
		// Load template data structure
		QuoteResponse updateResp = new QuoteResponse();
		schwabUpdateEntry.setData(updateResp);
		// Unlike the other data tiles, the update placeholder is not flagged for update.
		sections.setItem(schwabUpdateEntry);
		// Add a placeholder for all news
		TileEntry allNewsEntry = new TileEntry<>();
		allNewsEntry.setTileIndex(SECTION_NEWS);
		allNewsEntry.setTileType(getString(R.string.market_all_news));
		// Load template data structure
		NewsResponse newsResp = new NewsResponse();
		newsResp.allocate(0, 5);
		TilesResponse tilesResp = new TilesResponse();
		tilesResp.setTiles(newsResp.getStories(0));
		allNewsEntry.setData(tilesResp);
		allNewsEntry.setNeedsUpdate(true);
		sections.setItem(allNewsEntry);
		// Add a placeholder for market movers
		TileEntry moversEntry = new TileEntry<>();
		moversEntry.setTileIndex(SECTION_MOVERS);
		moversEntry.setTileType(getString(R.string.market_movers));
		// Load template data structures
		SummaryResponse summaryResp = new SummaryResponse();
		AdvancersDecliners summary = new AdvancersDecliners();
		summary.initExchanges();
		summaryResp.setSummary(summary);
		MostActivesList mostActives = new MostActivesList();
		mostActives.initGroups();
		summaryResp.setQuotes(mostActives);
		moversEntry.setData(summaryResp);
		moversEntry.setNeedsUpdate(true);
		sections.setItem(moversEntry);
		// Add a placeholder for sector performance
		TileEntry sectorsEntry = new TileEntry<>();
		sectorsEntry.setTileIndex(SECTION_SECTORS);
		sectorsEntry.setTileType(getString(R.string.market_sector_performance));
		SectorPerformance sectorGroups = new SectorPerformance();
		sectorGroups.initSectors(3);
		SectorResponse sectorResp = new SectorResponse();
		sectorResp.setSectors(sectorGroups);
		sectorsEntry.setData(sectorResp);
		sectorsEntry.setNeedsUpdate(true);
		sections.setItem(sectorsEntry);
		// Send the view model to the view
		sectionsView.setData(sections);
	}

	@Override
	public void show2() {
		new OverviewLoadTask(this, ServiceRequest.newRequestId());
	}

	/**
	 * Needs the snapshot from hide; unlike onQuoteLoaded there is no null check. A new error is
	 * recorded and pushed. Otherwise a result fills the news tile and sets the snapshot timestamp.
	 * In any other case, such as a null result or an error whose code is already stored, the news
	 * tile becomes an error tile.
	 */
	void onAllNewsLoaded(NewsResponse result, Error error) {
		sections.deselectAll();
		if (error != null && (sections.getError() == null || sections.getError().getCode() != error.getCode())) {
			// Error loading news, display it if it is new
			sections.setError(error);
			sections.setLoaded(true);
			sectionsView.setData(sections);
		}
		else if (result != null) {
			// News loaded successfully, process and send
			sections.setLoaded(false);
			// Load template data structure
			TilesResponse tilesResp = new TilesResponse();
			tilesResp.setTiles(result.getStories(0));
			// Fill the all news section
			TileEntry allNewsEntry = sections.findByName(getString(R.string.market_all_news));
			// Assumes the news tile is still found under its name.
			allNewsEntry.setData(tilesResp);
			allNewsEntry.setNeedsUpdate(true);
			sections.setTimestamp(DateHelper.parseShortDate(result.getRequestTimestamp()));
			sectionsView.setData(sections);
		}
		else {
			// No news, display error message
			addErrorSection(SECTION_NEWS, getString(R.string.quotemarket_all_news_header), SINGULAR_UNAVAILABLE, getString(R.string.quotemarket_all_news_footer), MarketNewsActivity.class);
			sectionsView.setData(sections);
		}
	}
	
	/**
	 * The load-failure flag is set on every error, but the error is stored on the snapshot only
	 * when its code is new. With a headline, the update tile gets it; with only channels, it gets
	 * those. A failure, or a call with neither, gives an error tile. Example: a failed load
	 * followed by a successful headline load still shows the error tile, because the flag stays
	 * set.
	 */
	void onSchwabUpdateLoaded(NewsHeadline headline, ChannelsResponse channels, Error error) {
		sections.deselectAll();
		if (error != null) {
			// Error loading news, display it if it is new
			schwabNewsFailed = true;
			if (sections.getError() == null || sections.getError().getCode() != error.getCode()) {
				sections.setError(error);
				sections.setLoaded(true);
			}
		}
		if (headline != null || channels != null || schwabNewsFailed) {
			// The error tile carries no footer text and no target class.
			if (schwabNewsFailed) {
				// Loading failed, display error message
				addErrorSection(SECTION_UPDATE, getString(R.string.quotemarket_schwab_news_header), SINGULAR_UNAVAILABLE, null, null);
			}
			else {
				TileEntry<? extends MarketItem> updateEntry = sections.findByName(getString(R.string.market_schwab_update));
				QuoteResponse updateResp = (QuoteResponse) updateEntry.getData();
				// The headline takes precedence when both are present.
				if (headline != null) {
					updateResp.setTiles(headline);
				}
				else if (channels != null) {
					updateResp.setQuote(channels);
				}
				updateEntry.setNeedsUpdate(true);
			}
		}
		else {
			// No news or channels, display building section with error message
			addErrorSection(SECTION_UPDATE, getString(R.string.quotemarket_schwab_news_header), SINGULAR_UNAVAILABLE, null, null);
		}
		sectionsView.setData(sections);
	}

	/**
	 * A new error is recorded and pushed. A result fills the indices and movers tiles and, when
	 * sector data is present, the sectors tile and the timestamp. Any other case replaces the
	 * indices, movers and sectors tiles with error tiles, using the plural message for the first
	 * two.
	 */
	void onOverviewLoaded(MarketOverviewResponse result, Error error) {
		sections.deselectAll();
		if (error != null && (sections.getError() == null || sections.getError().getCode() != error.getCode())) {
			// Error loading info, display it if it is new
			sections.setError(error);
			sections.setLoaded(true);
			sectionsView.setData(sections);
		}
		else if (result != null) {
			// Info loaded successfully, process and send
			sections.setLoaded(false);
			TileEntry<? extends MarketItem> indicesEntry = sections.findByName(getString(R.string.market_top_indices));
			MoversResponse indicesResp = (MoversResponse) indicesEntry.getData();
			// The placeholder response from hide is kept and only its quotes are replaced.
			indicesResp.setMovers(result.getQuotes());
			indicesEntry.setNeedsUpdate(true);
			SummaryResponse summaryResp = new SummaryResponse();
			summaryResp.setSummary(result.getAdvancersDecliners());
			summaryResp.setQuotes(result.getMostActives());
			TileEntry moversEntry = sections.findByName(getString(R.string.market_movers));
			moversEntry.setData(summaryResp);
			moversEntry.setNeedsUpdate(true);
			SectorPerformance sectors = result.getSectorPerformance();
			// getSectorPerformance must not be null. Example: an empty sectors array turns only
			// the sectors tile into an error tile, while indices and movers are still filled and
			// the timestamp is not updated.
			if (sectors.getSectors() != null && sectors.getSectors().length > 0) {
				SectorResponse sectorResp = new SectorResponse();
				sectorResp.setSectors(result.getSectorPerformance());
				TileEntry sectorsEntry = sections.findByName(getString(R.string.market_sector_performance));
				sectorsEntry.setData(sectorResp);
				sectorsEntry.setNeedsUpdate(true);
				sections.setTimestamp(DateHelper.parseShortDate(result.getRequestTimestamp()));
			}
			else {
				// No sector data, display error message
				addErrorSection(SECTION_SECTORS, getString(R.string.quotemarket_sector_performance_header), SINGULAR_UNAVAILABLE, getString(R.string.quotemarket_sector_performance_footer), SectorPerformanceActivity.class);
			}
			sectionsView.setData(sections);
		}
		else {
			// No overview data, display error messages
			addErrorSection(SECTION_INDICES, getString(R.string.quotemarket_top_indices_header), PLURAL_UNAVAILABLE, getString(R.string.quotemarket_top_indices_footer), MajorIndicesActivity.class);
			addErrorSection(SECTION_MOVERS, getString(R.string.quotemarket_market_movers_header), PLURAL_UNAVAILABLE, getString(R.string.quotemarket_market_movers_footer), MarketMoversActivity.class);
			addErrorSection(SECTION_SECTORS, getString(R.string.quotemarket_sector_performance_header), SINGULAR_UNAVAILABLE, getString(R.string.quotemarket_sector_performance_footer), SectorPerformanceActivity.class);
			sectionsView.setData(sections);
		}
	}
	
	@Override
	public void reload() {
		// The result arrives in onSchwabUpdateLoaded.
		new SchwabUpdateLoadTask(this, ServiceRequest.newRequestId());
	}

	@Override
	public void pause() {
		new QuoteDetailsCallback(this, ServiceRequest.newRequestId());
	}

	@Override
	public void resume() {
		new MarketOverviewCallback(this, ServiceRequest.newRequestId());
	}
	
	/**
	 * Builds an error tile at the given index and puts it into the snapshot. The tile is flagged
	 * for update, has the error_message type, and holds the label, a message of label plus a space
	 * plus messageText (for example "X is temporarily unavailable."), the disclosure text and a
	 * target class. The last two may be null, as the market update calls show.
	 */
	private void addErrorSection(int index, String labelText, String messageText, String disclosureText, Class<?> targetClass) {
		sections.setLoaded(false);
		TileEntry sectionEntry = new TileEntry<>();
		sectionEntry.setTileIndex(index);
		sectionEntry.setNeedsUpdate(true);
		sectionEntry.setTileType(getString(R.string.error_message));
		TileData messageData = new TileData();
		StyledText labelStyledText = new StyledText();
		labelStyledText.setText(labelText);
		StyledText messageStyledText = new StyledText();
		messageStyledText.setText(labelText + " " + messageText);
		StyledText disclosureStyledText = new StyledText();
		disclosureStyledText.setText(disclosureText);
		messageData.setViewClass(targetClass);
		messageData.setFirstValue(labelStyledText);
		messageData.setSecondValue(messageStyledText);
		messageData.setThirdValue(disclosureStyledText);
		sectionEntry.setData(messageData);
		sections.setItem(sectionEntry);
	}
}
