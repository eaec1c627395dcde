package app.settings;

import e.f.b.a_2;
import e.f.b.b_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Flat table of settings read straight out of a ByteBuffer; each getter returns its default when
 * the field is absent, and each boolean getter treats any nonzero byte as true.
 */
public final class SettingsTable extends b_2 {

  /**
   * Reuses obj instead of allocating, and sets the caller's buffer to little-endian as a side
   * effect.
   */
  public static SettingsTable parse(ByteBuffer bb, SettingsTable obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is a relative offset to the root table: with position 8 and
    // a stored value of 16, the table starts at 24.
    return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
  }
  public static void endTable(a_2 builder) { builder.E(11); }
  public static void addEnabled(a_2 builder, boolean enabled) { builder.a(6, enabled, false); }
  public static void addTimeout(a_2 builder, long timeout) { builder.f(10, timeout, 0L); }
  public static void addVerbose(a_2 builder, boolean verbose) { builder.a(7, verbose, false); }
  public static void addPriority(a_2 builder, int priority) { builder.i(9, priority, 0); }
  public static void addActive(a_2 builder, boolean active) { builder.a(5, active, false); }
  public static void addStartTime(a_2 builder, long startTime) { builder.f(1, startTime, 0L); }
  /**
   * The default 30 matches the fallback in getInterval, so a table built without an interval reads
   * back as 30.
   */
  public static void addInterval(a_2 builder, long interval) { builder.f(3, interval, 30L); }
  public static void addCount(a_2 builder, int count) { builder.i(2, count, 0); }
  /**
   * The default 10000 matches the fallback in getDeadline; change both together or absent
   * deadlines will read differently.
   */
  public static void addDeadline(a_2 builder, long deadline) { builder.f(8, deadline, 10000L); }
  public static void addKind(a_2 builder, int kind) { builder.i(0, kind, 0); }
  public static void addRetry(a_2 builder, boolean retry) { builder.a(4, retry, false); }
  public static int endOffset(a_2 builder) { return builder.m(); }
  public static void finishBuffer(a_2 builder, int offset) { builder.o(offset); }
  /** Returns the root as SettingsTable */
  public static SettingsTable from(ByteBuffer bb) {
    // Allocates a fresh SettingsTable on every call; use parse with an existing instance to avoid
    // that.
    return parse(bb, new SettingsTable());
  }

  public long getStartTime() { int o = b(6); return o != 0 ? e.getLong(o + d) : 0L; }
  /**
   * Returns 30 when the interval is absent, the same default addInterval uses.
   */
  public long getInterval() { int o = b(10); return o != 0 ? e.getLong(o + d) : 30L; }
  public String getName() { int o = b(8); return o != 0 ? c(o + d) : null; }
  public long getDeadline() { int o = b(20); return o != 0 ? e.getLong(o + d) : 10000L; }
  public String getLabel() { int o = b(4); return o != 0 ? c(o + d) : null; }
  /**
   * Absent reads as false, and so does a stored zero byte.
   */
  public boolean isEnabled() { int o = b(12); return o != 0 && 0 != e.get(o + d); }

  /**
   * Returns this, so one instance can be pointed at another table and reused.
   */
  public SettingsTable init(int _i, ByteBuffer _bb) { reset(_i, _bb); return this; }
  /**
   * Keeps the buffer itself rather than a copy, and reads use absolute indexes from d, so later
   * position changes on _bb do not affect reads.
   */
  public void reset(int _i, ByteBuffer _bb) {
    d = _i;
    e = _bb;
  }

  public boolean isActive() { int o = b(16); return o != 0 && 0 != e.get(o + d); }
  public long getCount() { int o = b(24); return o != 0 ? e.getLong(o + d) : 0L; }
  public boolean isVerbose() { int o = b(18); return o != 0 && 0 != e.get(o + d); }
  public String getTag() { int o = b(22); return o != 0 ? c(o + d) : null; }
  public boolean isRetry() { int o = b(14); return o != 0 && 0 != e.get(o + d); }
}
