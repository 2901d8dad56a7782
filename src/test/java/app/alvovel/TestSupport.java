/*
 * What the app's tests share: the backend stand-in started once in-process on a free port, with
 * the alvovel.api.url setting pointed at it, waiting on the main looper for replies that arrive
 * from other threads, and a translation client whose calls fail.
 */
package app.alvovel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateException;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.alvovel.activity.GroupListNewActivity;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.global.MyPreference;
import backend.BackendServer;

public final class TestSupport {

    private static BackendServer backend;

    private TestSupport() {
    }

    /** Starts the backend stand-in once and points the app at it. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("alvovel.api.url", backend.getBaseUrl());
        return backend;
    }

    /**
     * A verified e-mail account signed in with the preferences the sign-in, language and interest
     * screens leave behind (English, two interests), as a returning user has them. Returns the
     * user's backend token.
     */
    public static String signedInUser(Context context, String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        await(auth.createUserWithEmailAndPassword(email, "secret123"));
        FirebaseUser user = auth.getCurrentUser();
        await(user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Ada Lovelace").build()));
        await(user.sendEmailVerification());
        await(user.reload());
        String token = await(user.getIdToken(true)).getToken();
        MyPreference.setPreferenceValue(context, "isLogin", "true");
        MyPreference.setPreferenceValue(context, "type", "email");
        MyPreference.setPreferenceValue(context, "email", email);
        MyPreference.setPreferenceValue(context, "name", "Ada Lovelace");
        MyPreference.setPreferenceValue(context, "token", token);
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "en");
        MyPreference.setPreferenceValue(context, "api_name", "English");
        MyPreference.setPreferenceValue(context, MyPreference.SECOND_LANGUAGE, "fr");
        MyPreference.setPreferenceValue(context, "isInterestSelect", "true");
        MyPreference.setPreferenceValue(context, "InterestSelectedID", "c1,c2");
        MyPreference.setPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA, "");
        MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, 0);
        MyPreference.setPreferenceValue(context, MyPreference.COUNT_LANGUAGE, 0);
        MyPreference.setPreferenceValue(context, MyPreference.COUNTS_ADS, 0);
        return token;
    }

    /** The result of a task, running the main looper until it completes. */
    public static <T> T await(Task<T> task) {
        idleUntil(task::isComplete);
        if (!task.isSuccessful()) {
            throw new IllegalStateException(task.getException());
        }
        return task.getResult();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (at most 20 s). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the topic screen as a topic row does, with the topic as the backend lists it. */
    public static GroupListNewActivity openTopic(String topicId) {
        Context app = RuntimeEnvironment.getApplication();
        JSONObject[] topic = new JSONObject[1];
        new APIServer(app).getSingleTopicDetailAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                topic[0] = jsonObject;
            }

            @Override
            public void onFailure(String error) {
                throw new AssertionError(error);
            }
        }, topicId);
        idleUntil(() -> topic[0] != null);
        Intent intent = new Intent(app, GroupListNewActivity.class).putExtra("data", topic[0].toString());
        return Robolectric.buildActivity(GroupListNewActivity.class, intent).setup().get();
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits until a visible TextView under root shows exactly text, then clicks the nearest view
     * around it that listens for clicks (the list row it is in).
     */
    public static void clickRowWithText(View root, String text) {
        View[] found = new View[1];
        idleUntil(() -> (found[0] = findText(root, text)) != null);
        View row = found[0];
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the activity's page (fragment) of the given type. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The ids of the products the backend has recorded as bought by the user of the "token"
     * preference, asked through the app's APIServer.
     */
    public static List<String> purchasedIds(Context context) {
        JSONArray[] reply = new JSONArray[1];
        new APIServer(context).getMyPurchaseAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                reply[0] = jsonArray;
            }

            @Override
            public void onFailureArray(String error) {
                fail("purchases not read: " + error);
            }
        });
        idleUntil(() -> reply[0] != null);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < reply[0].length(); i++) {
            ids.add(reply[0].optJSONObject(i).optString("id"));
        }
        return ids;
    }

    /**
     * Records an answer to one card for the user of the "token" preference, sent as the card
     * screen sends it through the app's APIServer.
     */
    public static void submitAnswer(Context context, String cardId, boolean pass) {
        boolean[] done = new boolean[1];
        try {
            new APIServer(context).getSubmitAnswerAPI(new APIResponse() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    done[0] = true;
                }

                @Override
                public void onFailure(String error) {
                    fail("answer not recorded: " + error);
                }
            }, cardId, new JSONObject().put("pass", pass));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        idleUntil(() -> done[0]);
    }

    /**
     * The text of the view with the given id in each row of a list, in item order: each item is
     * bound by the list's own adapter, so rows outside the list's visible height count too.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A translation client whose every call fails, as when the service can't be reached. */
    public static Translate failingTranslate() {
        return new Translate() {
            @Override
            public Translation translate(String text, TranslateOption... options) {
                throw new TranslateException(503, "Service unavailable");
            }

            @Override
            public List<Translation> translate(List<String> texts, TranslateOption... options) {
                throw new TranslateException(503, "Service unavailable");
            }
        };
    }
}
