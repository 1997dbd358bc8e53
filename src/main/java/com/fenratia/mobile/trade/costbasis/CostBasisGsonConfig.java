/*
 * Gson setup handed to ApiClient.createService for the cost basis API. When configure is called
 * with the builder, it registers TradeTypeAdapter for NameFormat values, such as the
 * available-lots position indicator.
 */
package com.fenratia.mobile.trade.costbasis;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.f.adapters.TradeTypeAdapter;
import com.fenratia.mobile.trade.action.NameFormat;

class CostBasisGsonConfig
	implements GsonConfigurer
{
	final CostBasisService service;

	CostBasisGsonConfig(CostBasisService service)
	{
		this.service = service;
	}

	@Override
	public void configure(GsonBuilder gson)
	{
		gson.registerTypeAdapter(NameFormat.class, new TradeTypeAdapter());
	}
}
