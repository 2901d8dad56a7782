/*
 * Shows topic rows in a RecyclerView, each with a title, subtitle, price label, icon and a start,
 * continue or completed state taken from the topic's JSON. A tap either opens the topic's group
 * list or goes to a purchase screen, depending on the price plan and the user's purchases. The
 * adapter keeps two references: list is what is displayed and counted, and fullList is the full
 * set that ItemFilter searches. A query goes through getFilter, and publishResults swaps list and
 * refreshes, so binding and click handlers always read the filtered list.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.util.ArrayList;

import org.json.JSONException;

public class TopicMainAdapter extends RecyclerView.Adapter<TopicMainAdapter.ViewHolder> implements Filterable {
    /**
     * Rows currently shown; publishResults replaces it with the filtered result, so getItemCount
     * and every position index refer to this list.
     */
    ArrayList<ConvertData> list;
    /**
     * Full unfiltered set; it starts as the same list object passed to the constructor and is
     * never reassigned, so an empty query restores every row.
     */
    ArrayList<ConvertData> fullList;
    private Context context;
    /**
     * "en" selects the JSON title and desc fields, and any other code selects the ConvertData text
     * fields, both for display and for filtering.
     */
    String languageCode;
    private ItemFilter itemFilter = new ItemFilter();

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, and RecyclerView pools holders
        // per view type, so a holder is only ever rebound to the same position.
        return position;
    }

    public TopicMainAdapter(Context context, ArrayList<ConvertData> list) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        // Read once here, so a language change after construction is not reflected until a new
        // adapter is made.
        languageCode = Utility.getLanguageCode(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView adds the row view
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        // Any JSON key missing from the topic, such as pricePlan or triviaStats, throws a
        // JSONException. The catch then skips the rest of the binding for that row and leaves the
        // remaining views unset.
        try {
            if (languageCode.equals("en")) {
                holder.txtTitle.setText(list.get(pos).getJsonObject().getString("title"));
                holder.txtSubTitle.setText(list.get(pos).getJsonObject().getString("desc"));
            } else {
                holder.txtTitle.setText(list.get(pos).getText1());
                holder.txtSubTitle.setText(list.get(pos).getText2());
            }


            // Hidden first, so only a premium plan shows the badge.
            holder.txtPremium.setVisibility(View.GONE);
            if (list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {
                holder.txtPremium.setVisibility(View.VISIBLE);
                holder.txtPremium.setText(GlobalApplication.PremiumTopic);
                // Only the first entry of purchaseProductId is compared with the purchased ids; an
                // empty array throws at get(0) and ends the binding for this row.
                if (GlobalApplication.purchaseProductIdArrayList.contains(list.get(pos).getJsonObject().getJSONArray("purchaseProductId").get(0))) {
                    holder.txtAmount.setText(GlobalApplication.Purchased);
                } else {
                    // The price text is used as sent, so a price of "2.99" shows "$2.99".
                    holder.txtAmount.setText("$" + list.get(pos).getJsonObject().getString("price"));
                }
            } else if (list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {
                // The plan string "memebers" must match the server value exactly; the label is set
                // without checking whether a membership was bought.
                holder.txtAmount.setText(GlobalApplication.MembersOnly);
            } else {
                // Any other plan value, including an unexpected one, is labelled free.
                holder.txtAmount.setText(GlobalApplication.Free);
            }

            // Without an img key nothing is loaded, and imgvIcon keeps whatever it held.
            if (list.get(pos).getJsonObject().has("img")) {
                Glide.with(context).load(list.get(pos).getJsonObject().getString("img")).centerCrop().into(holder.imgvIcon);

            }

            holder.txtStart.setText(GlobalApplication.Start);
            // The state comes from triviaStats. No passes and no fails means not started, pass
            // plus fail equal to total means completed, and anything else shows progress. With
            // pass 0 and fail 0, the start row shows with the next arrow.
            if (list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("pass") == 0 && list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("fail") == 0) {
                holder.llStart.setVisibility(View.VISIBLE);
                holder.llProgress.setVisibility(View.GONE);
                holder.imgvNext.setVisibility(View.VISIBLE);
                holder.txtStart.setText(GlobalApplication.Start);
            } else if (list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("pass") + list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("fail") == list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("total")) {
                // With pass 7, fail 3 and total 10, 10 questions are answered, so the row reads
                // completed and the next arrow is hidden.
                holder.llStart.setVisibility(View.VISIBLE);
                holder.llProgress.setVisibility(View.GONE);
                holder.imgvNext.setVisibility(View.GONE);
                holder.txtStart.setText(GlobalApplication.Completed);
            } else {
                holder.llStart.setVisibility(View.GONE);
                holder.llProgress.setVisibility(View.VISIBLE);
                holder.txtContinue.setText(GlobalApplication.Continue);
                // With pass 3, fail 2 and total 10, the bar's max is 10 and its progress is 5,
                // which is half the bar.
                holder.progressBar.setMax(list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("total"));
                holder.progressBar.setProgress(list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("pass") + list.get(pos).getJsonObject().getJSONObject("triviaStats").getInt("fail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener captures pos and reads list only when tapped, so it resolves against
        // whatever list holds at that moment.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Routing mirrors the labels: premium needs the topic's first purchase id,
                    // members needs either membership id, and anything else opens directly.
                    if (list.get(pos).getJsonObject().getString("pricePlan").equals("premium")) {
                        if (GlobalApplication.purchaseProductIdArrayList.contains(list.get(pos).getJsonObject().getJSONArray("purchaseProductId").get(0))) {
                            // The group list is started for a result with request code 120 on the
                            // hosting activity, so context must be an AppCompatActivity. Any other
                            // context fails the cast with a ClassCastException, which the
                            // JSONException handler does not catch.
                            Intent intent = new Intent(context, GroupListNewActivity.class);
                            // The whole topic JSON travels as a string under "data", the same key
                            // used for every target screen.
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            ((AppCompatActivity) context).startActivityForResult(intent, 120);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                        } else {
                            Intent intent = new Intent(context, BuyPremiumActivity.class);
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            // Purchase screens start through plain startActivity with
                            // FLAG_ACTIVITY_NEW_TASK, so no result comes back to this activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    } else if (list.get(pos).getJsonObject().getString("pricePlan").equals("memebers")) {
                        // Either the annual or the monthly membership id in the purchase list
                        // unlocks members topics.
                        if (GlobalApplication.purchaseProductIdArrayList.contains(GlobalApplication.MEMBERSHIP_ID_ANNUALLY) || GlobalApplication.purchaseProductIdArrayList.contains(GlobalApplication.MEMBERSHIP_ID_MONTHLLY)) {
                            Intent intent = new Intent(context, GroupListNewActivity.class);
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            ((AppCompatActivity) context).startActivityForResult(intent, 120);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                        } else {
                            Intent intent = new Intent(context, BuyMembershipActivity.class);
                            intent.putExtra("data", list.get(pos).getJsonObject().toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    } else {
                        // Free and unrecognised plans open the group list without any purchase
                        // check.
                        Intent intent = new Intent(context, GroupListNewActivity.class);
                        intent.putExtra("data", list.get(pos).getJsonObject().toString());
                        ((AppCompatActivity) context).startActivityForResult(intent, 120);
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not fullList.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // One ItemFilter instance serves every query.
        return itemFilter;
    }

    /**
     * Does a case-insensitive substring search over fullList. performFiltering runs on the
     * Filter's worker thread and builds a new list, and publishResults runs on the main thread and
     * swaps that list into the adapter.
     */
    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterString) {
            FilterResults results = new FilterResults();
            // A new list, so filtering builds a separate result without touching the rows on
            // screen.
            ArrayList<ConvertData> filtered = new ArrayList<>();
            // A null or empty query returns fullList itself rather than a copy.
            if (filterString != null && filterString.length() > 0) {
                if (languageCode.equals("en")) {
                    for (int i = 0; i < fullList.size(); i++) {
                        try {
                            // Both sides are uppercased, so "sp" matches "Space" because "SP"
                            // appears in "SPACE". A topic whose title can't be read is logged and
                            // left out.
                            if (fullList.get(i).getJsonObject().getString("title").toUpperCase().contains(filterString.toString().toUpperCase())) {
                                filtered.add(fullList.get(i));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    for (int i = 0; i < fullList.size(); i++) {
                        try {
                            // Non-English rows match on getText1, the same text shown as their
                            // title.
                            if (fullList.get(i).getText1().toUpperCase().contains(filterString.toString().toUpperCase())) {
                                filtered.add(fullList.get(i));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                results.count = filtered.size();
                results.values = filtered;
            } else {
                results.count = fullList.size();
                results.values = fullList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList<ConvertData> in
            // values.
            list = (ArrayList<ConvertData>) results.values;
            // A full refresh is needed because the filtered list can differ in size from the
            // previous one.
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row_topic views once per holder, so binding only sets their content and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtSubTitle, txtPremium, txtStart, txtAmount, txtContinue;
        ImageView imgvIcon, imgvNext;
        LinearLayout llMain, llStart, llProgress;
        RoundedHorizontalProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            // The field is named txtSubTitle, but the layout id is txtSubtitle.
            txtSubTitle = itemView.findViewById(R.id.txtSubtitle);
            txtPremium = itemView.findViewById(R.id.txtPremium);
            txtStart = itemView.findViewById(R.id.txtStart);
            imgvIcon = itemView.findViewById(R.id.imgvIcon);
            imgvNext = itemView.findViewById(R.id.imgvNext);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            llMain = itemView.findViewById(R.id.llMain);
            llStart = itemView.findViewById(R.id.llStart);
            llProgress = itemView.findViewById(R.id.llProgress);
            progressBar = itemView.findViewById(R.id.progressBar);
            txtContinue = itemView.findViewById(R.id.txtContinue);
        }
    }


}
