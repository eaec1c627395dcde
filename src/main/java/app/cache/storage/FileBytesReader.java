/*
 * Reads a whole file into a byte array sized from the file's length, as a Callable so it can run
 * on an executor. Errors are printed rather than thrown. The result is null if the file could not
 * be opened, or the already allocated array if reading failed after that. The stream is closed in
 * finally in every case.
 */
package app.cache.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The type File bytes reader.
 */
public class FileBytesReader implements Callable<byte[]> {

    private String path;

    /**
     * Instantiates a new File bytes reader.
     *
     * @param path the path
     */
    FileBytesReader(String path) {
        this.path = path;
    }

    @Override
    public byte[] call() {
        byte[] result = null;
        File f = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            // The size comes from File.length() cast to int, allocated before any read.
            result = new byte[(int) f.length()];
            fis.read(result);
        } catch (FileNotFoundException e) {
            System.out.println("File not found" + e);
        } catch (IOException ioe) {
            System.out.println("Exception while reading file " + ioe);
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException ioe) {
                System.out.println("Error while closing stream: " + ioe);
            }
        }

        // Still null when opening the stream failed.
        return result;
    }
}
