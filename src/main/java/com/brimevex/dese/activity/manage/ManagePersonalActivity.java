/*
 * Admin screen for one user's profile: it shows the nickname, signature, avatar and up to three
 * home page background images passed in the intent, and lets the admin delete each through the
 * disable endpoint also used for bans. A click picks an operation code (0 avatar, 1 background, 2
 * nickname, 3 signature) and, for backgrounds, a slot index; a new confirm dialog then runs
 * requestBan with them. Only after the server succeeds is the matching view cleared; for
 * backgrounds the shared URL list is trimmed and all three slots are redrawn. The inherited ban
 * panel works as in ManageBaseActivity.
 */
package com.brimevex.dese.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ActivityManagePersonalBinding;
import com.brimevex.dese.databinding.IncludeManageBanUserBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理后台，用户 - 编辑用户 - 个人资料
 */
public class ManagePersonalActivity extends ManageBaseActivity<ActivityManagePersonalBinding> {

    @Override
    public String getTitleText() {
        return getString(R.string.text787);
    }

    @Override
    protected ActivityManagePersonalBinding setViewBinding(ViewGroup container) {
        return ActivityManagePersonalBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    public IncludeManageBanUserBinding getManageBanUserBinding() {
        // Same include binding as getCommBinding, so the base class's duration tags and reason
        // buttons act on one panel.
        return mBinding.includeManageBanUser;
    }

    /**
     * Null when the extra is missing, in which case no background slot is drawn; requestBan
     * removes entries from it on success.
     */
    private List<String> homePageUrlList;

    @Override
    protected void initViews() {
        // Runs first so that userId and the duration tags are set before this screen's own views
        // are filled.
        super.initViews();
        titleView.setVisibility(View.VISIBLE);
        titleView.setDividingVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // Margins depend on the screen width, so they are set before any image is loaded.
        initImgLocation();
        mBinding.tvNickname.setText(bundle.getString("NICKNAME", ""));
        mBinding.tvSignature.setText(bundle.getString("SIGNATURE", ""));
        String headUrl = bundle.getString("HEAD_VIEW_URL");
        // The avatar's delete icon is shown only when a head image URL was passed.
        if (!TextUtils.isEmpty(headUrl)) {
            mBinding.ivDeleteHead.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().load(this, headUrl, mBinding.ivHead);
        }
        //背景图片
        homePageUrlList = bundle.getStringArrayList("PERSONAL_HOME_PAGE_BG_IMG_LIST");
        refreshHomePageBgImg(homePageUrlList);
    }

    @Override
    public IncludeManageBanUserBinding getCommBinding() {
        return mBinding.includeManageBanUser;
    }

    @Override
    public void onViewClick(View v) {
        // The base class handles the ban panel ids; the ids below belong only to this screen.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_delete_head:
                showConfirmDialog(0);
                break;
            case R.id.tv_delete_nickname:
                showConfirmDialog(2);
                break;
            case R.id.tv_delete_signature:
                showConfirmDialog(3);
                break;
            case R.id.iv_delete_home_page_bg_1:
                // The three background delete icons map to list indexes 0, 1 and 2.
                showConfirmDialog(1, 0);
                break;
            case R.id.iv_delete_home_page_bg_2:
                showConfirmDialog(1, 1);
                break;
            case R.id.iv_delete_home_page_bg_3:
                showConfirmDialog(1, 2);
                break;
        }
    }

    private void showConfirmDialog(int operationType) {
        // The index is used only for type 1 and is ignored for the other types.
        showConfirmDialog(operationType, 0);
    }

    private void showConfirmDialog(int operationType, int delHomePageIndex) {
        // A new dialog on each click, so each listener holds its own operation type and index.
        ConfirmDialog confirmDialog = new ConfirmDialog(ManagePersonalActivity.this);
        switch (operationType) {
            case 0:
                confirmDialog.setContentFirst(getString(R.string.dialog_text23));
                break;
            case 1:
                confirmDialog.setContentFirst(getString(R.string.dialog_text34));
                break;
            case 2:
                confirmDialog.setContentFirst(getString(R.string.dialog_text22));
                break;
            case 3:
                confirmDialog.setContentFirst(getString(R.string.dialog_text33));
                break;
        }
        confirmDialog.setConfirmListener(v -> requestBan(operationType, delHomePageIndex));
        confirmDialog.show();
    }

    /**
     * 编辑用户 - 删除头像、背景图、昵称或签名
     */
    private void requestBan(int operationType, int delHomePageIndex) {
        Map<String, Object> objectObjectMap = new HashMap<>();
        // The URL is read before the request, so the success callback removes exactly the entry
        // that was asked for, even if the list changes in between.
        String delHomePageUrl = operationType == 1 ? homePageUrlList.get(delHomePageIndex) : null;
        switch (operationType) {
            case 0:
                // Avatar, nickname and signature pass an empty third argument; only the background
                // call passes the URL to delete.
                objectObjectMap = HttpParamHelper.buildBanParam(userId, "avatar", "", "内容违规");
                break;
            case 1:
                objectObjectMap = HttpParamHelper.buildBanParam(userId, "background", delHomePageUrl, "内容违规");
                break;
            case 2:
                objectObjectMap = HttpParamHelper.buildBanParam(userId, "nikename", "", "内容违规");
                break;
            case 3:
                objectObjectMap = HttpParamHelper.buildBanParam(userId, "autograph", "", "内容违规");
                break;
        }

        getHttpData("/ely/appAdmin/disable", objectObjectMap, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String json) {
                // Each case clears the view and hides its delete control, so the deleted item is
                // not offered again.
                switch (operationType) {
                    case 0:
                        mBinding.ivHead.setImageDrawable(null);
                        mBinding.ivDeleteHead.setVisibility(View.GONE);
                        break;
                    case 1:
                        // The list is changed only after the server succeeds. Removing by the
                        // requested URL keeps a repeated response from removing the wrong entry.
                        homePageUrlList.remove(delHomePageUrl);
                        refreshHomePageBgImg(homePageUrlList);
                        break;
                    case 2:
                        mBinding.tvNickname.setText("");
                        mBinding.tvDeleteNickname.setVisibility(View.GONE);
                        break;
                    case 3:
                        mBinding.tvSignature.setText("");
                        mBinding.tvDeleteSignature.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void refreshHomePageBgImg(List<String> homePageUrlList) {
        // With no list, the slots keep whatever they currently show.
        if (homePageUrlList == null) {
            return;
        }
        // Falls through from the highest filled slot down to slot 1, loading each URL: size 2 runs
        // case 2 then case 1 and loads indexes 1 and 0. Sizes above three take default and draw
        // only the first three.
        switch (homePageUrlList.size()) {
            default:
                ImageLoaderUtils.getInstance().load(this, homePageUrlList.get(2), mBinding.ivHomePageBg3);
                mBinding.ivDeleteHomePageBg3.setVisibility(View.VISIBLE);
            case 2:
                ImageLoaderUtils.getInstance().load(this, homePageUrlList.get(1), mBinding.ivHomePageBg2);
                mBinding.ivDeleteHomePageBg2.setVisibility(View.VISIBLE);
            case 1:
                ImageLoaderUtils.getInstance().load(this, homePageUrlList.get(0), mBinding.ivHomePageBg1);
                mBinding.ivDeleteHomePageBg1.setVisibility(View.VISIBLE);
            case 0:
                break;
        }
        // Falls through from the first empty slot up to slot 3, clearing each: size 2 clears only
        // slot 3, size 0 clears all three, and a size of 3 or more clears none. Together the two
        // passes redraw every slot after a removal.
        switch (homePageUrlList.size()) {
            case 0:
                mBinding.ivHomePageBg1.setImageDrawable(null);
                mBinding.ivDeleteHomePageBg1.setVisibility(View.GONE);
            case 1:
                mBinding.ivHomePageBg2.setImageDrawable(null);
                mBinding.ivDeleteHomePageBg2.setVisibility(View.GONE);
            case 2:
                mBinding.ivHomePageBg3.setImageDrawable(null);
                mBinding.ivDeleteHomePageBg3.setVisibility(View.GONE);
            case 3:
                break;
        }
    }

    //图片位置初始化
    private void initImgLocation() {
        // Read as a double so the ratios keep their fractions until the int casts.
        double widthPixels = getResources().getDisplayMetrics().widthPixels;
        //头像距顶部距离 = 0.022 * 屏宽 + x2
        int topMargin = (int) (widthPixels * 0.022 + getResources().getDimensionPixelSize(R.dimen.x2));
        //叉叉距离边缘距离 = 0.14 * 屏宽 - 0.022 * 屏宽
        int delMargin = (int) (0.14 * widthPixels - widthPixels * 0.022);

        // Found by id rather than through mBinding; both must sit in a ConstraintLayout for
        // setTopMargin's cast to succeed.
        View lineView1 = findViewById(R.id.view_line_1);
        View lineView2 = findViewById(R.id.view_line_2);

        // On a 1080 px wide screen, topMargin is (int)(23.76 + x2) and delMargin is (int)(151.2 -
        // 23.76) = 127 px.
        setTopMargin(topMargin, mBinding.ivHead);
        setTopMargin(topMargin, mBinding.ivHomePageBg1);
        setTopMargin(topMargin, lineView1);
        setTopMargin(topMargin, lineView2);

        // One delMargin places all four delete icons the same way relative to their images.
        setDelMargin(delMargin, mBinding.ivDeleteHead);
        setDelMargin(delMargin, mBinding.ivDeleteHomePageBg1);
        setDelMargin(delMargin, mBinding.ivDeleteHomePageBg2);
        setDelMargin(delMargin, mBinding.ivDeleteHomePageBg3);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_manage_personal;
    }
}
