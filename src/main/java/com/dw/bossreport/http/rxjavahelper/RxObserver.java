/*
 * Adapts an RxJava Observer so that subclasses get one success or error callback per emission, and
 * each value is expected to be a BossBaseResponse. onNext sends status 1 to _onNext and anything
 * else through onError. onError turns the throwable's message into a BossBaseResponse for
 * _onError. Both paths end with _onComplete, and the completed flag stops onComplete from calling
 * it a second time.
 */
package com.dw.bossreport.http.rxjavahelper;

import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.util.GsonConvertUtil;
import com.dw.bossreport.util.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxObserver<T> implements Observer<T> {

    /**
     * Set by onNext and reset by onSubscribe.
     */
    private boolean completed;

    @Override
    public void onSubscribe(Disposable d) {
        completed = false;
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // The cast throws ClassCastException unless each emitted value is a BossBaseResponse.
        int code = ((BossBaseResponse) t).getStatus();
        // _onComplete runs here, straight after _onNext or through onError, so onComplete skips it
        // when the stream later completes.
        completed = true;
        if (1 == code) {
            _onNext(t);
            _onComplete();
        } else {
            onError(new Exception("其他错误"));
        }

    }

    @Override
    public void onError(Throwable e) {
        BossBaseResponse baseResponse = null;
        try {
            // The message is expected to be the JSON thrown by JsonConvert; text that is not JSON
            // falls back to status 9999999 with the raw message.
            baseResponse = GsonConvertUtil.fromJson(e.getMessage(), BossBaseResponse.class);
        } catch (Exception e1) {
            baseResponse = new BossBaseResponse();
            baseResponse.setStatus(9999999);
            baseResponse.setMessage(e.getMessage());
            baseResponse.setMsg(e.getMessage());
        }
        if (App.isDebug()) Log.e("onError", "onError: " + e.getMessage());
        // Gson returns null for a null or empty message, so the same fallback is built here with
        // StringUtil.returnValue applied to the message.
        if (baseResponse == null) {
            baseResponse = new BossBaseResponse();
            baseResponse.setStatus(9999999);
            baseResponse.setMessage(StringUtil.returnValue(e.getMessage()));
            baseResponse.setMsg(StringUtil.returnValue(e.getMessage()));
        }
        _onError((T) baseResponse);
        _onComplete();
    }

    @Override
    public void onComplete() {
        if (completed) return;
        _onComplete();
    }

    public abstract void _onError(T t);

    public abstract void _onNext(T t);

    public void _onComplete() {
    }

    public void _onSubscribe(Disposable disposable) {
    }
}
