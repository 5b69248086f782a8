/*
 * Shares one Volley request queue, cached on disk in a "volley" folder under the app's cache path,
 * and stamps a common retry policy on each request passed to addRequest. initialize must run
 * before addRequest, which uses the queue it builds; calling initialize again replaces the queue
 * with a new started one.
 */
package id.code.commons.android.singleton;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import id.code.commons.android.utility.StorageUtility;

import java.io.File;

public class VolleySingleton {
    private static RequestQueue requestQueue;

    /**
     * 60-second timeout, one retry, backoff multiplier 1.0; setRetryPolicy replaces it for
     * requests added afterwards.
     */
    private static RetryPolicy retryPolicy = new DefaultRetryPolicy(60000, 1, 1.0f);

    private static String volleyPath;

    public static void initialize(Context context) {
        volleyPath = StorageUtility.combinePath(StorageUtility
                .getCachePath(context).toString(), "volley").toString();

        requestQueue = new RequestQueue(
                new DiskBasedCache(new File(volleyPath)),
                new BasicNetwork((HttpStack) new HurlStack()));

        requestQueue.start();
    }

    public static String getVolleyPath() {
        return volleyPath;
    }

    public static RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public static void setRetryPolicy(RetryPolicy policy) {
        retryPolicy = policy;
    }

    public static void cancel(Request request) {
        if (request != null) {
            request.cancel();
        }
    }

    public static <T> Request<T> addRequest(Request<T> request) {
        // Overwrites any retry policy the request already had.
        request.setRetryPolicy(retryPolicy);
        return requestQueue.add(request);
    }
}
