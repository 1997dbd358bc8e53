/*
 * Lifecycle-style callbacks for a market widget: hide, show, pause, resume and reload, plus a
 * chart parameter event.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.chart.model.request.IndexChartParameters;

public interface MarketWidgetListener {
    void hide();

    void pause();

    void reload();

    void resume();

    void setTileEvent(IndexChartParameters indexChartParameters);

    void show2();
}
