package com.nortazo.schemas.v2.markets.indexsummary;

import java.io.Serializable;

/**
 * Class AdvancersDeclinersOutput
 */
@SuppressWarnings("all")
public class AdvancersDeclinersOutput
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field advancers
     */
    private java.lang.String advancers;

    /**
     * Field decliners
     */
    private java.lang.String decliners;

    /**
     * Field unchanged
     */
    private java.lang.String unchanged;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'advancers'.
     * 
     * @return the value of field 'Advancers'.
     */
    public java.lang.String getAdvancers()
    {
        // All three values are kept as text exactly as set. Nothing parses or checks them, and
        // each stays null until its setter is called.
        return this.advancers;
    }

    /**
     * Returns the value of field 'decliners'.
     * 
     * @return the value of field 'Decliners'.
     */
    public java.lang.String getDecliners()
    {
        return this.decliners;
    }

    /**
     * Returns the value of field 'unchanged'.
     * 
     * @return the value of field 'Unchanged'.
     */
    public java.lang.String getUnchanged()
    {
        return this.unchanged;
    }

    /**
     * Sets the value of field 'advancers'.
     * 
     * @param advancers the value of field 'advancers'.
     */
    public void setAdvancers(java.lang.String advancers)
    {
        // Any string is accepted, including null, empty or non-numeric text. A caller that needs a
        // count must parse it and handle a parse failure itself.
        this.advancers = advancers;
    }

    /**
     * Sets the value of field 'decliners'.
     * 
     * @param decliners the value of field 'decliners'.
     */
    public void setDecliners(java.lang.String decliners)
    {
        // Nothing checks that advancers, decliners and unchanged add up to any total.
        this.decliners = decliners;
    }

    /**
     * Sets the value of field 'unchanged'.
     * 
     * @param unchanged the value of field 'unchanged'.
     */
    public void setUnchanged(java.lang.String unchanged)
    {
        this.unchanged = unchanged;
    }

}
