/*
 * Shows the room's rankings in a bottom-anchored dialog fragment that is 70% of the screen tall,
 * with three tabs. Each tab is a LiveRankIngFragmet given type 1, 2 or 3 and the room. onAttach
 * captures the context, onCreate restores the room from the arguments if the field is empty, and
 * onStart sets up the window and builds the tabs. The show listener is applied to the dialog at
 * each start, before the dialog is shown.
 */
package com.brimevex.dese.dialog.live;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DialogLiveRankBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.http.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间底部排行榜弹窗
 */
public class LiveRankingDialog extends DialogFragment {


    private DialogLiveRankBinding mBinding;
    /**
     * Captured in onAttach and used to read the screen height and the tab titles.
     */
    private Context mContext;

    /**
     * Room and show listener are kept in fields and handed to each tab as arguments. The room is
     * also kept in this dialog's arguments, so a dialog rebuilt by the system reads it back there.
     */
    private RoomBean roomBean;

    private DialogInterface.OnShowListener onShowListener;

    /**
     * Used when the system re-creates the fragment; the room then comes from the arguments in
     * onCreate.
     */
    public LiveRankingDialog() {
    }

    public LiveRankingDialog(RoomBean roomBean, DialogInterface.OnShowListener onShowListener) {
        this.roomBean = roomBean;
        this.onShowListener = onShowListener;
        Bundle args = new Bundle();
        args.putParcelable("ROOM_BEAN", roomBean);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_rank, container, false);
        mBinding = DialogLiveRankBinding.bind(view);
        return view;
    }


    @Override
    public void onStart() {
        if (onShowListener != null) {
            // Registered before super.onStart(), which shows the dialog and so calls it.
            getDialog().setOnShowListener(onShowListener);
        }
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchored to the bottom with no dimming of what lies behind it.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.popup_git_animation);
        window.setBackgroundDrawableResource(R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full width, and 70% of the screen height, so a 2000 px tall screen gives 1400 px.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenHightPx(mContext) * 0.7));
        // Without a room there is no ranking to show.
        if (roomBean != null) {
            initFragment();
        }
    }


    /**
     * The context is stored before super.onAttach so later callbacks can use it.
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        mContext = context;
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is filled from the arguments when it is empty, which is the case after
        // re-creation through the no-argument constructor.
        if (roomBean == null && getArguments() != null) {
            roomBean = getArguments().getParcelable("ROOM_BEAN");
        }
        // The style is set here, before the dialog is created, so the full-screen theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Called from each onStart that has a room, so every start installs a new adapter with new
     * pages.
     */
    private void initFragment() {
        List<String> title = new ArrayList<>();
        title.add(mContext.getString(R.string.anchor_hot_rank));
        title.add(mContext.getString(R.string.text57));
        title.add(mContext.getString(R.string.gift_rank));
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Types 1, 2 and 3 follow the title order: anchor hot rank, the second title, then the
        // gift rank.
        fragmentList.add(getLiveRankIngFragmet(1));
        fragmentList.add(getLiveRankIngFragmet(2));
        fragmentList.add(getLiveRankIngFragmet(3));

        mBinding.vpRank.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });
        mBinding.vpRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.tabs.setupWithViewPager(mBinding.vpRank);
    }

    /**
     * Hands the ranking type and the room to the page in its arguments, which the page reads in
     * initViews.
     */
    private BaseFragment getLiveRankIngFragmet(int i) {
        LiveRankIngFragmet liveRankIngFragmet = new LiveRankIngFragmet();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        bundle.putParcelable("ROOM_BEAN", roomBean);
        liveRankIngFragmet.setArguments(bundle);
        return liveRankIngFragmet;
    }
}
