package com.fenratia.mobile.trade.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message of an equity order reply: its type index (MessageTypeAdapter2 order), reference and text.
 */
public class CostBasisLotInput implements Serializable {

    private static final long serialVersionUID = 5528301986604551320L;

    @SerializedName("Type")
    private int index;

    @SerializedName("RefNum")
    private String name;

    @SerializedName("Desc")
    private String detail;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
