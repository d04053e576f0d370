// Stand-in for the SDKs' wire message base. The wire format is protobuf-javanano's: unknown fields
// are kept and written back by ExtendableMessageNano, and MessageNano.toByteArray and mergeFrom
// drive writeTo and mergeFrom below.
package app.example;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class BaseParcelable<M extends BaseParcelable<M>> extends ExtendableMessageNano<M> implements Message {
    /**
     * Keeps every field as unknown; subclasses read their own fields first.
     */
    @Override
    public Message mergeFrom(InputReader inputReader) {
        while (true) {
            int tag = inputReader.readTag();
            if (tag == 0 || !parseUnknownField(inputReader, tag)) {
                return this;
            }
        }
    }

    @Override
    public final M mergeFrom(CodedInputByteBufferNano input) {
        mergeFrom(new InputReader(input));
        return (M) this;
    }

    /**
     * Returns false at an end-group tag, which ends the message.
     */
    public boolean parseUnknownField(InputReader inputReader, int tag) {
        try {
            return storeUnknownField(inputReader.input, tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeTo(OutputWriter outputWriter) throws WriteException {
        try {
            super.writeTo(outputWriter.output);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        writeTo(new OutputWriter(output));
    }
}
