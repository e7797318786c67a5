// Small replacement of the REST library this code was written against.
package http;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ApiInvocationHandler implements InvocationHandler {
    final RestClient client;

    public ApiInvocationHandler(RestClient client, Class<?> api) {
        this.client = client;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        // args are unused; the library builds requests from them.
        return client.loadMethod(method).get();
    }
}
