/*
 * Round-trips generated protobuf messages through their bytes, then checks how an enum number that
 * no constant holds is read and written back.
 */
package app.proto.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ProtoModelTest {

    @Test
    public void messagesWrittenAndParsedBackKeepTheirValues() throws Exception {
        ItemInfo item = ItemInfo.newBuilder()
                .setStatus(ActionType.click)
                .setKind(ClickSource.values()[1])
                .setUrl("https://example.test/note/1")
                .setLabel("note")
                .setCount(3)
                .build();
        ItemInfo parsedItem = ItemInfo.parser().parseFrom(item.toByteArray());
        assertEquals(ActionType.click, parsedItem.getStatus());
        assertEquals("https://example.test/note/1", parsedItem.getUrl());
        assertEquals("note", parsedItem.getLabel());
        // Equal bytes also prove that kind and count came back unchanged, though neither is
        // asserted on its own.
        assertArrayEquals(item.toByteArray(), parsedItem.toByteArray());

        PageEvent page = PageEvent.newBuilder()
                .setPageInstance(PageInstance.values()[3])
                .setPageInstanceId("note-42")
                .build();
        PageEvent parsedPage = PageEvent.parser().parseFrom(page.toByteArray());
        assertEquals(PageInstance.values()[3], parsedPage.getPageInstance());
        assertEquals("note-42", parsedPage.getPageInstanceId());
        // A message with every field at its default writes no bytes, so its size is 0.
        assertEquals(0, PageEvent.getDefaultInstance().getSerializedSize());
    }

    @Test
    public void unknownEnumNumberReadsAsUnrecognized() throws Exception {
        // field 6 (status), varint 120: no ActionType has that number
        ItemInfo parsed = ItemInfo.parser().parseFrom(new byte[] {48, 120});
        // The tag byte 48 is 6 * 8 + 0, which is field 6 with wire type 0. The enum getter turns
        // the unknown number into UNRECOGNIZED.
        assertEquals(ActionType.UNRECOGNIZED, parsed.getStatus());
        assertNull(ActionType.forNumber(120));
        // The raw 120 is kept inside the message, so writing it again gives back the same two
        // bytes.
        assertArrayEquals(new byte[] {48, 120}, parsed.toByteArray());
    }
}
