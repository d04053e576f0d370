// Stand-in for the SDKs' wire write failure, such as running out of buffer space.
package app.example;

import java.io.IOException;

public final class WriteException extends IOException {
    public WriteException(IOException cause) {
        super(cause);
    }
}
