package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.account.domainmodel.Account;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.service.account.domainmodel.BankAccounts;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccounts;
import com.fenratia.mobile.service.account.domainmodel.CoreAccount;
import com.fenratia.mobile.service.account.domainmodel.EmployerSponsoredAccount;
import com.fenratia.mobile.service.account.domainmodel.EmployerSponsoredAccounts;
import com.fenratia.mobile.service.serialization.JsonAccountGroupTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonAccountTypeSerializer;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.summaryservice.BankAcctType;
import schwab.mobile.account.summaryservice.BrkrAcct;
import schwab.mobile.account.summaryservice.EmployerSponsoredAcct;
import schwab.mobile.account.summaryservice.GetSummaryReply;
import schwab.mobile.account.summaryservice.SchwabBankAcct;
import schwab.mobile.common.AccountType;
import schwab.mobile.common.CurrencyHolder;
import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.AccountGroup;

/**
 * Manages all account data.  Manages the state of the active account, primary
 * account, and last brokerage account used.
 */
public class AccountManager {
    /**
     * Holds the brokerage accounts followed by the bank accounts. It is rebuilt only by
     * refreshRawAccounts, and only while rawAccountsNeedRefresh is set.
     */
    private List<CoreAccount> rawAccounts;
    private BrokerageAccount primaryAccount;
    private Account defaultAccount;
    private BrokerageAccount lastBrokerageAccount;
    private List<BrokerageAccount> rawBrokerageAccounts;
    private List<BankAccount> rawBankAccounts;
    private BrokerageAccounts summaryBrokerageAccounts;
    private BankAccounts summaryBankAccounts;
    private EmployerSponsoredAccounts summaryEmployerSponsoredAccounts;
    /**
     * Built only by parseSummaryReply and holds only accounts whose hasDetails() is true. It stays
     * null until the first non-null summary reply.
     */
    private List<CoreAccount> displayAccounts;
    private List<BrokerageAccount> brokerageAccounts;
    private List<BankAccount> bankAccounts;
    private UpdateStatus lastStatus;

    /**
     * Starts true. addBrokerageAccount, addBankAccount and parseAccountGroups set it, and only
     * refreshRawAccounts clears it.
     */
    private boolean rawAccountsNeedRefresh = true;

    private final ISummaryService summaryService;
    

	/**
	 * Creates a new account manager with the specified brokerage account
	 * groups from session management.
	 * <br>
	 * Note that the list of brokerage and bank accounts is populated with the
	 * accounts given in the account groups.  These lists may then be updated
	 * as needed by the new lists coming from servicing.
	 * @param accountGroups The account groups containing the account data.
	 */
	public AccountManager(AccountGroup[] accountGroups, ISummaryService summaryService)
	{
		this.summaryService = summaryService;
		// With null groups, every list, the primary account and the default account stay null.
		if (accountGroups != null) {
			parseAccountGroups(accountGroups);
		}
	}

	/**
	 * @return The primary brokerage account.
	 */
	public BrokerageAccount getPrimaryAccount()
	{
		return primaryAccount;
	}

	/**
	 * @return The default account.
	 */
	public Account getActiveAccount()
	{
		return defaultAccount;
	}

	/**
	 * Gets the last brokerage account used.
	 * @return The last brokerage account used.
	 */
	public BrokerageAccount getLastBrokerageAccount()
	{
		return lastBrokerageAccount;
	}

	/**
	 * Sets the last account used.  If the account is a brokerage account then
	 * the last brokerage account used will be updated.
	 * @param lastAcctUsed The last account used.  
	 */
	public void setLastAccountUsed(Account lastAcctUsed)
	{
		// Any account, including null, becomes the default. lastBrokerageAccount changes only for
		// a brokerage account, so choosing a bank account keeps the previous brokerage one.
		defaultAccount = lastAcctUsed;
		if (lastAcctUsed instanceof BrokerageAccount) {
			lastBrokerageAccount = (BrokerageAccount)lastAcctUsed;
		}
	}
	
	/**
	 * @return A list of all accounts including brokerage and bank accounts.
	 */
	public List<CoreAccount> getRawAccounts()
	{
		return rawAccounts;
	}
	
    /**
     * @return A list of all the brokerage accounts.
     */
    public List<BrokerageAccount> getRawBrokerageAccounts()
    {
        return rawBrokerageAccounts;
    }

    /**
     * @return A list of all the bank accounts.
     */
    public List<BankAccount> getRawBankAccounts()
    {
        return rawBankAccounts;
    }

	/**
	 * @return A list of the accounts whose details are displayed.
	 */
	public List<CoreAccount> getDisplayAccounts()
	{
		return displayAccounts;
	}
	
	/**
	 * @return A list of brokerage accounts as they were obtained from
	 * the account groups, or null if the groups contained none.
	 */
	public List<BrokerageAccount> getBrokerageAccounts()
	{
		return brokerageAccounts;
	}

	/**
	 * @return A list of bank accounts as they were obtained from
	 * the account groups, or null if the groups contained none.
	 */
	public List<BankAccount> getBankAccounts()
	{
		return bankAccounts;
	}

	/**
	 * @return The employer sponsored accounts.
	 */
	public EmployerSponsoredAccounts getEmployerSponsoredAccounts()
	{
		return summaryEmployerSponsoredAccounts;
	}
	
	/**
	 * @return The last returned list of brokerage accounts.
	 */
	public BrokerageAccounts getSummaryBrokerageAccounts()
	{
		return summaryBrokerageAccounts;
	}

	/**
	 * @return The last returned list of bank accounts.
	 */
	public BankAccounts getSummaryBankAccounts()
	{
		return summaryBankAccounts;
	}

	/**
	 * @return The account summary from the last time the
	 * account values were updated.
	 * @see #updateAccountValues(com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	public AccountSummary getAccountSummary()
	{
		// Requires a prior non-null summary reply. lastStatus is null until then, and the
		// AccountSummary constructor dereferences it.
		return new AccountSummary(summaryBrokerageAccounts, summaryBankAccounts,
				summaryEmployerSponsoredAccounts, lastStatus);
	}
	
	/**
	 * Calls summary servicing to refresh the account values and parses the
	 * returned summary into the list of all accounts.
	 * @param owner The request owner.
	 * @return The status of the response.
	 */
	public UpdateStatus updateAccountValues(IMomTransport.RequestOwner owner)
	{
		return updateAccountValues(false, owner);
	}
    
    /**
     * Calls summary servicing to refresh the account values and parses the
     * returned summary into the list of all accounts.
     * @param forceRefresh Whether to force a refresh and ignore the
     * cached response.
     * @param owner The request owner.
     * @return The status of the response.
     */
    public UpdateStatus updateAccountValues(boolean forceRefresh, IMomTransport.RequestOwner owner)
    {
    	// A null reply returns null and leaves all summary, display and status state unchanged.
    	GetSummaryReply reply = summaryService.performGetSummary(forceRefresh, owner);
        
        return parseSummaryReply(reply);
    }

    /*
     * Parses the list of account groups passed in by session management.
     */
    private void parseAccountGroups(AccountGroup[] accountGroups)
    {
        // parse the passed in account groups (0 = brokerage, 2 = bank):
		for (AccountGroup accountGroup : accountGroups) {
			// A type string not found in enumValues gives -1 and falls to default, so that group
			// is ignored.
			int accountGroupType = ArrayUtils.indexOf(JsonAccountGroupTypeSerializer.enumValues, accountGroup.getType().toString());
			switch (accountGroupType) {
				// Each brokerage group replaces rawBrokerageAccounts and primaryAccount. With
				// several such groups, the last one wins.
				case 0:
					parseBrokerageAccounts(accountGroup);
					break;
				case 2:
					parseBankAccounts(accountGroup);
					break;
				default:
					break;
			}
		}

        // if no brokerage or bank accounts in group, default to no accounts.
		if (rawBrokerageAccounts == null) {
		    // Null here means the groups held no brokerage accounts. The raw list still becomes
		    // empty, not null, so accounts found later in a summary can be appended.
		    brokerageAccounts = null;
			rawBrokerageAccounts = new ArrayList<BrokerageAccount>(0);
		} else {
            // This is a copy, so accounts added to the raw list during summary parsing never
            // appear in brokerageAccounts.
            brokerageAccounts = new ArrayList<BrokerageAccount>(rawBrokerageAccounts);
		}
        if (rawBankAccounts == null) {
            bankAccounts = null;
            rawBankAccounts = new ArrayList<BankAccount>(0);
        } else {
            bankAccounts = new ArrayList<BankAccount>(rawBankAccounts);
        }
        // The raw lists were replaced outright, so the combined list must be rebuilt whatever the
        // flag held.
        rawAccountsNeedRefresh = true;
        refreshRawAccounts();
    }

	private void refreshRawAccounts()
	{
        if (rawAccountsNeedRefresh) {
            // The null checks cover a manager built without account groups, where both raw lists
            // stay null. For example, 3 brokerage and 2 bank accounts give a capacity of 5.
            int acctCount = (rawBrokerageAccounts == null ? 0 : rawBrokerageAccounts.size()) + (rawBankAccounts == null ? 0 : rawBankAccounts.size());
            rawAccounts = new ArrayList<CoreAccount>(acctCount);
            if (rawBrokerageAccounts != null) {
                for (CoreAccount acct : rawBrokerageAccounts) {
                    rawAccounts.add(acct);
                }
            }
            if (rawBankAccounts != null) {
                for (CoreAccount acct : rawBankAccounts) {
                    rawAccounts.add(acct);
                }
            }
    		rawAccountsNeedRefresh = false;
        }
	}

	/*
     * Parses the given brokerage accounts and creates the BrokerageAccounts object.
     */
    private void parseBrokerageAccounts(
            AccountGroup accountGroup)
    {
        // A group with a null accounts array leaves this null. parseAccountGroups then swaps it
        // for an empty list.
        List<BrokerageAccount> newBrokerageAccounts = null;

    	// parse the accounts within the group:
        schwab.mobile.common.Account[] accounts = accountGroup.getAccounts();
        if (accounts != null) {
            // create brokerage accounts array list:
            newBrokerageAccounts = new ArrayList<BrokerageAccount>(accounts.length);

            // add given accounts as brokerage accounts:
            for (schwab.mobile.common.Account acct : accounts) {
                boolean isAllianceAcct = (acct.getType() == AccountType.Alliance ? true : false);
                newBrokerageAccounts.add(
                        new BrokerageAccount(acct.getId(), acct.getDisplayId(), acct.getName(),
                                acct.isShowDtls(), acct.isOptionsApproved(), isAllianceAcct));
            }
        }

        // initialize primary account:
        primaryAccount = (newBrokerageAccounts == null || newBrokerageAccounts.isEmpty()) ? null : newBrokerageAccounts.get(0);
        
        // initialize default account:
        if (defaultAccount == null) {
            defaultAccount = primaryAccount;
        }
        
        // initialize last brokerage account:
        if (lastBrokerageAccount == null) {
            lastBrokerageAccount = primaryAccount;
        }

        // now that table build is complete, update global now complete list:
        rawBrokerageAccounts = newBrokerageAccounts;
    }

    /*
     * Parses the given bank accounts.
     */
    private void parseBankAccounts(AccountGroup accountGroup)
    {
        List<BankAccount> newBankAccounts = null;
        
    	// parse the accounts within the group:
        schwab.mobile.common.Account[] accounts = accountGroup.getAccounts();
        if (accounts != null) {
            // create bank accounts array list:
            newBankAccounts = new ArrayList<BankAccount>(accounts.length);

            // add given accounts as bank accounts:
            for (schwab.mobile.common.Account acct : accounts) {
            	// The index is -1 when the type value is not in enumValues. Pending and paid-off
            	// start false until a summary refreshes them.
            	int bankAcctType = ArrayUtils.indexOf(JsonAccountTypeSerializer.enumValues, acct.getType().getValue());
            	newBankAccounts.add(
                        new BankAccount(bankAcctType, false, false, acct.getId(), acct.getDisplayId(), acct.getName(), acct.isShowDtls()));
            }
        }

        // now that table build is complete, update global now complete list:
        rawBankAccounts = newBankAccounts;
    }

    /*
     * Gets a brokerage account by the given id.
     */
    private BrokerageAccount findBrokerageAccount(String id)
    {
    	return BrokerageAccount.findAccount(rawBrokerageAccounts, id);
    }

    /*
     * Gets a bank account by the given id.
     */
    private BankAccount findBankAccount(String id)
    {
    	return BankAccount.findAccount(rawBankAccounts, id);
    }

    /*
     * Parses the reply given from summary servicing.
     */
    private UpdateStatus parseSummaryReply(GetSummaryReply reply)
    {
    	UpdateStatus result = null;
    	if (reply == null) {
    		result = null;
    	} else {
            // parse accounts out of summary and add them internal lists to maintain state:
    		summaryBrokerageAccounts = parseBrokerageAccounts(reply);
    		summaryBankAccounts = parseBankAccounts(reply);
    		// Must follow brokerage parsing, because it receives rawBrokerageAccounts including
    		// any accounts this reply just added.
    		summaryEmployerSponsoredAccounts = parseEmployerSponsoredAccounts(reply);
            
        	// loop/add accounts with details to the display list:
        	List<BrokerageAccount> brkrSummaryAccounts = (summaryBrokerageAccounts == null ? new ArrayList<BrokerageAccount>(0) : summaryBrokerageAccounts.getAccounts());
        	List<BrokerageAccount> pcraSummaryAccounts = (summaryEmployerSponsoredAccounts == null ? new ArrayList<BrokerageAccount>(0) : summaryEmployerSponsoredAccounts.getPcraAcounts());
        	List<BankAccount> bankSummaryAccounts = (summaryBankAccounts == null ? new ArrayList<BankAccount>(0) : summaryBankAccounts.getAccounts());
        	List<BrokerageAccount> allBrkrAccts = new ArrayList<BrokerageAccount>(brkrSummaryAccounts.size() + pcraSummaryAccounts.size());
        	allBrkrAccts.addAll(brkrSummaryAccounts);
        	allBrkrAccts.addAll(pcraSummaryAccounts);
        	// Display order is reply brokerage accounts, then PCRA accounts, then bank accounts. A
        	// missing section counts as empty.
        	displayAccounts = new ArrayList<CoreAccount>(0);
        	for (BrokerageAccount acct : allBrkrAccts) {
        		if (acct.hasDetails()) {
        			displayAccounts.add(acct);
        		}
        	}
        	for (BankAccount acct : bankSummaryAccounts) {
        		if (acct.hasDetails()) {
        			displayAccounts.add(acct);
        		}
        	}

        	// Picks up accounts that the brokerage or bank parsing appended.
        	refreshRawAccounts();
        	
        	// set last account status to new status: 
        	lastStatus = new UpdateStatus(reply.getError(), reply.getUpdateTs());

        	// return the update status from the reply:
        	result = lastStatus;
        }
        return result;
    }

	/*
     * Parses the given brokerage accounts and creates the BrokerageAccounts object.
     */
    private BrokerageAccounts parseBrokerageAccounts(GetSummaryReply reply)
    {
    	BrokerageAccounts validatedBrkrAccts = null;
    	BrkrAcct[] brkrAccts = reply.getBrkrAccts();
    	// A missing or empty array gives null rather than an empty BrokerageAccounts.
    	if (brkrAccts != null && brkrAccts.length != 0) {
        	BigDecimal acctsTotValue = reply.getBrkrAcctsTotVal();
        	CurrencyHolder acctsTotVal = (acctsTotValue == null ? null : new CurrencyHolder(acctsTotValue));

            List<BrokerageAccount> newBrkrAccts = new ArrayList<BrokerageAccount>(brkrAccts.length);
    		for (BrkrAcct acct : brkrAccts) {
    			String acctId = acct.getId();
    			// Reusing the existing object keeps references such as primaryAccount and
    			// lastBrokerageAccount pointing at the refreshed values. For known accounts, the
    			// name, details and options flags are not refreshed.
    			BrokerageAccount brkrAcct = findBrokerageAccount(acctId);
				Boolean allianceAcctInd = acct.getAllianceInd();
				// A missing alliance indicator counts as false.
				boolean isAllianceAcct = (allianceAcctInd == null ? false : acct.getAllianceInd());

				// add account if not already in validated list:
    			if (brkrAcct == null) {
    				String nickName = (acct.getAcctNickNm() == null ? "" : acct.getAcctNickNm());
    				boolean optionsApproved = (acct.getOptionsApproved() == null ? false : acct.getOptionsApproved());
    		        // Accounts first seen in a summary get a null display id, and an empty name
    		        // when there is no nickname.
    		        brkrAcct = new BrokerageAccount(acctId, null, nickName, acct.isShowDtls(), optionsApproved, isAllianceAcct);
    				addBrokerageAccount(brkrAcct);
    			}
    			
    			// refresh values:
            	BigDecimal acctValue = acct.getAcctVal();
            	CurrencyHolder value = (acctValue == null ? null : new CurrencyHolder(acctValue));
				brkrAcct.updateValueInformation(value, acct.getDayChgVal(), acct.getDayChgPct());
				// Unlike the other flags, the alliance flag is refreshed even for known accounts.
				brkrAcct.setAllianceInd(isAllianceAcct);
				
				// add account to tmp list;
				newBrkrAccts.add(brkrAcct);
    		}

	        // Total value is null when the reply has none.
	        validatedBrkrAccts = new BrokerageAccounts(newBrkrAccts, acctsTotVal, reply.getBrkrAcctsTotDayChg(), reply.getBrkrAcctsTotDayChgPct());
    	}
        return validatedBrkrAccts;
    }

	/*
     * Parses the given bank accounts.
	 */
	private BankAccounts parseBankAccounts(GetSummaryReply reply)
	{
		BankAccounts parsedBankAccts = null;
        SchwabBankAcct[] bankAccts = reply.getSchwabBankAccts();
        // A missing or empty array gives null, so the summary bank accounts become null rather
        // than empty.
        if (bankAccts != null && bankAccts.length != 0) {
            List<BankAccount> newBankAccts = new ArrayList<BankAccount>(bankAccts.length);
            for (SchwabBankAcct acct : bankAccts) {
            	String acctId = acct.getAcctId();
            	BankAccount bankAcct = findBankAccount(acctId);
            	Boolean pendingInd = acct.getPendingInd();
            	Boolean paidOffInd = acct.getPaidOffInd();
            	boolean pendingAcct = (pendingInd == null ? false : pendingInd);
            	boolean paidOffAcct = (paidOffInd == null ? false : paidOffInd);
            	
            	// add account if not already in validated list:
    			if (bankAcct == null) {
    				// get type and data availablity.
    				BankAcctType type = acct.getAcctType();
    				// Home equity line of credit and mortgage accounts get false here. This is the
    				// position that takes isShowDtls for group accounts.
    				boolean hasData = (!type.equals(BankAcctType.HomeEqtyLineOfCredit) && !type.equals(BankAcctType.Mortgage) ? true : false);
    				String name = acct.getAcctName() == null ? "" : acct.getAcctName(); 
    				bankAcct = new BankAccount(type, pendingAcct, paidOffAcct, acctId, null, name, hasData);
                    addBankAccount(bankAcct);
                }

    			// refresh values:
    			bankAcct.updateValueInformation(acct.getAvailBal(), acct.getOwedBal(), pendingAcct, paidOffAcct);
                
                // add account to tmp list;
            	newBankAccts.add(bankAcct);
            }
            
            // sort validated bank acct list:
            Collections.sort(newBankAccts);
            
            // return valid bank accounts:
            parsedBankAccts = new BankAccounts(newBankAccts, reply.getBankAcctsTotAvail(), reply.getBankAcctsTotOwed());
        }
        return parsedBankAccts;
	}
	
	/*
	 * Parses the given employer sponsored accounts.
	 */
	private EmployerSponsoredAccounts parseEmployerSponsoredAccounts(GetSummaryReply reply)
	{
		EmployerSponsoredAccounts parsedEsas = null;
		EmployerSponsoredAcct[] esas = reply.getEmployerSponsoredAccts();
		// A missing or empty array gives null.
		if (esas != null && esas.length != 0) {
			List<EmployerSponsoredAccount> newEsas = new ArrayList<EmployerSponsoredAccount>(esas.length);
			for (EmployerSponsoredAcct esa : esas) {
			    // Each entry receives the whole raw brokerage list, not only this company's
			    // accounts.
			    EmployerSponsoredAccount validatedEsa = new EmployerSponsoredAccount(esa.getCompanyName(), esa.getEqtyAwardAccts(), esa.getEqtyAwardTotVal(), esa.getRetirementAccts(),
			            esa.getRetirementTotVal(), esa.getUnvestedTotVal(), rawBrokerageAccounts);
				newEsas.add(validatedEsa);
			}
			parsedEsas = new EmployerSponsoredAccounts(newEsas, reply.getMonthlyAccruedDefBen());
		}
		return parsedEsas;
	}
	
	/*
	 * Adds a brokerage account to the internal list.
	 */
	private void addBrokerageAccount(BrokerageAccount account)
	{
		// The raw list is still null when the manager was built without account groups, so it is
		// created here first.
		if (rawBrokerageAccounts == null) {
			rawBrokerageAccounts = new ArrayList<BrokerageAccount>();
		}
		rawBrokerageAccounts.add(account);
		rawAccountsNeedRefresh = true;
	}

    /*
     * Adds a bank account to the internal list.
     */
    private void addBankAccount(BankAccount account)
    {
        if (rawBankAccounts == null) {
            rawBankAccounts = new ArrayList<BankAccount>();
        }
        rawBankAccounts.add(account);
        rawAccountsNeedRefresh = true;
    }

    /**
     * Clears cached data if applicable.
     */
    public void clearCache() {
        summaryService.clearCache();
    }

    /**
	 * Class to encapsulate the high level status and data of a
	 * account summary successfully updated or unsuccessfully.
	 */
	public static class AccountSummary extends Reply
	{
		private static final long serialVersionUID = -7938870104517549936L;
		private BrokerageAccounts brokerageAccounts;
		private BankAccounts bankAccounts;
		private EmployerSponsoredAccounts employerSponsoredAccounts;
		private Calendar lastUpdated;
		
		/**
		 * Creates an account summary from the given summary pieces.
		 * @param brokerageAccounts The summary brokerage accounts.
		 * @param bankAccounts The summary bank accounts.
		 * @param employerSponsoredAccounts The employer sponsored accounts.
		 * @param updateStatus The update status from the update that performed this.
		 */
		public AccountSummary(BrokerageAccounts brokerageAccounts, BankAccounts bankAccounts,
				EmployerSponsoredAccounts employerSponsoredAccounts, UpdateStatus updateStatus)
		{
			this.brokerageAccounts = brokerageAccounts;
			this.bankAccounts = bankAccounts;
			this.employerSponsoredAccounts = employerSponsoredAccounts;
			// updateStatus must be non-null, since both its timestamp and its error are read here.
			this.lastUpdated = updateStatus.getLastUpdated();
			setError(updateStatus.getError());
		}
		
		/**
		 * @return The brokerage accounts returned.
		 */
		public BrokerageAccounts getBrokerageAccounts()
		{
			return brokerageAccounts;
		}
		
		/**
		 * @return The bank accounts returned.
		 */
		public BankAccounts getBankAccounts()
		{
			return bankAccounts;
		}
		
		/**
		 * @return The employer sponsored accounts returned.
		 */
		public EmployerSponsoredAccounts getEmployerSponsoredAccounts()
		{
			return employerSponsoredAccounts;
		}
		
		/**
		 * @return The last updated time.
		 */
		public Calendar getLastUpdated()
		{
			return lastUpdated;
        }
		
		/**
		 * @return The list of accounts with details.
		 */
		public List<CoreAccount> getAccountDetailsList()
		{
			// return a list of accounts with details:
            List<BrokerageAccount> brkrAccts = null;
            List<BankAccount> bankAccts = null;
            List<BrokerageAccount> pcraAccounts = null;
			if (brokerageAccounts != null) {
				brkrAccts = brokerageAccounts.getAccounts();
			}
			if (bankAccounts != null) {
                bankAccts = bankAccounts.getAccounts();
            }
			if (employerSponsoredAccounts != null) {
			    pcraAccounts = employerSponsoredAccounts.getPcraAcounts();
			}
			
        	// loop/add accounts with details to the display list:
        	List<CoreAccount> accounts = new ArrayList<CoreAccount>();
        	if (brkrAccts != null) {
	        	for (CoreAccount acct : brkrAccts) {
	        		if (acct.hasDetails()) {
	        			accounts.add(acct);
	        		}
	        	}
        	}
        	if (bankAccts != null) {
	        	for (CoreAccount acct : bankAccts) {
	        		if (acct.hasDetails()) {
	        			accounts.add(acct);
	        		}
	        	}
        	}
        	if (pcraAccounts != null) {
                for (CoreAccount acct : pcraAccounts) {
                    if (acct.hasDetails()) {
                        accounts.add(acct);
                    }
                }
            }
			return accounts;
		}
	}

	/**
	 * Defines the update status of accounts listing.
	 */
	public static class UpdateStatus {
		private final schwab.mobile.common.Error error;
		private final Calendar lastUpdated;
		
		/**
		 * Constructs an update status with the error of any
		 * returned reply and timestamp of reply.
		 * @param error The error.
		 * @param lastUpdated The timestamp.
		 */
		public UpdateStatus(schwab.mobile.common.Error error, Calendar lastUpdated)
		{
			this.error = error;
			this.lastUpdated = lastUpdated;
		}
		
		/**
		 * @return The error.
		 */
		public schwab.mobile.common.Error getError()
		{
			return error;
		}
		
		/**
		 * @return The timestamp.
		 */
		public Calendar getLastUpdated()
		{
			return lastUpdated;
		}
	}
}
