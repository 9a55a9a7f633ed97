/*
 * Parses one JSON value from a UTF-8 byte stream into org.json types: objects become JSONObject,
 * arrays JSONArray, and primitives Boolean, Long, Double, String or null. readValue peeks the next
 * token and dispatches to readObject or readArray, which call readValue for each element, so
 * nesting is handled by recursion. Parsing happens lazily on the first getParsedResult call, which
 * then closes the reader and caches the result. I/O and JSON errors are logged rather than thrown.
 */
package com.ralrolor.hotline.common.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.demach.konotor.common.CrashReporter;
import com.ralrolor.hotline.util.HotlineLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStreamParser {
	private JsonReader reader;
	/**
	 * Holds the value from the first parse; null until getParsedResult runs.
	 */
	private Object parsedResult;
	
	/**
	 * If UTF-8 is reported unsupported, the error is only logged and reader stays null, so
	 * getParsedResult returns null.
	 */
	public JsonStreamParser(InputStream inputStream) {
		try {
			this.reader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			HotlineLog.logException("HOTLINE", "Exception occured", e);
		}
	}
	
	private JSONArray readArray(JsonReader reader) {
		JSONArray parsedArray = new JSONArray();
		try {
			// Consumes the opening bracket, reads elements recursively until hasNext is false,
			// then consumes the closing bracket.
			reader.beginArray();
			while (reader.hasNext()) {
				parsedArray.put(readValue(reader));
			}
			reader.endArray();
		} catch (IOException e) {
			HotlineLog.logException("HOTLINE", "Exception occured", e);
		}
					
		return parsedArray;
	}
	private Object readValue(JsonReader reader){
		try {
			JsonToken nextToken = reader.peek();
			if(JsonToken.BEGIN_ARRAY.equals(nextToken)) {
				return readArray(reader);
			} else if(JsonToken.BEGIN_OBJECT.equals(nextToken)) {
				return readObject(reader);
			} else if(JsonToken.BOOLEAN.equals(nextToken)) {
				return reader.nextBoolean();
			} else if(JsonToken.NUMBER.equals(nextToken)) {
				// Integral numbers are read as long, others as double
				try {
					// A token such as 42 becomes Long 42; 2.5 makes nextLong throw, and nextDouble
					// then yields Double 2.5.
					return reader.nextLong();
				} catch (NumberFormatException e) {
					return reader.nextDouble();
				}
			} else if(JsonToken.STRING.equals(nextToken)) {
				return reader.nextString();
			} else if(JsonToken.NULL.equals(nextToken)) {
				// The null token must be consumed explicitly, or the reader stays positioned on
				// it.
				reader.nextNull();
				return null;
			}
		} catch (IOException e) {
			HotlineLog.logException("HOTLINE", "Exception occured", e);
		}
		// Reached on an IOException or on a token not handled above, such as END_DOCUMENT.
		return null;
	}
	
	private JSONObject readObject(JsonReader reader) {
		JSONObject parsedResultObject = new JSONObject();
		try {
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				// JSONObject.put with a null value removes the key, so JSON null members are
				// absent from the result.
				parsedResultObject.put(name, readValue(reader));
			}
			reader.endObject();
		} catch (IOException | JSONException e) {
			HotlineLog.logException("HOTLINE", "Exception occured", e);
		}		
		return parsedResultObject;
	}

	public Object getParsedResult() {
		// A non-null result is cached, so later calls skip the closed reader.
		if(parsedResult == null && reader != null){
			parsedResult = readValue(reader);

			try {

				reader.close();

			} catch (IOException e) {

				// A failure to close is reported but does not discard the parsed value.
				CrashReporter.report(e);

			}
		}

		return parsedResult;
	}
}
