// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.Type;
import java.util.function.Function;

public class BuiltInConverterFactory implements RestClient.ConverterFactory {
    public Function<String, ?> get(Type type, RestClient client) {
        return type == String.class ? body -> body : null;
    }
}
