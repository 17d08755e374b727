/*
 * Shows up to three top gift senders in a panel that slides horizontally, and opens a profile
 * dialog for one of them. refreshAllView fills the slots and stores the list in guardList. onClick
 * and isNeedRefresh read that stored list. The view starts shifted right by 30% of the screen
 * width. The first tap on any listened view slides it fully in through showAnimator. After that,
 * head taps call jumpToPerson and showPersonDialog, and the retract icon slides the panel back
 * out. setRoomBean must be called before a head tap can open the dialog.
 */
package com.brimevex.dese.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewGuardRankingBinding;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.RoomBean;

import java.util.List;

public class GuardRankingView extends ConstraintLayout implements View.OnClickListener {

    private ViewGuardRankingBinding mBinding;
    private Context context;
    /**
     * Holds the last non-empty list passed to refreshAllView. It stays null until then, and an
     * empty refresh leaves the previous list in place.
     */
    private List<GiftUserBean> guardList;
    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    /**
     * While this is null, showPersonDialog returns without showing anything.
     */
    private RoomBean roomBean;

    //隐藏状态
    private ValueAnimator hideAnimator;
    //展开状态
    private ValueAnimator showAnimator;
    /**
     * True while the panel is slid in; only then do head taps open profiles.
     */
    private boolean hasShowAll;

    public GuardRankingView(@NonNull Context context) {
        this(context, null);
    }

    public GuardRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuardRankingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        int width = context.getResources().getDisplayMetrics().widthPixels;//获取屏幕整体宽度
        //隐藏状态的宽度
        int dimension = (int) (width * 0.3);
        // Each animator drives translationX over 300 ms through its own MyUpdateListener. onClick
        // cancels one before starting the other so that the two never write the position at once.
        hideAnimator = ValueAnimator.ofInt(0, dimension);
        hideAnimator.setDuration(300);
        hideAnimator.addUpdateListener(new MyUpdateListener());

        showAnimator = ValueAnimator.ofInt(dimension, 0);
        showAnimator.setDuration(300);
        showAnimator.addUpdateListener(new MyUpdateListener());

        View view = LayoutInflater.from(context).inflate(R.layout.view_guard_ranking, this, true);
        mBinding = ViewGuardRankingBinding.bind(view);

        // Worked example for a 1080 px screen: (int) 151.2 = 151, then 151 * 36 / 120 = 45.3, then
        // halved to 22.65, truncated to a 22 px top margin. The margin is written into the
        // existing params object before the first layout pass.
        int bg1Top = (int) ((int) (width * 0.14) * 36f / 120 / 2);
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mBinding.viewBg1.getLayoutParams();
        layoutParams.topMargin = bg1Top;


        // The panel starts in the collapsed position, which matches the end value of hideAnimator.
        setTranslationX(dimension);


        initListener();
    }

    private void initListener() {
        mBinding.ivRetract.setOnClickListener(this);
        mBinding.ivHead1.setOnClickListener(this);
        mBinding.ivHead2.setOnClickListener(this);
        mBinding.ivHead3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no data, every click is ignored: the panel neither expands nor opens a profile.
        if (guardList == null || guardList.size() == 0) {
            return;
        }

        if (hasShowAll) {
            int id = v.getId();
            switch (id) {
                case R.id.iv_head1:
                    jumpToPerson(0);
                    break;
                case R.id.iv_head2:
                    jumpToPerson(1);
                    break;
                case R.id.iv_head3:
                    jumpToPerson(2);
                    break;
                case R.id.iv_retract:
                    hasShowAll = false;
                    showAnimator.cancel();
                    hideAnimator.start();
                    break;
            }
        } else {
            // While collapsed, any listened view, including a head, only expands the panel; no
            // profile opens on that tap.
            hideAnimator.cancel();
            showAnimator.start();
            hasShowAll = true;
        }

    }

    /**
     * Checks each index against the list size separately; any index of 2 or more falls to the
     * default case, which requires three entries. A mystery user gets a toast instead of a profile
     * dialog.
     */
    private void jumpToPerson(int index) {
        switch (index) {
            case 0:
                if (guardList.size() < 1) {
                    return;
                }
                break;
            case 1:
                if (guardList.size() < 2) {
                    return;
                }
                break;
            default:
                if (guardList.size() < 3) {
                    return;
                }
                break;

        }
        if (guardList.get(index).isMysteryMen()) {
            ToastUtil.show(context, R.string.toast317);
            return;
        }
        showPersonDialog(guardList.get(index).getUserId());
    }

    /**
     * Three switches rely on case fall-through. The first hides slots that are not needed, the
     * second shows slots that are, and the third fills in data from the highest slot downward.
     * Entries after the third are ignored.
     */
    public void refreshAllView(List<GiftUserBean> list) {
        if (list == null || list.size() == 0) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);

        // Size 1 falls through and hides slots 2 and 3; size 2 hides only slot 3; larger sizes
        // hide nothing.
        switch (list.size()) {
            case 1:
                mBinding.viewBg2.setVisibility(INVISIBLE);
                mBinding.ivHead2.setVisibility(INVISIBLE);
                mBinding.ivVip2.setVisibility(INVISIBLE);
                mBinding.ivRank2.setVisibility(INVISIBLE);
                mBinding.tvNickname2.setVisibility(INVISIBLE);
                mBinding.tvValue2.setVisibility(INVISIBLE);
            case 2:
                mBinding.viewBg3.setVisibility(INVISIBLE);
                mBinding.ivHead3.setVisibility(INVISIBLE);
                mBinding.ivVip3.setVisibility(INVISIBLE);
                mBinding.ivRank3.setVisibility(INVISIBLE);
                mBinding.tvNickname3.setVisibility(INVISIBLE);
                mBinding.tvValue3.setVisibility(INVISIBLE);
            default:
                break;
        }

        // Default comes before case 2 in the text, so a size of 3 or more shows slot 3 and then
        // falls into case 2, which shows slot 2. Size 2 shows only slot 2, and size 1 changes
        // nothing.
        switch (list.size()) {
            case 1:
                break;
            default:
                mBinding.viewBg3.setVisibility(VISIBLE);
                mBinding.ivHead3.setVisibility(VISIBLE);
                mBinding.ivVip3.setVisibility(VISIBLE);
                mBinding.ivRank3.setVisibility(VISIBLE);
                mBinding.tvNickname3.setVisibility(VISIBLE);
                mBinding.tvValue3.setVisibility(VISIBLE);
            case 2:
                mBinding.viewBg2.setVisibility(VISIBLE);
                mBinding.ivHead2.setVisibility(VISIBLE);
                mBinding.ivVip2.setVisibility(VISIBLE);
                mBinding.ivRank2.setVisibility(VISIBLE);
                mBinding.tvNickname2.setVisibility(VISIBLE);
                mBinding.tvValue2.setVisibility(VISIBLE);
        }

        // A size of 3 or more enters default, fills slot 3, and falls through to slots 2 and 1.
        // Size 2 starts at slot 2, so list.get(2) is only reached when a third entry exists.
        switch (list.size()) {
            default:
                GiftUserBean userBean3 = list.get(2);
                mBinding.tvNickname3.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean3.getNobleCode(), 0xff333333));
                mBinding.tvNickname3.setText(userBean3.getUsername(context.getString(R.string.text403)));
                mBinding.tvValue3.setText(getCoinValue(userBean3.getCoins()));
                ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean3.getVIPCode()), mBinding.ivVip3);
                // The avatar is reloaded only when this slot has no earlier entry or holds a
                // different user id. Otherwise only the skin URL is reapplied. With no skin, the
                // circle load gets the extra 2 and -1 arguments; with a skin, it loads plainly and
                // then sets the skin.
                if (isNeedRefresh(userBean3, 2)) {
                    if (TextUtils.isEmpty(userBean3.getAvatarSkin())) {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean3.getHeadURL(), R.mipmap.head_xdpi, mBinding.ivHead3, 2, -1);
                    } else {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean3.getHeadURL(), R.mipmap.head_xdpi, mBinding.ivHead3);
                        mBinding.ivHead3.setAvatarSkinUrl(userBean3.getAvatarSkin());
                    }
                } else {
                    mBinding.ivHead3.setAvatarSkinUrl(userBean3.getAvatarSkin());
                }
            case 2:
                GiftUserBean userBean2 = list.get(1);
                mBinding.tvNickname2.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean2.getNobleCode(), 0xff333333));
                mBinding.tvNickname2.setText(userBean2.getUsername(context.getString(R.string.text403)));
                mBinding.tvValue2.setText(getCoinValue(userBean2.getCoins()));
                ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean2.getVIPCode()), mBinding.ivVip2);
                if (isNeedRefresh(userBean2, 1)) {
                    if (TextUtils.isEmpty(userBean2.getAvatarSkin())) {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean2.getHeadURL(), R.mipmap.head_xdpi, mBinding.ivHead2, 2, -1);
                    } else {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean2.getHeadURL(), R.mipmap.head_xdpi, mBinding.ivHead2);
                        mBinding.ivHead2.setAvatarSkinUrl(userBean2.getAvatarSkin());
                    }
                } else {
                    mBinding.ivHead2.setAvatarSkinUrl(userBean2.getAvatarSkin());
                }
            case 1:
                GiftUserBean userBean1 = list.get(0);
                mBinding.tvNickname1.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean1.getNobleCode(), 0xff333333));
                mBinding.tvNickname1.setText(userBean1.getUsername(context.getString(R.string.text403)));
                mBinding.tvValue1.setText(getCoinValue(userBean1.getCoins()));
                ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean1.getVIPCode()), mBinding.ivVip1);
                if (isNeedRefresh(userBean1, 0)) {
                    if (TextUtils.isEmpty(userBean1.getAvatarSkin())) {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean1.getHeadURL(), R.mipmap.head_xdpi, mBinding.ivHead1, 2, -1);
                    } else {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean1.getHeadURL(), R.mipmap.head_xdpi, mBinding.ivHead1);
                        mBinding.ivHead1.setAvatarSkinUrl(userBean1.getAvatarSkin());
                    }
                } else {
                    mBinding.ivHead1.setAvatarSkinUrl(userBean1.getAvatarSkin());
                }
        }
        // This is stored only after all slots are filled, so isNeedRefresh compares against the
        // previous list rather than the new one.
        guardList = list;
    }

    /**
     * Returns true when there is no earlier list or the earlier list was shorter than index + 1.
     * Otherwise it compares the user ids with equals and returns true when they differ.
     */
    private boolean isNeedRefresh(GiftUserBean newData, int index) {
        if (guardList == null) {
            return true;
        }
        if (index >= guardList.size()) {
            return true;
        }
        GiftUserBean oldBean = guardList.get(index);
        return !newData.getUserId().equals(oldBean.getUserId());
    }

    /**
     * Builds the first prefix string, then the number in color 0xffffab6c, then the second string.
     * For example, 1500 gives prefix + "1500" + suffix.
     */
    private CharSequence getCoinValue(int value) {
        MySpanBuilder mySpanBuilder = new MySpanBuilder(context.getString(R.string.cut_text10_1));
        mySpanBuilder.appendColor(String.valueOf(value), 0xffffab6c);
        mySpanBuilder.append(context.getString(R.string.cut_text10_2));
        return mySpanBuilder;
    }

    /**
     * Created once, with the first tapped userId and the roomBean of that moment. Later taps reuse
     * it and only change its target through setTargetUserId, so a roomBean set afterwards is not
     * passed to it.
     */
    private PersonInfoDialog personInfoDialog;
    private void showPersonDialog(String userId) {
        if (roomBean == null) {
            return;
        }
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(getContext(), userId, roomBean);
        }
        personInfoDialog.setTargetUserId(userId);
        personInfoDialog.show();
    }


    /**
     * Copies the animator's current int value straight into translationX on each frame.
     */
    private class MyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            Integer animatedValue = (Integer) animation.getAnimatedValue();
            setTranslationX(animatedValue);
        }
    }
}
