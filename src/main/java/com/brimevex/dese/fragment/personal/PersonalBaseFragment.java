/*
 * Builds the profile page shared by four layout variants: the viewer's own profile and someone
 * else's, each for anchor or audience users. initViews reads a SimplePersonBean from the fragment
 * arguments, binds whichever generated binding the subclass inflated, and fills basic info, garage
 * and fans group from that bean without any network call. Network requests then load the parts
 * that depend on the server: the constellation guard list for anchors, the privacy config and the
 * income statistics. The statistics drive the red-pack counters, the backyard list and the
 * private-message anchor list. Visibility switches on the garage, backyard and private-anchor
 * sections send a config update, and each successful update reloads the statistics. The red-pack
 * icon and its three lazily created dialogs chain into one another through method-reference
 * callbacks.
 */
package com.brimevex.dese.fragment.personal;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.bean.PrivacyBean;
import com.brimevex.dese.bean.SimplePersonBean;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.FragmentPersonalMeAnchorBinding;
import com.brimevex.dese.databinding.FragmentPersonalMeAudienceBinding;
import com.brimevex.dese.databinding.FragmentPersonalOtherAnchorBinding;
import com.brimevex.dese.databinding.FragmentPersonalOtherAudienceBinding;
import com.brimevex.dese.dialog.redpack.RedPackAllDialog;
import com.brimevex.dese.dialog.redpack.RedPackDetailDialog;
import com.brimevex.dese.dialog.redpack.RedPackRobOneDialog;
import com.brimevex.dese.fragment.ConstellationHomeFragment;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.view.PersonFansGroupView;
import com.brimevex.dese.view.PersonRankView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.GarageCarBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.person.PersonIncomeBean;
import com.brimevex.http.bean.person.PersonUserBean;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackListBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * V is one of the four personal-page bindings; bindView recognises only
 * FragmentPersonalMeAnchorBinding, FragmentPersonalMeAudienceBinding,
 * FragmentPersonalOtherAnchorBinding and FragmentPersonalOtherAudienceBinding, so a subclass using
 * any other binding leaves every view field below unset.
 */
public abstract class PersonalBaseFragment<V extends ViewBinding> extends BaseFragment<V>
        implements View.OnClickListener {
    /**
     * The view fields from here to view_private_anchor are assigned only in bindView, from
     * whichever binding is active; until then they are null.
     */
    TextView tv_tip_auth;
    TextView tv_tip_hide_info;
    View view_log_off;
    LinearLayout ll_content;
    GridLayout gl_base_info;
    PersonRankView view_garage;
    ConstraintLayout cl_red_pack_num;
    TextView tv_look_red_pack_detail;
    TextView tv_red_pack_num;
    TextView tv_red_gold_num;
    ImageView iv_red_pack;
    PersonFansGroupView view_fans_group;
    PersonRankView view_constellation;
    PersonRankView view_backyard;
    PersonRankView view_private_anchor;
    /**
     * Id of the profile being shown, taken from the bean in the arguments; it is sent as
     * findUserId, anchorId or findOwnerId in the requests below and passed on to rank pages and
     * dialogs.
     */
    protected String findUserId;
    /**
     * Kept so refreshView can reset it with newer data and so requestStatisticsData can read
     * isAnchor when choosing userType.
     */
    private SimplePersonBean simplePersonBean;
    /**
     * True when the logged-in account's id equals findUserId; it picks the "my" or "his" titles
     * and decides whether the visibility switches and the red-pack detail link are offered.
     */
    private boolean isLookMySelf;
    /**
     * Local copy of the garage visibility flag; the garage switch sends its inverse, and it is
     * flipped here once the server accepts the update.
     */
    private boolean isShowGarage;
    /**
     * The three dialogs are created on first use and then reused, so their callbacks are wired
     * only once.
     */
    private RedPackRobOneDialog redPackRobOneDialog;
    private RedPackDetailDialog redPackDetailDialog;
    private RedPackAllDialog redPackAllDialog;

    @Override
    protected void initViews(View view) {
        // With no arguments the method returns before bindView, so no view field is bound and
        // nothing is requested.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Must run before anything below touches a view field.
        bindView();

        simplePersonBean = bundle.getParcelable("SIMPLE_PERSON_BEAN");
        findUserId = simplePersonBean.getFindUserId();
        isShowGarage = simplePersonBean.isShowGarage();
        // The account id is the receiver of equals, so the comparison depends on it being set; a
        // null findUserId simply gives false.
        isLookMySelf = ZhAccount.getInstance().getUserId().equals(findUserId);
        tv_tip_auth.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_tip_auth.getPaint().setAntiAlias(true); // 抗锯齿

        // Both the section title and the title passed to the rank page use the same ternary, so
        // they always agree.
        view_backyard.setTitle(getString(isLookMySelf ? R.string.text26 : R.string.home_he_guard));
        // "More" opens PersonalRankFragment in a common activity with RANKING_TYPE 1 for the
        // backyard list; the private-anchor list below uses RANKING_TYPE 5 with the same keys.
        view_backyard.setListMoreClickListener(v -> {
            Bundle into = new Bundle();
            into.putInt("RANKING_TYPE", 1);
            into.putString("RANKING_TITLE",
                    getString(isLookMySelf ? R.string.text26 : R.string.home_he_guard));
            into.putString("TARGET_USER_ID", findUserId);
            BaseFragmentActivity.startCommonActivity(_mActivity, PersonalRankFragment.class, false, into);
        });

        view_private_anchor.setTitle(getString(isLookMySelf ? R.string.text36 : R.string.home_he_private_anchor));
        view_private_anchor.setListMoreClickListener(v -> {
            Bundle into = new Bundle();
            into.putInt("RANKING_TYPE", 5);
            into.putString("RANKING_TITLE",
                    getString(isLookMySelf ? R.string.text36 : R.string.home_he_private_anchor));
            into.putString("TARGET_USER_ID", findUserId);
            BaseFragmentActivity.startCommonActivity(_mActivity, PersonalRankFragment.class, false, into);
        });

        // These three sections are drawn from the bean that came with the arguments, so they show
        // at once, before any request returns.
        refreshBaseInfo(simplePersonBean.getPersonUserBean());
        refreshGarage(simplePersonBean.getGarageList());
        view_fans_group.refreshFansGroup(simplePersonBean);
        // Only anchors have a constellation guard list; view_constellation is made visible solely
        // in that request's success callback, so for other users it keeps the layout's own
        // visibility.
        if (simplePersonBean.isAnchor()) {
            requestStarGuardList();
        }

        // The owner and administrators skip the privacy check and get statistics at once. Others
        // never see the auth tip; a logged-off account shows the log-off placeholder in place of
        // the content, and otherwise the server's showInfos setting decides.
        if (isLookMySelf || ZhAccount.getInstance().isAdministrators()) {
            ll_content.setVisibility(View.VISIBLE);
            tv_tip_hide_info.setVisibility(View.GONE);
            requestStatisticsData();
        } else {
            tv_tip_auth.setVisibility(View.GONE);
            if (simplePersonBean.isLogOff()) {
                ll_content.setVisibility(View.GONE);
                tv_tip_hide_info.setVisibility(View.GONE);
                view_log_off.setVisibility(View.VISIBLE);
            } else {
                requestConfigure();
            }
        }
    }

    /**
     * Every branch binds the same fields; the shared block lives under personalBaseData (with the
     * red-pack counters under its homeRedpack), while ivRedPack and the tips sit on the root
     * binding.
     */
    private void bindView() {
        if (mBinding instanceof FragmentPersonalMeAnchorBinding) {
            tv_tip_auth = ((FragmentPersonalMeAnchorBinding) mBinding).tvTipAuth;
            tv_tip_hide_info = ((FragmentPersonalMeAnchorBinding) mBinding).tvTipHideInfo;
            view_log_off = ((FragmentPersonalMeAnchorBinding) mBinding).viewLogOff;
            ll_content = ((FragmentPersonalMeAnchorBinding) mBinding).llContent;
            gl_base_info = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.glBaseInfo;
            view_garage = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.viewGarage;
            cl_red_pack_num = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.homeRedpack.getRoot();
            tv_look_red_pack_detail =
                    ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.homeRedpack.tvLookRedPackDetail;
            tv_red_pack_num = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.homeRedpack.tvRedPackNum;
            tv_red_gold_num = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.homeRedpack.tvRedGoldNum;
            view_fans_group = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.viewFansGroup;
            view_constellation = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.viewConstellation;
            view_backyard = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.viewBackyard;
            view_private_anchor = ((FragmentPersonalMeAnchorBinding) mBinding).personalBaseData.viewPrivateAnchor;
            iv_red_pack = ((FragmentPersonalMeAnchorBinding) mBinding).ivRedPack;
        } else if (mBinding instanceof FragmentPersonalMeAudienceBinding) {
            tv_tip_auth = ((FragmentPersonalMeAudienceBinding) mBinding).tvTipAuth;
            tv_tip_hide_info = ((FragmentPersonalMeAudienceBinding) mBinding).tvTipHideInfo;
            view_log_off = ((FragmentPersonalMeAudienceBinding) mBinding).viewLogOff;
            ll_content = ((FragmentPersonalMeAudienceBinding) mBinding).llContent;
            gl_base_info = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.glBaseInfo;
            view_garage = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.viewGarage;
            cl_red_pack_num = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.homeRedpack.getRoot();
            tv_look_red_pack_detail =
                    ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.homeRedpack.tvLookRedPackDetail;
            tv_red_pack_num = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.homeRedpack.tvRedPackNum;
            tv_red_gold_num = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.homeRedpack.tvRedGoldNum;
            view_fans_group = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.viewFansGroup;
            view_constellation = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.viewConstellation;
            view_backyard = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.viewBackyard;
            view_private_anchor = ((FragmentPersonalMeAudienceBinding) mBinding).personalBaseData.viewPrivateAnchor;
            iv_red_pack = ((FragmentPersonalMeAudienceBinding) mBinding).ivRedPack;
        } else if (mBinding instanceof FragmentPersonalOtherAnchorBinding) {
            tv_tip_auth = ((FragmentPersonalOtherAnchorBinding) mBinding).tvTipAuth;
            tv_tip_hide_info = ((FragmentPersonalOtherAnchorBinding) mBinding).tvTipHideInfo;
            view_log_off = ((FragmentPersonalOtherAnchorBinding) mBinding).viewLogOff;
            ll_content = ((FragmentPersonalOtherAnchorBinding) mBinding).llContent;
            gl_base_info = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.glBaseInfo;
            view_garage = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.viewGarage;
            cl_red_pack_num = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.homeRedpack.getRoot();
            tv_look_red_pack_detail =
                    ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.homeRedpack.tvLookRedPackDetail;
            tv_red_pack_num = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.homeRedpack.tvRedPackNum;
            tv_red_gold_num = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.homeRedpack.tvRedGoldNum;
            view_fans_group = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.viewFansGroup;
            view_constellation = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.viewConstellation;
            view_backyard = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.viewBackyard;
            view_private_anchor = ((FragmentPersonalOtherAnchorBinding) mBinding).personalBaseData.viewPrivateAnchor;
            iv_red_pack = ((FragmentPersonalOtherAnchorBinding) mBinding).ivRedPack;
        } else if (mBinding instanceof FragmentPersonalOtherAudienceBinding) {
            tv_tip_auth = ((FragmentPersonalOtherAudienceBinding) mBinding).tvTipAuth;
            tv_tip_hide_info = ((FragmentPersonalOtherAudienceBinding) mBinding).tvTipHideInfo;
            view_log_off = ((FragmentPersonalOtherAudienceBinding) mBinding).viewLogOff;
            ll_content = ((FragmentPersonalOtherAudienceBinding) mBinding).llContent;
            gl_base_info = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.glBaseInfo;
            view_garage = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.viewGarage;
            cl_red_pack_num = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.homeRedpack.getRoot();
            tv_look_red_pack_detail =
                    ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.homeRedpack.tvLookRedPackDetail;
            tv_red_pack_num = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.homeRedpack.tvRedPackNum;
            tv_red_gold_num = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.homeRedpack.tvRedGoldNum;
            view_fans_group = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.viewFansGroup;
            view_constellation = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.viewConstellation;
            view_backyard = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.viewBackyard;
            view_private_anchor = ((FragmentPersonalOtherAudienceBinding) mBinding).personalBaseData.viewPrivateAnchor;
            iv_red_pack = ((FragmentPersonalOtherAudienceBinding) mBinding).ivRedPack;
        }
        // These three views route clicks through onClick to onViewClick, which dispatches on view
        // id.
        tv_tip_auth.setOnClickListener(this);
        tv_look_red_pack_detail.setOnClickListener(this);
        iv_red_pack.setOnClickListener(this);
    }

    /**
     * Updates the page with a newer PersonBean, usually after an asynchronous load, so it first
     * returns if the fragment is detached or the activity is finishing or destroyed. Only the
     * stored bean, the garage flag, the base-info grid and the fans group are updated; the garage
     * section is not redrawn, but its switch listener reads isShowGarage at click time and
     * therefore sends the new value.
     */
    public void refreshView(PersonBean personBean) {
        if (!isAdded() || _mActivity.isFinishing() || _mActivity.isDestroyed())
            return;
        simplePersonBean.reset(personBean);
        isShowGarage = personBean.isShowGarageCar();
        refreshBaseInfo(personBean.getPersonUserBean());
        view_fans_group.refreshFansGroup(simplePersonBean);
    }

    //刷新基础信息
    private void refreshBaseInfo(PersonUserBean bean) {
        // The grid is cleared first because this runs both from initViews and from refreshView;
        // without it each refresh would append duplicate rows.
        gl_base_info.removeAllViews();
        // Height, weight and foot size get a row only when positive; e.g. height 175 gives "175cm"
        // and weight 0 gives no row. The age row is always attempted but is dropped by
        // addGridLayoutItem if the computed text is empty.
        if (bean.getHeight() > 0) {
            addGridLayoutItem(getString(R.string.height), bean.getHeight() + "cm");
        }
        if (bean.getWeight() > 0) {
            addGridLayoutItem(getString(R.string.weight), bean.getWeight() + "Kg");
        }
        addGridLayoutItem(getString(R.string.age),
                CommonUtil.getAgeFromBirthTime(DateUtil.getTimeFromStr(bean.getBirthday())));

        StringBuilder builder = new StringBuilder();
        // Each orientation code is resolved by SexType and mapped to a label followed by a comma:
        // values 0 and 3 share one label, 1 and 2 use the man and woman strings, and any other
        // value adds nothing.
        for (String orientationSex : bean.getSexOrientationList()) {
            switch (SexType.resolve(orientationSex)) {
                case 0:
                case 3:
                    builder.append(getString(R.string.text2005)).append(",");
                    break;
                case 1:
                    builder.append(getString(R.string.man)).append(",");
                    break;
                case 2:
                    builder.append(getString(R.string.woman)).append(",");
                    break;
            }
        }
        // Removes the trailing comma, so two labels A and B go from "A,B," to "A,B". An empty
        // builder stays empty and the orientation row is then skipped.
        if (builder.length() > 1) builder.deleteCharAt(builder.length() - 1);
        addGridLayoutItem(getString(R.string.sexual_orientation), builder.toString());

        if (bean.getFootSize() > 0) {
            addGridLayoutItem(getString(R.string.foot_size), String.valueOf(bean.getFootSize()));
        }
    }

    /**
     * Adds one "title    content" cell: the title in grey 13sp text and the content in a darker
     * colour, separated by four spaces, with 14dp padding above and below. Empty content adds
     * nothing.
     */
    private void addGridLayoutItem(String title, String content) {
        if (TextUtils.isEmpty(content)) return;

        TextView tv = new TextView(_mActivity);
        tv.setTextSize(13);
        tv.setTextColor(0xff999999);
        tv.setText(new MySpanBuilder(title)
                .append("    ")
                .appendColor(content, 0xff333333));
        tv.setPadding(0, DisplayUtil.dip2px(_mActivity, 14),
                0, DisplayUtil.dip2px(_mActivity, 14));
        // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each cell is auto-placed in the next free
        // slot, and the weight of 1 makes all rows and columns share the available space equally.
        GridLayout.Spec rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1f);
        GridLayout.Spec columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1f);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
        tv.setLayoutParams(params);

        gl_base_info.addView(tv);
    }

    /**
     * The owner always sees the garage section and its switch, even with an empty list. Others see
     * it only when the flag is on and the list has at least one car, and get no switch.
     */
    private void refreshGarage(ArrayList<GarageCarBean> list) {
        view_garage.setTitle(getString(isLookMySelf ? R.string.my_garage_cars : R.string.ta_garage_cars));
        view_garage.refreshGarageData(list);
        view_garage.setSwitchOpen(isShowGarage);
        view_garage.setSwitchVisibility(isLookMySelf ? View.VISIBLE : View.GONE);
        // The lambda reads isShowGarage when clicked, so it always requests the opposite of the
        // current state; e.g. while the flag is true it sends "false".
        view_garage.setSwitchClickListener(v -> requestUpdateConfigure("garageShow", isShowGarage ? "false" : "true"));
        if (isLookMySelf) {
            view_garage.setVisibility(View.VISIBLE);
        } else {
            view_garage.setVisibility(isShowGarage && list.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取星座守护列表
     */
    private void requestStarGuardList() {
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", findUserId);
        // On success the constellation section is revealed and its title "more" action is set to
        // the membership check below; on failure only the message is toasted and the section stays
        // as it was.
        getHttpData("/ely/deseStarSign/listStarGuard", params, "list", new ResultCallback<ArrayList<ConstellationList>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ArrayList<ConstellationList> response) {
                view_constellation.setVisibility(View.VISIBLE);
                view_constellation.setTitleMoreClickListener(v -> requestIsMemberAnchorGroup());
                view_constellation.refreshStartData(response);
            }
        });
    }

    /**
     * 判断自己是否加入星座群
     */
    private void requestIsMemberAnchorGroup() {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", findUserId);
        // The membership value arrives as a string and is parsed to an int. Exactly 1 opens
        // ConstellationHomeFragment for this user with common set to false; any other number shows
        // the constellation_text38 toast.
        getHttpData("/ely/fansGroup/isMemberAnchorGroup", params, "isMember", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String isMember) {
                if (Integer.parseInt(isMember) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", findUserId);
                    bundle.putBoolean("common", false);
                    BaseFragmentActivity.startCommonActivity(_mActivity, ConstellationHomeFragment.class, false, bundle);
                } else {
                    showToast(getString(R.string.constellation_text38));
                }
            }
        });
    }

    /**
     * 网络请求，显示隐藏的配置信息
     */
    private void requestConfigure() {
        Map<String, Object> params = new HashMap<>();
        params.put("configKeys", "showInfos");
        params.put("findUserId", findUserId);
        // Asks for the viewed user's showInfos setting; only a value of 1 loads the statistics and
        // shows the content, and any other value hides the content behind the hidden-info tip.
        getHttpData("/ely/deseUserConfig/getConfigs", params, new ResultCallback<PrivacyBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PrivacyBean response) {
                if (response.getShowInfos() == 1) {
                    requestStatisticsData();
                    ll_content.setVisibility(View.VISIBLE);
                    tv_tip_hide_info.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    tv_tip_hide_info.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 网络请求获取金币红包、后院及私信主播的统计数据
     */
    private void requestStatisticsData() {
        Map<String, Object> params = new HashMap<>();
        // userType follows the bean's isAnchor, which refreshView may have changed since
        // initViews.
        params.put("userType", simplePersonBean.isAnchor() ? "anchor" : "user");
        params.put("findUserId", findUserId);
        getHttpData("/ely/deseUser/getUserIncomeInfos", params, "method", new ResultCallback<PersonIncomeBean>() {
            @Override
            public void onError(String code, String msg) {
                // dismissTips clears any loading tip still on screen, so a failed reload after a
                // config update does not leave the spinner showing.
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PersonIncomeBean response) {
                refreshStatisticsInfo(response);
            }
        });
    }

    /**
     * 刷新统计数据信息
     */
    protected void refreshStatisticsInfo(PersonIncomeBean bean) {
        // The red-pack detail link is offered only to the owner, and only when at least one red
        // pack exists.
        if (isLookMySelf) {
            tv_look_red_pack_detail.setVisibility(bean.getRedPackCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            tv_look_red_pack_detail.setVisibility(View.GONE);
        }

        // Both counters are the number followed by a 13sp label; e.g. a gold count of 200 and a
        // pack count of 3 give a bold "200" plus text169 in dark text, and "3" plus text130.
        MySpanBuilder builder = new MySpanBuilder();
        builder.appendBold(String.valueOf(bean.getRedPackGoldCount()));
        builder.appendSizeAndColor(getString(R.string.text169), DisplayUtil.sp2px(_mActivity, 13), 0xff333333);
        tv_red_gold_num.setText(builder);
        tv_red_pack_num.setText(new MySpanBuilder(String.valueOf(bean.getRedPackCount()))
                .appendSize(getString(R.string.text130), DisplayUtil.sp2px(_mActivity, 13)));
        // A pack count of 0 hides the counter block and makes no red-pack request; a positive
        // count calls requestRedPackData with false, which only updates the icon and never opens a
        // dialog.
        cl_red_pack_num.setVisibility(bean.getRedPackCount() == 0 ? View.GONE : View.VISIBLE);
        if (bean.getRedPackCount() > 0) {
            requestRedPackData(false);
        }

        view_backyard.refreshData(true, bean.getBackyardList());
        view_backyard.setSwitchOpen(bean.isShowBackyardList());
        view_backyard.setSwitchVisibility(isLookMySelf ? View.VISIBLE : View.GONE);
        // The lambda captures this response's bean, so the value it sends is the inverse of the
        // flag shown now. That is why a successful update reloads the statistics: the reload
        // re-runs this method and re-registers the listener with the new flag.
        view_backyard.setSwitchClickListener(v -> requestUpdateConfigure("backyardShow",
                bean.isShowBackyardList() ? "false" : "true"));
        // As with the garage, the owner always sees the section, while others need the flag on and
        // a non-empty list.
        if (isLookMySelf) {
            view_backyard.setVisibility(View.VISIBLE);
        } else {
            view_backyard.setVisibility(bean.isShowBackyardList() && bean.getBackyardList().size() > 0 ?
                    View.VISIBLE : View.GONE);
        }

        // The private-message anchor section follows the same pattern as the backyard, with key
        // msgAnchorShow and its own flag and list.
        view_private_anchor.refreshData(false, bean.getPriMsgAnchorList());
        view_private_anchor.setSwitchOpen(bean.isShowMsgAnchorList());
        view_private_anchor.setSwitchVisibility(isLookMySelf ? View.VISIBLE : View.GONE);
        view_private_anchor.setSwitchClickListener(v -> requestUpdateConfigure("msgAnchorShow",
                bean.isShowMsgAnchorList() ? "false" : "true"));
        if (isLookMySelf) {
            view_private_anchor.setVisibility(View.VISIBLE);
        } else {
            view_private_anchor.setVisibility(bean.isShowMsgAnchorList() && bean.getPriMsgAnchorList().size() > 0 ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends one key and value for the logged-in user's own settings; no findUserId is sent, and
     * the switches that call it are visible only when isLookMySelf is true. A loading tip is shown
     * until the request returns either way.
     */
    protected void requestUpdateConfigure(String key, String value) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("configKey", key);
        params.put("configValue", value);
        getHttpData("/ely/deseUserSysconfig/updateConfig", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String response) {
                dismissTips();
                //重新刷新界面信息
                if ("garageShow".equals(key)) {
                    isShowGarage = !isShowGarage;
                    view_garage.setSwitchOpen(isShowGarage);
                }
                requestStatisticsData();
            }
        });
    }

    /**
     * Forwards to onViewClick so subclasses can extend the dispatch by overriding a single method.
     */
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_red_pack) {
            // A tap on the icon fetches the red-pack list again with isJumpTo set, so the dialog
            // chosen reflects the latest server state rather than the icon last drawn.
            requestRedPackData(true);
        } else if (id == R.id.tv_look_red_pack_detail) {
            showRedPackAllDialog();
        } else if (id == R.id.tv_tip_auth) {
            // The auth tip is hidden for other people's profiles, so this path to PayActivity is
            // reached only from the viewer's own page or by an administrator.
            IntentUtil.gotoActivity(_mActivity, PayActivity.class);
        }
    }

    /**
     * 请求红包列表，刷新红包图标；
     * isJumpTo 时若红包可领取则弹出抢红包，否则展示红包列表
     */
    private void requestRedPackData(boolean isJumpTo) {
        // Asks for the first page of up to 5 active red packets tied to this user as sender or
        // room owner.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 5);
        params.put("findType", "sendAndRoomOwner");
        params.put("findOwnerId", findUserId);
        params.put("receiveGroup", "");
        params.put("status", "active");
        getHttpData("/ely/redPacket/redPacketList", params, new ResultCallback<RedPackListBean>() {
            @Override
            public void onError(String code, String msg) {
                // Failures are toasted only for a user tap; background refreshes from the
                // statistics fail silently.
                if (isJumpTo)
                    showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RedPackListBean response) {
                // The tag stores "1" or "0" for whether the icon is shown; the icon image shows
                // whether any packet can be received.
                iv_red_pack.setTag(response.isShowRedPack() ? "1" : "0");
                iv_red_pack.setVisibility(response.isShowRedPack() ? View.VISIBLE : View.GONE);
                iv_red_pack.setImageResource(response.canReceive() ?
                        R.drawable.ic_icon_red_pack_person_has : R.drawable.ic_icon_red_pack_person_not);

                // Dialogs open only for a tap and only while the icon is shown: with a receivable
                // packet the grab dialog opens on the first packet in the returned list, otherwise
                // the full list dialog opens.
                if (response.isShowRedPack() && isJumpTo) {
                    if (response.canReceive()) {
                        showRedPackRobOneDialog(response.getRedPackList().get(0));
                    } else {
                        showRedPackAllDialog();
                    }
                }
            }
        });
    }

    /**
     * The grab dialog is built once, with its detail callback pointing at showRedPackDetailDialog;
     * each call only swaps in the packet to show.
     */
    private void showRedPackRobOneDialog(RedPackBean bean) {
        if (redPackRobOneDialog == null) {
            redPackRobOneDialog = new RedPackRobOneDialog(_mActivity);
            redPackRobOneDialog.setShowRedPackDetailCallback(this::showRedPackDetailDialog);
        }
        redPackRobOneDialog.setRedPackBean(bean);
        redPackRobOneDialog.show();
    }

    /**
     * The reused detail dialog gets a fresh arguments bundle with RED_PACK_ID on every call, so it
     * opens the packet passed in this time.
     */
    private void showRedPackDetailDialog(RedPackBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("RED_PACK_ID", bean.getId());
        if (redPackDetailDialog == null) {
            redPackDetailDialog = new RedPackDetailDialog();
        }
        redPackDetailDialog.setArguments(bundle);
        redPackDetailDialog.show(_mActivity);
    }

    /**
     * Built once with the findUserId of the moment; that id is set only in initViews, so it
     * matches the profile for the fragment's life. Its callbacks lead to the grab and detail
     * dialogs above.
     */
    private void showRedPackAllDialog() {
        if (redPackAllDialog == null) {
            redPackAllDialog = new RedPackAllDialog(_mActivity, findUserId);
            redPackAllDialog.setShowRobOneDialogCallback(this::showRedPackRobOneDialog);
            redPackAllDialog.setShowRedPackDetailCallback(this::showRedPackDetailDialog);
        }
        redPackAllDialog.show();
    }

}
