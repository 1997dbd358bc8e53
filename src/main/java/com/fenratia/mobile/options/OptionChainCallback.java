/*
 * Turns a fundamentals answer into the event for a request tag, after giving each root a list of
 * the expirations whose root matches its symbol. The answer object is changed in place and
 * returned; a null answer, or one with no roots, is returned unchanged.
 */
package com.fenratia.mobile.options;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.options.model.OptionExpiration2;
import com.fenratia.mobile.options.model.OptionFundamentalsResponse;
import com.fenratia.mobile.options.model.OptionRoot2;

import java.util.ArrayList;
import java.util.List;

class OptionChainCallback extends ResponseCallback<OptionFundamentalsResponse> {

    final OptionsService service;

    OptionChainCallback(OptionsService service, String eventTag) {
        super(eventTag);
        this.service = service;
    }

    @Override
    protected Object toEvent(OptionFundamentalsResponse answer) {
        if (answer != null) {
            OptionRoot2[] roots = answer.getRoots();
            OptionExpiration2[] expirations = answer.getExpirations();
            // group expirations by root symbol
            if (roots != null) {
                for (OptionRoot2 root : roots) {
                    // Each root gets its own new list. With expirations rooted A, B, A, root A
                    // gets two entries and root B gets one.
                    List<OptionExpiration2> expList = new ArrayList<OptionExpiration2>();
                    for (OptionExpiration2 exp : expirations) {
                        // Matching uses exact, case-sensitive String.equals. The expiration's root
                        // must be non-null.
                        if (exp.getRoot().equals(root.getRootSymbol())) {
                            expList.add(exp);
                        }
                    }
                    root.setExpirations(expList);
                }
            }
        }
        return answer;
    }

}
