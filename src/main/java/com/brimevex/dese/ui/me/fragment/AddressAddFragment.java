/*
 * Lets the user create a new delivery address or edit an existing one, then submits it to the
 * server and closes the hosting activity on success. initViews reads the mode from the arguments.
 * In edit mode it loads the address by id, and bindData fills the form and the stored province,
 * city and area. Those three values are also set by a three-level picker, whose option lists
 * getCityBean builds from a bundled JSON file and caches in shared preferences. saveAddress sends
 * the form fields plus the stored province, city and area to the save or update endpoint, adding
 * the address id only for updates.
 */
package com.brimevex.dese.ui.me.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.CityNewBean;
import com.brimevex.dese.bean.CitySaveNewBean;
import com.brimevex.dese.databinding.DeseFragmentMeMarketAddressAddBinding;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.widget.pickerview.OptionsPickerView;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AddressBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:地址添加
 */
public class AddressAddFragment extends BaseFragment<DeseFragmentMeMarketAddressAddBinding> {

    /**
     * True for a new address. initViews overwrites it from the boolean argument "common", and
     * saveAddress uses it to choose between the save and update endpoints.
     */
    private boolean mIsAdd = true;

    /**
     * Id of the address being edited, read from the "Bundle" argument only in edit mode. It is
     * sent as "addressId" when loading and as "tid" when deleting or updating, and stays null in
     * add mode.
     */
    private String mAddressId;

    /**
     * Mirrors the detail-address field into etAddress on every change, because saveAddress reads
     * the address text from etAddress, not from etDetailCity.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // A null sequence is written as an empty string rather than being copied.
            if (charSequence == null) {
                mBinding.etAddress.setText("");
            } else {
                mBinding.etAddress.setText(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Set by the picker callback, or from the loaded address in edit mode. Otherwise saveAddress
     * sends them as null.
     */
    private String mProvince = null, mCity = null, mArea = null;


    @Override
    protected DeseFragmentMeMarketAddressAddBinding setViewBinding() {
        return DeseFragmentMeMarketAddressAddBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initViews(View view) {
        // A missing "common" key reads as false, which selects edit mode.
        mIsAdd = getArguments().getBoolean("common");
        titleView.setVisibility(View.VISIBLE);
        if (!mIsAdd) {
            mAddressId = getArguments().getString("Bundle");
            // The address is fetched asynchronously, so the form fills in only when the response
            // to getAddress arrives.
            getAddress(mAddressId);
            titleView.setTitleText(getString(R.string.text780));
        } else {
            titleView.setTitleText(getString(R.string.text698));
        }
        titleView.setRightText(getString(R.string.save));
        titleView.setRightClickListener(v -> saveAddress());

        // The watcher links the two address fields. The getCityBean call below prepares the picker
        // data ahead of the first tap, doing the cache read or JSON parse here; its return value
        // is discarded.
        mBinding.etDetailCity.addTextChangedListener(mTextWatcher); // 监听详细地址

        // 初始化三级联动地址
        getCityBean();
    }

    /**
     * Fills the form from a loaded address and reveals the delete row, which is not made visible
     * anywhere in add mode.
     */
    private void bindData(AddressBean data) {
        mBinding.rlDelAddress.setVisibility(View.VISIBLE);
        mBinding.etName.setText(data.getReceiver());
        // Moves the cursor to the end of the receiver name.
        mBinding.etName.setSelection(data.getReceiver().length());
        mBinding.etPhone.setText(data.getTelephone());
        mBinding.etAddress.setText(data.getAddress());
        // mProvince, mCity and mArea start from the loaded address and change when the picker is
        // confirmed.
        mProvince = data.getProvince();
        mCity = data.getCity();
        mArea = data.getArea();
        // Shows the three parts joined with no separator, for example "A", "B" and "C" become
        // "ABC".
        mBinding.etCity.setText(data.getProvince() + data.getCity() + data.getArea());
        // Setting etDetailCity also fires mTextWatcher, which writes the same text into etAddress
        // again.
        mBinding.etDetailCity.setText(data.getAddress());
        if (data.getIsDefault() == 1) {
            mBinding.cbPick.setChecked(true);
        } else {
            mBinding.cbPick.setChecked(false);
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.rlDelAddress:
                delAddress();
                break;
            case R.id.tvCityPick:
                // Uses the cached lists, building and caching them first if they are absent. A
                // null result shows a toast instead of the picker.
                CitySaveNewBean cityBean = getCityBean();
                if (cityBean != null) {
                    showCityPicker(cityBean);
                } else {
                    showToast(getString(R.string.toast43));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化城市信息  原始json转成需要的数据格式
     *
     * @return CitySaveNewBean
     */
    private CitySaveNewBean getCityBean() {
        //  read address data from Cache...
        CitySaveNewBean citySaveBeans = SPUtil.getObject(_mActivity, "GEOGRAPHY_AREA_INFO_zh", CitySaveNewBean.class);
        // On a cache miss the bundled JSON is parsed and reshaped. Once it has been stored, later
        // calls return the saved object directly.
        if (citySaveBeans == null) {
            showLoadingTips();


            //  省市区数据
            String JsonData = FileUtil.readFile(_mActivity,
                    "area_zh.txt", true);
            Gson gson = new Gson();

            CityNewBean citys = gson.fromJson(JsonData, CityNewBean.class);

            // Three parallel lists: index i of options1Items is a province, options2Items.get(i)
            // holds its city names, and options3Items.get(i).get(j) holds the area names of city j
            // in that province.
            ArrayList<String> options1Items = new ArrayList<>();
            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

            for (CityNewBean.ProvinceBean pb : citys.getProvinceList()) {
                options1Items.add(pb.getProvinceName());

                ArrayList<String> cities = new ArrayList<>();

                ArrayList<ArrayList<String>> areas = new ArrayList<>();

                for (CityNewBean.CityBean cb : pb.getCityList()) {
                    cities.add(cb.getCityName());
                    areas.add(cb.getAreaList());
                }
                options2Items.add(cities);
                options3Items.add(areas);
            }

            citySaveBeans = new CitySaveNewBean(options1Items, options2Items, options3Items);
            // Stored under the same fixed key that is read above, so later calls skip the file
            // read and parse.
            SPUtil.putObject(_mActivity, "GEOGRAPHY_AREA_INFO_zh", citySaveBeans);
            dismissTips();
        }
        return citySaveBeans;
    }

    /**
     * 选择地址
     */
    private void showCityPicker(CitySaveNewBean cityBean) {
        ArrayList<String> options1Items = cityBean.getProvinceNameList();
        ArrayList<ArrayList<String>> options2Items = cityBean.getCityNameList();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = cityBean.getAreaNameList();
        OptionsPickerView<String> pvOptions = new OptionsPickerView<>(getActivity());
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setCyclic(false, false, false);
        // Opens with the first province, its first city and that city's first area selected.
        pvOptions.setSelectOptions(0, 0, 0);
        // Picker indices select into the parallel lists. For example, (2, 0, 3) gives province 2,
        // its city 0 and that city's area 3, and these become the values saveAddress sends.
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            mProvince = options1Items.get(options1);
            mCity = options2Items.get(options1).get(option2);
            mArea = options3Items.get(options1).get(option2).get(options3);
            mBinding.etCity.setText(mProvince + mCity + mArea);
        });
        pvOptions.show();  //弹出选择器
    }

    /**
     * 删除地址
     */
    private void delAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", mAddressId);

        // On success the hosting activity is closed; an error only shows the server message.
        getHttpData("/ely/address/delete", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String ent) {
                // 成功
                _mActivity.finish();
            }
        });
    }


    /**
     * 查询收地址
     */
    private void getAddress(String addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);

        // The "address" key names the response field parsed as AddressBean. A null body leaves the
        // form empty.
        getHttpData("/ely/address/get", params, "address", new ResultCallback<AddressBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, AddressBean ent) {
                // 成功
                if (ent != null) {
                    bindData(ent);
                }
            }
        });
    }


    /**
     * 保存收地址
     * isDefault 是否默认地址  [0 否,1是]
     * telephone 手机号
     * receiver 姓名
     * province 省
     * city 市
     * area 区县
     * address 详细地址
     */
    private void saveAddress() {
        // The loading tip is dismissed in each callback before finishing or showing the toast.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        // Default flag as the server expects it: 1 when checked, 0 otherwise.
        params.put("isDefault", mBinding.cbPick.isChecked() ? 1 : 0);
        params.put("telephone", mBinding.etPhone.getText().toString());
        params.put("receiver", mBinding.etName.getText().toString());
        // Province, city and area come from the picker or the loaded address, not from the text in
        // etCity. When neither has set them, they are sent as null.
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("area", mArea);
        params.put("address", mBinding.etAddress.getText().toString());

        if (mIsAdd) {
            getHttpData("/ely/address/save", params, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    dismissTips();
                    showToast(msg);
                }

                @Override
                public void onResponse(String code, String msg, String ent) {
                    // 成功
                    dismissTips();
                    _mActivity.finish();
                }
            });
        } else {
            // Only updates carry the address id, which identifies the record to change.
            params.put("tid", mAddressId);
            getHttpData("/ely/address/update", params, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    dismissTips();
                    showToast(msg);
                }

                @Override
                public void onResponse(String code, String msg, String ent) {
                    // 成功
                    dismissTips();
                    _mActivity.finish();
                }
            });
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_market_address_add;
    }


}
