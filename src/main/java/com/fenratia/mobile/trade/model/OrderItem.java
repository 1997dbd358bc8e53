/*
 * Abstract base for selectable ticket entries such as ActionDetail: subclasses supply names, an
 * identifier and an action kind, while this class adds ordering by identifier, a selection flag
 * and the component type last updated, the last two kept out of JSON.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.Expose;
import com.fenratia.mobile.annotations.ExcludeFromJson;
import com.fenratia.mobile.trade.model.ComponentUpdateFactory.ComponentUpdateType;

import java.io.Serializable;

public abstract class OrderItem implements Serializable, Comparable
{
	/**
	 * Action kind codes returned by getActionKind and by ActionDetail.getActionInd.
	 */
	public static final int ACTION_NONE = 0;
	public static final int ACTION_BUY = 1;
	public static final int ACTION_SELL = 2;
	private static final long serialVersionUID = -6597024846637864639L;

	/**
	 * Both annotations mark these fields as excluded from JSON in both directions, so they hold
	 * client-side state only.
	 */
	@Expose(serialize = false, deserialize = false)
	@ExcludeFromJson
	private ComponentUpdateType componentType;
	@Expose(serialize = false, deserialize = false)
	@ExcludeFromJson
	private Boolean selected;

	/**
	 * Casts the argument, so comparing with anything other than an OrderItem throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(final Object otherObject)
	{
		return compareByIdentifier((OrderItem) otherObject);
	}

	/**
	 * Case-sensitive String ordering of identifiers; this item's identifier must be non-null.
	 */
	public int compareByIdentifier(final OrderItem other)
	{
		return getIdentifier().compareTo(other.getIdentifier());
	}

	public ComponentUpdateType getComponentType()
	{
		return componentType;
	}

	public void setComponentType(final ComponentUpdateType componentType)
	{
		this.componentType = componentType;
	}

	/**
	 * An unset flag counts as not selected.
	 */
	public boolean isSelected()
	{
		return this.selected != null && this.selected.booleanValue();
	}

	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}

	/**
	 * Returns the subclass's short name, which can be null.
	 */
	@Override
	public String toString()
	{
		return getShortName();
	}

	public abstract String getShortName();

	public abstract String getIdentifier();

	public abstract String getLongName();

	public abstract String getDescription();

	public abstract int getActionKind();
}
