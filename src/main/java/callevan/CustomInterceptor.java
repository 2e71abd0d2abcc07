/*
 * Rewrites each outgoing request to carry the token in the Authorization header, replacing any
 * value already set, unless the token is empty; token must be non-null because isEmpty is called
 * on it for every request.
 */
package callevan;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given authorization token, when there is one, to every request.
 */
public class CustomInterceptor implements Interceptor {

    private String token;

    public CustomInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!token.isEmpty()) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
