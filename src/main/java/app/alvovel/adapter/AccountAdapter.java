/*
 * Lists the account menu: each row shows its key as the title and its value, when there is one,
 * as a second line. A tap hands the row's position to the ItemClickPosition callback, which
 * decides what the entry does.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.databinding.RowAccountBinding;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.KeyValueData;

import java.util.ArrayList;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private Context context;
    ArrayList<KeyValueData> list;
    ItemClickPosition itemClickPosition;

    public AccountAdapter(Context context, ArrayList<KeyValueData> list, ItemClickPosition itemClickPosition) {
        this.context = context;
        this.list = list;
        this.itemClickPosition = itemClickPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowAccountBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        KeyValueData data = list.get(pos);
        holder.binding.txtTitle.setText(data.getKey());
        holder.binding.txtSubTitle.setText(data.getValue());
        // Entries without a value show the title alone.
        holder.binding.txtSubTitle.setVisibility(TextUtils.isEmpty(data.getValue()) ? View.GONE : View.VISIBLE);
        holder.binding.llMain.setOnClickListener(v -> itemClickPosition.itemClickPosition(pos));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowAccountBinding binding;

        public ViewHolder(RowAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
