/*
 * A filter section with a grey title above a row of selectable options, built in code as a
 * vertical LinearLayout. optionType, from 1 to 14, selects the title, the option labels, whether
 * several options may be picked, and how getSelectResult turns the chosen positions into codes on
 * a FindFilterBean. setOptionType (directly or through the int constructor) must run before
 * getSelectResult. With the default type 0 the list is empty and no field is written. Type 11
 * builds its options from an area list stored in preferences and rereads that list when reporting
 * the result.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.FindFilterBean;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.live.LiveAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现筛选
 */
public class FindFilterView extends LinearLayout {

    private final Context context;
    private final float density;
    private final TextView tvTitle;
    private final OptionView optionView;
    /**
     * 0 matches no case, giving an empty option list, the default title and no result.
     */
    private int optionType = 0;

    public FindFilterView(Context context) {
        this(context, null);
    }

    public FindFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Cached screen density, used by dp2px for the padding values below.
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setPadding(dp2px(15), dp2px(12), dp2px(15), dp2px(12));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(12);
        tvTitle.setTextColor(0xffb4b4b4);
        addView(tvTitle);

        optionView = new OptionView(context);
        optionView.setPadding(0, dp2px(10), 0, 0);
        addView(optionView);
    }

    public FindFilterView(Context context, int optionType) {
        this(context);
        setOptionType(optionType);
    }

    /**
     * A new adapter is built on each call, so calling this again replaces both the options and the
     * title. Selecting nothing is disallowed for every type.
     */
    public void setOptionType(int optionType) {
        this.optionType = optionType;
        tvTitle.setText(getTitleText(optionType));
        MyAdapter adapter = new MyAdapter(context, getOptionList(optionType));
        optionView.setIsMulti(getIsSupportMulti(optionType));
        optionView.setCanSelectNone(false);
        optionView.setAdapter(adapter);
        if (getIsSupportMulti(optionType)) {
            // Keeps "all" (position 0) exclusive in the multi-select type. Tapping it resets the
            // selection to position 0. Picking every specific type (6 of the 7 items) also
            // collapses to position 0. Any other tap clears position 0, so "all" never combines
            // with specific types.
            optionView.setOnOptionClickListener((v, position, select) -> {
                if (position == 0) {
                    optionView.setSelectList(0);
                } else if (optionView.getSelectList().size() == (adapter.getItemCount() - 1)) {
                    optionView.setSelectList(0);
                } else {
                    optionView.setIndexSelectState(0, false);
                }
            });
        }
    }

    /**
     * Only the field that belongs to the current optionType is written, so several views can fill
     * one shared bean. Positions are mapped to codes through per-type tables, and a position
     * outside a table leaves the field unchanged.
     */
    public void getSelectResult(FindFilterBean bean) {
        switch (optionType) {
            case 1:
                bean.isHottest = optionView.getSelectIndex() == 0;
                break;
            case 2:
                // Selected positions are turned into a comma-separated list of names. For example,
                // positions {1, 3} build "avLive,product_video," and end as
                // "avLive,product_video". The early return leaves the whole method, not just the
                // inner switch.
                StringBuilder contentTypeStr = new StringBuilder();
                for (int i : optionView.getSelectList()) {
                    switch (i) {
                        case 0:
                            // "全部" selected: no content type filter
                            bean.contentType = "";
                            return;
                        case 1:
                            contentTypeStr.append("avLive,");
                            break;
                        case 2:
                            contentTypeStr.append("replay,");
                            break;
                        case 3:
                            contentTypeStr.append("product_video,");
                            break;
                        case 4:
                            contentTypeStr.append("vr,");
                            break;
                        case 5:
                            contentTypeStr.append("product_square,");
                            break;
                        case 6:
                            contentTypeStr.append("travel,");
                            break;
                    }
                }
                // Every appended token ends with a comma, so removing the last character drops
                // only the trailing separator. An empty builder is left as the empty string.
                if (contentTypeStr.length() > 1) {
                    contentTypeStr.deleteCharAt(contentTypeStr.length() - 1);
                }
                bean.contentType = contentTypeStr.toString();
                break;
            // Types 3 and 4 share one table, but type 4 has only five labels, so position 5 never
            // occurs for it. Positions 4 and 5 swap their codes: 4 gives "5" and 5 gives "4".
            case 3:
            case 4:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.contentType = "";
                        break;
                    case 1:
                        bean.contentType = "1";
                        break;
                    case 2:
                        bean.contentType = "2";
                        break;
                    case 3:
                        bean.contentType = "3";
                        break;
                    case 4:
                        bean.contentType = "5";
                        break;
                    case 5:
                        bean.contentType = "4";
                        break;
                }
                break;
            // Types 5 and 6 show different duration labels but send the same codes. Position 3
            // sends two codes together as "3,4".
            case 5:
            case 6:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.timeType = "";
                        break;
                    case 1:
                        bean.timeType = "1";
                        break;
                    case 2:
                        bean.timeType = "2";
                        break;
                    case 3:
                        bean.timeType = "3,4";
                        break;
                }
                break;
            // The room codes do not follow the positions: position 3 sends "4".
            case 7:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.roomType = "";
                        break;
                    case 1:
                        bean.roomType = "1";
                        break;
                    case 2:
                        bean.roomType = "2";
                        break;
                    case 3:
                        bean.roomType = "4";
                        break;
                }
                break;
            // Position 1 (the filter_nofree label) sends "1", and position 2 (filter_free) sends
            // "0".
            case 8:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.payType = "";
                        break;
                    case 1:
                        bean.payType = "1";
                        break;
                    case 2:
                        bean.payType = "0";
                        break;
                }
                break;
            case 9:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.sexType = "";
                        break;
                    case 1:
                        bean.sexType = "1";
                        break;
                    case 2:
                        bean.sexType = "2";
                        break;
                    case 3:
                        bean.sexType = "3";
                        break;
                }
                break;
            case 10:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.sexRoleType = "";
                        break;
                    case 1:
                        bean.sexRoleType = "1";
                        break;
                    case 2:
                        bean.sexRoleType = "2";
                        break;
                    case 3:
                        bean.sexRoleType = "3";
                        break;
                }
                break;
            case 11:
                // Position 0 is the added "all" entry. Other positions count the areas with a value
                // in the list reread from the same preference key used in getOptionList. A missing list or an
                // out-of-range index leaves liveAreaType unchanged.
                int index = optionView.getSelectIndex();
                if (index == 0) {
                    bean.liveAreaType = "";
                } else {
                    List<LiveAreaBean> list = SPUtil.getObject(context, "ADMIN_FILTER_FROM", new TypeToken<List<LiveAreaBean>>() {
                    });
                    if (list != null) {
                        int pos = 0;
                        for (LiveAreaBean area : list) {
                            // Because of &&, pos only advances for areas that have a value, which
                            // matches the labels getOptionList added. For example, areas [A with a
                            // value, B empty, C with a value] show as all, A, C, and index 2 lands
                            // on C.
                            if (!TextUtils.isEmpty(area.getLiveAreaValue()) && ++pos == index) {
                                bean.liveAreaType = area.getLiveAreaValue();
                                break;
                            }
                        }
                    }
                }
                break;
            // Types 12, 13 and 14 all write auditType, each with its own table. audit_state_un
            // sends "3" in types 12 and 13, and audit_wait sends "2" in types 12 and 14.
            case 12:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.auditType = "";
                        break;
                    case 1:
                        bean.auditType = "1";
                        break;
                    case 2:
                        bean.auditType = "3";
                        break;
                    case 3:
                        bean.auditType = "2";
                        break;
                }
                break;
            case 13:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.auditType = "";
                        break;
                    case 1:
                        bean.auditType = "1";
                        break;
                    case 2:
                        bean.auditType = "3";
                        break;
                    case 3:
                        bean.auditType = "4";
                        break;
                }
                break;
            case 14:
                switch (optionView.getSelectIndex()) {
                    case 0:
                        bean.auditType = "";
                        break;
                    case 1:
                        bean.auditType = "1";
                        break;
                    case 2:
                        bean.auditType = "2";
                        break;
                }
                break;
        }
    }

    /**
     * Only type 2 allows several choices. Every other type is read through getSelectIndex.
     */
    private boolean getIsSupportMulti(int optionType) {
        return optionType == 2;
    }

    /**
     * Returns a string resource id. Types 2, 3, 4 and 8, and any unknown type, fall through to
     * R.string.type.
     */
    private int getTitleText(int optionType) {
        switch (optionType) {
            case 1:
                return R.string.text173;
            case 11:
                return R.string.area_live;
            case 5:
            case 6:
                return R.string.text1121;
            case 7:
                return R.string.text577;
            case 9:
                return R.string.sex;
            case 10:
                return R.string.text244;
            case 12:
            case 13:
            case 14:
                return R.string.audit_state;
            default:
                return R.string.type;
        }
    }

    /**
     * The order of labels here defines the positions that getSelectResult maps to codes, so
     * reordering a list changes the codes that get sent. The initial capacities are only size
     * hints.
     */
    private List<String> getOptionList(int type) {
        List<String> list;
        switch (type) {
            case 1:
                list = new ArrayList<>(2);
                list.add(context.getString(R.string.text206));
                list.add(context.getString(R.string.text207));
                break;

            case 2:
                list = new ArrayList<>(7);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.live));
                list.add(context.getString(R.string.text165));
                list.add(context.getString(R.string.video));
                list.add(context.getString(R.string.vr));
                list.add(context.getString(R.string.text256));
                list.add(context.getString(R.string.text255));
                break;
            case 3:
                list = new ArrayList<>(6);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.text165));
                list.add(context.getString(R.string.video));
                list.add(context.getString(R.string.vr));
                list.add(context.getString(R.string.text256));
                list.add(context.getString(R.string.text255));
                break;
            case 4:
                list = new ArrayList<>(5);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.text165));
                list.add(context.getString(R.string.video));
                list.add(context.getString(R.string.vr));
                list.add(context.getString(R.string.text256));
                break;

            case 5:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.duration1));
                list.add(context.getString(R.string.duration2));
                list.add(context.getString(R.string.duration5));
                break;
            case 6:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.duration6));
                list.add(context.getString(R.string.duration7));
                list.add(context.getString(R.string.duration8));
                break;

            case 7:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.video));
                list.add(context.getString(R.string.voice));
                list.add(context.getString(R.string.text1108));
                break;
            case 8:
                list = new ArrayList<>(3);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.filter_nofree));
                list.add(context.getString(R.string.filter_free));
                break;

            case 9:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.man));
                list.add(context.getString(R.string.woman));
                list.add(context.getString(R.string.cdts));
                break;

            case 10:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.s));
                list.add(context.getString(R.string.m));
                list.add(context.getString(R.string.o));
                break;

            case 11:
                list = new ArrayList<>();
                list.add(context.getString(R.string.all));
                // Areas without a value are skipped. A missing preference leaves only the "all"
                // entry. getSelectResult rereads this key, so a change to the stored list between
                // the two reads shifts the positions.
                List<LiveAreaBean> filterTypeList = SPUtil.getObject(context, "ADMIN_FILTER_FROM", new TypeToken<List<LiveAreaBean>>() {});
                if (filterTypeList != null) {
                    for (LiveAreaBean bean : filterTypeList) {
                        if (!TextUtils.isEmpty(bean.getLiveAreaValue())) {
                            list.add(bean.getLiveAreaName());
                        }
                    }
                }
                break;
            case 12:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.audit_state_ed));
                list.add(context.getString(R.string.audit_state_un));
                list.add(context.getString(R.string.audit_wait));
                break;
            case 13:
                list = new ArrayList<>(4);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.audit_state_ed));
                list.add(context.getString(R.string.audit_state_un));
                list.add(context.getString(R.string.filter_audit_state_del));
                break;
            case 14:
                list = new ArrayList<>(3);
                list.add(context.getString(R.string.all));
                list.add(context.getString(R.string.audit_state_ed));
                list.add(context.getString(R.string.audit_wait));
                break;
            default:
                list = new ArrayList<>(0);
                break;
        }
        return list;
    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, 15 dp at density 1.5 gives 22.5
     * + 0.5 = 23 px.
     */
    private int dp2px(float dpVal) {
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * Renders each option as a centered TextView whose text color and background follow its
     * selected state.
     */
    private static class MyAdapter extends AverageView.Adapter {

        private final Context context;
        private final List<String> optionTextList;

        private MyAdapter(Context context, List<String> optionTextList) {
            this.context = context;
            this.optionTextList = optionTextList;
            setMargin(8);
            // The F suffix makes this float division, about 2.67, rather than the integer 2.
            setWidthHeightRatio(8 / 3F);
        }

        @Override
        public View getItemView(ViewGroup parentView, int index) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setText(optionTextList.get(index));
            textView.setTextColor(getTextColor());
            textView.setBackground(getTextDrawable());
            return textView;
        }

        @Override
        public int getItemCount() {
            return optionTextList.size();
        }

        private ColorStateList getTextColor() {
            // The first matching state set wins, so the empty set, which matches anything, must
            // stay last. Only an item that is both selected and enabled gets 0xfffda128; every
            // other item, including a selected but disabled one, gets 0xff6e6e6e.
            int[][] state = new int[2][2];
            state[0] = new int[]{android.R.attr.state_selected, android.R.attr.state_enabled};
            state[1] = new int[]{};
            int[] colorRes = new int[]{0xfffda128, 0xff6e6e6e};
            return new ColorStateList(state, colorRes);
        }

        private StateListDrawable getTextDrawable() {
            // A new StateListDrawable is built for each item, so no two options share a background
            // instance. The selected state is listed before the empty catch-all for the same
            // first-match reason as in getTextColor.
            StateListDrawable list = new StateListDrawable();
            list.addState(new int[]{android.R.attr.state_selected},
                    ContextCompat.getDrawable(context, R.drawable.shape_find_select));
            list.addState(new int[]{},
                    ContextCompat.getDrawable(context, R.drawable.shape_corners50_solid_f4));
            return list;
        }

    }

}
