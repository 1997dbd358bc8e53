package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One holding of a plan portfolio: the fund and its value.
 */
public class PortfolioPosition implements Serializable {
	@SerializedName("Name")
	private String name;

	@SerializedName("Value")
	private BigDecimal value;
}
