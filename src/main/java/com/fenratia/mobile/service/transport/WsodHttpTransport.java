/*
 * Sends GET requests to a fixed service path and wraps the parsed payload in a typed WsodReply.
 * The operation supplies a ready-made request string, and the translator deserializes the response
 * into the reply's inner payload class. If that payload fails to parse, the response is reread as
 * a plain Reply to pick up its error. Any failure or missing payload yields a fresh reply carrying
 * the negative codes MomHttpTransport also uses.
 */
package com.fenratia.mobile.service.transport;

import com.google.gson.JsonParseException;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.IConnectionDetector;
import com.fenratia.mobile.service.translator.WsodJSONTranslator;
import com.fenratia.mobile.service.wsod.WsodError;
import com.fenratia.mobile.service.wsod.WsodReply;

import java.io.IOException;
import java.net.UnknownHostException;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;

import schwab.mobile.common.Error;
import schwab.mobile.common.Reply;

public class WsodHttpTransport extends BaseHttpTransport implements IWsodTransport {
	private final static String LOG_TAG = WsodHttpTransport.class.getName();
	private static String contextPathPartA = "/r-1.3/"; 
	private static String contextPathPartB = "Services/WallStreet/Service.svc/v2"; 
	private static String baseUrl;
	private static String rewriteUrl;
	
	public WsodHttpTransport(CookieStore cookieStore, WsodJSONTranslator t, IConnectionDetector connectionDetector, ILogger logger, String wsodServer, UserAgent userAgent) {
		super(cookieStore, t, connectionDetector, logger, userAgent);
		// baseUrl ends in "/r-1.3/Services/WallStreet/Service.svc/v2" with no trailing slash. As
		// static fields, these URLs are set by the most recently constructed instance for all
		// instances.
		WsodHttpTransport.rewriteUrl = "https://" + wsodServer + contextPathPartA;
		WsodHttpTransport.baseUrl = rewriteUrl + contextPathPartB;
	}
	
	@Override
	public String getBaseUrl() {
		return baseUrl;
	}
	
	@Override
	public String getRewriteUrl() {
		return rewriteUrl;
	}
	
	@Override
	public <R extends WsodReply> R sendRequest(AbstractWsodOperation<R> op) {
		String request = op.getRequest();
		
		R r = null;
		Error error = null;
		WsodError wsodError = null;
		ILogger logger = getLogger();
		try {
			// The reply is created before sending so the parsed payload can be stored on it; a
			// reflection failure here ends in the generic catch as -2.
			r = op.getReplyClass().newInstance();

			logger.logDebug(LOG_TAG, "######## WSOD URL Used: " + baseUrl + "###########" );
			logger.logDebug(LOG_TAG, baseUrl + "\n" + op.getOperationName() + " Request:\n" + request);
			String response = sendGetRequest(request, op.getServiceName(), op.getOperationName(), null);
			logger.logDebug(LOG_TAG, "WSOD response:\n" + response);
			
      // A JsonParseException is treated as an error body: the response is reparsed as a plain
      // Reply and its error kept, leaving wsodError null. If that reparse also throws, the outer
      // generic catch records -2.
      try{
        r.setWsodReply(getTranslator().deserialize(response, r.getWsodReplyClass()));
      }catch(JsonParseException jPE) {
        //if this is an error we need to get error message
        schwab.mobile.common.Reply replyErr = getTranslator().deserialize(response, schwab.mobile.common.Reply.class);
        error = replyErr.getError();
      }
		} catch (NetworkUnavailableException nue) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(nue));
			error = new Error(nue.isCausedByAirplaneMode() ? -8 : -7, nue.getMessage());
		} catch(UnknownHostException uhe){
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(uhe));
			error = new Error(-6, uhe.getMessage());	
		} catch (ClientProtocolException cpe) {
			// Protocol errors are not logged. Like I/O and other failures, they set both the
			// common and the wsod error, while the network and host cases set only the common
			// error.
			error = new Error(-4, cpe.getMessage());
			wsodError = new WsodError(-4, cpe.getMessage());
		} catch (IOException ioe) {
			logger.logError(LOG_TAG,  ExceptionUtils.getFullStackTrace(ioe));
			error = new Error(-3, ioe.getMessage());
			wsodError = new WsodError(-3, ioe.getMessage());
		} catch (Exception e) {
			logger.logError(LOG_TAG,  ExceptionUtils.getFullStackTrace(e));
			error = new Error(-2, e.getMessage());
			wsodError = new WsodError(-2, e.getMessage());
		}
		//if there was an error, we will consider the transport to be unreliable
		// and return a reply containing only the error message.	
		if (error != null || r == null || r.getWsodReply() == null) {
			// A reply with no payload is replaced even when no error was recorded, so the returned
			// reply may carry null errors and a null payload.
			try {
				r = op.getReplyClass().newInstance();
				r.setError(error);
				r.setWsodError(wsodError);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return r;
	}
}
