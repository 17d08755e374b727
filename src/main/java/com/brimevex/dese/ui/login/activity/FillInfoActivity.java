/*
 * Lets the signed-in user review and complete a profile. It fetches the current profile, fills the
 * form, and collects edits through pickers, radio groups, a city screen, an image cropper and a
 * voice recorder, then submits everything in one update call. Submitting runs as a chain:
 * requestFinish validates the form, builds the shared mParams map, uploads a newly picked avatar
 * if there is one, and posts the string "image_finish" on EventBus. The String subscriber then
 * uploads a local voice file when needed and posts "audio_finish"; on that second event it adds
 * the voice fields and calls requestSub. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, so the chained events and city-list results arrive only while it is
 * alive.
 */
package com.brimevex.dese.ui.login.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.isseiaoki.simplecropview.CropImageView;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.constant.ConstellationType;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.DeseActivityFillinfoNewBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventCityListSet;
import com.brimevex.dese.event.EventUserDataChange;
import com.brimevex.dese.popup.VoicePopWindow;
import com.brimevex.dese.ui.me.activity.PermanentAddressActivity;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.FrameAnimation;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.dese.widget.pickerview.NumPickerView;
import com.brimevex.dese.widget.pickerview.TimePickerView;
import com.brimevex.dese.widget.pickerview.adapter.ArrayWheelAdapter;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.person.PersonUserBean;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description  完善信息页面
 */
public class FillInfoActivity extends BaseUploadImgActivity<DeseActivityFillinfoNewBinding> {

    /**
     * Date picker for the birthday row; it is rebuilt on every tap and dropped in onDestroy.
     */
    private TimePickerView mPickerView;
    /**
     * Shared by the constellation picker and the height, weight and foot-size pickers; each tap
     * replaces the previous instance.
     */
    private NumPickerView mNumPickerView;
    /**
     * Sex code sent as "sex": "1", "2" or "3", set by the radio group or by bindUserInfo; while it
     * is empty, submission is blocked.
     */
    private String personSex = "";
    /**
     * Profile fetched in getUserBaseInfo; it is null until that request succeeds, and the Complete
     * button does nothing while it is null.
     */
    private PersonBean personBean;
    /**
     * Cities shown in the city row and sent as codes; it comes from the profile, then from
     * EventCityListSet results. A null value blocks submission.
     */
    private ArrayList<AreaChildBean> usualCitysList;
    /**
     * Value sent as "headPicture": either the first key returned by the avatar upload, or the
     * login user's current avatar URL when no new image was picked.
     */
    private String resultAvatarKey;
    /**
     * 性取向
     */
    private String personRole;
    /**
     * Local path of the cropped image from onActivityResult; when set, requestFinish uploads it
     * instead of reusing the existing avatar.
     */
    private String mCameraPath;
    /**
     * Update parameters built in requestFinish and completed by the String event subscriber; the
     * map must be filled before "image_finish" is handled.
     */
    private Map<String, Object> mParams;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_fillinfo_new;
    }

    @Override
    protected DeseActivityFillinfoNewBinding setViewBinding(ViewGroup parent) {
        // Inflates straight into the parent container supplied by the base class and attaches it
        // there.
        return DeseActivityFillinfoNewBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text799);
    }

    @Override
    protected void initViews() {
        // Without intent extras the method returns before wiring the title bar, the radio groups
        // or the profile fetch, so the screen stays inert.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getTitleText());
        titleView.setRightText(getString(R.string.complete));
        // Complete button. Anchors may change the nickname only while the modify count from the
        // profile is above zero. An unchanged nickname submits directly, a changed one first asks
        // for confirmation showing the remaining count, and with a count of zero only a toast
        // appears. Other users submit directly.
        titleView.setRightClickListener(v -> {
            if (personBean == null) {
                return;
            }

            if (personBean.isAnchor()) {
                if (mBinding.etPersonNick.getText().toString().equals(personBean
                        .getUserBean().getUserName())) {
                    requestFinish();
                } else if (personBean.getPersonUserBean().getNameModifyCount() > 0) {
                    ConfirmDialog dialog = new ConfirmDialog(FillInfoActivity.this);
                    dialog.setContentFirst(getString(R.string.with_int_text104,
                            personBean.getPersonUserBean().getNameModifyCount()));
                    dialog.setConfirmListener(view -> {
                        requestFinish();
                    });
                    dialog.show();
                } else {
                    showToast(getString(R.string.toast290));
                }
            } else {
                requestFinish();
            }
        });

        // Loaded before the fetch so the constellation picker can list the names; the picker's
        // index maps to the code sent to the server.
        constellations = getResources().getStringArray(R.array.constellation);
        getUserBaseInfo();
        // A radio check overwrites the code that bindUserInfo set; man, woman and CD/transgender
        // map to "1", "2" and "3".
        mBinding.rgPersonSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_person_sex_man://男
                    personSex = "1";
                    break;
                case R.id.rb_person_sex_women://女
                    personSex = "2";
                    break;
                case R.id.rb_person_sex_CDTS://CD,跨性别
                    personSex = "3";
                    break;
            }
        });
        mBinding.llPickType.setVisibility(View.VISIBLE);
        // Orientation codes are man "1", woman "2" and none "0"; "0" is a real chosen value, not
        // an absent one.
        mBinding.rgPersonRole.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_person_role_man://男
                    personRole = "1";
                    break;
                case R.id.rb_person_role_women://女
                    personRole = "2";
                    break;
                case R.id.rb_person_role_other://无
                    personRole = "0";
                    break;
            }
        });
    }

    /**
     * Holds either a remote URL from the profile or a local recording path; only a value not
     * starting with "http" is uploaded on submit.
     */
    private String mInfoVoice;
    /**
     * Length reported by the profile or the recorder, shown through updateAudio and sent as
     * "infoVoiceDuration"; it is reset to 0 when the clip is deleted or its upload fails.
     */
    private float mInfoVoiceDuration;
    /**
     * Decides whether the voice button deletes the clip or records a new one, and whether the
     * voice row is visible.
     */
    private boolean isHaveAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; the String and
        // EventCityListSet subscribers depend on it.
        EventBus.getDefault().register(this);
    }

    /**
     * Dispatches clicks by view id. Most rows open a picker whose callback writes straight into
     * the matching TextView, and requestFinish later reads that text back.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_voice_close:
                // The same button deletes while a clip exists and records otherwise; after a
                // delete, updateAudio hides the voice row and restores the record icon.
                if (isHaveAudio) {
                    deleteAudio();
                    updateAudio(mInfoVoiceDuration);
                } else {
                    // Recording needs both the audio and file permissions; on refusal only a toast
                    // appears.
                    applyPermissions(true, new AndroidPermissionsCallBack() {
                        @Override
                        public void applySuccess() {
                            showVoice();
                        }

                        @Override
                        public void applyFail() {
                            showToast(getString(R.string.text111));
                        }
                    }, AppPermission.AUDIO, AppPermission.FILE);
                }
                break;
            case R.id.iv_person_head://头像
                showPermissions();
                break;
            case R.id.rl_birthday_root://生日
                initTimeDialog();
                break;
            case R.id.rl_constellation_root://星座
                // The picker opens only while the constellation text is empty, so once a value is
                // shown, from the profile or an earlier pick, it cannot be changed on this screen.
                if (TextUtils.isEmpty(mBinding.tvPersonConstellation.getText().toString())) {
                    List<String> constellationsList = Arrays.asList(constellations);
                    ArrayList<String> list = new ArrayList<>(constellationsList);
                    ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(list, 2);
                    initNumDialog(arrayWheelAdapter);
                }
                break;
            case R.id.rl_hight_root://身高
                // Each field has its own range: height 120 to 240 with "cm", weight 30 to 200 with
                // "kg", and foot size 30 to 50 with no unit.
                initNumDialog(120, 240, "cm", mBinding.tvPersonHight);
                break;
            case R.id.rl_person_weight://体重
                initNumDialog(30, 200, "kg", mBinding.tvPersonWeight);
                break;
            case R.id.rl_foot_size://鞋码
                initNumDialog(30, 50, "", mBinding.tvFootSize);
                break;
            case R.id.rl_city_root://常住城市
                // Passes the current list so the address screen can start from it; the new
                // selection comes back as an EventCityListSet event, not through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("PERMANENT_ADDRESS", usualCitysList);
                IntentUtil.gotoActivity(this, PermanentAddressActivity.class, bundle);
                break;
            case R.id.rl_voice_root://声音
                //播放录音
                play(mInfoVoice);
                break;
        }
    }

    private MediaPlayer mMediaPlayer;
    private FrameAnimation mFrameAnimation;

    private String[] constellations;

    /**
     * Constellation picker. The listener records both the text shown and the code: index 0 gives
     * "1" and index 11 gives "12". The code reaches the request only when a pick happens here.
     */
    private void initNumDialog(ArrayWheelAdapter<String> adapter) {
        mNumPickerView = new NumPickerView(this, 1, 12, "", adapter);
        mNumPickerView.setOnSelectListener(new NumPickerView.OnSelectListenerEx() {
            @Override
            public void onSelectIndex(int index) {
                //index+1 表示星座的类型
                mConstellationValue = index + 1 + "";
            }

            @Override
            public void onSelect(String text) {
                mBinding.tvPersonConstellation.setText(text);
            }
        });
        mNumPickerView.show();
    }

    /**
     * 创建数值选择器
     */
    private void initNumDialog(int min, int max, String unit, final TextView textView) {
        // The picker hands back the bare number and the listener adds the unit, so 175 becomes
        // "175cm"; requestFinish strips "cm" and "kg" again, so the server gets "175".
        mNumPickerView = new NumPickerView(this, min, max, unit);
        mNumPickerView.setOnSelectListener(text -> textView.setText(text + unit));
        mNumPickerView.show();
    }

    /**
     * Constellation code sent as "constellation"; it stays null unless picked in this session, and
     * while null the key is left out of the request.
     */
    private String mConstellationValue;

    //初始化用户数据
    private void bindUserInfo(PersonBean personBean) {
        // Fills every form field from the fetched profile and seeds personSex, personRole,
        // usualCitysList and the voice fields, so an untouched form can pass validation where the
        // profile already holds values.
        if (personBean == null) return;
        UserBean userBean = personBean.getUserBean();
        PersonUserBean personUserBean = personBean.getPersonUserBean();
        mBinding.tvLastRemark.setText(Html.fromHtml(getResources()
                .getString(R.string.personEditRemark)));
        //昵称
        mBinding.etPersonNick.setText(userBean.getUserName());
        //生日
        mBinding.tvPersonBirthday.setText(personUserBean.getBirthday());
        //身高
        mBinding.tvPersonHight.setText(personUserBean.getHeight() + "cm");
        //体重
        mBinding.tvPersonWeight.setText(personUserBean.getWeight() + "kg");
        // 鞋码
        mBinding.tvFootSize.setText(String.valueOf(personUserBean.getFootSize()));
        // 常住城市
        usualCitysList = personUserBean.getUsualCityList();
        mBinding.tvPersonRellyCity.setText(getCityNames(usualCitysList));
        //个人签名
        mBinding.etPersonIntroduce.setText(userBean.getSignature());
        // 性别 1:男，2:女，其他:CD/跨性别
        switch (SexType.resolve(userBean.getSexCode())) {
            case 1:
                mBinding.rgPersonSex.check(R.id.rb_person_sex_man);
                personSex = "1";
                break;
            case 2:
                mBinding.rgPersonSex.check(R.id.rb_person_sex_women);
                personSex = "2";
                break;
            default:
                mBinding.rgPersonSex.check(R.id.rb_person_sex_CDTS);
                personSex = "3";
                break;
        }
        mBinding.rgPersonSex.setVisibility(View.VISIBLE);
        mBinding.tvPersonRellySex.setVisibility(View.GONE);
        // The sex buttons stay editable only when the resolved code is 0 or 3; once the profile
        // holds 1 or 2, the choice is locked.
        if (SexType.resolve(userBean.getSexCode()) == 0 ||
                SexType.resolve(userBean.getSexCode()) == 3) {
            mBinding.rbPersonSexMan.setEnabled(true);
            mBinding.rbPersonSexWomen.setEnabled(true);
            mBinding.rbPersonSexCDTS.setEnabled(true);
        } else {
            mBinding.rbPersonSexMan.setEnabled(false);
            mBinding.rbPersonSexWomen.setEnabled(false);
            mBinding.rbPersonSexCDTS.setEnabled(false);
        }

        // 性取向
        switch (SexRoleType.resolve(userBean.getSexRoleCode())) {
            case 1:
                mBinding.rgPersonRole.check(R.id.rb_person_role_man);
                personRole = "1";
                break;
            case 2:
                mBinding.rgPersonRole.check(R.id.rb_person_role_women);
                personRole = "2";
                break;
            case 0:
                mBinding.rgPersonRole.check(R.id.rb_person_role_other);
                personRole = "0";
                break;
        }
        // 性倾向
        for (String orientation : personUserBean.getSexOrientationList()) {
            switch (SexType.resolve(orientation)) {
                case 1:
                    mBinding.rbPersonTendencyMan.setChecked(true);
                    break;
                case 2:
                    mBinding.rbPersonTendencyWomen.setChecked(true);
                    break;
                case 0:
                case 3:
                    mBinding.rbPersonTendencyCDTS.setChecked(true);
                    break;
            }
        }

        //星座
        if (userBean.hasSetConstellation()) {
            mBinding.tvPersonConstellation.setText(ConstellationType.getStringRes(userBean.getConstellation()));
        }
        //声音
        mInfoVoice = personUserBean.getVoicePath();
        mInfoVoiceDuration = personUserBean.getVoiceDuration();
        // An empty or null path means no clip, which hides the voice row and shows the record
        // icon.
        isHaveAudio = !TextUtils.isEmpty(mInfoVoice);
        updateAudio(mInfoVoiceDuration);
        //头像
        ImageLoaderUtils.getInstance().loadCircle(this,
                userBean.getAvatarUrl(),
                R.mipmap.head_xdpi, mBinding.ivPersonHead);
        // Anchors get an extra tip under the nickname, in line with the rename limit the Complete
        // button enforces for them.
        if (personBean.isAnchor()) {
            mBinding.tvUserNickTips.setText(getString(R.string.user_nick_tips));
        }
    }


    /**
     * Joins city names with "、", so names A and B give "A、B". Null entries are skipped and the
     * trailing separator is cut off. A null list, or one with no usable names, yields the
     * placeholder text toast110, which requestFinish treats as no city chosen.
     */
    private String getCityNames(List<AreaChildBean> list) {
        if (list == null) return getString(R.string.toast110);
        String usualCitys = "";
        for (AreaChildBean area : list) {
            if (area != null) {
                usualCitys = usualCitys + area.getName() + "、";
            }
        }
        if (usualCitys.lastIndexOf("、") != -1) {
            usualCitys = usualCitys.substring(0, usualCitys.lastIndexOf("、"));
        }
        return TextUtils.isEmpty(usualCitys) ? getString(R.string.toast110) : usualCitys;
    }

    //获取用户基本信息
    private void getUserBaseInfo() {
        // Fetches the profile with an empty parameter map; on error only a toast appears and
        // personBean stays null.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        ResultCallback<PersonBean> resultCallback = new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PersonBean personBean) {
                dismissTips();
                FillInfoActivity.this.personBean = personBean;
                bindUserInfo(personBean);
            }
        };
        getHttpData("/ely/deseUser/getUserInfos", params, resultCallback);
    }

    //完成
    private void requestFinish() {
        // The checks run in a fixed order and stop at the first failure with its own toast:
        // nickname, sex, orientation, tendency, avatar, city text, then city list. mParams is
        // rebuilt only after all of them pass.
        if (!checkNickText()) {
            return;
        }
        String cityText = mBinding.tvPersonRellyCity.getText().toString();
        if (TextUtils.isEmpty(personSex)) {
            //性别
            showToast(getString(R.string.toast116));
            return;
        }
        if (TextUtils.isEmpty(personRole)) {
            //性取向
            showToast(getString(R.string.toast118));
            return;
        }
        if (TextUtils.isEmpty(getSexTendency())) {
            //倾向
            showToast(getString(R.string.toast117));
            return;
        }
        // The avatar check reads the login account's avatar URL rather than mCameraPath.
        if (TextUtils.isEmpty(ZhAccount.getInstance().getLoginUserBean().getAvatarUrl())) {
            //头像
            showToast(getString(R.string.toast111));
            return;
        }
        if (TextUtils.isEmpty(cityText) || TextUtils.equals(cityText, getString(R.string.toast110))) {
            //常住城市
            showToast(getString(R.string.toast112));
            return;
        }
        if (usualCitysList == null) {
            showToast(getString(R.string.please_permanent_address));
            return;
        }
        mParams = new HashMap<>();
        // Text fields are sent as displayed, minus unit suffixes and surrounding spaces; a row
        // never filled in sends an empty string.
        mParams.put("height", mBinding.tvPersonHight.getText().toString().replace("cm", "").trim());
        mParams.put("weight", mBinding.tvPersonWeight.getText().toString().replace("kg", "").trim());
        mParams.put("footSize", mBinding.tvFootSize.getText().toString().trim());
        mParams.put("userName", mBinding.etPersonNick.getText().toString().trim());
        mParams.put("birthday", mBinding.tvPersonBirthday.getText().toString().trim());
        mParams.put("sex", personSex);
        //性取向
        mParams.put("tendency", personRole);
        //性倾向
        mParams.put("sexTendency", getSexTendency());
        //星座
        if (mConstellationValue != null) {
            mParams.put("constellation", mConstellationValue);
        }
        mParams.put("autograph", mBinding.etPersonIntroduce.getText().toString().trim());
        mParams.put("usualCityCodes", getUsualCityCodes(usualCitysList));
        // A freshly picked image is saved to a cache file and uploaded first, and its key becomes
        // the avatar. If that upload fails, only a toast appears and "image_finish" is never
        // posted, so the update is not sent.
        if (!TextUtils.isEmpty(mCameraPath)) {
            File file = new File(ImageUtil.saveCacheBitmap(this, mCameraPath));
            startUpload(file.getAbsolutePath(), "avatar", new SimpleUploadCallback() {
                @Override
                public void onFail(String errorMessage) {
                    showToast(errorMessage);
                }

                @Override
                public void onSuccess(List<String> results) {
                    resultAvatarKey = results.get(0);
                    EventBus.getDefault().post("image_finish");
                }
            });
        } else {
            // Without a new image, the current avatar URL is reused and the chain continues at
            // once.
            resultAvatarKey = ZhAccount.getInstance().getLoginUserBean().getAvatarUrl();
            EventBus.getDefault().post("image_finish");
        }

    }

    private boolean checkNickText() {
        // 判断用户名是否合法
        String regexStr = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,12}$";
        Pattern pattern = Pattern.compile(regexStr);
        String username = mBinding.etPersonNick.getText().toString();

        if (TextUtils.isEmpty(username)) {
            showToast(R.string.toast73);
            return false;
        }

        if (!pattern.matcher(username).find()) {
            showToast(R.string.line_text13);
            return false;
        }
        return true;
    }

    /**
     * Builds the list sent as "sexTendency" from the three boxes: man and CD give "1,3", woman
     * alone gives "2,", and man and woman give "1,2,". No box checked gives an empty string, which
     * blocks submission.
     */
    public String getSexTendency() {
        return (mBinding.rbPersonTendencyMan.isChecked() ? "1," : "")
                + (mBinding.rbPersonTendencyWomen.isChecked() ? "2," : "")
                + (mBinding.rbPersonTendencyCDTS.isChecked() ? "3" : "");
    }

    //更新声音消息
    private void updateAudio(float time) {
        // Switches the voice button icon between delete and record, and shows either the duration
        // row or the record hint.
        if (isHaveAudio) {
            mBinding.rlVoiceRoot.setVisibility(View.VISIBLE);
            ViewCompat.setBackground(mBinding.ivIconVoiceClose, getResources().getDrawable(R.mipmap.gerenxinxi_icon_shanchu));
            mBinding.tvVoiceText.setVisibility(View.GONE);
            mBinding.tvVoiceTime.setText(getString(R.string.with_float_text1, time));
        } else {
            mBinding.rlVoiceRoot.setVisibility(View.GONE);
            ViewCompat.setBackground(mBinding.ivIconVoiceClose, getResources().getDrawable(R.mipmap.gerenxinxi_icon_yuyin));
            mBinding.tvVoiceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second and third steps of the submit chain, run on the main thread. "image_finish" records
     * the avatar and uploads a local clip; "audio_finish" adds the voice fields and sends the
     * update. Any other posted string matches neither branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String result) {
        if ("image_finish".equals(result)) {
            mParams.put("headPicture", resultAvatarKey);
            // Only a local file is uploaded; a URL already on the server is sent as it is.
            if (!TextUtils.isEmpty(mInfoVoice) && !mInfoVoice.startsWith("http")) {
                startUpload(mInfoVoice, "proVideo", new SimpleUploadCallback() {
                    @Override
                    public void onFail(String errorMessage) {
                        // A failed voice upload drops the clip but still continues, so the profile
                        // is sent with a null voice and a duration of 0.
                        mInfoVoice = null;
                        mInfoVoiceDuration = 0;
                        dismissTips();
                        showToast("Upload Fail");
                        EventBus.getDefault().post("audio_finish");
                    }

                    @Override
                    public void onSuccess(List<String> results) {
                        mInfoVoice = results.get(0);
                        EventBus.getDefault().post("audio_finish");
                    }
                });
            } else {
                EventBus.getDefault().post("audio_finish");
            }
        } else if ("audio_finish".equals(result)) {
            mParams.put("infoVoice", mInfoVoice);
            mParams.put("infoVoiceDuration", mInfoVoiceDuration);
            requestSub(mParams);
        }
    }

    /**
     * Receives the cities picked on the address screen; a null list is ignored and the previous
     * selection is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCityListSet result) {
        if (result.getCityList() != null) {
            ArrayList<AreaChildBean> list = result.getCityList();
            usualCitysList = list;
            if (list != null) {
                mBinding.tvPersonRellyCity.setText(getCityNames(list));
            }
        }
    }

    /**
     * Joins the codes of non-null cities with commas, so codes 110 and 120 give "110,120"; an
     * empty list gives "".
     */
    private String getUsualCityCodes(ArrayList<AreaChildBean> list) {
        String usualCityCodes = "";
        for (AreaChildBean area : list) {
            if (area != null) {
                usualCityCodes = usualCityCodes + area.getCode() + ",";
            }
        }
        if (!TextUtils.isEmpty(usualCityCodes) && usualCityCodes.lastIndexOf(",") != -1) {
            usualCityCodes = usualCityCodes.substring(0, usualCityCodes.lastIndexOf(","));
        }
        return usualCityCodes;
    }

    /**
     * Sends the update. On success the login account is refreshed from the reply, refreshUserInfo
     * and updateUserInfoToIMSdk run, the screen closes, and an EventUserDataChange is posted. On
     * error only a toast appears and the screen stays open for another try.
     */
    private void requestSub(Map<String, Object> params) {
        ResultCallback<PersonUserBean> resultCallback = new ResultCallback<PersonUserBean>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PersonUserBean personUserBean) {
                dismissTips();
                showToast(R.string.toast5);
                ZhAccount.getInstance().getLoginUserBean().refresh(personUserBean);
                ZhAccount.getInstance().refreshUserInfo(context);
                ZhAccount.getInstance().updateUserInfoToIMSdk();
                finish();
                EventBusUtil.getInstance().post(new EventUserDataChange());
            }
        };
        getHttpData("/ely/deseUser/update", params, "user", resultCallback);
    }

    /**
     * Clears the clip locally only; the next submit then sends a null "infoVoice" and a duration
     * of 0.
     */
    private void deleteAudio() {
        mInfoVoice = null;
        mInfoVoiceDuration = 0;
        isHaveAudio = false;
    }

    /**
     * Plays a clip while animating the voice icon. The player and the animation are created once
     * and reused, and stop and reset return the player to idle so a new source can be set.
     * Playback starts in the prepared callback because prepareAsync returns before the source is
     * ready. On completion the animation pauses on its last frame, and an IOException is only
     * logged.
     */
    private void play(String path) {
        if (TextUtils.isEmpty(path)) return;
        if (mFrameAnimation == null) {
            int[] frames = {R.mipmap.yingping0, R.mipmap.yingping1, R.mipmap.yingping2};//帧动画的帧图片
            mFrameAnimation = new FrameAnimation(mBinding.ivVoiceIconList, frames,
                    300, true);
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.stop();
            mMediaPlayer.reset();

            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mMediaPlayer.start();
                if (mFrameAnimation.isPause()) {
                    mFrameAnimation.restartAnimation();
                }
            });
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                mFrameAnimation.pauseAnimation();
                ViewCompat.setBackground(mBinding.ivVoiceIconList, getResources()
                        .getDrawable(R.mipmap.yingping2));
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initTimeDialog() {
        // Birthday picker limited to 1970 through the current year, opening on today's date; the
        // chosen date is written as yyyy-MM-dd and sent unchanged as "birthday".
        mPickerView = new TimePickerView(this,
                TimePickerView.Type.YEAR_MONTH_DAY);
        mPickerView.setRange(1970, Calendar.getInstance().get(Calendar.YEAR));
        mPickerView.setTime(new Date());
        mPickerView.setCyclic(true);
        mPickerView.setCancelable(true);
        // 时间变化监听
        mPickerView.setOnTimeSelectListener(date -> mBinding.tvPersonBirthday.setText(DateUtil.getFormatTimeStr(date, "yyyy-MM-dd")));
        mPickerView.show();
    }

    private void showPermissions() {
        // Only the camera permission is requested before the image selector opens; refusal just
        // shows a toast.
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                startImageSelector();
            }

            @Override
            public void applyFail() {
                showToast(getString(R.string.text111));
            }

        }, AppPermission.CAMERA);
    }

    public void startImageSelector() {
        ImageSelectorActivity.start(this, 1, 2, true, true, true, CropImageView.CropMode.RATIO_1_1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择
        if (resultCode == RESULT_OK && requestCode == 66) {
            ArrayList<String> images = data.getStringArrayListExtra("outputList");
            mCameraPath = images.get(0);
            ImageLoaderUtils.getInstance().loadCircle(this,
                    "file://" + images.get(0),
                    R.mipmap.head_xdpi, mBinding.ivPersonHead);
            ZhAccount.getInstance().getLoginUserBean().setHeadPicture("file://" + images.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the event chain from reaching a destroyed screen, and the player is
        // released to free its resources.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPickerView = null;
        mNumPickerView = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void showVoice() {
        // When a recording ends, its local file becomes the clip and the voice row updates; the
        // file is uploaded only on submit.
        VoicePopWindow voicePopWindow = new VoicePopWindow(this, 29000);
        voicePopWindow.showAtLocation(mBinding.tvLastRemark, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        voicePopWindow.setOnAudioCallBack((audioFile, duration) -> {
            isHaveAudio = true;
            mInfoVoice = audioFile.getAbsolutePath();
            mInfoVoiceDuration = duration;
            updateAudio(mInfoVoiceDuration);
        });
    }
}
