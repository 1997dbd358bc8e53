/*
 * Adds nothing to its parent decorator, so news requests reach the wrapped service unchanged.
 */
package com.fenratia.mobile.service.marketData;

public class SchwabNewsServiceCaching extends SchwabNewsServiceDecorator
        implements ISchwabNewsService {
    public SchwabNewsServiceCaching(ISchwabNewsService decoratedService) {
        super(decoratedService);
    }
}
