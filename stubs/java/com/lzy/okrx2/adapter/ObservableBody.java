/* Stand-in for okrx2 (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.Request;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An Observable of the converted body. Each subscription runs a fresh call, asynchronously on the
 * OkHttp dispatcher; disposing cancels it. HTTP 404 and 5xx end in an error without converting;
 * a converter's exception is passed on as it is.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    public ObservableBody() {
    }

    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                final Call call = request.newCall();
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        emitter.tryOnError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        int code = response.code();
                        if (code == 404 || code >= 500) {
                            response.close();
                            emitter.tryOnError(new HttpException("network error! http response code is 404 or 5xx!"));
                            return;
                        }
                        T body;
                        try {
                            body = request.getConverter().convertResponse(response);
                        } catch (Throwable t) {
                            emitter.tryOnError(t);
                            return;
                        } finally {
                            response.close();
                        }
                        emitter.onNext(body);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The HTTP status says the server failed.
     */
    public static class HttpException extends RuntimeException {
        public HttpException(String message) {
            super(message);
        }
    }
}
