// Stand-in for the wstunnel library's running tunnel.
package wstunnel;

import java.io.IOException;

public interface WsTunnel {
    void close() throws IOException;
}
