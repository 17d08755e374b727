/*
 * Ties the widgets of one screen layout to typed fields so callers can use them without their own
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up fourteen child views by id in a fixed order and, once all are found, passes them with
 * the root to the private constructor. The result holds final references into that tree, and
 * getRoot returns the top view so it can be shown as content. A missing child stops construction
 * with an exception that names the first absent field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.live.widget.CameraPreviewFrameView;

/**
 * Instances come only from bind, because the constructor is private; inflate also ends by calling
 * bind.
 */
public final class DeseActivityLiveBeautyCameraBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, and reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final CameraPreviewFrameView cameraPreviewSurfaceView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final SeekBar seekBarBeauty;

  @NonNull
  public final SeekBar seekBarRed;

  @NonNull
  public final SeekBar seekBarWhitening;

  /**
   * Stores each reference as given and checks nothing itself; bind has already rejected nulls, so
   * the NonNull marks hold for every instance.
   */
  private DeseActivityLiveBeautyCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDefault, @NonNull CameraPreviewFrameView cameraPreviewSurfaceView,
      @NonNull ImageView imgClose, @NonNull LinearLayout ll, @NonNull RadioButton rbFive,
      @NonNull RadioButton rbFour, @NonNull RadioButton rbOne, @NonNull RadioButton rbThree,
      @NonNull RadioButton rbTwo, @NonNull RadioGroup rgTab, @NonNull RelativeLayout rlClick,
      @NonNull SeekBar seekBarBeauty, @NonNull SeekBar seekBarRed,
      @NonNull SeekBar seekBarWhitening) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.cameraPreviewSurfaceView = cameraPreviewSurfaceView;
    this.imgClose = imgClose;
    this.ll = ll;
    this.rbFive = rbFive;
    this.rbFour = rbFour;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgTab = rgTab;
    this.rlClick = rlClick;
    this.seekBarBeauty = seekBarBeauty;
    this.seekBarRed = seekBarRed;
    this.seekBarWhitening = seekBarWhitening;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityLiveBeautyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own top view rather than the parent,
    // which is what bind must cast. The parent is still passed so the new root gets layout
    // parameters that fit that parent.
    View root = inflater.inflate(R.layout.dese_activity_live_beauty_camera, parent, false);
    // attachToParent true needs a non-null parent despite the Nullable mark; with null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityLiveBeautyCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Each step records the field name before its lookup, so a break leaves missingId naming
    // exactly the view that failed, and later lookups are skipped. findViewById searches rootView
    // itself and its whole subtree. A view of another class under the id throws ClassCastException
    // at the assignment instead of breaking out.
    missingId: {
      missingId = "btnDefault";
      Button btnDefault = rootView.findViewById(R.id.btnDefault);
      if (btnDefault == null) {
        break missingId;
      }

      missingId = "cameraPreviewSurfaceView";
      // The resource id is cameraPreview_surfaceView, but the error names the field. A message
      // ending in cameraPreviewSurfaceView therefore points to this id in the layout.
      CameraPreviewFrameView cameraPreviewSurfaceView = rootView.findViewById(R.id.cameraPreview_surfaceView);
      if (cameraPreviewSurfaceView == null) {
        break missingId;
      }

      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.imgClose);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "ll";
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      missingId = "rbFive";
      RadioButton rbFive = rootView.findViewById(R.id.rbFive);
      if (rbFive == null) {
        break missingId;
      }

      missingId = "rbFour";
      RadioButton rbFour = rootView.findViewById(R.id.rbFour);
      if (rbFour == null) {
        break missingId;
      }

      missingId = "rbOne";
      RadioButton rbOne = rootView.findViewById(R.id.rbOne);
      if (rbOne == null) {
        break missingId;
      }

      missingId = "rbThree";
      RadioButton rbThree = rootView.findViewById(R.id.rbThree);
      if (rbThree == null) {
        break missingId;
      }

      missingId = "rbTwo";
      RadioButton rbTwo = rootView.findViewById(R.id.rbTwo);
      if (rbTwo == null) {
        break missingId;
      }

      missingId = "rgTab";
      RadioGroup rgTab = rootView.findViewById(R.id.rgTab);
      if (rgTab == null) {
        break missingId;
      }

      missingId = "rlClick";
      RelativeLayout rlClick = rootView.findViewById(R.id.rlClick);
      if (rlClick == null) {
        break missingId;
      }

      missingId = "seekBarBeauty";
      SeekBar seekBarBeauty = rootView.findViewById(R.id.seekBarBeauty);
      if (seekBarBeauty == null) {
        break missingId;
      }

      missingId = "seekBarRed";
      SeekBar seekBarRed = rootView.findViewById(R.id.seekBarRed);
      if (seekBarRed == null) {
        break missingId;
      }

      missingId = "seekBarWhitening";
      SeekBar seekBarWhitening = rootView.findViewById(R.id.seekBarWhitening);
      if (seekBarWhitening == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout; any other root throws ClassCastException
      // here, after every lookup has passed.
      return new DeseActivityLiveBeautyCameraBinding((RelativeLayout) rootView, btnDefault,
          cameraPreviewSurfaceView, imgClose, ll, rbFive, rbFour, rbOne, rbThree, rbTwo, rgTab,
          rlClick, seekBarBeauty, seekBarRed, seekBarWhitening);
    }
    // Reached only through a break. For example, if seekBarRed is absent, btnDefault through
    // seekBarBeauty are found, the block exits, and the message reads "Missing required view with
    // ID: seekBarRed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
