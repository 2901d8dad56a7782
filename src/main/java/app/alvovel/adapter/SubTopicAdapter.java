/*
 * Binds sub-topic entries into cards with a localized title and subtitle, a price label, an
 * optional image, and either a start prompt or a progress area chosen by isContinue. Each entry's
 * JSON "pricePlan" drives both the label and the tap: premium opens the premium purchase screen,
 * "memebers" opens the membership screen, and any other plan opens the group list screen for a
 * result. The hosting Activity receives that result with request code 120.
 */
package app.alvovel.adapter;

import android.app.Activity;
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
import app.alvovel.activity.GroupListNewActivity;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.Utility;
import app.alvovel.model.ConvertData;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONException;

public class SubTopicAdapter extends RecyclerView.Adapter<SubTopicAdapter.ViewHolder> {
    /**
     * An Activity is required because free entries are started with startActivityForResult.
     */
    private Activity context;
    ArrayList<ConvertData> list;
    /**
     * True shows the progress area on every card instead of the start prompt.
     */
    boolean isContinue;
    String languageCode;


    public SubTopicAdapter(Activity context, ArrayList<ConvertData> list, boolean isContinue) {
        this.context = context;
        this.list = list;
        this.isContinue = isContinue;
        // Read once here, so a language change needs a new adapter.
        languageCode = Utility.getLanguageCode(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_topic_latest, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        try {
            // For "en" the text comes from the JSON "title" and "desc" keys; other codes use
            // getText1 and getText2.
            if (languageCode.equals("en")) {
                holder.txtTitle.setText(list.get(pos).getJsonObject().getString("title"));
                holder.txtSubTitle.setText(list.get(pos).getJsonObject().getString("desc"));
            } else {
                holder.txtTitle.setText(list.get(pos).getText1());
                holder.txtSubTitle.setText(list.get(pos).getText2());
            }

            // The start label comes from the shared GlobalApplication text.
            holder.txtStart.setText(GlobalApplication.Start);
            holder.txtPremium.setVisibility(View.GONE);

            // Price rule: "premium" shows the badge and "$" plus the price, so a price of "9"
            // shows "$9"; "memebers" shows MembersOnly; any other value shows Free.
            if(list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {
                holder.txtPremium.setVisibility(View.VISIBLE);
                holder.txtPremium.setText(GlobalApplication.PremiumTopic);
                holder.txtAmount.setText("$"+list.get(pos).getJsonObject().getString("price"));
            } else if(list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {
                holder.txtAmount.setText(GlobalApplication.MembersOnly);
            } else {
                holder.txtAmount.setText(GlobalApplication.Free);
            }

            // No "img" key means no image request, and the image view keeps its inflated content.
            if (list.get(pos).getJsonObject().has("img")) {
                Glide.with(context).load(list.get(pos).getJsonObject().getString("img")).centerCrop().into(holder.imgvIcon);
            }

            // The same setting applies to every card, since isContinue is fixed for the adapter.
            if (isContinue) {
                holder.llStart.setVisibility(View.GONE);
                holder.llProgress.setVisibility(View.VISIBLE);
            } else {
                holder.llStart.setVisibility(View.VISIBLE);
                holder.llProgress.setVisibility(View.GONE);
            }

            // Attached inside the try, so if an earlier key lookup throws, this card gets no click
            // handler.
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {

                            Intent intent = new Intent(context, BuyPremiumActivity.class);
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The transition override runs right after the start and casts the
                            // Activity, so it must be an AppCompatActivity.
                            context.startActivity(intent);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                        } else if(list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {

                            Intent intent = new Intent(context, BuyMembershipActivity.class);
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                        } else {

                            // The entry is passed as JSON text under "data", and the result comes
                            // back to the Activity under request code 120.
                            Intent intent = new Intent(context, GroupListNewActivity.class);
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            context.startActivityForResult(intent, 120);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);

                        }
                    } catch (JSONException | IndexOutOfBoundsException e) {
                        // A position that no longer exists in the list is caught here as well, so
                        // the tap simply does nothing.
                        e.printStackTrace();
                    }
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
        TextView txtTitle,txtStart, txtSubTitle, txtAmount, txtPremium;
        ImageView imgvIcon;
        LinearLayout llMain, llProgress, llStart;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtPremium = itemView.findViewById(R.id.txtPremium);
            txtSubTitle = itemView.findViewById(R.id.txtSubtitle);
            imgvIcon = itemView.findViewById(R.id.imgvIcon);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            llMain = itemView.findViewById(R.id.llMain);
            llStart = itemView.findViewById(R.id.llStart);
            llProgress = itemView.findViewById(R.id.llProgress);
            txtStart = itemView.findViewById(R.id.txtStart);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so RecyclerView reuses a holder only at that same
        // position.
        return position;
    }
}
