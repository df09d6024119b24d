/*
 * Builds a SettingsRequest by editing the builder's own instance; each setter calls copyOnWrite
 * first so the default instance is never changed, then writes the url, count or items field
 * directly.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsRequestBuilder() {
        super(SettingsRequest.DEFAULT_INSTANCE);
    }

    public final void setUrl(String str) {
        copyOnWrite();
        SettingsRequest settingsRequest = (SettingsRequest) this.instance;
        settingsRequest.getClass();
        // A null url throws here, before the field is written.
        str.getClass();
        settingsRequest.url_ = str;
    }

    public final void addAllItems(Iterable iterable) {
        copyOnWrite();
        SettingsRequest settingsRequest = (SettingsRequest) this.instance;
        Internal.ProtobufList protobufList = settingsRequest.items_;
        if (!protobufList.isModifiable()) {
            // A read-only list is replaced by a mutable copy before appending: an empty list gets
            // capacity 10, a 4-item list gets 8.
            settingsRequest.items_ = protobufList.mutableCopyWithCapacity(protobufList.isEmpty() ? 10 : protobufList.size() * 2);
        }
        addAll(iterable, settingsRequest.items_);
    }

    public final void setCount(int i) {
        copyOnWrite();
        ((SettingsRequest) this.instance).count_ = i;
    }
}
