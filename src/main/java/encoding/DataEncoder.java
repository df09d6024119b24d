/*
 * Contract for writing data into a file under encode options and reporting success.
 */
package encoding;

import java.io.File;

/**
 * Writes data to a file; true when the whole of it was written.
 */
public interface DataEncoder {
    boolean copyStreamToFile(Object data, File file, EncodeOptions options);
}
