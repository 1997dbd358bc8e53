/*
 * Carries an ETF options-chain payload or a WsodError through the WsodReply contract; the payload
 * sits in one field that the setter replaces and the getter returns by reference.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.etfs.optionschain.OptionsChainOutputBase;

public class GetETFOptionsChainReply extends WsodReply<OptionsChainOutputBase> {

	private static final long serialVersionUID = 1L;
	
	private OptionsChainOutputBase optionsChainData;

	public GetETFOptionsChainReply() {
	}

	public GetETFOptionsChainReply(WsodError wsodError) {
		super(wsodError);
	}

	/**
	 * The class token names the etfs schema type, not the stocks type that shares the simple name
	 * OptionsChainOutputBase.
	 */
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
