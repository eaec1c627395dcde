/*
 * Converts Style to and from JSON using the keys bigPictureUrl, type and summary. Parsing collects
 * each known key into a local and skips anything else. It requires type to be present and non-null
 * before it builds Style. Writing emits the same three keys in a fixed order.
 */
package com.seldelix.entity.notifications.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StyleJsonAdapter(moshi: Moshi) : JsonAdapter<Style>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bigPictureUrl", "type",
      "summary")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bigPictureUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): Style {
    var bigPictureUrl: String? = null
    var type: String? = null
    var summary: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bigPictureUrl = nullableStringAdapter.fromJson(reader)
        // type is the only required field: an explicit null fails here, and an absent key fails at
        // construction below.
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        // The JSON key summary fills the Kotlin property summaryText, so renaming either side must
        // keep this mapping.
        2 -> summary = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Style(
        bigPictureUrl = bigPictureUrl,
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        summaryText = summary
    )
  }

  /**
   * Writing maps summaryText back to the key summary, and a null Style is refused rather than
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Style?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bigPictureUrl")
    nullableStringAdapter.toJson(writer, value.bigPictureUrl)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summaryText)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Style").append(')') }
}
