/*
 * Reads and writes a FlatBuffers table of settings with eleven field slots. To write, call the
 * static methods in order: endTable starts the table, the add methods set fields, endOffset closes
 * the table and returns its offset, and finishBuffer marks that offset as the root. To read, from
 * or parse positions a SettingsTable over the buffer. The getters then find each field through the
 * table's vtable and return a default when the field is absent.
 */
package app.settings;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SettingsTable extends Table {

  public static SettingsTable parse(ByteBuffer bb, SettingsTable obj) {
    // This changes the byte order of the caller's own buffer, since FlatBuffers data is
    // little-endian.
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is the root offset relative to that position. With position
    // 8 and a stored value of 16, the table starts at 24.
    return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
  }
  /**
   * Must be called first. It starts a table with 11 slots, numbered 0 to 10, which the add methods
   * below write into.
   */
  public static void endTable(FlatBufferBuilder builder) { builder.startTable(11); }
  /**
   * addBoolean and addLong skip a value equal to the given default unless the builder forces
   * defaults, so a reader sees the default either way.
   */
  public static void addEnabled(FlatBufferBuilder builder, boolean enabled) { builder.addBoolean(6, enabled, false); }
  public static void addTimeout(FlatBufferBuilder builder, long timeout) { builder.addLong(10, timeout, 0L); }
  public static void addVerbose(FlatBufferBuilder builder, boolean verbose) { builder.addBoolean(7, verbose, false); }
  /**
   * The addOffset fields take an offset returned earlier by the builder, for example for a string.
   * That object must be created before the table is started.
   */
  public static void addPriority(FlatBufferBuilder builder, int priority) { builder.addOffset(9, priority, 0); }
  public static void addActive(FlatBufferBuilder builder, boolean active) { builder.addBoolean(5, active, false); }
  public static void addStartTime(FlatBufferBuilder builder, long startTime) { builder.addLong(1, startTime, 0L); }
  /**
   * Writes slot 3 with a default of 30, and getInterval reads slot 3 with the same default.
   */
  public static void addInterval(FlatBufferBuilder builder, long interval) { builder.addLong(3, interval, 30L); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addOffset(2, count, 0); }
  public static void addDeadline(FlatBufferBuilder builder, long deadline) { builder.addLong(8, deadline, 10000L); }
  public static void addKind(FlatBufferBuilder builder, int kind) { builder.addOffset(0, kind, 0); }
  public static void addRetry(FlatBufferBuilder builder, boolean retry) { builder.addBoolean(4, retry, false); }
  public static int endOffset(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void finishBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
  /** Returns the root as SettingsTable */
  public static SettingsTable from(ByteBuffer bb) {
    return parse(bb, new SettingsTable());
  }

  /**
   * __offset takes a vtable position, which is 4 plus twice the slot number, so 6 means slot 1. It
   * returns 0 when the field is absent, and the getter then returns the default.
   */
  public long getStartTime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getInterval() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 30L; }
  /**
   * Position 8 is slot 2, read as a string. The result is null when the field is absent.
   */
  public String getName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Position 20 is slot 8, with a default of 10000.
   */
  public long getDeadline() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 10000L; }
  public String getLabel() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Position 12 is slot 4. A nonzero byte means true, and an absent field means false.
   */
  public boolean isEnabled() { int o = __offset(12); return o != 0 && 0 != bb.get(o + bb_pos); }

  /**
   * Returns this so a parse result can be chained, and one object can be reused for many tables
   * without new allocations.
   */
  public SettingsTable init(int _i, ByteBuffer _bb) { reset(_i, _bb); return this; }
  public void reset(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    __reset(_i, _bb);
  }

  public boolean isActive() { int o = __offset(16); return o != 0 && 0 != bb.get(o + bb_pos); }
  /**
   * Position 24 is slot 10, read as a long with a default of 0.
   */
  public long getCount() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean isVerbose() { int o = __offset(18); return o != 0 && 0 != bb.get(o + bb_pos); }
  public String getTag() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public boolean isRetry() { int o = __offset(14); return o != 0 && 0 != bb.get(o + bb_pos); }
}
