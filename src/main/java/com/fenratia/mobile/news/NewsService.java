/*
 * Wraps the news REST endpoints in methods that return nothing. Each fetch method passes the
 * caller's tag to a new ResponseCallback and returns at once. Retrofit's asynchronous form, a void
 * method with a trailing Callback, then delivers the parsed response to that callback. The one
 * NewsApi client is built in the constructor, and Date fields in its responses go through the Gson
 * setup from NewsGsonConfigurer.
 */
package com.fenratia.mobile.news;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.research.model.NewsHeadline;
import com.fenratia.mobile.research.model.NewsResponse;
import com.fenratia.mobile.research.model.SectorRegionFilter;
import com.fenratia.mobile.research.model.StoryResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public class NewsService
{
    interface NewsApi
    {
        @GET("/api/nortazo/Markets/News/")
        void getMarketNews(Callback<NewsResponse> callback);

        @GET("/api/news/smu/overview")
        void getSchwabMarketUpdate(Callback<NewsHeadline> callback);

        /**
         * With encodeValue false the string goes into the URL unescaped, so buildQueryString must
         * already return URL-safe text.
         */
        @GET("/api/nortazo/Markets/NewsByCategory/")
        void getMarketNewsByCategory(@Query(value = "categories", encodeValue = false) String filterQueryString, Callback<NewsResponse> callback);

        @GET("/api/nortazo/Stocks/News/")
        void getStockNews(@Query("symbol") String symbol, Callback<NewsResponse> callback);

        @GET("/api/nortazo/Stocks/NewsStory/")
        void getNewsStory(@Query("docID") String docId, @Query("chart.scaleFactor") String scaleFactor, @Query("chart.duration") String duration,
                          Callback<StoryResponse> callback);
    }

    private NewsApi api;

    public NewsService()
    {
        api = ApiClient.createService(NewsApi.class, new NewsGsonConfigurer(this));
    }

    public void fetchMarketNews(String tag)
    {
        api.getMarketNews(new ResponseCallback<NewsResponse>(tag));
    }

    public void fetchSchwabMarketUpdate(String tag)
    {
        api.getSchwabMarketUpdate(new ResponseCallback<NewsHeadline>(tag));
    }

    public void fetchMarketNewsByCategory(String tag, SectorRegionFilter sectorRegionFilter)
    {
        // sectorRegionFilter must be non-null; a null filter throws before any request is made.
        api.getMarketNewsByCategory(sectorRegionFilter.buildQueryString(), new ResponseCallback<NewsResponse>(tag));
    }

    public void fetchStockNews(String tag, String symbol)
    {
        api.getStockNews(symbol, new ResponseCallback<NewsResponse>(tag));
    }

    public void fetchNewsStory(String tag, String docId, double chartScaleFactor)
    {
        // The chart duration is fixed, and the scale factor is sent as Java prints it, for example
        // 2.0 becomes "2.0" and 1.5 becomes "1.5".
        api.getNewsStory(docId, String.valueOf(chartScaleFactor), "1day", new ResponseCallback<StoryResponse>(tag));
    }
}
