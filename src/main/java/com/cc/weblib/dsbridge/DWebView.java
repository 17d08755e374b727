/*
 * Bridges H5 and Java through one JsBridge registered as _dsbridge. call splits the name at its
 * last dot to find the object, and prefers an asynchronous signature over a synchronous one. Every
 * script sent from Java, async replies included, goes through evaluate, which moves it to the main
 * thread when needed.
 */
package com.cc.weblib.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. Objects added by addJavascriptObject expose their
 * {@code @JavascriptInterface} methods. H5 calls
 * {@code _dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cbName"}))}:
 * a method (Object, CompletionHandler) answers later through {@code window.cbName(result)}, a
 * method (Object) answers at once in the returned {@code {"code":0,"data":result}}. code -1 means
 * no such method. callHandler calls a global H5 function.
 */
public class DWebView extends WebView {

    /**
     * Maps each namespace to its exposed object; a null namespace is stored under the empty key,
     * and adding a namespace again replaces the earlier object.
     */
    private final Map<String, Object> mJavascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new JsBridge(), "_dsbridge");
    }

    /**
     * namespace 为 null 时方法名不带前缀
     */
    public void addJavascriptObject(Object object, String namespace) {
        mJavascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(String script) {
        evaluate(script, null);
    }

    /**
     * 调用 H5 的全局函数 method(args...)
     */
    public void callHandler(String method, Object[] args, ValueCallback<String> handler) {
        StringBuilder script = new StringBuilder(method).append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                // Strings are quoted and escaped as JSON literals and other values are wrapped;
                // example: method "show" with args {"a", 1} builds show("a",1).
                Object arg = args[i] instanceof String ? JSONObject.quote((String) args[i]) : JSONObject.wrap(args[i]);
                script.append(i > 0 ? "," : "").append(arg);
            }
        }
        evaluate(script.append(')').toString(), handler);
    }

    private void evaluate(String script, ValueCallback<String> callback) {
        // WebView scripts must run on the main thread, so a call from any other thread is posted
        // to the view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, callback);
        } else {
            post(() -> DWebView.super.evaluateJavascript(script, callback));
        }
    }

    private static String toJs(Object value) {
        // Turns an async result into a JS literal the same way callHandler turns its arguments.
        return value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
    }

    public class JsBridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                // Example: "biz.user.get" splits at the last dot into namespace "biz.user" and
                // method "get"; a name with no dot uses the empty namespace.
                Object object = mJavascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = argStr == null ? new JSONObject() : new JSONObject(argStr);
                // A missing or JSON-null data field reaches the Java method as null.
                Object data = args.isNull("data") ? null : args.get("data");
                String callback = args.optString("_dscbstub", null);
                // When an object has both signatures, a method taking (Object, CompletionHandler)
                // wins over one taking (Object).
                Method async = find(object, name, Object.class, CompletionHandler.class);
                if (async != null) {
                    async.invoke(object, data, (CompletionHandler<Object>) value -> {
                        if (callback != null) {
                            // The reply calls the named window function once and then deletes it;
                            // with no _dscbstub the result is dropped.
                            evaluate("window." + callback + "(" + toJs(value) + ");delete window." + callback + ";", null);
                        }
                    });
                    // Here code 0 only means the method was started; its result arrives later
                    // through the callback.
                    ret.put("code", 0);
                } else {
                    Method sync = find(object, name, Object.class);
                    if (sync == null) {
                        return ret.put("code", -1).toString();
                    }
                    ret.put("code", 0).put("data", JSONObject.wrap(sync.invoke(object, data)));
                }
            } catch (Exception e) {
                // Any failure, such as bad JSON, a null method name or an exception thrown by the
                // invoked method, collapses to code -1 with no data.
                return "{\"code\":-1}";
            }
            return ret.toString();
        }

        private Method find(Object object, String name, Class<?>... types) {
            if (object == null) {
                return null;
            }
            try {
                Method method = object.getClass().getMethod(name, types);
                // Only public methods carrying @JavascriptInterface are found, so other public
                // methods of an added object stay out of reach of H5.
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
