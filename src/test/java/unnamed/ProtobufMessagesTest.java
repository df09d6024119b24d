/*
 * Round-trips three message classes through their bytes: a settings request with a string, a
 * repeated string and an int; a string-to-bytes map after a removal; and a message parsed from
 * hand-written bytes and written back. Each parse uses the parser of the type's DEFAULT_INSTANCE,
 * and the checks read the messages' fields directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class ProtobufMessagesTest {

    @Test
    public void theMessagesRoundTripThroughTheirBytes() throws Exception {
        SettingsRequestBuilder settings = new SettingsRequestBuilder();
        settings.setUrl("https://example.org/settings");
        settings.addAllItems(List.of("spin", "quiz"));
        settings.setCount(7);
        SettingsRequest request = (SettingsRequest) settings.build();
        SettingsRequest requestBack = (SettingsRequest) SettingsRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(request.toByteArray());
        assertEquals("https://example.org/settings", requestBack.url_);
        assertEquals(List.of("spin", "quiz"), requestBack.items_);
        assertEquals(7, requestBack.count_);

        StringMapBuilder entries = new StringMapBuilder();
        entries.putValue("token", ByteString.copyFromUtf8("abc"));
        entries.putValue("stale", ByteString.copyFromUtf8("x"));
        // The removed key must not appear after the round trip, so the map holds only "token".
        entries.removeKey("stale");
        StringMap map = (StringMap) entries.build();
        StringMap mapBack = (StringMap) StringMap.DEFAULT_INSTANCE.getParserForType().parseFrom(map.toByteArray());
        assertEquals(Map.of("token", ByteString.copyFromUtf8("abc")), mapBack.entries_);

        // In protobuf's wire format 0x0a is field 1 with a length-delimited value, 0x02 its
        // length, then the two bytes of "hi".
        byte[] data = {0x0a, 0x02, 'h', 'i'};
        DataMessage message = (DataMessage) DataMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(data);
        assertEquals(ByteString.copyFromUtf8("hi"), message.data_);
        // Writing back gives the same four bytes, so nothing was added or lost.
        assertArrayEquals(data, message.toByteArray());
        // A builder with nothing set builds a message equal to the default instance.
        assertEquals(DataMessage.DEFAULT_INSTANCE, DataMessage.newBuilder().build());
    }
}
