package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table of a buffer. Getters return false, 0, 0L or null when a field was never written.
 */
public final class Catalog extends Table {
  public static Catalog getRootAsCatalog(ByteBuffer buffer) {
    return getRootAsCatalog(buffer, new Catalog());
  }
  public static Catalog getRootAsCatalog(ByteBuffer buffer, Catalog obj) {
    // This changes the byte order of the caller's buffer, which stays little-endian after the call
    // returns.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The first int at the buffer's position is the table's distance from that position. Position
    // 16 holding 24 puts the table at 40.
    return (obj.initAt(buffer.getInt(buffer.position()) + buffer.position(), buffer));
  }
  public static void startCatalog(FlatBufferBuilder builder) {
    builder.startTable(13);
  }
  public static void addTotal(FlatBufferBuilder builder, long total) {
    // A value equal to its default is normally not written. A total of 0 therefore reads back
    // through the absent-field path of getTimestamp, which is slot 11 at offset 26.
    builder.addLong(11, total, 0);
  }
  public static void addCount(FlatBufferBuilder builder, int count) {
    builder.addOffset(9, count, 0);
  }
  public static void addFlagged(FlatBufferBuilder builder, boolean flagged) {
    builder.addBoolean(6, flagged, false);
  }
  public static void addSize(FlatBufferBuilder builder, int size) {
    builder.addOffset(3, size, 0);
  }
  public static void addRevision(FlatBufferBuilder builder, int revision) {
    builder.addOffset(4, revision, 0);
  }
  public static void addVersion(FlatBufferBuilder builder, int version) {
    builder.addOffset(0, version, 0);
  }
  public static void addPriority(FlatBufferBuilder builder, int priority) {
    builder.addOffset(12, priority, 0);
  }
  public static void addRatio(FlatBufferBuilder builder, int ratio) {
    builder.addInt(8, ratio, 0);
  }
  public static void addDepth(FlatBufferBuilder builder, int depth) {
    builder.addOffset(7, depth, 0);
  }
  public static void addWidth(FlatBufferBuilder builder, int width) {
    builder.addOffset(10, width, 0);
  }
  public static void addHeight(FlatBufferBuilder builder, int height) {
    builder.addOffset(5, height, 0);
  }
  public static void addColor(FlatBufferBuilder builder, int color) {
    builder.addOffset(1, color, 0);
  }
  public static void addOffset(FlatBufferBuilder builder, int offset) {
    builder.addOffset(2, offset, 0);
  }
  public static int createLabelsVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // Filled in reverse so data[0] ends up first. An empty array gives a zero-length vector.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  public static int endCatalog(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public Catalog initAt(int i, ByteBuffer o) {
    bind(i, o);
    return this;
  }
  public boolean isAvailable() {
    int offset = __offset(16);
    return offset != 0 ? (this.bb.get(offset + this.bb_pos) != 0) : false;
  }
  public String getSubtitle() {
    int offset = __offset(10);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getDescription() {
    int offset = __offset(12);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getCode() {
    int offset = __offset(4);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  /**
   * Allocates a new Label on each call. Passing a reused Label to populateItem avoids that inside
   * loops.
   */
  public Label getItemAt(int index) {
    return populateItem(new Label(), index);
  }
  public Label populateItem(Label obj, int index) {
    int offset = __offset(28);
    // Follows the stored relative offset to the element table. The index must stay below
    // getItemCount(), and the returned Label reads from this same buffer.
    return offset != 0 ? obj.initAt(__indirect(__vector(offset) + index * 4), this.bb) : null;
  }
  public int getItemCount() {
    int offset = __offset(28);
    return offset != 0 ? __vector_len(offset) : 0;
  }
  public int getNumber() {
    int offset = __offset(20);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public String getName() {
    int offset = __offset(18);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getCaption() {
    int offset = __offset(24);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getSummary() {
    int offset = __offset(14);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getAuthor() {
    int offset = __offset(6);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getNotes() {
    int offset = __offset(8);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public void bind(int i, ByteBuffer o) {
    __reset(i, o);
  }
  public long getTimestamp() {
    int offset = __offset(26);
    return offset != 0 ? this.bb.getLong(offset + this.bb_pos) : 0L;
  }
  public String getUrl() {
    int offset = __offset(22);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
}
