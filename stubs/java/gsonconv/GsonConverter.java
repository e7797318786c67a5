// Small replacement of the Gson converter this code was written against.
package gsonconv;

import http.RestClient;

import java.lang.reflect.Type;
import java.util.function.Function;

import json.JsonMapper;

public class GsonConverter implements RestClient.ConverterFactory {
    final JsonMapper mapper;

    public GsonConverter(JsonMapper mapper) {
        this.mapper = mapper;
    }

    public Function<String, ?> get(Type type, RestClient client) {
        return body -> mapper.gson.fromJson(body, type);
    }
}
