/*
 * openChannel may throw IOException, which the caller must handle; createEmptyEnumSet returns the
 * set untyped.
 */
package app.common;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Makes the instances that a reader needs: an empty EnumSet of a declared type, a file channel. */
public interface InstanceFactory {
    Object createEmptyEnumSet();

    FileChannel openChannel() throws IOException;
}
