/*
 * Shows a titled card whose single horizontal RecyclerView holds one of three lists: up to five
 * ranked users, garage cars or constellation entries. Each refresh method makes its adapter on
 * first use and attaches it with a spacing decoration. It then sets the empty label and the two
 * more links for its mode and passes the list to the adapter, which rebinds every row. The rank
 * mode clears all decorations and reattaches whenever another adapter holds the list, while the
 * other two attach only when their adapter is first made. Callers wire the switch icon and both
 * more links through the setters.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.adapter.GarageAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.databinding.ItemPersonConstellationBinding;
import com.brimevex.dese.databinding.ItemPersonRankViewBinding;
import com.brimevex.dese.databinding.ViewPersonRankBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.GarageCarBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.person.PersonIncomeBean;

import java.util.List;

public class PersonRankView extends ConstraintLayout {
    /**
     * Kept so the adapters and decorations, which the refresh methods create on demand, can be
     * built after construction.
     */
    private final Context context;

    private final ViewPersonRankBinding mBinding;
    /**
     * Each adapter is created by the refresh method of its mode and kept for reuse; the list holds
     * only one of them at a time.
     */
    private RankAdapter rankAdapter;
    private GarageAdapter garageAdapter;
    private StartAdapter startAdapter;

    public PersonRankView(Context context) {
        this(context, null);
    }

    public PersonRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The layout is inflated with this view as its parent, so the binding's views live inside
        // this ConstraintLayout.
        mBinding = ViewPersonRankBinding.inflate(LayoutInflater.from(context), this);

        // Only android:text is requested, so index 0 is that attribute; when the layout omits it,
        // getText returns null and the title starts empty. The array is recycled right after
        // reading, as TypedArray requires.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mBinding.tvTitle.setText(typedArray.getText(0));
        typedArray.recycle();

        // All three modes scroll sideways, and this one manager is shared by whichever adapter is
        // attached.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content width (AT_MOST) becomes an exact width, so the card fills what the parent
        // offers: an AT_MOST 360 px spec measures as exactly 360 px, not the content width.
        // EXACTLY and UNSPECIFIED specs pass through unchanged.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(CharSequence title) {
        mBinding.tvTitle.setText(title);
    }

    public void setSwitchOpen(boolean open) {
        // open picks the open drawable, otherwise the closed one; the click handling is set
        // separately through setSwitchClickListener.
        mBinding.ivSwitch.setImageResource(open ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
    }

    public void setSwitchVisibility(int visibility) {
        mBinding.ivSwitch.setVisibility(visibility);
    }

    public void setSwitchClickListener(OnClickListener switchClickListener) {
        mBinding.ivSwitch.setOnClickListener(switchClickListener);
    }

    /**
     * tvTitleMore beside the title is shown only in constellation mode, and clListMore under the
     * list only in rank mode with data.
     */
    public void setTitleMoreClickListener(OnClickListener moreClickListener) {
        mBinding.tvTitleMore.setOnClickListener(moreClickListener);
    }

    public void setListMoreClickListener(OnClickListener moreClickListener) {
        mBinding.clListMore.setOnClickListener(moreClickListener);
    }

    public void refreshData(boolean isValue, List<PersonIncomeBean.BaseData> dataList) {
        // The adapter is created only on the first call. Its decoration is applied again whenever
        // another mode's adapter is in the list, so later refreshes otherwise only rebind data.
        if (rankAdapter == null) {
            rankAdapter = new RankAdapter(context);
        }
        if (mBinding.recyclerView.getAdapter() != rankAdapter) {
            // Removing at index 0 until none are left drops every decoration, including those the
            // garage or constellation mode added, so spacing does not stack when the list switches
            // back to ranks.
            while (mBinding.recyclerView.getItemDecorationCount() > 0) {
                mBinding.recyclerView.removeItemDecorationAt(0);
            }
            MyItemDecoration itemDecoration = new MyItemDecoration(context);
            itemDecoration.setRecyclerVertical(15);
            itemDecoration.setVerticalMargin(6);
            mBinding.recyclerView.invalidateItemDecorations();
            mBinding.recyclerView.addItemDecoration(itemDecoration);
            mBinding.recyclerView.setAdapter(rankAdapter);
        }
        mBinding.tvTitleMore.setVisibility(GONE);
        // Null and empty lists are treated alike: the empty label shows while the list and the
        // lower more link hide.
        mBinding.tvEmpty.setVisibility(dataList == null || dataList.size() == 0 ? VISIBLE : GONE);
        mBinding.clListMore.setVisibility(dataList == null || dataList.size() == 0 ? GONE : VISIBLE);
        mBinding.recyclerView.setVisibility(dataList == null || dataList.size() == 0 ? GONE : VISIBLE);
        // A null list is passed on as is; the adapter then reports zero items.
        rankAdapter.refreshData(isValue, dataList);
    }

    public void refreshGarageData(List<GarageCarBean> dataList) {
        // Decoration and adapter are attached only on the first call; later calls do not check
        // which adapter the list holds and only update visibility and data.
        if (garageAdapter == null) {
            MyItemDecoration itemDecoration = new MyItemDecoration(context);
            itemDecoration.setVerticalMargin(15);
            garageAdapter = new GarageAdapter(context);
            mBinding.recyclerView.invalidateItemDecorations();
            mBinding.recyclerView.addItemDecoration(itemDecoration);
            mBinding.recyclerView.setAdapter(garageAdapter);
        }
        mBinding.tvTitleMore.setVisibility(GONE);
        mBinding.tvEmpty.setVisibility(dataList == null || dataList.size() == 0 ? VISIBLE : GONE);
        // Garage mode never shows either more link.
        mBinding.clListMore.setVisibility(GONE);
        mBinding.recyclerView.setVisibility(dataList == null || dataList.size() == 0 ? GONE : VISIBLE);
        garageAdapter.refresh(dataList);
    }

    public void refreshStartData(List<ConstellationList> dataList) {
        // A null list returns before any view changes, so the previous content and empty state
        // stay; an empty list shows the empty label.
        if (dataList == null) {
            return;
        }
        if (startAdapter == null) {
            MyItemDecoration itemDecoration = new MyItemDecoration(context);
            itemDecoration.setRecyclerVertical(15);
            itemDecoration.setVerticalMargin(12);
            startAdapter = new StartAdapter(context);
            mBinding.recyclerView.invalidateItemDecorations();
            mBinding.recyclerView.addItemDecoration(itemDecoration);
            mBinding.recyclerView.setAdapter(startAdapter);
        }
        // Only this mode shows the more link beside the title.
        mBinding.tvTitleMore.setVisibility(VISIBLE);
        mBinding.tvEmpty.setVisibility(dataList == null || dataList.size() == 0 ? VISIBLE : GONE);
        mBinding.clListMore.setVisibility(GONE);
        mBinding.recyclerView.setVisibility(dataList == null || dataList.size() == 0 ? GONE : VISIBLE);
        startAdapter.refresh(dataList);
    }

    /**
     * Shows at most five entries, each position with its own view type, so a holder sized for one
     * rank is never rebound at another.
     */
    static class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {
        private final Context context;
        /**
         * Screen width in pixels, read once here and used to scale the head sizes.
         */
        private final int widthPixels;
        /**
         * When true, rows show the entry's value and the contribute label instead of the user name
         * and level.
         */
        private boolean isValue;
        private List<PersonIncomeBean.BaseData> dataList;

        private RankAdapter(Context context) {
            this.context = context;
            widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        }

        private void refreshData(boolean isValue, List<PersonIncomeBean.BaseData> dataList) {
            this.isValue = isValue;
            this.dataList = dataList;
            // The list reference is stored, not copied, and every row is rebound.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions only run 0 to 4 because getItemCount caps at five, so the cap of 5 here is
            // never reached and each type equals its position.
            return Math.min(position, 5);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_rank_view, parent, false), viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows whose user bean is null are cleared, and clicking them does nothing.
            UserBean userBean = dataList.get(position).getUserBean();

            if (userBean != null) {
                // In value mode tvContribute shows and the level view is removed; otherwise the
                // contribute label stays invisible, keeping its space, and the level shows.
                holder.itemBinding.tvNameOrValue.setText(isValue ? dataList.get(position).getValue() : userBean.getUserName());
                holder.itemBinding.tvContribute.setVisibility(isValue ? VISIBLE : INVISIBLE);
                holder.itemBinding.viewLevel.setVisibility(isValue ? GONE : VISIBLE);
                holder.itemBinding.viewLevel.setUserLevel(userBean.getUserLevel());
                // The VIP icon URL is looked up from the user's VIP code through
                // UserResDataHelper.
                ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), holder.itemBinding.ivVip);
                ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, holder.itemBinding.ivHead);
            } else {
                // Every field is reset because a reused holder may still show the user it was
                // bound to before.
                holder.itemBinding.tvNameOrValue.setText("");
                holder.itemBinding.tvContribute.setVisibility(INVISIBLE);
                holder.itemBinding.viewLevel.setVisibility(GONE);
                ImageLoaderUtils.getInstance().load("", holder.itemBinding.ivVip);
                ImageLoaderUtils.getInstance().loadCircle(context, "", R.drawable.ic_head_default, holder.itemBinding.ivHead);
            }
        }

        @Override
        public int getItemCount() {
            // Capped at five: a list of 8 shows only positions 0 to 4.
            return dataList == null ? 0 : Math.min(dataList.size(), 5);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemPersonRankViewBinding itemBinding;

            private ViewHolder(@NonNull View itemView, int viewType) {
                super(itemView);
                itemBinding = ItemPersonRankViewBinding.bind(itemView);
                itemView.setOnClickListener(v -> {
                    // -1 is RecyclerView.NO_POSITION, returned while the holder has no current
                    // adapter position, such as during a data change.
                    int position = getAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    // The row is read from dataList at click time, so it reflects the list from
                    // the latest refreshData.
                    UserBean userBean = dataList.get(position).getUserBean();
                    if (userBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The clicked user's id is handed to PersonalActivity under TARGET_USER_ID.
                    bundle.putString("TARGET_USER_ID", userBean.getUserId());
                    IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                });

                // Head size shrinks with rank, scaled from a 375-wide design
                float v;
                switch (viewType) {
                    case 0:
                        v = 55.0f * widthPixels;
                        break;
                    case 1:
                        v = 53.0f * widthPixels;
                        break;
                    case 2:
                        v = 50.0f * widthPixels;
                        break;
                    case 3:
                        v = 45.0f * widthPixels;
                        break;
                    default:
                        v = 42.0f * widthPixels;
                        break;
                }

                // Example at widthPixels 1080: rank 0 gives 55 * 1080 / 375 = 158.4, cast down to
                // 158 px; type 4 gives 42 * 1080 / 375 = 120.96, so 120 px.
                int headSize = (int) (v / 375.0f);
                ViewGroup.LayoutParams layoutParams = itemBinding.ivHead.getLayoutParams();
                layoutParams.width = headSize;
                layoutParams.height = headSize;
                itemBinding.ivHead.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams spaceParams = itemBinding.spaceHead.getLayoutParams();
                // The spacer uses the rank-0 factor for every type, so at width 1080 all rows
                // reserve the same 158 px whatever their head size.
                spaceParams.height = (int) (55.0f * widthPixels / 375.0f);
                itemBinding.spaceHead.setLayoutParams(spaceParams);
            }
        }
    }

    /**
     * Shows every constellation entry with no cap; an entry either shows a linked user or the star
     * itself.
     */
    static class StartAdapter extends RecyclerView.Adapter<StartAdapter.ViewHolder> {
        private final Context context;
        private List<ConstellationList> dataList;

        private StartAdapter(Context context) {
            this.context = context;
        }

        private void refresh(List<ConstellationList> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_constellation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ConstellationList constellationList = dataList.get(position);
            // The avatar skin is applied to every entry before the branch picks the image.
            holder.itemBinding.ivHead.setAvatarSkinUrl(constellationList.getStarAvatarSkin());
            // A value of 0 shows a placeholder image and the star name; any other value reads
            // getUser(), so such entries need a non-null user object.
            if (constellationList.getHasUserInfo() == 0) {
                ImageLoaderUtils.getInstance().loadCircle(context, "", R.mipmap.xz_image_xwyd, holder.itemBinding.ivHead);
                holder.itemBinding.tvNickname.setText(constellationList.getStarName());
            } else {
                ImageLoaderUtils.getInstance().loadCircle(context, constellationList.getUser().getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
                holder.itemBinding.tvNickname.setText(constellationList.getUser().getUserName());
            }
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemPersonConstellationBinding itemBinding;

            private ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemBinding = ItemPersonConstellationBinding.bind(itemView);
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    ConstellationList constellationList = dataList.get(position);
                    // Only a value of exactly 1 opens the user's page, while binding treats any
                    // non-zero value as a user entry.
                    if (constellationList.getHasUserInfo() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_USER_ID", constellationList.getUser().getUserId());
                        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                    }
                });
            }
        }
    }

}
