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
			// Hidden first so the dialog closes on every outcome. The accounts of a
			// reply are not applied when it carries an error.
			fragment.hideProgress();
			if (error == null) {								
				if (response.getError() == null) {
					fragment.applyAccountsResponse(response);
				} else {
					fragment.handleError(response.getError(), response);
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
