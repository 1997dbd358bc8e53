/*
 * Models one option root from the fundamentals response, together with the expirations that
 * OptionChainCallback attaches to it. deepCopy clones the root and everything it reaches through
 * Java serialization, so each object it reaches must be Serializable. The static formats are not
 * instance state and are not written.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class OptionRoot2 implements Serializable {

    private static final String INT_PATTERN = "####";
    private static final String PRICE_PATTERN = "$####.##";

    public static final String EMPTY_VALUE = "--";

    private static final DecimalFormat INT_FORMAT = new DecimalFormat(INT_PATTERN);
    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat(PRICE_PATTERN);

    /**
     * Set by OptionChainCallback after parsing; null until a caller sets it.
     */
    private List<OptionExpiration2> expirations;

    @SerializedName("RootSymbol") private String rootSymbol;
    @SerializedName("IsAdjusted") private boolean adjusted;
    @SerializedName("Deliverable") private OptionDeliverable deliverable;
    @SerializedName("IsNoStandardRootExists") private boolean noStandardRootExists;

    public OptionRoot2() {}

    public OptionRoot2(String rootSymbol, boolean adjusted, OptionDeliverable deliverable,
                      boolean noStandardRootExists) {
        this.rootSymbol = rootSymbol;
        this.adjusted = adjusted;
        this.deliverable = deliverable;
        this.noStandardRootExists = noStandardRootExists;
    }

    public String getRootSymbol() {
        return rootSymbol;
    }

    public void setRootSymbol(String rootSymbol) {
        this.rootSymbol = rootSymbol;
    }

    public boolean isAdjusted() {
        return adjusted;
    }

    public OptionDeliverable getDeliverable() {
        return deliverable;
    }

    public void setDeliverable(OptionDeliverable deliverable) {
        this.deliverable = deliverable;
    }

    public boolean isNoStandardRootExists() {
        return noStandardRootExists;
    }

    public List<OptionExpiration2> getExpirations() {
        return expirations;
    }

    public void setExpirations(List<OptionExpiration2> expirations) {
        this.expirations = expirations;
    }

    @Override
    public String toString() {
        // Returns the bare root symbol, which may be null.
        return rootSymbol;
    }

    /**
     * Writes this root to a byte buffer and reads it back, so the copy has its own deliverable and
     * expiration objects. Any IOException, including a NotSerializableException, or a
     * ClassNotFoundException is swallowed and null is returned, so callers must check for null.
     */
    public OptionRoot2 deepCopy() {
        OptionRoot2 copy = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            copy = (OptionRoot2) ois.readObject();
        } catch (IOException | ClassNotFoundException ignored) {}
        return copy;
    }

}
