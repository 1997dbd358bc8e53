/*
 * Account of base type 2 carrying a type index, a category, and required, optional and selected
 * flags, ordered by a fixed rank table. The constructors derive the category from the type index,
 * or derive the index from an account type code. The category later decides which of two balances
 * update keeps, and compareTo orders accounts by type index through getRoleRank.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.domainmodel.accounts.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class RoleAccount extends Account2 implements Comparable
{
    public static final int ROLE_NONE = -1;
    public static final int ROLE_PRIMARY = 0;
    public static final int ROLE_SECONDARY = 1;
    /**
     * Holds the type index passed to the constructor, not a role constant.
     */
    private int role;
    /**
     * Category from categoryOf: 0, 1, or -1 for types it does not list.
     */
    private int roleRank;
    private boolean required;
    private boolean optional;
    private boolean selected = false;

    @Override
    public int compareTo(Object another)
    {
        return compareRank((RoleAccount) another);
    }

    private RoleAccount(int type, int role, boolean required, boolean optional, String remark, String sortName, String number, boolean external)
    {
        super(2, remark, sortName, number, external);
        this.role = type;
        roleRank = role;
        this.required = required;
        this.optional = optional;
        // Overwrites the display name set by the base constructor, masking with the type index
        // instead of base type 2.
        displayName = FormatUtils.maskNumberByLength(remark, type);
        label = displayName;
    }

    public RoleAccount(int type, boolean required, boolean optional, String remark, String sortName, String number, boolean external)
    {
        this(type, categoryOf(type), required, optional, remark, sortName, number, external);
    }

    public RoleAccount(AccountType2 type2, boolean required, boolean optional, String remark, String sortName, String number, boolean external)
    {
        this(indexOfQuickenType(type2), required, optional, remark, sortName, number, external);
    }

    public void update(Amount availableBalance, Amount outstandingOrders, boolean required, boolean optional, boolean selected)
    {
        setAmountValue(selectAmount(roleRank, availableBalance, outstandingOrders));

        this.required = required;
        this.optional = optional;
        this.selected = selected;
    }

    public int getRole()
    {
        return role;
    }

    public boolean isRequired()
    {
        return required;
    }

    public boolean isOptional()
    {
        return optional;
    }

    private static int indexOfQuickenType(AccountType2 accountType2)
    {
        // Position of the type code in AppConstants.quickenAccountTypes, or -1 when it is absent,
        // which categoryOf turns into category -1.
        return ArrayUtils.indexOf(AppConstants.quickenAccountTypes, accountType2.getCode());
    }

    /**
     * Types 0 and 1 give category 0; types 2–7 and 17 give 1; anything else, such as 8, gives -1.
     */
    private static int categoryOf(int type)
    {
        int category;
        switch (type)
        {
            case 0:
            case 1:
                category = 0;
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 17:
                category = 1;
                break;

            default:
                category = -1;
                break;
        }
        return category;
    }

    /**
     * Category 0 keeps the available balance and 1 keeps the outstanding amount; any other rank
     * clears the amount to null.
     */
    private static Amount selectAmount(int rank, Amount primary, Amount secondary)
    {
        final Amount amount;
        switch (rank)
        {
            case 0:
                amount = primary;
                break;
            case 1:
                amount = secondary;
                break;
            default:
                amount = null;
                break;
        }
        return amount;
    }

    /**
     * Fixed sort order over type indexes 0–7; for example, 3 ranks 6 and 7 ranks 4. Unlisted types
     * sort last with Integer.MAX_VALUE.
     */
    private int getRoleRank()
    {
        final int rank;
        switch (role)
        {
            case 0:
                rank = 0;
                break;
            case 1:
                rank = 1;
                break;
            case 2:
                rank = 2;
                break;
            case 3:
                rank = 6;
                break;
            case 4:
                rank = 3;
                break;
            case 5:
                rank = 7;
                break;
            case 6:
                rank = 5;
                break;
            case 7:
                rank = 4;
                break;

            default:
                rank = Integer.MAX_VALUE;
        }
        return rank;
    }

    public int compareRank(RoleAccount another)
    {
        // All ranks are non-negative, so the subtraction cannot overflow; a negative result puts
        // this account first.
        return this.getRoleRank() - another.getRoleRank();
    }

    public static RoleAccount findByName(List<RoleAccount> accounts, String name)
    {
        // Every RoleAccount has base type 2, so this matches any account in the list by name.
        return findAccount(accounts, name, 2);
    }

    public boolean isSelected()
    {
        return selected;
    }
}
