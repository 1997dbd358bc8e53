/*
 * Orders Participant objects by ascending participant id using String.compareTo, so "A10" sorts
 * before "A9" because '1' is less than '9'. Customer.getSortedParticipants passes it to
 * Collections.sort, and every id must be non-null.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import java.util.Comparator;

class ParticipantComparator implements Comparator {
    final Customer customer;

    ParticipantComparator(final Customer customer) {
        this.customer = customer;
    }

    @Override
    public int compare(final Object first, final Object second) {
        return this.compareParticipants((Participant)first, (Participant)second);
    }

    public int compareParticipants(final Participant p1, final Participant p2) {
        return p1.getParticipantId().compareTo(p2.getParticipantId());
    }
}
