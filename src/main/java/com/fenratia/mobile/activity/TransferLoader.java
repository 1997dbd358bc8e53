package com.fenratia.mobile.activity;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.AccountPairsReply;

class TransferLoader extends ServiceRequest<AccountPairsReply> {
		
		final MoveMoneyTransferFragment fragment;
		
		TransferLoader(MoveMoneyTransferFragment fragment,  String transferLoader) {
			super(transferLoader);
			this.fragment = fragment;
		}

		@Override
		public void onResult(final AccountPairsReply response, com.fenratia.mobile.domainmodel.common.Error error) {
			// Hidden first so the dialog closes on every outcome. A reply that carries a transfer
			// reply is treated as an error, and its accounts are not applied.
			fragment.hideProgress();
			if (error == null) {								
				if (response.getTransferReply() == null) {
					fragment.applyAccountsResponse(response);
				} else {
					fragment.handleError(response.getTransferReply(), response);
				}
			} else {					
				fragment.handleError(error, response);
				fragment.isReady();				
			}
		}

		@Override
		public void execute() {
			MoveMoneyService service = new MoveMoneyService();
			service.loadAccountPairs(getTag());
		}
	}
