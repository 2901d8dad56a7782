/*
 * Lists a topic's articles: each row shows the article's title, its text, the shared "Read" label
 * (GlobalApplication.Read, translated by the host screen) and the article image when its JSON has
 * one. A tap opens ReadArticleActivity with the title, the text and the article JSON, sliding up
 * from the bottom.
 */
package app.alvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.activity.ReadArticleActivity;
import app.alvovel.databinding.RowArticlesDetailBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.model.PostArticleConvertData;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ArticlesDetailAdapter extends RecyclerView.Adapter<ArticlesDetailAdapter.ViewHolder> {
    private Context context;
    ArrayList<PostArticleConvertData> list;

    public ArticlesDetailAdapter(Context context, ArrayList<PostArticleConvertData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowArticlesDetailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        PostArticleConvertData data = list.get(pos);
        holder.binding.txtTitle.setText(data.getTitle());
        holder.binding.txtSubTitle.setText(data.getValue());
        holder.binding.txtRead.setText(GlobalApplication.Read);
        if (data.getJsonObject() != null && data.getJsonObject().has("img")) {
            Glide.with(context).load(data.getJsonObject().optString("img")).centerCrop().into(holder.binding.imgvIcon);
        }
        holder.binding.llMain.setOnClickListener(v -> openArticle(list.get(pos)));
        holder.binding.llStart.setOnClickListener(v -> openArticle(list.get(pos)));
    }

    /**
     * ReadArticleActivity reads "title" and "value" for its texts and "data" for the image and the
     * source link, and leaves by sliding down.
     */
    private void openArticle(PostArticleConvertData data) {
        Intent intent = new Intent(context, ReadArticleActivity.class);
        intent.putExtra("title", data.getTitle());
        intent.putExtra("value", data.getValue());
        intent.putExtra("data", String.valueOf(data.getJsonObject()));
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowArticlesDetailBinding binding;

        public ViewHolder(RowArticlesDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
