/*
 * Lists saved article entries as expandable rows that share the detail row layout, with the star
 * always filled. One row at a time can be opened, tracked by selectPos, and a star tap asks the
 * RemoveFavPosition callback to remove that entry.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.interfac.RemoveFavPosition;
import app.alvovel.model.PostArticleConvertData;

import java.util.ArrayList;

public class PostDetailSavedAdapter extends RecyclerView.Adapter<PostDetailSavedAdapter.ViewHolder> {
    private Context context;
    ArrayList<PostArticleConvertData> list;
    RemoveFavPosition removeFavPosition;
    int selectPos = -1;

    public PostDetailSavedAdapter(Context context, ArrayList<PostArticleConvertData> list, RemoveFavPosition removeFavPosition) {
        this.context = context;
        this.list = list;
        this.removeFavPosition = removeFavPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_post_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        try {
            holder.txtTitle.setText(list.get(pos).getTitle());
            holder.txtSubTitle.setText(list.get(pos).getValue());
            // Every entry here is a saved one, so the filled star is set without checking stored
            // favourites.
            holder.imgvStar.setImageResource(R.drawable.ic_star_save);

            // Only the row at selectPos shows its detail body; -1 leaves every row closed.
            if(pos == selectPos) {
                holder.llDetail.setVisibility(View.VISIBLE);
            } else {
                holder.llDetail.setVisibility(View.GONE);
            }

            holder.llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(selectPos == pos)
                        selectPos = -1;
                    else
                        selectPos = pos;

                    // Rebinds all rows so the one that was open before closes.
                    notifyDataSetChanged();
                }
            });

            holder.imgvStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before removal because later positions shift down by one, and a kept
                    // index would open the row that moves into that slot.
                    selectPos = -1;
                    // The caller removes the entry from the shared list and must notify the
                    // adapter.
                    removeFavPosition.removePosition(pos);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtSubTitle;
        ImageView imgvStar;
        LinearLayout llMain,llDetail,  llHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSubTitle = itemView.findViewById(R.id.txtSubtitle);
            imgvStar = itemView.findViewById(R.id.imgvStar);
            llHeader = itemView.findViewById(R.id.llHeader);
            llMain = itemView.findViewById(R.id.llMain);
            llDetail = itemView.findViewById(R.id.llDetail);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }
}
