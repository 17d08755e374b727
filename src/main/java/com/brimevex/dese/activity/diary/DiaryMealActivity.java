/*
 * Sells meal packages: up to three bundle options plus a single-purchase option with an adjustable
 * quantity, paid for through the Alipay SDK. initViews binds the four option cards and starts
 * three separate requests: banners, the current purchase state, and the option list that fills
 * mealData. Card taps set selectPosition and update the total shown. The buy button needs both
 * mealData and a selection. It then checks permission, fetches the payment host, creates an order
 * there, and runs the payment on a worker thread. On success it either shows a toast and refreshes
 * the state, or shows the success panel.
 */
package com.brimevex.dese.activity.diary;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.AliPayPathBean;
import com.brimevex.dese.databinding.ActivityDiaryMealBinding;
import com.brimevex.dese.databinding.IncludeDiaryMealBinding;
import com.brimevex.dese.ui.me.bean.AliPayResult;
import com.brimevex.dese.utils.AliPayUtil;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.BannerBean;
import com.brimevex.http.bean.PermissionBean;
import com.brimevex.http.bean.diary.DiaryMealStateBean;
import com.brimevex.http.bean.diary.DiaryMealTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryMealActivity extends BaseActivity<ActivityDiaryMealBinding> {

    /**
     * Set from the meal-state response. After a successful payment it decides between a toast and
     * the success panel.
     */
    private boolean hasValidMeal;
    /**
     * Stays null until the buy-info response arrives; every price or buy handler returns early
     * while it is null.
     */
    private DiaryMealTotalBean mealData;
    /**
     * The quantity for the single option only. It never goes below 1 and is kept when the user
     * switches to a bundle and back.
     */
    private int buyCount = 1;
    /**
     * -2 means nothing is chosen, -1 means the single option, and 0–2 index into the meal list.
     */
    private int selectPosition = -2;
    private OptionViewHolder holderMeal1, holderMeal2, holderMeal3, holderSingle;

    AliPayUtil aliPayUtil;

    @Override
    protected ActivityDiaryMealBinding setViewBinding(ViewGroup container) {
        return ActivityDiaryMealBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_meal;
    }

    @Override
    protected void initViews() {
        aliPayUtil = new AliPayUtil(this);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text255));
        // While the success panel is visible, back hides the panel instead of closing the screen.
        titleView.setLeftClickListener(v -> {
            if (mBinding.clPaySuccess.getVisibility() == View.VISIBLE) {
                mBinding.clPaySuccess.setVisibility(View.GONE);
            } else {
                finish();
            }
        });

        holderMeal1 = new OptionViewHolder(mBinding.clMeal1.getRoot());
        holderMeal2 = new OptionViewHolder(mBinding.clMeal2.getRoot());
        holderMeal3 = new OptionViewHolder(mBinding.clMeal3.getRoot());
        holderSingle = new OptionViewHolder(mBinding.clSingle.getRoot());

        // Shows a total of ￥0 until an option is chosen.
        refreshTotalPrice(0, 0);

        // The three requests are independent, and their responses may arrive in any order.
        requestBannerData();
        requestMealState();
        requestMealList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the banner auto-play that onPause stopped; the banner response also starts it.
        mBinding.bannerView.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.bannerView.stopAutoPlay();
    }

    /**
     * 请求横幅广告的数据
     */
    private void requestBannerData() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", "travelBuyPage");
        getHttpData("/ely/deseBanner/list", paramMap, "banners", new ResultCallback<List<BannerBean>>() {
            @Override
            public void onError(String error, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String responseCode, String message, List<BannerBean> data) {
                mBinding.bannerView.setBannerData(data);
                mBinding.bannerView.startAutoPlay();
            }
        });
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_meal1:
                refreshSelect(0);
                break;
            case R.id.cl_meal2:
                refreshSelect(1);
                break;
            case R.id.cl_meal3:
                refreshSelect(2);
                break;
            case R.id.cl_single:
                refreshSelect(-1);
                break;
            case R.id.iv_single_reduce:
                // The minus button works only when data is loaded and the single option is
                // selected, and never takes the count below 1. Landing on 1 switches to the
                // disabled icon.
                if (mealData == null) {
                    return;
                }
                if (selectPosition != -1) {
                    return;
                }
                if (buyCount == 1) {
                    return;
                }
                buyCount--;
                mBinding.tvSingleCount.setText(String.valueOf(buyCount));
                if (buyCount == 1) {
                    mBinding.ivSingleReduce.setImageResource(R.drawable.ic_diary_meal_reduce_disable);
                }
                // The total is the count times the single price; for example, a count of 3 at
                // price 20 shows ￥60.
                refreshTotalPrice(buyCount, mealData.getSinglePrice());
                break;
            case R.id.iv_single_add:
                if (mealData == null) {
                    return;
                }
                if (selectPosition != -1) {
                    return;
                }

                // When the single option is flagged as a taste offer, the quantity is locked at 1
                // and a toast is shown instead.
                if (mealData.isSingleTaste()) {
                    showToast(R.string.toast278);
                    return;
                }

                buyCount++;
                mBinding.tvSingleCount.setText(String.valueOf(buyCount));
                // The minus icon is re-enabled exactly when the count rises from 1 to 2.
                if (buyCount == 2) {
                    mBinding.ivSingleReduce.setImageResource(R.drawable.ic_diary_meal_reduce_enable);
                }
                refreshTotalPrice(buyCount, mealData.getSinglePrice());
                break;
            case R.id.tv_buy:
                if (mealData == null) {
                    return;
                }
                // -2 means no card has been tapped yet.
                if (selectPosition == -2) {
                    showToast(R.string.toast135);
                    return;
                }
                queryPermission();
                break;
            case R.id.iv_pay_success_banner:
                finish();
                break;
            default:
                break;
        }
    }

    private void refreshTotalPrice(int buyCount, int singlePrice) {
        // Builds a smaller 13sp "￥" followed by buyCount × singlePrice.
        MySpanBuilder spanBuilder = new MySpanBuilder();
        spanBuilder.appendSize("￥", DisplayUtil.sp2px(this, 13));
        spanBuilder.append(buyCount * singlePrice);
        mBinding.tvTotalPrice.setText(spanBuilder);
    }

    /**
     * 选中顿饭选项
     * -1为单次尝鲜的选项，0以上为套餐的项
     *
     * @param position 选中的选项
     */
    private void refreshSelect(int position) {
        // A repeated tap on the same card is ignored. A bundle position at or past the list size
        // is also ignored: with two bundles, tapping the third card (position 2) does nothing. -1
        // always passes this check.
        if (selectPosition == position) {
            return;
        }
        if (mealData == null) {
            return;
        }
        if (position >= mealData.getMealList().size()) {
            return;
        }

        // With the initial -2, this resolves to the single card, so the first selection only
        // resets that card's state.
        getHolderFromPosition(selectPosition).refreshSelectState(false);
        getHolderFromPosition(position).refreshSelectState(true);
        if (position == -1) {
            refreshTotalPrice(buyCount, mealData.getSinglePrice());
        } else {
            // A bundle is always priced as quantity 1, whatever buyCount holds.
            refreshTotalPrice(1, mealData.getMealList().get(position).getPrice());
        }
        selectPosition = position;
    }

    /**
     * -1 and any value outside 0–2 resolve to the single-option card.
     */
    private OptionViewHolder getHolderFromPosition(int position) {
        switch (position) {
            case 0:
                return holderMeal1;
            case 1:
                return holderMeal2;
            case 2:
                return holderMeal3;
            default:
                return holderSingle;
        }
    }

    /**
     * 获取购买顿饭的状态
     */
    private void requestMealState() {
        Map<String, Object> paramMap = new HashMap<>();
        getHttpData("/ely/deseTravel/vipInfos", paramMap, new ResultCallback<DiaryMealStateBean>() {
            @Override
            public void onError(String error, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String responseCode, String message, DiaryMealStateBean data) {
                // The explanation is shown only when a meal was bought and is still valid, but its
                // text is filled either way with the end date and the two surplus counts.
                boolean hasValid = data.hasBuyMeal() && data.isMealValid();
                hasValidMeal = hasValid;
                mBinding.tvMealExplain.setVisibility(hasValid ? View.VISIBLE : View.GONE);
                mBinding.tvMealExplain.setText(Html.fromHtml(getString(R.string.long_text11, data.getMealEndDate(), data.getMealSurplus(), data.getTotalSurplus())));
            }
        });
    }

    /**
     * 请求顿饭购买列表
     */
    private void requestMealList() {
        Map<String, Object> paramMap = new HashMap<>();
        getHttpData("/ely/deseTravel/buyInfos", paramMap, new ResultCallback<DiaryMealTotalBean>() {
            @Override
            public void onError(String error, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String responseCode, String message, DiaryMealTotalBean data) {
                mealData = data;
                // The single card shows its label and struck-through original price only when it
                // is a taste offer; the price is always shown.
                holderSingle.itemBinding.tvLabel.setText(R.string.text720);
                holderSingle.itemBinding.tvLabel.setVisibility(data.isSingleTaste() ? View.VISIBLE : View.INVISIBLE);
                holderSingle.itemBinding.tvContent.setText(getString(data.isSingleTaste() ? R.string.text383 : R.string.text721));
                holderSingle.itemBinding.tvOriginPrice.setText(data.isSingleTaste() ? getString(R.string.with_int_text87, data.getSingleOriginPrice()) : "");
                holderSingle.refreshPrice(data.getSinglePrice());

                // Only the first three bundles fill cards; further entries are skipped. Cards with
                // no matching entry keep their layout defaults.
                for (int index = 0; index < data.getMealList().size(); index++) {
                    switch (index) {
                        case 0:
                            holderMeal1.refreshBaseData(data.getMealList().get(index));
                            break;
                        case 1:
                            holderMeal2.refreshBaseData(data.getMealList().get(index));
                            break;
                        case 2:
                            holderMeal3.refreshBaseData(data.getMealList().get(index));
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * 查询发布权限，有权限时才发起购买
     */
    private void queryPermission() {
        getHttpData("/ely/liveVideo/authStatus", new HashMap<>(), new ResultCallback<PermissionBean>() {
            @Override
            public void onError(String error, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String responseCode, String message, PermissionBean data) {
                // The purchase goes ahead only when canReleaseDynamic is true; otherwise the
                // verification dialog is shown.
                if (data.canReleaseDynamic()) {
                    requestBuyMeal();
                } else {
                    CommonUtil.showVerifyDialog(null, context);
                }
            }
        });
    }

    private void requestBuyMeal() {
        Map<String, Object> paramMap = new HashMap<>();
        // For the single option, orderPrice is the single price times qty. A bundle sends only its
        // own price and no qty.
        if (selectPosition == -1) {
            paramMap.put("qty", buyCount);
            paramMap.put("orderPrice", mealData.getSinglePrice() * buyCount);
        } else {
            paramMap.put("orderPrice", mealData.getMealList().get(selectPosition).getPrice());
        }
        // The product code depends on the selected position; -2 never reaches here because tv_buy
        // rejects it.
        switch (selectPosition) {
            case -1:
                paramMap.put("productionNo", "travelTimesPay");
                break;
            case 0:
                paramMap.put("productionNo", "travelPayA");
                break;
            case 1:
                paramMap.put("productionNo", "travelPayB");
                break;
            case 2:
                paramMap.put("productionNo", "travelPayC");
                break;
            default:
                break;
        }

        // The order host is fetched before the order is created; a failure in this step shows
        // nothing.
        aliPayUtil.getAliPayHostAndApiPath(new ResultCallback<AliPayPathBean>() {
            @Override
            public void onResponse(String responseCode, String message, AliPayPathBean aliPayPathBean) {
                getHttpData(aliPayPathBean.getServerUrl() + "/aliPay/createOrder", paramMap, "orderString", new ResultCallback<String>() {

                    @Override
                    public void onError(String error, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onResponse(String responseCode, String message, String data) {
                        // payV2 is called on a new thread, and its result is handed back to the UI
                        // thread through runOnUiThread before any view is touched.
                        new Thread(() -> {
                            PayTask payTask = new PayTask(DiaryMealActivity.this);
                            Map<String, String> payResult = payTask.payV2(data, true);
                            AliPayResult result = new AliPayResult(payResult);
                            runOnUiThread(() -> {
                                // Only result status "9000" takes the success branch, which
                                // returns RESULT_OK with IS_SUCCESS set to true for the calling
                                // screen.
                                if ("9000".equals(result.getResultStatus())) {
                                    Intent intent = new Intent();
                                    intent.putExtra("IS_SUCCESS", true);
                                    setResult(RESULT_OK, intent);

                                    // 如果是已有顿饭的人购买，付款成功后，不出现成功界面，直接在该界面回跳Toast
                                    if (hasValidMeal) {
                                        showToast(R.string.toast21);
                                        requestMealState();
                                    } else {
                                        mBinding.clPaySuccess.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    showToast(R.string.toast22);
                                }
                            });
                        }).start();
                    }
                });
            }

            @Override
            public void onError(String error, String message) {
            }
        });
    }

    /**
     * Wraps one option card's binding and sets its selection style, texts and price.
     */
    class OptionViewHolder {
        private final IncludeDiaryMealBinding itemBinding;

        private OptionViewHolder(View view) {
            itemBinding = IncludeDiaryMealBinding.bind(view);
            // The strike-through on the original price is set once here and kept for every later
            // text set.
            itemBinding.tvOriginPrice.setPaintFlags(itemBinding.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        private void refreshSelectState(boolean isSelect) {
            // Selected cards switch to white-ish text, the check mark and the highlighted
            // background; unselected cards revert to dark or grey text on the plain background.
            itemBinding.tvContent.setTextColor(isSelect ? 0xfffefefe : 0xff333333);
            itemBinding.tvPrice.setTextColor(isSelect ? 0xffffffff : 0xff333333);
            itemBinding.tvOriginPrice.setTextColor(isSelect ? 0xffffffff : 0xff999999);
            itemBinding.ivSelect.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
            itemBinding.viewBg.setBackgroundResource(isSelect ? R.drawable.shape_diary_meal_single_bg : R.drawable.shape_corners05_solid_ee);
        }

        private void refreshBaseData(DiaryMealTotalBean.MealBean data) {
            // The label and the struck original price appear only for discounted bundles.
            itemBinding.tvLabel.setText(R.string.text624);
            itemBinding.tvLabel.setVisibility(data.isDiscount() ? View.VISIBLE : View.INVISIBLE);
            itemBinding.tvContent.setText(data.getContent());
            itemBinding.tvOriginPrice.setText(data.isDiscount() ? getString(R.string.with_int_text87, data.getOriginPrice()) : "");
            refreshPrice(data.getPrice());
        }

        private void refreshPrice(int price) {
            // Same layout as the total, but with a 15sp "￥".
            MySpanBuilder spanBuilder = new MySpanBuilder();
            spanBuilder.appendSize("￥", DisplayUtil.sp2px(DiaryMealActivity.this, 15));
            spanBuilder.append(price);
            itemBinding.tvPrice.setText(spanBuilder);
        }
    }
}
