/*
 * Shows article entries as expandable rows with a title header, a detail body and a star marking
 * whether the entry is saved. At most one row is expanded, tracked by selectPos, and only the
 * expanded row checks the stored favourites array under preferenceKey to set its star flag on the
 * model. Star taps go to the PostItemClickPosition callback, so saving or removing a favourite
 * happens outside this adapter.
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
import app.alvovel.global.MyPreference;
import app.alvovel.interfac.PostItemClickPosition;
import app.alvovel.model.PostArticleConvertData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PostDetailAdapter extends RecyclerView.Adapter<PostDetailAdapter.ViewHolder> {
    private Context context;
    ArrayList<PostArticleConvertData> list;
    PostItemClickPosition postItemClickPosition;
    /**
     * -1 means no row is expanded; any other value is the position of the single open row.
     */
    int selectPos = -1;
    /**
     * Key under which the saved entries are stored as a JSON array of objects that carry an "id".
     */
    String preferenceKey;

    public PostDetailAdapter(Context context, ArrayList<PostArticleConvertData> list, PostItemClickPosition postItemClickPosition, String preferenceKey) {
        this.context = context;
        this.list = list;
        this.postItemClickPosition = postItemClickPosition;
        this.preferenceKey = preferenceKey;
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

            if(pos == selectPos) {
                holder.llDetail.setVisibility(View.VISIBLE);



                try {
                    // Null means nothing has been saved yet, in which case the star flag on the
                    // model is left untouched.
                    Object favEntity = MyPreference.getPreferenceValue(context, preferenceKey);

                    if(favEntity!=null) {
                        // The flag is cleared first and set again only on a match; for a stored
                        // array [{"id":"7"}] and a row whose id is "7", the loop sets the flag and
                        // stops.
                        list.get(pos).setStar(false);
                        // The stored value is read again and its string form is parsed as a JSON
                        // array.
                        JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).getString("id").equals(list.get(pos).getJsonObject().getString("id"))) {
                                holder.imgvStar.setImageResource(R.drawable.ic_star_save);
                                list.get(pos).setStar(true);
                                break;
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                holder.llDetail.setVisibility(View.GONE);


            }

            holder.llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the open row closes it; tapping any other row opens that row
                    // instead.
                    if(selectPos == pos)
                        selectPos = -1;
                    else
                        selectPos = pos;

                    // A full rebind is needed because the row that was open before must also be
                    // redrawn closed.
                    notifyDataSetChanged();
                }
            });

            // The icon follows the model flag, so a collapsed row shows whatever the last check on
            // its expanded state left there.
            if(list.get(pos).isStar()) {
                holder.imgvStar.setImageResource(R.drawable.ic_star_save);
            } else {
                holder.imgvStar.setImageResource(R.drawable.ic_star);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.imgvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter writes nothing to preferences; the caller handles the save and must
                // refresh the list to change the star.
                postItemClickPosition.postItemClickPosition(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtSubTitle;
        ImageView imgvStar;
        LinearLayout llMain,llDetail, llHeader;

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

        // One view type per position, so holders are reused only at the same position.
        return position;
    }
}
