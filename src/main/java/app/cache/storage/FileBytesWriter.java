package app.cache.storage;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The type File bytes writer.
 */
public class FileBytesWriter implements Callable<Boolean> {

    private byte[] data;
    private String path;

    /**
     * Instantiates a new File bytes writer.
     *
     * @param data the data
     * @param path the path
     */
    FileBytesWriter(byte[] data, String path) {
        this.path = path;
        this.data = data;
    }

    @Override
    public Boolean call() {
        // Turns true once write returns; a later failure in flush or close is only printed and
        // does not undo it.
        boolean result = false;
        FileOutputStream fos = null;
        try {
            // Opened without append, so any existing file is cut to zero length and replaced by
            // data.
            fos = new FileOutputStream(path);
            fos.write(data);
            result = true;
        } catch (FileNotFoundException e) {
            // write failed; result stays false
        } catch (IOException ioe) {
            // write failed; result stays false
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
