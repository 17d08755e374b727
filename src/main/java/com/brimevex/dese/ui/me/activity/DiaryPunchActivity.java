/*
 * Lets the user pick a nearby place as a diary entry's check-in point and submits it. Loading the
 * first list page starts a location fix when GPS is on; the fix stores the coordinates, asks the
 * server to turn the county code into a city code and name, and starts a reverse geocode whose
 * nearby places fill the list under a leading row for the located city. Later pages reuse the
 * stored coordinates. Tapping a row sets clockPlace, and the title's right button posts it with
 * tid and gpsCityCode, then closes the screen and broadcasts the chosen place.
 */
package com.brimevex.dese.ui.me.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityDiaryPunchBinding;
import com.brimevex.dese.event.EventDiaryCard;
import com.brimevex.dese.ui.me.adapter.DiaryPunchAdpter;
import com.brimevex.dese.utils.BdMapLocationUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryPunchActivity extends BaseActivity<ActivityDiaryPunchBinding> {
    DiaryPunchAdpter adpter;
    /**
     * Set only by the location callback; while it is null, requests for pages after the first load
     * nothing.
     */
    private LatLng latLng;
    private TextView emptyView;
    GeoCoder geoCoder;
    private String tid;
    private String diary_city;
    private String locateCity;//定位城市
    /**
     * Filled by the server's city lookup, so it may still be null if the user saves before that
     * reply arrives, and it is sent as it stands.
     */
    private String gpsCityCode;//城市行政编码
    private String clockPlace;//打卡地点

    @Override
    protected ActivityDiaryPunchBinding setViewBinding(ViewGroup parent) {
        return ActivityDiaryPunchBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_punch;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            tid = getIntent().getStringExtra("DIARY_ID");
            diary_city = getIntent().getStringExtra("DIARY_CITY");
        }
        PoiSearch.newInstance().destroy();
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.now_location));
        titleView.setRightText(getString(R.string.save));
        titleView.setRightClickListener(v -> {
            takeClock();
        });
        adpter = new DiaryPunchAdpter(R.layout.item_diary_punch);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adpter);
        // Position 0 is the synthetic located-city row, which carries only a name; other rows join
        // name and city, for example a place "Park" in city "X" gives "Park·X".
        adpter.setOnItemClickListener((adapter, view, position) -> {
            adpter.setSelectPosition(position);
            if (position == 0) {
                clockPlace = adpter.getItem(position).getName();
            } else {
                PoiInfo info = adpter.getItem(position);
                clockPlace = info.getName() + "·" + info.getCity();
            }
        });
        // Page 0 always takes a fresh location fix so a refresh follows the device; other pages
        // page through results around the last fix.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> {
            if (pageIndex == 0) {
                if (SystemUtil.isGPSOpen(this)) {
                    BdMapLocationUtils.startLocation(context, bdLoc -> {
                        latLng = new LatLng(bdLoc.getLatitude(), bdLoc.getLongitude());
                        // The city lookup and the reverse geocode run side by side, so the city
                        // row may be built before locateCity is known; the city lookup's reply
                        // patches it in that case.
                        changeCityAdministrativeNumber(bdLoc.getAdCode());
                        peripheralLocation(pageIndex, latLng);
                    });
                } else {
                    setEmptyData(getString(R.string.not_open_gps));
                }
            } else {
                if (latLng != null) {
                    peripheralLocation(pageIndex, latLng);
                }
            }
        });
        mBinding.recyclerView.requestFirstPage();
    }

    /**
     * The empty view is inflated once and reused; since it is attached only when the adapter has
     * none, later calls just replace its text and click handler.
     */
    private void setEmptyData(String msg) {
        if (emptyView == null) {
            emptyView = (TextView) LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        }
        emptyView.setText(Html.fromHtml(msg));
        emptyView.setOnClickListener(v -> {
            // Opens location settings only while GPS is off; request code 39321 is the one
            // onActivityResult checks to reload.
            if (!SystemUtil.isGPSOpen(this)) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 39321);
            }
        });
        if (adpter.getEmptyView() == null) {
            adpter.setEmptyView(emptyView);
        }
    }

    /**
     * Sends the location's adcode as a county code and keeps the returned city code and name;
     * errors are ignored, leaving both fields unchanged.
     */
    private void changeCityAdministrativeNumber(String cityNo) {
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("countyCode", cityNo);
        getHttpData("/ely/tfCity/getCityCodeByCountyCode", parameMap, "city", new ResultCallback<AreaChildBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onResponse(String code, String msg, AreaChildBean bean) {
                if (bean != null) {
                    LogUtil.i("定位城市转移对应的行政编码：" + bean.getCode());
                    gpsCityCode = bean.getCode();
                    locateCity = bean.getName();
                    // Handles the case where the list arrived first: row 0 was created with a null
                    // name and is now given the city name.
                    if (!adpter.getData().isEmpty() && adpter.getData().get(0).getName() == null) {
                        adpter.getData().get(0).setName(locateCity);
                        adpter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    private void takeClock() {
        // Nothing is sent until a row has been tapped, because only the item click sets
        // clockPlace.
        if (TextUtils.isEmpty(clockPlace)) {
            showToast(getString(R.string.location_text));
            return;
        }
        showLoadingTips();
        Map<String, Object> parameMap = new HashMap<>();
        parameMap.put("tid", tid);
        parameMap.put("gpsCityCode", gpsCityCode);
        parameMap.put("clockPlace", clockPlace);
        getHttpData("/ely/deseTravel/takeClock", parameMap, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                // The event carries the same clockPlace that was submitted, so listeners see the
                // saved place.
                finish();
                EventBusUtil.getInstance().post(new EventDiaryCard(clockPlace));
            }
        });
    }

    // 获取地址信息
    private void peripheralLocation(int pageIndex, LatLng latLng) {
        // Each page creates its own GeoCoder after releasing the previous one. The field keeps
        // the latest one, which onDestroy releases.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null) {
                    if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null or failed result shows the "no nearby locations" message and resets the
                // list's load state so another load can be requested.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    setEmptyData(getString(R.string.no_nearby_locations));
                    mBinding.recyclerView.resetLoadState();
                    return;
                }
                List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                // The 20 here matches the pageSize requested below.
                mBinding.recyclerView.loadFinish(20, poiInfos);
                if (poiInfos != null) {
                    // Only page 0 replaces the data and gets the city row at index 0, which keeps
                    // the item click's position 0 rule true; later pages are appended after it.
                    if (pageIndex == 0) {
                        PoiInfo info = new PoiInfo();
                        info.setName(locateCity);
                        poiInfos.add(0, info);
                        adpter.setNewData(poiInfos);
                    } else {
                        adpter.addData(poiInfos);
                    }
                } else {
                    setEmptyData(getString(R.string.no_nearby_locations));
                }
            }
        };
        // 设置结果监听
        geoCoder.setOnGetGeoCodeResultListener(listener);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);
        // Limits the nearby places to those within 1000 metres of the fix.
        reverseGeoCodeOption.radius(1000);
        // The list's zero-based page index is passed straight through as the geocoder page number.
        reverseGeoCodeOption.pageNum(pageIndex);
        reverseGeoCodeOption.pageSize(20);

        // 发起反地理编码请求(经纬度->地址信息)
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last GeoCoder created by peripheralLocation.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the settings screen reloads page 0 whatever the result code, which
        // checks GPS again and either starts locating or keeps the empty message.
        if (requestCode == 39321) {
            mBinding.recyclerView.requestFirstPage();
        }
    }
}
