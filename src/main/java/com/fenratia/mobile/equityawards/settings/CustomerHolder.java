/*
 * Keeps one Customer in a Guice singleton so injected users share it; the value stays null until
 * setCustomer runs.
 */
package com.fenratia.mobile.equityawards.settings;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;

@Singleton
public class CustomerHolder {
	private Customer customer;
	
	@Inject
	public CustomerHolder() {}
	
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}	
	
	public Customer getCustomer() {
		return customer;
	}
}
