// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.ParameterizedType;
import java.util.concurrent.Executor;

public class DefaultCallFactory implements CallWrapper.Factory {
    final Executor executor;

    public DefaultCallFactory(Executor executor) {
        this.executor = executor;
    }

    public CallWrapper get(ParameterizedType returnType) {
        return returnType.getRawType() == ApiCall.class ? c -> new ApiCall<>(c.fetch, executor) : null;
    }
}
