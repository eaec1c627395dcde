/*
 * Persists a subclass's state as two files in a settable folder: the bytes from toBytes under
 * fileName, and the inherited flags array, one byte per flag, under backupFileName. Every read and
 * write is submitted to one static single-thread executor shared by all instances, and the caller
 * blocks on the Future, so file I/O runs one task at a time across instances while the caller
 * waits. load and save hold the instance's monitor. The folder must be set before either is
 * called, because both paths are built from it.
 */
package app.cache.storage;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The type Persistent preference.
 */
public abstract class PersistentPreference extends BooleanStore {

    private String folder;
    /**
     * Being static, all instances queue onto the same worker thread, so a slow read or write
     * delays every other instance's file access.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean fileExists(String filePath) {
        File f = new File(filePath);
        return f.exists();
    }

    /**
     * Encodes each flag as byte 1 or 0 in an array of flagCount bytes. For example, flags {true,
     * false, true} with flagCount 11 become 1,0,1 followed by eight zeros. A null array writes
     * nothing and leaves the existing file in place.
     */
    private void writeFlags(boolean[] values, String path) {
        if (values == null)
            return;
        byte[] data = new byte[flagCount()];
        for (int i = 0; i < values.length; i++)
            data[i] = values[i] ? (byte) 1 : 0;
        writeBytes(data, path);
    }

    /**
     * Starts from flagCount false values and sets index i true only where byte i equals exactly 1;
     * a null read leaves all of them false.
     */
    private boolean[] readFlags(String filePath) {
        boolean[] result = new boolean[flagCount()];
        byte[] data = readBytes(filePath);
        if (data != null) {
            for (int i = 0; i < data.length; i++)
                result[i] = data[i] == 1;
        }
        return result;
    }

    /**
     * A missing file yields flagCount zero bytes instead of null, so readFlags gives all false and
     * load still hands an array to restoreFromBytes. Returns null when the wait was interrupted or
     * the reader task threw.
     */
    private byte[] readBytes(String filePath) {
        if (!fileExists(filePath)) {
            return new byte[flagCount()];
        }
        FileBytesReader fileBytesReader = new FileBytesReader(filePath);
        byte[] result = null;
        Future<byte[]> future = executor.submit(fileBytesReader);
        try {
            result = future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the writer's own success result, or false if the wait was interrupted or the task
     * threw.
     */
    private boolean writeBytes(byte[] data, String filePath) {
        FileBytesWriter fileBytesWriter = new FileBytesWriter(data, filePath);
        boolean result = false;
        Future<Boolean> future = executor.submit(fileBytesWriter);
        try {
            result = future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * File name string.
     *
     * @return the string
     */
    protected abstract String fileName();

    /**
     * Backup file name string.
     *
     * @return the string
     */
    protected abstract String backupFileName();

    /**
     * Gets primary path.
     *
     * @return the primary path
     */
    protected String getPrimaryPath() {
        return getFolder() + "/" + fileName();
    }

    /**
     * Gets secondary path.
     *
     * @return the secondary path
     */
    protected String getSecondaryPath() {
        return getFolder() + "/" + backupFileName();
    }

    /**
     * Gets folder.
     *
     * @return the folder
     */
    public String getFolder() {
        return folder;
    }

    /**
     * Load.
     */
    public void load() {
        // Primary data is restored before the flags are replaced. A null read skips restoration
        // and keeps the current field values.
        synchronized (this) {
            byte[] data = readBytes(getPrimaryPath());
            if (data != null)
                restoreFromBytes(data);
            flags = readFlags(getSecondaryPath());
        }
    }

    /**
     * Sets folder.
     *
     * @param folder the folder
     */
    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * To bytes byte [ ].
     *
     * @return the byte [ ]
     */
    public abstract byte[] toBytes();

    /**
     * Restore from bytes.
     *
     * @param data the data
     */
    public abstract void restoreFromBytes(byte[] data);

    /**
     * Save.
     */
    protected void save() {
        // Both files are written under this monitor, so a load on the same instance cannot run
        // between the two writes.
        synchronized (this) {
            writeBytes(toBytes(), getPrimaryPath());
            writeFlags(flags, getSecondaryPath());
        }
    }
}
