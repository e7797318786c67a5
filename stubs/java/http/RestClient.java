// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Supplier;

import web.WebAddress;
import web.WebClient;

public class RestClient {
    final WebClient web;
    final WebAddress base;
    final List<ConverterFactory> converters;
    final List<CallWrapper.Factory> callFactories;
    public final boolean validateEagerly;
    final ConcurrentHashMap<Method, Supplier<Object>> methods = new ConcurrentHashMap<>();

    /**
     * callbackExecutor is dropped and validateEagerly is only stored; the library delivers
     * callbacks on that executor and, with the flag, checks every method when the proxy is built.
     */
    public RestClient(WebClient web, WebAddress base, List converters, List<CallWrapper.Factory> callFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        this.web = web;
        this.base = base;
        this.converters = converters;
        this.callFactories = callFactories;
        this.validateEagerly = validateEagerly;
    }

    public Supplier<Object> loadMethod(Method method) {
        return methods.computeIfAbsent(method, m -> {
            ParameterizedType type = (ParameterizedType) m.getGenericReturnType();
            CallWrapper w = callFactories.stream().map(f -> f.get(type)).filter(Objects::nonNull).findFirst().get();
            Function<String, ?> converter = converter(type.getActualTypeArguments()[0]);
            WebAddress url = new WebAddress.Builder().parse(base, m.getAnnotation(GET.class).value()).build();
            return () -> w.wrap(new ApiCall<>(() -> {
                WebClient.Reply r = web.get(url);
                return new ApiResponse<>(r.code(), r.body() == null ? null : converter.apply(r.body()));
            }, Runnable::run));
        });
    }

    public interface ConverterFactory {
        Function<String, ?> get(Type type, RestClient client);
    }

    Function<String, ?> converter(Type type) {
        return converters.stream().map(f -> f.get(type, this)).filter(Objects::nonNull).findFirst().get();
    }
}
