// Small replacement of the HTTP library this code was written against.
package web;

import java.io.IOException;
import java.net.HttpURLConnection;

public class WebClient {
    public record Reply(int code, String body) {
    }

    public Reply get(WebAddress url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.uri.toURL().openConnection();
        int code = c.getResponseCode();
        return new Reply(code, code / 100 == 2 ? new String(c.getInputStream().readAllBytes(), "UTF-8") : null);
    }
}
