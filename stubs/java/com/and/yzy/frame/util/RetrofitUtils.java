// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

import com.alsavo.palmcity.config.AppConfig;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Retrofit services on the app's API base (AppConfig.BASE_URL). When the system property
 * palmcity.server is set, every request goes to that scheme/host/port instead, same path.
 */
public class RetrofitUtils {
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static <T> T createApi(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl()).client(client()).build();
        }
        return retrofit.create(service);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String server = System.getProperty("palmcity.server");
                    if (server != null && !server.isEmpty()) {
                        HttpUrl to = HttpUrl.parse(server);
                        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
        }
        return client;
    }

    private static String baseUrl() {
        try {
            Field field = AppConfig.class.getDeclaredField("BASE_URL");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
