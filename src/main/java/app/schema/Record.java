package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

/**
 * Accessors and builder helpers for one table. A field's vtable offset is 4 + 2 * its builder
 * slot, so slot 5 from addLevel is read at offset 14 by getTagAt.
 */
public final class Record extends Table {
  public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // Elements are added last to first because the builder writes backwards, so data[0] ends up at
    // index 0. Every entry must be an offset finished before this vector starts.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  public static int endRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void startRecord(FlatBufferBuilder builder) {
    builder.startTable(6);
  }
  public Record initAt(int i, ByteBuffer o) {
    bind(i, o);
    return this;
  }
  public boolean isEnabled() {
    int offset = __offset(8);
    // Any nonzero byte reads as true, and an absent field reads as false.
    return offset != 0 ? (this.bb.get(offset + this.bb_pos) != 0) : false;
  }
  public int getWeight() {
    int offset = __offset(12);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public String getTitle() {
    int offset = __offset(4);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getTagAt(int index) {
    int offset = __offset(14);
    // Each element is a 4-byte offset, so index 2 starts 8 bytes into the vector. Keep index below
    // getTagCount().
    return offset != 0 ? __string(__vector(offset) + index * 4) : null;
  }
  public int getTagCount() {
    int offset = __offset(14);
    return offset != 0 ? __vector_len(offset) : 0;
  }
  public String getLabel() {
    int offset = __offset(10);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public int getSize() {
    int offset = __offset(6);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public void bind(int i, ByteBuffer o) {
    __reset(i, o);
  }
  public static void addEnabled(FlatBufferBuilder builder, boolean enabled) {
    builder.addBoolean(2, enabled, false);
  }
  public static void addWeight(FlatBufferBuilder builder, int weight) {
    builder.addInt(4, weight, 0);
  }
  public static void addOrder(FlatBufferBuilder builder, int order) {
    builder.addOffset(0, order, 0);
  }
  public static void addLevel(FlatBufferBuilder builder, int level) {
    builder.addOffset(5, level, 0);
  }
  public static void addRank(FlatBufferBuilder builder, int rank) {
    builder.addOffset(3, rank, 0);
  }
  public static void addScore(FlatBufferBuilder builder, int score) {
    builder.addInt(1, score, 0);
  }
}
