// Stand-in for the stunnel library's running tunnel: the stunnel process.
package stunnel;

import java.io.IOException;
import java.io.InterruptedIOException;

public class TlsTunnel {
    final Process process;

    TlsTunnel(Process process) {
        this.process = process;
    }

    public void close() throws IOException {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }
}
