// Stand-in for NewbieGuide's Builder: shows the pages once per label, recorded in SharedPreferences.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * A null label falls back to one shared key instead of throwing as the library does.
     */
    public void show() {
        if (pages.isEmpty() || activity.isFinishing()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        String key = label == null ? "" : label;
        if (sp.getInt(key, 0) >= 1) return;
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.post(() -> content.addView(new GuideLayout(activity, pages),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
    }
}
