/*
 * Shows an audience member a three-column grid of six cards for a truth-or-dare round, where the
 * last card holds a custom item the user can set. initViews reads the arguments, and initData
 * builds the cards and fetches coins, cost and the custom item. Tapping tv_send can show a
 * once-per-day tip first, then deals the cards: they are reset and animated, and the button is
 * disabled until MyHandler re-enables it 1800 ms later. Once dealt, tapping a card asks the server
 * to open it, reveals every card and plays an animation dialog. Closing that dialog notifies
 * OnTruthDareCallBack. mIsReady, mIsRequest and mLastClickTime decide what a tap does.
 */
package com.brimevex.dese.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.GridDividerItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.adapter.FlopAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.FlopBean;
import com.brimevex.dese.bean.TruthDareUserBean;
import com.brimevex.dese.callback.OnTruthDareCallBack;
import com.brimevex.dese.databinding.DeseFragmentTruthdareAudienceBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.dialog.live.FlopPokerDialog;
import com.brimevex.dese.dialog.live.FlopTitleDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  真心话大冒险 观众扑克
 */
public class TruthDareAudienceFragment extends BaseFragment<DeseFragmentTruthdareAudienceBinding> {

    private String mRoomId = null; //房间id
    private String mToUserId = null; //目标用户id
    private String mTitle = null; //选中的标题内容
    /**
     * Sent as "type" in both requests and passed to the adapter and both card dialogs.
     */
    private String mFlopType = null;  // 翻牌游戏类型

    /**
     * Set to true by the first deal; the shown code never sets it back to false.
     */
    private boolean mIsReady = false; //是否已发牌
    /**
     * Time of the last accepted card tap after dealing, used to drop taps that come within 1000
     * ms.
     */
    private long mLastClickTime = 0;
    /**
     * Created lazily by readyDealPoker and set to null in onDestroyView.
     */
    private MyHandler mHandler = null;
    private FlopAdapter mFlopAdapter;
    private List<FlopBean> mFlopBeanList;
    /**
     * True while an open request is in flight, so a second tap cannot start another one.
     */
    private boolean mIsRequest = false; //是否正在请求

    private Animation mTranslateAnimation;  //抖动动画
    private LayoutAnimationController mLayoutAnimationController = null;
    /**
     * Called when the flop animation dialog is dismissed, and also when the gold count is tapped.
     */
    private OnTruthDareCallBack mOnTruthDareCallBack;


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_truthdare_audience;
    }

    @Override
    protected void initViews(View mRoot) {
        // Without arguments nothing is set up: no cards, no adapter and no click listeners.
        if (getArguments()==null) return;
        mFlopType = getArguments().getString("common");
        mRoomId = getArguments().getString("ROOM_ID");
        mToUserId = getArguments().getString("userId");
        initData();
    }

    @Override
    protected DeseFragmentTruthdareAudienceBinding setViewBinding() {
        return DeseFragmentTruthdareAudienceBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 请求用户数据
     */
    private void requestUserData(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", mFlopType);
        params.put("findUserId", mToUserId);
        getHttpData("/ely/avTruthDare/getCustom", params, new ResultCallback<TruthDareUserBean>() {
            @Override
            public void onError(String errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String msg, String errorCode, TruthDareUserBean responseBean) {
                mBinding.tvGoldNum.setText(String.valueOf(responseBean.getMoneyUseable())); //我的金币数
                mBinding.tvSend.setText(Html.fromHtml(getString(R.string.text1057, responseBean.getTruthDareCoin()))); //翻牌要花多少钱

                // A value of 1 puts the returned content on the sixth card and in mTitle; any
                // other value clears both, with mTitle set to an empty string.
                if (responseBean.getHasCustom() == 1) {   //是否已添加过自定义的项
                    mFlopBeanList.get(mFlopBeanList.size()-1).setContent(responseBean.getContent()); // 已添加
                    mTitle = responseBean.getContent();
                } else {
                    mTitle = "";
                    mFlopBeanList.get(mFlopBeanList.size()-1).setContent("");
                }

                mFlopAdapter.setListData(mFlopBeanList);
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {

        // onDestroyView sets the list to null, so a recreated view gets a fresh list here rather
        // than six extra cards appended to the old ones.
        if (mFlopBeanList == null) {
            mFlopBeanList = new ArrayList<>();
        }

        // Indices 0 to 4 become FlopBean(0); index 5 becomes FlopBean(1), the custom card that
        // size()-1 points to elsewhere.
        for (int i = 0; i < 6; i++) {
            if (i != 5) {
                FlopBean flopBean = new FlopBean(0);
                mFlopBeanList.add(flopBean);
            } else {
                FlopBean flopBean = new FlopBean(1);
                mFlopBeanList.add(flopBean);
            }
        }

        // Three columns, so the six cards form two rows of three.
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 3);
        mBinding.pokerRecyclerView.addItemDecoration(new GridDividerItemDecoration(5, Color.TRANSPARENT));
        mBinding.pokerRecyclerView.setHasFixedSize(true);
        mBinding.pokerRecyclerView.setLayoutManager(manager);

        mFlopAdapter = new FlopAdapter();
        mFlopAdapter.setFlopType(mFlopType);
        mFlopAdapter.setListData(mFlopBeanList);
        mFlopAdapter.setItemClickListener((view, position) -> {

            // After dealing, taps are debounced. For example, taps at 0 ms and 600 ms drop the
            // second one (600 <= 1000), while a tap at 1500 ms is accepted.
            if (mIsReady) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime >1000){
                    mLastClickTime = nowTime;
                }else {
                    return;
                }
                if (!mIsRequest){
                    openPoker(position);
                }
            } else {
                // Before dealing, the last card opens the title editor and any other card shakes
                // the deal button.
                if (position ==mFlopBeanList.size()-1){
                    showEditDialog();
                }else {
                    mBinding.tvSend.startAnimation(shakeAnimation());  //未发牌 抖动
                }
            }
        });

        mBinding.pokerRecyclerView.setAdapter(mFlopAdapter);

        // Fills in the coin count, the cost text and the custom card.
        requestUserData();

        mBinding.tvGoldNum.setOnClickListener(this::onViewClick);
        mBinding.tvSend.setOnClickListener(this::onViewClick);
    }

    /**
     * 显示选择标题对话框
     * */
    private void showEditDialog() {
        // Confirm stores the text in mTitle and on the last card. Delete sets mTitle to null (not
        // "") and clears the card.
        FlopTitleDialog dialog = new FlopTitleDialog(_mActivity);
        dialog.show();
        dialog.setEditTitle(mTitle, mFlopType);
        dialog.setOnCallBack(new FlopTitleDialog.OnCallBack() {
            @Override
            public void confirmCallBack(String content) {
                mTitle = content;
                mFlopBeanList.get(mFlopBeanList.size()-1).setContent(content);
                mFlopAdapter.setListData(mFlopBeanList);
                dialog.dismiss();
            }

            @Override
            public void delCallBack() {
                mTitle = null;
                mFlopBeanList.get(mFlopBeanList.size()-1).setContent("");
                mFlopAdapter.setListData(mFlopBeanList);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示 真心话 大冒险动画
     */
    private void showFlopAnimDialog(String content) {
        FlopPokerDialog dialog = new FlopPokerDialog(_mActivity);
        dialog.show();
        dialog.startAnim(mFlopType, content);
        // This dismissal is what reports the end of the animation to the callback.
        dialog.setOnDismissListener(dialog1 -> {
            if (mOnTruthDareCallBack != null) {
                mOnTruthDareCallBack.OnAnimEndCallBack();
            }
        });
    }


    /**
     * 发牌
     */
    private void readyDealPoker() {

        // The button stays greyed out and disabled until MyHandler's delayed message re-enables
        // it.
        mBinding.tvSend.setBackgroundResource(R.drawable.shape_corners10_solid_99);
        mBinding.tvSend.setEnabled(false);

        if (mFlopBeanList!=null && mFlopBeanList.size()>0){

            // All cards go back to state 0 (face down); openPoker later sets them to 1.
            for (int i = 0; i < mFlopBeanList.size(); i++) {
                mFlopBeanList.get(i).setPokerState(0);
            }
            mFlopAdapter.setListData(mFlopBeanList);

            // The first deal installs the controller; later deals replay it. onDestroyView nulls
            // the controller, so a recreated view installs it again.
            if (mLayoutAnimationController != null) {
                mBinding.pokerRecyclerView.scheduleLayoutAnimation();
            } else {
                mBinding.pokerRecyclerView.setLayoutAnimation(getAinm());
            }

            if (mHandler == null) {
                mHandler = new MyHandler(this);
            }
            // Message 0 re-enables tv_send after 1800 ms.
            mHandler.sendEmptyMessageDelayed(0, 1800);


            // Dealing can repeat, but mIsReady only flips once.
            if (mIsReady) return;
            mIsReady = true;

        }

    }

    /**
     * 抖动的动画
     */
    private Animation shakeAnimation() {
        if (mTranslateAnimation == null) {
            // Moves from -10 to +10 px horizontally. CycleInterpolator(5) repeats this five times
            // over 1200 ms, so each cycle takes 240 ms.
            mTranslateAnimation = new TranslateAnimation(-10f, 10f, 0f, 0f);
            mTranslateAnimation.setInterpolator(new CycleInterpolator(5));
            mTranslateAnimation.setDuration(1200);
        }
        return mTranslateAnimation;
    }

    /**
     * Loads flop_animation for each grid child in normal order. A delay of 0.3 starts each next
     * child 30% of the animation's duration after the previous one.
     */
    private LayoutAnimationController getAinm() {
        if (mLayoutAnimationController == null) {
            Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.flop_animation);
            mLayoutAnimationController = new LayoutAnimationController(animation);
            mLayoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
            mLayoutAnimationController.setDelay(0.3f);
        }
        return mLayoutAnimationController;
    }

    /**
     * 翻牌子
     */
    private void openPoker(int index) {
        // Cleared in both onError and onResponse, so a failed request does not block later taps.
        mIsRequest =true;
        Map<String, Object> params = new HashMap<>();
        params.put("type", mFlopType); //翻牌类型
        params.put("roomId", mRoomId);
        params.put("toUserId", mToUserId);
        // The adapter position of the tapped card, 0 to 5.
        params.put("index", index);

        getHttpData("/ely/avTruthDare/open", params, "list", new ResultCallback<List<FlopBean>>() {
            @Override
            public void onError(String errorCode, String msg) {
                mIsRequest =false;
                // These two codes open the recharge dialog; any other error shows the server
                // message.
                switch (errorCode) {
                    case "101015":
                    case "101016":        //弹出充值对话框
                        new RechargeDialog(_mActivity).show();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onResponse(String msg, String errorCode, List<FlopBean> beanList) {
                mIsRequest =false;

                // Only a non-null list with as many items as the grid (six) is accepted. The
                // tapped card's content goes to the animation dialog, then every card gets its
                // content and state 1. Anything else shows a generic toast.
                if (beanList!=null && beanList.size() == mFlopBeanList.size()){   //返回数据正确
                    showFlopAnimDialog(beanList.get(index).getContent());  //展示真心话、大冒险动画

                    for (int i = 0; i < beanList.size(); i++) {   //更新全部牌面内容
                        mFlopBeanList.get(i).setContent(beanList.get(i).getContent());
                        mFlopBeanList.get(i).setPokerState(1);
                    }
                    mFlopAdapter.setListData(mFlopBeanList);

                }else {
                    showToast(getString(R.string.text1076));
                }



            }
        });
    }

    @Override
    public void onViewClick(View view) {

        switch (view.getId()) {
            // Opening the pay screen also fires OnAnimEndCallBack.
            case R.id.tv_gold_num:   //充值
                IntentUtil.gotoActivity(_mActivity, PayActivity.class);
                if (mOnTruthDareCallBack != null) {
                    mOnTruthDareCallBack.OnAnimEndCallBack();
                }
                break;
            case R.id.tv_send:   //发牌
                // If the stored tip time falls on today, dealing starts at once. Otherwise a tip
                // dialog that cannot be cancelled must be confirmed first.
                Long tipsShownTime = SPUtil.getLong(_mActivity, "SHOW_TRUTH_DARE_TIPS_TIME");//是否已显示过 翻牌提示
                if (DateUtil.isToday(tipsShownTime)) {
                    readyDealPoker();
                } else {   //若当天未显示过 则显示
                    TipsDialog tipsDialog = new TipsDialog(_mActivity);
                    tipsDialog.setContentFirst(_mActivity.getString(R.string.text1052));
                    tipsDialog.show();
                    tipsDialog.setCancelable(false);
                    tipsDialog.setCanceledOnTouchOutside(false);
                    tipsDialog.setConfirmListener(view1 -> {
                        readyDealPoker();
                    });

                    // The time is saved when the tip is shown rather than on confirm, so the tip
                    // appears at most once per day.
                    SPUtil.putLong(_mActivity, "SHOW_TRUTH_DARE_TIPS_TIME", System.currentTimeMillis());
                }

                break;
        }
    }

    public void setOnTruthDareCallBack(OnTruthDareCallBack onTruthDareCallBack) {
        mOnTruthDareCallBack = onTruthDareCallBack;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending re-enable message and nulls the handler so the next deal creates a new
        // one.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mLayoutAnimationController != null) {
            mLayoutAnimationController = null;
        }

        // Emptied and nulled so the next initData starts from a new list.
        if (mFlopBeanList != null) {
            mFlopBeanList.clear();
            mFlopBeanList = null;
        }

    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so a queued message does not
     * keep it alive. It re-enables tv_send and restores its active background only while the
     * fragment is added and its activity is neither finishing nor destroyed.
     */
    private static class MyHandler extends Handler {
        WeakReference<TruthDareAudienceFragment> mWeakReference;

        MyHandler(TruthDareAudienceFragment fragment) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TruthDareAudienceFragment fragment = mWeakReference.get();
            if (fragment == null) return;
            if (fragment._mActivity == null) return;
            if (fragment._mActivity.isFinishing() || fragment._mActivity.isDestroyed()) return;
            if(!fragment.isAdded())return;
            if (fragment.mBinding.tvSend ==null)return;
            fragment.mBinding.tvSend.setEnabled(true);
            fragment.mBinding.tvSend.setBackgroundResource(R.drawable.shape_corners10_solid_ff6600);

        }
    }
}
