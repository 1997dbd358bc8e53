/*
 * Gson model for a news response whose stories may come under StocksNewsOutput, MarketsNewsOutput
 * or a generic NewsOutput field, each deserialized into the inner NewsOutput holder. getStories
 * picks the holder by news type. allocate fills a holder with blank NewsStory objects directly,
 * without any JSON.
 */
package com.fenratia.mobile.research.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class NewsResponse extends ErrorResponse 
{
    @SerializedName("StocksNewsOutput")
    private NewsOutput stocksNewsOutput;

    @SerializedName("MarketsNewsOutput")
    private NewsOutput marketsNewsOutput;

    @SerializedName("NewsOutput")
    private NewsOutput newsOutput;

    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    public static final int MARKETS_NEWS_TYPE = 0;
	public static final int STOCKS_NEWS_TYPE = 1;

	private int requestType = -1;

	public NewsResponse() {

    }

    /**
     * Replaces the holder for the given type with numItems blank stories, and any other type value
     * changes nothing. For example, allocate(STOCKS_NEWS_TYPE, 3) gives
     * getStories(STOCKS_NEWS_TYPE) an array of three empty NewsStory objects.
     */
    public void allocate(int type, int numItems) {
    	if(type == MARKETS_NEWS_TYPE) {
    		marketsNewsOutput = new NewsOutput();
    		marketsNewsOutput.allocateStories(numItems);
    	} else if(type == STOCKS_NEWS_TYPE) {
    		stocksNewsOutput = new NewsOutput();
    		stocksNewsOutput.allocateStories(numItems);
    	}
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public NewsStory[] getStories(int type) {
        if (type == MARKETS_NEWS_TYPE) {
        	
        	// Markets news uses MarketsNewsOutput first and falls back to the generic NewsOutput.
        	// Stocks news has no fallback, and any other type or a missing holder returns null.
        	if(this.marketsNewsOutput != null) {
            return marketsNewsOutput.getStories();
        	} else if(this.newsOutput != null) {
        		return newsOutput.getStories();
        	}  
        		
        } else if(type == STOCKS_NEWS_TYPE) {
        	if(this.stocksNewsOutput != null) {
        		return stocksNewsOutput.getStories();
        	}
      
        } 
        return null;
    }

    class NewsOutput {
        @SerializedName("StatusCodeTemp")
        private String statusCode;

        @SerializedName("StatusMessageTemp")
        private String statusMessage;

        @SerializedName("Error")
        private String error;

        @SerializedName("Stories")
        private NewsStory[] stories;

        NewsOutput() {

        }

        String getError() {
            return error;
        }

        String getStatusCode() {
            return statusCode;
        }

        String getStatusMessage() {
            return statusMessage;
        }

        NewsStory[] getStories() {
            return stories;
        }

        /**
         * A negative numItems throws NegativeArraySizeException, and zero yields an empty array
         * rather than null.
         */
        void allocateStories(int numItems) {
            stories = new NewsStory[numItems];
            for(int i = 0; i < numItems; i++) {
                stories[i] = new NewsStory();
            }
        }

    }

}
