/*
 * Batch brokerage reply: an array of per-account replies on top of the inherited error, with
 * equals and hashCode that include the replies. Both methods are synchronized and set guard fields
 * while they run, so a chain of references that leads back to this object ends instead of
 * recursing without limit.
 */
package com.fenratia.mobile.retail.balance.model;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

public class MultiBrokerageBalance extends ServiceResponse implements Serializable {

	// Guards against endless recursion when equals/hashCode run into cyclic references
	private Object equalsCalc = null;
	/**
	 * Set while hashCode runs; a call that re-enters during that time returns 0.
	 */
	private boolean hashCodeCalc = false;
	private BrokerageAccountReply[] replies;

	/**
	 * Leaves replies null until setReplies is called.
	 */
	public MultiBrokerageBalance() {
		super();
	}

	public MultiBrokerageBalance(Error error, BrokerageAccountReply[] replies) {
		super(error);
		this.replies = replies;
	}

	public BrokerageAccountReply[] getReplies() {
		return replies;
	}

	public void setReplies(BrokerageAccountReply[] replies) {
		this.replies = replies;
	}

	@Override
	public synchronized boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof MultiBrokerageBalance) {
			MultiBrokerageBalance other = (MultiBrokerageBalance) obj;
			if (this == obj) {
				result = true;
			} else if (equalsCalc != null) {
				result = equalsCalc == obj;
			} else {
				equalsCalc = obj;
				// Two null arrays count as equal; otherwise Arrays.equals compares lengths and
				// then each pair of replies with equals.
				if (super.equals(obj) && (replies == null && other.getReplies() == null
						|| replies != null && Arrays.equals(replies, other.getReplies()))) {
					result = true;
				}
				// Cleared afterwards so later comparisons run normally.
				equalsCalc = null;
			}
		}
		return result;
	}

	@Override
	public synchronized int hashCode() {
		int hash = 0;
		if (!hashCodeCalc) {
			hashCodeCalc = true;
			hash = super.hashCode();
			if (getReplies() != null) {
				for (int i = 0; i < Array.getLength(getReplies()); i++) {
					Object element = Array.get(getReplies(), i);
					// Null elements and nested arrays add nothing; for example replies hashing to
					// 5 and 7 add 12 to the inherited hash.
					if (element != null && !element.getClass().isArray()) {
						hash += element.hashCode();
					}
				}
			}
			hashCodeCalc = false;
		}
		return hash;
	}
	
}
