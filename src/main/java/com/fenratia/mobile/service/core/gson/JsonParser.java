package com.fenratia.mobile.service.core.gson;

import java.io.IOException;
import java.io.Reader;

/**
 * Interface that will provide the functionality to parse a JSON string and instantiate a pre-defined object type.
 *
 * @param <T>  the type of the object desired.
 */
public interface JsonParser<T> {

	/**
	 * Creates the object from the given json string.
	 *
	 * @param jsonReader  the reader with the json
	 * @return T the object
	 * @throws java.io.IOException
	 *             if there's something wrong with the input source
	 */
	T parse(Reader jsonReader) throws IOException;

	/**
	 * Despite the parameter name, this overload takes the JSON text itself rather than a reader.
	 */
	T parse(String jsonReader) throws IOException;
}
