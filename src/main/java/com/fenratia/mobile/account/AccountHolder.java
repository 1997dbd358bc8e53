/*
 * Keeps a list of account details together with its first entry, fixed when the holder is built.
 */
package com.fenratia.mobile.account;

import java.util.List;

/**
 * Holds one or more account details.
 * */
public class AccountHolder
{
    private AccountDetail first;
    private List<AccountDetail> all;

    public AccountHolder(List<AccountDetail> all)
    {
        super();
        // all must be non-empty; setAll later replaces the list without changing first.
        this.first = all.get(0);
        this.all = all;
    }

    public AccountDetail getFirst()
    {
        return first;
    }

    public List<AccountDetail> getAll()
    {
        return all;
    }

    public void setAll(List<AccountDetail> all)
    {
        this.all = all;
    }
}
