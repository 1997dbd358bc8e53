/*
 * Keeps the account id and an effective account type for a host screen, and creates and wires a
 * detail fragment that subclasses supply through newDetailFragment. The type is recomputed from
 * the page state's account list whenever an account is selected: a type-3 alliance account whose
 * detail is CHARITABLE becomes 13, and each recomputation is reported to the host activity through
 * AccountTypeListener. The detail fragment and this fragment listen to each other, so the wiring
 * runs both on a fresh start and on a restore. Only the id and the type are saved across a
 * configuration change.
 */
package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.MainPageHost;
import com.fenratia.mobile.domainmodel.common.AccountType2;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Hosts the detail fragment for an account and keeps the account type in
 * sync with the selected account.
 *
 */
public abstract class AccountDetailFragment
	extends BaseFragment
	implements AccountSelectionListener {

	/**
	 * Bundle keys under which onSaveInstanceState stores the id and type for restoreState to read
	 * back.
	 */
	private static final String ACCOUNT_ID_KEY = "SAVEKEY_ACCOUNTID";

	private static final String ACCOUNT_TYPE_KEY = "SAVEKEY_ACCOUNTTYPE";

	/**
	 * The detail fragment seen as a selection listener; onRefresh forwards the selected account to
	 * it, so it must be set before a refresh arrives.
	 */
	private AccountSelectionListener listener;

	@FieldLabel(label = "INTENTKEY_ACCOUNTID")
	protected String accountId;

	/**
	 * Matched against Account2.getName2() ignoring case when the type is resolved; it is not saved
	 * with the instance state.
	 */
	private String accountName;

	@FieldLabel(label = "INTENTKEY_ACCOUNTTYPE")
	private int accountType;

	/**
	 * Ends up holding the same value as accountType after onAccountSelected.
	 */
	private int accountCategory;

	protected MainPageHost detailFragment;

	@Inject
	private PageState dataManager;

	/**
	 * Position of the last selection, handed back to the listener on refresh.
	 */
	int position;
	private AccountTypeListener callbacks;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement AccountTypeListener, or this cast throws
		// ClassCastException during attach.
		this.callbacks = (AccountTypeListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.activity_account_detail_layout, inflater, container);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// With saved state the id and type are read back and the restored detail fragment is
		// reconnected. Type resolution and attaching the detail fragment run only on first creation.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
			detailFragment = (MainPageHost) getActivity().getSupportFragmentManager()
					.findFragmentById(R.id.details_fragment_holder);
			// The holder may be empty after a restore, and then neither link is made.
			if (detailFragment != null) {
				((AccountSelectionSource) detailFragment).setListener(this);
				listener = (AccountSelectionListener) detailFragment;
			}
		}

		if (savedInstanceState == null) {
			applyAccountType();
			setupDetailFragment();
		}
	}

	protected List<Account2> loadAccounts() {
		return dataManager.getPageResponse().getAccountsByType(-1);
	}

	/**
	 * Returns the first account whose name equals name ignoring case, or null for a null list or
	 * no match; StringUtils treats two nulls as equal.
	 */
	private Account2 findAccount(List<Account2> accts,  String name) {

		if (accts != null) {
			for (Account2 acct : accts)
				if (StringUtils.equalsIgnoreCase(acct.getName2(), name)) {
					return acct;
				}
		}
		return null;
	}

	/**
	 * Example: an account of type 3 that is an AllianceAccount with CHARITABLE detail gives 13,
	 * while type 3 with other detail, any other type, or no matching account returns the input
	 * unchanged. The host is notified in every case, even when nothing changed.
	 */
	private int resolveAccountType(int type) {
		Account2 acct = findAccount(loadAccounts(), accountName);

		//Update accountType value.
		if (acct != null) {
			if (acct.getType() == 3) {
				// The cast relies on each type-3 account being an AllianceAccount; any other class
				// here throws ClassCastException.
				AllianceAccount alliacneAccount = (AllianceAccount) acct;                        
				if (alliacneAccount.getDetail() == AccountType2.CHARITABLE) {
					type = 13;
				}
			}
		}

		callbacks.onTypeChanged(type);
		return type;
	}

	private void applyAccountType() {
		// On first creation no account has been selected yet; the id is the account's name.
		accountName = accountId;
		accountType = resolveAccountType(accountType);
	}

	private void setupDetailFragment() {
		detailFragment = attachDetailFragment(accountId, accountType);
		((AccountSelectionSource) detailFragment).setListener(this);
		listener = (AccountSelectionListener) detailFragment;
	}

	private void restoreState(Bundle state) {
		accountId = (String) state.getSerializable(ACCOUNT_ID_KEY);
		accountType = state.getInt(ACCOUNT_TYPE_KEY);
	}

	@Override
	public void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);

		state.putSerializable(ACCOUNT_ID_KEY, accountId);
		state.putInt(ACCOUNT_TYPE_KEY, accountType);
	}

	/**
	 * The commit is scheduled rather than run at once, yet the new fragment is returned right away
	 * so its listeners can be wired before it is added.
	 */
	private MainPageHost attachDetailFragment(String id, int type) {
		BaseFragment fragment = (BaseFragment) newDetailFragment(id, type);
		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.details_fragment_holder, fragment).commit();
		return (MainPageHost) fragment;
	}

	/**
	 * Subclasses build the fragment for the given id and resolved type; it must extend
	 * BaseFragment and implement MainPageHost, AccountSelectionSource and
	 * AccountSelectionListener, or the casts in attachDetailFragment and setupDetailFragment fail.
	 */
	protected abstract MainPageHost newDetailFragment(String anAccountId, int anAccountType);

	@Override
	public void onRefresh() {
		Account2 acct = dataManager.getPageResponse().getSelectedAccount();
		listener.onAccountSelected(acct, position);
	}


	/**
	 * The detail fragment calls back here: name and type come from the chosen account and the type
	 * is then resolved, so a charitable alliance account of type 3 ends with accountType 13.
	 */
	@Override
	public void onAccountSelected(Account2 account, int position) {
		accountName = account.getName2();        
		accountType = account.getType();
		accountCategory = accountType;
		this.position = position;

		accountCategory = resolveAccountType(accountCategory);
		accountType = accountCategory;        
		
	}

	public interface AccountTypeListener {
		void onTypeChanged(int type);
	}

}
