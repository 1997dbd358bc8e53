package com.fenratia.mobile.widget;

/**
 * Decorated adapter interface describing the methods necessary to allow checking of position items.
 */
public interface IDecoratedAdpater extends IDecoratedPositionItem {
}
