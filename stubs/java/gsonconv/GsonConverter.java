// Small replacement of the Gson converter this code was written against.
package gsonconv;

import com.google.gson.Gson;

import http.RestClient;

import java.lang.reflect.Type;
import java.util.function.Function;

public class GsonConverter implements RestClient.ConverterFactory {
    final Gson gson;

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    public Function<String, ?> get(Type type, RestClient client) {
        return body -> gson.fromJson(body, type);
    }
}
