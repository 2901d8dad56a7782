/*
 * Lists the groups of a topic: each row shows the group's title, its play time (or "Coming Soon"
 * for a group without cards) and a label for its status as the host screen set it: "Play",
 * "Playing", or "Completed" with a completed badge and "Play Again". The labels are the shared
 * GlobalApplication texts, already translated by the host. A group without cards shows no play
 * button. A tap hands the row's position to the ItemClickPosition callback.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.databinding.RowGroupListBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.GroupData;

import java.util.ArrayList;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    private Context context;
    ArrayList<GroupData> list;
    ItemClickPosition itemClickPosition;

    public GroupListAdapter(Context context, ArrayList<GroupData> list, ItemClickPosition itemClickPosition) {
        this.context = context;
        this.list = list;
        this.itemClickPosition = itemClickPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowGroupListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        GroupData data = list.get(pos);
        holder.binding.txtTitle.setText(data.getTitle());
        holder.binding.txtSubTitle.setText(data.getTimeTitle());

        boolean completed = "Completed".equals(data.getStatus());
        holder.binding.txtComplete.setText(GlobalApplication.Completed);
        holder.binding.txtComplete.setVisibility(completed ? View.VISIBLE : View.GONE);
        holder.binding.imgvIcon.setVisibility(completed ? View.VISIBLE : View.GONE);
        if (completed) {
            holder.binding.imgvIcon.setImageResource(R.drawable.ic_group_complete);
            holder.binding.txtPlay.setText(GlobalApplication.PlayAgain);
        } else if ("Playing".equals(data.getStatus())) {
            holder.binding.txtPlay.setText(GlobalApplication.Playing);
        } else {
            holder.binding.txtPlay.setText(GlobalApplication.Play);
        }
        // Status type 1 marks a group without cards: there is nothing to play yet.
        holder.binding.llStart.setVisibility(data.getStatusType() == 1 ? View.GONE : View.VISIBLE);

        holder.binding.llMain.setOnClickListener(v -> itemClickPosition.itemClickPosition(pos));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowGroupListBinding binding;

        public ViewHolder(RowGroupListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
