package com.brimevex.dese.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.ActivityMainBinding;
import com.brimevex.dese.dialog.ShareTokenAnalyseDialog;
import com.brimevex.dese.event.EventHomeJump;
import com.brimevex.dese.event.EventHomeTabSwitch;
import com.brimevex.dese.event.EventUploadState;
import com.brimevex.dese.fragment.HomeTabFragment;
import com.brimevex.dese.fragment.LiveTabFragment;
import com.brimevex.dese.fragment.MeFragment;
import com.brimevex.dese.fragment.ReleaseFragment;
import com.brimevex.dese.fragment.find.FindRootFragment;
import com.brimevex.dese.service.AppPushService;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.utils.ClipboardUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.NobleBean;
import com.brimevex.http.bean.ShareTokenBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen with five bottom tabs: 0 Home, 1 Find, 2 Release (centre), 3 Live, 4 Me.
 * Tapping the shown tab again posts EventHomeTabSwitch with its index, which refreshes it.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private final BaseFragment[] mFragments = new BaseFragment[5];
    /**
     * Noble data by noble code. NobleDataHelper keeps this instance, so it is filled in place.
     */
    private final HashMap<String, NobleBean> mNobleDataMap = new HashMap<>();
    private int mCurrentTab = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected ActivityMainBinding setViewBinding(ViewGroup parent) {
        return ActivityMainBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        EventBusUtil.getInstance().register(this);
        initTabFragments();
        mBinding.tabGroup.setOnTabSwitchListener((fromIndex, toIndex) -> {
            if (fromIndex == toIndex) {
                EventBusUtil.getInstance().post(new EventHomeTabSwitch(toIndex));
            } else {
                showHideFragment(mFragments[toIndex], mFragments[fromIndex]);
                mCurrentTab = toIndex;
            }
        });
        requestNobleData();
        startService(new Intent(this, AppPushService.class));
        // The IM is logged in from the start, so AppPushService gets notices and the message centre conversations.
        if (ZhAccount.getInstance().hasLogin(this)) {
            ZhAccount.getInstance().loginIM(this, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFail(String msg) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppPushService shows its banners only when this saved check allows them.
        SPUtil.putBoolean(this, "CAN_DRAW_OVERLAYS", AppChainUtils.getNotificationPermission(this));
        // A share token pasted from elsewhere (the app's own copy reads back as null) opens what it shares.
        String token = ClipboardUtil.getClipboardText(this);
        if (!TextUtils.isEmpty(token)) {
            requestShareToken(token);
        }
    }

    /**
     * Analyses a share token; an unknown token shows nothing.
     */
    private void requestShareToken(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("pwd", token);
        getHttpData("/ely/share/pwd/analyse", params, new ResultCallback<ShareTokenBean>() {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onResponse(String code, String msg, ShareTokenBean data) {
                new ShareTokenAnalyseDialog(MainActivity.this, data).show();
            }
        });
    }

    private void initTabFragments() {
        // After a restore the tab fragments already exist and are looked up instead.
        BaseFragment homeFragment = findFragment(HomeTabFragment.class);
        if (homeFragment == null) {
            mFragments[0] = new HomeTabFragment();
            mFragments[1] = new FindRootFragment();
            mFragments[2] = new ReleaseFragment();
            // As a tab the release page has no close button.
            Bundle bundle = new Bundle();
            bundle.putBoolean("common", false);
            mFragments[2].setArguments(bundle);
            mFragments[3] = new LiveTabFragment();
            mFragments[4] = new MeFragment();
            loadMultipleRootFragment(R.id.flFragment, 0, mFragments);
        } else {
            mFragments[0] = homeFragment;
            mFragments[1] = findFragment(FindRootFragment.class);
            mFragments[2] = findFragment(ReleaseFragment.class);
            mFragments[3] = findFragment(LiveTabFragment.class);
            mFragments[4] = findFragment(MeFragment.class);
        }
    }

    private void requestNobleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("noble", "1");
        getHttpData("/ely/pDeer/sysOpen/extendUserParams", params, "noble", new ResultCallback<List<NobleBean>>() {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onResponse(String code, String msg, List<NobleBean> data) {
                if (data == null) {
                    return;
                }
                for (NobleBean bean : data) {
                    mNobleDataMap.put(bean.getNobleCode(), bean);
                }
            }
        });
    }

    public HashMap<String, NobleBean> getNobleDataMap() {
        return mNobleDataMap;
    }

    /**
     * The centre (release) tab, which the home guide highlights.
     */
    public View getTabCenter() {
        return mBinding.tabCenter;
    }

    /**
     * Clicks from the tab fragments' layouts (android:onClick) go to the shown tab.
     */
    public void onViewClick(View view) {
        if (mFragments[mCurrentTab] != null) {
            mFragments[mCurrentTab].onViewClick(view);
        }
    }

    private void selectTab(int index) {
        if (mCurrentTab != index) {
            mBinding.tabGroup.selectItem(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHomeJump event) {
        // Ranking is opened by HomeTabFragment itself; the Find jumps pick a page by find tab type.
        switch (event.getType()) {
            case EventHomeJump.TYPE_HOME:
            case EventHomeJump.TYPE_RANKING:
                selectTab(0);
                break;
            case EventHomeJump.TYPE_FIND_VIDEO:
                selectTab(1);
                ((FindRootFragment) mFragments[1]).setCurrentItem(4);
                break;
            case EventHomeJump.TYPE_FIND_TOUR:
                selectTab(1);
                ((FindRootFragment) mFragments[1]).setCurrentItem(5);
                break;
            case EventHomeJump.TYPE_ATTENTION:
                selectTab(1);
                ((FindRootFragment) mFragments[1]).setCurrentItem(2);
                break;
            case EventHomeJump.TYPE_RELEASE:
                selectTab(2);
                break;
        }
    }

    /**
     * A background upload shows the progress bar until the release page reopens it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventUploadState event) {
        mBinding.uploadProgress.setVisibility(event.isStartUpload() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }
}
