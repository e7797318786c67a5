// Small replacement of the REST library this code was written against.
package http;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ApiCall<T> {
    final Callable<ApiResponse<T>> fetch;
    final Executor executor;

    ApiCall(Callable<ApiResponse<T>> fetch, Executor executor) {
        this.fetch = fetch;
        this.executor = executor;
    }

    /**
     * A fresh thread per call; the library's Call also has cancel.
     */
    public void enqueue(ResponseCallback<T> callback) {
        new Thread(() -> {
            try {
                ApiResponse<T> r = fetch.call();
                executor.execute(() -> callback.onResponse(this, r));
            } catch (Exception e) {
                executor.execute(() -> callback.onFailure(this, e));
            }
        }).start();
    }
}
