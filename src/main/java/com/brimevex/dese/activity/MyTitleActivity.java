/*
 * Shows the user's avatar, a nickname line decorated with badges, and the titles the user has and
 * has not earned, with a button to wear or take off each earned title. Loading is chained: the
 * profile request runs first, and only its success starts the title-list request. That request
 * receives the profile's UserBean, so the nickname preview is drawn after the title rows are
 * built. Wearing or removing a title sends its code with the opposite of the current wear flag,
 * then rebuilds the preview from the user the server returns. Title rows are inflated by hand into
 * two LinearLayouts.
 */
package com.brimevex.dese.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.LiveNetworkIconBean;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.constant.TitleType;
import com.brimevex.dese.databinding.ActivityMyTitleBinding;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.MeFragmentBean;
import com.brimevex.http.bean.MyTitleBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的称号界面
public class MyTitleActivity extends BaseActivity<ActivityMyTitleBinding> {
    @Override
    protected String getTitleText() {
        return getString(R.string.text15);
    }

    @Override
    protected ActivityMyTitleBinding setViewBinding(ViewGroup parent) {
        return ActivityMyTitleBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_title;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        // Everything else on the screen comes from this call's success path. On error only a toast
        // appears, and refreshTitlePreview never runs, so llInfo is not made visible here.
        requestUserData();
    }

    private void requestUserData() {
        getHttpData("/ely/index/mineInfo", new HashMap<>(), new ResultCallback<MeFragmentBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, MeFragmentBean bean) {
                UserBean userBean = bean.getUserData();
                ImageLoaderUtils.getInstance().loadCircle(userBean.getAvatarUrl(), R.mipmap.head_xdpi, mBinding.ivHead);

                // The UserBean is passed along instead of stored, so the first preview uses this
                // response's profile.
                requestUserTitleData(userBean);
            }
        });
    }

    private void requestUserTitleData(UserBean userBean) {
        Map<String, Object> map = new HashMap<>();
        // Titles are listed for the logged-in account's own user id.
        map.put("findUserId", ZhAccount.getInstance().getUserId());
        getHttpData("/ely/deseTitle/list", map, new ResultCallback<MyTitleBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, MyTitleBean bean) {
                // The empty hint shows only when no earned titles come back, and the not-earned
                // section is hidden when its list is empty.
                mBinding.tvMyTitleEmpty.setVisibility(bean.getHasGetTitleList().size() > 0 ? View.GONE : View.VISIBLE);

                for (MyTitleBean.TitleData titleData : bean.getHasGetTitleList()) {
                    addTitle(true, titleData);
                }

                mBinding.llNotGet.setVisibility(bean.getNotGetTitleList().size() > 0 ? View.VISIBLE : View.GONE);
                for (MyTitleBean.TitleData titleData : bean.getNotGetTitleList()) {
                    addTitle(false, titleData);
                }

                refreshTitlePreview(userBean);
            }
        });
    }

    /**
     * Builds one title row. hasGet chooses the container and whether the wear button and
     * remaining-time text can appear; not-earned rows show only the icon and description.
     */
    private void addTitle(boolean hasGet, MyTitleBean.TitleData titleData) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_my_title, mBinding.llMyTitle, false);
        ImageView ivTitle = view.findViewById(R.id.iv_title);
        ImageView ivWear = view.findViewById(R.id.iv_wear);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        TextView tvRemainingTime = view.findViewById(R.id.tv_remaining_time);

        // Elite titles use a bundled drawable chosen through TitleType.resolve. Result 0 clears
        // the image with resource id 0, and a result outside 0 to 4 leaves the icon unset. Other
        // titles load their icon from a URL.
        if (titleData.isEliteTitle()) {
            switch (TitleType.resolve(titleData.getCode())) {
                case 0:
                    ivTitle.setImageResource(0);
                    break;
                case 1:
                    ivTitle.setImageResource(R.drawable.title_icon_money_god);
                    break;
                case 2:
                    ivTitle.setImageResource(R.drawable.title_icon_rich_people);
                    break;
                case 3:
                    ivTitle.setImageResource(R.drawable.title_icon_best_fans);
                    break;
                case 4:
                    ivTitle.setImageResource(R.drawable.title_icon_best_fans_group);
                    break;
            }
        } else {
            ImageLoaderUtils.getInstance().load(this, titleData.getIconUrl(), ivTitle);
        }

        tvDescribe.setText(titleData.getDescribe());

        // A validDays of -1 selects the forever text. Any other value is inserted into
        // remaining_time, so 7 yields that string filled with "7".
        tvRemainingTime.setText(titleData.getValidDays() == -1 ? getString(R.string.remaining_time_forever) : getString(R.string.remaining_time, String.valueOf(titleData.getValidDays())));
        // The time is shown only for earned titles that have not expired.
        tvRemainingTime.setVisibility(hasGet && !titleData.hasExpire() ? View.VISIBLE : View.GONE);

        // The button image reflects the current wear flag; requestModifyTitle swaps it after the
        // server replies.
        ivWear.setImageResource(titleData.hasWear() ? R.drawable.title_btn_wear_cancel : R.drawable.title_btn_wear);
        ivWear.setOnClickListener(v -> requestModifyTitle(v, titleData));
        ivWear.setVisibility(hasGet ? View.VISIBLE : View.GONE);

        if (hasGet) {
            // Each earned row is inserted before the layout's last child, so that child stays at
            // the bottom and rows keep their order above it. For example, children [A, last] give
            // count 2, and the new row B goes to index 1, giving [A, B, last].
            mBinding.llMyTitle.addView(view, mBinding.llMyTitle.getChildCount() - 1);
        } else {
            mBinding.llNotGet.addView(view);
        }
    }

    private void requestModifyTitle(View view, MyTitleBean.TitleData titleData) {
        Map<String, Object> map = new HashMap<>();
        map.put("findUserId", ZhAccount.getInstance().getUserId());
        map.put("titleCode", titleData.getCode());
        // takeOn is the inverse of the current flag: wearing a title sends 1, and removing it
        // sends 0.
        boolean takeOn = !titleData.hasWear();
        map.put("takeOn", takeOn ? 1 : 0);
        map.put("queryUser", 1);

        getHttpData("/ely/deseTitle/use", map, "user", new ResultCallback<UserBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, UserBean bean) {
                // The local flag takes the requested value only after the server accepts the change,
                // so a failed request leaves the button as it was.
                titleData.setHasWear(takeOn);
                // Only the tapped button's image is refreshed here; other rows are not redrawn.
                if (view instanceof ImageView) {
                    ImageView ivView = (ImageView) view;
                    ivView.setImageResource(titleData.hasWear() ? R.drawable.title_btn_wear_cancel : R.drawable.title_btn_wear);
                }

                // The preview is rebuilt from the user returned by the server, so its title badges
                // match the new wear state.
                refreshTitlePreview(bean);
            }
        });
    }

    /**
     * Plain parts (the name, then the sex and level images separated by spaces) go straight into
     * the builder. The network icons (VIP, nice id, then one per worn title) are collected into
     * beanList and appended after them by appendImages.
     */
    private void refreshTitlePreview(UserBean bean) {
        MySpanBuilder mySpanBuilder = new MySpanBuilder();
        mySpanBuilder.append(bean.getUserName());
        mySpanBuilder.append(" ");

        List<LiveNetworkIconBean> beanList = new ArrayList<>();

        // The VIP icon is added only when the user is VIP and the helper has a non-empty URL for
        // their VIP code.
        if (bean.isVIP() && !TextUtils.isEmpty(UserResDataHelper.getInstance(this).getVipIconUrl(bean.getVIPCode()))) {
            LiveNetworkIconBean vipBean = new LiveNetworkIconBean();
            // Each network icon's height scales with the nickname text size: VIP 27/19, nice id
            // 118/100, and titles 46/28. With a size of 38 px these give 54, 44 and 62 px, since
            // the int cast truncates 44.84 and 62.43.
            vipBean.setHeight((int) (mBinding.tvNickName.getTextSize() * 27f / 19f));
            vipBean.setUrl(UserResDataHelper.getInstance(this).getVipIconUrl(bean.getVIPCode()));
            vipBean.setTextPaint(mBinding.tvNickName.getPaint());
            beanList.add(vipBean);
        }

        mySpanBuilder.appendImage(this, SexType.getSexRes(bean.getSexCode()), mBinding.tvNickName.getPaint());

        mySpanBuilder.append(" ");
        mySpanBuilder.appendLevelImage(this, bean.getUserLevel(), mBinding.tvNickName.getPaint());

        mySpanBuilder.append(" ");

        if (!TextUtils.isEmpty(bean.getNiceIdIcon())) {
            LiveNetworkIconBean niceBean = new LiveNetworkIconBean();
            niceBean.setHeight((int) (mBinding.tvNickName.getTextSize() * 118f / 100f));
            niceBean.setUrl(bean.getNiceIdIcon());
            niceBean.setTextPaint(mBinding.tvNickName.getPaint());
            beanList.add(niceBean);
        }

        // One icon is added per entry in the user's title list, in list order.
        for (UserTitleBean titleBean : bean.getTitleList()) {
            LiveNetworkIconBean niceBean = new LiveNetworkIconBean();
            niceBean.setHeight((int) (mBinding.tvNickName.getTextSize() * 46f / 28f));
            niceBean.setUrl(CommonUtil.getIconUrl(titleBean));
            niceBean.setTextPaint(mBinding.tvNickName.getPaint());
            beanList.add(niceBean);
        }

        // tvNickName is set only inside this callback, so the text appears once appendImages
        // invokes it.
        mySpanBuilder.appendImages(this, beanList, () -> {
            mBinding.tvNickName.setText(mySpanBuilder);
        });

        // llInfo becomes visible right away and does not wait for the images.
        mBinding.llInfo.setVisibility(View.VISIBLE);
    }
}
