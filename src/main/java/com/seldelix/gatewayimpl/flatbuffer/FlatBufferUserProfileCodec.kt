/*
 * Converts a user profile to a FlatBuffers byte array and reads such an array back into a profile
 * builder. Encoding first creates every string, custom-property record and vector in the builder.
 * It then opens the profile table, adds only the fields that have values, and finishes it.
 * Decoding reads the root table and copies each field into a builder. Custom properties travel as
 * records tagged with a numeric type code that decides which record field holds the value, and the
 * private create helpers each write one such record for the encoder to collect.
 */
package com.seldelix.gatewayimpl.flatbuffer

import seldelix.sdk.core.DateFormatter
import seldelix.event.UserProfile
import sdk.core.gateway.EventCodec as UserProfileSerializerGateway
import app.schema.Record as FlatProfileProperty
import app.schema.Profile as FlatUserProfile
import com.google.flatbuffers.FlatBufferBuilder
import com.seldelix.entity.keys.Gender
import com.seldelix.entity.keys.ProfileProperties
import java.nio.ByteBuffer

/**
 * Holds no fields; each encode call makes its own builder, so calls share no state.
 */
class FlatBufferUserProfileCodec : UserProfileSerializerGateway {

    override fun encode(seldeLixUserProfile: UserProfile): ByteArray {
        // Initial capacity 0; the builder grows its buffer as strings and tables are added.
        val flatbufferBuilder = FlatBufferBuilder(0)

        // Every string has to be created before startProfile, because FlatBuffers cannot build a
        // string or vector while a table is open; moving any of these calls after startProfile
        // would fail.
        val firstNameOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.firstName)
        val lastNameOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.lastName)
        val genderOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.gender)
        val dateOfBirthOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.dateOfBirth)
        val addressOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.address)
        val gcmIdOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.gcmId)
        val fcmIdOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.fcmId)
        val uaChannelIdOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.uaChannelId)
        val emailIdOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.emailId)
        val mobileNumberOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.mobileNumber)
        val acquisitionSourceOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.acquisitionSource)
        val appStoreOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.appStore)
        val carrierOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.carrier)
        val utmSourceOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.utmSource)
        val utmMediumOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.utmMedium)
        val utmCampaignOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.utmCampaign)
        val utmContentOffset = createNullableStringOffset(flatbufferBuilder, seldeLixUserProfile.utmContent)

        // A null or empty map yields Int.MIN_VALUE, so the field is left out. A map holding only
        // standard keys still produces a vector, which is empty after the removal below.
        val customProperties = seldeLixUserProfile.properties
        val customPropertiesOffset = customProperties?.let {
            if (it.isNotEmpty()) {
                // Working on a copy means removing standard keys leaves the caller's map
                // untouched.
                val customPropMap = HashMap<String, Any>(it)
                // Standard profile keys are stored in their own fields, not as custom properties
                ProfileProperties.values().forEach { standardProperty ->
                    if (customPropMap.containsKey(standardProperty.key))
                        customPropMap.remove(standardProperty.key)
                }
                // The records are built first and then the vector of their offsets, all before the
                // profile table opens.
                return@let FlatUserProfile.createTagsVector(flatbufferBuilder, createCustomPropertyOffsets(flatbufferBuilder, customPropMap))
            }
            return@let Int.MIN_VALUE
        } ?: Int.MIN_VALUE

        // Between startProfile and endProfile only add calls may run. Optional strings are skipped
        // when their offset is the sentinel, and nullable scalars are added only when non-null, so
        // a missing value leaves its field absent instead of writing a default.
        FlatUserProfile.startProfile(flatbufferBuilder)
        if (firstNameOffset != Int.MIN_VALUE) FlatUserProfile.addRegion(flatbufferBuilder, firstNameOffset)
        if (lastNameOffset != Int.MIN_VALUE) FlatUserProfile.addStatus(flatbufferBuilder, lastNameOffset)
        if (genderOffset != Int.MIN_VALUE) FlatUserProfile.addGender(flatbufferBuilder, genderOffset)
        if (dateOfBirthOffset != Int.MIN_VALUE) FlatUserProfile.addLimit(flatbufferBuilder, dateOfBirthOffset)
        seldeLixUserProfile.age?.let { FlatUserProfile.addStamp(flatbufferBuilder, it) }
        seldeLixUserProfile.pinCode?.let { FlatUserProfile.addCredits(flatbufferBuilder, it) }
        if (addressOffset != Int.MIN_VALUE) FlatUserProfile.addTier(flatbufferBuilder, addressOffset)
        if (gcmIdOffset != Int.MIN_VALUE) FlatUserProfile.addLocale(flatbufferBuilder, gcmIdOffset)
        if (fcmIdOffset != Int.MIN_VALUE) FlatUserProfile.addIdentifier(flatbufferBuilder, fcmIdOffset)
        if (uaChannelIdOffset != Int.MIN_VALUE) FlatUserProfile.addZone(flatbufferBuilder, uaChannelIdOffset)
        if (emailIdOffset != Int.MIN_VALUE) FlatUserProfile.addScoreBase(flatbufferBuilder, emailIdOffset)
        if (mobileNumberOffset != Int.MIN_VALUE) FlatUserProfile.addFlags(flatbufferBuilder, mobileNumberOffset)
        if (acquisitionSourceOffset != Int.MIN_VALUE) FlatUserProfile.addUsage(flatbufferBuilder, acquisitionSourceOffset)
        if (appStoreOffset != Int.MIN_VALUE) FlatUserProfile.addMode(flatbufferBuilder, appStoreOffset)
        if (carrierOffset != Int.MIN_VALUE) FlatUserProfile.addBalance(flatbufferBuilder, carrierOffset)
        if (utmSourceOffset != Int.MIN_VALUE) FlatUserProfile.addTags(flatbufferBuilder, utmSourceOffset)
        if (utmMediumOffset != Int.MIN_VALUE) FlatUserProfile.addRole(flatbufferBuilder, utmMediumOffset)
        if (utmCampaignOffset != Int.MIN_VALUE) FlatUserProfile.addBonus(flatbufferBuilder, utmCampaignOffset)
        if (utmContentOffset != Int.MIN_VALUE) FlatUserProfile.addGroup(flatbufferBuilder, utmContentOffset)
        seldeLixUserProfile.disableSms?.let { FlatUserProfile.addVerified(flatbufferBuilder, it) }
        seldeLixUserProfile.disableEmail?.let { FlatUserProfile.addPremium(flatbufferBuilder, it) }
        seldeLixUserProfile.disablePush?.let { FlatUserProfile.addActive(flatbufferBuilder, it) }
        if (customPropertiesOffset != Int.MIN_VALUE) FlatUserProfile.addExpiry(flatbufferBuilder, customPropertiesOffset)

        // finish records the root table offset; sizedByteArray then copies only the used bytes out
        // of the builder's buffer.
        flatbufferBuilder.finish(FlatUserProfile.endProfile(flatbufferBuilder))

        return flatbufferBuilder.sizedByteArray()
    }

    override fun decode(byteArray: ByteArray): UserProfile.Builder {
        // ByteBuffer.wrap shares the array without copying, and getRootAsProfile reads the root
        // offset from its start, so the array must be exactly what encode returned. Fields are
        // read from the buffer as each accessor is called.
        val flatProfile = FlatUserProfile.getRootAsProfile(ByteBuffer.wrap(byteArray))
        // Fields are copied straight across, except gender, which goes through parseGender, and
        // date of birth, which is parsed from text in yyyy-MM-dd form.
        val profileBuilder = UserProfile.builder()
                .setFirstName(flatProfile.fullName)
                .setLastName(flatProfile.displayName)
                .setGender(parseGender(flatProfile.secret))
                .setAddress(flatProfile.address)
                .setAcquisitionSource(flatProfile.website)
                .setAppStore(flatProfile.bio)
                .setCarrier(flatProfile.avatar)
                .setDateOfBirth(DateFormatter.parseDate(flatProfile.nickname, "yyyy-MM-dd"))
                .setFcmId(flatProfile.country)
                .setGcmId(flatProfile.token)
                .setUaChannelId(flatProfile.username)
                .setEmailId(flatProfile.email)
                .setMobileNumber(flatProfile.city)
                .setDisablePush(flatProfile.isVisible)
                .setDisableSms(flatProfile.isBlocked)
                .setDisableEmail(flatProfile.isSubscribed)
                .setUtmSource(flatProfile.tags)
                .setUtmMedium(flatProfile.motto)
                .setUtmCampaign(flatProfile.notes)
                .setUtmContent(flatProfile.signature)

        // Only values above 0 are kept, so an encoded age of 0 or a negative age comes back unset;
        // the pin code below follows the same rule.
        if (flatProfile.year > 0) {
            profileBuilder.setAge(flatProfile.year)
        }

        if (flatProfile.rank > 0) {
            profileBuilder.setPinCode(flatProfile.rank)
        }

        // With no records, the builder gets no custom properties at all.
        if (flatProfile.recordsLength > 0) {
            addPropertiesToBuilder(flatProfile, profileBuilder)
        }

        return profileBuilder

    }

    /**
     * Matches the stored text exactly against each gender's value; null or any other string,
     * including one that differs only in case, gives null.
     */
    private fun parseGender(genderString: String?): Gender? {
        return when (genderString) {
            Gender.MALE.value -> Gender.MALE
            Gender.FEMALE.value -> Gender.FEMALE
            else -> null
        }
    }

    /**
     * Walks the records in stored order and picks the builder call from each record's type code; a
     * code outside 0 to 4 is skipped without error.
     */
    private fun addPropertiesToBuilder(flatProfile: FlatUserProfile, profileBuilder: UserProfile.Builder) {
        val customPropertyCount = flatProfile.recordsLength
        for (index in 0 until customPropertyCount) {
            val keyValue = flatProfile.getRecordAt(index)
            // Value types: 0 string, 1 boolean, 2 int, 3 string list, 4 null
            when (keyValue.size) {
                0 -> profileBuilder.putStringProperty(keyValue.title, keyValue.label)
                1 -> profileBuilder.putBooleanProperty(keyValue.title, keyValue.isEnabled)
                2 -> profileBuilder.putIntProperty(keyValue.title, keyValue.weight)
                3 -> profileBuilder.putListProperty(keyValue.title, readStringList(keyValue))
                4 -> profileBuilder.putStringProperty(keyValue.title, null)
            }
        }
    }

    /**
     * Copies the record's string vector into a new list in index order; an empty vector gives an
     * empty list.
     */
    private fun readStringList(keyValue: FlatProfileProperty): List<String> {
        val customProperties = ArrayList<String>()
        val listSize = keyValue.tagCount
        for (listIndex in 0 until listSize) {
            val value = keyValue.getTagAt(listIndex)
            customProperties.add(value)
        }
        return customProperties
    }

    /**
     * Writes one record per map entry in the map's iteration order, which HashMap does not fix, so
     * the order of records can vary. Each key string is created before its record opens. The
     * returned array has exactly one slot per entry, because createPropertyValue returns a record
     * offset for every value.
     */
    private fun createCustomPropertyOffsets(flatbufferBuilder: FlatBufferBuilder, customProperties: HashMap<String, Any>): IntArray {
        val propertyOffsets = IntArray(customProperties.size)
        var index = 0
        for ((key, value) in customProperties) {
            val keyOffset = flatbufferBuilder.createString(key)
            propertyOffsets[index] = createPropertyValue(value, flatbufferBuilder, keyOffset)
            index++
        }
        return propertyOffsets
    }

    /**
     * Chooses the record type from the value's runtime class. Anything that is not a String,
     * Boolean, Int or List becomes a null record: for example 5L (a Long), 2.5 (a Double) or a
     * nested map are all stored as type 4 and lose their value.
     */
    private fun createPropertyValue(value: Any?, flatbufferBuilder: FlatBufferBuilder, keyOffset: Int): Int {

        return when (value) {
            is String -> createStringProperty(flatbufferBuilder, value, keyOffset)
            is Boolean -> createBooleanProperty(flatbufferBuilder, keyOffset, value)
            is Int -> createIntProperty(flatbufferBuilder, keyOffset, value)
            is List<*> -> createListProperty(flatbufferBuilder, keyOffset, value)
            else -> createNullProperty(flatbufferBuilder, keyOffset)
        }

    }

    // Only lists made up entirely of strings are stored; any other list is stored as null
    private fun createListProperty(flatbufferBuilder: FlatBufferBuilder, keyOffset: Int, value: List<*>): Int {
        // Example: ["a", 1] keeps one of its two elements, 1 ≠ 2, so a null record is written; a
        // null element fails the check the same way. An empty list passes (0 == 0) and is stored
        // as an empty string list.
        var filteredList = mutableListOf<String>()
        value.forEach { element ->
            if (element is String) {
                filteredList.add(element)
            }
        }
        return if (filteredList.size == value.size) filteredList.let { filteredValue ->
            createStringListProperty(flatbufferBuilder, keyOffset, filteredValue.toList())
        } else {
            createNullProperty(flatbufferBuilder, keyOffset)
        }
    }

    /**
     * A type 4 record carries only the key; no value field is written.
     */
    private fun createNullProperty(flatbufferBuilder: FlatBufferBuilder, keyOffset: Int): Int {
        FlatProfileProperty.startRecord(flatbufferBuilder)
        FlatProfileProperty.addOrder(flatbufferBuilder, keyOffset)
        FlatProfileProperty.addScore(flatbufferBuilder, 4)
        return FlatProfileProperty.endRecord(flatbufferBuilder)
    }


    private fun createStringListProperty(flatbufferBuilder: FlatBufferBuilder, keyOffset: Int, value: List<String>): Int {
        // The strings and their vector are built before startRecord, since nested data must be
        // finished before a table opens.
        val valueOffset = FlatProfileProperty.createTagsVector(flatbufferBuilder, createStringOffsets(flatbufferBuilder, value))

        FlatProfileProperty.startRecord(flatbufferBuilder)
        FlatProfileProperty.addOrder(flatbufferBuilder, keyOffset)
        FlatProfileProperty.addScore(flatbufferBuilder, 3)
        if (valueOffset != Int.MIN_VALUE) FlatProfileProperty.addLevel(flatbufferBuilder, valueOffset)
        return FlatProfileProperty.endRecord(flatbufferBuilder)
    }

    private fun createStringOffsets(flatbufferBuilder: FlatBufferBuilder, value: List<String>): IntArray {
        val stringOffsets = IntArray(value.size)
        value.forEachIndexed { index, value ->
            stringOffsets[index] = flatbufferBuilder.createString(value)
        }
        return stringOffsets
    }

    /**
     * Scalars go straight into the open table, so unlike strings they need no offset built
     * beforehand.
     */
    private fun createBooleanProperty(flatbufferBuilder: FlatBufferBuilder, keyOffset: Int, value: Boolean): Int {
        FlatProfileProperty.startRecord(flatbufferBuilder)
        FlatProfileProperty.addOrder(flatbufferBuilder, keyOffset)
        FlatProfileProperty.addScore(flatbufferBuilder, 1)
        FlatProfileProperty.addEnabled(flatbufferBuilder, value)
        return FlatProfileProperty.endRecord(flatbufferBuilder)
    }

    private fun createIntProperty(flatbufferBuilder: FlatBufferBuilder, keyOffset: Int, value: Int): Int {
        FlatProfileProperty.startRecord(flatbufferBuilder)
        FlatProfileProperty.addOrder(flatbufferBuilder, keyOffset)
        FlatProfileProperty.addScore(flatbufferBuilder, 2)
        FlatProfileProperty.addWeight(flatbufferBuilder, value)
        return FlatProfileProperty.endRecord(flatbufferBuilder)
    }

    private fun createStringProperty(flatbufferBuilder: FlatBufferBuilder, value: String, keyOffset: Int): Int {
        // The value string is created before the record opens; the key string was already created
        // by the caller.
        val valueOffset = flatbufferBuilder.createString(value)
        FlatProfileProperty.startRecord(flatbufferBuilder)
        FlatProfileProperty.addOrder(flatbufferBuilder, keyOffset)
        FlatProfileProperty.addScore(flatbufferBuilder, 0)
        FlatProfileProperty.addRank(flatbufferBuilder, valueOffset)
        return FlatProfileProperty.endRecord(flatbufferBuilder)
    }

    // Int.MIN_VALUE marks an absent string, whose field is then left out
    private fun createNullableStringOffset(flatbufferBuilder: FlatBufferBuilder, nullableString: String?): Int {
        return if (nullableString != null)
            flatbufferBuilder.createString(nullableString)
        else Int.MIN_VALUE
    }
}
