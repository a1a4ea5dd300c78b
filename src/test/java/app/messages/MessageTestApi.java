package app.messages;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.gson.GsonHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.net.client.ApiConverterFactory;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import server.LoopbackServer;

/**
 * The app's API hosts on the loopback server, for the message tests: the network module's envelope
 * converter, and services whose Observables make their call when subscribed, on the subscribing
 * thread. An {@code Observable<Response<T>>} gets the whole response, as with the app's RxJava
 * adapter.
 */
public final class MessageTestApi {

    private MessageTestApi() {
    }

    public static LoopbackServer start() {
        LoopbackServer server = LoopbackServer.start();
        Retrofit api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(new ApiConverterFactory(GsonHelper.createGsonForApi(), true))
                .addCallAdapterFactory(new CallOnSubscribe())
                .build();
        XhsApi.setServerClient(api);
        XhsApi.setEdithClient(api);
        return server;
    }

    private static final class CallOnSubscribe extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
            final boolean whole = getRawType(inner) == Response.class;
            final Type body = whole ? getParameterUpperBound(0, (ParameterizedType) inner) : inner;
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    return Observable.fromCallable(() -> {
                        Response<Object> response = call.clone().execute();
                        if (whole) {
                            return response;
                        }
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    });
                }
            };
        }
    }
}
