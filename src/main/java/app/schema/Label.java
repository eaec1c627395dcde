package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

/**
 * A nested table reached through Catalog items. It has no root accessor and is bound through
 * initAt or bind.
 */
public final class Label extends Table {
  public static int createValuesVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  public static int endLabel(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void startLabel(FlatBufferBuilder builder) {
    builder.startTable(4);
  }
  public Label initAt(int i, ByteBuffer o) {
    bind(i, o);
    return this;
  }
  public String getText() {
    int offset = __offset(4);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public String getValueAt(int index) {
    int offset = __offset(10);
    // Strings are stored as 4-byte offsets, so element 3 starts 12 bytes into the vector. The
    // index must stay below getValuesLength().
    return offset != 0 ? __string(__vector(offset) + index * 4) : null;
  }
  public int getValuesLength() {
    int offset = __offset(10);
    return offset != 0 ? __vector_len(offset) : 0;
  }
  public String getKey() {
    int offset = __offset(8);
    return offset != 0 ? __string(offset + this.bb_pos) : null;
  }
  public int getCount() {
    int offset = __offset(6);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public void bind(int i, ByteBuffer o) {
    __reset(i, o);
  }
  public static void addTag(FlatBufferBuilder builder, int tag) {
    builder.addOffset(0, tag, 0);
  }
  public static void addIndex(FlatBufferBuilder builder, int index) {
    builder.addOffset(3, index, 0);
  }
  public static void addKind(FlatBufferBuilder builder, int kind) {
    builder.addOffset(2, kind, 0);
  }
  public static void addScale(FlatBufferBuilder builder, int scale) {
    // Slot 1 sits at vtable offset 6, which getCount reads as an int.
    builder.addInt(1, scale, 0);
  }
}
