/*
 * Wraps the most-actives output list for the overview root; the reference is null until
 * setMostActivesOutputList runs.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class MostActives implements Serializable {
    private MostActivesOutputList mostActivesOutputList;

    public MostActivesOutputList getMostActivesOutputList() {
        return mostActivesOutputList;
    }

    public void setMostActivesOutputList(MostActivesOutputList inMostActivesOutputList) {
        this.mostActivesOutputList = inMostActivesOutputList;
    }
}
