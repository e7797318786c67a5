// Stand-in for the stunnel library: runs the bundled stunnel binary (asset "stunnel") with a generated config.
package stunnel;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TlsTunnelManager {
    final Context context;

    public TlsTunnelManager(Context context) {
        this.context = context;
    }

    public class Builder {
        public List<String> options = new ArrayList<>();
        final String name;

        public Builder(String name) {
            this.name = name;
        }

        public void set(String key, String value) {
            options.add(key + " = " + value);
        }

        public void connect(String host, int port) {
            set("connect", host + ":" + port);
        }

        public Builder build() {
            return this;
        }

        public TlsTunnel start() throws IOException {
            File dir = context.getFilesDir();
            File bin = new File(dir, "stunnel");
            File conf = new File(dir, "stunnel.conf");
            try (InputStream in = context.getAssets().open("stunnel")) {
                Files.copy(in, bin.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            bin.setExecutable(true);
            Files.writeString(conf.toPath(), "foreground = yes\npid =\n[" + name + "]\n" + String.join("\n", options) + "\n");
            int port = 0;
            for (String o : options) {
                if (o.startsWith("accept ")) port = Integer.parseInt(o.substring(o.lastIndexOf(':') + 1));
            }
            Process p = new ProcessBuilder(bin.getPath(), conf.getPath()).redirectErrorStream(true)
                    .redirectOutput(new File(dir, "stunnel.log")).start();
            TlsTunnel tunnel = new TlsTunnel(p);
            try {
                for (int i = 0; i < 50 && !p.waitFor(100, TimeUnit.MILLISECONDS); i++) {
                    try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                        return tunnel;
                    } catch (IOException e) {
                    }
                }
            } catch (InterruptedException e) {
            }
            tunnel.close();
            throw new IOException("stunnel did not start");
        }
    }
}
