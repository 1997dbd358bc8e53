/*
 * Records the expand state of a leg's dividend reinvestment section on the bound Leg, then reports
 * DividendsForLeg to the widget's leg-change listener, if one is set.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;

class LegDividendExpandListener implements EquityReinvestDividends.ExpandedListener {
    final LegEntryWidget leg;

    LegDividendExpandListener(LegEntryWidget leg) {
        this.leg = leg;
    }

    @Override
    public void onExpanded(boolean expand) {
        leg.leg.setShowDividendReinvestment(expand);
        if (leg.legChangedListener != null) {
            leg.legChangedListener.onLegChanged(leg.leg, ChangeTypeEnum.DividendsForLeg);
        }
    }
}
