/*
 * Adds nothing to QuoteServiceDecorator, so calls reach the wrapped service unchanged.
 */
package com.fenratia.mobile.service.marketData;

public class QuoteServiceCaching extends QuoteServiceDecorator
implements IQuoteService
{
public QuoteServiceCaching(IQuoteService decoratedService)
{
    super(decoratedService);
}
}
