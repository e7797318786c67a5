// Small replacement of the HTTP library this code was written against.
package web;

import java.net.URI;
import java.util.List;

public class WebAddress {
    final URI uri;
    public final List<String> pathSegments;

    WebAddress(URI uri) {
        this.uri = uri;
        pathSegments = List.of(uri.getPath().substring(1).split("/", -1));
    }

    public String toString() {
        return uri.toString();
    }

    public static class Builder {
        URI uri;

        public Builder parse(WebAddress base, String url) {
            uri = base == null ? URI.create(url) : base.uri.resolve(url);
            return this;
        }

        public WebAddress build() {
            return new WebAddress(uri);
        }
    }
}
