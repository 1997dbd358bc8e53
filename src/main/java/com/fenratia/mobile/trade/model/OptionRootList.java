/*
 * Wraps the option roots read from JSON and answers two queries over them: their names in order,
 * and whether a named root is adjusted.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionRootList implements Serializable
{
	private static final long serialVersionUID = 6328165946850897028L;

	@SerializedName("roots")
	private OptionRoot2[] roots;

	public OptionRoot2[] getRoots()
	{
		return roots;
	}

	public void setRoots(final OptionRoot2[] roots)
	{
		this.roots = roots;
	}

	/**
	 * Null when roots is null, otherwise one name per root in array order.
	 */
	public String[] getRootSymbols()
	{
		String[] rootSymbols = null;

		if (roots != null)
		{
			rootSymbols = new String[roots.length];

			for (int i = 0; i < roots.length; i++)
			{
				rootSymbols[i] = roots[i].getName();
			}
		}

		return rootSymbols;
	}

	/**
	 * Names match ignoring case; a matching root that is not adjusted does not stop the scan, so a
	 * later root with the same name can still make this true. Each root must have a non-null name.
	 */
	public boolean isActiveRoot(final String rootName)
	{
		boolean isActive = false;

		if (rootName != null && roots != null)
		{
			for (final OptionRoot2 root : roots)
			{
				if (root.getName().equalsIgnoreCase(rootName))
				{
					if (root.isAdjustedRoot())
					{
						isActive = true;

						break;
					}
				}
			}
		}

		return isActive;
	}
}
