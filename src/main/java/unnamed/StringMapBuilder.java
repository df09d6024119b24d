/*
 * Edits the string-to-bytes entry map of a StringMap through the protobuf lite builder, where
 * copyOnWrite gives the builder its own instance before any change.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringMapBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StringMapBuilder() {
        super(StringMap.DEFAULT_INSTANCE);
    }

    public final void removeKey(String str) {
        str.getClass();
        copyOnWrite();
        StringMap stringMap = (StringMap) this.instance;
        // The map may be read-only, so a mutable copy replaces it before the removal; both methods
        // reject null arguments through getClass before copying.
        if (!stringMap.entries_.isMutable()) {
            stringMap.entries_ = stringMap.entries_.mutableCopy();
        }
        stringMap.entries_.remove(str);
    }

    public final void putValue(String str, ByteString byteString) {
        str.getClass();
        byteString.getClass();
        copyOnWrite();
        StringMap stringMap = (StringMap) this.instance;
        if (!stringMap.entries_.isMutable()) {
            stringMap.entries_ = stringMap.entries_.mutableCopy();
        }
        stringMap.entries_.put(str, byteString);
    }
}
