/*
 * Reads and writes GrxPayLoadResponse as a JSON object with thirteen named fields. fromJson keeps
 * one nullable local per field and fills them as names arrive in any order. It checks the four
 * required fields only when it constructs the result, after the whole object is consumed. Nested
 * actions and style values go to adapters taken from the supplied Moshi, which must be able to
 * supply them for Action and Style. toJson writes every field in the options order.
 */
package com.seldelix.entity.notifications.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GrxPayLoadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GrxPayLoadResponse>() {
  /**
   * The position of each name is the number selectName returns for it, so inserting or reordering
   * names here means renumbering every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "channelId",
      "channelName", "contentMessage", "contentTitle", "customParams", "deeplink", "notificationId",
      "notificationIdInt", "projectId", "style", "timeBound", "timeRange")

  /**
   * Asks Moshi for an adapter of List<Action>, so each element is decoded by the Action adapter
   * that Moshi resolves.
   */
  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "actions")

  /**
   * One nullable string adapter is shared by all six optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  /**
   * Shared by the three required string fields contentTitle, notificationId and projectId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentTitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "notificationIdInt")

  private val nullableStyleAdapter: JsonAdapter<Style?> = moshi.adapter(Style::class.java,
      emptySet(), "style")

  /**
   * javaObjectType requests the boxed Boolean, so timeBound can hold null rather than a primitive
   * value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "timeBound")

  override fun fromJson(reader: JsonReader): GrxPayLoadResponse {
    var actions: List<Action>? = null
    var channelId: String? = null
    var channelName: String? = null
    var contentMessage: String? = null
    var contentTitle: String? = null
    var customParams: String? = null
    var deeplink: String? = null
    var notificationId: String? = null
    var notificationIdInt: Int? = null
    var projectId: String? = null
    var style: Style? = null
    var timeBound: Boolean? = null
    var timeRange: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"projectId":"p","x":[1],"contentTitle":"t"} yields index 9, then -1, so the
      // whole array under x is skipped, then 4.
      when (reader.selectName(options)) {
        0 -> actions = nullableListOfActionAdapter.fromJson(reader)
        1 -> channelId = nullableStringAdapter.fromJson(reader)
        2 -> channelName = nullableStringAdapter.fromJson(reader)
        3 -> contentMessage = nullableStringAdapter.fromJson(reader)
        // A present but null contentTitle fails here with the "Non-null value" message, and the
        // same pattern holds for notificationId, notificationIdInt and projectId.
        4 -> contentTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'contentTitle' was null at ${reader.path}")
        5 -> customParams = nullableStringAdapter.fromJson(reader)
        6 -> deeplink = nullableStringAdapter.fromJson(reader)
        7 -> notificationId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'notificationId' was null at ${reader.path}")
        8 -> notificationIdInt = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'notificationIdInt' was null at ${reader.path}")
        9 -> projectId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'projectId' was null at ${reader.path}")
        10 -> style = nullableStyleAdapter.fromJson(reader)
        11 -> timeBound = nullableBooleanAdapter.fromJson(reader)
        12 -> timeRange = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing the error names
    // contentTitle first, then notificationId, notificationIdInt and projectId.
    return GrxPayLoadResponse(
        actions = actions,
        channelId = channelId,
        channelName = channelName,
        contentMessage = contentMessage,
        contentTitle = contentTitle ?: throw JsonDataException(
            "Required property 'contentTitle' missing at ${reader.path}"),
        customParams = customParams,
        deeplink = deeplink,
        notificationId = notificationId ?: throw JsonDataException(
            "Required property 'notificationId' missing at ${reader.path}"),
        notificationIdInt = notificationIdInt ?: throw JsonDataException(
            "Required property 'notificationIdInt' missing at ${reader.path}"),
        projectId = projectId ?: throw JsonDataException(
            "Required property 'projectId' missing at ${reader.path}"),
        style = style,
        timeBound = timeBound,
        timeRange = timeRange
    )
  }

  override fun toJson(writer: JsonWriter, value: GrxPayLoadResponse?) {
    // Writing null is refused outright, so callers with nullable values must wrap this adapter
    // with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null optional fields appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("actions")
    nullableListOfActionAdapter.toJson(writer, value.actions)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("channelName")
    nullableStringAdapter.toJson(writer, value.channelName)
    writer.name("contentMessage")
    nullableStringAdapter.toJson(writer, value.contentMessage)
    writer.name("contentTitle")
    stringAdapter.toJson(writer, value.contentTitle)
    writer.name("customParams")
    nullableStringAdapter.toJson(writer, value.customParams)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value.deeplink)
    writer.name("notificationId")
    stringAdapter.toJson(writer, value.notificationId)
    writer.name("notificationIdInt")
    intAdapter.toJson(writer, value.notificationIdInt)
    writer.name("projectId")
    stringAdapter.toJson(writer, value.projectId)
    writer.name("style")
    nullableStyleAdapter.toJson(writer, value.style)
    writer.name("timeBound")
    nullableBooleanAdapter.toJson(writer, value.timeBound)
    writer.name("timeRange")
    nullableStringAdapter.toJson(writer, value.timeRange)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GrxPayLoadResponse").append(')') }
}
