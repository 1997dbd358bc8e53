/*
 * Serializable account value shared by the other account classes. It keeps a name, number,
 * optional amount, an int type and label text, and offers lookup and role-mapping helpers. The
 * five-argument constructor chains to the three-argument one, then fills in the name, external
 * flag, sort name and display name. It copies the display name into label, so getLabel has a value
 * before applyLabelFormat is ever called.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.util.EqualityUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

/**
 * POJO class for account item.
 * */
public class Account2 implements Serializable
{
    private static final long serialVersionUID = -6569501451796848068L;
    public static final int ROLE_ZERO = 0;
    public static final int ROLE_ONE = 1;
    public static final int ROLE_TWO = 2;
    public static final int ROLE_THREE = 3;
    public static final int ROLE_FOUR = 4;

    /**
     * Shared comparator instance that orders accounts by name without regard to case.
     */
    public static Comparator<Account2> NAME_ORDER = new AccountNameComparator();
    protected static final String DEFAULT_FORMAT = "%s";
    private String name;
    private String number;
    private BigDecimal amount;
    protected int type;
    protected AccountType2 detail;
    protected String label;
    protected String displayName;
    private String sortName;
    private boolean external;

    private int acctRole;

    /**
     * The Amount is unwrapped to its BigDecimal value; a null Amount leaves amount null, which
     * hasAmount reports as false.
     */
    public Account2(int type, String number, Amount amount)
    {
        super();
        this.type = type;
        this.number = number;
        if (amount != null)
        {
            this.amount = amount.getValue();
        }
    }

    public Account2(int type, String name, String sortName, String number, boolean external)
    {
        this(type, number, null);
        this.name = name;
        this.external = external;
        // A null sort name falls back to the name, so getSortName is non-null whenever the name
        // is.
        sortName = sortName == null ? name : sortName;
        displayName = FormatUtils.maskNumber(name, type);
        // label starts equal to displayName; applyLabelFormat later rebuilds it from displayName,
        // not from the current label.
        label = displayName;
        this.sortName = sortName;
    }

    public String getName2()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLabel()
    {
        return label;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Maps a role code to a ROLE_ constant: 2→ROLE_ONE, 3→ROLE_ZERO, 4→ROLE_TWO, 11→ROLE_THREE,
     * 12→ROLE_FOUR. Any other code, such as 5, throws RuntimeException instead of returning a
     * default. It reads no instance state.
     */
    public int toRoleIndex(int roleIndex)
    {
        final int index;
        switch (roleIndex)
        {
            case 2:
                index = ROLE_ONE;
                break;
            case 3:
                index = ROLE_ZERO;
                break;
            case 4:
                index = ROLE_TWO;
                break;
            case 11:
                index = ROLE_THREE;
                break;
            case 12:
                index = ROLE_FOUR;
                break;
            default:
                throw new RuntimeException("Unsupported acctRole: " + roleIndex);
        }

        return index;
    }

    public void setAcctRole(int acctRole)
    {
        this.acctRole = acctRole;
    }

    public int getAcctRole()
    {
        return acctRole;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public boolean isExternal()
    {
        return external;
    }

    public void applyLabelFormat(String fmt)
    {
        // fmt must contain a placeholder that accepts a String; DEFAULT_FORMAT "%s" reproduces
        // displayName unchanged.
        label = String.format(fmt, displayName);
    }

    /**
     * Returns the first account whose getName2 equals the string passed as number and whose type
     * matches, or null for a null list or no match. Every name checked must be non-null, since
     * equals is called on it.
     */
    public static <A extends Account2> A findAccount(List<A> accounts, String number, int type)
    {
        A item = null;
        if (accounts != null)
        {
            for (A account : accounts)
            {
                if (account.getName2().equals(number) && account.getType() == type)
                {
                    item = account;
                    break;
                }
            }
        }
        return item;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = true;
        if (this == obj)
        {
            result = true;
        }
        else if (!(obj instanceof Account2))
        {
            result = false;
        }
        else
        {
            Account2 that = (Account2) obj;
            // Amount takes part in equality, so the same account with a refreshed balance no
            // longer equals an earlier copy.
            final boolean eq = EqualityUtil.areEqual(name, that.name) && EqualityUtil.areEqual(getType(), that.getType())
                    && EqualityUtil.areEqual(external, that.external) && EqualityUtil.areEqual(getAmount(), that.getAmount());

            result = eq;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier hash over name, type and external flag. Leaving amount out keeps
        // equal objects hashing alike and the hash stable when the balance changes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + getType();
        result = 31 * result + (external ? 1 : 0);
        return result;
    }

    public final String getSortName()
    {
        return sortName;
    }

    public boolean hasAmount()
    {
        return amount != null;
    }

    public String getNumber()
    {
        return number;
    }

    public String getDisplayNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public String getRawNumber()
    {
        return number;
    }

    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public void setAmountValue(Amount amount)
    {
        // A null Amount clears the stored amount.
        setAmount(amount == null ? null : amount.getValue());
    }

    public AccountType2 getDetail()
    {
        return detail;
    }

    public void setDetail(AccountType2 detail)
    {
        this.detail = detail;
    }
}
