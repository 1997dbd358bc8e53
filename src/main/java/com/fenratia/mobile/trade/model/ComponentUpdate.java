package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The purpose of this class is to name an order ticket component and its ID when it is being updated.
 */
public class ComponentUpdate implements Serializable
{
	private static final long serialVersionUID = -7599029205617688076L;

	/**
	 * Holds the ordinal of a ComponentUpdateType, so reordering that enum changes the values sent.
	 */
	@SerializedName("component")
	private int component;
	/**
	 * Set to -1 unless the update targets a single leg; see ComponentUpdateFactory.
	 */
	@SerializedName("componentId")
	private int componentId;

	public int getComponent()
	{
		return component;
	}

	public void setComponent(final int component)
	{
		this.component = component;
	}

	public int getComponentId()
	{
		return componentId;
	}

	public void setComponentId(final int componentId)
	{
		this.componentId = componentId;
	}
}
