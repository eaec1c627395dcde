/*
 * Gson deserializer that reads BusinessObject lists in two shapes: a JSON array gives one entry
 * per element, and a lone JSON object becomes a one-element list, so callers can accept either
 * form.
 */
package com.library.parsers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.library.basemodels.BusinessObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArrayObjectChanger implements
		JsonDeserializer<List<BusinessObject>> {

	@Override
	public List<BusinessObject> deserialize(JsonElement json,
			Type typeOfT, JsonDeserializationContext context) {

		// Loop through the array elements and add it to the
		// ArrayList
		List<BusinessObject> bizObjList = new ArrayList<BusinessObject>();
		if (json == null)
			return null;
		if (json.isJsonArray()) {

			for (JsonElement element : json.getAsJsonArray()) {
				// Each element goes back through the context, so any adapter registered for
				// BusinessObject also applies here.
				BusinessObject obj = context.deserialize(element,
						BusinessObject.class);
				bizObjList.add(obj);
			}
		} else if (json.isJsonObject()) {
			BusinessObject obj = context.deserialize(json,
					BusinessObject.class);
			bizObjList.add(obj);
		} else {
			// For primitives and JSON null this throws IllegalStateException, so the null return
			// below is not reached for them.
			json.getAsJsonObject();
			return null;
		}
		return bizObjList;

	}

}
