package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.service.account.domainmodel.Account;

import java.io.Serializable;

import java.util.List;

/**
 * Spinner of accounts that reports selections as account objects through AccountSelectedListener
 * instead of raw positions.
 */
public class AccountSelector<A extends Serializable> extends BetterSpinner {
	protected static final int selectedItemLayout = R.layout.widget_common_accountselector_spinner_item;
	protected static final int dropDownItemLayout = R.layout.widget_common_accountselector_dropdown_item;

	protected List<A> accounts;
	protected AccountAdapter adapter;
	private AccountSelectedListener<A> listener;
	private SpinnerAdapter spinnerAdapter;

	private A selectedAccount = null;
	int selectedPosition=-1;


	public AccountSelector(Context context) {
		this(context, null);
	}

	public AccountSelector(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.accountSelectorDefaultStyle);
	}

	public AccountSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		installSelectionListener();
	}

	private void installSelectionListener() {
		super.setOnItemSelectedListener(new OptionSelectionListener(this));
	}

	/**
	 * Maps a spinner position to an account. In select-one mode position 0 is the leading prompt
	 * entry, so positions shift down by one, and the resulting -1 is reported as a null account.
	 * The listener is called on every call, even when the account is unchanged.
	 */
	void selectPosition(int sel) {
		int i = sel;
		if (isSelectOneMode()) {
			i--;
		}
		if (i == -1) {
			selectedAccount = null;
		} else {
			selectedAccount = accounts.get(i);
		}
		if (listener != null) {
			listener.onAccountSelected(selectedAccount);
		}
	}

	public A getSelectedAccount() {
		return selectedAccount;
	}

	/**
	 * Apply accounts.
	 * @param accounts a list of accounts to show
	 * @param currentAccount account to select, or null to select the first position
	 */
	public void setAccounts(List<A> accounts, Account2 currentAccount) {
		// Later calls clear and reuse the same adapter, so setAdapter sees the same instance and
		// does not reset selectedPosition.
		if (adapter == null) {
			adapter = new AccountAdapter(getContext(), selectedItemLayout);
			adapter.setDropDownViewResource(dropDownItemLayout);
		} else {
			adapter.clear();
		}
		populateAdapter(accounts, currentAccount, adapter);
	}

	/**
	 * Apply accounts of the service layer, as {@link #setAccounts(List, Account2)} does.
	 */
	public void setAccounts(List<A> accounts, Account currentAccount) {
		if (adapter == null) {
			adapter = new AccountAdapter(getContext(), selectedItemLayout);
			adapter.setDropDownViewResource(dropDownItemLayout);
		} else {
			adapter.clear();
		}
		populateAdapter(accounts, currentAccount, adapter);
	}

	/**
	 * Fills the caller's adapter, which it has cleared, and selects currentAccount.
	 */
	protected void setAccounts(List<A> accounts, Account currentAccount, AccountAdapter adapter) {
		populateAdapter(accounts, currentAccount, adapter);
	}

	/**
	 * Apply accounts.
	 * 
	 * @param accounts
	 *            accounts to show
	 * @param currencyIds
	 *            unused
	 * @param currentAccount
	 *            account to select, or null to select the first position
	 */
	public void setAccounts(List<A> accounts, int[] currencyIds, Account2 currentAccount) {
		if (adapter == null) {
			adapter = new AccountAdapter(getContext(), selectedItemLayout);
			adapter.setDropDownViewResource(dropDownItemLayout);
		} else {
			adapter.clear();
		}
		populateAdapter(accounts, currentAccount, adapter);
	}

	/**
	 * sel stays -1 when currentAccount is null or not in the list. If several entries are equal to
	 * it, the last one wins. Null entries are added but never matched.
	 */
	protected void populateAdapter(List<A> accounts, Object currentAccount, AccountAdapter adapter) {
		int sel = -1;
		if (accounts != null) {
			int i = 0;
			for (A account : accounts) {
				adapter.add(account);
				if (account != null && account.equals(currentAccount)) {
					sel = i;
				}
				i++;
			}
		}
		// selectPosition looks accounts up in this list, so its order must match the adapter's
		// order.
		this.accounts = accounts;
		applyAdapter(adapter, sel);
	}

	/**
	 * A -1 index becomes position 0, which is the prompt in select-one mode and the first account
	 * otherwise. A found index is shifted by one in select-one mode, so index 2 becomes position
	 * 3. The adapter is set before setSelection because the position refers to the new adapter.
	 */
	protected void applyAdapter(SpinnerAdapter adapter, int sel) {
		if (sel == -1) {
			sel =  0;
		} else if (isSelectOneMode()) {
			sel++; // Select one makes position 0 be something like "choose
					// account" or "select account"
		}
		setAdapter(adapter);
		setSelection(sel, true);
	}

	/**
	 * Remembers the adapter; the stored position is reset whenever a
	 * different adapter is set.
	 */
	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		
		// The check compares by identity, so setting the same adapter again keeps
		// selectedPosition.
		if(adapter!=spinnerAdapter){
			selectedPosition=-1;
		}
		spinnerAdapter = adapter;
		super.setAdapter(adapter);
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		// Item clicks are not supported; register with setOnAccountSelectedListener instead.
		throw new UnsupportedOperationException();
	}

	public void setOnAccountSelectedListener(AccountSelectedListener<A> accountSelectedListener) {
		listener = accountSelectedListener;
	}

	public AccountSelectedListener<A> getOnAccountSelectedListener() {
		return listener;
	}

	public class AccountAdapter extends ArrayAdapter<A> {

		public AccountAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			A account = getItem(position);

			// A recycled view must carry its AccountSelectorItem as its tag, because the cast
			// below relies on it.
			if (convertView == null) {
				convertView = new AccountSelectorItem(parent, account, false).getView();
			} else {
				AccountSelectorItem selector = (AccountSelectorItem) convertView.getTag();
				selector.bind(account);
			}
			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			A account = getItem(position);

			if (convertView == null) {
				convertView = new AccountSelectorItem(parent, account, true).getView();
			} else {
				AccountSelectorItem selector = (AccountSelectorItem) convertView.getTag();
				selector.bind(account);
			}
			return convertView;
		}
	}

	public class AccountSelectorAdapter extends AccountAdapter {

		public AccountSelectorAdapter(Context context, int resource) {
			super(context, resource);
		}
	}

	/**
	 * One account row; setAccount rebinds a recycled row.
	 */
	public static class Row extends AccountSelectorItem {

		public Row(ViewGroup parentView, Serializable account, boolean forDropdown) {
			super(parentView, account, forDropdown);
		}

		public void setAccount(Serializable account) {
			bind(account);
		}
	}

	/**
	 * Handles account selections. The account is null when the selected
	 * position does not map to an account, such as the leading entry in
	 * select-one mode.
	 */
	public interface AccountSelectedListener<A> {

		/**
		 * 
		 * @param account
		 *            an account in the account list or null
		 */
		public void onAccountSelected(A account);

	}

	/**
	 * The selection listener under the name the service-account screens use.
	 */
	public interface OnAccountSelectedListener<A> extends AccountSelectedListener<A> {
	}
}
