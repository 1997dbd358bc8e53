/*
 * Bundles a ticket with the int change type and leg id that go with it; the no-argument
 * constructor leaves the ticket null and both ints 0 until the setters run.
 */
package com.fenratia.mobile.trade.multileg.domain;

public class RefreshTicketRequest {

	private Ticket ticket;

	private int changeType;

	private int legId;

	public RefreshTicketRequest() {
	}

	public RefreshTicketRequest(int changeType, int legId, Ticket ticket) {
		this.changeType = changeType;
		this.legId = legId;
		this.ticket = ticket;
	}

	public int getChangeType() {
		return changeType;
	}

	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}

	public int getLegId() {
		return legId;
	}

	public void setLegId(int legId) {
		this.legId = legId;
	}

	public Ticket getTicket() {
		return ticket;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

}
