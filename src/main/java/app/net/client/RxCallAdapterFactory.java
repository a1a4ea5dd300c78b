package app.net.client;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import app.net.metrics.MetricsHandler;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Service methods that return Observable, Single, Maybe, Flowable or Completable. Each
 * subscription runs its own call synchronously on the client's executor (so the metrics handler
 * and the thread-local response see the same thread). A status outside 2xx fails with
 * HttpException unless the method returns Response&lt;T&gt;. Every failure goes through the
 * metrics handler (which may wrap it) and then to the error handler before it reaches the
 * subscriber; the converted body goes through the metrics handler too.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    private final Scheduler scheduler;
    private final ErrorHandler errorHandler;
    private final MetricsHandler metricsHandler;

    public RxCallAdapterFactory(Executor executor, ErrorHandler errorHandler, MetricsHandler metricsHandler) {
        this.scheduler = executor == null ? Schedulers.io() : Schedulers.from(executor);
        this.errorHandler = errorHandler;
        this.metricsHandler = metricsHandler;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw == Completable.class) {
            return new RxAdapter(Void.class, false, raw);
        }
        if (raw != Observable.class && raw != Single.class && raw != Maybe.class && raw != Flowable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(raw.getSimpleName() + " return type must be parameterized");
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(inner) == Response.class) {
            if (!(inner instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized");
            }
            return new RxAdapter(getParameterUpperBound(0, (ParameterizedType) inner), true, raw);
        }
        return new RxAdapter(inner, false, raw);
    }

    private final class RxAdapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final boolean wantsResponse;
        private final Class<?> rxType;

        RxAdapter(Type responseType, boolean wantsResponse, Class<?> rxType) {
            this.responseType = responseType;
            this.wantsResponse = wantsResponse;
            this.rxType = rxType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Object adapt(Call<Object> call) {
            Single<Object> single = Single.fromCallable(() -> execute(call.clone())).subscribeOn(scheduler);
            if (rxType == Observable.class) {
                return single.toObservable();
            }
            if (rxType == Maybe.class) {
                return single.toMaybe();
            }
            if (rxType == Flowable.class) {
                return single.toFlowable();
            }
            if (rxType == Completable.class) {
                return single.ignoreElement();
            }
            return single;
        }

        private Object execute(Call<Object> call) throws Throwable {
            try {
                Response<Object> response = call.execute();
                Object result;
                if (wantsResponse) {
                    result = response;
                } else if (!response.isSuccessful()) {
                    throw new HttpException(response);
                } else {
                    result = response.body();
                    if (result == null) {
                        // Completable and empty answers: the call itself is the result.
                        result = rxType == Completable.class ? Boolean.TRUE : null;
                    }
                    if (result == null) {
                        throw new NullPointerException("empty body for " + call.request().url());
                    }
                }
                return metricsHandler == null ? result : metricsHandler.onNext(result);
            } catch (Throwable error) {
                Throwable reported = metricsHandler == null ? error : metricsHandler.onError(error);
                if (errorHandler != null) {
                    errorHandler.handleError(reported);
                }
                throw reported;
            }
        }
    }
}
