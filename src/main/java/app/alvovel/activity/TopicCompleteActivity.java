/*
 * Shows the result screen after a topic finishes. For logged-in users it refreshes the Firebase ID
 * token, fetches the topic score, then the overall score, writes both into the subheader and
 * finally plays a clapping sound; each step starts from the previous step's callback, so the order
 * is fixed. The progress dialog opened in setData is dismissed on any failure or once the overall
 * score arrives. When the selected language is not English, the fixed English phrases and the
 * share text are translated through the shared Translate client before display; a failed
 * translation leaves them in English. Guests see no subheader and get only the converted labels and
 * the share button.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.api.APIResponse;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityTopicCompleteBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class TopicCompleteActivity extends AppCompatActivity implements View.OnClickListener {

    RewardedInterstitialAd rewardedInterstitialAd;
    ActivityTopicCompleteBinding binding;
    Context context;
    APIServer apiServer;
    ProgressDialog pd;
    private FirebaseAuth mAuth;
    Translate translate;
    MediaPlayer mediaPlayer;
    /**
     * Message passed to the share sheet; it is built in setData and may be replaced by its
     * translation once the topic score loads.
     */
    String shareText = "";
    /**
     * Filled with toString in initialize, so the isLanguageSelect preference must already be set
     * when this screen opens.
     */
    String languageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopicCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = this;
        apiServer = new APIServer(context);
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        // initialize runs before setData, so the Translate client is assigned before any score
        // callback can use it.
        getTranslateService();
    }

    private void setData() {
        // topicName comes from the launching intent; a missing extra puts the text "null" into the
        // message.
        shareText = "I just finished " + getIntent().getStringExtra("topicName") + " topic on Alvovel and ready to take another topic! via";
        Utility.convertTextView(context, binding.txtHeader);
        Utility.convertTextView(context, binding.txtNext);
        Utility.convertTextView(context, binding.txtSelectAnother);
        // The token step runs only for logged-in users who are online; offline users get the
        // network dialog and no progress dialog is shown.
        if (Utility.isLogin(context)) {
            mAuth = FirebaseAuth.getInstance();
            if (Utility.isConnectedToInternet(context)) {
                pd = Utility.showProgressDialog(context);
                getToken();
            } else {
                Utility.networkDialog(context);
            }
        } else {
            // Guests have no scores to display, so the subheader is hidden.
            binding.txtSubHeader.setVisibility(View.GONE);
        }

    }

    private void setView() {

    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.txtSelectAnother.setOnClickListener(this);
        binding.txtNext.setOnClickListener(this);
    }

    private void setColor() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.txtSelectAnother) {
            // Choosing another topic and the back arrow both go through onBackPressed to the same
            // destination.
            onBackPressed();
        } else if (v == binding.txtNext) {
            Utility.shareText(context, shareText + " @triviaapp https://triviaapp.example ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * super is not called; back always goes through Utility.gotoBottomActivity instead of simply
     * finishing this activity.
     */
    @Override
    public void onBackPressed() {
        Utility.gotoBottomActivity(context);
    }

    private void getToken() {
        // getIdToken(true) forces a refresh, and the new token is saved under "token" before the
        // score request is issued.
        mAuth.getCurrentUser().getIdToken(true)
                .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            String idToken = task.getResult().getToken();
                            MyPreference.setPreferenceValue(context, "token", idToken);
                            getScoreAPI();
                        } else {
                            // If the token cannot be obtained the chain stops here and the
                            // subheader keeps its layout text.
                            Utility.dismissProgressDialog(pd);
                        }
                    }
                });
    }

    public void getScoreAPI() {
        // The topicId extra from the launching intent is sent with the request.
        apiServer.getTopicScoreAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    List<Translation> translations = null;
                    if (Utility.isOtherLanguage(context)) {
                        List<String> values = new LinkedList<String>();
                        values.add("You answered");
                        values.add("correctly");
                        values.add("Topic Score");
                        values.add(shareText);
                        try {
                            translations = translate.translate(
                                    values,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));
                        } catch (Exception e) {
                            // A failed translation leaves translations null, so the scores show in English.
                            e.printStackTrace();
                        }
                    }
                    // Percent correct uses integer math, pass * 100 / (fail + pass), so pass 7
                    // and fail 3 give 70; with both at 0 the division throws and the catch
                    // below dismisses the dialog.
                    if (translations != null) {
                        // Translations are read by list index, so they must stay in the order
                        // they were added.
                        binding.txtSubHeader.setText(translations.get(0).getTranslatedText() + " " + ((json.getInt("pass") * 100 / (json.getInt("fail") + json.getInt("pass"))) + "% ") + translations.get(1).getTranslatedText() + "\n" + translations.get(2).getTranslatedText() + ": " + json.getInt("score"));
                        // Index 3 holds the translated share text, which replaces the English
                        // message used by the share button.
                        shareText = translations.get(3).getTranslatedText();
                    } else {
                        // Pass 9 and fail 1 give "You answered 90% correctly" followed by the
                        // topic score on the next line.
                        binding.txtSubHeader.setText("You answered " + ((json.getInt("pass") * 100 / (json.getInt("fail") + json.getInt("pass"))) + "% correctly\nTopic Score: ") + json.getInt("score"));
                    }
                    // Both paths continue to the overall score, so the dialog stays open until
                    // that second request returns.
                    getOverAllScoreAPI();
                } catch (Exception e) {
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String strErrorMessage) {
                Utility.dismissProgressDialog(pd);
            }

        }, getIntent().getStringExtra("topicId"));
    }

    public void getOverAllScoreAPI() {
        apiServer.getOverAllScoreAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // Dismissed first because this is the last network step in the chain.
                    Utility.dismissProgressDialog(pd);
                    List<Translation> translations = null;
                    if (Utility.isOtherLanguage(context)) {
                        List<String> values = new LinkedList<String>();
                        values.add("Your Universal Score");
                        try {
                            translations = translate.translate(
                                    values,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));
                        } catch (Exception e) {
                            // A failed translation leaves translations null, so the score shows in English.
                            e.printStackTrace();
                        }
                    }
                    // Appends to the current text, relying on the topic-score lines already
                    // written by the previous request.
                    if (translations != null) {
                        binding.txtSubHeader.setText(binding.txtSubHeader.getText() + "\n" + translations.get(0).getTranslatedText() + ": " + json.getInt("score"));
                    } else {
                        binding.txtSubHeader.setText(binding.txtSubHeader.getText() + "\nYour Universal Score: " + json.getInt("score"));
                    }
                    playMusic();
                } catch (Exception e) {
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String strErrorMessage) {
                Utility.dismissProgressDialog(pd);
            }

        });
    }

    public void playMusic() {
        try {
            // A player that is still playing is stopped and released before a new one takes its
            // place in mediaPlayer.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            // openFd needs the asset stored uncompressed; the descriptor's offset and length
            // locate the sound inside the package.
            AssetFileDescriptor descriptor = context.getAssets().openFd("clapping.wav");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor may be closed as soon as setDataSource returns.
            descriptor.close();
            // prepare is synchronous, so start is reached only once the player is ready; any
            // failure in this sequence is caught and printed, leaving the screen silent.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the clapping player, finished or not.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
}
