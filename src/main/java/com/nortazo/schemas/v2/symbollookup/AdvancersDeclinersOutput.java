/*
 * Holds counts of advancing, declining and unchanged issues as three text fields that are read and
 * written directly. Each is stored as given, so the three are not summed or checked against one
 * another here.
 */
package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;

public class AdvancersDeclinersOutput
    implements Serializable
{
    private java.lang.String advancers;
    private java.lang.String decliners;
    private java.lang.String unchanged;

    public java.lang.String getAdvancers()
    {
        return advancers;
    }

    public java.lang.String getDecliners()
    {
        return decliners;
    }

    public java.lang.String getUnchanged()
    {
        return unchanged;
    }

    public void setAdvancers(java.lang.String advancers)
    {
        this.advancers = advancers;
    }

    public void setDecliners(java.lang.String decliners)
    {
        this.decliners = decliners;
    }

    public void setUnchanged(java.lang.String unchanged)
    {
        this.unchanged = unchanged;
    }
}
