/*
 * Lists noble powers, each showing a name and icon, and marks a power as usable when its id
 * appears in the id list set by the caller. Tapping a row fills one shared dialog with that power
 * and the current noble code, then shows it. The data list is kept by reference and never copied,
 * and the setters do not notify the adapter, so the caller refreshes the list after changing them.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemNoblePowerBinding;
import com.brimevex.dese.dialog.NoblePowerDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.NoblePowerBean;

import java.util.List;

public class NoblePowerAdapter extends RecyclerView.Adapter<NoblePowerAdapter.ViewHolder> {

    private final Context context;
    private final List<NoblePowerBean> dataList;
    /**
     * Created on first tap and reused for every later tap.
     */
    private NoblePowerDialog noblePowerDialog;
    /**
     * Read at each tap, so the dialog always gets the latest value rather than the one present at
     * bind time.
     */
    private String showNobleCode;
    private List<Integer> canUserPowerIdList;

    public NoblePowerAdapter(Context context, List<NoblePowerBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setShowNobleCode(String showNobleCode) {
        this.showNobleCode = showNobleCode;
    }

    public void setCanUserPowerIdList(List<Integer> canUserPowerIdList) {
        this.canUserPowerIdList = canUserPowerIdList;
    }

    /**
     * Resets the bean and code before each show, because the same dialog instance serves every
     * row.
     */
    private void showPowerDialog(NoblePowerBean noblePowerBean) {
        if (noblePowerDialog == null) {
            noblePowerDialog = new NoblePowerDialog(context);
        }
        noblePowerDialog.setNoblePowerBean(noblePowerBean);
        noblePowerDialog.setShowNobleCode(showNobleCode);
        noblePowerDialog.show();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_noble_power, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoblePowerBean noblePowerBean = dataList.get(position);
        holder.itemBinding.tvName.setText(noblePowerBean.getName());
        ImageLoaderUtils.getInstance().load(context, noblePowerBean.getIconUrl(), holder.itemBinding.ivIcon);
        // Linear search of the id list for each bound row; a null list leaves every power marked
        // as unusable.
        boolean canUserPower = false;
        if (canUserPowerIdList != null) {
            for (Integer id : canUserPowerIdList) {
                if (noblePowerBean.getPowerId() == id) {
                    canUserPower = true;
                    break;
                }
            }
        }
        holder.itemBinding.viewBg.setBackgroundResource(canUserPower ?
                R.drawable.shape_oval_noble_power : R.drawable.shape_oval_solid_211f20);
        // Usable icons are fully opaque; the others are drawn at about half opacity.
        holder.itemBinding.ivIcon.setImageAlpha(canUserPower ? 255 : 128);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemNoblePowerBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemNoblePowerBinding.bind(itemView);
            itemView.setOnClickListener(v -> {
                // Skips clicks that arrive while the holder has no adapter position.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                showPowerDialog(dataList.get(getAdapterPosition()));
            });
        }
    }
}
