/*
 * Protobuf-style message with four optional byte fields numbered 1 to 4, read from an InputReader
 * and written to an OutputWriter. mergeFrom, writeTo and computeSerializedSize must agree on field
 * numbers and null checks. Tags this class does not know go to the base class.
 */
package app.example;

public final class BytesMessage extends BaseParcelable<BytesMessage> {
    /**
     * Null means the field is absent, and it is then skipped when writing and sizing.
     */
    public byte[] data = null;
    public byte[] payload = null;
    public byte[] signature = null;
    public byte[] extras = null;

    public BytesMessage() {
        this.cachedSize = -1;
    }

    @Override
    public final Message mergeFrom(InputReader inputReader) {
        // Reads tags until it gets 0, the end of input. Each tag is the field number times 8 plus
        // wire type 2, so field 1 is 10 and field 4 is 34.
        while (true) {
            int tag = inputReader.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // A repeated tag replaces the earlier value rather than appending to it.
                this.data = inputReader.readBytes();
            } else if (tag == 18) {
                this.payload = inputReader.readBytes();
            } else if (tag == 26) {
                this.signature = inputReader.readBytes();
            } else if (tag == 34) {
                this.extras = inputReader.readBytes();
            } else if (!super.parseUnknownField(inputReader, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws WriteException {
        // Fields are written in field-number order, and then the base class writes its own data.
        if (this.data != null) {
            outputWriter.writeBytes(1, this.data);
        }
        if (this.payload != null) {
            outputWriter.writeBytes(2, this.payload);
        }
        if (this.signature != null) {
            outputWriter.writeBytes(3, this.signature);
        }
        if (this.extras != null) {
            outputWriter.writeBytes(4, this.extras);
        }
        super.writeTo(outputWriter);
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base class's size and adds each non-null field under the same checks as
        // writeTo. If the two diverge, the computed size no longer matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.data != null) {
            computeSerializedSize += OutputWriter.computeBytesSize(1, this.data);
        }
        if (this.payload != null) {
            computeSerializedSize += OutputWriter.computeBytesSize(2, this.payload);
        }
        if (this.signature != null) {
            computeSerializedSize += OutputWriter.computeBytesSize(3, this.signature);
        }
        return this.extras != null ? computeSerializedSize + OutputWriter.computeBytesSize(4, this.extras) : computeSerializedSize;
    }
}
