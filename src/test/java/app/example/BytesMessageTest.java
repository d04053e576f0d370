/*
 * Round-trips BytesMessage through the nano protobuf encoder. Set arrays come back equal, an unset
 * field reads back null, and a null field adds no bytes to the output.
 */
package app.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class BytesMessageTest {
    @Test
    public void writtenMessageReadsBackWithEqualFields() throws Exception {
        BytesMessage message = new BytesMessage();
        message.data = new byte[] {1, 2};
        message.signature = new byte[] {3};
        // This array is empty but not null, so it must read back as an empty array. A null result
        // fails the assertion.
        message.extras = new byte[0];
        BytesMessage read = MessageNano.mergeFrom(new BytesMessage(), MessageNano.toByteArray(message));
        assertArrayEquals(message.data, read.data);
        assertNull(read.payload);
        assertArrayEquals(message.signature, read.signature);
        assertArrayEquals(message.extras, read.extras);
    }

    @Test
    public void nullFieldsAreNotWritten() {
        BytesMessage message = new BytesMessage();
        message.payload = new byte[] {7};
        // Tag of field 2 with length-delimited type, the length, then the byte.
        assertArrayEquals(new byte[] {18, 1, 7}, MessageNano.toByteArray(message));
    }
}
