/*
 * Displays a static screen headed by the "Topic" and "Group" extras of the launching intent,
 * restyled through Utility.convertTextView. Both the back arrow and the system back leave through
 * Utility.gotoBottomActivity.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.databinding.ActivityEmptyGroupBinding;
import app.alvovel.global.Utility;

public class EmptyGroupActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityEmptyGroupBinding binding;
    Context context;
    ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmptyGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initialize must run first, because setData and onBackPressed use context, which is null
        // until it is set.
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void setData() {
        // A missing extra yields null, which TextView shows as empty text.
        binding.txtHeader.setText(getIntent().getStringExtra("Topic"));
        binding.txtSubHeader.setText(getIntent().getStringExtra("Group"));

        Utility.convertTextView(context, binding.txtHeader);
        Utility.convertTextView(context, binding.txtSubHeader);
        Utility.convertTextView(context, binding.txtDetail);
    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Views are matched by identity, since this activity is the single click listener.
        if (v == binding.imgvBack) {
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

    private void setView() {

    }

    private void setColor() {
    }


}
