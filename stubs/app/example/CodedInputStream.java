// Stand-in for the reader of the analytics SDK's stored record bytes. The records' wire layout is
// not known here, so nothing is read.
package app.example;

public final class CodedInputStream {
    public static CodedInputStream newInstance(byte[] data, int offset, int length) {
        return new CodedInputStream();
    }
}
