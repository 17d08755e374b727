/*
 * Gives typed access to the views of the dese_activity_fillinfo_new layout, whose root is a
 * ScrollView holding text inputs, images, radio buttons, radio groups, check boxes, containers and
 * labels. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up every required id in a fixed order and, only if all 50 are
 * found, passes them positionally to the private constructor, which stores them in final fields.
 * Because no binding object exists unless every lookup succeeded, callers can use any field
 * without a null check.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseActivityFillinfoNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed RadioButton despite the cb prefix, so its state is read with isChecked; whether it
   * excludes other buttons depends on the group it sits in within the layout, not on this class.
   */
  @NonNull
  public final RadioButton cbLive;

  @NonNull
  public final RadioButton cbUser;

  /**
   * Both EditText fields expose user input through getText, which returns an Editable rather than
   * a String.
   */
  @NonNull
  public final EditText etPersonIntroduce;

  @NonNull
  public final EditText etPersonNick;

  @NonNull
  public final ImageView ivIconVoiceClose;

  @NonNull
  public final ImageView ivNicknameRed;

  @NonNull
  public final ImageView ivPersonHead;

  @NonNull
  public final ImageView ivVoiceIconList;

  /**
   * These two LinearLayout fields are plain containers; this class gives them no behaviour beyond
   * the View and ViewGroup methods.
   */
  @NonNull
  public final LinearLayout llPickType;

  @NonNull
  public final LinearLayout llUserType;

  /**
   * The role and sex choices are individual RadioButton fields; their parent groups are kept
   * separately as rgPersonRole and rgPersonSex.
   */
  @NonNull
  public final RadioButton rbPersonRoleMan;

  @NonNull
  public final RadioButton rbPersonRoleOther;

  @NonNull
  public final RadioButton rbPersonRoleWomen;

  @NonNull
  public final RadioButton rbPersonSexCDTS;

  @NonNull
  public final RadioButton rbPersonSexMan;

  @NonNull
  public final RadioButton rbPersonSexWomen;

  /**
   * These three are CheckBox, not RadioButton, despite the rb prefix, so each keeps its own
   * checked state and more than one can be on at once.
   */
  @NonNull
  public final CheckBox rbPersonTendencyCDTS;

  @NonNull
  public final CheckBox rbPersonTendencyMan;

  @NonNull
  public final CheckBox rbPersonTendencyWomen;

  /**
   * Held as a RadioGroup despite the rb prefix, unlike the rbPerson fields, which are single
   * buttons.
   */
  @NonNull
  public final RadioGroup rbUserType;

  /**
   * A RadioGroup exposes getCheckedRadioButtonId, which returns -1 when nothing in the group is
   * checked.
   */
  @NonNull
  public final RadioGroup rgPersonRole;

  @NonNull
  public final RadioGroup rgPersonSex;

  /**
   * Typed LinearLayout despite the rg prefix, so it has no RadioGroup API such as
   * getCheckedRadioButtonId; the tendency state must be read from each CheckBox.
   */
  @NonNull
  public final LinearLayout rgPersonTendency;

  /**
   * The rl fields are RelativeLayout containers, so only ViewGroup and View methods such as
   * setOnClickListener or setVisibility apply to them.
   */
  @NonNull
  public final RelativeLayout rlBirthdayRoot;

  @NonNull
  public final RelativeLayout rlCityRoot;

  @NonNull
  public final RelativeLayout rlConstellationRoot;

  @NonNull
  public final RelativeLayout rlFootSize;

  @NonNull
  public final RelativeLayout rlHightRoot;

  @NonNull
  public final RelativeLayout rlPersonWeight;

  @NonNull
  public final RelativeLayout rlVoiceRoot;

  /**
   * Typed TextView, so content is set with setText and read with getText.
   */
  @NonNull
  public final TextView tvFootSize;

  @NonNull
  public final TextView tvLastRemark;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonBirthday;

  @NonNull
  public final TextView tvPersonCity;

  @NonNull
  public final TextView tvPersonConstellation;

  @NonNull
  public final TextView tvPersonHight;

  @NonNull
  public final TextView tvPersonRellyCity;

  @NonNull
  public final TextView tvPersonRellySex;

  @NonNull
  public final TextView tvPersonRole;

  @NonNull
  public final TextView tvPersonSex;

  @NonNull
  public final TextView tvPersonTendency;

  @NonNull
  public final TextView tvPersonVoice;

  @NonNull
  public final TextView tvPersonWeight;

  /**
   * These three are ImageView despite the tv prefix, so setText is not available on them and code
   * treating them as text labels will not compile.
   */
  @NonNull
  public final ImageView tvRoleRed;

  @NonNull
  public final ImageView tvSexRed;

  @NonNull
  public final ImageView tvTendencyRed;

  @NonNull
  public final TextView tvUserNickTips;

  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so bind is the only way to obtain an instance; arguments are taken purely by
   * position, and many neighbours share a type, so swapping two of them would compile and silently
   * wire the wrong views.
   */
  private DeseActivityFillinfoNewBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton cbLive, @NonNull RadioButton cbUser,
      @NonNull EditText etPersonIntroduce, @NonNull EditText etPersonNick,
      @NonNull ImageView ivIconVoiceClose, @NonNull ImageView ivNicknameRed,
      @NonNull ImageView ivPersonHead, @NonNull ImageView ivVoiceIconList,
      @NonNull LinearLayout llPickType, @NonNull LinearLayout llUserType,
      @NonNull RadioButton rbPersonRoleMan, @NonNull RadioButton rbPersonRoleOther,
      @NonNull RadioButton rbPersonRoleWomen, @NonNull RadioButton rbPersonSexCDTS,
      @NonNull RadioButton rbPersonSexMan, @NonNull RadioButton rbPersonSexWomen,
      @NonNull CheckBox rbPersonTendencyCDTS, @NonNull CheckBox rbPersonTendencyMan,
      @NonNull CheckBox rbPersonTendencyWomen, @NonNull RadioGroup rbUserType,
      @NonNull RadioGroup rgPersonRole, @NonNull RadioGroup rgPersonSex,
      @NonNull LinearLayout rgPersonTendency, @NonNull RelativeLayout rlBirthdayRoot,
      @NonNull RelativeLayout rlCityRoot, @NonNull RelativeLayout rlConstellationRoot,
      @NonNull RelativeLayout rlFootSize, @NonNull RelativeLayout rlHightRoot,
      @NonNull RelativeLayout rlPersonWeight, @NonNull RelativeLayout rlVoiceRoot,
      @NonNull TextView tvFootSize, @NonNull TextView tvLastRemark, @NonNull TextView tvNickname,
      @NonNull TextView tvPersonBirthday, @NonNull TextView tvPersonCity,
      @NonNull TextView tvPersonConstellation, @NonNull TextView tvPersonHight,
      @NonNull TextView tvPersonRellyCity, @NonNull TextView tvPersonRellySex,
      @NonNull TextView tvPersonRole, @NonNull TextView tvPersonSex,
      @NonNull TextView tvPersonTendency, @NonNull TextView tvPersonVoice,
      @NonNull TextView tvPersonWeight, @NonNull ImageView tvRoleRed, @NonNull ImageView tvSexRed,
      @NonNull ImageView tvTendencyRed, @NonNull TextView tvUserNickTips,
      @NonNull TextView tvVoiceText, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.cbLive = cbLive;
    this.cbUser = cbUser;
    this.etPersonIntroduce = etPersonIntroduce;
    this.etPersonNick = etPersonNick;
    this.ivIconVoiceClose = ivIconVoiceClose;
    this.ivNicknameRed = ivNicknameRed;
    this.ivPersonHead = ivPersonHead;
    this.ivVoiceIconList = ivVoiceIconList;
    this.llPickType = llPickType;
    this.llUserType = llUserType;
    this.rbPersonRoleMan = rbPersonRoleMan;
    this.rbPersonRoleOther = rbPersonRoleOther;
    this.rbPersonRoleWomen = rbPersonRoleWomen;
    this.rbPersonSexCDTS = rbPersonSexCDTS;
    this.rbPersonSexMan = rbPersonSexMan;
    this.rbPersonSexWomen = rbPersonSexWomen;
    this.rbPersonTendencyCDTS = rbPersonTendencyCDTS;
    this.rbPersonTendencyMan = rbPersonTendencyMan;
    this.rbPersonTendencyWomen = rbPersonTendencyWomen;
    this.rbUserType = rbUserType;
    this.rgPersonRole = rgPersonRole;
    this.rgPersonSex = rgPersonSex;
    this.rgPersonTendency = rgPersonTendency;
    this.rlBirthdayRoot = rlBirthdayRoot;
    this.rlCityRoot = rlCityRoot;
    this.rlConstellationRoot = rlConstellationRoot;
    this.rlFootSize = rlFootSize;
    this.rlHightRoot = rlHightRoot;
    this.rlPersonWeight = rlPersonWeight;
    this.rlVoiceRoot = rlVoiceRoot;
    this.tvFootSize = tvFootSize;
    this.tvLastRemark = tvLastRemark;
    this.tvNickname = tvNickname;
    this.tvPersonBirthday = tvPersonBirthday;
    this.tvPersonCity = tvPersonCity;
    this.tvPersonConstellation = tvPersonConstellation;
    this.tvPersonHight = tvPersonHight;
    this.tvPersonRellyCity = tvPersonRellyCity;
    this.tvPersonRellySex = tvPersonRellySex;
    this.tvPersonRole = tvPersonRole;
    this.tvPersonSex = tvPersonSex;
    this.tvPersonTendency = tvPersonTendency;
    this.tvPersonVoice = tvPersonVoice;
    this.tvPersonWeight = tvPersonWeight;
    this.tvRoleRed = tvRoleRed;
    this.tvSexRed = tvSexRed;
    this.tvTendencyRed = tvTendencyRed;
    this.tvUserNickTips = tvUserNickTips;
    this.tvVoiceText = tvVoiceText;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast to use scrolling
   * methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false returns the layout's root instead of the parent, which bind
   * requires; passing the parent still lets it supply layout parameters, and attachToParent true
   * with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static DeseActivityFillinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_activity_fillinfo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field is required; there is no optional lookup, so a layout variant lacking any one of
   * the ids cannot be bound by this class.
   */
  @NonNull
  public static DeseActivityFillinfoNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if that view is missing.
    String missingId;
    missingId: {
      // Lookups run in field declaration order, so the first absent view ends the search; if both
      // cbLive and tvVoiceTime were missing, only cbLive would be named.
      missingId = "cbLive";
      // findViewById is generic, so the cast to RadioButton happens at this assignment and throws
      // ClassCastException if the id belongs to a view of another type.
      RadioButton cbLive = rootView.findViewById(R.id.cbLive);
      if (cbLive == null) {
        break missingId;
      }

      missingId = "cbUser";
      RadioButton cbUser = rootView.findViewById(R.id.cbUser);
      if (cbUser == null) {
        break missingId;
      }

      missingId = "etPersonIntroduce";
      EditText etPersonIntroduce = rootView.findViewById(R.id.et_person_introduce);
      if (etPersonIntroduce == null) {
        break missingId;
      }

      missingId = "etPersonNick";
      EditText etPersonNick = rootView.findViewById(R.id.et_person_nick);
      if (etPersonNick == null) {
        break missingId;
      }

      missingId = "ivIconVoiceClose";
      ImageView ivIconVoiceClose = rootView.findViewById(R.id.iv_icon_voice_close);
      if (ivIconVoiceClose == null) {
        break missingId;
      }

      missingId = "ivNicknameRed";
      ImageView ivNicknameRed = rootView.findViewById(R.id.iv_nickname_red);
      if (ivNicknameRed == null) {
        break missingId;
      }

      missingId = "ivPersonHead";
      ImageView ivPersonHead = rootView.findViewById(R.id.iv_person_head);
      if (ivPersonHead == null) {
        break missingId;
      }

      missingId = "ivVoiceIconList";
      ImageView ivVoiceIconList = rootView.findViewById(R.id.iv_voice_icon_list);
      if (ivVoiceIconList == null) {
        break missingId;
      }

      missingId = "llPickType";
      // Some ids are camelCase in resources while most are snake_case; the reported name is always
      // the field name, so R.id.llPickType and R.id.et_person_nick both appear in camelCase.
      LinearLayout llPickType = rootView.findViewById(R.id.llPickType);
      if (llPickType == null) {
        break missingId;
      }

      missingId = "llUserType";
      LinearLayout llUserType = rootView.findViewById(R.id.llUserType);
      if (llUserType == null) {
        break missingId;
      }

      missingId = "rbPersonRoleMan";
      RadioButton rbPersonRoleMan = rootView.findViewById(R.id.rb_person_role_man);
      if (rbPersonRoleMan == null) {
        break missingId;
      }

      missingId = "rbPersonRoleOther";
      RadioButton rbPersonRoleOther = rootView.findViewById(R.id.rb_person_role_other);
      if (rbPersonRoleOther == null) {
        break missingId;
      }

      missingId = "rbPersonRoleWomen";
      RadioButton rbPersonRoleWomen = rootView.findViewById(R.id.rb_person_role_women);
      if (rbPersonRoleWomen == null) {
        break missingId;
      }

      missingId = "rbPersonSexCDTS";
      RadioButton rbPersonSexCDTS = rootView.findViewById(R.id.rb_person_sex_CDTS);
      if (rbPersonSexCDTS == null) {
        break missingId;
      }

      missingId = "rbPersonSexMan";
      RadioButton rbPersonSexMan = rootView.findViewById(R.id.rb_person_sex_man);
      if (rbPersonSexMan == null) {
        break missingId;
      }

      missingId = "rbPersonSexWomen";
      RadioButton rbPersonSexWomen = rootView.findViewById(R.id.rb_person_sex_women);
      if (rbPersonSexWomen == null) {
        break missingId;
      }

      missingId = "rbPersonTendencyCDTS";
      // The tendency ids are bound as CheckBox; if the layout declared one as a RadioButton, this
      // assignment would throw ClassCastException rather than return null.
      CheckBox rbPersonTendencyCDTS = rootView.findViewById(R.id.rb_person_tendency_CDTS);
      if (rbPersonTendencyCDTS == null) {
        break missingId;
      }

      missingId = "rbPersonTendencyMan";
      CheckBox rbPersonTendencyMan = rootView.findViewById(R.id.rb_person_tendency_man);
      if (rbPersonTendencyMan == null) {
        break missingId;
      }

      missingId = "rbPersonTendencyWomen";
      CheckBox rbPersonTendencyWomen = rootView.findViewById(R.id.rb_person_tendency_women);
      if (rbPersonTendencyWomen == null) {
        break missingId;
      }

      missingId = "rbUserType";
      RadioGroup rbUserType = rootView.findViewById(R.id.rbUserType);
      if (rbUserType == null) {
        break missingId;
      }

      missingId = "rgPersonRole";
      RadioGroup rgPersonRole = rootView.findViewById(R.id.rg_person_role);
      if (rgPersonRole == null) {
        break missingId;
      }

      missingId = "rgPersonSex";
      RadioGroup rgPersonSex = rootView.findViewById(R.id.rg_person_sex);
      if (rgPersonSex == null) {
        break missingId;
      }

      missingId = "rgPersonTendency";
      // The rg_person_tendency id resolves to a LinearLayout here, so a RadioGroup at that id
      // would still bind, since RadioGroup extends LinearLayout.
      LinearLayout rgPersonTendency = rootView.findViewById(R.id.rg_person_tendency);
      if (rgPersonTendency == null) {
        break missingId;
      }

      missingId = "rlBirthdayRoot";
      RelativeLayout rlBirthdayRoot = rootView.findViewById(R.id.rl_birthday_root);
      if (rlBirthdayRoot == null) {
        break missingId;
      }

      missingId = "rlCityRoot";
      RelativeLayout rlCityRoot = rootView.findViewById(R.id.rl_city_root);
      if (rlCityRoot == null) {
        break missingId;
      }

      missingId = "rlConstellationRoot";
      RelativeLayout rlConstellationRoot = rootView.findViewById(R.id.rl_constellation_root);
      if (rlConstellationRoot == null) {
        break missingId;
      }

      missingId = "rlFootSize";
      RelativeLayout rlFootSize = rootView.findViewById(R.id.rl_foot_size);
      if (rlFootSize == null) {
        break missingId;
      }

      missingId = "rlHightRoot";
      RelativeLayout rlHightRoot = rootView.findViewById(R.id.rl_hight_root);
      if (rlHightRoot == null) {
        break missingId;
      }

      missingId = "rlPersonWeight";
      RelativeLayout rlPersonWeight = rootView.findViewById(R.id.rl_person_weight);
      if (rlPersonWeight == null) {
        break missingId;
      }

      missingId = "rlVoiceRoot";
      RelativeLayout rlVoiceRoot = rootView.findViewById(R.id.rl_voice_root);
      if (rlVoiceRoot == null) {
        break missingId;
      }

      missingId = "tvFootSize";
      TextView tvFootSize = rootView.findViewById(R.id.tv_foot_size);
      if (tvFootSize == null) {
        break missingId;
      }

      missingId = "tvLastRemark";
      TextView tvLastRemark = rootView.findViewById(R.id.tv_last_remark);
      if (tvLastRemark == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvPersonBirthday";
      TextView tvPersonBirthday = rootView.findViewById(R.id.tv_person_birthday);
      if (tvPersonBirthday == null) {
        break missingId;
      }

      missingId = "tvPersonCity";
      TextView tvPersonCity = rootView.findViewById(R.id.tv_person_city);
      if (tvPersonCity == null) {
        break missingId;
      }

      missingId = "tvPersonConstellation";
      TextView tvPersonConstellation = rootView.findViewById(R.id.tv_person_constellation);
      if (tvPersonConstellation == null) {
        break missingId;
      }

      missingId = "tvPersonHight";
      TextView tvPersonHight = rootView.findViewById(R.id.tv_person_hight);
      if (tvPersonHight == null) {
        break missingId;
      }

      missingId = "tvPersonRellyCity";
      TextView tvPersonRellyCity = rootView.findViewById(R.id.tv_person_relly_city);
      if (tvPersonRellyCity == null) {
        break missingId;
      }

      missingId = "tvPersonRellySex";
      TextView tvPersonRellySex = rootView.findViewById(R.id.tv_person_relly_sex);
      if (tvPersonRellySex == null) {
        break missingId;
      }

      missingId = "tvPersonRole";
      TextView tvPersonRole = rootView.findViewById(R.id.tv_person_role);
      if (tvPersonRole == null) {
        break missingId;
      }

      missingId = "tvPersonSex";
      TextView tvPersonSex = rootView.findViewById(R.id.tv_person_sex);
      if (tvPersonSex == null) {
        break missingId;
      }

      missingId = "tvPersonTendency";
      TextView tvPersonTendency = rootView.findViewById(R.id.tv_person_tendency);
      if (tvPersonTendency == null) {
        break missingId;
      }

      missingId = "tvPersonVoice";
      TextView tvPersonVoice = rootView.findViewById(R.id.tv_person_voice);
      if (tvPersonVoice == null) {
        break missingId;
      }

      missingId = "tvPersonWeight";
      TextView tvPersonWeight = rootView.findViewById(R.id.tv_person_weight);
      if (tvPersonWeight == null) {
        break missingId;
      }

      missingId = "tvRoleRed";
      // The tv_role_red id must name an image view in the layout, because the value is assigned to
      // an ImageView.
      ImageView tvRoleRed = rootView.findViewById(R.id.tv_role_red);
      if (tvRoleRed == null) {
        break missingId;
      }

      missingId = "tvSexRed";
      ImageView tvSexRed = rootView.findViewById(R.id.tv_sex_red);
      if (tvSexRed == null) {
        break missingId;
      }

      missingId = "tvTendencyRed";
      ImageView tvTendencyRed = rootView.findViewById(R.id.tv_tendency_red);
      if (tvTendencyRed == null) {
        break missingId;
      }

      missingId = "tvUserNickTips";
      TextView tvUserNickTips = rootView.findViewById(R.id.tv_user_nick_tips);
      if (tvUserNickTips == null) {
        break missingId;
      }

      missingId = "tvVoiceText";
      TextView tvVoiceText = rootView.findViewById(R.id.tv_voice_text);
      if (tvVoiceText == null) {
        break missingId;
      }

      missingId = "tvVoiceTime";
      // This is the last required lookup; passing it means every local below is non-null when the
      // constructor is called.
      TextView tvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ScrollView, even after
      // every child was found.
      return new DeseActivityFillinfoNewBinding((ScrollView) rootView, cbLive, cbUser,
          etPersonIntroduce, etPersonNick, ivIconVoiceClose, ivNicknameRed, ivPersonHead,
          ivVoiceIconList, llPickType, llUserType, rbPersonRoleMan, rbPersonRoleOther,
          rbPersonRoleWomen, rbPersonSexCDTS, rbPersonSexMan, rbPersonSexWomen, rbPersonTendencyCDTS,
          rbPersonTendencyMan, rbPersonTendencyWomen, rbUserType, rgPersonRole, rgPersonSex,
          rgPersonTendency, rlBirthdayRoot, rlCityRoot, rlConstellationRoot, rlFootSize, rlHightRoot,
          rlPersonWeight, rlVoiceRoot, tvFootSize, tvLastRemark, tvNickname, tvPersonBirthday,
          tvPersonCity, tvPersonConstellation, tvPersonHight, tvPersonRellyCity, tvPersonRellySex,
          tvPersonRole, tvPersonSex, tvPersonTendency, tvPersonVoice, tvPersonWeight, tvRoleRed,
          tvSexRed, tvTendencyRed, tvUserNickTips, tvVoiceText, tvVoiceTime);
    }
    // Reached only by a break; for example, if tv_person_city were absent the message would read
    // Missing required view with ID: tvPersonCity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
