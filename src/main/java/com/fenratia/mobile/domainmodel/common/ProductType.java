/*
 * Enumerates product types as registered singletons keyed by label, following the same pattern as
 * AccountType2: a static map filled by the protected constructor, static lookups that throw on
 * unknown labels, and readResolve keeping Java deserialization on the registered instances. That
 * readResolve step is what keeps identity comparison against the constants reliable.
 */
package com.fenratia.mobile.domainmodel.common;

import java.io.Serializable;
import java.util.HashMap;

public class ProductType implements Serializable
{
    /**
     * Declared ahead of the constants, because static initializers run top to bottom and each
     * constructor writes into this map.
     */
    private static HashMap INSTANCES_BY_LABEL = new HashMap();
    private String label;
    public static final String BROKERAGE_LABEL = "Brokerage";
    public static final String SIP_LABEL = "SIP";
    public static final String IIP_LABEL = "IIP";
    public static final String OX_LABEL = "OX";
    public static final String BANKING_LABEL = "Banking";
    public static final String BANKING_DEBIT_LABEL = "BankingDebit";
    public static final String RETIREMENT_LABEL = "Retirement";
    /**
     * Contains a hyphen, so only the exact string "View-Only" resolves to VIEW_ONLY; "ViewOnly" or
     * "View Only" makes fromLabel throw.
     */
    public static final String VIEW_ONLY_LABEL = "View-Only";
    public static final String CREDIT_CARD_LABEL = "CreditCard";
    public static final String SCHWAB_INTELLIGENT_ADVISOR_LABEL = "SchwabIntelligentAdvisor";
    public static final ProductType BROKERAGE = new ProductType(BROKERAGE_LABEL );
    public static final ProductType SIP = new ProductType(SIP_LABEL );
    public static final ProductType IIP = new ProductType(IIP_LABEL );
    public static final ProductType OX = new ProductType(OX_LABEL );
    public static final ProductType BANKING = new ProductType(BANKING_LABEL );
    public static final ProductType BANKING_DEBIT = new ProductType(BANKING_DEBIT_LABEL );
    public static final ProductType RETIREMENT = new ProductType(RETIREMENT_LABEL );
    public static final ProductType VIEW_ONLY = new ProductType(VIEW_ONLY_LABEL );
    public static final ProductType CREDIT_CARD = new ProductType(CREDIT_CARD_LABEL );
    public static final ProductType SCHWAB_INTELLIGENT_ADVISOR = new ProductType(SCHWAB_INTELLIGENT_ADVISOR_LABEL );


    protected ProductType(String label){
        this.label = label;
        INSTANCES_BY_LABEL.put(this.label, this);
    }

    public String getLabel() {
        return label;
    }

    /**
     * A miss, including a null label, throws IllegalArgumentException rather than returning null,
     * so callers that parse text from a server should be ready to catch it.
     */
    public static ProductType fromLabel(String label)
    {
        Object obj = INSTANCES_BY_LABEL.get(label);
        if(obj == null)
            throw new IllegalArgumentException();
        else
            return (ProductType)obj;
    }

    public static ProductType parseLabel(String label)
    {
        return fromLabel(label);
    }

    public String toString()
    {
        return label;
    }

    public Object resolveInstance()
    {
        return fromLabel(label);
    }

    protected Object readResolve()
    {
        return resolveInstance();
    }

}// ProductType
