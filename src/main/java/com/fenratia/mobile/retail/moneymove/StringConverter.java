/*
 * Retrofit converter that reads a whole response body into one String, line by line. It builds no
 * request bodies.
 */
package com.fenratia.mobile.retail.moneymove;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class StringConverter implements Converter {

	public StringConverter(){};

	@Override
	public Object fromBody(TypedInput body, Type type) {
		// If reading throws IOException, text stays null, so fromBody returns null instead of
		// throwing.
		String text = null;

		try {
			text = readStream(body.in());
		}
		catch (IOException e) {
		}

		return text;
	}

	@Override
	public TypedOutput toBody(Object object) {
		// No request body is produced. ContentApi.getData, the only interface here built with this
		// converter, sends none.
		return null;
	}


	public static String readStream(InputStream inStream) throws IOException{
		BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
		StringBuilder builder = new StringBuilder();
		String aux = "";

		// readLine strips \n, \r or \r\n, and the platform separator is then appended after every
		// line, including the last. A body of "a\r\nb" therefore comes back as "a" + separator +
		// "b" + separator.
		while ((aux = reader.readLine()) != null){
				builder.append(aux);
				builder.append(System.getProperty("line.separator"));
		}

		return builder.toString();

	}
}
