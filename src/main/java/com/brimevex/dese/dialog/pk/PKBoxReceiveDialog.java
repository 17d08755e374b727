/*
 * Shows a cancelable dialog, 80% of the screen width, with the rewards from a PK box: up to two
 * rows of gifts and up to three ranked best-helper entries. setPKReceiveBoxBean must be called
 * before show(); without a bean the dialog opens and nothing is filled in. refreshGiftItem chooses
 * the background and whether gifts go into one large single-gift view or the gift rows.
 * refreshBestHelper places helper entries into three fixed slots by rank. GiftViewHolder and
 * BestViewHolder each wrap one included item layout and lay out up to three gift slots, depending
 * on how many gifts there are.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPkBoxReceiveBinding;
import com.brimevex.dese.databinding.ItemPkBoxReceiveBestBinding;
import com.brimevex.dese.databinding.ItemPkBoxReceiveGiftBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.pk.PKReceiveBoxBean;

import java.util.List;

public class PKBoxReceiveDialog extends BaseDialog {

  private DialogPkBoxReceiveBinding binding;

  private PKReceiveBoxBean pKReceiveBoxBean;

  /**
   * Row 1 holds the default gifts and row 2 the other gifts; the three best holders are the rank
   * 1, 2 and 3 slots.
   */
  private GiftViewHolder giftHolder1, giftHolder2;
  private BestViewHolder bestHolder1, bestHolder2, bestHolder3;

  @Override
  protected ViewBinding getViewBinding() {
    binding = DialogPkBoxReceiveBinding.inflate(getLayoutInflater());
    return binding;
  }

  public PKBoxReceiveDialog(Context context) {
    super(context, R.style.default_dialog_style);
    this.context = context;
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getWindow() != null) {
      WindowManager.LayoutParams params = getWindow().getAttributes();
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      params.width = (int) (dm.widthPixels * 0.8f);
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      onWindowAttributesChanged(params);
    }

    // The holders bind their included layouts here, so they exist only after onCreate, and every
    // refresh method depends on them.
    giftHolder1 = new GiftViewHolder(context, binding.clRow1.getRoot());
    giftHolder2 = new GiftViewHolder(context, binding.clRow2.getRoot());

    bestHolder1 = new BestViewHolder(context, binding.clBest1.getRoot(), 1);
    bestHolder2 = new BestViewHolder(context, binding.clBest2.getRoot(), 2);
    bestHolder3 = new BestViewHolder(context, binding.clBest3.getRoot(), 3);

    binding.ivClose.setOnClickListener(view -> dismiss());
  }

  public void setPKReceiveBoxBean(PKReceiveBoxBean bean) {
    this.pKReceiveBoxBean = bean;
  }

  @Override
  public void show() {
    // super.show() runs onCreate on the first show, which creates the holders that the refresh
    // calls below use, so the refresh must follow it.
    super.show();
    if (this.pKReceiveBoxBean == null) return;

    refreshGiftItem(pKReceiveBoxBean);
    refreshBestHelper(pKReceiveBoxBean);
  }

  private void refreshGiftItem(PKReceiveBoxBean bean) {
    // There are three layouts. When both gift kinds are present, the long background is used, with
    // default gifts in row 1 and other gifts in row 2. With only default gifts, the short
    // background is used with either the large view or row 1. With no default gifts, the short
    // background shows only row 2.
    if (bean.hasTwoTypeGift()) {
      binding.ivBg.setImageResource(R.drawable.ic_dialog_pk_box_receive_bg_long);

      giftHolder1.setVisibility(View.VISIBLE);
      giftHolder1.refreshGiftView(bean.getDefaultGiftList());
      refreshGiftRow2(bean);
    } else {
      binding.ivBg.setImageResource(R.drawable.ic_dialog_pk_box_receive_bg_short);
      if (bean.hasDefaultGift()) {
        binding.tvBestTitle.setVisibility(View.GONE);
        giftHolder2.setVisibility(View.GONE);

        // Exactly one default gift is shown large, with its name and count, instead of in the
        // three-slot row.
        if (bean.getDefaultGiftList().size() == 1) {
          binding.ivGiftBigBg.setVisibility(View.VISIBLE);
          binding.ivGiftBig.setVisibility(View.VISIBLE);
          binding.tvGiftBig.setVisibility(View.VISIBLE);
          binding.ivGiftBigBg.setVisibility(View.VISIBLE);
          binding.tvGiftBig.setText(bean.getDefaultGiftList().get(0).getGiftNameAndCount());
          ImageLoaderUtils.getInstance().load(context, bean.getDefaultGiftList().get(0).getIconUrl(), binding.ivGiftBig);
          giftHolder1.setVisibility(View.GONE);
        } else {
          binding.ivGiftBigBg.setVisibility(View.GONE);
          binding.ivGiftBig.setVisibility(View.GONE);
          binding.tvGiftBig.setVisibility(View.GONE);
          giftHolder1.setVisibility(View.VISIBLE);
          giftHolder1.refreshGiftView(bean.getDefaultGiftList());
        }
      } else {
        giftHolder1.setVisibility(View.GONE);
        refreshGiftRow2(bean);
      }
    }
  }

  private void refreshGiftRow2(PKReceiveBoxBean bean) {
    //行2，主播礼物，或者帮主排行礼物
    binding.ivGiftBigBg.setVisibility(View.GONE);
    binding.ivGiftBig.setVisibility(View.GONE);
    binding.tvGiftBig.setVisibility(View.GONE);
    binding.tvBestTitle.setVisibility(View.VISIBLE);
    // The row title is a fixed anchor-gift label when the bean has anchor gifts; otherwise it is a
    // formatted label that includes the best helper rank.
    binding.tvBestTitle.setText(bean.hasAnchorGift() ? context.getString(R.string.text2099) : context.getString(R.string.with_int_text103, bean.getBestHelperRank()));
    giftHolder2.setVisibility(View.VISIBLE);
    giftHolder2.refreshGiftView(bean.getOtherGiftList());
  }

  private void refreshBestHelper(PKReceiveBoxBean bean) {
    if (bean.getBestHelperDataList() == null) return;
    // First, slots beyond the list size are hidden: one entry hides slots 2 and 3, two entries
    // hide slot 3, and three or more hide nothing.
    switch (bean.getBestHelperDataList().size()) {
      case 0:
        bestHolder1.setVisibility(View.GONE);
        bestHolder2.setVisibility(View.GONE);
        bestHolder3.setVisibility(View.GONE);
        break;
      case 1:
        bestHolder2.setVisibility(View.GONE);
        bestHolder3.setVisibility(View.GONE);
        break;
      case 2:
        bestHolder3.setVisibility(View.GONE);
        break;
    }

    // Entries are placed by rank, not list position, and any rank other than 2 or 3 goes to slot
    // 1, making that slot visible again. For example, ranks [1, 3] first hide slot 3 as a
    // two-entry list, and the rank 3 entry then shows it again while slot 2 is left untouched. An
    // entry that shares a rank with an earlier one overwrites it.
    for (PKReceiveBoxBean.BestHelperData data : bean.getBestHelperDataList()) {
      switch (data.getRank()) {
        case 2:
          bestHolder2.setVisibility(View.VISIBLE);
          bestHolder2.refreshGiftView(data);
          break;
        case 3:
          bestHolder3.setVisibility(View.VISIBLE);
          bestHolder3.refreshGiftView(data);
          break;
        default:
          bestHolder1.setVisibility(View.VISIBLE);
          bestHolder1.refreshGiftView(data);
      }
    }
  }

  /**
   * Wraps one row of three gift slots numbered 1 to 3, each with a background, an icon and a
   * name-and-count label.
   */
  static class GiftViewHolder {
    private final Context context;

    private final View rootView;
    ItemPkBoxReceiveGiftBinding itebinding;

    private GiftViewHolder(Context context, View rootView) {
      this.context = context;
      this.rootView = rootView;
      itebinding = ItemPkBoxReceiveGiftBinding.bind(rootView);
    }

    private void setVisibility(int visibility) {
      rootView.setVisibility(visibility);
    }

    private void refreshGiftView(List<PKReceiveBoxBean.BoxGift> datas) {
      // A null or empty list leaves the row exactly as it was.
      if (datas == null || datas.size() == 0) return;
      // The first switch blanks the slots a short list will not use: one gift clears slots 1 and
      // 3, two gifts clear slot 2, and three or more clear nothing.
      switch (datas.size()) {
        case 1:
          itebinding.ivGiftBg1.setVisibility(View.INVISIBLE);
          itebinding.ivGiftBg3.setVisibility(View.INVISIBLE);
          itebinding.ivGift1.setImageResource(0);
          itebinding.ivGift3.setImageResource(0);
          itebinding.tvGift1.setText("");
          itebinding.tvGift3.setText("");
          break;
        case 2:
          itebinding.ivGiftBg2.setVisibility(View.INVISIBLE);
          itebinding.ivGift2.setImageResource(0);
          itebinding.tvGift2.setText("");
      }

      // The second switch fills slots: one gift goes to slot 2, two gifts go to slots 1 and 3, and
      // three or more fill all three slots from the first three items, so items after the third
      // are not shown.
      switch (datas.size()) {
        default:
          itebinding.ivGiftBg1.setVisibility(View.VISIBLE);
          itebinding.ivGiftBg2.setVisibility(View.VISIBLE);
          itebinding.ivGiftBg3.setVisibility(View.VISIBLE);
          itebinding.tvGift1.setText(datas.get(0).getGiftNameAndCount());
          itebinding.tvGift2.setText(datas.get(1).getGiftNameAndCount());
          itebinding.tvGift3.setText(datas.get(2).getGiftNameAndCount());
          ImageLoaderUtils.getInstance().load(context, datas.get(0).getIconUrl(), itebinding.ivGift1);
          ImageLoaderUtils.getInstance().load(context, datas.get(1).getIconUrl(), itebinding.ivGift2);
          ImageLoaderUtils.getInstance().load(context, datas.get(2).getIconUrl(), itebinding.ivGift3);
          break;
        case 2:
          itebinding.ivGiftBg1.setVisibility(View.VISIBLE);
          itebinding.ivGiftBg3.setVisibility(View.VISIBLE);
          itebinding.tvGift1.setText(datas.get(0).getGiftNameAndCount());
          itebinding.tvGift3.setText(datas.get(1).getGiftNameAndCount());
          ImageLoaderUtils.getInstance().load(context, datas.get(0).getIconUrl(), itebinding.ivGift1);
          ImageLoaderUtils.getInstance().load(context, datas.get(1).getIconUrl(), itebinding.ivGift3);
          break;
        case 1:
          itebinding.ivGiftBg2.setVisibility(View.VISIBLE);
          itebinding.tvGift2.setText(datas.get(0).getGiftNameAndCount());
          ImageLoaderUtils.getInstance().load(context, datas.get(0).getIconUrl(), itebinding.ivGift2);
      }
    }
  }

  //殿堂排行
  static class BestViewHolder {

    private final Context context;

    private final View rootView;
    ItemPkBoxReceiveBestBinding itebinding;

    /**
     * The rank only chooses the tag image: ranks 1 and 2 get their own, any other rank gets the
     * third; the tag stays fixed for the holder's lifetime.
     */
    private BestViewHolder(Context context, View rootView, int rank) {
      this.context = context;
      this.rootView = rootView;
      itebinding = ItemPkBoxReceiveBestBinding.bind(rootView);

      switch (rank) {
        case 1:
          itebinding.ivRanking.setImageResource(R.drawable.personal_ranking_tag_1);
          break;
        case 2:
          itebinding.ivRanking.setImageResource(R.drawable.personal_ranking_tag_2);
          break;
        default:
          itebinding.ivRanking.setImageResource(R.drawable.personal_ranking_tag_3);
      }
    }

    private void setVisibility(int visibility) {
      rootView.setVisibility(visibility);
    }

    private void refreshGiftView(PKReceiveBoxBean.BestHelperData data) {
      itebinding.tvNickname.setText(data.getUserBean().getUsername(context.getString(R.string.text403)));
      List<PKReceiveBoxBean.BoxGift> datas = data.getGiftList();

      // The cases fall through: zero gifts clear slots 1, 2 and 3, one gift clears slots 2 and 3,
      // two gifts clear slot 3, and three or more clear nothing.
      switch (datas.size()) {
        case 0:
          itebinding.viewGiftBg1.setVisibility(View.INVISIBLE);
          itebinding.tvGiftCount1.setText("");
          itebinding.ivGift1.setImageResource(0);
        case 1:
          itebinding.viewGiftBg2.setVisibility(View.INVISIBLE);
          itebinding.tvGiftCount2.setText("");
          itebinding.ivGift2.setImageResource(0);
        case 2:
          itebinding.viewGiftBg3.setVisibility(View.INVISIBLE);
          itebinding.tvGiftCount3.setText("");
          itebinding.ivGift3.setImageResource(0);
      }

      // Filling also falls through, from the highest needed slot down: three or more gifts fill
      // slots 3, 2 and 1 from items 2, 1 and 0, two gifts fill slots 2 and 1, and one gift fills
      // slot 1; only counts are shown, not names.
      switch (datas.size()) {
        case 0:
          break;
        default:
          itebinding.viewGiftBg3.setVisibility(View.VISIBLE);
          itebinding.tvGiftCount3.setText(String.valueOf(datas.get(2).getGiftCount()));
          ImageLoaderUtils.getInstance().load(context, datas.get(2).getIconUrl(), itebinding.ivGift3);
        case 2:
          itebinding.viewGiftBg2.setVisibility(View.VISIBLE);
          itebinding.tvGiftCount2.setText(String.valueOf(datas.get(1).getGiftCount()));
          ImageLoaderUtils.getInstance().load(context, datas.get(1).getIconUrl(), itebinding.ivGift2);
        case 1:
          itebinding.viewGiftBg1.setVisibility(View.VISIBLE);
          itebinding.tvGiftCount1.setText(String.valueOf(datas.get(0).getGiftCount()));
          ImageLoaderUtils.getInstance().load(context, datas.get(0).getIconUrl(), itebinding.ivGift1);
      }
    }
  }

}
