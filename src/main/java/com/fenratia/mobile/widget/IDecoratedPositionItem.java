/*
 * Maps positions between data indexes and decorated list positions, both ways.
 */
package com.fenratia.mobile.widget;

public interface IDecoratedPositionItem {
	int decoratePosition(int position);
	int undecoratePosition(int position);
}
