/*
 * Wraps an IOptionSymbolAssistService and forwards both the match lookup and clearCache to it
 * unchanged; unlike the market summary and quote decorators it is not abstract, so it can be used
 * on its own.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesReply;

public class OptionSymbolAssistServiceDecorator
  implements IOptionSymbolAssistService
{
  protected IOptionSymbolAssistService decoratedService;

  public OptionSymbolAssistServiceDecorator(IOptionSymbolAssistService decorator)
  {
    this.decoratedService = decorator;
  }

  public GetOptionMatchesReply performGetOptionMatches(String partialSymbol, IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetOptionMatches(partialSymbol, requestOwner);
  }

  public void clearCache()
  {
    this.decoratedService.clearCache();
  }
}
