/*
 * Contract pairing setters and getters for an int position, a name, an int limit and two flags.
 */
package com.fenratia.mobile.disclosures;

public interface UserSettings {
	void setPosition(int position);

	void setName(String name);

	void setLimit(int value);

	void setChecked(boolean choice);

	void setSelected(boolean state);

	int getPosition();

	String getName();

	boolean isChecked();

	boolean isSelected();

	int getLimit();
}
