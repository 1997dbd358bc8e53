/*
 * Tags itself with the ActionForLeg change type, overriding TradeBase, and adds two int constants,
 * POSITIVE as 1 and NEGATIVE as -1.
 */
package com.fenratia.mobile.trade.multileg.domain;

import java.io.Serializable;

public class LegAction extends TradeBase implements Serializable {
    private static final long serialVersionUID = 435788983844199341L;

    public static final int POSITIVE   = 1;

    public static final int NEGATIVE   = -1;

    @Override
    public ChangeTypeEnum getChangeType() {
        return ChangeTypeEnum.ActionForLeg;
    }
}
