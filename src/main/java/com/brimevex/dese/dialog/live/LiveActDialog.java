/*
 * Shows a full-screen panel of live-room tools fetched from the server and routes each tap to a
 * feature. onCreate calls requestIconList once, which inflates one item per returned tool into
 * llContent and skips "indiana" when isAnchorLive is true. A tap opens treasure hunting, a
 * truth-or-dare dialog for anchor or audience, a web dialog, or an app link, and every path
 * dismisses this panel. The room and anchor ids come from the RoomBean at construction and are
 * passed to the dialogs it opens. context must be a BaseActivity for the paths that need its
 * fragment manager or loading tips.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.callback.IWebPageActionCallBack;
import com.brimevex.dese.databinding.DialogLiveActBinding;
import com.brimevex.dese.databinding.ItemLiveProjectIconBinding;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.LiveProjectIconBean;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.treasure.TreasureShortBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class LiveActDialog extends BaseDialog {
    private DialogLiveActBinding binding;
    private final String roomId;
    private final String anchorId;
    private final boolean isAnchorLive;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogLiveActBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Only the room and anchor ids are kept from roomBean.
     */
    public LiveActDialog(Context context, RoomBean roomBean, boolean isAnchorLive) {
        super(context, R.style.transparent_dialog_style);
        this.context = context;
        this.roomId = roomBean.getRoomId();
        this.anchorId = roomBean.getAnchorId();
        this.isAnchorLive = isAnchorLive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // The window covers the whole screen; clRoot's handler below closes the panel on taps
            // that no icon consumes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(lp);
        }
        requestIconList();
        binding.clRoot.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void requestIconList() {

        // An empty map is sent as parameters; icons are added only when the response arrives, so
        // the panel starts empty.
        getHttpData(
                "/ely/pDeer/liveTools/queryTLTools",
                new HashMap(), new ResultCallback<List<LiveProjectIconBean>>() {
                    @Override
                    public void onError(String code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, List<LiveProjectIconBean> lists) {
                        for (LiveProjectIconBean bean : lists) {
                            // The anchor's panel has no "indiana" tool, and the check comes before
                            // inflation so no blank slot is left.
                            if (isAnchorLive && "indiana".equals(bean.getCode())) {
                                continue;
                            }
                            // Passing true attaches each item to llContent as it is inflated, so
                            // items keep the order of the response list.
                            ItemLiveProjectIconBinding iconBinding = ItemLiveProjectIconBinding.inflate(getLayoutInflater(), binding.llContent, true);
                            iconBinding.tvName.setText(bean.getName());
                            ImageLoaderUtils.getInstance().load(context, bean.getUrl(), iconBinding.ivIcon);
                            // Each listener captures its own bean, so the switch sees the code of
                            // the tool that was tapped.
                            iconBinding.getRoot().setOnClickListener(view -> {
                                switch (bean.getCode()) {
                                    case "indiana":
                                        requestTreasureData();
                                        break;
                                    case "truth":
                                        showTruthDare();
                                        break;
                                    default:
                                        dismiss();
                                        // H5 tools open LiveWebDialog with the page URL under
                                        // "webUrl". Its page actions go to iWebPageActionCallBack,
                                        // which is read at each action, so a callback set later
                                        // still receives them.
                                        if (bean.isH5Icon()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("webUrl", bean.getH5Url());
                                            LiveWebDialog webDialog = new LiveWebDialog(anchorId, roomId, action -> {
                                                if (iWebPageActionCallBack != null) {
                                                    iWebPageActionCallBack.onPageAction(action);
                                                }
                                            });
                                            webDialog.setArguments(bundle);
                                            webDialog.show(((BaseActivity) context).getSupportFragmentManager(), "webDialog");
                                        } else {
                                            // Other tools hand their link code and params to
                                            // AppChainUtils.
                                            AppChainUtils.toAppChain(context, bean.getLinkCode(), bean.getParams());
                                        }

                                        break;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Optional receiver for actions from web dialogs opened here; while it is null, those actions
     * are dropped.
     */
    IWebPageActionCallBack iWebPageActionCallBack;

    public void setiWebPageActionCallBack(IWebPageActionCallBack iWebPageActionCallBack) {
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }

    private void showTruthDare() {
        // Anchors get TruthDareAnchorDialog for the room. Audiences get a DialogFragment with the
        // room id under "ROOM_ID" and the anchor id under "userId".
        if (isAnchorLive) {
            TruthDareAnchorDialog dialog = new TruthDareAnchorDialog(context);
            dialog.setRoomId(roomId);
            dialog.show();
        } else {
            TruthDareAudienceDialog dialog = new TruthDareAudienceDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ROOM_ID",roomId);
            bundle.putString("userId", anchorId);
            dialog.setArguments(bundle);
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "TruthDareAudienceDialog");
        }
        // Unlike the other paths, this one closes the panel after the new dialog is shown.
        dismiss();
    }

    private void requestTreasureData() {
        // The panel closes before the request, and the activity's loading tip covers the wait;
        // both callbacks clear that tip.
        dismiss();
        ((BaseActivity) context).showLoadingTips();
        getHttpData(
                "/ely/treasure/roomList", new HashMap(), "treasureRoomList", new ResultCallback<List<TreasureShortBean>>() {
                    @Override
                    public void onError(String code, String msg) {
                        ((BaseActivity) context).dismissTips();
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, List<TreasureShortBean> response) {
                        ((BaseActivity) context).dismissTips();
                        // A null or empty list shows a toast instead of opening
                        // TreasureHuntDialog.
                        if (response != null && response.size() > 0) {
                            TreasureHuntDialog treasureHuntDialog = new TreasureHuntDialog(context, response);
                            treasureHuntDialog.show();
                        } else {
                            showToast(context.getString(R.string.no_treasure_hunt));
                        }
                    }
                });
    }

}
