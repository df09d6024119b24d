/*
 * Protobuf-lite builder for DataMessage; each new builder starts from
 * DataMessage.DEFAULT_INSTANCE, so every field begins at its default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a DataMessage.
 */
public final class DataMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DataMessageBuilder() {
        super(DataMessage.DEFAULT_INSTANCE);
    }
}
