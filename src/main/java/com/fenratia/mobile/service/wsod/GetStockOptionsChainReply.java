/*
 * Carries a stock options-chain payload or a WsodError; its OptionsChainOutputBase is the stocks
 * schema type, not the ETF one of the same simple name.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.stocks.optionschain.OptionsChainOutputBase;

public class GetStockOptionsChainReply extends WsodReply<OptionsChainOutputBase> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setWsodReply assigns it.
	 */
	private OptionsChainOutputBase optionsChainData;

	public GetStockOptionsChainReply() {
	}

	public GetStockOptionsChainReply(WsodError wsodError) {
		super(wsodError);
	}

	@Override
	public Class<OptionsChainOutputBase> getWsodReplyClass() {
		return OptionsChainOutputBase.class ;
	}

	@Override
	public void setWsodReply(OptionsChainOutputBase theReply) {
		optionsChainData = theReply;
	}
	
	@Override
	public OptionsChainOutputBase getWsodReply() {
		return optionsChainData;
	}

}
