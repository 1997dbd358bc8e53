/*
 * Gets trade quotes by wrapping the symbol array in a GetTradeQuoteRequest, putting that and the
 * request owner into a GetTradeQuoteOperation, and sending it over the injected IMomTransport. One
 * request carries every symbol in the array, and the reply comes back unchanged.
 */
package com.fenratia.mobile.service.marketData;

import com.google.inject.Inject;
import com.fenratia.mobile.service.marketData.operation.GetTradeQuoteOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.quoteservice.GetTradeQuoteReply;
import schwab.mobile.marketdata.quoteservice.GetTradeQuoteRequest;

public class QuoteService
  implements IQuoteService
{
  private static final String TAG = OptionSymbolAssistService.class.getName();
  private final IMomTransport transport;

  @Inject
  public QuoteService(IMomTransport transport)
  {
    this.transport = transport;
  }

  public GetTradeQuoteReply performGetTradeQuote(String[] symbolList, IMomTransport.RequestOwner requestOwner)
  {
    GetTradeQuoteRequest request = new GetTradeQuoteRequest(symbolList);
    GetTradeQuoteOperation operation = new GetTradeQuoteOperation(request, requestOwner);
    return this.transport.sendRequest(operation);
  }

  public void clearCache()
  {
  }
}
