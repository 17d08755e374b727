/*
 * Shows a ranked list of users, where rankType, fixed at construction, decides which parts of a
 * row appear and how the value line is filled. getItemViewType gives position 0 the head layout
 * unless rankType is 5, 6 or 7, and onCreateViewHolder inflates the matching layout. The
 * ViewHolder copies the views from either binding into one shared set of fields, so
 * onBindViewHolder never checks which layout it has. Binding runs three switches on rankType in
 * order: button and sub-value visibility, then the value text, then the medal or numeric rank.
 * Whole-row clicks go to the item listener, while the say-hi icon and the action button go to the
 * child-view listener.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.databinding.ItemPersonalRankDefaultBinding;
import com.brimevex.dese.databinding.ItemPersonalRankHeadBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.view.AutoLineFeedView;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.person.PersonRankBean;

import java.util.List;

/**
 * 个人中心-排行榜列表
 */
public class PersonalRankAdapter extends RecyclerView.Adapter<PersonalRankAdapter.ViewHolder> {

    private final Context context;
    /**
     * Compared against 1 to 7 in each switch below. Any other value leaves the switched views as
     * the layout or a recycled holder last set them.
     */
    private final int rankType;
    private final List<PersonRankBean> dataList;
    private MyOnItemClickListener onItemClickListener;
    /**
     * Receives clicks on the say-hi icon and the action button only. When it is null, those clicks
     * are ignored.
     */
    private MyOnChildViewClickListener onChildViewClickListener;

    public PersonalRankAdapter(Context context, int rankType, List<PersonRankBean> dataList) {
        this.context = context;
        this.rankType = rankType;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChildViewClickListener(MyOnChildViewClickListener onChildViewClickListener) {
        this.onChildViewClickListener = onChildViewClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 类型 5、6、7 没有头部样式
        if (rankType == 5 ||
                rankType == 6 ||
                rankType == 7) {
            return 1;
        }
        // Example: with rankType 2, position 0 returns 0 (head layout) and position 1 returns 1;
        // with rankType 6, every position returns 1.
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_personal_rank_head, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_personal_rank_default, parent, false);
        }
        // viewType is passed on so the holder knows which binding class fits itemView.
        return new ViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonRankBean personRankBean = dataList.get(position);
        UserBean userBean = personRankBean.getUserBean();
        holder.tv_nickname.setText(userBean.getUserName());
        holder.iv_say_hi.setImageResource(personRankBean.hasSayHi() ? R.drawable.ic_person_icon_say_hi_select : R.drawable.ic_person_icon_say_hi_gray);
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.mipmap.head_xdpi, holder.iv_head);
        // The VIP badge is hidden in the first row even for VIP users, though the icon URL is
        // still loaded into the view either way.
        holder.iv_vip.setVisibility(position != 0 && userBean.isVIP() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), holder.iv_vip);
        holder.iv_sex_type.setImageResource(SexRoleType.getSexRoleRes(userBean.getSexRoleCode()));
        holder.view_level.setUserLevel(userBean.getUserLevel());

        // These two lines are opposites: rankType 6 shows the label list in place of the value
        // text. For rankType 2 to 4, tv_value may be hidden again in the second switch, so this
        // must run before it.
        holder.tv_value.setVisibility(rankType == 6 ? View.GONE : View.VISIBLE);
        holder.view_label.setVisibility(rankType == 6 ? View.VISIBLE : View.GONE);
        holder.view_label.setTextList(personRankBean.getRecommendList());
        // Builds the sub-value text as a prefix string, then the value in an opaque ARGB color,
        // then a suffix string. The same span object is reused as the tv_value text for rankType
        // 1.
        MySpanBuilder mySpanBuilder = new MySpanBuilder(context.getString(R.string.cut_text10_1));
        mySpanBuilder.appendColor(personRankBean.getValue(), 0xFFFF7E4B);
        mySpanBuilder.append(context.getString(R.string.cut_text10_2));
        holder.tv_sub_value.setText(mySpanBuilder);

        // First switch: sets the visibility of the sub-value, say-hi icon and action button, plus
        // the button text. Types 1, 5, 6 and 7 show the button only when the record carries a room
        // bean.
        switch (rankType) {
            case 1:
            case 5:
                holder.tv_sub_value.setVisibility(View.GONE);
                holder.iv_say_hi.setVisibility(View.GONE);
                holder.tv_btn.setVisibility(personRankBean.getRoomBean() == null ? View.GONE : View.VISIBLE);
                holder.tv_btn.setText(R.string.arrow_text15);
                break;
            case 2:
            case 3:
                holder.tv_sub_value.setVisibility(View.VISIBLE);
                holder.iv_say_hi.setVisibility(View.VISIBLE);
                holder.tv_btn.setVisibility(View.VISIBLE);
                holder.tv_btn.setText(R.string.text2006);
                break;
            case 4:
                holder.tv_sub_value.setVisibility(View.VISIBLE);
                holder.iv_say_hi.setVisibility(View.VISIBLE);
                holder.tv_btn.setVisibility(View.GONE);
                break;
            case 6:
            case 7:
                holder.tv_sub_value.setVisibility(View.GONE);
                holder.iv_say_hi.setVisibility(View.VISIBLE);
                holder.tv_btn.setVisibility(personRankBean.getRoomBean() == null ? View.GONE : View.VISIBLE);
                holder.tv_btn.setText(R.string.arrow_text15);
                break;
            default:
                break;
        }

        switch (rankType) {
            case 1:
                holder.tv_value.setText(mySpanBuilder);
                break;
            case 2:
            case 3:
            case 4:
                // The formatted string goes through Html.fromHtml, so any HTML tags in it become
                // styling. A rich rank of zero or less hides the line, overriding the earlier
                // VISIBLE.
                String contribute = String.format(context.getString(R.string.person_item_contribute_rank1), personRankBean.getRichRank());
                holder.tv_value.setText(Html.fromHtml(contribute));
                holder.tv_value.setVisibility(personRankBean.getRichRank() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 5:
            case 6:
            case 7:
                String text = userBean.getSignature();
                // A null or empty signature falls back to a default resource string, so the line
                // is never blank.
                if (TextUtils.isEmpty(text)) {
                    text = context.getString(R.string.text1012);
                }
                holder.tv_value.setText(text);
                break;
            default:
                break;
        }

        // The bottom margin is 2dp converted to pixels at position 1 only, and is reset to 0 at
        // every other position because holders move between positions. The cast requires the head
        // view's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.iv_head.getLayoutParams();
        layoutParams.bottomMargin = position == 1 ? DisplayUtil.dip2px(context, 2.0F) : 0;
        holder.iv_head.setLayoutParams(layoutParams);

        switch (rankType) {
            case 1:
            case 2:
            case 3:
            case 4:
                // For rankType 1 to 4, the first three positions show a medal image and later
                // positions show the bean's rank number. Example: position 4 hides iv_ranking,
                // shows tv_ranking with getRank(), and clears the head background.
                holder.iv_ranking.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
                holder.tv_ranking.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);
                holder.tv_ranking.setText(context.getString(R.string.with_int_text23, personRankBean.getRank()));
                // Positions 0, 1 and 2 each get their own medal and head background. The default
                // branch clears the background so a recycled top-three holder does not carry it
                // over.
                switch (position) {
                    case 0:
                        holder.iv_ranking.setImageResource(R.drawable.personal_ranking_tag_1);
                        holder.iv_head_bg.setImageResource(R.drawable.personal_ranking_head_bg_1);
                        break;
                    case 1:
                        holder.iv_ranking.setImageResource(R.drawable.personal_ranking_tag_2);
                        holder.iv_head_bg.setImageResource(R.drawable.personal_ranking_head_bg_2);
                        break;
                    case 2:
                        holder.iv_ranking.setImageResource(R.drawable.personal_ranking_tag_3);
                        holder.iv_head_bg.setImageResource(R.drawable.personal_ranking_head_bg_3);
                        break;
                    default:
                        holder.iv_head_bg.setImageDrawable(null);
                        break;
                }
                break;
            case 5:
            case 6:
            case 7:
                // Types 5 to 7 hide both rank views.
                holder.iv_ranking.setVisibility(View.GONE);
                holder.tv_ranking.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_ranking;
        TextView tv_ranking;
        ImageView iv_head;
        ImageView iv_head_bg;
        ImageView iv_vip;
        TextView tv_nickname;
        ImageView iv_sex_type;
        LevelView view_level;
        TextView tv_sub_value;
        TextView tv_value;
        AutoLineFeedView view_label;
        TextView tv_btn;
        ImageView iv_say_hi;

        private ViewHolder(int viewType, @NonNull View itemView) {
            super(itemView);
            bindView(viewType, itemView);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            });

            // The label style is the same for every row, so it is set once per holder instead of
            // on each bind.
            view_label.setTextSize(9);
            view_label.setTextColor(0xFF999999);
            view_label.setTextPadding(3, 1, 3, 1);
            view_label.setTextBackgroundRes(R.drawable.shape_corners02_stroke2px_99);
            view_label.setColumnMargin(5);
        }

        /**
         * Both layouts have the same named views, so each branch fills the same fields and only
         * the binding class differs.
         */
        private void bindView(int viewType, @NonNull View itemView) {
            if (viewType == 0) {
                ItemPersonalRankHeadBinding binding = ItemPersonalRankHeadBinding.bind(itemView);
                iv_ranking = binding.ivRanking;
                tv_ranking = binding.tvRanking;
                iv_head = binding.ivHead;
                iv_head_bg = binding.ivHeadBg;
                iv_vip = binding.ivVip;
                tv_nickname = binding.tvNickname;
                iv_sex_type = binding.ivSexType;
                view_level = binding.viewLevel;
                tv_sub_value = binding.tvSubValue;
                tv_value = binding.tvValue;
                view_label = binding.viewLabel;
                tv_btn = binding.tvBtn;
                iv_say_hi = binding.ivSayHi;
            } else {
                ItemPersonalRankDefaultBinding binding = ItemPersonalRankDefaultBinding.bind(itemView);
                iv_ranking = binding.ivRanking;
                tv_ranking = binding.tvRanking;
                iv_head = binding.ivHead;
                iv_head_bg = binding.ivHeadBg;
                iv_vip = binding.ivVip;
                tv_nickname = binding.tvNickname;
                iv_sex_type = binding.ivSexType;
                view_level = binding.viewLevel;
                tv_sub_value = binding.tvSubValue;
                tv_value = binding.tvValue;
                view_label = binding.viewLabel;
                tv_btn = binding.tvBtn;
                iv_say_hi = binding.ivSayHi;
            }

            // The holder itself handles these two clicks in onClick.
            tv_btn.setOnClickListener(this);
            iv_say_hi.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int id = view.getId();
            // Forwards only the say-hi icon and the action button, which are exactly the two views
            // wired to this listener in bindView.
            if (id == R.id.iv_say_hi || id == R.id.tv_btn) {
                if (onChildViewClickListener != null) {
                    onChildViewClickListener.onChildViewClick(view, position);
                }
            }
        }
    }
}
