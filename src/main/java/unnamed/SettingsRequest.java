package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf-lite message: url (1, string), items (2, repeated string), count (3, int32). Built with
 * SettingsRequestBuilder.
 */
public final class SettingsRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public static final SettingsRequest DEFAULT_INSTANCE;
    public String url_ = "";
    public Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    public int count_;

    static {
        SettingsRequest settingsRequest = new SettingsRequest();
        DEFAULT_INSTANCE = settingsRequest;
        GeneratedMessageLite.registerDefaultInstance(SettingsRequest.class, settingsRequest);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"url_", "items_", "count_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003\u0004", objects);
            case 3:
                return new SettingsRequest();
            case 4:
                return new SettingsRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
