package com.fenratia.mobile.domainmodel.common;

/**
 * Account type of the account and summary models: an AccountType2 (its constants, such as
 * AccountType.CHARITABLE, are AccountType2's) whose label the summary screens read as its code.
 */
public class AccountType extends AccountType2
{
    protected AccountType(String label) {
        super(label);
    }

    public String getCode() {
        return getLabel();
    }
}
