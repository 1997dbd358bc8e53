/*
 * Maps account type keys to fragment classes for one detail view, then builds that fragment from a
 * Bundle. The constructor picks the view type once and fills a SparseArray under keys 3, 2, 13 and
 * 17 with the brokerageClasses, bankClasses, charityClasses and defaultClasses choices.
 * createFragment reads the account type from the arguments, may remap it, looks up the class,
 * instantiates it and hands it the same Bundle. Any failure along that path yields null instead of
 * an exception.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.account.widget.IneligibleMessageFragment;
import com.fenratia.mobile.activity.tradesource.StayConnectedFragment;
import com.fenratia.mobile.activity.tradesource.TradeSourceFragment;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.event.bus.Logger;

/**
 * The Class AccountDetailsFragmentFactory.
 */
public class AccountDetailsFragmentFactory {



	/**
	 * Used only to log a failed fragment creation in createFragment.
	 */
	@Inject
	Logger accountLogger;

	public static final String TYPE_KEY = "INTENTKEY_TYPE";

	/**
	 * Detail view type values for the constructor; mapFragmentClasses has cases for 1 to 5 and 8,
	 * so 6, 7 or any other value leaves every key mapped to null.
	 */
	public static final int TYPE_BALANCES = 1; 
	public static final int TYPE_POSITIONS = 2; 
	public static final int TYPE_COST_BASIS = 3; 
	public static final int TYPE_HISTORY = 4; 
	public static final int TYPE_TRADE_SOURCE = 5; 
	public static final int TYPE_RESERVED_6 = 6; 
	public static final int TYPE_RESERVED_7 = 7; 
	public static final int TYPE_STAY_CONNECTED = 8;


	/** Account class TAG. */
	private static final String TAG = AccountDetailsFragmentFactory.class.getName();

	/** Mapping from account type to fragment class. */
	private SparseArray<Class<?>> fragmentClasses = new SparseArray<Class<?>>();


	/**
	 * Instantiates a new account details fragment factory.
	 * 
	 * @param accountType
	 *            the detail view type; 0 selects positions
	 */
	public AccountDetailsFragmentFactory(int accountType) {

		// A type of 0 is treated as TYPE_POSITIONS, so new AccountDetailsFragmentFactory(0) maps
		// the positions fragments.
		mapFragmentClasses(accountType == 0 ? TYPE_POSITIONS : accountType);

	}

	private void mapFragmentClasses(final int accountType) {
		Class<?> brokerageClasses = null;
		Class<?> bankClasses = null;
		Class<?> charityClasses = null;
		Class<?> defaultClasses = null;

		// There is no default case, so an unlisted type skips the switch and all four locals stay
		// null.
		switch (accountType) {

		case TYPE_BALANCES:
			brokerageClasses = BrokerageBalanceFragment.class;
			bankClasses = BankBalancesFragment.class;
			charityClasses = BalancesFragment.class;
			defaultClasses = BankBalancesFragment.class;

			break;
		case TYPE_POSITIONS:
			brokerageClasses = AccountPositionsFragment.class;
			bankClasses = BankPositionsFragment.class;
			charityClasses = AccountPositionsFragment.class;
			defaultClasses = BankPositionsFragment.class;

			break;
		case TYPE_COST_BASIS:
			brokerageClasses = CostBasisPositionsFragment.class;
			
			bankClasses = IneligibleCostBasisFragment.class;

			charityClasses = CharitableIneligibleCostBasisFragment.class;
			defaultClasses = IneligibleCostBasisFragment.class;
			break;

		case TYPE_HISTORY:
			brokerageClasses = BrokerageHistoryFragment.class;
			bankClasses = BankTransactionsFragment.class;
			charityClasses = BrokerageHistoryFragment2.class;
			defaultClasses = IneligibleMessageFragment.class;

			break;

		case TYPE_TRADE_SOURCE:
			brokerageClasses = TradeSourceFragment.class;
			bankClasses = TradeSourceFragment.class;
			charityClasses = TradeSourceFragment.class;
			defaultClasses = TradeSourceFragment.class;

			break;


		case TYPE_STAY_CONNECTED:
			brokerageClasses = StayConnectedFragment.class;
			bankClasses = StayConnectedFragment.class;
			charityClasses = StayConnectedFragment.class;
			defaultClasses = StayConnectedFragment.class;

			break;
		}

		// All four keys are written even when the switch left them null; a null entry later makes
		// createFragment return null.
		fragmentClasses.put(3, brokerageClasses);
		fragmentClasses.put(2, bankClasses);
		fragmentClasses.put(13, charityClasses);
		fragmentClasses.put(17, defaultClasses);

	}


	/**
	 * Creates the fragment for the account type in the arguments.
	 * 
	 * @param args
	 *            the fragment arguments
	 * @return the fragment, or null if no fragment class is mapped
	 */
	public Fragment createFragment(final Bundle args) {
		int accountType = args.getInt("INTENTKEY_ACCOUNTTYPE");
		AccountType2 type = (AccountType2) args.getSerializable("INTENTKEY_ACCTTYPE");
		// special case for charitable account
		if (accountType == 3 && AccountType2.CHARITABLE.equals(type)) {
			// Key 13 holds charityClasses, so account type 3 with CHARITABLE uses that slot; for
			// TYPE_COST_BASIS this yields CharitableIneligibleCostBasisFragment instead of
			// CostBasisPositionsFragment.
			accountType = 13;
		}

		Fragment fragment = null;
		try {
			// SparseArray.get returns null for an unmapped key such as 5, and calling newInstance
			// on that null throws NullPointerException; that, or a failing newInstance, lands in
			// the catch below.
			fragment = (Fragment) fragmentClasses.get(accountType).newInstance();
			// The fragment receives the caller's Bundle itself, including the account type keys
			// read above.
			fragment.setArguments(args);
		} catch (Exception e) {
			accountLogger.debug(TAG, "Fragment class not defined in " + "AccountDetailsFragmentFactory. "
					+ "Unknown fragment for account type: " + accountType + ".");
		}

		// Null when the account type has no class or instantiation failed, so callers must check.
		return fragment;

	}
}
