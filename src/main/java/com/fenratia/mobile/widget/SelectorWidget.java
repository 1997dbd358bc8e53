package com.fenratia.mobile.widget;

/**
 * Callbacks of the selector widgets ({@link AccountSelector} and its subclasses).
 */
public final class SelectorWidget {

	private SelectorWidget() {
	}

	/**
	 * An account selection listener that is handed the new account in onSelected; the account
	 * is null when the selection maps to no account.
	 */
	public interface AccountSelectedListener<A> extends AccountSelector.AccountSelectedListener<A> {

		void onSelected(A newValue);

		@Override
		default void onAccountSelected(A account) {
			onSelected(account);
		}
	}
}
