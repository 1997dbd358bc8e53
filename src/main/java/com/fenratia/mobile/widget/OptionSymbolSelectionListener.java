/*
 * Applies a symbol chosen in the option picker to the widget's leg and symbol field, then reports
 * the change.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;

import org.apache.commons.lang.StringUtils;

/* package */ class OptionSymbolSelectionListener implements OptionSymbolAssistDialog.SymbolListener
{
	/* package */ final OptionLegWidget widget;
	/* package */ final OptionSymbolAssistDialog picker;

	OptionSymbolSelectionListener(OptionLegWidget widget,
			OptionSymbolAssistDialog picker) {
		this.widget = widget;
		this.picker = picker;
	}

	@Override
	public void onSymbolEntered(String symbol)
	{
		// A symbol equal to the leg's raw symbol ignoring case, such as "abc" against "ABC",
		// changes nothing, not even the manual flag.
		if(!StringUtils.equalsIgnoreCase(widget.leg.getRawSymbol(), symbol))
		{
			widget.leg.setIsManualEntry(picker.isManualMode());

			if(picker.isManualMode())
			{
				widget.leg.setRawSymbol(symbol);
				widget.optionSymbolField.setText(symbol);
			}
			else
			{
				// Picker mode also copies root, expiration, strike and contract, and shows the
				// picker's description instead of the raw symbol.
				widget.leg.setRawSymbol(symbol);
				widget.leg.setSelectedRoot(picker.getSelectedRoot());
				widget.leg.setSelectedExpiration(picker.getSelectedExpiration());
				widget.leg.setSelectedStrike(picker.getSelectedStrike());
				widget.leg.setOptionContract(picker.getSelectedContract());
				widget.optionSymbolField.setText(picker.describeSelection());
			}

			if (widget.legChangeListener != null){
				// The change type follows the manual flag set just above.
				if(widget.leg.isManualEntry()){
					widget.legChangeListener.onLegChanged(widget.leg, ChangeTypeEnum.ManualEntryForLeg);
				}else{
					widget.legChangeListener.onLegChanged(widget.leg, ChangeTypeEnum.OptionChainForLeg);
				}
			}
		}
	}
}
