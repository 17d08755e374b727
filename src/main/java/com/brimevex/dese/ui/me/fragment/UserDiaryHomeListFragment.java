/*
 * Lists one user's diary entries in a paged recycler view and can show a header with that user's
 * nickname, avatar, credit score and auth icons. The target user id, the entry source and the icon
 * URLs come from the fragment arguments. When the target is the logged-in user, each page is
 * fetched directly; otherwise getConfig first checks the target's showTravel privacy setting,
 * which administrators bypass. The last tapped row is kept so that check-in and privacy EventBus
 * events can patch that row in place, and an auth-success event reloads from the first page.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.base.BaseNestedProgressFragment;
import com.brimevex.dese.bean.PrivacyBean;
import com.brimevex.dese.bean.UserDiaryHomeBean;
import com.brimevex.dese.bean.UserDiayBean;
import com.brimevex.dese.databinding.FragmentUserDiaryHomeListBinding;
import com.brimevex.dese.event.EventAuthSuccess;
import com.brimevex.dese.event.EventDiaryCard;
import com.brimevex.dese.event.EventPrivateSet;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.me.activity.DiaryPunchActivity;
import com.brimevex.dese.ui.me.adapter.UserDiaryHomeListAdapter;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDiaryHomeListFragment extends BaseNestedProgressFragment<FragmentUserDiaryHomeListBinding> {

    UserDiaryHomeListAdapter adapter;
    /**
     * Last row opened by a row tap or a check-in tap. Its adapter position is stored on it so the
     * event handlers can refresh just that row; they update nothing until a row has been tapped.
     */
    private UserDiayBean itemUserDiayBean;
    private String anchor_id;
    private String findUserId;
    /**
     * Compared with the PersonalActivity class name in isPersonalHomepage to pick the variant of
     * the error view.
     */
    private String from_to;
    private ArrayList<String> authIcon;
    /**
     * When true, the header is filled and the to-top button neither scrolls nor stays visible.
     */
    private boolean isShowTitle;

    @Override
    protected void initViews(View view) {
        EventBusUtil.getInstance().register(this);
        // Argument keys: "common" holds the target user id, FROM_TO holds the source, "OBJECT"
        // holds the icon URLs and "isShowTitle" holds the header flag, which is false when the key
        // is absent.
        findUserId = getArguments().getString("common");
        from_to = getArguments().getString(KeyConstants.FROM_TO);
        authIcon = getArguments().getStringArrayList("OBJECT");
        isShowTitle = getArguments().getBoolean("isShowTitle");
        adapter = new UserDiaryHomeListAdapter(R.layout.item_diay_user_home,findUserId);
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            itemUserDiayBean = (UserDiayBean) adapter.getItem(position);
            if (itemUserDiayBean == null) return;
            // Storing the position here lets onEventMainThread call notifyItemChanged on the same
            // row later.
            itemUserDiayBean.setItemPosition(position);
            Bundle bundle = new Bundle();
            bundle.putString("DIARY_ID", itemUserDiayBean.getTid());
            IntentUtil.gotoActivity(getActivity(), DiaryDetailActivity.class, bundle);
        });
        adapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // Only the tv_punch child reacts; it opens check-in with the diary id and city.
            if (childView.getId() == R.id.tv_punch) {
                itemUserDiayBean = (UserDiayBean) adapter.getItem(position);
                if (itemUserDiayBean == null) return;
                itemUserDiayBean.setItemPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("DIARY_ID", itemUserDiayBean.getTid());
                bundle.putString("DIARY_CITY", itemUserDiayBean.getCityName());
                IntentUtil.gotoActivity(getActivity(), DiaryPunchActivity.class, bundle);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> {
            // Viewing one's own diary skips the privacy check.
            if (TextUtils.equals(findUserId, ZhAccount.getInstance().getUserId())) {
                getTravelListByUser(pageIndex, pageSize);
            } else {
                getConfig(pageIndex, pageSize);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
        setErrorButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.recyclerView.requestFirstPage();
            }
        });
        mBinding.ivToTop.setOnClickListener(v -> {
            // The button scrolls only when the header is hidden; with the header shown, bindTitle
            // sets the button to GONE.
            if (!isShowTitle){
                mBinding.recyclerView.smoothScrollTop();
            }
        });
    }

    @Override
    protected FragmentUserDiaryHomeListBinding setViewBinding() {
        return FragmentUserDiaryHomeListBinding.inflate(getLayoutInflater());
    }

    private void getTravelListByUser(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // pageIndex is zero-based here, and the server takes a one-based page, e.g. pageIndex 0 is
        // sent as page 1.
        params.put("page", pageIndex + 1);
        params.put("findUserId", findUserId);
        getHttpData("/ely/deseTravel/searchTravelDetailByPageEs", params, new ResultCallback<UserDiaryHomeBean>() {

            @Override
            public void onError(String code, String message) {
                // A failure on the first page replaces the content with the error view, while
                // later pages only show a toast so the rows already loaded stay.
                if (pageIndex == 0) {
                    showError(message, isPersonalHomepage());
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onResponse(String code, String message, UserDiaryHomeBean userDiaryHomeBean) {
                // Content is shown first, and an empty first page then replaces it with the "no
                // diary" error below.
                showContent();
                if (userDiaryHomeBean != null && userDiaryHomeBean.getUser() != null) {
                    anchor_id = userDiaryHomeBean.getUser().getUserId();
                }
                if (userDiaryHomeBean != null && userDiaryHomeBean.getList() != null) {
                    // Even when the first page is empty, setNewData and loadFinish still run with
                    // that empty list.
                    if (pageIndex == 0 && userDiaryHomeBean.getList().size() == 0) {
                        showError(getString(R.string.not_has_diary_data), isPersonalHomepage());
                    }

                    if (pageIndex == 0) {
                        // The first page replaces the list and rebinds the header; later pages
                        // append.
                        adapter.setNewData(userDiaryHomeBean.getList());
                        bindTitle(userDiaryHomeBean);
                    } else {
                        adapter.addData(userDiaryHomeBean.getList());
                    }
                }
                // Runs on every response, passing null as the list when the bean itself is null.
                mBinding.recyclerView.loadFinish(pageSize, userDiaryHomeBean != null ? userDiaryHomeBean.getList() : null);

            }
        });
    }

    private void bindTitle(UserDiaryHomeBean userDiaryHomeBean) {
        if (userDiaryHomeBean == null) {
            return;
        }
        // The visibility expressions below always resolve to the header being VISIBLE and the
        // to-top button GONE, because they are inside this branch.
        if (isShowTitle) {
            mBinding.tvCreditScore.setText(getString(R.string.credit_score, userDiaryHomeBean.getCreditScore()));
            mBinding.tvUserNick.setText(userDiaryHomeBean.getUser().getUserName());
            ImageLoaderUtils.getInstance().loadCircle(userDiaryHomeBean.getUser().getAvatarUrl(), R.mipmap.head_xdpi, mBinding.ivHead);
            mBinding.rlTitleView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
            mBinding.ivToTop.setVisibility(isShowTitle ? View.GONE:View.VISIBLE);
            mBinding.ivBack.setOnClickListener(v -> getActivity().finish());
            bindIcoins();
        }
    }

    private void bindIcoins() {
        // Clearing first keeps icons from piling up, since every first-page response rebinds the
        // header.
        mBinding.llIcons.removeAllViews();
        if (authIcon != null) {
            for (String url : authIcon) {
                ImageView imageView = new ImageView(getActivity());
                ImageLoaderUtils.getInstance().load(getActivity(), url, 0, imageView);
                // Each icon is a 15dp square with a 3dp right margin, converted to pixels for the
                // current display.
                int dimen = DisplayUtil.dip2px(getActivity(), 15);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen, dimen);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(getActivity(), 3), 0);
                mBinding.llIcons.addView(imageView, layoutParams);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventDiaryCard event) {
        if (itemUserDiayBean != null) {
            itemUserDiayBean.setClockPlace(event.getClickCardPlace());
            // Marks the remembered row as checked in at the event's place, with today's date
            // formatted as yyyy/MM/dd.
            itemUserDiayBean.setClockTime(DateUtil.getCurrentTimeStr("yyyy/MM/dd"));
            itemUserDiayBean.setHasClock(1);
            adapter.notifyItemChanged(itemUserDiayBean.getItemPosition(), itemUserDiayBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuthSuccess event) {
        // Any non-null auth-success event reloads the list from the first page.
        if (event != null)
            mBinding.recyclerView.requestFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPrivateSet event) {
        switch (event.getType()) {
            // Only the diary type changes the tapped item's privacy flag; other types are ignored.
            case EventPrivateSet.TYPE_DIARY:
                if (itemUserDiayBean != null) {
                    // A private setting maps to 1 and a public one to 0.
                    itemUserDiayBean.setIfPrivate(event.isPrivate() ? 1 : 0);
                    adapter.notifyItemChanged(itemUserDiayBean.getItemPosition(), itemUserDiayBean);
                }
                break;
        }
    }

    private void getConfig(int pageIndex, int pageSize) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("configKeys", "showTravel");
        paramsMap.put("findUserId", findUserId);
        getHttpData("/ely/deseUserConfig/getConfigs", paramsMap, new ResultCallback<PrivacyBean>() {
            @Override
            public void onError(String code, String message) {
                // A config failure shows only a toast.
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PrivacyBean privacyBean) {
                // A null config counts as 0, which hides the list unless the current user is an
                // administrator.
                int showTravel = privacyBean != null ? privacyBean.getShowTravel() : 0;
                // Only a showTravel value of exactly 1, or an administrator account, loads the
                // page; otherwise the privacy error is shown.
                if (showTravel == 1 || ZhAccount.getInstance().isAdministrators()) {
                    getTravelListByUser(pageIndex, pageSize);
                } else {
                    showError(getString(R.string.has_set_hide_privately), isPersonalHomepage());
                }
            }
        });
    }


    /**
     * 是否是从个人主页进入
     */
    private boolean isPersonalHomepage() {
        // TextUtils.equals returns false when from_to is null, so a missing argument counts as not
        // coming from the personal homepage.
        return TextUtils.equals(from_to, PersonalActivity.class.getName());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user_diary_home_list;
    }
}
