/*
 * Shows a horizontal, scrollable row of six fixed benefit entries, each an icon and a localized
 * label. The constructor inflates the layout, finds its RecyclerView, gives it a horizontal
 * LinearLayoutManager and then calls setData. setData builds the entries and attaches a new
 * adapter.
 */
package com.brimevex.dese.view.constellation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.constellation.ConstellationEquityeAdapter;
import com.brimevex.dese.bean.ConstellationEquityBean;

import java.util.ArrayList;
import java.util.List;

public class ConstellationEquityView extends RelativeLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;

    public ConstellationEquityView(Context context) {
        super(context);
        initView(context);
    }

    public ConstellationEquityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConstellationEquityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_constellation_equity, null);
        // The lookup works before addView because it searches only the inflated tree.
        mRecyclerView = view.findViewById(R.id.RecyclerView);
        addView(view);
        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // it can skip a full relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // Needs mContext and mRecyclerView, which are both set above.
        setData();
    }

    /**
     * Each call builds a fresh adapter and list and replaces the previous adapter. The six entries
     * are fixed, so calling it again shows the same items in the same order.
     */
    public void setData(){
        ConstellationEquityeAdapter constellationEquityeAdapter = new ConstellationEquityeAdapter();
        List<ConstellationEquityBean> list = new ArrayList<>();
        // Labels come from string resources through the stored context, so they follow the current
        // locale.
        list.add(new ConstellationEquityBean(R.mipmap.ic_rdpkjc, mContext.getString(R.string.constellation_text45)));
        list.add(new ConstellationEquityBean(R.mipmap.ic_zslw, mContext.getString(R.string.constellation_text46)));
        list.add(new ConstellationEquityBean(R.mipmap.ic_hydh, mContext.getString(R.string.constellation_text47)));
        list.add(new ConstellationEquityBean(R.mipmap.ic_xxzj, mContext.getString(R.string.constellation_text48)));
        list.add(new ConstellationEquityBean(R.mipmap.ic_zspf, mContext.getString(R.string.constellation_text49)));
        list.add(new ConstellationEquityBean(R.mipmap.ic_gjsh, mContext.getString(R.string.constellation_text50)));
        // The list is handed over before the adapter is attached, so the first layout already has
        // all six items.
        constellationEquityeAdapter.setListData(list);
        mRecyclerView.setAdapter(constellationEquityeAdapter);
    }
}
