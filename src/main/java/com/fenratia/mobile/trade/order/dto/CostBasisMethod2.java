package com.fenratia.mobile.trade.order.dto;

/**
 * The cost basis method of an equity order; the same data as CostBasisMethod.
 */
public class CostBasisMethod2 extends CostBasisMethod {

    private static final long serialVersionUID = 1L;
}
