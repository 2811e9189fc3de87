/*
 * Receives OkHttp's result for one task, decodes the body to text and hands success or failure to
 * the builder's listener on the main thread, either directly or by posting SuccessRunnable or
 * FailureRunnable through the task's handler. When SdkCore has an instance, every response, and
 * every failure, is also tracked.
 */
package app.net.http.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import app.sdk.core.SdkCore;
import app.crash.util.StringDecoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {
    public final HttpRequestTask task;
    /**
     * Decoded body, kept here so SuccessRunnable can read it after being posted.
     */
    public String text;

    public ResponseCallback(HttpRequestTask t) {
        this.task = t;
        this.text = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any response, whatever its HTTP status, resets the timeout count so the next request of
        // this task may retry again.
        task.retryCount.set(0);
        //获取ResponseBody
        ResponseBody body = response.body();
        //获取ResponseBody的MediaType
        MediaType contentType = body.contentType();
        //定义编码类型
        Charset charset = HttpRequestTask.getCharset(task);
        //如果contentType有对应的charset编码属性, 则重新赋值
        if (contentType != null) {
            try {
                // A body typed text/html; charset=ISO-8859-1 decodes as ISO-8859-1; without a
                // charset parameter the task's default is kept.
                charset = contentType.charset(HttpRequestTask.getCharset(task));
            } catch (Exception ignored) {/*empty*/}
        }
        //解析ResponseBody, 上面获取完ContentType后, 这里获取到Charset
        try {
            // If reading or decoding fails, error and finish go to the listener on this thread,
            // not posted, and no tracking happens.
            text = new String(body.bytes(), charset.name());
        } catch (Exception e) {
            if (task.requestBuilder.listener != null) {
                task.requestBuilder.listener.onError(-4113, e.getMessage());
                task.requestBuilder.listener.onFinish();
            }
            return;
        }
        // 判断是不是主线程
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (task.requestBuilder.listener != null) {
                try {
                    // Without a parser the raw text reaches onSuccess; an ApiException from the
                    // parser becomes onError with its code, and onFinish follows either way.
                    task.requestBuilder.listener.onSuccess(task.requestBuilder.parser == null ? text : task.requestBuilder.parser.parse(false, text));
                } catch (ApiException e) {
                    task.requestBuilder.listener.onError(e.getCode(), e.getMessage());
                }
                task.requestBuilder.listener.onFinish();
            }
        } else {
            if (task.handler == null) {
                // Created on the first background callback and stored on the task for later calls.
                task.handler = new Handler(Looper.getMainLooper());
            }
            task.handler.post(new SuccessRunnable(this));
        }
        // Tracking runs right after posting, so it can happen before the listener is called.
        if (SdkCore.getInstance() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), task.requestBuilder.url);
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            SdkCore.getInstance().track(67244149, bundle);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (task.requestBuilder.listener != null) {
                task.requestBuilder.listener.onError(-4113, e.getMessage());
                task.requestBuilder.listener.onFinish();
            }
        } else {
            if (task.handler == null) {
                task.handler = new Handler(Looper.getMainLooper());
            }
            task.handler.post(new FailureRunnable(this, e));
        }
        if (SdkCore.getInstance() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), task.requestBuilder.url);
            // Failures are tracked with the exception's message instead of a fixed value.
            bundle.putString(StringDecoder.decode(""), e.getMessage());
            SdkCore.getInstance().track(67244149, bundle);
        }
    }
}
