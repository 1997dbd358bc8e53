/*
 * Parses an orders reply JSON object one token at a time, so each summary order can go to a
 * progress listener as soon as it is read. deserialize(Reader) walks the top-level keys. It hands
 * SummaryOrders and SecurityTypeCounts to the helper methods and gives Error, TotOrders and
 * UpdateTs to the shared Gson instance. Each order and the total are published as PartialReply
 * values while parsing goes on. The GetOrdersReply that is returned holds the error, timestamp,
 * counts and total, but its summary order array stays null.
 */
package com.fenratia.mobile.service.serialization;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.fenratia.mobile.common.async.IAsyncProgressUpdate;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import schwab.mobile.account.orderstatusservice.GetOrdersReply;
import schwab.mobile.account.orderstatusservice.SecurityTypeCount;
import schwab.mobile.account.orderstatusservice.SummaryOrder;

public class GetOrdersReplyStreamingDeserializer implements IStreamingDeserializer<GetOrdersReply>
{
	private Gson gson;
	/**
	 * May be null; then nothing is published, and summary orders are read and thrown away.
	 */
	private IAsyncProgressUpdate progressUpdate;
	
	public GetOrdersReplyStreamingDeserializer(Gson gson, IAsyncProgressUpdate progressUpdate)
	{
		this.gson = gson;
		this.progressUpdate = progressUpdate;
	}

	public GetOrdersReply deserialize(String string) throws IOException 
	{
		// A null string returns null without creating a reader.
		return string == null ? null : deserialize(new StringReader(string));
	}
	
	public GetOrdersReply deserialize(Reader reader) throws IOException 
	{
		if (reader != null)
		{
			schwab.mobile.common.Error error = null;
			SummaryOrder[] summaryOrders = null;
			SecurityTypeCount[] securityTypeCounts = null;
			BigInteger totOrders = null;
			Calendar updateTs = null;
			
			JsonReader jsonReader = new JsonReader(reader);
			// The input must start with an object; beginObject throws if the first token is
			// anything else.
			jsonReader.beginObject();

			while (jsonReader.hasNext()) 
			{
				String name = jsonReader.nextName();
				if (name.equals("SummaryOrders")) 
				{
					// Summary orders are only reported through progress updates
					readSummaryOrders(gson, jsonReader, progressUpdate);
				}
				else if (name.equals("Error")) 
				{
					error = gson.fromJson(jsonReader, schwab.mobile.common.Error.class);
				}
				else if (name.equals("SecurityTypeCounts")) 
				{
					securityTypeCounts = readSecurityTypeAccounts(gson, jsonReader);
				}
				else if (name.equals("TotOrders")) 
				{
					// The total is published with tag 1 as soon as it is read. Whether listeners
					// get it before or after the orders depends on where TotOrders appears in the
					// JSON.
					totOrders = gson.fromJson(jsonReader, BigInteger.class);
					if (progressUpdate != null)
					{
						progressUpdate.publishProgress(new IAsyncProgressUpdate.PartialReply(1, totOrders));
					}
				}
				else if (name.equals("UpdateTs")) 
				{
					updateTs = gson.fromJson(jsonReader, Calendar.class);
				}				
				else
				{
					// Unknown keys are skipped together with any nested object or array, so extra
					// fields in the reply do not stop parsing.
					jsonReader.skipValue();
				}
			}
			
			// Consumes the closing brace. The reader itself is not closed here.
			jsonReader.endObject();
			
			return new GetOrdersReply(error, updateTs, summaryOrders, totOrders, securityTypeCounts);
		}

		// A null reader returns null.
		return null;
	}

	private static SecurityTypeCount[] readSecurityTypeAccounts(Gson gson, JsonReader reader) throws IOException
	{
		// Peeking first lets a JSON null be consumed with nextNull and returned as a null array,
		// where beginArray would throw.
		JsonToken token = reader.peek();
		SecurityTypeCount[] ret = null;
		if (token != JsonToken.NULL)
		{
			List<SecurityTypeCount> counts = new ArrayList<SecurityTypeCount>();
			reader.beginArray();
			while (reader.hasNext())
			{
				SecurityTypeCount count = gson.fromJson(reader, SecurityTypeCount.class);
				counts.add(count);
			}
			reader.endArray();
			// An empty JSON array gives an empty array, not null.
			ret = counts.toArray(new SecurityTypeCount[]{});
		}
		else
		{
			reader.nextNull();
		}
		
		return ret;
	}

	private static void readSummaryOrders(Gson gson, JsonReader reader, IAsyncProgressUpdate progressUpdate) throws IOException 
	{
		JsonToken token = reader.peek();
		if (token != JsonToken.NULL)
		{
			reader.beginArray();
			while (reader.hasNext())
			{
				SummaryOrder summaryOrder = gson.fromJson(reader, SummaryOrder.class);
				if (progressUpdate != null)
				{
					// Each order is published with tag 0 right after it is parsed and is not kept
					// anywhere afterwards.
					progressUpdate.publishProgress(new IAsyncProgressUpdate.PartialReply(0, summaryOrder));
				}
			}
			reader.endArray();
		}
		else
		{
			reader.nextNull();
		}
	}

}
