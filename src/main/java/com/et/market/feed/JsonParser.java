/*
 * Parses a JSON body into a BusinessObjectNew of the given class with Gson and returns null when
 * parsing throws.
 */
package com.et.market.feed;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.parsers.ArrayAdapterFactory;

public class JsonParser {


	public static BusinessObjectNew getBusinessObject(String bodyText, Class<?> cls) {
		BusinessObjectNew bo = null;
		// 8 and 4 are the Modifier values for STATIC and PROTECTED, so fields with either modifier
		// are skipped.
		Gson gson = new GsonBuilder().excludeFieldsWithModifiers(8, 4)
				.registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
		try {
			// A top-level array such as "[1]" is wrapped as "{data:[1]}". An empty body throws in
			// substring and ends in a null result.
			bo = (BusinessObjectNew) gson.fromJson((bodyText.substring(0, 1).trim()
					.compareTo("[") == 0) ? "{" + "data" + ":" + bodyText + "}" : bodyText, cls);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bo;
	}
}
