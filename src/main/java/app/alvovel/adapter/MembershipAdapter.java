/*
 * Lists purchase offers, one PackageDetailData per row: the description as the row title, the
 * report (such as "$1.99 / Month") and the price note (such as "One time payment") as the two
 * time lines, the title as a saving badge and the icon URL as its image, the last two hidden when
 * empty. A tap hands the row's position to the ItemClickPosition callback, which starts the
 * purchase.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.databinding.RowMembershipBinding;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.PackageDetailData;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.ViewHolder> {
    private Context context;
    ArrayList<PackageDetailData> list;
    ItemClickPosition itemClickPosition;

    public MembershipAdapter(Context context, ArrayList<PackageDetailData> list, ItemClickPosition itemClickPosition) {
        this.context = context;
        this.list = list;
        this.itemClickPosition = itemClickPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowMembershipBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        PackageDetailData data = list.get(pos);
        holder.binding.txtTitle.setText(data.getDescription());
        holder.binding.txtTime.setText(data.getReport());
        holder.binding.txtTime1.setText(data.getPrice());
        holder.binding.txtSaving.setText(data.getTitle());
        holder.binding.txtSaving.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(data.getIcon())) {
            holder.binding.imgvIcon.setVisibility(View.GONE);
        } else {
            holder.binding.imgvIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getIcon()).into(holder.binding.imgvIcon);
        }
        holder.binding.llMain.setOnClickListener(v -> itemClickPosition.itemClickPosition(pos));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowMembershipBinding binding;

        public ViewHolder(RowMembershipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
