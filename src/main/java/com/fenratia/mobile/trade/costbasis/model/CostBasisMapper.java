/*
 * Static conversions between cost basis lot types used across the trade packages. The four
 * converters that take an ArrayList of CostBasisLot share one filter: a lot is kept only when its
 * quantityAmount is non-null and not numerically zero. That amount, as a string, becomes the
 * outgoing quantity. applyLotUpdates writes amounts back by sequence number, so running it before
 * a converter changes which lots that converter emits. The two FromDto overloads map already built
 * lot details one to one using their display strings, and toCostBasisMethod and toDisplayItem
 * build a CostBasis.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.model.CostBasis;
import com.fenratia.mobile.trade.model.TaxLot;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethodLot;
import com.fenratia.mobile.trade.order2.CostBasisLotCommon;
import com.fenratia.mobile.trade.order2.SymbolLots;
import com.fenratia.mobile.trade.order.dto.CostBasisLotDetail;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CostBasisMapper
{
	/**
	 * Copies identifier and name, then builds one TaxLot per lot with raw and display values. When
	 * getLots returns null, setLots is never called and the result's lots stay unset; an empty
	 * array gives an empty TaxLot array.
	 */
	public static CostBasis toCostBasisMethod(SymbolLots symbolLots)
	{
		CostBasis costBasis = new CostBasis();

		costBasis.setIdentifier(symbolLots.getIdentifier());
		costBasis.setName(symbolLots.getName());

		ArrayList<TaxLot> arrTaxLot = new ArrayList<TaxLot>();
        CostBasisLotCommon[] lots = symbolLots.getLots();

		if (lots != null)
		{
			for (CostBasisLotCommon item : lots)
			{
				TaxLot taxLot = new TaxLot();

                taxLot.setPurchaseDate(item.getPurchaseDate());
                taxLot.setPurchasePrice(item.getPurchasePrice());
                taxLot.setPurchaseQuantity(item.getQuantity());
                taxLot.setPurchaseDateDisplay(item.getPurchaseDateDisplay());
                taxLot.setPurchasePriceDisplay(item.getPurchasePriceDisplay());
                taxLot.setPurchaseQuantityDisplay(item.getQuantityDisplay());

				arrTaxLot.add(taxLot);
			}

			costBasis.setLots(arrTaxLot.toArray(new TaxLot[arrTaxLot.size()]));
		}

		return costBasis;
	}

	/**
	 * long_desc picks the name, getLongName when true and getShortName when false; only identifier
	 * and name are set, no lots.
	 */
	public static CostBasis toDisplayItem(ActionItemInfo actionItemInfo, boolean long_desc)
	{
		CostBasis displayItem = new CostBasis();
		displayItem.setIdentifier(actionItemInfo.getIdentifier());

		if (long_desc)
		{
			displayItem.setName(actionItemInfo.getLongName());
		}
		else
		{
			displayItem.setName(actionItemInfo.getShortName());
		}

		return displayItem;
	}

	/**
	 * Keeps input order and skips unselected lots. Example: amounts null, 0.00 and 5 yield one
	 * TaxLot whose purchase quantity is "5" and whose display quantity is that lot's server
	 * quantity string. A null list throws NullPointerException.
	 */
	public static TaxLot[] toLotDtos(ArrayList<CostBasisLot> costBasisLots)
	{
		ArrayList<TaxLot> arrTaxLot = new ArrayList<TaxLot>();

		for (int i = 0; i < costBasisLots.size(); i++)
		{
			CostBasisLot sourceLot = costBasisLots.get(i);
			BigDecimal quantity = sourceLot.getQuantityAmount();

			// compareTo ignores scale, so new BigDecimal("0.00") counts as zero and a lot holding
			// it is skipped.
			if (quantity == null || quantity.compareTo(BigDecimal.ZERO) == 0)
				continue;

			TaxLot dtoLot = new TaxLot();
			// seqNr is long but setSeqNumber takes int; intValue keeps the low 32 bits, so
			// 4294967297 would become 1.
			dtoLot.setSeqNumber(new Long(sourceLot.getSeqNr()).intValue());
			dtoLot.setPurchasePrice(sourceLot.getPurchasePrice());
			dtoLot.setPurchaseDate(sourceLot.getPurchaseDate());
			dtoLot.setPurchaseQuantity(quantity.toString());
			// The display date and price reuse the raw strings, while the display quantity is the
			// server's quantity rather than the selected amount.
			dtoLot.setPurchaseDateDisplay(sourceLot.getPurchaseDate());
			dtoLot.setPurchasePriceDisplay(sourceLot.getPurchasePrice());
			dtoLot.setPurchaseQuantityDisplay(sourceLot.getQuantity());

			arrTaxLot.add(dtoLot);
		}

		return arrTaxLot.toArray(new TaxLot[arrTaxLot.size()]);
	}

	/**
	 * Same filter and order as toLotDtos, but each output carries only sequence number, purchase
	 * price, purchase date and the selected amount, with the same int narrowing of seqNr.
	 */
	public static CostBasisMethodLot[] toCostBasisMethodLots(ArrayList<CostBasisLot> costBasisLots)
	{
		ArrayList<CostBasisMethodLot> arrTaxLot = new ArrayList<CostBasisMethodLot>();

		for (int i = 0; i < costBasisLots.size(); i++)
		{
			CostBasisLot sourceLot = costBasisLots.get(i);
			BigDecimal quantity = sourceLot.getQuantityAmount();

			// Same skip rule as toLotDtos.
			if (quantity == null || quantity.compareTo(BigDecimal.ZERO) == 0)
				continue;

			CostBasisMethodLot dtoLot = new CostBasisMethodLot();
			dtoLot.setSequenceNumber(Long.valueOf(sourceLot.getSeqNr()).intValue());
			dtoLot.setPurchasePrice(sourceLot.getPurchasePrice());
			dtoLot.setPurchaseDate(sourceLot.getPurchaseDate());
			dtoLot.setQuantity(quantity.toString());

			arrTaxLot.add(dtoLot);
		}

		return arrTaxLot.toArray(new CostBasisMethodLot[arrTaxLot.size()]);
	}

    /**
     * Passes the long seqNr unchanged to CostBasisLotCommon along with price, date, selected
     * amount, cost per share, open date and server quantity, in that constructor order.
     */
    public static CostBasisLotCommon[] toLegacyLots(ArrayList<CostBasisLot> costBasisLots)
    {
        ArrayList<CostBasisLotCommon> arrLots = new ArrayList<CostBasisLotCommon>();

        for (int i = 0; i < costBasisLots.size(); i++)
        {
            CostBasisLot sourceLot = costBasisLots.get(i);
            BigDecimal quantity = sourceLot.getQuantityAmount();

            if (quantity == null || quantity.compareTo(BigDecimal.ZERO) == 0)
                continue;

            CostBasisLotCommon costBasisLot = new CostBasisLotCommon(sourceLot.getSeqNr(), sourceLot.getPurchasePrice(),
                sourceLot.getPurchaseDate(), quantity.toString(), sourceLot.getCostPerShare(), sourceLot.getOpenDate(),
                sourceLot.getQuantity());
            arrLots.add(costBasisLot);
        }
        return arrLots.toArray(new CostBasisLotCommon[arrLots.size()]);

    }


	/**
	 * Mirror of toLegacyLots producing CostBasisLotDetail from the same seven values in the same
	 * order, with the same filter.
	 */
	public static CostBasisLotDetail[] toDtoLots(ArrayList<CostBasisLot> costBasisLots)
	{
		ArrayList<CostBasisLotDetail> arrLots = new ArrayList<CostBasisLotDetail>();

		for (int i = 0; i < costBasisLots.size(); i++)
		{
			CostBasisLot sourceLot = costBasisLots.get(i);
			BigDecimal quantity = sourceLot.getQuantityAmount();

			if (quantity == null || quantity.compareTo(BigDecimal.ZERO) == 0)
				continue;

			CostBasisLotDetail costBasisLot = new CostBasisLotDetail(sourceLot.getSeqNr(), sourceLot.getPurchasePrice(),
				sourceLot.getPurchaseDate(), quantity.toString(), sourceLot.getCostPerShare(), sourceLot.getOpenDate(),
				sourceLot.getQuantity());
			arrLots.add(costBasisLot);
		}
		return arrLots.toArray(new CostBasisLotDetail[arrLots.size()]);

	}

	/**
	 * Linear search that sets the amount on the first lot whose seqNr matches and then stops. A
	 * later lot with a duplicate sequence number is never updated, and no match changes nothing.
	 * new BigDecimal throws NullPointerException for a null quantity and NumberFormatException for
	 * a non-numeric one.
	 */
	private static void setQuantityBySequence(ArrayList<CostBasisLot> costBasisLots, long seqNumber, String quantity)
	{
		for (CostBasisLot lot : costBasisLots)
		{
			if (lot.getSeqNr() == seqNumber)
			{
				lot.setQuantityAmount(new BigDecimal(quantity));
				break;
			}
		}
	}

	/**
	 * Applies updates in array order, so a later update for the same sequence overwrites an
	 * earlier one. Example: updates (7, "10") then (7, "0") leave lot 7 at zero, which the
	 * converters then skip. Lots not named keep their previous amount.
	 */
	public static void applyLotUpdates(ArrayList<CostBasisLot> costBasisLots, CostBasisLotDetail[] updates)
	{
		for (int i = 0; i < updates.length; i++)
		{
			CostBasisLotDetail lot = updates[i];
			setQuantityBySequence(costBasisLots, lot.getSequenceNumber(), lot.getQuantity());
		}
	}


	/**
	 * Applies no filter: the result has exactly one entry per detail at the same index. It uses
	 * the display date, price and quantity rather than the raw values.
	 */
	public static CostBasisMethodLot[] toCostBasisMethodLotsFromDto(CostBasisLotDetail[] lotsDtos)
	{
		CostBasisMethodLot costBasisMethodLots[] = new CostBasisMethodLot[lotsDtos.length];

		for (int i = 0; i < lotsDtos.length; i++)
		{
			CostBasisLotDetail lotDto = lotsDtos[i];
			CostBasisMethodLot costBasisMethod = new CostBasisMethodLot();
			costBasisMethod.setSequenceNumber(new Long(lotDto.getSequenceNumber()).intValue());
			costBasisMethod.setPurchaseDate(lotDto.getPurchaseDateDisplay());
			costBasisMethod.setPurchasePrice(lotDto.getPurchasePriceDisplay());
			costBasisMethod.setQuantity(lotDto.getQuantityDisplay());
			costBasisMethodLots[i] = costBasisMethod;
		}

		return costBasisMethodLots;
	}

    /**
     * Same one-to-one mapping for CostBasisLotCommon input, also taking display strings and
     * narrowing the sequence number to int.
     */
    public static CostBasisMethodLot[] toCostBasisMethodLotsFromDto(CostBasisLotCommon[] lotsDtos)
    {
        CostBasisMethodLot costBasisMethodLots[] = new CostBasisMethodLot[lotsDtos.length];

        for (int i = 0; i < lotsDtos.length; i++)
        {
            CostBasisLotCommon lotDto = lotsDtos[i];
            CostBasisMethodLot costBasisMethod = new CostBasisMethodLot();
            costBasisMethod.setSequenceNumber(new Long(lotDto.getSequenceNumber()).intValue());
            costBasisMethod.setPurchaseDate(lotDto.getPurchaseDateDisplay());
            costBasisMethod.setPurchasePrice(lotDto.getPurchasePriceDisplay());
            costBasisMethod.setQuantity(lotDto.getQuantityDisplay());
            costBasisMethodLots[i] = costBasisMethod;
        }

        return costBasisMethodLots;
    }

}
