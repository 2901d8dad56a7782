/*
 * Hosts the app's four bottom-bar tabs in a ViewPager2 with swiping turned off, and wires the bar
 * so each item switches pages. onCreate always runs initialize first. It then runs the view, data,
 * listener and colour setup either at once or, when offline, after a background timer sees the
 * connection return. Once the pager exists, setData asks Firebase for a fresh ID token and saves
 * it. It then resends any purchase that is stored locally but not yet accepted by the server, and
 * loads the product list into GlobalApplication. Opening AI chat goes through a one-time terms
 * dialog and, for non-members, a purchase screen whose reply comes back through onActivityResult.
 */
package app.alvovel.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.alvovel.R;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityMainBinding;
import app.alvovel.databinding.DialogTermsBinding;
import app.alvovel.fragment.AccountFragment;
import app.alvovel.fragment.AiChatFragment;
import app.alvovel.fragment.HomeFragment;
import app.alvovel.fragment.TempFragment;
import app.alvovel.fragment.TopicFragment;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle set in initialize and returned by getInstance, so other classes can reach the
     * most recently created instance; it is null until the first onCreate runs.
     */
    public static MainActivity mainActivity;
    ActivityMainBinding binding;

    APIServer apiServer;
    Context context;
    ProgressDialog pd;


    /**
     * Public so other classes can switch pages; the pages themselves are fixed by
     * HomePagerAdapter.
     */
    public ViewPager2 pagerHome;

    private FirebaseAuth mAuth;

    /**
     * Only scheduled while offline; a cancelled Timer cannot be scheduled again, so the
     * connectivity poll runs at most once per activity instance. onDestroy cancels it.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Has to run before the connectivity check, because it assigns context, which
        // isConnectedToInternet and the progress dialog below both use.
        initialize();

        if (Utility.isConnectedToInternet(context)) {
            setView();
            setData();
            setListener();
            setColor();
        } else {
            // The dialog stays up until the poll below dismisses it; with a delay of 0 and a
            // period of 3000 ms, the first check runs immediately, then at 3 s, 6 s and so on.
            pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
            // Poll for connectivity every 3 seconds and build the UI once it is back
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Utility.isConnectedToInternet(context)) {
                        Utility.dismissProgressDialog(pd);
                        // Cancelling before posting stops further ticks, so the UI setup below
                        // runs exactly once even though the task is periodic.
                        timer.cancel();
                        // TimerTask.run executes on the timer's background thread, and Android
                        // only allows view changes on the main thread, so the setup is posted to
                        // the main looper.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setView();
                                setData();
                                setListener();
                                setColor();
                            }
                        });
                    }
                }
            }, 0, 3000);
        }
    }

    /**
     * Sets the shared state every later step reads: context, the static instance, and apiServer,
     * the client that the purchase and product calls made from getToken rely on.
     */
    private void initialize() {
        context = this;
        mainActivity = this;
        Utility.setStatusColor(MainActivity.this);


        apiServer = new APIServer(context);

        FirebaseApp.initializeApp(context);
        getFirebaseMessageToken();
    }


    private void setView() {
        // Assigned here, after the UI is built; getToken calls getCurrentUser on it, so a
        // signed-in user is assumed by the time setData runs.
        mAuth = FirebaseAuth.getInstance();

        pagerHome = binding.pagerHome;
        // With user input disabled, pages change only through the setCurrentItem calls in the
        // bottom-bar handlers.
        pagerHome.setUserInputEnabled(false);
        pagerHome.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), getLifecycle()));
        // A limit of 4 covers every page the adapter creates, so switching tabs keeps the other
        // fragments alive instead of recreating them.
        pagerHome.setOffscreenPageLimit(4);
    }

    private void setData() {
        Utility.convertTextView(context, binding.txtHome);
        Utility.convertTextView(context, binding.txtPosts);
        Utility.convertTextView(context, binding.txtTopics);
        Utility.convertTextView(context, binding.txtArticles);
        Utility.convertTextView(context, binding.txtAiChat);
        Utility.convertTextView(context, binding.txtAccount);

        getToken();
    }

    /**
     * Passing true forces a token refresh instead of reusing a cached one. On success the token is
     * stored under "token", the pending purchase is resent if there is one, and the product list
     * is loaded; on failure nothing is stored and neither call is made.
     */
    private void getToken() {
        mAuth.getCurrentUser().getIdToken(true)
                .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            String idToken = task.getResult().getToken();
                            MyPreference.setPreferenceValue(context, "token", idToken);

                            // A non-empty value means a purchase saved earlier has not been
                            // confirmed by the server; it is cleared only in
                            // setPurchaseToServerAPI's success callback, so it is resent on each
                            // launch until accepted.
                            if (!MyPreference.getPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA).toString().equals("")) {
                                setPurchaseToServerAPI(MyPreference.getPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA).toString());
                            }
                            getPurchaseProductsAPI();
                        }
                    }
                });
    }

    /**
     * Data is the JSON kept under TEMP_PURCHASE_DATA and must hold productId and purchaseToken; if
     * either is missing or the text is not JSON, the JSONException is printed and no request is
     * sent.
     */
    public void setPurchaseToServerAPI(String Data) {
        try {
            JSONObject jsonObjData = new JSONObject(Data);
            String productId = jsonObjData.getString("productId");
            // The match ignores case and maps to one fixed spelling, which is lowercased below, so
            // the annual or monthly id in any casing, for example all caps, is sent as the same
            // all-lowercase id; any other id is only lowercased.
            if (productId.equalsIgnoreCase("Annual_Alvovel_Membership")) {
                productId = "Annual_Alvovel_Membership";
            } else if (productId.equalsIgnoreCase("Monthly_Alvovel_Membership")) {
                productId = "Monthly_Alvovel_Membership";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", "app.alvovel");
            jsonObject.put("purchaseToken", "" + jsonObjData.getString("purchaseToken"));
            jsonObject.put("packageName", "app.alvovel");
            jsonObject.put("productId", productId.toLowerCase());

            APIResponse apiResponse = new APIResponse() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Clears the pending purchase only once the server accepts it; on failure the
                    // saved data stays, and the next successful getToken resends it.
                    MyPreference.setPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA, "");
                }

                @Override
                public void onFailure(String response) {

                }
            };
            apiServer.sendPurchaseToServerApi(apiResponse, jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared GlobalApplication.jsonArrayPurchaseProduct with the fetched array; on
     * failure the previous value is left as it was.
     */
    public void getPurchaseProductsAPI() {
        APIResponseArray apiResponseArray = new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                GlobalApplication.jsonArrayPurchaseProduct = jsonArray;
            }

            @Override
            public void onFailureArray(String response) {

            }
        };
        apiServer.getPurchaseProductsAPI(apiResponseArray);
    }

    /**
     * Called from initialize right after FirebaseApp.initializeApp, which must come first so
     * FirebaseMessaging finds an initialized app; a failed task returns without doing anything.
     */
    public void getFirebaseMessageToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                    }
                });
    }

    /**
     * Maps pager positions 0 to 3 to the Home, Topic, AI chat and Account fragments, matching the
     * indexes the bottom-bar handlers pass to setCurrentItem; each fragment comes from its class's
     * getInstance.
     */
    public class HomePagerAdapter extends FragmentStateAdapter {

        /* Constructor */
        public HomePagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        /**
         * Create and Object of fragment
         */
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return HomeFragment.getInstance();
            } else if (position == 1) {
                return TopicFragment.getInstance();
            } else if (position == 2) {
                return AiChatFragment.getInstance();
            } else if (position == 3) {
                return AccountFragment.getInstance();
            } else {
                // Any position outside 0 to 3 falls back to a TempFragment built with an empty
                // argument; because getItemCount returns 4, the pager itself only requests
                // positions 0 to 3.
                return TempFragment.getInstance("");
            }
        }

        /**
         * How much fragments to show
         */
        @Override
        public int getItemCount() {
            return 4;
        }

    }


    /**
     * Only Home, Topics and Account are routed through onClick; AI chat gets its own lambda so
     * every tap passes through the terms and membership checks in AiClick.
     */
    private void setListener() {
        binding.llHome.setOnClickListener(this);
        binding.llTopics.setOnClickListener(this);
        binding.llAccount.setOnClickListener(this);
        boolean isTopics = getIntent().getBooleanExtra("SELECT_TOPICS", false);


        // The simulated tap on Home sets the starting page and highlight; a "SELECT_TOPICS" extra
        // of true then overrides it with the Topics tab.
        binding.llHome.performClick();

        if (isTopics) {
            binding.llTopics.performClick();
        }
        binding.llAiChat.setOnClickListener(v -> AiClick());
    }

    /**
     * Three-way gate. With no "AiChatTerms" preference saved yet, the terms dialog is shown.
     * Otherwise a non-member is sent to BuyMembershipActivity with request code 502, and a member
     * goes straight to the AI chat page.
     */
    public void AiClick() {
        if (MyPreference.getPreferenceValue(context, "AiChatTerms") == null) {
            AiChatTermsDialog();
        } else {
            if (!GlobalApplication.isMember) {
                Intent in = new Intent(MainActivity.this, BuyMembershipActivity.class);
                in.putExtra("fromAiChat", "true");
                // The purchase screen's reply arrives in onActivityResult, which opens the AI chat
                // page when the result code is 502 and the "fromAiChat" extra is true.
                startActivityForResult(in, 502);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            } else {
                llAiClick();
            }
        }
    }

    /**
     * Builds a full-width dialog with a transparent background showing the terms text. Back
     * cancels it without saving anything, so it appears again on the next tap. Agree saves
     * "AiChatTerms" as true and then applies the same member check as AiClick.
     */
    private void AiChatTermsDialog() {
        Dialog dialogAiChat;
        dialogAiChat = new Dialog(MainActivity.this);
        DialogTermsBinding termsBinding = DialogTermsBinding.inflate(dialogAiChat.getLayoutInflater());

        dialogAiChat.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAiChat.setContentView(termsBinding.getRoot());
        dialogAiChat.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogAiChat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAiChat.setCancelable(true);
        // The overload of Html.fromHtml that takes flags exists only from Android N, so older
        // versions get the same text through the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsBinding.txtSubHeader.setText(Html.fromHtml("<!DOCTYPE html>" +
                    "    <html>" +
                    "    <body>Alvovel topics and Alvovel AI Chat are solely for informational and educational purposes. They should not be used for the diagnosis, monitoring, or treatment of any condition. Always consult with your doctor or a certified healthcare provider before making any changes to your routines. <a href=\"https://terms.example/terms-of-use\">See Terms of Use </a>for more information    </body>" +
                    "  </html>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsBinding.txtSubHeader.setText(Html.fromHtml("<!DOCTYPE html>" +
                    "    <html>" +
                    "    <body>Alvovel topics and Alvovel AI Chat are solely for informational and educational purposes. They should not be used for the diagnosis, monitoring, or treatment of any condition. Always consult with your doctor or a certified healthcare provider before making any changes to your routines. <a href=\"https://terms.example/terms-of-use\">See Terms of Use </a>for more information    </body>" +
                    "  </html>"));
        }

        // Without a LinkMovementMethod the anchor in the text is styled as a link but does not
        // respond to taps.
        termsBinding.txtSubHeader.setMovementMethod(LinkMovementMethod.getInstance());

        termsBinding.imgvBack.setOnClickListener(v -> dialogAiChat.cancel());
        termsBinding.textviewAgree.setOnClickListener(v -> {
            // Saved before the member check, so even if the purchase screen is left without
            // buying, AiClick skips this dialog next time.
            MyPreference.setPreferenceValue(context, "AiChatTerms", true);
            dialogAiChat.cancel();
            if (!GlobalApplication.isMember) {
                Intent in = new Intent(MainActivity.this, BuyMembershipActivity.class);
                in.putExtra("fromAiChat", "true");
                startActivityForResult(in, 502);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            } else {
                llAiClick();
            }

        });

        dialogAiChat.show();
    }

    /**
     * Public so pages can hide the bottom bar; GONE, unlike INVISIBLE, also frees the bar's space
     * for the pager.
     */
    public void setBottomVisible(boolean isVisible) {
        if (isVisible) {
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard first so it does not stay open over the page being switched to.
        Utility.hideKeyboard(this);
        // Views are compared by identity with the binding's bar items; a click from any other view
        // only hides the keyboard.
        if (view == binding.llHome) {
            llHomesClick();
        } else if (view == binding.llTopics) {
            llTopicsClick();
        } else if (view == binding.llPosts) {
            llPostClick();
        } else if (view == binding.llArticles) {
            llArticlesClick();
        } else if (view == binding.llAccount) {
            llAccountClick();
        }
    }

    /**
     * Every tab handler follows the same order: switch the page without animation, reset all bar
     * items with setAllUnclick, then paint the chosen label black. Home also swaps in its selected
     * drawable, because the reset restores the unselected one.
     */
    public void llHomesClick() {
        pagerHome.setCurrentItem(0, false);
        setAllUnclick();
        binding.imgvHome.setImageResource(R.drawable.ic_home_menu_select);
        binding.imgvHome.setColorFilter(context.getResources().getColor(R.color.black));
        binding.txtHome.setTextColor(context.getResources().getColor(R.color.black));
    }

    public void llForYouClick() {

    }

    public void llTopicsClick() {
        pagerHome.setCurrentItem(1, false);
        setAllUnclick();
        binding.imgvTopics.setColorFilter(context.getResources().getColor(R.color.black));
        binding.txtTopics.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Opens page 2, the AiChatFragment slot in HomePagerAdapter, and highlights the AI chat label.
     */
    public void llAiClick() {
        pagerHome.setCurrentItem(2, false);
        setAllUnclick();
        binding.imgAiChat.setImageResource(R.drawable.ic_ai_chat);
        binding.imgAiChat.setColorFilter(context.getResources().getColor(R.color.black));
        binding.txtAiChat.setTextColor(context.getResources().getColor(R.color.black));
    }

    public void llAccountClick() {
        pagerHome.setCurrentItem(3, false);
        setAllUnclick();
        binding.imgvAccount.setColorFilter(context.getResources().getColor(R.color.black));
        binding.txtAccount.setTextColor(context.getResources().getColor(R.color.black));
    }

    public void llPostClick() {
        pagerHome.setCurrentItem(3, false);
        setAllUnclick();
        binding.imgvPosts.setColorFilter(context.getResources().getColor(R.color.black));
        binding.txtPosts.setTextColor(context.getResources().getColor(R.color.black));
    }

    public void llArticlesClick() {
        pagerHome.setCurrentItem(4, false);
        setAllUnclick();
        binding.imgvArticles.setColorFilter(context.getResources().getColor(R.color.black));
        binding.txtArticles.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Resets the bar: Home's icon returns to its unselected drawable and every label turns
     * meduim_grey, while all icon tints stay black, so selection shows only through the label
     * colour and Home's drawable.
     */
    private void setAllUnclick() {
        binding.imgvHome.setImageResource(R.drawable.ic_home_menu_unselect);
        binding.imgAiChat.setImageResource(R.drawable.ic_ai_chat);
        binding.imgvHome.setColorFilter(context.getResources().getColor(R.color.black));
        binding.imgvTopics.setColorFilter(context.getResources().getColor(R.color.black));
        binding.imgvPosts.setColorFilter(context.getResources().getColor(R.color.black));
        binding.imgvArticles.setColorFilter(context.getResources().getColor(R.color.black));
        binding.imgvAccount.setColorFilter(context.getResources().getColor(R.color.black));

        binding.txtHome.setTextColor(context.getResources().getColor(R.color.meduim_grey));
        binding.txtTopics.setTextColor(context.getResources().getColor(R.color.meduim_grey));
        binding.txtPosts.setTextColor(context.getResources().getColor(R.color.meduim_grey));
        binding.txtArticles.setTextColor(context.getResources().getColor(R.color.meduim_grey));
        binding.txtAccount.setTextColor(context.getResources().getColor(R.color.meduim_grey));
        binding.txtAiChat.setTextColor(context.getResources().getColor(R.color.meduim_grey));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        setBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }


    /**
     * Finishes the activity and then ends the whole process with System.exit(0), so back from this
     * screen closes the app.
     */
    public void setBackPressed() {
        finish();
        System.exit(0);
    }

    private void setColor() {

    }

    /**
     * Every attached fragment receives the result first, whatever its request code, because
     * results for requests started from this activity arrive here. Result code 120 then restarts
     * the activity with its own intent and no transition animation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == 120) {
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
        // Matches the 502 used by AiClick and the terms dialog; the reply's "fromAiChat" boolean
        // decides whether to jump to the AI chat page.
        if (resultCode == 502) {
            if (data.getBooleanExtra("fromAiChat", false)) {
                llAiClick();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the static field, so callers get whichever instance ran initialize last, or null
     * before any has.
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }

}
