/*
 * Shows one article passed in by the launching Intent: the "title" and "value" extras fill the
 * title and body text, and the "data" extra is a JSON object whose "img" URL is loaded with Glide
 * and whose optional "srcUrl" is appended as a source line. Back navigation goes to the
 * bottom-navigation screen through Utility.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.databinding.ActivityReadArticlesBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.Utility;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadArticleActivity extends AppCompatActivity implements View.OnClickListener{

    Context context;
    ProgressDialog pd;
    ActivityReadArticlesBinding binding;
    JSONObject jsonObject;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadArticlesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void setData() {
        try {
            // If "data" does not parse or lacks "img", the remaining steps are skipped and the
            // error is only printed; any text set before the failure stays shown.
            jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            binding.txtTitle.setText(getIntent().getStringExtra("title"));

            if(jsonObject.has("srcUrl")) {
                // The label GlobalApplication.Source takes the place of the English word "Source"
                // when another language is active; the URL is shown as given after two line
                // breaks.
                if(Utility.isOtherLanguage(context)) {
                    binding.txtSubTitle.setText(getIntent().getStringExtra("value") + "\n\n"+GlobalApplication.Source+": " + jsonObject.getString("srcUrl"));
                }else {
                    binding.txtSubTitle.setText(getIntent().getStringExtra("value") + "\n\nSource: " + jsonObject.getString("srcUrl"));
                }
            }else {
                binding.txtSubTitle.setText(getIntent().getStringExtra("value"));
            }
            Glide.with(context).load(jsonObject.getString("img")).into(binding.imgvIcon);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if(view == binding.imgvBack) {
            onBackPressed();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        Utility.gotoBottomActivity(context);
    }
    private void initialize() {
        context = this;
    }
    private void setView() {    }
    private void setColor() { }
}
