/*
 * Copies the reinvest dividends toggle onto the bound Leg and, if a leg-change listener is set,
 * reports it as DividendsForLeg, the same change type the expand listener uses.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;

class LegReinvestDividendsListener implements EquityReinvestDividends.DriChangedListener {

    final LegEntryWidget leg;

    LegReinvestDividendsListener(LegEntryWidget leg) {
        this.leg = leg;
    }

    @Override
    public void onChanged(boolean activated) {
        leg.leg.setReinvestDividends(activated);
        if (leg.legChangedListener != null) {
            leg.legChangedListener.onLegChanged(leg.leg, ChangeTypeEnum.DividendsForLeg);
        }

    }
}
