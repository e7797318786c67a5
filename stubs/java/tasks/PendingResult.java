// Stand-in for the app store's task: runs its listeners when it completes (at once if done).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class PendingResult {
    public Object result;
    public Exception exception;
    boolean done;
    final List<Runnable> waiting = new ArrayList<>();

    public boolean isSuccessful() {
        return done && exception == null;
    }

    public PendingResult addOnSuccessListener(Executor executor, Consumer<Object> listener) {
        return whenDone(() -> {
            if (exception == null) executor.execute(() -> listener.accept(result));
        });
    }

    /**
     * Calls the listener on the adding or completing thread; the library task uses the main
     * thread.
     */
    public PendingResult addOnCompleteListener(Consumer<PendingResult> listener) {
        return whenDone(() -> listener.accept(this));
    }

    PendingResult whenDone(Runnable r) {
        if (done) r.run(); else waiting.add(r);
        return this;
    }

    void complete(Object r, Exception e) {
        result = r;
        exception = e;
        done = true;
        waiting.forEach(Runnable::run);
    }
}
