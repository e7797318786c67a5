// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.ParameterizedType;

public interface CallWrapper {
    Object wrap(ApiCall<?> call);

    interface Factory {
        CallWrapper get(ParameterizedType returnType);
    }
}
