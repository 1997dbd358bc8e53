/*
 * Wraps a funds-transfer account record as an app account and turns a list of account pairs into
 * from and to lists with no repeats. When the account manager knows the account id, the local bank
 * or brokerage account supplies the display id and name. Records from the status service are first
 * converted into the transfer service's record type, so every non-null original record has that
 * type. Two type codes are kept in step: the inherited account type (2 bank, 3 brokerage, 4
 * external) and the transfer type (0 brokerage, 1 bank, 2 external). The parse methods convert
 * between them.
 */
package com.fenratia.mobile.service.transfers.domainmodel;

import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.CoreAccount;
import com.fenratia.mobile.service.serialization.transfers.JsonAcctTypeSerializer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.fundstransferservice.AcctType;
import schwab.mobile.account.fundstransferservice.TransferAcct;
import schwab.mobile.account.fundstransferservice.TransferAcctPair;

public class TransferAccount extends CoreAccount implements Comparable<TransferAccount> {

    public static final int ACCOUNTTYPE_BROKERAGE = 0;
    public static final int ACCOUNTTYPE_BANK = 1;
    public static final int ACCOUNTTYPE_EXTERNAL = 2;

    private static final long serialVersionUID = 858509292124395442L;

    /**
     * Transfer type code, one of the three constants; it is set from the inherited account type
     * code or from the service record's type.
     */
    private final int transferAccountType;
    /**
     * The transfer-service record this account came from; TransferEntry puts it into a
     * TransferRequest as that request's from or to account.
     */
    private final TransferAcct originalAccount;
    /**
     * Balances come from an account-pair record; they are null for accounts built from
     * status-service records, which carry no balances.
     */
    private final BigDecimal availableCash;
    private final BigDecimal availableCashAndBorrowing;

    public TransferAccount(final BankAccount account,
            final schwab.mobile.account.fundstransferstatusservice.TransferAcct originalAccount) {
        // The status-service record is converted first, and both balances are left null.
        this(account, null, null,
                TransferAccount.parseStatusTransferAccount(originalAccount));
    }

    public TransferAccount(final BankAccount account,
            final BigDecimal availableCash,
            final BigDecimal availableCashAndBorrowing,
            final TransferAcct originalAccount) {
        // Bank code 2 is fixed here, and parseAccountType(2) gives ACCOUNTTYPE_BANK (1). The
        // display id and name come from the local bank account, not from the record's nickname.
        this(2, parseAccountType(2), account
                .getAccountId(), account.getAccountDisplayId(), account
                .getAccountName(), availableCash, availableCashAndBorrowing,
                originalAccount);
    }

    public TransferAccount(final BrokerageAccount account,
            final schwab.mobile.account.fundstransferstatusservice.TransferAcct originalAccount) {
        this(account, null, null,
                TransferAccount.parseStatusTransferAccount(originalAccount));
    }

    public TransferAccount(final BrokerageAccount account,
            final BigDecimal availableCash,
            final BigDecimal availableCashAndBorrowing,
            final TransferAcct originalAccount) {
        // Same as the bank form but with code 3, which parseAccountType maps to
        // ACCOUNTTYPE_BROKERAGE (0).
        this(3,
                parseAccountType(3), account.getAccountId(), account
                        .getAccountDisplayId(), account.getAccountName(),
                availableCash, availableCashAndBorrowing, originalAccount);
    }

    public TransferAccount(final schwab.mobile.account.fundstransferstatusservice.TransferAcct acct) {
        this(TransferAccount.parseStatusTransferAccount(acct), null, null);
    }

    public TransferAccount(final TransferAcct acct,
            final BigDecimal availableCash,
            final BigDecimal availableCashAndBorrowing) {
        // Record-only form, used when no local account matches. The transfer type comes from the
        // record's type, the display id is null, and the record's nickname becomes the account
        // name.
        this(parseAcctType(acct.getAcctType()), acct.getAcctId(), null, acct
                .getNickNm(), availableCash, availableCashAndBorrowing, acct);
    }

    private TransferAccount(final int transferAccountType,
            final String accountId, final String accountDisplayId,
            final String accountNickname, final BigDecimal availableCash,
            final BigDecimal availableCashAndBorrowing,
            final TransferAcct originalAccount) {
        // Derives the inherited account type code from the transfer type; for example
        // ACCOUNTTYPE_EXTERNAL (2) gives 4. An unknown transfer type throws before the superclass
        // constructor runs.
        this(parseTransferAccountType(transferAccountType), transferAccountType,
                accountId, accountDisplayId, accountNickname, availableCash,
                availableCashAndBorrowing, originalAccount);
    }

    protected TransferAccount(final int accountType,
            final int transferAccountType, final String accountId,
            final String accountDisplayId, final String accountNickname,
            final BigDecimal availableCash,
            final BigDecimal availableCashAndBorrowing,
            final TransferAcct originalAccount) {
        super(accountType, accountId, accountDisplayId, accountNickname, false);
        this.transferAccountType = transferAccountType;
        this.originalAccount = originalAccount;
        this.availableCash = availableCash;
        this.availableCashAndBorrowing = availableCashAndBorrowing;
    }

    private static TransferAcct parseStatusTransferAccount(
            final schwab.mobile.account.fundstransferstatusservice.TransferAcct statusTransferAccount) {
        // Copies only the id, type and nickname; the type is matched across the two services by
        // its value.
        return new TransferAcct(statusTransferAccount.getAcctId(),
                TransferAccount.parseStatusAcctType(statusTransferAccount
                        .getAcctType()), statusTransferAccount.getNickNm());
    }

    private static AcctType parseStatusAcctType(
            final schwab.mobile.account.fundstransferstatusservice.AcctType acctType) {
        return AcctType.fromValue(acctType.getValue());
    }

    // Maps a transfer account type to the account type code (2 bank, 3 brokerage, 4 external)
    protected static int parseTransferAccountType(final int transferAccountType) {
        final int result;
        switch (transferAccountType) {
            case ACCOUNTTYPE_BANK:
                result = 2;
                break;
            case ACCOUNTTYPE_EXTERNAL:
                result = 4;
                break;
            case ACCOUNTTYPE_BROKERAGE:
                result = 3;
                break;
            default:
                throw new RuntimeException("Unknown transfer account type: "
                        + transferAccountType);
        }
        return result;
    }

    /**
     * Inverse of parseTransferAccountType: 4 gives ACCOUNTTYPE_EXTERNAL, 3 gives brokerage and 2
     * gives bank. Any other code, such as 1, throws.
     */
    protected static int parseAccountType(final int accountType) {
        final int result;
        switch (accountType) {
            case 4:
                result = ACCOUNTTYPE_EXTERNAL;
                break;
            case 3:
                result = ACCOUNTTYPE_BROKERAGE;
                break;
            case 2:
                result = ACCOUNTTYPE_BANK;
                break;
            default:
                throw new RuntimeException("Unsupported accountType: "
                        + accountType);
        }
        return result;
    }

    private static int parseAcctType(final AcctType acctType) {
        // The value's position in the serializer's enumValues array picks the type, so reordering
        // that array changes the mapping. A value not in the array gives index -1 and throws.
        final int index = ArrayUtils.indexOf(JsonAcctTypeSerializer.enumValues,
                acctType.getValue());
        final int result;
        switch (index) {
            case 0:
                result = ACCOUNTTYPE_BROKERAGE;
                break;
            case 1:
                result = ACCOUNTTYPE_BANK;
                break;
            case 2:
                result = ACCOUNTTYPE_EXTERNAL;
                break;
            default:
                throw new RuntimeException("Unknown acctType: " + acctType);
        }
        return result;
    }

    public static TransferAccount createAccount(
            final AccountManager accountService,
            final schwab.mobile.account.fundstransferstatusservice.TransferAcct account) {
        // Status-service variant: converts the record and passes no balances.
        return createAccount(accountService, parseStatusTransferAccount(account),
                null, null);
    }

    public static TransferAccount createAccount(
            final AccountManager accountService, final TransferAcct account,
            final BigDecimal availableBalance,
            final BigDecimal availableBlanceAndBorrowing) {
        TransferAccount createdAccount = null;
        // An unknown record type throws here. An external type matches neither case below and
        // falls through to the record-only constructor.
        final int type = parseAcctType(account.getAcctType());
        switch (type) {
            case ACCOUNTTYPE_BROKERAGE:
                final List<BrokerageAccount> brokerageAccounts = accountService
                        .getRawBrokerageAccounts();
                final BrokerageAccount brokerageAccount = BrokerageAccount
                        .findAccount(brokerageAccounts, account.getAcctId());
                // If the id is not among the manager's raw brokerage accounts, the record still
                // yields an account, built from the record alone below.
                if (brokerageAccount != null) {
                    createdAccount = new TransferAccount(brokerageAccount,
                            availableBalance, availableBlanceAndBorrowing, account);
                }
                break;
            case ACCOUNTTYPE_BANK:
                final List<BankAccount> bankAccounts = accountService
                        .getRawBankAccounts();
                final BankAccount bankAccount = BankAccount.findAccount(bankAccounts,
                        account.getAcctId());
                if (bankAccount != null) {
                    createdAccount = new TransferAccount(bankAccount, availableBalance,
                            availableBlanceAndBorrowing, account);
                }
                break;
        }
        // Reached for external accounts and for bank or brokerage ids with no local match.
        if (createdAccount == null) {
            createdAccount = new TransferAccount(account, availableBalance,
                    availableBlanceAndBorrowing);
        }
        return createdAccount;
    }

    public static TransferAccounts parseTransferAcctPairs(
            AccountManager accountService,
            final TransferAcctPair[] accountPairs, int accountType) {
        final TransferAccounts accounts;
        // A null pair array gives a null result rather than empty lists; an empty array gives two
        // empty lists.
        if (accountPairs == null) {
            accounts = null;
        } else {
            List<TransferAccount> fromAccounts = new ArrayList<>(0);
            List<TransferAccount> toAccounts = new ArrayList<>(0);
            for (TransferAcctPair pair : accountPairs) {
                // accountType is the account type code: 2 bank, 3 brokerage
                switch (accountType) {
                    case 2:
                        // Pairs not eligible for the requested side are skipped. An unsupported
                        // code throws on the first pair, so an empty array never throws.
                        if (!pair.isBankEligInd()) continue;
                        break;
                    case 3:
                        if (!pair.isBrkrEligInd()) continue;
                        break;
                    default:
                        throw new RuntimeException(
                                "Unsupported account type: " + accountType);
                }
                final TransferAcct fromAccount = pair.getFromAcct();
                final TransferAcct toAccount = pair.getToAcct();
                // Dedupes by type and id, so an account named in several pairs appears once, in
                // first-seen order, with the balances of the first pair that named it. For
                // example, pairs A->B and A->C give from [A] and to [B, C].
                if (findAccount(fromAccounts, fromAccount) == null) {
                    fromAccounts.add(createAccount(accountService, fromAccount, pair
                            .getFromAcctAvailBal(), pair.getFromAcctAvailBorrow()));
                }
                if (findAccount(toAccounts, toAccount) == null) {
                    toAccounts.add(createAccount(accountService, toAccount, pair
                            .getToAcctAvailBal(), pair.getToAcctAvailBorrow()));
                }
            }
            accounts = new TransferAccounts(fromAccounts, toAccounts);
        }
        return accounts;
    }

    @Override
    public String toString() {
        return "transferAccountType: " + transferAccountType + " id: "
                + getAccountId();
    }

    public boolean is(final TransferAcct account) {
        // Matches on the transfer type derived from the record's type and on the account id; the
        // display id and name are ignored. An unknown record type throws.
        return (parseAcctType(account.getAcctType()) == getTransferAccountType())
                && getAccountId().equals(account.getAcctId());
    }

    public boolean is(
            final schwab.mobile.account.fundstransferstatusservice.TransferAcct account) {
        // Converts the status record, then matches as above.
        return this.is(parseStatusTransferAccount(account));
    }

    /**
     * Returns the first matching account in the list, or null for a null list or no match. A lets
     * callers keep their list's element type.
     */
    public static <A extends TransferAccount> A findAccount(final List<A> accounts,
            final TransferAcct account) {
        A foundAccount = null;
        if (accounts != null) {
            for (A acct : accounts) {
                if (acct.is(account)) {
                    foundAccount = acct;
                    break;
                }
            }
        }
        return foundAccount;
    }

    // getters
    public int getTransferAccountType() {
        return transferAccountType;
    }

    public BigDecimal getAvailableCash() {
        return availableCash;
    }

    public BigDecimal getAvailableCashAndBorrowing() {
        return availableCashAndBorrowing;
    }

    public TransferAcct getOriginalAccount() {
        return originalAccount;
    }

    @Override
    public int compareTo(final TransferAccount to) {
        // Orders by transfer type only: brokerage (0), bank (1), then external (2). Accounts of
        // the same type compare equal whatever their ids.
        return this.transferAccountType - to.transferAccountType;
    }

}
