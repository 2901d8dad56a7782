package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.databinding.ActivityAskSigninBinding;
import app.alvovel.global.Utility;

public class AskSigninActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityAskSigninBinding binding;
    ProgressDialog pd;
    Context context;
    /**
     * Defaults to an empty string, so the equals checks in setView and onClick are safe when no
     * "action" extra is present.
     */
    String action="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAskSigninBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();

        setView();
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = AskSigninActivity.this;
    }

    private void setView() {
        if (getIntent().hasExtra("action")){
            action = getIntent().getStringExtra("action");
            if (action.equals("login")){
                // INVISIBLE keeps the space in the layout but removes the views from sight and
                // touch. In "login" mode the user can only sign in or use system back.
                binding.txtIWillDoThis.setVisibility(View.INVISIBLE);
                binding.imgvBack.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setData() {
        Utility.convertTextView(context,binding.txtHeader);
        Utility.convertTextView(context,binding.txtSubHeader);
        Utility.convertTextView(context,binding.txtSignIn);
        Utility.convertTextView(context,binding.txtIWillDoThis);
    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.txtIWillDoThis.setOnClickListener(this);
        binding.txtSignIn.setOnClickListener(this);
    }

    private void setColor() {

    }

    @Override
    public void onClick(View v) {
        if(v == binding.imgvBack){
            onBackPressed();
        } else if(v == binding.txtSignIn){
            Utility.gotoUpActivity(context, LoginActivity.class);
            // Finishing keeps this prompt out of the back stack once the login screen is open.
            finish();
        } else if(v == binding.txtIWillDoThis){
            if (action.equals("EmptyGroup")) {
                Intent intent = new Intent(context, EmptyGroupActivity.class);
                intent.putExtra("Group", getIntent().getStringExtra("Group"));
                intent.putExtra("Topic", getIntent().getStringExtra("Topic"));
                context.startActivity(intent);
                AppCompatActivity activity = (AppCompatActivity) context;
                // The slide-up animation is set right after startActivity so it applies to this
                // transition.
                activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                finish();
            }else {
                Utility.gotoBottomActivity(context);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // System back skips to the bottom activity in every mode, including "login", where the
        // on-screen back arrow is hidden.
        Utility.gotoBottomActivity(context);
    }
}
