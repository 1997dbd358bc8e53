package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;

/**
 * Holds the Companies list by reference. getCompanies returns null until setCompanies runs.
 */
public class CompaniesMentioned implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private Companies companies;

    //~ Methods ........................................................................................................

    /**
     * get companies
     *
     * @return the value of companies
     */
    public Companies getCompanies()
    {
        return this.companies;
    }

    /**
     * set companies
     *
     * @param companies new value for companies
     */
    public void setCompanies(Companies companies)
    {
        // Stores the caller's list itself, so later edits to it show here.
        this.companies = companies;
    }
}
