/*
 * Lists the languages of assets/country.json (entries {"name", "code", "api_name"}) by name, with
 * a tick on the selected one, and narrows the list to the names containing the search text. The
 * adapter keeps a single selection itself: a tap selects that language in the full list and clears
 * all others, redraws, then tells the ItemClickPosition callback. list is what is shown; fullList
 * is the host's list, which the filter searches and the host reads the selection from.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.databinding.RowLanguageBinding;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.CategoryData;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> implements Filterable {
    private Context context;
    ArrayList<CategoryData> list;
    ArrayList<CategoryData> fullList;
    ItemClickPosition itemClickPosition;

    public LanguageAdapter(Context context, ArrayList<CategoryData> list, ItemClickPosition itemClickPosition) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.itemClickPosition = itemClickPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        CategoryData data = list.get(pos);
        holder.binding.txtName.setText(data.getJsonObject().optString("name"));
        holder.binding.imgvSelect.setImageResource(data.isSelected() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        holder.binding.llMain.setOnClickListener(v -> {
            for (CategoryData item : fullList) {
                item.setSelected(false);
            }
            list.get(pos).setSelected(true);
            notifyDataSetChanged();
            itemClickPosition.itemClickPosition(pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                String text = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<CategoryData> found = new ArrayList<>();
                for (CategoryData item : fullList) {
                    if (item.getJsonObject().optString("name").toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                // An empty search shows the full list again.
                results.values = text.isEmpty() ? fullList : found;
                results.count = ((ArrayList<?>) results.values).size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                list = (ArrayList<CategoryData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowLanguageBinding binding;

        public ViewHolder(RowLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
