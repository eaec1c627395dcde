/*
 * Converts Action to and from JSON using the three names in options. Reading walks the object
 * once, stores each recognised field in a local and skips unknown ones, then builds Action only
 * after endObject, so a missing type is caught there. Writing emits the three names in a fixed
 * order through the two string adapters.
 */
package com.seldelix.entity.notifications.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  /**
   * The order here fixes the index that selectName returns for each name, so the when branches in
   * fromJson must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "shareUrl",
      "shareMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shareUrl")

  override fun fromJson(reader: JsonReader): Action {
    var type: String? = null
    var shareUrl: String? = null
    var shareMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for type fails here, while an absent type only fails when Action
        // is constructed; a repeated key overwrites the earlier value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        1 -> shareUrl = nullableStringAdapter.fromJson(reader)
        2 -> shareMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        shareUrl = shareUrl,
        shareMessage = shareMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: Action?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("shareUrl")
    nullableStringAdapter.toJson(writer, value.shareUrl)
    writer.name("shareMessage")
    nullableStringAdapter.toJson(writer, value.shareMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }
}
