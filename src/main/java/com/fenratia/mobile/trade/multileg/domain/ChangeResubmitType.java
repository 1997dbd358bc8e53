/*
 * Six constants with no fields or methods; only their names and order carry meaning.
 */
package com.fenratia.mobile.trade.multileg.domain;

public enum ChangeResubmitType {
    New, Change, Resubmit, MoMChangeSingleLeg, MoMChangeMultiLeg, IdeaHub;
}
