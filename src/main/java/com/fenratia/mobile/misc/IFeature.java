package com.fenratia.mobile.misc;

/**
 * A feature footnote row: id, on-page and flagged marks, display order and text.
 */
public interface IFeature {

	int getId();

	boolean getIsFlagged();

	int getOrder();

	boolean getIsOnpage();

	String getText();

	void setId(int id);

	void setFlagged(boolean flagged);

	void setOrder(int order);

	void setOnpage(boolean onpage);

	void setText(String text);
}
