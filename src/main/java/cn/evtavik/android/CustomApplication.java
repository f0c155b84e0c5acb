/*
 * Application subclass that keeps a static handle to itself and one shared Volley request queue,
 * both set in onCreate, so static helpers can send requests without being given a Context.
 * setRequest and setnewRequest queue JSON requests. setRequestupload builds a multipart/form-data
 * body by hand, with optional text fields followed by one file part, and delivers the reply as a
 * String decoded with the charset from the response headers. Every static helper depends on
 * onCreate having run first, because requestQueue is null until then.
 */
package cn.evtavik.android;

import android.app.Application;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

public class CustomApplication extends Application {

    /**
     * Set in onCreate; before the Application is created it is null, and getContext returns null.
     */
    private static CustomApplication context;
    private static RequestQueue requestQueue;
    /** 首页提醒跳转到客户管理时的筛选条件 */
    public static String isTextLoop = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The cache lives in a volley folder under the app cache directory; HurlStack sends
        // requests through HttpURLConnection.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // Starting the queue launches its cache and network dispatcher threads; without this call,
        // added requests would never be sent.
        requestQueue.start();
    }

    public static Context getContext() {
        return context;
    }

    /** body 为空时 GET，否则以 JSON 为 body 的 POST */
    public static void setRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Volley delivers the listener and errorListener callbacks on the main thread.
        requestQueue.add(new JsonObjectRequest(url, body, listener, errorListener));
    }

    /**
     * Forwards to setRequest without using ctx.
     */
    public static void setnewRequest(Context ctx, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        setRequest(url, body, listener, errorListener);
    }

    /** 以 multipart/form-data 上传文件，params 为附带的表单字段（可为空） */
    public static void setRequestupload(String url, final Response.Listener<String> listener, Response.ErrorListener errorListener,
                                        final String partName, final File file, final Map<String, String> params) {
        // Adding the current time in milliseconds gives each upload its own boundary; the
        // Content-Type header and every part delimiter use this one value.
        final String boundary = "----evtavik" + System.currentTimeMillis();
        requestQueue.add(new Request<String>(Request.Method.POST, url, errorListener) {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The whole body, including the full file, is built in memory before it is sent.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // Each text field becomes its own part: delimiter, Content-Disposition with
                    // the field name, a blank line, the value and CRLF. A null params sends only
                    // the file part.
                    if (params != null) {
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                    + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                        }
                    }
                    // The type is chosen only by extension: a name ending in .png in any case is
                    // sent as image/png, and anything else, e.g. photo.JPG or scan.pdf, is sent as
                    // image/jpeg.
                    String type = file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + partName + "\"; filename=\""
                            + file.getName() + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    byte[] buf = new byte[8192];
                    // Copies the file in 8 KB chunks; read returns -1 at end of file, which ends
                    // the loop.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    // The boundary followed by two dashes closes the multipart body.
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                } catch (IOException e) {
                    // getBody can only throw AuthFailureError as a checked exception, so read and
                    // encoding failures are wrapped in it, and the request then fails through
                    // errorListener.
                    throw new AuthFailureError(e.toString());
                }
                return out.toByteArray();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The charset comes from the response Content-Type header, with UTF-8 used when
                // none is given.
                String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
                return Response.success(new String(response.data, Charset.forName(charset)),
                        HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response) {
                // Only success needs delivering here; errors go to the errorListener passed to the
                // Request constructor.
                listener.onResponse(response);
            }
        });
    }
}
