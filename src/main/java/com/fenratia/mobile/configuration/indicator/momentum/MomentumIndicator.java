package com.fenratia.mobile.configuration.indicator.momentum;

import com.fenratia.mobile.configuration.indicator.Indicator;

/**
 * This class represents momentum type for chart indicators.
 */
public abstract class MomentumIndicator extends Indicator
{

    @Override
    public String getName()
    {
        return "Momentum";
    }

    @Override
    public String getPlacement()
    {
        // Default placement for momentum types; BollingerBands overrides it to "Upper Indicator".
        return "Lower Indicator";
    }

}
