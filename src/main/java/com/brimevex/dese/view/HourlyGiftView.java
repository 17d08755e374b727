/*
 * Shows one hourly gift entry: its name, a formatted count, its image and the users who won it.
 * setGiftData fills the inflated layout and chooses between a single winner label, used for zero
 * or one winner, and two side-by-side columns of rows built in code for two or more winners. In
 * the column mode each winner's row view is kept in userViewList in winner order, and onClick
 * flips isOpen and shows or hides every row from the seventh on. isOpen is not reset by
 * setGiftData, so binding new data keeps the current expanded or collapsed state.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewHourlyGiftBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.HourlyGiftBean;

import java.util.ArrayList;
import java.util.List;

public class HourlyGiftView extends LinearLayout implements View.OnClickListener {

    private final ViewHourlyGiftBinding mBinding;
    private Context context;
    /**
     * Screen density, read once in the constructor and used by dp2px.
     */
    private float density;
    /**
     * Both arrows are loaded once and reused as the toggle's end-side compound drawable.
     */
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * Whether rows past the sixth are shown; starts false, is flipped only by onClick and is read
     * by setGiftData while it builds rows.
     */
    private boolean isOpen;
    /**
     * Row views in winner order, index i holding the i-th winner's row whichever column it sits
     * in; replaced on each multi-winner bind and left untouched by the single-winner branch.
     */
    private List<View> userViewList;

    public HourlyGiftView(Context context) {
        this(context, null);
    }

    public HourlyGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.hourly_gift_arrow_up);
        arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.hourly_gift_arrow_down);
        setOrientation(VERTICAL);


        // Inflating with attachToRoot true puts the layout's views directly inside this vertical
        // LinearLayout.
        mBinding = ViewHourlyGiftBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.tvOpenOrClose.setOnClickListener(this);

    }

    /**
     * Binds one gift item; the winner list is read with size() directly, so the item must carry a
     * list, empty when nobody won.
     */
    public void setGiftData(HourlyGiftBean.GiftItem giftData) {
        mBinding.tvGiftName.setText(giftData.getGiftName());
        mBinding.tvGiftCount.setText(context.getString(R.string.with_int_text2, giftData.getGiftCount()));
        ImageLoaderUtils.getInstance().load(context, giftData.getGiftImgURL(), mBinding.ivGift);
        List<HourlyGiftBean.WinUserItem> winnerUserList = giftData.getWinnerUserList();

        // Two or more winners use the column layout, and the toggle shows only past six; e.g. 7
        // winners give four rows on the left and three on the right, with the seventh hidden while
        // collapsed.
        if (winnerUserList.size() > 1) {
            mBinding.tvUserName1.setVisibility(GONE);
            mBinding.tvUserTag1.setVisibility(GONE);
            mBinding.llContentStart.setVisibility(VISIBLE);
            mBinding.llContentEnd.setVisibility(VISIBLE);
            mBinding.tvOpenOrClose.setVisibility(winnerUserList.size() > 6 ? VISIBLE : GONE);

            // The toggle's label and arrow follow the saved isOpen state, so a rebind matches what
            // onClick last set.
            if (isOpen) {
                mBinding.tvOpenOrClose.setText(context.getString(R.string.text209));
                mBinding.tvOpenOrClose.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            } else {
                mBinding.tvOpenOrClose.setText(context.getString(R.string.text430));
                mBinding.tvOpenOrClose.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            }

            // Rows from the previous bind are cleared first; without this, each call would append
            // another set of rows to the columns.
            mBinding.llContentStart.removeAllViews();
            mBinding.llContentEnd.removeAllViews();
            userViewList = new ArrayList<>(winnerUserList.size());

            for (int i = 0; i < winnerUserList.size(); i++) {
                HourlyGiftBean.WinUserItem winUserItem = winnerUserList.get(i);

                TextView tvUserName = new TextView(context);
                tvUserName.setTextSize(13);
                tvUserName.setTextColor(0xFF333333);
                tvUserName.setMaxLines(1);
                tvUserName.setMaxEms(7);
                tvUserName.setEllipsize(TextUtils.TruncateAt.END);
                tvUserName.setText(winUserItem.getUserInfo() == null ? "null" : winUserItem.getUserInfo().getUserName());
                View itemView = tvUserName;
                // A winner who has received the gift gets a horizontal wrapper holding the name
                // and a tag, and that wrapper, not the name, becomes the row view, so the top
                // margin moves onto the wrapper.
                if (winUserItem.hasReceive()) {
                    tvUserName.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tagParams.setMarginStart(dp2px(5));
                    TextView tvReceiveTag = new TextView(context);
                    tvReceiveTag.setTextSize(10);
                    tvReceiveTag.setTextColor(0xFFC60000);
                    tvReceiveTag.setBackgroundResource(R.drawable.shape_stroke1_198_0_0);
                    tvReceiveTag.setText(context.getString(R.string.text199));
                    tvReceiveTag.setPadding(dp2px(5), dp2px(1), dp2px(5), dp2px(1));
                    tvReceiveTag.setLayoutParams(tagParams);

                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llParams.topMargin = dp2px(10);
                    LinearLayout ll = new LinearLayout(context);
                    ll.setOrientation(HORIZONTAL);
                    ll.setGravity(Gravity.CENTER_VERTICAL);
                    ll.addView(tvUserName);
                    ll.addView(tvReceiveTag);
                    ll.setLayoutParams(llParams);
                    itemView = ll;
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = dp2px(10);
                    tvUserName.setLayoutParams(layoutParams);
                }
                // While collapsed, rows at index 6 and later are still created but hidden, leaving
                // the first six, three per column, visible.
                if (!isOpen && i > 5) {
                    itemView.setVisibility(GONE);
                }

                // Even indexes go to the start column and odd ones to the end column, so winners
                // fill left then right, row by row.
                if (i % 2 == 0) {
                    mBinding.llContentStart.addView(itemView);
                } else {
                    mBinding.llContentEnd.addView(itemView);
                }
                userViewList.add(itemView);
            }
        } else {
            // Zero or one winner: the columns and toggle are hidden, and the single label shows
            // either the empty-state string or that winner's name, with the tag only if the gift
            // was received.
            mBinding.tvUserName1.setVisibility(VISIBLE);
            mBinding.llContentStart.setVisibility(GONE);
            mBinding.llContentEnd.setVisibility(GONE);
            mBinding.tvOpenOrClose.setVisibility(GONE);

            if (winnerUserList.size() == 0) {
                mBinding.tvUserName1.setText(context.getString(R.string.text74));
                mBinding.tvUserTag1.setVisibility(GONE);
            } else {
                HourlyGiftBean.WinUserItem winUserItem = winnerUserList.get(0);
                mBinding.tvUserName1.setText(winUserItem.getUserInfo() != null ? winUserItem.getUserInfo().getUserName() : "null");
                mBinding.tvUserTag1.setVisibility(winUserItem.hasReceive() ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is registered only on the toggle TextView in the constructor, so the cast
        // holds.
        TextView textView = (TextView) v;
        isOpen = !isOpen;
        if (isOpen) {
            textView.setText(context.getString(R.string.text209));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            // Starts at index 6 to match the rows hidden in setGiftData; with six or fewer rows
            // the loop does nothing.
            for (int i = 6; i < userViewList.size(); i++) {
                userViewList.get(i).setVisibility(VISIBLE);
            }
        } else {
            textView.setText(context.getString(R.string.text430));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            for (int i = 6; i < userViewList.size(); i++) {
                userViewList.get(i).setVisibility(GONE);
            }
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 5dp at density 2.75 gives (int)(13.75 + 0.5) = 14.
     */
    private int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
