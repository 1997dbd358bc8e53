/*
 * Two constants with no fields or behavior, None being the choice with no extra action.
 */
package com.fenratia.mobile.trade.multileg.domain;

public enum CostBasisMethodAdditionalAction {

    None,
    SpecityLots;
}
