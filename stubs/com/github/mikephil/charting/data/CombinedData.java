// Stand-in for MPAndroidChart 2.x's CombinedData (com.github.mikephil.charting.data.CombinedData): the line, bar,
// bubble and candle data of one combined chart; its data sets are theirs together.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<?>> {

    private LineData lineData;
    private BarData barData;
    private BubbleData bubbleData;
    private CandleData candleData;

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    public CombinedData(String[] xVals) {
        super(xVals);
    }

    public void setData(LineData data) {
        lineData = data;
        collect();
    }

    public void setData(BarData data) {
        barData = data;
        collect();
    }

    public void setData(BubbleData data) {
        bubbleData = data;
        collect();
    }

    public void setData(CandleData data) {
        candleData = data;
        collect();
    }

    /**
     * Always gives null in this stub, which has no setData for scatter data; MPAndroidChart's
     * CombinedData returns the scatter data last set there.
     */
    public ScatterData getScatterData() {
        return null;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public BubbleData getBubbleData() {
        return bubbleData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    /**
     * Each setData here rebuilds the set list in a fixed line, bar, bubble, candle order, whatever
     * the call order; MPAndroidChart 2.x's setData appends the given data's sets instead.
     */
    private void collect() {
        dataSets.clear();
        for (BarLineScatterCandleBubbleData<?> data : new BarLineScatterCandleBubbleData<?>[]{lineData, barData, bubbleData, candleData}) {
            if (data != null) {
                dataSets.addAll(data.getDataSets());
            }
        }
    }
}
