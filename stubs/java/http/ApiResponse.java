// Small replacement of the REST library this code was written against.
package http;

public class ApiResponse<T> {
    final int code;
    public final T body;

    ApiResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code / 100 == 2;
    }
}
