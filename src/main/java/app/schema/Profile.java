package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table whose getters read vtable offset 4 + 2 * slot. For example, slot 22 from addExpiry
 * lands at 48, where getRecordAt expects a vector of Record tables.
 */
public final class Profile extends Table {
  public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // Reverse order is needed because the builder grows downward. The offsets in data must come
    // from strings or tables already finished.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  public static int endProfile(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static Profile getRootAsProfile(ByteBuffer buffer) {
    return getRootAsProfile(buffer, new Profile());
  }
  public static Profile getRootAsProfile(ByteBuffer buffer, Profile obj) {
    // Switches the caller's buffer to little-endian before reading the root offset, and the order
    // change outlives this call.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset is relative to the buffer position. A buffer positioned at 8 whose first int
    // is 20 binds the table at 28.
    return (obj.initAt(buffer.getInt(buffer.position()) + buffer.position(), buffer));
  }
  public static void startProfile(FlatBufferBuilder builder) {
    builder.startTable(24);
  }
  public static void addUsage(FlatBufferBuilder builder, int usage) {
    builder.addOffset(15, usage, 0);
  }
  public static void addStatus(FlatBufferBuilder builder, int status) {
    builder.addOffset(9, status, 0);
  }
  public static void addLimit(FlatBufferBuilder builder, int limit) {
    builder.addOffset(5, limit, 0);
  }
  public static void addStamp(FlatBufferBuilder builder, int stamp) {
    builder.addInt(4, stamp, 0);
  }
  public static void addBonus(FlatBufferBuilder builder, int bonus) {
    builder.addOffset(20, bonus, 0);
  }
  public static void addMode(FlatBufferBuilder builder, int mode) {
    builder.addOffset(16, mode, 0);
  }
  public static void addGroup(FlatBufferBuilder builder, int group) {
    builder.addOffset(21, group, 0);
  }
  public static void addRole(FlatBufferBuilder builder, int role) {
    builder.addOffset(19, role, 0);
  }
  public static void addTags(FlatBufferBuilder builder, int tags) {
    builder.addOffset(18, tags, 0);
  }
  public static void addBalance(FlatBufferBuilder builder, int balance) {
    builder.addOffset(17, balance, 0);
  }
  public static void addExpiry(FlatBufferBuilder builder, int expiry) {
    builder.addOffset(22, expiry, 0);
  }
  public static void addVerified(FlatBufferBuilder builder, boolean verified) {
    // A false value is normally skipped, so readers cannot tell false from absent.
    builder.addBoolean(11, verified, false);
  }
  public static void addActive(FlatBufferBuilder builder, boolean active) {
    builder.addBoolean(10, active, false);
  }
  public static void addPremium(FlatBufferBuilder builder, boolean premium) {
    builder.addBoolean(12, premium, false);
  }
  public static void addScoreBase(FlatBufferBuilder builder, int scoreBase) {
    builder.addOffset(3, scoreBase, 0);
  }
  public static void addFlags(FlatBufferBuilder builder, int flags) {
    builder.addOffset(13, flags, 0);
  }
  public static void addRegion(FlatBufferBuilder builder, int region) {
    builder.addOffset(8, region, 0);
  }
  public static void addIdentifier(FlatBufferBuilder builder, int identifier) {
    builder.addOffset(0, identifier, 0);
  }
  public static void addZone(FlatBufferBuilder builder, int zone) {
    builder.addOffset(7, zone, 0);
  }
  public static void addGender(FlatBufferBuilder builder, int gender) {
    builder.addOffset(2, gender, 0);
  }
  public static void addLocale(FlatBufferBuilder builder, int locale) {
    builder.addOffset(1, locale, 0);
  }
  public static void addTier(FlatBufferBuilder builder, int tier) {
    builder.addOffset(14, tier, 0);
  }
  public static void addCredits(FlatBufferBuilder builder, int credits) {
    builder.addInt(6, credits, 0);
  }
  public String getNickname() {
    int offset = __offset(14);
    // Each string getter decodes a new String on every call, so cache the result when reading it
    // repeatedly.
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public int getYear() {
    int offset = __offset(12);
    // Slot 4 from addStamp lands at offset 12. A stamp of 0 is normally omitted and still reads
    // back as 0.
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public String getBio() {
    int offset = __offset(36);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getAvatar() {
    int offset = __offset(38);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public Record getRecordAt(int index) {
    // Creates a new Record per call. Pass a reused Record to populateRecord when iterating over
    // getRecordsLength() entries.
    return populateRecord(new Record(), index);
  }
  public Record populateRecord(Record obj, int index) {
    int offset = __offset(48);
    // Each element holds a 4-byte relative offset, which __indirect turns into an absolute table
    // position. Out-of-range indexes are not checked here.
    return offset != 0 ? obj.initAt(__indirect(__vector(offset) + index * 4), this.bb) : null;
  }
  public int getRecordsLength() {
    int offset = __offset(48);
    return offset != 0 ? __vector_len(offset) : 0;
  }
  public boolean isBlocked() {
    int offset = __offset(26);
    // Slot 11 from addVerified lands at the offset 26 read here. Any nonzero byte is true, and
    // absent is false.
    return offset != 0 ? (this.bb.get(offset + this.bb_pos) != 0) : false;
  }
  public boolean isVisible() {
    int offset = __offset(24);
    return offset != 0 ? (this.bb.get(offset + this.bb_pos) != 0) : false;
  }
  public boolean isSubscribed() {
    int offset = __offset(28);
    return offset != 0 ? (this.bb.get(offset + this.bb_pos) != 0) : false;
  }
  public String getEmail() {
    int offset = __offset(10);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getCity() {
    int offset = __offset(30);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getFullName() {
    int offset = __offset(20);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getCountry() {
    int offset = __offset(4);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getUsername() {
    int offset = __offset(18);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getSecret() {
    int offset = __offset(8);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getToken() {
    int offset = __offset(6);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getAddress() {
    int offset = __offset(32);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public int getRank() {
    int offset = __offset(16);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public String getDisplayName() {
    int offset = __offset(22);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getNotes() {
    int offset = __offset(44);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public Profile initAt(int i, ByteBuffer o) {
    bind(i, o);
    return this;
  }
  public String getSignature() {
    int offset = __offset(46);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public void bind(int i, ByteBuffer o) {
    __reset(i, o);
  }
  public String getMotto() {
    int offset = __offset(42);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getWebsite() {
    int offset = __offset(34);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  /**
   * Offset 40 is slot 18, the slot that addTags writes.
   */
  public String getTags() {
    int offset = __offset(40);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
}
