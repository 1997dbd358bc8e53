/*
 * Holds one Sector as the only option of a choice; setSector keeps it as the typed field and also
 * as the untyped choice value.
 */
package com.nortazo.schemas.v2.markets.sectors;

import java.io.Serializable;

public class SectorsItem implements Serializable {

    private Object choiceValue;
    private Sector sector;

    public Object getChoiceValue() {
        return choiceValue;
    }

    public Sector getSector() {
        return sector;
    }

    public void setSector(Sector sector) {
        this.sector = sector;
        choiceValue = sector;
    }

}
