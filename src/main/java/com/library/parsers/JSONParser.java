/*
 * Turns a JSON string into a BusinessObject of the given class with Gson, skipping static and
 * protected fields and using ArrayAdapterFactory for ArrayList members.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.library.basemodels.BusinessObject;

public class JSONParser {
	public static BusinessObject getBusinessObject(String strJSONString,Class<?> cls) {

		// 8 and 4 are the java.lang.reflect.Modifier values for static and protected.
		GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithModifiers(8, 4).registerTypeAdapterFactory(new ArrayAdapterFactory());
		Gson gson = gsonBuilder.create();
		BusinessObject bizObject = null;
		try {
			// A top-level array such as [1,2] becomes {data:[1,2]}, so cls needs a field named
			// data; " [" is not wrapped, and an empty string throws into the generic catch,
			// returning null.
			String strValidJSON = strJSONString.substring(0, 1).trim()
					.compareTo("[") == 0 ? "{data:" + strJSONString + "}"
					: strJSONString;
			bizObject = (BusinessObject) gson.fromJson(strValidJSON, cls);
		} catch (JsonSyntaxException jsonSyntaxEx) {
			jsonSyntaxEx.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bizObject;
	}
}
