package com.fenratia.mobile.activity.marketData.widget;

/**
 * Implementations get the clicked row's position along with a symbols array.
 */
public interface INewsItemClickListener {
	/**
	 * client supplies this method to handle a user clicking on a list item
	 * @param position - list position that was clicked
	 */
	public void onClick(int position, String[] symbols);

}
