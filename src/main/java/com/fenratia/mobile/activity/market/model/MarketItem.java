package com.fenratia.mobile.activity.market.model;

/**
 * Generic interface for items that should go in a Widget
 */
public interface MarketItem {

}
