/*
 * Fetches a content asset as text. The constructor builds the ContentApi proxy once, with a
 * StringConverter and the fixed base URL. Each loadContent call then GETs /asset, sends the given
 * id as the cmsid query parameter, and routes the reply through a new tagged ContentCallback.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import retrofit.http.GET;
import retrofit.http.Query;

public class ContentLoader {
	private ContentApi api;
	
	public ContentLoader() {
		this.api = ApiClient.createService(ContentApi.class, null, false, null, new StringConverter(), baseUrl);
	}
	
	public void loadContent(String tag, String strCmsId){
		ContentCallback callback = new ContentCallback(this, tag);
		api.getData(strCmsId, callback);
		
	}
	
	/**
	 * This is static, so it is set when the class loads and is ready before the constructor passes
	 * it to createService.
	 */
	private static final String baseUrl = "https://www.moneyapp.example/system";
	
	interface ContentApi {
		@GET("/asset")
		void getData(@Query("cmsid") String strCmsId,  ResponseCallback<String> callback);	
		
	}
	
}
