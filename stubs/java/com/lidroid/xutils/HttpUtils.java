// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils: real HTTP with httpclient 4.0.3's
// DefaultHttpClient. send and download run on a thread pool and call back on the main thread;
// sendSync runs on the calling thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    private final Handler main = new Handler(Looper.getMainLooper());

    private final DefaultHttpClient client;
    private ThreadPoolExecutor executor = newPool(3);
    private String charset = "UTF-8";

    public HttpUtils(int connTimeout) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, connTimeout);
        HttpConnectionParams.setSoTimeout(params, connTimeout);
        SchemeRegistry registry = new SchemeRegistry();
        // Only http is registered; xUtils' HttpUtils also registers https on port 443, so here
        // https URLs fail until configRegisterScheme adds a scheme.
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }

    /**
     * size daemon threads, each ending after 10 idle seconds.
     */
    private static ThreadPoolExecutor newPool(int size) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "HttpUtils");
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        client.setCookieStore(cookieStore);
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int size) {
        executor.shutdown();
        executor = newPool(size);
        return this;
    }

    public HttpUtils configRegisterScheme(Scheme scheme) {
        client.getConnectionManager().getSchemeRegistry().register(scheme);
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(count, true));
        return this;
    }

    public HttpUtils configResponseTextCharset(String charset) {
        this.charset = charset;
        return this;
    }

    /**
     * Sends the request on the pool; the callback gets the body as text on the main thread.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        executor.execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    ResponseInfo<String> info = execute(method, url, params);
                    succeed(callback, (ResponseInfo<T>) info);
                } catch (HttpException e) {
                    fail(callback, e);
                }
            }
        });
    }

    /**
     * Sends the request on the calling thread and returns the body as text.
     */
    public String sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        return execute(method, url, params).result;
    }

    /**
     * Downloads url into the file at target on the pool, reporting progress and the file on the
     * main thread.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpResponse response = client.execute(new HttpGet(url));
                    int status = response.getStatusLine().getStatusCode();
                    HttpEntity entity = response.getEntity();
                    if (status >= 300) {
                        if (entity != null) {
                            entity.consumeContent();
                        }
                        throw new HttpException(status, response.getStatusLine().getReasonPhrase());
                    }
                    File file = new File(target);
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    final long total = entity == null ? 0 : entity.getContentLength();
                    long current = 0;
                    if (entity != null) {
                        InputStream in = entity.getContent();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                current += n;
                                final long done = current;
                                // Progress is posted once per 8192-byte read, while xUtils limits
                                // onLoading calls to a rate, by default once a second.
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onLoading(total, done, false);
                                    }
                                });
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    }
                    succeed(callback, new ResponseInfo<File>(file, status));
                } catch (IOException e) {
                    fail(callback, new HttpException(e));
                } catch (HttpException e) {
                    fail(callback, e);
                }
            }
        });
    }

    private ResponseInfo<String> execute(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        String fullUrl = params == null ? url : params.appendTo(url);
        // Every method other than POST goes out as a GET, while xUtils sends PUT, DELETE, HEAD and
        // its other methods as they are.
        HttpUriRequest request = method == HttpRequest.HttpMethod.POST ? new HttpPost(fullUrl) : new HttpGet(fullUrl);
        try {
            HttpResponse response = client.execute(request);
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            String body = entity == null ? null : EntityUtils.toString(entity, charset);
            if (status >= 300) {
                throw new HttpException(status, response.getStatusLine().getReasonPhrase());
            }
            return new ResponseInfo<String>(body, status);
        } catch (IOException e) {
            throw new HttpException(e);
        } catch (IllegalArgumentException e) {
            throw new HttpException(e);
        }
    }

    private <T> void succeed(final RequestCallBack<T> callback, final ResponseInfo<T> info) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(info);
            }
        });
    }

    private void fail(final RequestCallBack<?> callback, final HttpException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e, e.getMessage());
            }
        });
    }
}
