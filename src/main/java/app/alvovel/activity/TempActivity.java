/*
 * Placeholder screen whose setup only wires the back arrow; both the arrow and the system back
 * action go through Utility.gotoBack instead of the default finish.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.databinding.ActivityTempBinding;
import app.alvovel.global.Utility;

public class TempActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityTempBinding binding;
    Context context;
    ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
    }

    private void setData() {

    }

    private void setView() {

    }

    private void initialize() {
        context = this;
    }

    private void setColor() {
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the binding's fields, so only the back arrow is
        // handled.
        if (v == binding.imgvBack) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * super is not called, so the default back behaviour never runs and navigation depends
     * entirely on Utility.gotoBack.
     */
    @Override
    public void onBackPressed() {
        Utility.gotoBack(context);
    }
}
