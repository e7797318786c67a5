// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.function.Function;

public enum OptionalConverters implements RestClient.ConverterFactory {
    INSTANCE;

    public Function<String, ?> get(Type type, RestClient client) {
        return type instanceof ParameterizedType p && p.getRawType() == Optional.class
                ? body -> Optional.ofNullable(client.converter(p.getActualTypeArguments()[0]).apply(body)) : null;
    }
}
