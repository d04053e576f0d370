// Stand-in for the SDKs' wire reader: protobuf-javanano's CodedInputByteBufferNano, with read
// failures rethrown unchecked.
package app.example;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class InputReader {
    public final CodedInputByteBufferNano input;

    public InputReader(CodedInputByteBufferNano input) {
        this.input = input;
    }

    public int readTag() {
        try {
            return input.readTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte[] readBytes() {
        try {
            return input.readBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
