/*
 * Fetches option symbol matches by wrapping the partial symbol in a GetOptionMatchesRequest,
 * putting that and the request owner into a GetOptionMatchesOperation, and sending it over the
 * injected IMomTransport with the single-argument sendRequest; the reply is returned as the
 * transport gives it.
 */
package com.fenratia.mobile.service.marketData;

import com.google.inject.Inject;
import com.fenratia.mobile.service.marketData.operation.GetOptionMatchesOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesReply;
import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesRequest;

public class OptionSymbolAssistService
  implements IOptionSymbolAssistService
{
  private static final String TAG = OptionSymbolAssistService.class.getName();
  private final IMomTransport transport;

  @Inject
  public OptionSymbolAssistService(IMomTransport transport)
  {
    this.transport = transport;
  }

  public GetOptionMatchesReply performGetOptionMatches(String partialSymbol, IMomTransport.RequestOwner requestOwner)
  {
    // partialSymbol goes into the request unchanged; null or blank input is not filtered here,
    // unlike in symbol lookup.
    GetOptionMatchesRequest request = new GetOptionMatchesRequest(partialSymbol);
    GetOptionMatchesOperation operation = new GetOptionMatchesOperation(request, requestOwner);
    return this.transport.sendRequest(operation);
  }

  public void clearCache()
  {
  }
}
