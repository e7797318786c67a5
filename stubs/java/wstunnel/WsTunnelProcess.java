// Stand-in for the wstunnel library's process tunnel: runs the bundled wstunnel binary with its config and payload.
package wstunnel;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WsTunnelProcess implements WsTunnel {
    final WsTunnelManager manager;
    final File binary;
    final File configFile;
    final String payload;
    Process process;

    public WsTunnelProcess(WsTunnelManager manager, File binary, File configFile, String payload) {
        this.manager = manager;
        this.binary = binary;
        this.configFile = configFile;
        this.payload = payload;
    }

    public void start() throws IOException, InterruptedException {
        Matcher m = Pattern.compile("listen: tcp://([^\\s:]+):(\\d+)")
                .matcher(new String(Files.readAllBytes(configFile.toPath())));
        m.find();
        File dir = manager.getWorkDir();
        process = new ProcessBuilder(binary.getPath(), configFile.getPath(), payload).directory(dir)
                .redirectErrorStream(true).redirectOutput(new File(dir, "wstunnel.log")).start();
        for (int i = 0; i < 50 && !process.waitFor(100, TimeUnit.MILLISECONDS); i++) {
            try (Socket s = new Socket(m.group(1), Integer.parseInt(m.group(2)))) {
                return;
            } catch (IOException e) {
            }
        }
        throw new IOException("wstunnel did not start");
    }

    public void close() throws IOException {
        if (process == null) return;
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }
}
