package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

/**
 * Callback contract that receives a change type, an index and the Ticket the change applies to.
 */
public interface ChangeSelectionHandler {
  void handleChange(ChangeTypeEnum pType, int pIndex, Ticket pTicket);
}
