/*
 * Five constants naming ways a leg quantity may be updated; the enum itself holds no ratio logic.
 */
package com.fenratia.mobile.trade.multileg.domain;

public enum LegQuantityUpdateMethod {
    CallMoM,
    None,
    OneToOne,
    OneToTwo,
    HundredToOne;
}
