/*
 * Builds a popup whose content is a RecyclerView on a translucent rounded background, then posts
 * the anchor id to the ranks endpoint as soon as it is constructed. A non-empty list is handed to
 * the adapter; an error, null or empty reply dismisses the window instead of leaving an empty box.
 */
package com.brimevex.dese.ui.live.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.ui.live.adapter.LiveTopHotRankAdapter;
import com.brimevex.http.bean.live.LiveTopRanks;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drop-down under the hot rank of the live top bar listing the anchor's current rankings. It is
 * dismissed by a touch outside.
 */
public class TopHotRankPopupWindow extends PopupWindow {
    private final LiveTopHotRankAdapter adapter = new LiveTopHotRankAdapter();

    public TopHotRankPopupWindow(Context context, int width, String anchorId) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // 8 dp at the sides and 4 dp top and bottom; at density 2 that is 16 px and 8 px.
        int pad = (int) (8 * density);
        recyclerView.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(6 * density);
        recyclerView.setBackground(bg);
        setContentView(recyclerView);
        // A zero or negative width falls back to wrapping the list.
        setWidth(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside, or Back, close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        requestRanks(context, anchorId);
    }

    private void requestRanks(Context context, String anchorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        HttpUtil.getInstance().post(context, "/ely/deseAnchorRank/topRanks", params, "ranks", new ResultCallback<List<LiveTopRanks>>() {
            @Override
            public void onError(String resultCode, String errorMsg) {
                dismiss();
            }

            @Override
            public void onResponse(String resultCode, String errorMsg, List<LiveTopRanks> response) {
                if (response == null || response.isEmpty()) {
                    dismiss();
                } else {
                    // The adapter is filled in place, and the wrap-content height grows to the new
                    // rows.
                    adapter.setDatas(response);
                }
            }
        });
    }
}
