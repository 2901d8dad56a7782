/*
 * Binds topic rows in a RecyclerView from ConvertData items and routes a tap by the topic's
 * pricePlan. For "en" the title and subtitle come from the JSON title and desc; otherwise they
 * come from the item's getText1 and getText2. A "premium" plan shows a badge and a price and opens
 * BuyPremiumActivity. "memebers" shows the members label and opens BuyMembershipActivity. Any
 * other plan is shown as free and opens GroupListNewActivity for a result. isContinue switches
 * every row between the start area and the progress area.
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

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    ArrayList<ConvertData> list;
    private Activity context;

    boolean isContinue;

    String languageCode;

    public TopicAdapter(Activity context, ArrayList<ConvertData> list,boolean isContinue) {
        this.context = context;
        this.list = list;
        this.isContinue = isContinue;
        this.languageCode = Utility.getLanguageCode(context);
    }

    /**
     * Every position has its own view type, so RecyclerView recycles a row holder only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public TopicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_topic, parent, false);
        return new TopicAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicAdapter.ViewHolder holder, final int pos) {
        try {
            if (languageCode.equals("en")) {
                holder.txtTitle.setText(list.get(pos).getJsonObject().getString("title"));
                holder.txtSubTitle.setText(list.get(pos).getJsonObject().getString("desc"));
            } else {
                holder.txtTitle.setText(list.get(pos).getText1());
                holder.txtSubTitle.setText(list.get(pos).getText2());
            }
            holder.txtStart.setText(GlobalApplication.Start);
            // The badge is hidden first, and only premium rows turn it back on.
            holder.txtPremium.setVisibility(View.GONE);
            // Premium rows prefix the JSON price with a dollar sign, so a price of "2.99" shows as
            // "$2.99".
            if (list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {
                holder.txtPremium.setVisibility(View.VISIBLE);
                holder.txtPremium.setText(GlobalApplication.PremiumTopic);
                holder.txtAmount.setText("$" + list.get(pos).getJsonObject().getString("price"));
            } else if (list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {
                holder.txtAmount.setText(GlobalApplication.MembersOnly);
            } else {
                holder.txtAmount.setText(GlobalApplication.Free);
            }
            // Rows without an img key leave the icon view as inflated.
            if(list.get(pos).getJsonObject().has("img")) {
                Glide.with(context).load(list.get(pos).getJsonObject().getString("img")).centerCrop().into(holder.imgvIcon);
            }

            if(isContinue){
                holder.llStart.setVisibility(View.GONE);
                holder.llProgress.setVisibility(View.VISIBLE);
            }else {
                holder.llStart.setVisibility(View.VISIBLE);
                holder.llProgress.setVisibility(View.GONE);
            }

            // pricePlan is read again at tap time from list.get(pos), using the pos captured at
            // bind. An IndexOutOfBoundsException, thrown if the list has since shrunk below pos,
            // is caught.
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {
                            Intent intent = new Intent(context, BuyPremiumActivity.class);
                            intent.putExtra("data",list.get(pos).getJsonObject().toString());
                            // The purchase screens start with the NEW_TASK flag and a slide
                            // transition; the transition call casts the context to
                            // AppCompatActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } else if (list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {
                            Intent intent = new Intent(context, BuyMembershipActivity.class);
                            intent.putExtra("data",list.get(pos).getJsonObject().toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } else {
                            Intent intent = new Intent(context, GroupListNewActivity.class);
                            intent.putExtra("data",list.get(pos).getJsonObject().toString());
                            // Free topics start GroupListNewActivity with request code 120, so the
                            // hosting activity receives its result under that code.
                            context.startActivityForResult(intent,120);
                            context.overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // A JSON error, such as a missing pricePlan or price, stops binding part-way. The
            // row's remaining views and its click listener then keep whatever they held before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once per holder. txtSubTitle maps to the txtSubtitle id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgvIcon;
        TextView txtTitle, txtSubTitle, txtAmount,txtPremium;
        LinearLayout llMain,llStart,llProgress;
        TextView txtStart;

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
            txtStart =itemView.findViewById(R.id.txtStart);
        }
    }
}
