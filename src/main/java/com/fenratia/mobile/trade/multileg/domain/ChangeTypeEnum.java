/*
 * Names which part of a trade changed, from account and symbols down to per-leg fields; LegAction
 * reports ActionForLeg as its change type.
 */
package com.fenratia.mobile.trade.multileg.domain;

public enum ChangeTypeEnum {

    New, 
    Account, 
    UnderlyingSymbol, 
    Quotes, 
    Order, 
    Idea, 
    OptionSymbol, 
    Strategy, 
    ActionForLeg, 
    QuantityForLeg,
    InstructionsForLeg, 
    DividendsForLeg, 
    CBMForLeg,
    OrderType,
    OrderTiming,
    OptionalInstructions,
    AllOrNone,
    MinQuantity,
    ManualEntryForLeg,
    OptionChainForLeg,
    NetQuote;
}
