/*
 * Loads a content message for one position in a MoveMoneyMessageView through a service request.
 * execute asks ContentLoader for the content under this request's tag, and onResult then shows the
 * answer at the stored position.
 */
package com.fenratia.mobile.view;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.ContentLoader;

class MoveMoneyMessageCallback extends ServiceRequest<String> {

    final MoveMoneyMessageView view;
    final int position;
    final String message;

    MoveMoneyMessageCallback(MoveMoneyMessageView view, String eventTag, int position,
                             String message) {
        super(eventTag);
        this.view = view;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onResult(String answer, Error error) {
        // Errors are ignored. A null answer leaves the view unchanged, and the error argument is
        // never read.
        if (answer != null) {
            view.showMessage(answer, position);
        }
    }

    @Override
    public void execute() {
        new ContentLoader().loadContent(getTag(), message);
    }

}
