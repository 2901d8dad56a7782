/*
 * Binds a list of topic entries into rows that show a localized title and subtitle, a price label,
 * an optional image and a premium badge. Each entry's JSON object drives both the display and the
 * tap action: the "pricePlan" value decides whether a tap opens the premium purchase screen, the
 * membership screen, or goes to the ItemClickPosition callback. The list is held by reference, so
 * the caller must notify the adapter after changing it.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.activity.BuyMembershipActivity;
import app.alvovel.activity.BuyPremiumActivity;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.ConvertData;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONException;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    private Context context;
    ArrayList<ConvertData> list;
    ItemClickPosition itemClickPosition;
    /**
     * Read once in the constructor, so a language change only shows up in a newly built adapter.
     */
    String languageCode;

    public PostAdapter(Context context, ArrayList<ConvertData> list, ItemClickPosition itemClickPosition) {
        this.context = context;
        this.list = list;
        this.itemClickPosition = itemClickPosition;
        languageCode = Utility.getLanguageCode(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_post, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        try {
            // For "en" the text comes straight from the JSON "title" and "desc" keys; for any
            // other code it comes from getText1 and getText2 on the model.
            if (languageCode.equals("en")) {
                holder.txtTitle.setText(list.get(pos).getJsonObject().getString("title"));
                holder.txtSubTitle.setText(list.get(pos).getJsonObject().getString("desc"));
            } else {
                holder.txtTitle.setText(list.get(pos).getText1());
                holder.txtSubTitle.setText(list.get(pos).getText2());
            }
            // The badge is hidden first so that only the premium branch below turns it on.
            holder.txtPremium.setVisibility(View.GONE);

            // Three-way price rule: "premium" shows the badge and "$" plus the JSON price, so a
            // price of "4.99" shows "$4.99"; "memebers" shows the MembersOnly label; any other
            // plan shows Free.
            if(list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {
                holder.txtPremium.setVisibility(View.VISIBLE);
                holder.txtPremium.setText(GlobalApplication.PremiumTopic);
                holder.txtAmount.setText("$"+list.get(pos).getJsonObject().getString("price"));
            } else if(list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {
                holder.txtAmount.setText(GlobalApplication.MembersOnly);
            } else {
                holder.txtAmount.setText(GlobalApplication.Free);
            }

            // An image is requested only when the entry has an "img" key; otherwise the image view
            // is left as inflated.
            if (list.get(pos).getJsonObject().has("img")) {
                Glide.with(context).load(list.get(pos).getJsonObject().getString("img")).centerCrop().into(holder.imgvIcon);
            }
        } catch (Exception e) {
            // A missing key makes getString throw, which skips the rest of this row's binding, but
            // the click listener below is still attached because it sits outside this try.
            e.printStackTrace();

        }

        // The tap branches on the same "pricePlan" values as the display, so a row's label and its
        // action stay in step.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {

                        Intent intent = new Intent(context, BuyPremiumActivity.class);
                        intent.putExtra("data", list.get(pos).getJsonObject().toString());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The transition override runs right after startActivity and casts the
                        // context, so the adapter must be built with an AppCompatActivity; only
                        // JSONException is caught here.
                        context.startActivity(intent);
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    } else if(list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {

                        Intent intent = new Intent(context, BuyMembershipActivity.class);
                        intent.putExtra("data", list.get(pos).getJsonObject().toString());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    } else {
                        // Free entries are not opened here; the caller receives the position and
                        // decides what to do.
                        itemClickPosition.itemClickPosition(pos);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtSubTitle, txtAmount, txtPremium;
        ImageView imgvIcon;
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSubTitle = itemView.findViewById(R.id.txtSubtitle);
            imgvIcon = itemView.findViewById(R.id.imgvIcon);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtPremium = itemView.findViewById(R.id.txtPremium);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position; onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return position;
    }
}
