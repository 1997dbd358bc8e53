package com.fenratia.mobile.service.translator;

import com.fenratia.mobile.service.serialization.IStreamingDeserializer;

import java.io.IOException;
import java.io.Reader;

/**
 * Groups a wire format's serialization with the URL segment and content type sent alongside it, so
 * these stay consistent for one format. getHelper is typed Object, so callers must cast it to the
 * implementation's helper type, for example Gson for MomJSONTranslator.
 */
public interface ITranslator {
	/**
	 * Serialize an object to a string
	 * @param object	The model object to be serialized
	 * @return	String	Serialized string of the model object
	 */
	public String serialize(Object object);
	
	/**
	 * Deserialize the json or xml string into an object of type <T>(T - Request or Response object )
	 * @param chars String
	 * @param clazz Class<T> 
	 * @return Object
	 */
	public <T> T deserialize(String chars, Class<T> clazz);
	
	/**
	 * Deserialize the json String to an object
	 * @param stringResponse String
	 * @param deserializer IStreamingDeserializer<T>
	 * @return T
	 * @throws IOException
	 */
	public <T> T deserialize(String stringResponse,IStreamingDeserializer<T> deserializer) throws IOException;
	
	/**
	 * Deserialize the json passed in as a reader
	 * @param readerResponse Reader
	 * @param deserializer IStreamingDeserializer<T>
	 * @return Object
	 * @throws IOException
	 */
	public <T> T deserialize(Reader readerResponse, IStreamingDeserializer<T> deserializer) throws IOException;
	
	/**
	 * Get string that will be appended to the service url
	 * @return String
	 */
	public String getUrl();
	
	/**
	 * Get the content type of the request to be sent
	 * @return String
	 */
	public String getContentType();

	/**
	 * Get a json or xml helper
	 * @return Json or Xml Helper
	 */
	public Object getHelper();
}
