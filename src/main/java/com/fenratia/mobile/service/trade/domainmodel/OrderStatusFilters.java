/*
 * Pairs an order-status filter with a security-type filter as a value object for order queries,
 * defaulting to all orders and all securities. equals and hashCode both use the same two filters,
 * so equal instances hash alike and can serve as map keys.
 */
package com.fenratia.mobile.service.trade.domainmodel;

import com.fenratia.mobile.util.EqualityUtil;
import com.fenratia.mobile.util.HashCodeUtil;

import java.io.Serializable;

import schwab.mobile.account.orderstatusservice.OrderStatusFilter;
import schwab.mobile.account.orderstatusservice.SecurityTypeFilter;

/**
 * Order status and security type filters for order queries.
 * 
 */
public class OrderStatusFilters implements Serializable {
	private static final long serialVersionUID = 5990380444242838740L;

	private OrderStatusFilter orderStatusFilter;
	private SecurityTypeFilter securityTypeFilter;

	public OrderStatusFilters() {
		this(OrderStatusFilter.AllOrders, SecurityTypeFilter.AllSecurities);
	}

	public OrderStatusFilters(OrderStatusFilter orderStatusFilter,
			SecurityTypeFilter securityTypeFilter) {
		super();
		this.orderStatusFilter = orderStatusFilter;
		this.securityTypeFilter = securityTypeFilter;
	}

	public OrderStatusFilter getOrderStatusFilter() {
		return orderStatusFilter;
	}

	public SecurityTypeFilter getSecurityTypeFilter() {
		return securityTypeFilter;
	}

	@Override
	public boolean equals(Object aThat) {
		boolean result = false;
		if (this == aThat) {
			result = true;
		} else {
			if (!(aThat instanceof OrderStatusFilters)) {
				result = false;
			} else {
				OrderStatusFilters that = (OrderStatusFilters) aThat;
				result = EqualityUtil.areEqual(this.orderStatusFilter,
						that.orderStatusFilter)
						&& EqualityUtil.areEqual(this.securityTypeFilter,
								that.securityTypeFilter);
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Starts from 23 and folds in each filter with HashCodeUtil.combine, using the same fields
		// as equals. With no setters, the hash does not change after construction.
		int result = 23;
		result = HashCodeUtil.combine(result, orderStatusFilter);
		result = HashCodeUtil.combine(result, securityTypeFilter);
		return result;
	}
}
