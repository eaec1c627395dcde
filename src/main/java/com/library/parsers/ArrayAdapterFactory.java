/*
 * Gson factory that supplies an ArrayAdapter for ArrayList types, built from the list's element
 * class; JSONParser registers it. Every other type gets null, which tells Gson to use its other
 * adapters.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;

public class ArrayAdapterFactory implements TypeAdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson,
			TypeToken<T> type) {
		TypeAdapter<T> typeAdapter = null;
		try {
			if (type.getRawType() == java.util.ArrayList.class) {
				// A raw ArrayList, or an element type that is itself generic, fails one of these
				// casts; the catch then leaves null.
				ParameterizedType pType = (ParameterizedType) type.getType();
				@SuppressWarnings("unchecked")
				Class<T> tClass = (Class<T>) pType.getActualTypeArguments()[0];

				typeAdapter = (TypeAdapter<T>) new ArrayAdapter(tClass);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeAdapter;
	}

}
