package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Attributes for an Option Chain symbol matched from the typed text.
 */
public class OptionFundamentals {

    /**
     * Option Contract Identifier OR Symbol Typed
     */
    @SerializedName("identifier") private String identifier;

    /**
     * Option Expiration is At the Money
     */
    @SerializedName("atMoney") private Boolean atMoney;

    /**
     * Display Text String for Option Matches
     */
    @SerializedName("name") private String name;

    @SerializedName("price") private String price;

    @SerializedName("call") private String call;

    @SerializedName("put") private String put;

    /**
     * Option Contract Identifier OR Symbol Typed
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Option Contract Identifier OR Symbol Typed
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Option Expiration is At the Money
     */
    public boolean isAtMoney() {
        // A missing value reads as false.
        return atMoney != null && atMoney.booleanValue();
    }

    /**
     * Option Expiration is At the Money
     */
    public void setAtMoney(Boolean atMoney) {
        this.atMoney = atMoney;
    }

    /**
     * Display Text String for Option Matches
     */
    public String getName() {
        return name;
    }

    /**
     * Display Text String for Option Matches
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes the last character of each non-empty value, call first. A call "abcX" and put "defY"
     * give {"X","Y"}. The result holds zero to two entries.
     */
    public String[] getContractSuffixes(){
        List<String> contractSuffixes = new ArrayList<String>();
        if (StringUtils.isNotEmpty(call)){
            contractSuffixes.add(call.substring(call.length()-1));
        }
        if (StringUtils.isNotEmpty(put)){
            contractSuffixes.add(put.substring(put.length()-1));
        }
        return contractSuffixes.toArray(new String[0]);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * No getters exist for call and put. They are read only through getContractSuffixes.
     */
    public void setCall(String call) {
        this.call = call;
    }

    public void setPut(String put) {
        this.put = put;
    }

}
