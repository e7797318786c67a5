// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.ParameterizedType;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public enum FutureCallFactory implements CallWrapper.Factory {
    INSTANCE;

    public CallWrapper get(ParameterizedType returnType) {
        return returnType.getRawType() != CompletableFuture.class ? null : c -> CompletableFuture.supplyAsync(() -> {
            try {
                // Any status completes with the body; the library fails non-2xx replies.
                return c.fetch.call().body;
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
    }
}
