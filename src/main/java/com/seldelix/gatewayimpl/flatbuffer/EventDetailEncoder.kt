/*
 * Encodes an event detail model into a FlatBuffers byte array laid out as a Catalog table.
 * serialize first creates every string and the optional labels vector, then opens the Catalog and
 * adds their offsets. encodeProperties turns each property into a Label through encodeValue, which
 * picks a string, string-list or no-value label from the value's runtime type. The field names of
 * Catalog and Label differ from the model's names, so the add calls below are the only place that
 * shows which model value goes into which field.
 */
package com.seldelix.gatewayimpl.flatbuffer

import com.google.flatbuffers.FlatBufferBuilder as TableBuilder
import seldelix.event.SeldeLixEventDetailModel
import sdk.core.gateway.ByteArrayGateway
import app.schema.Catalog
import app.schema.Label
import android.text.TextUtils

class EventDetailEncoder : ByteArrayGateway {


    override fun serialize(seldeLixEventDetailModel: SeldeLixEventDetailModel): ByteArray {
        // The builder grows as needed, so 0 is only the starting buffer size.
        val builder = TableBuilder(0)

        // Every string and vector has to be built before startCatalog, because FlatBuffers does
        // not allow creating objects while a table is open; moving one of these below startCatalog
        // breaks encoding.
        val aName = builder.createString(seldeLixEventDetailModel.getName())

        val iInsertId = builder.createString(seldeLixEventDetailModel.getInsertId())

        val eOSType: Int = builder.createString(seldeLixEventDetailModel.getPlatform())

        val pProjectId: Int = builder.createString(seldeLixEventDetailModel.getProjectId())

        val sDKVersion: Int = builder.createString(seldeLixEventDetailModel.getSdkVersion())

        val sessionId: Int = builder.createString(seldeLixEventDetailModel.getSessionId())
        val uUID: Int = builder.createString(seldeLixEventDetailModel.getUserUuid())
        val eventType: Int = builder.createString(seldeLixEventDetailModel.getEventType())

        // Int.MIN_VALUE marks an offset that is not written
        val uSER_ID = if (!TextUtils.isEmpty(seldeLixEventDetailModel.getUserId())) {
            builder.createString(seldeLixEventDetailModel.getUserId())
        } else {
            Int.MIN_VALUE
        }
        val properties: MutableMap<String, Any>? = seldeLixEventDetailModel.getProperties()
        var labels = Int.MIN_VALUE


        properties?.let { nonNullProperties ->
            if (!nonNullProperties.isEmpty()) {
                // HashMap iteration order is unspecified, so the labels are not stored in the
                // caller's insertion order.
                val labelMap: HashMap<String, Any> = HashMap(nonNullProperties)
                val labelVector: IntArray = encodeProperties(builder, labelMap)
                labels = Catalog.createLabelsVector(builder, labelVector)
            }
        }

        Catalog.startCatalog(builder)
        Catalog.addSize(builder, aName)

        // createdAt, the SDK build and the background flag are scalars added directly into the
        // table, so no offset has to be built for them beforehand.
        val createdAt = seldeLixEventDetailModel.createdAt
        Catalog.addTotal(builder, createdAt)
        Catalog.addCount(builder, iInsertId)
        Catalog.addRevision(builder, eOSType)
        Catalog.addVersion(builder, pProjectId)
        Catalog.addDepth(builder, sDKVersion)
        Catalog.addRatio(builder, seldeLixEventDetailModel.getSdkBuild())

        if (labels != Int.MIN_VALUE) {
            Catalog.addPriority(builder, labels)
        }

        if (uSER_ID != Int.MIN_VALUE) {
            Catalog.addOffset(builder, uSER_ID)
        }

        Catalog.addWidth(builder, sessionId)
        Catalog.addColor(builder, uUID)
        Catalog.addHeight(builder, eventType)
        Catalog.addFlagged(builder, seldeLixEventDetailModel.isBackgroundEvent())
        val endCatalog: Int = Catalog.endCatalog(builder)
        builder.finish(endCatalog)
        // sizedByteArray copies out only the finished bytes, starting at the root table.
        return builder.sizedByteArray()
    }

    private fun encodeProperties(
        builder: TableBuilder, properties: HashMap<String, Any>
    ): IntArray {

        val labels = IntArray(properties.size)
        var index = 0

        properties.forEach { attribute ->
            val key = attribute.key
            val keyValuePairOffset = encodeValue(
                attribute.value, builder, builder.createString(
                    key
                )
            )
            labels[index++] = keyValuePairOffset
        }


        return labels

    }

    /**
     * Int and Boolean values are stored as their text, so 42 becomes "42" and true becomes "true".
     * Null and any other type, such as Long, Double or Map, become a kind-2 label that holds only
     * the key.
     */
    private fun encodeValue(graph: Any?, builder: TableBuilder, linkName: Int): Int {
        return graph?.let {
            when (it) {
                is String -> encodeString(builder, it, linkName)
                is List<*> -> encodeList(
                    builder,
                    linkName,
                    it
                )
                is Int -> encodeString(builder, it.toString(), linkName)
                is Boolean -> encodeString(builder, it.toString(), linkName)
                else -> return encodeNull(builder, linkName)
            }
        } ?: kotlin.run {
            encodeNull(builder, linkName)
        }
    }

    // label kinds: 0 = string, 1 = string list, 2 = no value
    private fun encodeString(builder: TableBuilder, `in`: String?, linkName: Int): Int {
        val valueOffset = builder.createString(`in`)
        Label.startLabel(builder)
        Label.addTag(builder, linkName)
        Label.addScale(builder, 0)
        Label.addKind(builder, valueOffset)
        return Label.endLabel(builder)
    }

    private fun encodeNull(builder: TableBuilder, linkName: Int): Int {
        Label.startLabel(builder)
        Label.addTag(builder, linkName)
        Label.addScale(builder, 2)
        return Label.endLabel(builder)
    }

    private fun encodeList(builder: TableBuilder, linkName: Int, list: List<*>): Int {
        val stringList: MutableList<String> =
            ArrayList()
        for (`object` in list) {
            if (`object` is String) {
                stringList.add(`object`)
            }
        }
        // A list is kept only when every element is a String, so ["a", 1] or ["a", null] becomes a
        // no-value label, while an empty list gives a kind-1 label with zero values.
        return if (stringList.size == list.size) encodeStringVector(
            builder,
            linkName,
            list as List<String>
        ) else encodeNull(
            builder,
            linkName
        )
    }

    private fun encodeStringVector(
        builder: TableBuilder, linkName: Int,
        list: List<String>
    ): Int {
        // The value strings are created before startLabel, following the same nesting rule as in
        // serialize.
        val labelVectorOffset = Label.createValuesVector(builder, encodeStringList(builder, list))
        Label.startLabel(builder)
        Label.addTag(builder, linkName)
        Label.addScale(builder, 1)
        if (labelVectorOffset != Int.MIN_VALUE) {
            Label.addIndex(builder, labelVectorOffset)
        }
        return Label.endLabel(builder)
    }

    private fun encodeStringList(builder: TableBuilder, list: List<String>): IntArray {
        val resultList = IntArray(list.size)
        val size: Int = list.size
        for (`i` in 0 until size) {
            val string: String = list.get(`i`)
            val stringOffset = builder.createString(string)
            resultList[`i`] = stringOffset
        }
        return resultList
    }

}
