/*
 * Shows a chat page in a WebView for the signed-in Firebase user: once the view is inflated,
 * initViews gets the auth instance, and setData forces a fresh ID token, stores it in preferences
 * under "token" and loads the page with that token passed as a query parameter.
 */
package app.alvovel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.alvovel.api.APIServer;
import app.alvovel.databinding.FragmentAiChatBinding;
import app.alvovel.global.MyPreference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

public class AiChatFragment extends Fragment {

    private FragmentAiChatBinding binding;

    private Context context;

    APIServer apiServer;
    private FirebaseAuth mAuth;


    public static AiChatFragment getInstance() {
        AiChatFragment aiChatFragment = new AiChatFragment();
        return aiChatFragment;
    }

    public AiChatFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAiChatBinding.inflate(getLayoutInflater(), container, false);
        // initViews must run before setData, because setData uses the mAuth and context fields
        // that initViews assigns.
        initViews();
        setData();


        return binding.getRoot();
    }

    private void setData() {
        // getIdToken(true) forces a refresh rather than reusing a cached token. The callback runs
        // later, so the WebView stays blank until it finishes, and nothing is loaded if the task
        // fails. A signed-in user is assumed.
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token",idToken);
                    binding.webview.loadUrl("https://chat-app.example/?customToken="+idToken);
                    binding.webview.getSettings().setJavaScriptEnabled(true);
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to another app.
                    binding.webview.setWebViewClient(new WebViewClient());

                }
            }
        });

    }

    private void initViews() {
        context = getActivity();
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();


    }
}
