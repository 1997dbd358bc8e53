/*
 * Adds nothing to its parent, so each call reaches the wrapped service unchanged.
 */
package com.fenratia.mobile.service.marketData;

public class OptionSymbolAssistServiceCaching extends OptionSymbolAssistServiceDecorator
  implements IOptionSymbolAssistService
{
  public OptionSymbolAssistServiceCaching(IOptionSymbolAssistService decoratedService)
  {
    super(decoratedService);
  }
}
