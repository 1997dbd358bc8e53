/*
 * Contract for turning either a complete JSON string or a character stream into a parsed value.
 */
package com.fenratia.mobile.service.serialization;

import java.io.IOException;
import java.io.Reader;

public interface IStreamingDeserializer<T>
{
	public T deserialize(String string) throws IOException;
	public T deserialize(Reader reader) throws IOException;
}
