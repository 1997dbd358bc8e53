package com.fenratia.mobile.trade.order2;

import com.fenratia.mobile.trade.order.dto.CostBasisLotDetail;

/**
 * A tax lot of an open order's cost basis method (SymbolLots); the same data as CostBasisLotDetail.
 */
public class CostBasisLotCommon extends CostBasisLotDetail {

    private static final long serialVersionUID = 1L;

    public CostBasisLotCommon(long sequenceNumber, String purchasePrice, String purchaseDate, String quantity,
            String costPerShare, String openDate, String lotQuantity) {
        super(sequenceNumber, purchasePrice, purchaseDate, quantity, costPerShare, openDate, lotQuantity);
    }
}
