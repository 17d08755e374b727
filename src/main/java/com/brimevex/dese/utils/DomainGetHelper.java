/*
 * Picks a working server domain in two chained asynchronous stages. fetchConfig walks the config
 * URLs in order until one yields usable domains, then probe walks those domains until one answers.
 * Each stage advances by calling itself with the next index from inside the HTTP callback, so only
 * one request is in flight at a time. abandonDomains and onResultCallback should be set before
 * start, because addUsable and callback read them as the chain runs.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.DomainNameBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名获取: fetches the domain list ({"apis":[{"api":...}]}) from the stored config URL
 * (SERVER_REQUEST_CONFIG_URL), falling back to the two built-in ones, drops abandoned domains,
 * and settles on the first domain that answers, the current one first. The chosen domain is
 * stored as SERVER_REQUEST_URL and becomes the request head. The callback gets false only when
 * no domain answers.
 */
public class DomainGetHelper {
    /**
     * These are tried after any stored config URL, in this order.
     */
    private static final String[] DEFAULT_CONFIG_URLS = {"http://config-one.example/api.json", "http://config-two.example/api.json"};
    private final Context context;
    private final List<String> configUrls = new ArrayList<>();
    private String[] abandonDomains;
    private OnResultCallback onResultCallback;

    public DomainGetHelper(Context context) {
        // Holding the application context means the pending HTTP callbacks keep no activity
        // reachable.
        this.context = context.getApplicationContext();
        String stored = SPUtil.getString(this.context, "SERVER_REQUEST_CONFIG_URL", "");
        // A previously successful config URL goes first; the contains check below keeps a default
        // URL from being listed twice when it is also the stored one.
        if (!TextUtils.isEmpty(stored)) configUrls.add(stored);
        for (String url : DEFAULT_CONFIG_URLS) {
            if (!configUrls.contains(url)) configUrls.add(url);
        }
    }

    public void setAbandonDomains(String[] abandonDomains) {
        this.abandonDomains = abandonDomains;
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    public void start() {
        fetchConfig(0);
    }

    private void fetchConfig(int index) {
        // This point is reached once every config URL has failed or produced no usable domain.
        if (index >= configUrls.size()) {
            // No config answered: keep the current domain if it still works.
            List<String> current = new ArrayList<>();
            addUsable(current, HttpUtil.getInstance().getUrlHead(context));
            // If the current head is empty, abandoned or does not start with http, the list is
            // empty and probe reports false at once.
            probe(current, 0);
            return;
        }
        String configUrl = configUrls.get(index);
        HttpUtil.getInstance().getNoFormat(context, configUrl, null, new ResultCallback<DomainNameBean>() {
            @Override
            public void onError(String resultCode, String errorMsg) {
                fetchConfig(index + 1);
            }

            @Override
            public void onResponse(String resultCode, String errorMsg, DomainNameBean bean) {
                List<String> domains = new ArrayList<>();
                String current = HttpUtil.getInstance().getUrlHead(context);
                // The current head goes first, but only if the fetched list still contains it, so
                // a working current domain is kept rather than switched; the loop below then skips
                // it as a duplicate.
                if (bean != null && bean.getDomainNameList().contains(current)) addUsable(domains, current);
                if (bean != null) {
                    for (String domain : bean.getDomainNameList()) addUsable(domains, domain);
                }
                // A config whose entries were all empty, non-http, repeated or abandoned counts as
                // a failure, and the next config URL is tried.
                if (domains.isEmpty()) {
                    fetchConfig(index + 1);
                    return;
                }
                // Remembering this URL makes the next helper's constructor try it first.
                SPUtil.putString(context, "SERVER_REQUEST_CONFIG_URL", configUrl);
                probe(domains, 0);
            }
        });
    }

    private void addUsable(List<String> domains, String domain) {
        // Drops null or empty values, anything that does not start with "http", and repeats.
        if (TextUtils.isEmpty(domain) || !domain.startsWith("http") || domains.contains(domain)) return;
        if (abandonDomains != null) {
            for (String abandon : abandonDomains) {
                // Matching is by substring of the trimmed entry, so one entry removes every domain
                // whose text contains it; empty entries are skipped so they do not match
                // everything.
                if (!TextUtils.isEmpty(abandon) && domain.contains(abandon.trim())) return;
            }
        }
        domains.add(domain);
    }

    /** Any HTTP answer counts as reachable; only a transport failure moves on to the next domain. */
    private void probe(List<String> domains, int index) {
        if (index >= domains.size()) {
            callback(false);
            return;
        }
        String domain = domains.get(index);
        HttpUtil.getInstance().getNoFormat(context, domain, null, new ResultCallback<String>() {
            @Override
            public void onError(String resultCode, String errorMsg) {
                // An empty code or "request_error" is read as no connection; any other error code
                // means the server replied, so the domain is accepted.
                if (TextUtils.isEmpty(resultCode) || "request_error".equals(resultCode)) {
                    probe(domains, index + 1);
                } else {
                    settle(domain);
                }
            }

            @Override
            public void onResponse(String resultCode, String errorMsg, String response) {
                settle(domain);
            }
        });
    }

    private void settle(String domain) {
        // The domain is stored and applied before the callback, so the caller already sees the new
        // head in effect.
        SPUtil.putString(context, "SERVER_REQUEST_URL", domain);
        HttpUtil.getInstance().setUrlHead(domain);
        callback(true);
    }

    private void callback(boolean isSuccess) {
        // With no callback set, the result is dropped.
        if (onResultCallback != null) onResultCallback.onResult(isSuccess);
    }

    public interface OnResultCallback {
        void onResult(boolean isSuccess);
    }
}
