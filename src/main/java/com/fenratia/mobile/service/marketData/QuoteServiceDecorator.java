/*
 * Abstract base for wrappers around an IQuoteService: both the quote call and clearCache forward
 * unchanged, and the protected field lets subclasses reach the wrapped service when they override
 * either one.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.quoteservice.GetTradeQuoteReply;

public abstract class QuoteServiceDecorator
  implements IQuoteService
{
  protected IQuoteService decoratedService;

  public QuoteServiceDecorator(IQuoteService decoratedService)
  {
    this.decoratedService = decoratedService;
  }

  public GetTradeQuoteReply performGetTradeQuote(String[] symbolList, IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetTradeQuote(symbolList, requestOwner);
  }

  public void clearCache()
  {
    this.decoratedService.clearCache();
  }
}
