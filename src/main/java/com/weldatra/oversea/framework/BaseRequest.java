/*
 * Runs one form-encoded POST per execute call on a shared cached thread pool, then posts the reply
 * text or a network Error back to the main looper. Subclasses supply the ConnectCallback through
 * createCallback, called once per execute on the calling thread. Failures of any kind, including a
 * non-200 status, reach onFail with CODE_ERROR_NETWORD and the exception message.
 */
package com.weldatra.oversea.framework;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.util.DebugConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server call: the form is posted off the main thread and the reply, or a network Error, is
 * handed to the callback from createCallback on the main thread.
 */
public abstract class BaseRequest {

    /**
     * Cached pool: threads are created as needed and reused, so concurrent requests do not queue
     * behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract ConnectCallback<String> createCallback();

    /**
     * @param flag every caller passes false; the request is always a POST
     */
    public void execute(boolean flag, final String url, final RequestParams params) {
        // Built before submitting, on the caller's thread, and captured by both the success and
        // the failure path.
        final ConnectCallback<String> callback = createCallback();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String reply = post(url, params);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(reply);
                        }
                    });
                } catch (final Exception e) {
                    DebugConfig.log("BaseRequest", "request failed " + url + " " + e);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null"
                            // rather than passing null.
                            callback.onFail(new Error(Error.CODE_ERROR_NETWORD, String.valueOf(e.getMessage())));
                        }
                    });
                }
            }
        });
    }

    private static String post(String url, RequestParams params) throws Exception {
        StringBuilder body = new StringBuilder();
        // Pairs are joined as key=value with &, each side URL-encoded in UTF-8; a null value is
        // sent empty, e.g. name "a b" and id null give name=a+b&id=.
        for (Map.Entry<String, String> param : params.getBodyParams()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each fail after 15 seconds, which surfaces as a network
            // Error.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Any status but 200, including other 2xx codes, is treated as a failure and the body
            // is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Loops until read returns -1 at end of stream, copying each chunk of up to 4096
            // bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } finally {
            // Releases the connection on both the success and the exception path.
            connection.disconnect();
        }
    }
}
