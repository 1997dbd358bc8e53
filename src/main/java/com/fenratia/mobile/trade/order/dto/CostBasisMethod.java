package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *         The <code>CostBasisMethod</code> is a service data transfer object
 *         class for requests and responses which contain cost basis
 *         information.
 * 
 */
public class CostBasisMethod implements Serializable {

    /**
     * identifier property.
     */
    @SerializedName("Identifier")
    private String identifier;

    /**
     * name property.
     */
    @SerializedName("Name")
    private String name;

    /**
     * lots property.
     */
    @SerializedName("Lots")
    private CostBasisLotDetail[] lots;
    
    /**
     * default constructor.
     */
    public CostBasisMethod() {
    }

    /**
     * Keeps the caller's lots array itself, not a copy, so later changes to that array show
     * through getLots. setLots stores its array the same way.
     */
    public CostBasisMethod(String identifier,
            String name, CostBasisLotDetail[] lots) {
        this.identifier = identifier;
        this.name = name;
        this.lots = lots;
    }
    
    
    /**
     * getter for identifier property.
     * 
     * @return The value of this identifier property.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * setter for the identifier property.
     * 
     * @param value the new property value.
     */
    public void setIdentifier(String value) {
        identifier = value;
    }

    /**
     * getter for the name property.
     * 
     * @return the cost basis method name.
     */
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * getter for lots property.
     * 
     * @return The value of this lots property.
     */
    public CostBasisLotDetail[] getLots() {
        // Null when the JSON had no "Lots" key. Java serialization of this object also needs
        // CostBasisLotDetail to be Serializable.
        return lots;
    }

    /**
     * setter for lots property.
     * 
     * @param value the new property value.
     */
    public void setLots(final CostBasisLotDetail[] value) {
        lots = value;
    }
}
