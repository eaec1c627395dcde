/*
 * Holds eleven preference values (booleans, longs and strings), serialized to a FlatBuffers byte
 * array through SettingsTable and persisted by the inherited load and save. Callers read values
 * through synchronized getters and change them only through an Editor. Its setters queue actions,
 * and apply runs them, marks each changed value's index in the inherited flags array, then calls
 * save to write both the data file and the flags file. On load, restoreFromBytes decodes the data
 * file through readFrom. If decoding throws before resetDone is set, both files are deleted and
 * reloaded.
 */
package app.cache.storage.growth;

import app.cache.storage.PersistentPreference;
import app.settings.SettingsTable;
import com.google.flatbuffers.FlatBufferBuilder;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The type Growth rx preference.
 */
public class GrowthPreference extends PersistentPreference {

    /**
     * Each stored value has a fixed index in the inherited flags array, set by its Editor setter:
     * timestamp 0, version 1, enabled 2, active 3, flagged 4, paused 5, expiry 6, lastUsed 7,
     * label 8, title 9, summary 10.
     */
    private boolean flagged;
    private boolean enabled;
    private long timestamp;
    private boolean active;
    private long version;
    private String title;
    private long expiry;
    private String label;
    private boolean paused;
    private long lastUsed;
    /**
     * Once set, later decoding failures in readFrom leave the fields as they are instead of
     * deleting the files again.
     */
    private boolean resetDone;
    private String summary;

    private void deleteFile(String path) {
        File f = new File(path);
        if (f.exists())
            f.delete();
    }

    /**
     * With both files gone, load gets flagCount zero bytes for the data and all-false flags, and
     * resetDone is set only after that load returns.
     */
    private void resetStorage() {
        deleteFile(getPrimaryPath());
        deleteFile(getSecondaryPath());
        load();
        resetDone = true;
    }

    /**
     * The private setters lock the same monitor as load and save, and are called only from Editor
     * actions.
     */
    private synchronized void setFlagged(boolean flag) {
        flagged = flag;
    }

    private synchronized void setLastUsed(long last) {
        lastUsed = last;
    }

    private synchronized void setPaused(boolean pause) {
        paused = pause;
    }

    private synchronized void setSummary(String iSummary) {
        summary = iSummary;
    }

    private synchronized void setActive(boolean state) {
        active = state;
    }

    private synchronized void setTimestamp(long ts) {
        timestamp = ts;
    }

    private synchronized void setVersion(long version) {
        this.version = version;
    }

    private synchronized void setTitle(String value) {
        title = value;
    }

    private synchronized void setExpiry(long ve) {
        expiry = ve;
    }

    private synchronized void setLabel(String value) {
        label = value;
    }

    private synchronized void setEnabled(boolean state) {
        enabled = state;
    }

    /**
     * Edit editor.
     *
     * @return the editor
     */
    public Editor edit() {
        // Each call returns a new Editor with its own empty queue. Nothing it records is visible
        // to getters until apply runs.
        return new Editor(this);
    }

    /**
     * Is flagged boolean.
     *
     * @return the boolean
     */
    public synchronized boolean isFlagged() {
        // The getters synchronize on this instance, so they wait while load or save holds the
        // monitor.
        return flagged;
    }

    /**
     * Gets last used.
     *
     * @return the last used
     */
    public synchronized long getLastUsed() {
        return lastUsed;
    }

    /**
     * Is paused boolean.
     *
     * @return the boolean
     */
    public synchronized boolean isPaused() {
        return paused;
    }

    /**
     * Gets summary.
     *
     * @return the summary
     */
    public synchronized String getSummary() {
        return summary;
    }

    /**
     * Is active boolean.
     *
     * @return the boolean
     */
    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public synchronized long getTimestamp() {
        return timestamp;
    }

    /**
     * Gets version.
     *
     * @return the version
     */
    public synchronized long getVersion() {
        return version;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public synchronized String getTitle() {
        return title;
    }

    /**
     * Gets expiry.
     *
     * @return the expiry
     */
    public synchronized long getExpiry() {
        return expiry;
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public synchronized String getLabel() {
        return label;
    }

    /**
     * Is enabled boolean.
     *
     * @return the boolean
     */
    public synchronized boolean isEnabled() {
        return enabled;
    }

    @Override
    protected String fileName() {
        // Primary file name, joined to the folder by getPrimaryPath. Changing it means load no
        // longer finds previously saved data.
        return "SeldeLixPreference_storage_bin";
    }

    @Override
    protected String backupFileName() {
        // Flags file name, joined to the folder by getSecondaryPath.
        return "pssds_SeldeLixPreference_storage_bin";
    }

    @Override
    public byte[] toBytes() {
        // Initial capacity 0. The builder grows as data is added, and sizedByteArray returns only
        // the finished bytes.
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int weRoot = writeTo(builder);
        SettingsTable.finishBuffer(builder, weRoot);
        return builder.sizedByteArray();
    }

    /**
     * Write to int.
     *
     * @param builder the builder
     * @return the int
     */
    public int writeTo(FlatBufferBuilder builder) {
        // The strings are created before any table field is added, because FlatBuffers cannot
        // build a string while a table is being built. A null string gets offset 0, and its add
        // call below is skipped.
        int weKindOffset = label == null ? 0 : builder.createString(label);
        int weCountOffset = title == null ? 0 : builder.createString(title);
        int wePriorityOffset = summary == null ? 0 : builder.createString(summary);

        SettingsTable.endTable(builder);
        SettingsTable.addStartTime(builder, timestamp);
        SettingsTable.addInterval(builder, version);
        SettingsTable.addRetry(builder, enabled);
        SettingsTable.addActive(builder, active);
        SettingsTable.addEnabled(builder, flagged);
        SettingsTable.addVerbose(builder, paused);
        SettingsTable.addDeadline(builder, expiry);
        SettingsTable.addTimeout(builder, lastUsed);
        // Only non-null strings are added, each with the offset created above.
        if (label != null)
            SettingsTable.addKind(builder, weKindOffset);
        if (title != null)
            SettingsTable.addCount(builder, weCountOffset);
        if (summary != null)
            SettingsTable.addPriority(builder, wePriorityOffset);

        // The returned offset is the root that toBytes passes to finishBuffer.
        return SettingsTable.endOffset(builder);
    }

    /**
     * Read from.
     *
     * @param settingsTable the settings table
     */
    public void readFrom(SettingsTable settingsTable) {
        // A null table leaves every field unchanged.
        if (settingsTable == null)
            return;
        try {
            // Fields are assigned one at a time, so an exception partway through leaves the
            // earlier ones updated before the reset path runs.
            timestamp = settingsTable.getStartTime();
            version = settingsTable.getInterval();
            enabled = settingsTable.isEnabled();
            active = settingsTable.isRetry();
            flagged = settingsTable.isActive();
            paused = settingsTable.isVerbose();
            expiry = settingsTable.getDeadline();
            lastUsed = settingsTable.getCount();
            label = settingsTable.getLabel();
            title = settingsTable.getName();
            summary = settingsTable.getTag();
        } catch (Exception e) {
            // stored data unreadable: clear the files and reload, only once
            if (!resetDone)
                resetStorage();
        }
    }

    @Override
    public void restoreFromBytes(byte[] data) {
        // An empty array leaves the fields unchanged. load already skips null, and a missing data
        // file arrives here as flagCount zero bytes, which is not empty.
        if (data.length <= 0)
            return;
        readFrom(SettingsTable.from(ByteBuffer.wrap(data)));
    }

    @Override
    protected int flagCount() {
        // Eleven flag slots, indices 0 to 10, one per stored value. This count also sets the size
        // of the flags file and of the zero-filled result for a missing data file.
        return 11;
    }

    /**
     * The type Editor.
     */
    public static class Editor {
        /**
         * The Pending actions.
         */
        ArrayList<Runnable> pendingActions;
        /**
         * The preference that the queued actions change and that apply saves.
         */
        private GrowthPreference owner;

        /**
         * Instantiates a new Editor.
         *
         * @param owner the owner
         */
        Editor(GrowthPreference owner) {
            this.owner = owner;
            // Actions run in insertion order by apply; nothing touches the owner until then.
            pendingActions = new ArrayList<>();
        }

        /**
         * Apply.
         */
        public void apply() {
            // Actions run in the order the setters were called, so two setFlagged calls leave the
            // later value. Each action also marks its flag index before save writes both files.
            for (Runnable runnable : this.pendingActions)
                runnable.run();
            // Clearing lets the editor be reused. A second apply with no new setter calls only
            // saves again.
            pendingActions.clear();
            owner.save();
        }


        /**
         * Sets flagged.
         *
         * @param flag the flag
         */
        public void setFlagged(final boolean flag) {
            // Deferred until apply: stores the value through the owner's private setter, then
            // marks flag index 4.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setFlagged(flag);
                    owner.flags[4] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets last used.
         *
         * @param last the last
         */
        public void setLastUsed(final long last) {
            // Deferred until apply; marks index 7 for lastUsed.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setLastUsed(last);
                    owner.flags[7] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets paused.
         *
         * @param pause the pause
         */
        public void setPaused(final boolean pause) {
            // Deferred until apply; marks index 5 for paused.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setPaused(pause);
                    owner.flags[5] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets summary.
         *
         * @param iSummary the summary
         */
        public void setSummary(final String iSummary) {
            // Deferred until apply; marks index 10 for summary. A null value is kept, and writeTo
            // then omits the string.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setSummary(iSummary);
                    owner.flags[10] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets active.
         *
         * @param state the state
         */
        public void setActive(final boolean state) {
            // Deferred until apply; marks index 3 for active.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setActive(state);
                    owner.flags[3] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets timestamp.
         *
         * @param ts the ts
         */
        public void setTimestamp(final long ts) {
            // Deferred until apply; marks index 0 for timestamp.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setTimestamp(ts);
                    owner.flags[0] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets version.
         *
         * @param version the version
         */
        public void setVersion(final long version) {
            // Deferred until apply; marks index 1 for version.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setVersion(version);
                    owner.flags[1] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets title.
         *
         * @param value the value
         */
        public void setTitle(final String value) {
            // Deferred until apply; marks index 9 for title. A null value is omitted from the
            // serialized table.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setTitle(value);
                    owner.flags[9] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets expiry.
         *
         * @param ve the ve
         */
        public void setExpiry(final long ve) {
            // Deferred until apply; marks index 6 for expiry.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setExpiry(ve);
                    owner.flags[6] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets label.
         *
         * @param value the value
         */
        public void setLabel(final String value) {
            // Deferred until apply; marks index 8 for label. A null value is omitted from the
            // serialized table.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setLabel(value);
                    owner.flags[8] = true;
                }
            };
            pendingActions.add(r);
        }

        /**
         * Sets enabled.
         *
         * @param state the state
         */
        public void setEnabled(final boolean state) {
            // Deferred until apply; marks index 2 for enabled, the last of the eleven slots
            // assigned by these setters.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    owner.setEnabled(state);
                    owner.flags[2] = true;
                }
            };
            pendingActions.add(r);
        }
    }
}
