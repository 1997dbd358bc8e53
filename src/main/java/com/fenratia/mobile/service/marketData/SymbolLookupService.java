/*
 * Finds symbols that match a text and a filter list. Non-blank text is wrapped in a
 * GetSymbolMatchesRequest and an operation and sent over the transport, while blank text gets an
 * empty reply built locally, with no network call.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.marketData.operation.GetSymbolMatchesOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.symbollookupservice.FilterType;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesReply;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesRequest;

public class SymbolLookupService
    implements ISymbolLookupService
{
  private final IMomTransport transport;

  public SymbolLookupService(IMomTransport transport)
  {
    this.transport = transport;
  }

  public GetSymbolMatchesReply performGetSymbolMatches(String match, FilterType[] filter, IMomTransport.RequestOwner requestOwner)
  {
    GetSymbolMatchesReply reply;

    // Blank input skips the request and yields an empty reply
    if (match != null && match.trim().length() > 0)
    {
      // The untrimmed match is sent, so "  ab " passes the check (trimmed length 2) yet goes out
      // with its spaces; filter is not checked and is passed as is.
      GetSymbolMatchesRequest request = new GetSymbolMatchesRequest(match, filter);
      GetSymbolMatchesOperation operation = new GetSymbolMatchesOperation(request, requestOwner);
      reply = this.transport.sendRequest(operation);
    }
    else
    {
      reply = new GetSymbolMatchesReply(null, null);
    }

    return reply;
  }

  public void clearCache()
  {
  }
}
