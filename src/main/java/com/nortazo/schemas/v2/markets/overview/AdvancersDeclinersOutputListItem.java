/*
 * Wraps one AdvancersDeclinersGroup as a single entry of the advancers/decliners list.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class AdvancersDeclinersOutputListItem implements Serializable {
    private AdvancersDeclinersGroup advancersDeclinersGroup;
    private java.lang.Object choiceValue;

    public AdvancersDeclinersGroup getAdvancersDeclinersGroup() {
        return advancersDeclinersGroup;
    }

    public java.lang.Object getChoiceValue() {
        return choiceValue;
    }

    public void setAdvancersDeclinersGroup(AdvancersDeclinersGroup inAdvancersDeclinersGroup) {
        this.advancersDeclinersGroup = inAdvancersDeclinersGroup;
        // choiceValue always gets the same reference as advancersDeclinersGroup, so getChoiceValue
        // returns that group, or null after a null argument.
        this.choiceValue = inAdvancersDeclinersGroup;
    }
}
