/*
 * A region picker view: a tabbed list of provinces or countries, a header with the located city
 * and a hot-city grid, and a city list for the chosen province. Selecting a tab calls getAraeData,
 * which binds a cached AreaBean or posts a request and binds the reply only if that tab is still
 * current. Clicking a province fetches or reuses its cities and swaps the city list in.
 * timeLineList is the shared selection state: slot 0 holds the province, null or a nearby entry,
 * and slot 1 the city; the breadcrumb, getters and isSeleCity all read it. Picks are reported
 * through ISelectArea.
 */
package com.brimevex.dese.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.adapter.PickAreaAdapter;
import com.brimevex.dese.bean.AreaBean;
import com.brimevex.dese.utils.BdMapLocationUtils;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The inflated pick_area_view layout is added to this container as a child at the end of initView.
 */
public class PickAreaView  extends MaxHeighView {
    RecyclerView rvArea;
    RecyclerView rvCityArea;
    SlideBar slideBar;
    private TabLayout tabLayout;
    /**
     * Read only when the nearby header row is built in addNearbyItemHead, so it must be set before
     * the area data binds to have an effect.
     */
    private boolean isShowNearby = true;
    /**
     * pickAreadapter shows provinces or countries, hotCityAdapter fills the header grid, and
     * pickCityAdapter is created lazily on the first province click. notifyDataSetChanged(null) on
     * any of them is used to clear its highlighted item.
     */
    private PickAreaAdapter pickAreadapter, pickCityAdapter, hotCityAdapter;
    private ISelectArea iSelectArea;

    /**
     * tv_location_city's tag holds the AreaChildBean resolved from the located county code, while
     * ll_location_city's tag is 1 after a successful fix and null otherwise; the click handler
     * branches on both.
     */
    private TextView tv_location_city, tv_area;

    private LinearLayout ll_location_city;
    private FloatingItemDecoration floatingItemDecoration;
    private LinearLayoutManager llm;
    private View headerView;
    private final Context context;
    private TextView allItemView, nearbyItemView;
    /**
     * Also gates the "all" and "nearby" header rows and whether their text colour is changed at
     * all.
     */
    private boolean isFilter; //是否做筛选用
    // 国内时间线布局
    private TimelineLayout timelineLayout;
    // 时间线顶部的按钮布局
    private LinearLayout linCityHeand;
    /**
     * Slot 0 is the province level and slot 1 the city level; for example a hot-city pick gives
     * [null, city] and a nearby pick gives [nearby].
     */
    private ArrayList<AreaChildBean> timeLineList = new ArrayList<>();
    // 国内国际缓存，减少请求次数
    private AreaBean continentArea;
    private AreaBean internationalArea;
    // 最近一次选择的标签页，其他标签页迟到的结果不再绑定
    private int areaPosition;
    /**
     * Called when the location header is tapped while GPS is off.
     */
    private IOpenGps iOpenGps;


    public void setShowNearby(boolean showNearby) {
        isShowNearby = showNearby;
    }

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    public PickAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public void setiOpenGps(IOpenGps iOpenGps) {
        this.iOpenGps = iOpenGps;
    }

    public PickAreaView(Context context) {
        this(context, null);
    }

    public PickAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setiSelectArea(ISelectArea iSelectArea) {
        this.iSelectArea = iSelectArea;
    }

    /**
     * Order matters: the header and decoration must exist before getAraeData(0), because binding
     * adds the header and rebuilds the decoration keys.
     */
    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.pick_area_view, null, false);
        rvArea = root.findViewById(R.id.rv_area);
        rvCityArea = root.findViewById(R.id.rv_city_area);
        slideBar = root.findViewById(com.cc.weblib.R.id.slide);
        tabLayout = root.findViewById(R.id.tab_layout);
        timelineLayout = root.findViewById(R.id.timeline_layout);
        linCityHeand = root.findViewById(R.id.lin_city_heand);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 loads the domestic province list; any other position loads the
                // international list.
                getAraeData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pickAreadapter = new PickAreaAdapter(R.layout.item_area);
        rvArea.setAdapter(pickAreadapter);
        initAreaHeadView();
        // One decoration instance is shared by the province and city lists; each
        // initItemDecoration call replaces its keys.
        floatingItemDecoration = new FloatingItemDecoration(context, getResources().getColor(R.color.white), 200, 1);
        floatingItemDecoration.setmTitleHeight(DisplayUtil.dip2px(context, 20));
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        rvArea.addItemDecoration(floatingItemDecoration);
        llm = new LinearLayoutManager(context);
        rvArea.setLayoutManager(llm);
        slideBar.setOnTouchingLetterChangedListener((s, index) -> {
            // Letters missing from letterIndexes give -1; "#" is always 0, which scrolls to the
            // top of the list.
            int i = letterIndexes.get(s) == null ? -1 : letterIndexes.get(s);
            // Scrolls the city list when it is visible and uses a LinearLayoutManager, otherwise
            // the province list; the listener's second argument is passed as the pixel offset.
            LinearLayoutManager target = rvCityArea.getVisibility() == View.VISIBLE && rvCityArea.getLayoutManager() instanceof LinearLayoutManager
                    ? (LinearLayoutManager) rvCityArea.getLayoutManager() : llm;
            target.scrollToPositionWithOffset(i, index);
        });
        pickAreadapter.setOnItemClickListener((adapter, view, position) -> {
            AreaChildBean item = pickAreadapter.getItem(position);
            // An item whose code equals the system language code switches to tab 0 instead of
            // loading cities, and is still reported as the selected province below.
            if (TextUtils.equals(item.getCode(), SystemUtil.getSystemLanguage())) {
                tabLayout.getTabAt(0).select();
            } else {
                getCityByProvinceCode(item);
                ((PickAreaAdapter) adapter).notifyDataSetChanged(item);
            }
            // Clearing the hot-city, location and "all"/"nearby" highlights keeps only one source
            // of selection visibly marked.
            if (null != hotCityAdapter) {
                hotCityAdapter.notifyDataSetChanged(null);
            }
            if (iSelectArea != null) {
                iSelectArea.onSelectProvince(item);
            }
            setLocationCitySelectStatus(false);
            resetAllOrNearbyTextColor();
        });
        getAraeData(0);
        addView(root);
    }

    /**
     * Both rows go back to the unselected colour; the colour change itself only applies in filter
     * mode.
     */
    private void resetAllOrNearbyTextColor() {
        if (allItemView != null) {
            setAllOrNearbyTextColor(allItemView, false);
        }
        if (allItemView != null) {
            setAllOrNearbyTextColor(nearbyItemView, false);
        }
    }

    /**
     * Selected rows use the ff6000 colour and others the 333333 colour; outside filter mode the
     * call does nothing.
     */
    private void setAllOrNearbyTextColor(TextView itemView, boolean selected) {
        if (isFilter && itemView != null) {
            itemView.setTextColor(getResources().getColor(selected ? R.color.color_ff6000 : R.color.color_333333));
        }
    }

    /**
     * Returns false when fewer than two slots exist, for example when only a province has been
     * chosen or after reset().
     */
    public boolean isSeleCity() {
        if (timeLineList != null && timeLineList.size() > 1) {
            // A city counts as chosen only if slot 1 holds a city and its name differs from
            // R.string.toast112.
            return timeLineList.get(1) != null && !TextUtils.equals(timeLineList.get(1).getName(), context.getString(R.string.toast112));
        }
        return false;
    }
    /**
     * The header is inflated once here and re-added on every bindAreaAdapter call, so its location
     * and hot-city state survive tab switches.
     */
    private void initAreaHeadView() {
        headerView = LinearLayout.inflate(context, R.layout.layout_city_header, (ViewGroup) getParent());
        RecyclerView rvHotCity = headerView.findViewById(R.id.rv_hot_city);
        tv_location_city = headerView.findViewById(R.id.tv_location_city);
        ll_location_city = headerView.findViewById(R.id.ll_location_city);
        tv_area = headerView.findViewById(R.id.tv_area);
        setLocation();
        // Hot cities are laid out in a four-column grid with 5dp spacing.
        rvHotCity.setLayoutManager(new GridLayoutManager(context, 4));
        rvHotCity.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 5), false));
        hotCityAdapter = new PickAreaAdapter(R.layout.item_hot_city, true);
        rvHotCity.setAdapter(hotCityAdapter);
        // A hot-city pick clears the province highlight and replaces the timeline with [null,
        // city], so getSelectProvince returns null afterwards.
        hotCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            AreaChildBean item = hotCityAdapter.getItem(position);
            hotCityAdapter.notifyDataSetChanged(item);
            pickAreadapter.notifyDataSetChanged(null);
            if (iSelectArea != null) {
                iSelectArea.onSelectCity(item);
            }
            timeLineList.clear();
            timeLineList.add(null);
            timeLineList.add(item);
            setLocationCitySelectStatus(false);
            resetAllOrNearbyTextColor();
        });
    }

    /**
     * Shows the GPS-off placeholder first, then starts locating, so the text is later replaced by
     * the locating, city or failure text.
     */
    private void setLocation() {
        tv_location_city.setText(Html.fromHtml(getContext().getString(R.string.not_open_gps)));
        reLocation();
        ll_location_city.setOnClickListener(v -> {
            ll_location_city.setSelected(false);
            // A tag here means the county code was already resolved to a city bean, so the click
            // selects that city directly.
            Object tagObject = tv_location_city.getTag();
            if (tagObject != null) {
                setLocationCitySelectStatus(true);
                if (hotCityAdapter != null) {
                    hotCityAdapter.notifyDataSetChanged(null);
                }
                if (pickAreadapter != null) {
                    pickAreadapter.notifyDataSetChanged(null);
                }
                AreaChildBean selectAreaChildBean = (AreaChildBean) tv_location_city.getTag();
                if (iSelectArea != null) {
                    iSelectArea.onSelectCity(selectAreaChildBean);
                }
            } else {
                // 判断用户是否开启位置
                if (SystemUtil.isGPSOpen(getContext())) {
                    // v is ll_location_city: a null tag means no fix yet, so locating restarts;
                    // tag 1 means a fix exists, so the header is only highlighted.
                    Object tag = v.getTag();
                    if (tag == null) {
                        reLocation();
                    } else {
                        setLocationCitySelectStatus(true);
                        if (hotCityAdapter != null) {
                            hotCityAdapter.notifyDataSetChanged(null);
                        }
                        if (pickAreadapter != null) {
                            pickAreadapter.notifyDataSetChanged(null);
                        }
                        // 取消全部和附近的选中颜色
                        resetAllOrNearbyTextColor();
                    }
                } else {
                    // 清空tag
                    ll_location_city.setTag(null);
                    // 未开启定位时，点击去开启gps
                    if (iOpenGps != null) {
                        iOpenGps.openGps();
                    }
                }
            }
        });
    }

    /**
     * The border changes only after a successful fix, while the text and its left drawable are
     * always tinted the same colour. Selecting also replaces the timeline with [null, located
     * city]; deselecting leaves the timeline alone.
     */
    private void setLocationCitySelectStatus(boolean selected) {
        ll_location_city.setSelected(selected);
        if (ll_location_city.getTag() != null) {
            // 定位成功
            ll_location_city.setBackgroundResource(selected ? R.drawable.shape_corners03_stroke1_ff6000 : R.drawable.shape_corners03_stroke1_66);
        }
        int textColor = getContext().getResources().getColor(selected ? R.color.color_ff6000 : R.color.color_333333);
        tv_location_city.setTextColor(textColor);
        // Index 0 of getCompoundDrawables is the start drawable, which is tinted and set back with
        // no other drawables.
        Drawable tintDrawable = CommonUtil.tintDrawable(tv_location_city.getCompoundDrawables()[0], textColor);
        tv_location_city.setCompoundDrawables(tintDrawable, null, null, null);
        if (selected) {
            timeLineList.clear();
            timeLineList.add(null);
            timeLineList.add((AreaChildBean) tv_location_city.getTag());
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so locating starts at once; otherwise nothing
     * happens for a finishing or destroyed activity, and a partial or denied grant only shows a
     * toast.
     */
    public void reLocation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            location();
            return;
        } else {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
            }
            XXPermissions.setCheckMode(false);
            XXPermissions.with(context).permission(AppPermission.LOCATION).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        location();
                    } else {
                        ToastUtil.show(getContext(), R.string.text111);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    ToastUtil.show(getContext(), R.string.text111);
                }
            });
        }
    }

    /**
     * Without GPS only the placeholder text is shown; with GPS the header shows the locating text
     * and default border until the callback sets a city or failure text.
     */
    private void location() {
        if (SystemUtil.isGPSOpen(getContext())) {
            ll_location_city.setBackgroundResource(R.drawable.shape_corners03_stroke1_66);
            tv_location_city.setText(context.getString(R.string.location_in));
            BdMapLocationUtils.startLocation(context, bdLocation -> {
                // 定位失败的返回码
                if (bdLocation.getLocType() == 62 || bdLocation.getLocType() == 66) {
                    tv_location_city.setText(R.string.location_fail);
                    ll_location_city.setTag(null);
                    return;
                }
                // The city name and tag 1 are set at once, while the city bean arrives
                // asynchronously; until it does, tapping the header takes the GPS branch instead
                // of selecting a city.
                if (!TextUtils.isEmpty(bdLocation.getAdCode())) {
                    changeCityAdministrativeNumber(bdLocation.getAdCode());
                    tv_location_city.setText(bdLocation.getCity());
                    ll_location_city.setTag(1);
                } else {
                    tv_location_city.setText(R.string.location_fail);
                    ll_location_city.setTag(null);
                }
            });
        } else {
            tv_location_city.setText(Html.fromHtml(getContext().getString(R.string.not_open_gps)));
        }
    }

    /**
     * Posts the county code and reads the "city" key of the reply; on error or a null bean the
     * tv_location_city tag keeps its previous value.
     */
    private void changeCityAdministrativeNumber(String adCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("countyCode", adCode);
        HttpUtil.getInstance().post(context, "/ely/tfCity/getCityCodeByCountyCode", map, "city", new ResultCallback<AreaChildBean>() {
            @Override
            public void onResponse(String code, String msg, AreaChildBean bean) {
                if (bean != null) {
                    LogUtil.i("定位城市转移对应的行政编码：" + bean.getCode());
                    tv_location_city.setTag(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    public void getAraeData(int position) {
        // Recorded before any request, so a reply for a tab the user has since left is cached but
        // not bound.
        areaPosition = position;
        Map<String, Object> map = new HashMap<>();
        map.put("countryCode", SystemUtil.getSystemLanguage());
        // Each tab has its own cache, so after one successful load switching back to that tab
        // binds without a request.
        if (position == 0) {
            if (continentArea == null) {
                requestAraeData(position, map, "/ely/tfCity/getProvinceByCountryCode");
            } else {
                bindAreaAdapter(position, continentArea);
            }
        } else {
            if (internationalArea == null) {
                requestAraeData(position, map, "/ely/tfCity/getInternationalCountrys");
            } else {
                bindAreaAdapter(position, internationalArea);
            }
        }
    }

    /**
     * The URL tells which cache to fill. Example: the tab 0 request is pending and the user
     * selects tab 1; the tab 0 reply still fills continentArea but is not bound, because
     * areaPosition is 1.
     */
    private void requestAraeData(int position, Map<String, Object> map, String url) {
        HttpUtil.getInstance().post(context, url, map, new ResultCallback<AreaBean>() {
            @Override
            public void onResponse(String code, String msg, AreaBean bean) {
                if (TextUtils.equals("/ely/tfCity/getProvinceByCountryCode", url)) {
                    continentArea = bean;
                } else {
                    internationalArea = bean;
                }
                if (areaPosition == position) {
                    bindAreaAdapter(position, bean);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    /**
     * Headers are rebuilt on each bind: all are removed, the location/hot-city header is re-added,
     * then the "all" and "nearby" rows in filter mode, and the final header count offsets the
     * section keys.
     */
    private void bindAreaAdapter(int position, AreaBean bean) {
        if (null != hotCityAdapter) {
            // 热门城市
            hotCityAdapter.setNewData(bean.getPopularCityList());
        }
        List<AreaChildBean> countries = bean.getCountryList();
        if (null != pickAreadapter) {
            pickAreadapter.setNewData(countries);
            pickAreadapter.removeAllHeaderView();
            pickAreadapter.addHeaderView(headerView);
            addAllItemHead(0, pickAreadapter);
            addNearbyItemHead();
        }
        // Example: in filter mode with nearby shown the header count is 3 (header, all, nearby),
        // so the first province sits at adapter position 3.
        initItemDecoration(countries, pickAreadapter.getHeaderLayoutCount());
        rvCityArea.setVisibility(View.GONE);
        rvArea.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * position selects the level the row clears: 0 for the province slot, 1 for the city slot; the
     * lambda captures it. Nothing is built outside filter mode.
     */
    public void addAllItemHead(int position, PickAreaAdapter adapter) {
        if (isFilter) {
            allItemView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area, null, false);
            allItemView.setText(context.getString(R.string.all));
            allItemView.setOnClickListener((v) -> {
                if (position == 0) {
                    // 国籍
                    if (timeLineList.isEmpty()) {
                        timeLineList.add(position, null);
                    } else {
                        timeLineList.set(position, null);
                    }
                } else {
                    // 城市 
                    if (timeLineList.size() == 1) {
                        timeLineList.add(position, null);
                    } else {
                        timeLineList.set(position, null);
                    }
                    if (pickCityAdapter != null) {
                        pickCityAdapter.notifyDataSetChanged(null);
                    }
                    bindSelectedTimeLineViewData();
                    if (iSelectArea != null) {
                        iSelectArea.onSelectProvinceAndCity(timeLineList.get(0), null);
                    }
                }
                // In SearchActivity the "all" row is also reported as a null province.
                if (context instanceof SearchActivity) {
                    if (iSelectArea != null) {
                        iSelectArea.onSelectProvince(null);
                    }
                }
                setAllOrNearbyTextColor(allItemView, true);
                setAllOrNearbyTextColor(nearbyItemView, false);
                setLocationCitySelectStatus(false);
                if (hotCityAdapter != null) {
                    hotCityAdapter.notifyDataSetChanged(null);
                }
            });
            if (null != adapter)
                adapter.addHeaderView(allItemView);
        }
    }

    /**
     * Skipped in SearchActivity or when nearby is turned off; it is added to the province adapter
     * only, after the "all" row.
     */
    public void addNearbyItemHead() {
        if (isFilter) {
            if (context instanceof SearchActivity || !isShowNearby) {
                return;
            }
            nearbyItemView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area, null, false);
            nearbyItemView.setText(context.getString(R.string.text617));
            nearbyItemView.setOnClickListener((v) -> {
                // The entry uses code "-1" and the row's own text as its name.
                AreaChildBean nearByAreaBean = new AreaChildBean("-1", nearbyItemView.getText().toString());
                // Both branches end with the timeline holding only the nearby entry.
                if (timeLineList.isEmpty()) {
                    timeLineList.add(0, nearByAreaBean);
                } else {
                    timeLineList.clear();
                    timeLineList.add(0, nearByAreaBean);
                }
                setAllOrNearbyTextColor(nearbyItemView, true);
                setAllOrNearbyTextColor(allItemView, false);
                setLocationCitySelectStatus(false);
                if (hotCityAdapter != null) {
                    hotCityAdapter.notifyDataSetChanged(null);
                }
            });
            if (pickAreadapter != null)
                pickAreadapter.addHeaderView(nearbyItemView);
        }
    }

    /**
     * Sorts the list in place by first character with a Chinese collator, then maps each adapter
     * position where a new letter starts to that letter for the floating titles, and fills
     * letterIndexes with the reverse. An empty or null list returns before clearing, so the
     * previous keys and indexes remain.
     */
    public void initItemDecoration(List<AreaChildBean> list, int headerCount) {
        if (list == null || list.isEmpty()) {
            return;
        }
        HashMap<Integer, String> itemDecorationKeys = new HashMap<>();
        letterIndexes.clear();
        Collections.sort(list, new Comparator<AreaChildBean>() {
            Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(AreaChildBean lhs, AreaChildBean rhs) {
                return collator.getCollationKey(lhs.getFirstChar()).compareTo(collator.getCollationKey(rhs.getFirstChar()));
            }
        });
        // Example: header count 1 and sorted first letters A, A, B, C give keys {1:A, 3:B, 4:C}
        // and indexes {#:0, A:1, B:3, C:4}.
        itemDecorationKeys.put(headerCount, list.get(0).getFirstChar().toUpperCase());
        letterIndexes.put("#", 0);
        letterIndexes.put(list.get(0).getFirstChar().toUpperCase(), headerCount);
        for (int i = 0; i < list.size(); i++) {
            int index = i;
            if (index < list.size() - 1) {
                // An item with an empty first character is not compared with the next one, so no
                // boundary is recorded after it.
                if (TextUtils.isEmpty(list.get(i).getFirstChar())) {
                    // 避免添加border   首字母为空跳过
                    continue;
                }
                String classify = list.get(i).getFirstChar().toUpperCase();
                String classifyNext = list.get(i + 1).getFirstChar().toUpperCase();
                if (!classify.equals(classifyNext)) {
                    int key = index + headerCount + 1;
                    itemDecorationKeys.put(key, classifyNext);
                    letterIndexes.put(classifyNext, key);
                }
            }
        }
        floatingItemDecoration.setKeys(itemDecorationKeys);
    }

    /**
     * Rebuilt by each initItemDecoration call, so it always matches whichever list was bound last.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();

    //获取省份下面的市
    public void getCityByProvinceCode(AreaChildBean areaBean) {
        // Cities are cached on the province bean via setCitys, so only the first click posts a
        // request; on error nothing is bound and the province list stays visible.
        if (areaBean == null) {
            return;
        }
        if (areaBean.getCitys() == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("provinceCode", areaBean.getCode());
            HttpUtil.getInstance().post(context, "/ely/tfCity/getCityByProvinceCode", map, "list", new ResultCallback<List<AreaChildBean>>() {
                @Override
                public void onResponse(String code, String msg, List<AreaChildBean> bean) {
                    areaBean.setCitys(bean);
                    bindCityAdapter(areaBean);
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
        } else {
            bindCityAdapter(areaBean);
        }
    }

    /**
     * Each bind resets the timeline to [province], redraws the breadcrumb, adds an "all" row for
     * the city level (except in SearchActivity), and then swaps the city list in.
     */
    private void bindCityAdapter(AreaChildBean areaBean) {
        if (pickCityAdapter == null) {
            pickCityAdapter = new PickAreaAdapter(R.layout.item_area);
            // The city list has its own layout manager; the slide bar listener scrolls whichever
            // list is visible.
            rvCityArea.setLayoutManager(new LinearLayoutManager(context));
            rvCityArea.setAdapter(pickCityAdapter);
            rvCityArea.addItemDecoration(floatingItemDecoration);
        }
        // Without this, repeated binds would stack another "all" row on each province click.
        pickCityAdapter.removeAllHeaderView();
        timeLineList.clear();
        timeLineList.add(areaBean);
        bindSelectedTimeLineViewData();
        if (!(context instanceof SearchActivity)) {
            addAllItemHead(1, pickCityAdapter);//添加不限
        }
        // The listener is set again on each bind so it captures the current province for
        // onSelectProvinceAndCity.
        pickCityAdapter.setOnItemClickListener((InternationalArea, view, position) -> {
            AreaChildBean item = pickCityAdapter.getItem(position);
            pickCityAdapter.notifyDataSetChanged(item);
            // [P] becomes [P, C], and [P, C1] becomes [P, C2].
            if (timeLineList.size() == 1) {
                timeLineList.add(item);
            } else {
                timeLineList.set(1, item);
            }
            bindSelectedTimeLineViewData();
            if (iSelectArea != null) {
                iSelectArea.onSelectProvinceAndCity(areaBean, item);
            }
            resetAllOrNearbyTextColor();
        });
        pickCityAdapter.setNewData(areaBean.getCitys());
        rvCityArea.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        rvArea.setVisibility(View.GONE);
        // The keys are rebuilt from the city list and its header count, so the slide bar now
        // scrolls city positions.
        initItemDecoration(areaBean.getCitys(), pickCityAdapter.getHeaderLayoutCount());
    }

    /**
     * 绑定已选的时间线数据
     */
    private void bindSelectedTimeLineViewData() {
        // The breadcrumb is redrawn from scratch; a null slot shows the "all" text and the last
        // entry is highlighted. Example: [P, null] shows P and then "all", with "all" highlighted.
        if (timeLineList == null) {
            return;
        }
        linCityHeand.setVisibility(View.VISIBLE);
        int size = timeLineList.size();
        timelineLayout.removeAllViews();
        for (int i = 0; i < timeLineList.size(); i++) {
            AreaChildBean item = timeLineList.get(i);
            TextView view = new TextView(context);
            view.setTextSize(13);
            view.setText(item != null ? item.getName() : context.getString(R.string.all));
            view.setTag(item);
            view.setHeight(DisplayUtil.dip2px(context, 35));
            view.setPadding(DisplayUtil.dip2px(context, 15), 0, 0, 0);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(context.getResources().getColor(i == size - 1 ? R.color.color_ff6000 : R.color.color_333333));
            timelineLayout.addView(view);
        }
    }

    /**
     * Acts only while the city list is visible: it returns to the province list and rebuilds the
     * section keys from province data, since they were last built for cities. The timeline is
     * kept.
     */
    public void resetView() {
        if (rvCityArea.getVisibility() == View.VISIBLE) {
            rvCityArea.setVisibility(View.GONE);
            linCityHeand.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            rvArea.setVisibility(View.VISIBLE);
            if (pickAreadapter != null) {
                initItemDecoration(pickAreadapter.getData(), pickAreadapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * Same return to the province list as resetView when cities are shown; otherwise it finishes
     * the host activity, if the context is one.
     */
    public void back() {
        if (rvCityArea.getVisibility() == View.VISIBLE) {
            rvCityArea.setVisibility(View.GONE);
            linCityHeand.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            rvArea.setVisibility(View.VISIBLE);
            if (pickAreadapter != null) {
                initItemDecoration(pickAreadapter.getData(), pickAreadapter.getHeaderLayoutCount());
            }
        } else {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * onSelectProvince comes from province clicks (and null from "all" in SearchActivity),
     * onSelectCity from hot or located cities, and onSelectProvinceAndCity from city clicks or the
     * city-level "all" row.
     */
    public interface ISelectArea {
        void onSelectProvince(AreaChildBean areaBean);

        void onSelectCity(AreaChildBean areaBean);

        void onSelectProvinceAndCity(AreaChildBean areaBean, AreaChildBean cityBean);
    }

    public interface IOpenGps {
        void openGps();
    }
    /**
     * Slot 0 may be null after a hot or located city pick or the province-level "all", or it may
     * hold the nearby entry.
     */
    public AreaChildBean getSelectProvince() {
        return timeLineList !=null && !timeLineList.isEmpty() ? timeLineList.get(0) : null;
    }
    /**
     * Null until a city-level pick; the "all" row at city level also leaves null here.
     */
    public AreaChildBean getSelectCity() {
        return timeLineList !=null && !timeLineList.isEmpty() && timeLineList.size()>1? timeLineList.get(1) : null;
    }

    /**
     * Selecting tab 0 reloads through the tab listener only if another tab was selected; if tab 0
     * was already current, the empty onTabReselected runs. Clearing the timeline last, after the
     * highlights, leaves no selection; setLocationCitySelectStatus(false) does not refill it.
     */
    public void reset() {
        rvCityArea.setVisibility(View.GONE);
        linCityHeand.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.getTabAt(0).select();
        rvArea.setVisibility(View.VISIBLE);
        if (pickAreadapter != null) {
            pickAreadapter.notifyDataSetChanged(null);
            initItemDecoration(pickAreadapter.getData(), pickAreadapter.getHeaderLayoutCount());
        }
        if (pickCityAdapter != null) {
            pickCityAdapter.notifyDataSetChanged(null);
        }
        if (hotCityAdapter != null) {
            hotCityAdapter.notifyDataSetChanged(null);
        }
        timeLineList.clear();
        resetAllOrNearbyTextColor();
        setLocationCitySelectStatus(false);
    }
}
