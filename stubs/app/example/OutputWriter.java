// Stand-in for the SDKs' wire writer: protobuf-javanano's CodedOutputByteBufferNano.
package app.example;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class OutputWriter {
    public final CodedOutputByteBufferNano output;

    public OutputWriter(CodedOutputByteBufferNano output) {
        this.output = output;
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSize(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws WriteException {
        try {
            output.writeBytes(fieldNumber, value);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }
}
