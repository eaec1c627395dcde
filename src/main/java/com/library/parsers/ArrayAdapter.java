package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list field that the feed sends either as an array or, when it has one element, as a
 * single object; both become a list of the element class.
 */
public class ArrayAdapter<T> extends TypeAdapter<List<T>> {

    private final Class<T> adapterClass;
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();

    public ArrayAdapter(Class<T> adapterClass) {
        this.adapterClass = adapterClass;
    }

    @Override
    public List<T> read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        List<T> list = new ArrayList<>();
        if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(gson.<T>fromJson(reader, adapterClass));
            }
            reader.endArray();
        } else if (token == JsonToken.BEGIN_OBJECT) {
            list.add(gson.<T>fromJson(reader, adapterClass));
        } else {
            reader.skipValue();
        }
        return list;
    }

    @Override
    public void write(JsonWriter writer, List<T> list) throws IOException {
        if (list == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        for (T item : list) {
            gson.toJson(item, adapterClass, writer);
        }
        writer.endArray();
    }
}
