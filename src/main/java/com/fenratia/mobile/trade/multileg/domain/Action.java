package com.fenratia.mobile.trade.multileg.domain;

import java.io.Serializable;

/**
 * A ticket action (set symbol, add leg) as the ticket script sends it; the app only passes it back.
 */
public class Action implements Serializable {

	private static final long serialVersionUID = -3390811604712052390L;
}
