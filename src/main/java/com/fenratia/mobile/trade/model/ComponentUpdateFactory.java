/*
 * Builds the ComponentUpdate that names which ticket component changed, storing the enum's ordinal
 * as the component code and keeping an ID only for leg-level changes.
 */
package com.fenratia.mobile.trade.model;

public class ComponentUpdateFactory
{
	public static ComponentUpdate create(final ComponentUpdateType component, final int componentId)
	{
		final ComponentUpdate change = new ComponentUpdate();
		// The stored code is the ordinal, so inserting or reordering constants in
		// ComponentUpdateType changes every code after that point; a null component throws here.
		change.setComponent(component.ordinal());

		// Only leg quantity, action and symbol updates keep the ID: LegAction with ID 3 gives code
		// 5 and ID 3, while Account with ID 3 gives code 0 and ID -1.
		if (component == ComponentUpdateType.UpdatedComponentLegQuantity ||
				component == ComponentUpdateType.UpdatedComponentLegAction ||
				component == ComponentUpdateType.UpdatedComponentLegSymbol)
			change.setComponentId(componentId);
		else
			change.setComponentId(-1);

		return change;
	}

	/**
	 * Constant order is part of what is sent, since create stores ordinals.
	 */
	public enum ComponentUpdateType
	{
		UpdatedComponentAccount,
		UpdatedComponentRefresh,
		UpdatedComponentUnderlyingSymbol,
		UpdatedComponentStrategy,
		UpdatedComponentLegQuantity,
		UpdatedComponentLegAction,
		UpdatedComponentLegSymbol,
		UpdatedComponentLegCostBasisMethod,
		UpdatedComponentOrderType,
		UpdatedComponentOrderTypeValue,
		UpdatedComponentOrderTiming,
		UpdatedComponentOptionalAllOrNone,
		UpdatedComponentOptionalMinimumQuantity,
		UpdatedComponentOptionalMinimumQuantityValue,
		UpdatedComponentOptionSymbol,
		UpdatedComponentChange,
		UpdatedComponentResubmit,
		UpdatedComponentInit;
	}
}
