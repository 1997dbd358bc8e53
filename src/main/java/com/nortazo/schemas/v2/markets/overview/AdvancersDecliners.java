/*
 * Wraps the advancers/decliners output list for the overview root. It adds no state beyond that
 * reference, which stays null until the setter runs.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class AdvancersDecliners implements Serializable {
    private AdvancersDeclinersOutputList advancersDeclinersOutputList;

    public AdvancersDeclinersOutputList getAdvancersDeclinersOutputList() {
        return advancersDeclinersOutputList;
    }

    public void setAdvancersDeclinersOutputList(AdvancersDeclinersOutputList inAdvancersDeclinersOutputList) {
        this.advancersDeclinersOutputList = inAdvancersDeclinersOutputList;
    }
}
