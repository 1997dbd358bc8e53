package com.fenratia.mobile.retirement.model;

/**
 * A link of a plan reply: its relation name and the path it points at.
 */
public class PlanSection {
	private final String rel;
	private final String href;

	public PlanSection(String rel, String href) {
		this.rel = rel;
		this.href = href;
	}

	public String getHref() {
		return href;
	}
}
