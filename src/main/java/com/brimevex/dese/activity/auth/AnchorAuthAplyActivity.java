/*
 * Collects identity verification data for an anchor application and submits it: a name, a phone
 * number, an ID card number, front and back ID card images, and a country. The boolean extra
 * KEY_ADDUSERIDCARD switches between two modes. In ID-card-only mode, just the two images are
 * needed, and their uploaded URLs are handed back to the caller through setResult. In full mode,
 * the form is prefilled from the account and any earlier audit, then posted to submitAudit, and
 * AuditStatusActivity opens. Submitting runs a fixed chain: uploadIdCard(true) uploads the front
 * image if needed, then uploadIdCard(false) uploads the back image, then sub() finishes.
 * checkState keeps the submit button in step with the shared fields.
 */
package com.brimevex.dese.activity.auth;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.isseiaoki.simplecropview.CropImageView;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PickThirdEndActivity;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.AuditBean;
import com.brimevex.dese.databinding.AnchorAuthAplyBinding;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.common.activity.CountryPickAcitivity;
import com.brimevex.dese.ui.recommend.activity.PhotoCheckActivity;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorAuthAplyActivity extends BaseUploadImgActivity<AnchorAuthAplyBinding> {

    /**
     * Holds a local file path after picking, a remote URL after upload or prefill, or null after
     * deletion; checkState, the preview and the upload chain all read it, as they do
     * mContraryIdcardStr below.
     */
    public String mFrontIdcardStr;
    public String mContraryIdcardStr;
    /**
     * Records which side the next picked image belongs to; showPhotoPick sets it and
     * onActivityResult reads it.
     */
    public boolean mIsFront;
    /**
     * Comes from the "dataId" extra, the earlier audit, or the country picker; "CN" selects the
     * mainland ID labels, and the value is sent as countryCode.
     */
    public String countryServerCode;

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // When there are no extras, addWithdrawIdCard keeps its default of false, so the screen
        // opens in full mode.
        if (null!=getIntent()&&null!=getIntent().getExtras()){
            mBinding.tvCity.setText(getIntent().getExtras().getString("common"));
            countryServerCode = getIntent().getExtras().getString("dataId");
            addWithdrawIdCard =  getIntent().getBooleanExtra("KEY_ADDUSERIDCARD", false);
            setCountryServerCodeText();
        }
        // Must run after addWithdrawIdCard is read, because both the layout switch and checkState
        // depend on that mode.
        setViewHide(addWithdrawIdCard);
        checkState();
        // In ID-card-only mode there is no prefill and no text watchers, since checkState then
        // looks only at the two images.
        if (!addWithdrawIdCard) {
            requestLastData();
            // Each edit to the name or ID number re-evaluates the submit button; etPhone gets no
            // watcher.
            mBinding.etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    checkState();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            mBinding.etIdcard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    checkState();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    /**
     * ID-card-only mode swaps the title, shows the tvHint2 hint and hides anchorAuthGroup; full
     * mode does the reverse.
     */
    private void setViewHide(boolean addIdCard) {
        titleView.setTitleText(getString(addIdCard?R.string.add_idcard:R.string.text510));
        mBinding.tvHint2.setVisibility(addIdCard?View.VISIBLE:View.GONE);
        mBinding.anchorAuthGroup.setVisibility(addIdCard?View.GONE:View.VISIBLE);

    }

    @Override
    protected AnchorAuthAplyBinding setViewBinding(ViewGroup container) {
        return AnchorAuthAplyBinding.inflate(getLayoutInflater(), container, true);
    }

    /**
     * checkState runs on every click before dispatch, so the button state is refreshed even by
     * taps that change nothing.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        checkState();
        if (id == R.id.btn_sub) {
            uploadIdCard(true);
        } else if (id == R.id.iv_front) {
            Bundle bundle;
            // A side that already has an image opens a one-item preview at position 0 instead of
            // the picker; an image has to be deleted before it can be replaced.
            if (!TextUtils.isEmpty(mFrontIdcardStr)) {
                ArrayList<String> photoList=new ArrayList<>();
                photoList.add(mFrontIdcardStr);
                bundle=new Bundle();
                bundle.putStringArrayList("PhotoList",photoList);
                bundle.putInt("position",0);
                IntentUtil.gotoActivity(this,PhotoCheckActivity.class,bundle);
            } else {
                showPhotoPick(true);

            }
        } else if (id == R.id.iv_contrary) {
            Bundle bundle;
            if (!TextUtils.isEmpty(mContraryIdcardStr)) {
                ArrayList<String> photoList=new ArrayList<>();
                photoList.add(mContraryIdcardStr);
                bundle=new Bundle();
                bundle.putStringArrayList("PhotoList",photoList);
                bundle.putInt("position",0);
                IntentUtil.gotoActivity(this,PhotoCheckActivity.class,bundle);

            } else {
                showPhotoPick(false);

            }
        } else if (id == R.id.iv_front_del) {
            // Clearing the flag matters: uploadIdCard skips uploading a non-http path while this
            // flag is true, so a newly picked file would otherwise never be uploaded.
            frontUplaoadSuccess = false;
            mFrontIdcardStr = null;
            mBinding.ivFrontDel.setVisibility(View.INVISIBLE);
            // Removes the image and restores the stroked placeholder background that getAuthData
            // and the picker result clear.
            mBinding.ivFront.setImageResource(0);
            mBinding.ivFront.setBackgroundResource(R.drawable.shape_corners05_stroke1_ee);
            checkState();
        } else if (id == R.id.iv_contrary_del) {
            contraryIdcardUploadSuccess = false;
            mContraryIdcardStr = null;
            mBinding.ivContraryDel.setVisibility(View.INVISIBLE);
            mBinding.ivContrary.setImageResource(0);
            mBinding.ivContrary.setBackgroundResource(R.drawable.shape_corners05_stroke1_ee);
            checkState();
        } else if (id == R.id.tv_customer) {
            jumpToCustomer();
        } else if (id == R.id.cl_country) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("common", false);
            // Request code 4098 routes the chosen country back to onActivityResult.
            IntentUtil.gotoActivityForResult(
                    this, CountryPickAcitivity.class, bundle, 4098);
        }
    }

    /**
     * Posts empty params. The phone field is filled only when teleponeBind is 1, as
     * internationalCode directly followed by telepone, for example "+1" and "5550100" give
     * "+15550100"; only in that case is the earlier audit loaded. Errors show a toast.
     */
    public void requestLastData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtil.getInstance().post(this, "/ely/deseUser/getAccount", params, new ResultCallback<TranslateBean>() {

            @Override
            public void onError(String errCode, String errMsg) {
               showToast(errMsg);
            }

            @Override
            public void onResponse(String code, String resMsg, TranslateBean bean) {
                
                if (bean.getTeleponeBind()==1) {
                    mBinding.etPhone.setText(bean.getInternationalCode() + bean.getTelepone());
                    getAuthData();
                }

            }
        });
    }

    /**
     * Fills the form from an earlier audit. A failed request leaves the form unchanged. Country
     * name and code overwrite the current ones only when non-empty.
     */
    public void getAuthData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtil.getInstance().post(this, "/ely/pDeer/auditAnchor/queryAudit", params, new ResultCallback<AuditBean>() {
            @Override
            public void onError(String errCode, String errMsg) {
                
            }

            @Override
            public void onResponse(String code, String resMsg, AuditBean bean) {
                
                if (bean != null) {
                    mBinding.ivFront.setBackgroundResource(0);
                    mBinding.ivContrary.setBackgroundResource(0);
                    mBinding.etName.setText(bean.getRealName());
                    mBinding.etIdcard.setText(bean.getCardNo());
                    // Server values are normally http URLs, which uploadIdCard treats as already
                    // uploaded and does not send again.
                    mFrontIdcardStr = bean.getPicFront();
                    mContraryIdcardStr = bean.getPicBack();
                    // Each delete icon appears only when its image URL is non-empty.
                    mBinding.ivFrontDel.setVisibility(!TextUtils.isEmpty(bean.getPicFront()) ? View.VISIBLE : View.INVISIBLE);
                    mBinding.ivContraryDel.setVisibility(TextUtils.isEmpty(bean.getPicBack()) ? View.INVISIBLE : View.VISIBLE);
                    ImageLoaderUtils.getInstance().load(AnchorAuthAplyActivity.this, bean.getPicFront(), R.drawable.shape_corners05_stroke1_ee, mBinding.ivFront);
                    ImageLoaderUtils.getInstance().load(AnchorAuthAplyActivity.this, bean.getPicBack(), R.drawable.shape_corners05_stroke1_ee, mBinding.ivContrary);
                    if (!TextUtils.isEmpty(bean.getCountryName())){
                        mBinding.tvCity.setText(bean.getCountryName());
                    }
                    if (!TextUtils.isEmpty(bean.getCountryCode())){
                        countryServerCode = bean.getCountryCode();
                        setCountryServerCodeText();
                    }
                    checkState();
                }
            }
        });
    }

    /**
     * Each flag is set once that side has uploaded successfully and is cleared by its delete
     * button.
     */
    private boolean frontUplaoadSuccess;
    private boolean contraryIdcardUploadSuccess;
    public boolean addWithdrawIdCard;
    // Uploads the front image first, then the back one, then submits
    private void uploadIdCard(boolean isFront) {
        
        // Runs on each step of the chain; the loading tip is dismissed on an upload failure, an
        // empty upload result, or the submit response.
        showLoadingTips();
        String uploadUrl = isFront ? mFrontIdcardStr : mContraryIdcardStr;
        if (isFront) {
            if (TextUtils.isEmpty(mFrontIdcardStr) || !mFrontIdcardStr.startsWith("http")) {
                if (!frontUplaoadSuccess) {
                    upload(uploadUrl, true);
                } else {
                    //已经上传
                    uploadIdCard(false);
                }
            } else {
                //已经上传
                uploadIdCard(false);
            }
        } else {
            // Same rule for the back side, except that the next step is sub() rather than another
            // side.
            if (TextUtils.isEmpty(mContraryIdcardStr) || !mContraryIdcardStr.startsWith("http")) {
                if (!contraryIdcardUploadSuccess) {
                    upload(uploadUrl, false);
                } else {
                    //已经上传
                    sub();
                }

            } else {
                //已经上传
                sub();
            }
        }
    }

    /**
     * The second argument to startUpload is "userIdcard" in ID-card-only mode and "uauth2"
     * otherwise.
     */
    private void upload(String uploadUrl, boolean isFront) {
        startUpload(uploadUrl,addWithdrawIdCard? "userIdcard":"uauth2", new SimpleUploadCallback() {
            @Override
            public void onFail(String message) {
                dismissTips();
                showToast(message);
                // In ID-card-only mode a failure still returns the two current values to the
                // caller and closes the screen.
                if (addWithdrawIdCard) {
                    notificationDraw();
                }
            }

            @Override
            public void onSuccess(List<String> urls) {
                
                // The first returned URL replaces the local path, so later steps send the remote
                // URL; an empty list just stops the chain without a message.
                if (urls != null && urls.size() > 0) {
                    if (isFront) {
                        mFrontIdcardStr = urls.get(0);
                        frontUplaoadSuccess = true;
                        uploadIdCard(false);
                    } else {
                        mContraryIdcardStr = urls.get(0);
                        contraryIdcardUploadSuccess = true;
                        sub();
                    }
                } else {
                    dismissTips();
                }
            }
        });
    }

    /**
     * Only an exact, case-sensitive "CN" selects the mainland ID label and hint; any other
     * non-empty code selects the generic pair, and an empty code leaves both unchanged.
     */
    private void setCountryServerCodeText(){
        if (!TextUtils.isEmpty(countryServerCode)){
            mBinding.tvIdcard.setText(getString(countryServerCode.equals("CN")
                    ?R.string.amain_auth_idcard:R.string.amain_auth_idcard_other));
            mBinding.etIdcard.setHint(getString(countryServerCode.equals("CN")
                    ?R.string.amain_auth_input_hint_idcard:R.string.amain_auth_input_hint_idcard_other));
        }

    }

    /**
     * Last step of the upload chain; by now both image fields hold URLs.
     */
    private void sub() {
        if (addWithdrawIdCard) {
            notificationDraw();
        } else {
            subAnchorAuth();
        }

    }

    /**
     * Returns the array [front, back] under KEY_IDCARD_URLS with the result code
     * UPLOAD_USERIDCARD_SUCCESS, then closes the screen.
     */
    private void notificationDraw() {
        Intent intent = new Intent();
        intent.putExtra(KeyConstants.KEY_IDCARD_URLS, new String[]{mFrontIdcardStr,mContraryIdcardStr});
        setResult(PickThirdEndActivity.UPLOAD_USERIDCARD_SUCCESS, intent);
        finish();
    }
    private void subAnchorAuth() {
        
        // Sends the current text fields as they are, together with the image URLs produced by the
        // chain or the prefill.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("realName", mBinding.etName.getText().toString());
        params.put("telephone", mBinding.etPhone.getText().toString());
        params.put("cardNo", mBinding.etIdcard.getText().toString());
        params.put("picFront", mFrontIdcardStr);
        params.put("picBack", mContraryIdcardStr);
        params.put("countryCode", countryServerCode);
        HttpUtil.getInstance().post(this, "/ely/pDeer/auditAnchor/submitAudit", params, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMsg) {
                // On error the screen stays open so the user can retry; images already uploaded
                // now hold http URLs and are not uploaded again.
                dismissTips();
                showToast(errMsg);
            }

            @Override
            public void onResponse(String code, String resMsg, String bean) {
                dismissTips();
                showToast(getString(R.string.amain_toast_success));
                Bundle bundle = new Bundle();
                // On success the audit status page opens with KEY_PAGEACTION set to false, and
                // this screen closes.
                bundle.putBoolean("KEY_PAGEACTION", false);
                IntentUtil.gotoActivity(AnchorAuthAplyActivity.this, AuditStatusActivity.class, bundle);

                finish();

            }
        });


    }


    /**
     * In full mode all five values must be non-empty; with a name and ID number but no phone, the
     * button stays disabled.
     */
    public void checkState() {
        boolean enable = !TextUtils.isEmpty(mBinding.etName.getText().toString())
                && !TextUtils.isEmpty(mBinding.etPhone.getText().toString())
                && !TextUtils.isEmpty(mBinding.etIdcard.getText().toString())
                && !TextUtils.isEmpty(mFrontIdcardStr)
                && !TextUtils.isEmpty(mContraryIdcardStr);
        // ID-card-only mode replaces that result and requires only the two images.
        if (addWithdrawIdCard) {
            enable =  !TextUtils.isEmpty(mFrontIdcardStr)
                    && !TextUtils.isEmpty(mContraryIdcardStr);
        }

        mBinding.btnSub.setEnabled(enable);
        // An enabled button is tinted color_333333 and a disabled one color_d5d5d5.
        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(enable ? R.color.color_333333 : R.color.color_d5d5d5));
        mBinding.btnSub.setBackgroundTintList(colorStateList);

    }

    private void showPhotoPick(boolean isFront) {
        // The side is stored before the fast-double-click guard, so it is updated even when the
        // guard returns early.
        mIsFront = isFront;
        
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        // Opens single-image selection with a free crop ratio.
        ImageSelectorActivity.startSingle(this, CropImageView.CropMode.RATIO_FREE);
    
    }

   

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 66: {
                    ArrayList<String> imglist = data.getStringArrayListExtra("outputList");
                    String imageUrl=imglist.get(0);
                    if (mIsFront){
                        mFrontIdcardStr = imageUrl;
                        ImageLoaderUtils.getInstance().load(this, "file://"+mFrontIdcardStr, R.mipmap.head_xdpi, mBinding.ivFront);
                        mBinding.ivFrontDel.setVisibility(View.VISIBLE);
                        mBinding.ivFront.setBackgroundResource(0);
                    } else {
                        mContraryIdcardStr = imageUrl;
                        ImageLoaderUtils.getInstance().load(this, "file://"+mContraryIdcardStr, R.mipmap.head_xdpi, mBinding.ivContrary);
                        mBinding.ivContraryDel.setVisibility(View.VISIBLE);
                        mBinding.ivContrary.setBackgroundResource(0);
                    }
                    checkState();

                }
                break;
                default:
                    break;
            }
        } else if (4098 == requestCode) {
            //选择地区
            if (null!=data&&null!=data.getExtras()){
                // Reached only when resultCode differs from RESULT_OK; the country code and name
                // are each updated only when non-empty.
                if (!TextUtils.isEmpty(data.getExtras().getString("COUNTRY_SERVER_CODE"))){
                    countryServerCode = data.getExtras().getString("COUNTRY_SERVER_CODE");
                    setCountryServerCodeText();
                }
                if (!TextUtils.isEmpty(data.getExtras().getString("COUNTRY_NAME"))){
                    mBinding.tvCity.setText(data.getExtras().getString("COUNTRY_NAME"));
                }
            }
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.anchor_auth_aply;
    }

}
