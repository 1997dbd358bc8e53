/*
 * Carries the options of a markets overview chart request: a period, three show flags, a caption
 * label string for each of the three series, and caption and landscape flags. The object is filled
 * either through the nine-argument constructor or through setters, and is then compared and hashed
 * field by field. The flag and period fields compare through their own classes' equals, while the
 * three labels compare by string content. equals and hashCode also fold in the base request's own
 * result, and both carry re-entry guards while they run.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class GetMarketsOverviewChartRequest extends schwab.mobile.common.Request  implements java.io.Serializable {
    /**
     * Null means no period was chosen; equals and hashCode treat null as a value, so two requests
     * with null here can still be equal.
     */
    private schwab.mobile.charts.MarketsOverviewChartservice.Duration duration;
    private schwab.mobile.charts.MarketsOverviewChartservice.ShowSP showSP;
    private schwab.mobile.charts.MarketsOverviewChartservice.ShowDJ showDJ;
    private schwab.mobile.charts.MarketsOverviewChartservice.ShowNasdaq showNasdaq;
    /**
     * Free-text labels that are not checked against any set; they are compared with String.equals,
     * so case and spacing matter.
     */
    private java.lang.String spLabel;
    private java.lang.String djLabel;
    private java.lang.String nasdaqLabel;
    private schwab.mobile.charts.MarketsOverviewChartservice.ShowChartCaption showChartCaption;
    private schwab.mobile.charts.MarketsOverviewChartservice.LandscapeMode landscapeMode;

    /**
     * Non-null only while an equals call on this instance runs; it stores the argument so that a
     * recursive call back into equals can answer by reference.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Any object that is not an instance of this class, including null, fails here before any
        // field is touched.
        if (!(obj instanceof GetMarketsOverviewChartRequest)) return false;
        GetMarketsOverviewChartRequest other = (GetMarketsOverviewChartRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Short-circuits in field order, so the first mismatch ends the comparison. Each field
        // matches when both sides are null, or when this side is non-null and its equals accepts
        // the other side's value.
        _equals = super.equals(obj) && 
            ((this.duration==null && other.getDuration()==null) || 
             (this.duration!=null &&
              this.duration.equals(other.getDuration()))) &&
            ((this.showSP==null && other.getShowSP()==null) || 
             (this.showSP!=null &&
              this.showSP.equals(other.getShowSP()))) &&
            ((this.showDJ==null && other.getShowDJ()==null) || 
             (this.showDJ!=null &&
              this.showDJ.equals(other.getShowDJ()))) &&
            ((this.showNasdaq==null && other.getShowNasdaq()==null) || 
             (this.showNasdaq!=null &&
              this.showNasdaq.equals(other.getShowNasdaq()))) &&
            ((this.spLabel==null && other.getSpLabel()==null) || 
             (this.spLabel!=null &&
              this.spLabel.equals(other.getSpLabel()))) &&
            ((this.djLabel==null && other.getDjLabel()==null) || 
             (this.djLabel!=null &&
              this.djLabel.equals(other.getDjLabel()))) &&
            ((this.nasdaqLabel==null && other.getNasdaqLabel()==null) || 
             (this.nasdaqLabel!=null &&
              this.nasdaqLabel.equals(other.getNasdaqLabel()))) &&
            ((this.showChartCaption==null && other.getShowChartCaption()==null) || 
             (this.showChartCaption!=null &&
              this.showChartCaption.equals(other.getShowChartCaption()))) &&
            ((this.landscapeMode==null && other.getLandscapeMode()==null) || 
             (this.landscapeMode!=null &&
              this.landscapeMode.equals(other.getLandscapeMode())));
        // Cleared after the comparison so the next equals call starts fresh; skipping this would
        // make later calls answer by reference only.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Sums the base hash and the hash of each non-null field, with int addition wrapping on
     * overflow; null fields add nothing. For example, a request whose only set field is spLabel
     * "A" hashes to the base value plus 65.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // Re-entry during the same computation yields 0 instead of recursing.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getDuration() != null) {
            _hashCode += getDuration().hashCode();
        }
        if (getShowSP() != null) {
            _hashCode += getShowSP().hashCode();
        }
        // ShowDJ hashes its wrapped string, so a showDJ of y adds 121.
        if (getShowDJ() != null) {
            _hashCode += getShowDJ().hashCode();
        }
        if (getShowNasdaq() != null) {
            _hashCode += getShowNasdaq().hashCode();
        }
        if (getSpLabel() != null) {
            _hashCode += getSpLabel().hashCode();
        }
        if (getDjLabel() != null) {
            _hashCode += getDjLabel().hashCode();
        }
        if (getNasdaqLabel() != null) {
            _hashCode += getNasdaqLabel().hashCode();
        }
        if (getShowChartCaption() != null) {
            _hashCode += getShowChartCaption().hashCode();
        }
        if (getLandscapeMode() != null) {
            _hashCode += getLandscapeMode().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public GetMarketsOverviewChartRequest() {
    }

    /**
     * Sets only this class's nine fields; the base request is built with its no-argument
     * constructor, so inherited state stays at its defaults.
     */
    public GetMarketsOverviewChartRequest(
           schwab.mobile.charts.MarketsOverviewChartservice.Duration duration,
           schwab.mobile.charts.MarketsOverviewChartservice.ShowSP showSP,
           schwab.mobile.charts.MarketsOverviewChartservice.ShowDJ showDJ,
           schwab.mobile.charts.MarketsOverviewChartservice.ShowNasdaq showNasdaq,
           java.lang.String spLabel,
           java.lang.String djLabel,
           java.lang.String nasdaqLabel,
           schwab.mobile.charts.MarketsOverviewChartservice.ShowChartCaption showChartCaption,
           schwab.mobile.charts.MarketsOverviewChartservice.LandscapeMode landscapeMode) {
        this.duration = duration;
        this.showSP = showSP;
        this.showDJ = showDJ;
        this.showNasdaq = showNasdaq;
        this.spLabel = spLabel;
        this.djLabel = djLabel;
        this.nasdaqLabel = nasdaqLabel;
        this.showChartCaption = showChartCaption;
        this.landscapeMode = landscapeMode;
    }


    /**
     * Gets the duration value for this GetMarketsOverviewChartRequest.
     * 
     * @return duration
     */
    public schwab.mobile.charts.MarketsOverviewChartservice.Duration getDuration() {
        return duration;
    }


    /**
     * Sets the duration value for this GetMarketsOverviewChartRequest.
     * 
     * @param duration
     */
    public void setDuration(schwab.mobile.charts.MarketsOverviewChartservice.Duration duration) {
        // Stores the reference as given; null is accepted and is later treated as unset by equals
        // and hashCode.
        this.duration = duration;
    }


    /**
     * Gets the showSP value for this GetMarketsOverviewChartRequest.
     * 
     * @return showSP
     */
    public schwab.mobile.charts.MarketsOverviewChartservice.ShowSP getShowSP() {
        return showSP;
    }


    /**
     * Sets the showSP value for this GetMarketsOverviewChartRequest.
     * 
     * @param showSP
     */
    public void setShowSP(schwab.mobile.charts.MarketsOverviewChartservice.ShowSP showSP) {
        this.showSP = showSP;
    }


    /**
     * Gets the showDJ value for this GetMarketsOverviewChartRequest.
     * 
     * @return showDJ
     */
    public schwab.mobile.charts.MarketsOverviewChartservice.ShowDJ getShowDJ() {
        return showDJ;
    }


    /**
     * Sets the showDJ value for this GetMarketsOverviewChartRequest.
     * 
     * @param showDJ
     */
    public void setShowDJ(schwab.mobile.charts.MarketsOverviewChartservice.ShowDJ showDJ) {
        // Accepts y, n or null; ShowDJ has no other instances unless same-package code or a
        // subclass creates them.
        this.showDJ = showDJ;
    }


    /**
     * Gets the showNasdaq value for this GetMarketsOverviewChartRequest.
     * 
     * @return showNasdaq
     */
    public schwab.mobile.charts.MarketsOverviewChartservice.ShowNasdaq getShowNasdaq() {
        return showNasdaq;
    }


    /**
     * Sets the showNasdaq value for this GetMarketsOverviewChartRequest.
     * 
     * @param showNasdaq
     */
    public void setShowNasdaq(schwab.mobile.charts.MarketsOverviewChartservice.ShowNasdaq showNasdaq) {
        this.showNasdaq = showNasdaq;
    }


    /**
     * Gets the spLabel value for this GetMarketsOverviewChartRequest.
     * 
     * @return spLabel
     */
    public java.lang.String getSpLabel() {
        return spLabel;
    }


    /**
     * Sets the spLabel value for this GetMarketsOverviewChartRequest.
     * 
     * @param spLabel
     */
    public void setSpLabel(java.lang.String spLabel) {
        // Changing a label after the request has been used as a hash key changes its hash, so that
        // key can no longer be found.
        this.spLabel = spLabel;
    }


    /**
     * Gets the djLabel value for this GetMarketsOverviewChartRequest.
     * 
     * @return djLabel
     */
    public java.lang.String getDjLabel() {
        return djLabel;
    }


    /**
     * Sets the djLabel value for this GetMarketsOverviewChartRequest.
     * 
     * @param djLabel
     */
    public void setDjLabel(java.lang.String djLabel) {
        this.djLabel = djLabel;
    }


    /**
     * Gets the nasdaqLabel value for this GetMarketsOverviewChartRequest.
     * 
     * @return nasdaqLabel
     */
    public java.lang.String getNasdaqLabel() {
        return nasdaqLabel;
    }


    /**
     * Sets the nasdaqLabel value for this GetMarketsOverviewChartRequest.
     * 
     * @param nasdaqLabel
     */
    public void setNasdaqLabel(java.lang.String nasdaqLabel) {
        this.nasdaqLabel = nasdaqLabel;
    }


    /**
     * Gets the showChartCaption value for this GetMarketsOverviewChartRequest.
     * 
     * @return showChartCaption
     */
    public schwab.mobile.charts.MarketsOverviewChartservice.ShowChartCaption getShowChartCaption() {
        // Returns the stored reference, which is null when neither the constructor nor the setter
        // supplied a value.
        return showChartCaption;
    }


    /**
     * Sets the showChartCaption value for this GetMarketsOverviewChartRequest.
     * 
     * @param showChartCaption
     */
    public void setShowChartCaption(schwab.mobile.charts.MarketsOverviewChartservice.ShowChartCaption showChartCaption) {
        // Like the other setters, performs no validation of its own; any ShowChartCaption instance
        // or null is stored directly.
        this.showChartCaption = showChartCaption;
    }


    /**
     * Gets the landscapeMode value for this GetMarketsOverviewChartRequest.
     * 
     * @return landscapeMode
     */
    public schwab.mobile.charts.MarketsOverviewChartservice.LandscapeMode getLandscapeMode() {
        return landscapeMode;
    }


    /**
     * Sets the landscapeMode value for this GetMarketsOverviewChartRequest.
     * 
     * @param landscapeMode
     */
    public void setLandscapeMode(schwab.mobile.charts.MarketsOverviewChartservice.LandscapeMode landscapeMode) {
        // Accepts y, n or null, like the other flag setters.
        this.landscapeMode = landscapeMode;
    }

}
