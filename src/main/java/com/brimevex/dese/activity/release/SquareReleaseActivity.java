/*
 * Composes a square post that carries either a set of images or one voice clip, never both, plus
 * text, topics, a gold price and a private flag. The topic list is fetched first, and both of its
 * callbacks then restore any draft saved under "DRAFT_SQUARE", so topic codes can be matched to
 * indexes. Releasing uploads the media first, and MyUploadCallback passes the returned URLs to
 * addDynamic, which posts the work and then deletes the draft. Back, from the key or the button,
 * opens a dialog that either saves the current state as a draft or discards it, and then closes
 * the screen. The shared mReleaseType value (-1 none, 0 images, 1 voice) decides the upload path
 * and the draft's upload type.
 */
package com.brimevex.dese.activity.release;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.ReleaseDraftBean;
import com.brimevex.dese.databinding.ActivityReleaseSquareBinding;
import com.brimevex.dese.databinding.ItemSquareTopicSelectBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TopicPickDialog;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.product.ProductReleaseTopicBean;
import com.brimevex.http.bean.product.ProductTopicBean;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class SquareReleaseActivity extends ReleaseBaseActivity<ActivityReleaseSquareBinding> {

    /**
     * Created on first use and reused, so the selection made inside it is kept between openings.
     */
    private TopicPickDialog topicPickDialog;
    /**
     * Set only when the topic request succeeds; while it is null, the topic button does nothing
     * and draft topics are not restored.
     */
    private ProductReleaseTopicBean releaseTopicBean;
    private TopicAdapter topicAdapter;

    /**
     * Voice clip length as passed to onVoicePick; it is shown with a '' suffix and saved as the
     * draft's file duration.
     */
    private int mFileTime = 0;
    /**
     * -1 means nothing attached, 0 means images and 1 means voice; toRelease switches on it and
     * getReleaseDraft maps 0 to upload type 4 and every other value to 3.
     */
    private int mReleaseType = -1;
    /**
     * Flipped by the private switch and sent as ifPrivate 1 or 0.
     */
    private boolean mIsPrivate = false;

    @Override
    protected ActivityReleaseSquareBinding setViewBinding(ViewGroup rootView) {
        return ActivityReleaseSquareBinding.inflate(getLayoutInflater(), rootView, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Starts first because draft restore runs from this request's callbacks, so the draft is
        // applied only after the response arrives.
        requestTopicList();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.release_square_title));

        mEtInput.setHint(R.string.text1503);
        // Default price, replaced when a draft is restored.
        mGold = "99";
        mTvGold.setText(getString(R.string.vr_gold, mGold));
        // The extras bundle is expected to exist; an empty or missing hint falls back to text71.
        String hint = getIntent().getExtras().getString("auditHint");
        mTvHint.setText(TextUtils.isEmpty(hint) ? getString(R.string.text71) : hint);
        // Thumbnail side for the four columns: for example a 1080px-wide screen at density 3 gives
        // (1080 - 135) / 4 = 236px.
        int width = (int) ((DisplayUtil.getScreenWidthPx(this) - DisplayUtil.dip2px(this, 45.0F)) / 4.0F);
        mBinding.RoundImageAddView.setMaxColumn(4);
        mBinding.RoundImageAddView.setMaxImageCount(9);
        mBinding.RoundImageAddView.setMarginTopSize(5);
        mBinding.RoundImageAddView.setMarginStartSize(5);
        mBinding.RoundImageAddView.setImageViewSize(width);
        // Once the last image is deleted, the attachment state is reset to none, so either media
        // type can be picked again.
        mBinding.RoundImageAddView.setDelCallback(v -> {
            if (mBinding.RoundImageAddView.getAddImgPathList().size() == 0) {
                mBinding.RoundImageAddView.setVisibility(View.GONE);
                mBinding.groupVoice.setVisibility(View.GONE);
                if (mImagePathList != null) {
                    mImagePathList.clear();
                }
                mReleaseType = -1;
                setIconState();
            }
        });
        // A loop count of 0 makes the GIF repeat without end, and stopping it here means it
        // animates only while a voice clip plays.
        GifDrawable drawable = (GifDrawable) mBinding.ivGif.getDrawable();
        drawable.setLoopCount(0);
        drawable.stop();
    }

    private void requestTopicList() {
        getHttpData("/ely/production/getTalkList", new HashMap<>(), new ResultCallback<ProductReleaseTopicBean>() {
            @Override
            public void onError(String code, String msg) {
                // The draft is still restored on failure, but its topics are skipped because
                // releaseTopicBean stays null.
                showToast(msg);
                bindDraftData();
            }

            @Override
            public void onResponse(String code, String msg, ProductReleaseTopicBean result) {
                // The adapter shows only the selected topics; when the last chip is removed, the
                // clear listener puts back the default first-topic label.
                topicAdapter = new TopicAdapter(context, result.getTopicList());
                topicAdapter.setOnClearListener(v -> {
                    mBinding.tvTopic.setText(getString(R.string.with_string_text113, result.getFirstTopicName()));
                });
                mBinding.recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                mBinding.recyclerViewTopic.setAdapter(topicAdapter);
                // Assigned before bindDraftData so that the draft's topic codes can be looked up
                // in this list.
                releaseTopicBean = result;
                mBinding.tvTopic.setText(getString(R.string.with_string_text113, result.getFirstTopicName()));
                bindDraftData();
            }
        });
    }

    @Override
    protected void startVoicePlayAnimation() {
        super.startVoicePlayAnimation();
        ((GifDrawable) mBinding.ivGif.getDrawable()).start();
    }

    @Override
    protected void endVoicePlayAnimation() {
        super.endVoicePlayAnimation();
        ((GifDrawable) mBinding.ivGif.getDrawable()).stop();
    }

    @Override
    public void onVoicePick(File file, int time) {
        // A null file is ignored; otherwise setIconState switches the release type to voice.
        if (file != null) {
            mFilePath = file.getAbsolutePath();
            mFileTime = time;
            mBinding.tvVoiceTime.setText(mFileTime + "''");
            mBinding.groupVoice.setVisibility(View.VISIBLE);
            setIconState();
        }
    }

    @Override
    public void onImagePick() {
        // mImagePathList is filled by the base class; an empty list leaves the screen unchanged.
        if (mImagePathList != null && mImagePathList.size() > 0) {
            mBinding.RoundImageAddView.setVisibility(View.VISIBLE);
            mBinding.RoundImageAddView.addImageList(mImagePathList);
            setIconState();
        }
    }

    /**
     * Recomputes both icons and the release type from the attachments. Voice wins: if a voice path
     * is set, the type becomes 1 and the image icon shows unselected. It never sets -1, so callers
     * reset the type before calling it.
     */
    private void setIconState() {
        int resId1 = R.mipmap.fb_icon_tp_wxz;
        if (mImagePathList != null && mImagePathList.size() > 0) {
            resId1 = R.mipmap.fb_icon_tp_xz;
            mReleaseType = 0;
        }

        int resId2 = R.mipmap.fb_icon_yy_wxz;
        if (!TextUtils.isEmpty(mFilePath)) {
            //有语音时图片图标显示未选中
            resId1 = R.mipmap.fb_icon_tp_wxz;
            resId2 = R.mipmap.fb_icon_yy_xz;
            mReleaseType = 1;
        }

        mBinding.ivImageAdd.setImageResource(resId1);
        mBinding.ivImageVoice.setImageResource(resId2);
    }

    @Override
    public void onVideoPick() {

    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_voice:
                playVoice(mFilePath);
                break;
            case R.id.iv_imageAdd:
                // Images and voice exclude each other: each picker is blocked with the same toast
                // while the other medium is attached.
                if (!TextUtils.isEmpty(mFilePath)) {
                    showToast(R.string.release_square_toast1);
                } else {
                    toSelectImage();
                    setIconState();
                }
                break;
            case R.id.iv_imageVoice:
                if (mImagePathList != null && mImagePathList.size() > 0) {
                    showToast(R.string.release_square_toast1);
                } else {
                    // The keyboard is hidden before the voice panel opens under the scroll view.
                    hideSoftKeyboard();
                    showVoice(mBinding.NestedScrollView);
                    setIconState();
                }
                break;
            case R.id.iv_voice_del:
                // The type is reset before setIconState so that it falls back to 0 if images
                // remain, or stays -1 if none do.
                mFilePath = null;
                mFileTime = 0;
                mBinding.groupVoice.setVisibility(View.GONE);
                mReleaseType = -1;
                setIconState();
                break;
            case R.id.tv_set_gold:
                toSetGoldActivity(2);
                break;
            case R.id.iv_private_switch:
                mIsPrivate = !mIsPrivate;
                mBinding.ivPrivateSwitch.setImageResource(mIsPrivate ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
                break;
            case R.id.tv_release:
                toRelease();
                break;
            case R.id.rl_back:
                showDraftDialog();
                break;
            case R.id.tv_topic:
                //话题
                if (releaseTopicBean == null) {
                    return;
                }
                showTopicPickDialog();
                break;
        }
    }

    /**
     * Each time it opens, the dialog is seeded with the adapter's current selection, since chips
     * may have been removed in between. On dismiss, the dialog's selection is copied back into the
     * adapter, and the label is cleared when anything is selected or shows the default topic
     * otherwise.
     */
    private void showTopicPickDialog() {
        if (topicPickDialog == null) {
            topicPickDialog = new TopicPickDialog(this, releaseTopicBean);
            topicPickDialog.setOnDismissListener(dialog -> {
                if (topicPickDialog.getSelectIndexList().size() > 0) {
                    //已选话题时清空默认话题
                    mBinding.tvTopic.setText("");
                } else {
                    mBinding.tvTopic.setText(getString(R.string.with_string_text113, releaseTopicBean.getFirstTopicName()));
                }
                topicAdapter.setSelectIndexList(topicPickDialog.getSelectIndexList());
                topicAdapter.notifyDataSetChanged();
            });
        }
        topicPickDialog.refreshSelectList(topicAdapter.getSelectIndexList());
        topicPickDialog.show();
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (getWindow() == null) {
            return;
        }
        // Uses the decor view's window token, so it works whichever view holds focus.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Images upload under "proImage" and the voice file under "proVideo"; both paths continue in
     * MyUploadCallback, and with nothing attached only toast149 is shown.
     */
    private void toRelease() {
        switch (mReleaseType) {
            case 0:
                showLoadingTips();
                startUpload(mBinding.RoundImageAddView.getAddImgPathList(), "proImage", new MyUploadCallback());
                break;
            case 1:
                showLoadingTips();
                startUpload(mFilePath, "proVideo", new MyUploadCallback());
                break;
            default:
                showToast(R.string.toast149);
                break;
        }
    }

    @Override
    public void bindView() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_square;
    }

    /**
     * Only drafts with upload type 3 (voice) or 4 (images) are restored; a missing draft leaves
     * the defaults in place.
     */
    private void bindDraftData() {
        ReleaseDraftBean draft = SPUtil.getObject(this, "DRAFT_SQUARE", ReleaseDraftBean.class, false);
        if (draft == null) {
            return;
        }
        //3：语音，4：图片
        if (draft.getUploadType() == 4 || draft.getUploadType() == 3) {
            if (!TextUtils.isEmpty(draft.getDesc())) {
                mEtInput.setText(draft.getDesc());
            }
            if (!TextUtils.isEmpty(draft.getGold())) {
                // The gold string must hold an integer, because Integer.valueOf throws
                // NumberFormatException otherwise; a value of 0 or less shows the free label.
                mTvGold.setText(Integer.valueOf(draft.getGold()) > 0 ? draft.getGold() : getString(R.string.filter_free));
            }

            if (releaseTopicBean != null) {
                List<ProductTopicBean> list = draft.getTopicBeanList();
                if (list != null) {
                    List<ProductTopicBean> allTopic = releaseTopicBean.getTopicList();
                    // Saved topics are matched by topicCode, not index, so codes no longer in the
                    // list are dropped. For example, saved [B, A] against the list [A, B, C] gives
                    // [1, 0], which is sorted to [0, 1].
                    List<Integer> selectIndexList = new ArrayList<>(list.size());
                    for (ProductTopicBean productTopicBean : list) {
                        for (int i = 0; i < allTopic.size(); i++) {
                            if (allTopic.get(i).getTopicCode().equals(productTopicBean.getTopicCode())) {
                                selectIndexList.add(i);
                                break;
                            }
                        }
                    }
                    if (selectIndexList.size() > 0) {
                        Collections.sort(selectIndexList);
                        mBinding.tvTopic.setText("");
                        // topicAdapter is non-null here because releaseTopicBean is only assigned
                        // after the adapter is built.
                        topicAdapter.setSelectIndexList(selectIndexList);
                        topicAdapter.notifyDataSetChanged();
                    }
                }
            }


            // The draft's price, fan price and visibility flags replace the defaults set in
            // initViews.
            mGold = draft.getGold();
            mFansGold = draft.getFansGold();
            mIsFans = draft.isFans();
            mIsPrivate = draft.isPrivate();
            mBinding.ivPrivateSwitch.setImageResource(mIsPrivate ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);

            // Restored images go into the view, not mImagePathList, so the type is set to 0
            // directly; setIconState would not derive it from the view.
            if (draft.getUploadType() == 4) {
                if (draft.getPathList() != null && draft.getPathList().size() > 0) {
                    mBinding.RoundImageAddView.setVisibility(View.VISIBLE);
                    mBinding.RoundImageAddView.addImageList(draft.getPathList());
                    mReleaseType = 0;
                }
            } else {
                if (!TextUtils.isEmpty(draft.getFileUrl())) {
                    if (!TextUtils.isEmpty(draft.getFileDuration())) {
                        mFileTime = Integer.valueOf(draft.getFileDuration());
                    }
                    mFilePath = draft.getFileUrl();
                    mBinding.tvVoiceTime.setText(mFileTime + "''");
                    mBinding.groupVoice.setVisibility(View.VISIBLE);
                }
            }
            // For a restored voice clip, mFilePath is now set, so this sets the type to 1.
            setIconState();
        }
    }

    private ReleaseDraftBean getReleaseDraft() {
        ReleaseDraftBean draft = new ReleaseDraftBean();
        // A state with nothing attached (-1) is saved as type 3.
        draft.setUploadType(mReleaseType == 0 ? 4 : 3);
        draft.setClickType(3);
        draft.setFileUrl(mFilePath);
        draft.setDesc(mEtInput.getText().toString());
        draft.setFans(mIsFans);
        draft.setFansGold(mFansGold);
        draft.setGold(mGold);
        draft.setPrivate(mIsPrivate);
        draft.setFileDuration(String.valueOf(mFileTime));
        draft.setPathList(mBinding.RoundImageAddView.getAddImgPathList());

        if (releaseTopicBean != null) {
            // Indexes are turned back into topic beans so that bindDraftData can rematch them by
            // code, even if the list order has changed.
            List<Integer> selectIndexList = topicAdapter.getSelectIndexList();
            List<ProductTopicBean> list = new ArrayList<>(selectIndexList.size());
            for (Integer i : selectIndexList) {
                list.add(releaseTopicBean.getTopicList().get(i));
            }
            draft.setTopicBeanList(list);
        }

        return draft;
    }

    /**
     * Confirm saves the current state as the draft and closes; cancel deletes any saved draft and
     * closes.
     */
    private void showDraftDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.vr_release_draft));
        dialog.setCancelText(getString(R.string.not_retained));
        dialog.setConfirmText(getString(R.string.retained));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtil.putObject(context, "DRAFT_SQUARE", getReleaseDraft(), false);
                finish();
            }
        });

        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.remove(context, "DRAFT_SQUARE", false);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }


    private class MyUploadCallback extends BaseUploadImgActivity.SimpleUploadCallback {
        @Override
        public void onFail(String msg) {
            dismissTips();
            showToast(msg);
        }

        @Override
        public void onSuccess(List<String> bean) {
            addDynamic(bean);
        }
    }

    private void addDynamic(List<String> urlList) {
        // Rebuilds the draft from the current screen, then swaps the local paths for the uploaded
        // URLs before posting.
        ReleaseDraftBean draft = getReleaseDraft();
        draft.setPathList(urlList);
        requestReleaseDynamic(draft);
    }

    private void requestReleaseDynamic(ReleaseDraftBean draft) {
        // Upload type 4 maps to "1", 3 to "3" and 1 to "2"; any other type leaves it null,
        // although drafts built here are only 3 or 4.
        String productionType = null;
        switch (draft.getUploadType()) {
            case 1:
                productionType = "2";
                break;
            case 3:
                productionType = "3";
                break;
            case 4:
                productionType = "1";
                break;
        }
        Map<String, Object> params = new HashMap<>();
        //发布描述
        params.put("productionDesc", draft.getDesc());
        //标题
        params.put("productionTitle", "");
        //宝石数量
        params.put("payMoney", draft.getGold());
        //作品类别
        params.put("productionType", productionType);
        //作品封面
        params.put("productionImg", draft.getUploadCoverUrl());
        //作品列表
        params.put("productionFiles", draft.getPathList());
        //作品内容类别标签
        params.put("contentType", "");
        //是否仅粉丝可见：1是
        params.put("ifFans", draft.isFans() ? 1 : 0);
        //是否仅本人可见：1是
        params.put("ifPrivate", draft.isPrivate() ? 1 : 0);
        //话题码
        if (topicAdapter != null) {
            // A comma-joined list of topic codes, or an empty string when no topic is selected.
            params.put("talkCode", topicAdapter.buildTopicParam());
        }
        //语音时长
        if (!TextUtils.isEmpty(draft.getFileDuration())) {
            // getReleaseDraft always sets the duration, so "0" is sent for image posts.
            params.put("duration", Integer.valueOf(draft.getFileDuration()));
        }
        //粉丝见应价格
        if (!TextUtils.isEmpty(draft.getFansGold())) {
            params.put("payMoneyFans", draft.getFansGold());
        }
        getHttpData("/ely/production/saveProdcutionNew", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // Results that arrive after the screen has closed are dropped, so no dialog or
                // toast touches a finished activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissTips();
                // The draft is deleted only after a successful post, so a failed post keeps it for
                // the next visit.
                SPUtil.remove(context, "DRAFT_SQUARE", false);
                showToast(getString(R.string.toast9));
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the activity open; it closes only through
        // the draft dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDraftDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lists only the selected topics as chips: each position maps through selectIndexList into
     * allTopicList, and tapping a chip deselects that topic.
     */
    private static class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
        private final List<ProductTopicBean> allTopicList;
        private final List<Integer> selectIndexList;
        private final Context context;
        private final int width;
        private View.OnClickListener onClearListener;

        private TopicAdapter(Context ctx, List<ProductTopicBean> list) {
            context = ctx;
            allTopicList = list;
            // Final and changed in place; getSelectIndexList returns this same list, so the dialog
            // seeding and draft building see the live selection.
            selectIndexList = new ArrayList<>(allTopicList.size());
            // Each chip is 32% of the screen width, for example 345px on a 1080px screen.
            width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.32);
        }

        /**
         * Copies and sorts the indexes, so chips follow the topic list order and the caller's list
         * is not kept.
         */
        public void setSelectIndexList(List<Integer> list) {
            this.selectIndexList.clear();
            this.selectIndexList.addAll(list);
            Collections.sort(selectIndexList);
        }

        public List<Integer> getSelectIndexList() {
            return selectIndexList;
        }

        /**
         * Joins the codes with commas and drops the trailing one: the codes a and b give "a,b"; an
         * empty selection gives "".
         */
        public String buildTopicParam() {
            StringBuilder sb = new StringBuilder();
            for (Integer integer : selectIndexList) {
                sb.append(allTopicList.get(integer).getTopicCode());
                sb.append(",");
            }
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }

        public void setOnClearListener(View.OnClickListener onClearListener) {
            this.onClearListener = onClearListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_square_topic_select, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The adapter position indexes the selection list, not the full topic list.
            ProductTopicBean topic = allTopicList.get(selectIndexList.get(position));
            holder.binding.tvTopicName.setText(context.getString(R.string.with_string_text113, topic.getTopicName()));
        }

        @Override
        public int getItemCount() {
            return selectIndexList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemSquareTopicSelectBinding binding;

            private ViewHolder(View itemView) {
                super(itemView);
                binding = ItemSquareTopicSelectBinding.bind(itemView);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemView.setOnClickListener(v -> {
                    int pos = getAdapterPosition();
                    // A view in the middle of removal has no position, and its tap is ignored.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // With an int argument this removes by position, not by value, which matches
                    // the chip order.
                    selectIndexList.remove(pos);
                    notifyItemRemoved(pos);

                    // Removing the last chip lets the activity restore the default topic label.
                    if (selectIndexList.size() == 0 && onClearListener != null) {
                        onClearListener.onClick(v);
                    }
                });
            }
        }
    }
}
