/*
 * Marks completion of a group by reusing the topic-complete layout. It swaps in the group-complete
 * image, a saffron-bordered Next button and fixed texts, hides the sub-header and the "select
 * another" option, and plays a clapping sound from assets. Both the back arrow and Next return
 * through Utility.gotoBottomActivity. initialize runs first so that context is set before setData
 * uses it.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.alvovel.R;
import app.alvovel.databinding.ActivityTopicCompleteBinding;
import app.alvovel.global.Utility;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public class GroupCompleteActivity extends AppCompatActivity implements View.OnClickListener {
     ActivityTopicCompleteBinding binding;
    Context context;
    ProgressDialog pd;


    RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Holds the clapping player so that a repeat call to playMusic can stop the earlier sound.
     */
    MediaPlayer mediaPlayer;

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

    private void setData() {

        binding.imgvPegvin.setImageResource(R.drawable.ic_group_complete);
        binding.txtNext.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_saffron_5_width_2));
        binding.txtNext.setTextColor(context.getResources().getColor(R.color.saffron));
        binding.txtSelectAnother.setVisibility(View.GONE);

        binding.txtHeader.setText("You’ve successfully completed this group!");
        // The sub-header is cleared and then set to GONE further down, so it takes no layout
        // space.
        binding.txtSubHeader.setText("");
        binding.txtNext.setText("Go to the next group");

        Utility.convertTextView(context, binding.txtHeader);
        Utility.convertTextView(context, binding.txtNext);
        Utility.convertTextView(context, binding.txtSelectAnother);

        binding.txtSubHeader.setVisibility(View.GONE);

        playMusic();

    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.txtNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.txtNext) {
            Utility.gotoBottomActivity(context);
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

    public void playMusic() {
        try {

            // A still-playing earlier sound is stopped and released before a new player replaces
            // the field.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }
            String file = "clapping.wav";
            // openFd returns a window into the packaged assets, so the start offset and length
            // must both be passed to setDataSource to select just this clip.
            AssetFileDescriptor descriptor = getAssets().openFd(file);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor can be closed once setDataSource returns, because MediaPlayer keeps
            // its own duplicate.
            descriptor.close();
            // Synchronous prepare blocks until the local clip is ready, and then the sound plays
            // once at full volume.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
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

    private void initialize() {
        context = this;
    }

    private void setView() {

    }

    private void setColor() {
    }


}
