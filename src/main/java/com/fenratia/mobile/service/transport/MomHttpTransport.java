/*
 * Sends serialized operations to a remote service over HTTPS and turns each reply, or any failure,
 * into a typed Reply. Each send method serializes the operation with the shared translator and
 * hands it to an inherited BaseHttpTransport send call. It then deserializes the response into the
 * operation's reply class. Checked failures don't propagate: each is mapped to a negative error
 * code and set on a freshly built, otherwise empty reply. The URLs are static fields shared by all
 * instances.
 */
package com.fenratia.mobile.service.transport;

import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.async.IAsyncProgressUpdate;
import com.fenratia.mobile.service.IConnectionDetector;
import com.fenratia.mobile.service.IMomOperation;
import com.fenratia.mobile.service.IMomStreamingOperation;
import com.fenratia.mobile.service.remotedeposit.operation.IRdcDepositOperation;
import com.fenratia.mobile.service.translator.ITranslator;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;

import schwab.mobile.common.Error;
import schwab.mobile.common.Reply;

public class MomHttpTransport extends BaseHttpTransport implements IMomTransport {
	private final static String LOG_TAG = MomHttpTransport.class.getName();
	private static String contextPathPartA = "/r-1.3/"; 
	private static String contextPathPartB = "Services/"; 
	private static String baseUrl; //the URL used for typical requests
	private static String rewriteUrl; //the URL used for special requests that require a url rewrite.
	
	public MomHttpTransport(CookieStore cookieStore, ITranslator t, IConnectionDetector connectionDetector, ILogger logger, String momServer, UserAgent userAgent) {
		super(cookieStore, t, connectionDetector, logger, userAgent);
		// Because these are static fields assigned in the constructor, a later instance built with
		// another server replaces the URLs that every earlier instance logs and returns.
		MomHttpTransport.rewriteUrl = "https://" + momServer + contextPathPartA;
		MomHttpTransport.baseUrl = rewriteUrl + contextPathPartB;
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
	public <R extends Reply> R sendRequest(IMomOperation<R> op) {
		// Defaults to POST; call the two-argument form to send as GET.
		return sendRequest(op, true);
	}
	
	@Override
	public <R extends Reply> R sendRequest(IMomOperation<R> op, boolean sendAsPost) {
		ITranslator translator = getTranslator();
		String request = translator.serialize(op);
		R r = null;
		Error error = null;
		ILogger logger = getLogger();
		try {
			// send request, get response and deserialize result.
			String operationName = op.getOperationName();
			logger.logDebug(LOG_TAG, "######## MOM URL Used: " + baseUrl + " ###########" + "\n"
					+ operationName + " Request:\n" + request);
			String response = null;
			// Both branches pass the same arguments, so only the HTTP method differs.
			if (sendAsPost) {
				response = sendPostRequest(request, op.getServiceName(), operationName, op.serializeBody(), op.getRequestOwner());
			} else {
				response = sendGetRequest(request, op.getServiceName(), operationName, op.serializeBody(), op.getRequestOwner());
			}
			logger.logDebug(LOG_TAG, "######## MOM URL Used: " + baseUrl + " ###########" + "\n"
				+ operationName + " Response:\n" + response);
			r = translator.deserialize(response, op.getReplyClass());
		} catch (NetworkUnavailableException nue) {
			// Catch order matters. NetworkUnavailableException is an UnknownHostException, and
			// both, like ClientProtocolException, are IOExceptions, so each must come before its
			// supertype. The codes are -8 for airplane mode, -7 for other loss of network, -6 for
			// an unknown host, -4 for a protocol error, -3 for other I/O and -2 for anything else.
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(nue));
			error = new Error(nue.isCausedByAirplaneMode() 
					? -8 
					: -7,
					nue.getMessage()); 	
		} catch(UnknownHostException uhe){
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(uhe));
			error = new Error(-6, uhe.getMessage());	
		}catch (ClientProtocolException cpe) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(cpe));
			error = new Error(-4, cpe.getMessage());
		} catch (IOException ioe) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(ioe));
			error = new Error(-3, ioe.getMessage());
		} catch (Exception e) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(e));
			error = new Error(-2, e.getMessage());
		}
		/* if there was an error, we will consider the transport to be unreliable
		 * and return a reply containing only the error message.	
		 */
		if (error != null) {
			try {
				// The error reply is built reflectively, so every reply class needs an accessible
				// no-argument constructor. If that fails, a RuntimeException escapes to the caller
				// instead of an error reply.
				r = op.getReplyClass().newInstance();
				r.setError(error);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return r;
	}
	
	@Override
	public <R extends Reply> R sendRequest(IMomStreamingOperation<R> op, IAsyncProgressUpdate update) {
		ITranslator translator = getTranslator();
		String request = translator.serialize(op);
		R r = null;
		Error error = null;
		ILogger logger = getLogger();
		try {
			// send request, get response and deserialize result.
			String operationName = op.getOperationName();
			logger.logDebug(LOG_TAG, "######## MOM URL Used: " + baseUrl + " ###########" + "\n"
					+ operationName + " Request:\n" + request);
			Reader reader = null;
			// This path has no network-unavailable or unknown-host catches, so those failures fall
			// into the IOException branch and get code -3.
			reader = sendPostRequestStreaming(request, op.getServiceName(), operationName, op.serializeBody(), op.getRequestOwner());
			// When no reader comes back and nothing is thrown, r and error both stay null, and the
			// method returns null.
			if (reader != null) {
				try {
					r = translator.deserialize(reader, op.getSteamingDeserializer(translator.getHelper(), update));
				} finally {
					// Closing in finally releases the stream even when the streaming deserializer
					// throws; that exception then reaches the outer catches.
					reader.close();
				}
			}
		} catch (ClientProtocolException cpe) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(cpe));
			error = new Error(-4, cpe.getMessage());
		} catch (IOException ioe) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(ioe));
			error = new Error(-3, ioe.getMessage());
		} catch (Exception e) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(e));
			error = new Error(-2, e.getMessage());
		}
		/* if there was an error, we will consider the transport to be unreliable
		 * and return a reply containing only the error message.	
		 */
		if (error != null) {
			try {
				r = op.getReplyClass().newInstance();
				r.setError(error);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return r;
	}
	
	@Override
	public <R extends Reply> R sendDepositRequest(IRdcDepositOperation<R> op, CountingEntity.ProgressListener listener) {
		ITranslator translator = getTranslator();
		String request = translator.serialize(op.getRequest());
		// The multipart body has three parts: the serialized request as text under "request", and
		// the two image byte arrays under "front" and "back" with fixed JPEG file names.
		MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			reqEntity.addPart("request", new StringBody(request));
			reqEntity.addPart("front", new ByteArrayBody(op.getFrontImage(), "front.jpg"));
			reqEntity.addPart("back", new ByteArrayBody(op.getBackImage(), "back.jpg"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		R r = null;
		Error error = null;
		ILogger logger = getLogger();
		try {
			// send request, get response and deserialize result.
			String operationName = op.getOperationName();
			// Only this wrapper, which carries the listener, is sent; the raw multipart entity is
			// not used directly after this point.
			CountingEntity requestEntity = new CountingEntity(reqEntity, listener);
			String response = null;
			response = sendDepositPostRequest(requestEntity, op.getServiceName(), operationName, op.getRequestOwner());
			// Only the response is logged here, not the request entity, which holds the image
			// bytes.
			logger.logDebug(LOG_TAG, "######## MOM URL Used: " + baseUrl + " ###########" + "\n"
				+ operationName + " Response:\n" + response);
			r = translator.deserialize(response, op.getReplyClass());
		} catch (ClientProtocolException cpe) {
			// As in the streaming path, network-unavailable and unknown-host failures reach the
			// IOException branch as -3.
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(cpe));
			error = new Error(-4, cpe.getMessage());
		} catch (IOException ioe) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(ioe));
			error = new Error(-3, ioe.getMessage());
		} catch (Exception e) {
			logger.logDebug(LOG_TAG,  ExceptionUtils.getFullStackTrace(e));
			error = new Error(-2, e.getMessage());
		}
		/* if there was an error, we will consider the transport to be unreliable
		 * and return a reply containing only the error message.	
		 */
		if (error != null) {
			try {
				r = op.getReplyClass().newInstance();
				r.setError(error);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return r;
	}
}
