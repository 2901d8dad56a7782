/*
 * Lists the interest categories with a tick for each selected one. A tap hands the row's position
 * to the ItemClickPosition callback, which changes the selection (it keeps between two and five),
 * and then redraws the row so the tick follows.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.databinding.RowInterestedTopicBinding;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.CategoryData;

import java.util.ArrayList;

public class InterestedTopicAdapter extends RecyclerView.Adapter<InterestedTopicAdapter.ViewHolder> {
    private Context context;
    ArrayList<CategoryData> list;
    ItemClickPosition itemClickPosition;

    public InterestedTopicAdapter(Context context, ArrayList<CategoryData> list, ItemClickPosition itemClickPosition) {
        this.context = context;
        this.list = list;
        this.itemClickPosition = itemClickPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowInterestedTopicBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        holder.binding.txtName.setText(list.get(pos).getTitle());
        holder.binding.imgvSelect.setImageResource(list.get(pos).isSelected() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        holder.binding.llMain.setOnClickListener(v -> {
            itemClickPosition.itemClickPosition(pos);
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowInterestedTopicBinding binding;

        public ViewHolder(RowInterestedTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
