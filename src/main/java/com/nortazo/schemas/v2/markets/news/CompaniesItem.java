package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;

/**
 * Single-choice wrapper whose only option is a CompaniesMentionedOutput.
 */
public class CompaniesItem implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private Object choiceValue;
    private CompaniesMentionedOutput companiesMentionedOutput;

    //~ Methods ........................................................................................................

    /**
     * get choiceValue
     *
     * @return the value of choiceValue
     */
    public Object getChoiceValue()
    {
        return this.choiceValue;
    }

    /**
     * get companiesMentionedOutput
     *
     * @return the value of companiesMentionedOutput
     */
    public CompaniesMentionedOutput getCompaniesMentionedOutput()
    {
        return this.companiesMentionedOutput;
    }

    /**
     * set companiesMentionedOutput
     *
     * @param companiesMentionedOutput new value for companiesMentionedOutput
     */
    public void setCompaniesMentionedOutput(CompaniesMentionedOutput companiesMentionedOutput)
    {
        this.companiesMentionedOutput = companiesMentionedOutput;
        // Keeps choiceValue identical to companiesMentionedOutput. Nothing else writes it, so the
        // two never differ.
        this.choiceValue = this.companiesMentionedOutput;
    }
}
