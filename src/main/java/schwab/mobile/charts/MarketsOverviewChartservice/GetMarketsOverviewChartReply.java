/*
 * Carries the chart result of a markets overview request on top of the shared reply base, which
 * receives the error object through the two-argument constructor. equals and hashCode combine the
 * base class's results with the chart field, and each guards against re-entry while a comparison
 * or hash is already in progress.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class GetMarketsOverviewChartReply extends schwab.mobile.common.Reply  implements java.io.Serializable {
    private com.nortazo.schemas.charts.marketsoverview.Chart chart;

    /**
     * Holds the object currently being compared against; it is non-null only during an equals call
     * on this instance.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetMarketsOverviewChartReply)) return false;
        GetMarketsOverviewChartReply other = (GetMarketsOverviewChartReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On re-entry, for example if comparing the chart leads back into this method, answers by
        // reference instead of recursing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.chart==null && other.getChart()==null) || 
             (this.chart!=null &&
              this.chart.equals(other.getChart())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A nested call during the same computation contributes 0 rather than recursing.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getChart() != null) {
            _hashCode += getChart().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public GetMarketsOverviewChartReply() {
    }

    public GetMarketsOverviewChartReply(
           schwab.mobile.common.Error err,
           com.nortazo.schemas.charts.marketsoverview.Chart chart) {
        super(
            err);
        this.chart = chart;
    }


    /**
     * Gets the chart value for this GetMarketsOverviewChartReply.
     * 
     * @return chart
     */
    public com.nortazo.schemas.charts.marketsoverview.Chart getChart() {
        return chart;
    }


    /**
     * Sets the chart value for this GetMarketsOverviewChartReply.
     * 
     * @param chart
     */
    public void setChart(com.nortazo.schemas.charts.marketsoverview.Chart chart) {
        this.chart = chart;
    }

}
