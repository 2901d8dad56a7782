/*
 * Static helpers shared by the screens: progress and message dialogs, the connectivity check,
 * navigation with the app's animations, list layout managers, the language helpers, the login
 * check, keyboard hiding, opening a link, sharing text, the status bar colour and the fonts.
 * Texts are written in English; when the language saved under "isLanguageSelect" is another one,
 * the language helpers translate them through the shared Cloud Translation client. Those calls
 * run on the calling thread and return at once with the result (the permit-all thread policy set
 * by GlobalApplication.getTranslateService allows the network call on the main thread); any
 * failure leaves the English text in place.
 */
package app.alvovel.global;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;

import java.util.Collections;
import java.util.List;

public class Utility {

    public static ProgressDialog showProgressDialog(Context context) {
        return showProgressDialog(context, "Please wait...");
    }

    /**
     * Shows a progress dialog that the user can't cancel; the caller keeps it and closes it with
     * dismissProgressDialog.
     */
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(message);
        pd.setCancelable(false);
        pd.show();
        return pd;
    }

    /**
     * Accepts a dialog that was never created or is already closed. Dialog.dismiss hands the work
     * to the dialog's own thread, so timer threads may call this too.
     */
    public static void dismissProgressDialog(ProgressDialog pd) {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void networkDialog(Context context) {
        errDialog(context, GlobalApplication.NoInternet);
    }

    /**
     * Shows the message with a single OK button that closes the dialog; nothing is shown over a
     * screen that is already closing.
     */
    public static void errDialog(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Opens the screen sliding in from the right; the calling screen stays open.
     */
    public static void gotoNext(Context context, Class<?> cls) {
        start(context, cls, R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * The whole back action of a screen: closes it, sliding back to the right.
     */
    public static void gotoBack(Context context) {
        finish(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Opens the screen sliding up from the bottom over the calling one, which stays open.
     */
    public static void gotoUpActivity(Context context, Class<?> cls) {
        start(context, cls, R.anim.bottom_up, R.anim.nothing);
    }

    /**
     * Closes a screen opened by gotoUpActivity, sliding it down.
     */
    public static void gotoBottomActivity(Context context) {
        finish(context, R.anim.nothing, R.anim.bottom_down);
    }

    private static void start(Context context, Class<?> cls, int enterAnim, int exitAnim) {
        Intent intent = new Intent(context, cls);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static void finish(Context context, int enterAnim, int exitAnim) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Gives the list a linear layout, horizontal when asked, else vertical.
     */
    public static void setLayoutManager(Context context, RecyclerView recyclerView, boolean horizontal) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
    }

    /**
     * The primary language code saved under "isLanguageSelect", "en" until one is chosen.
     */
    public static String getLanguageCode(Context context) {
        Object code = MyPreference.getPreferenceValue(context, "isLanguageSelect");
        return code == null ? "en" : code.toString();
    }

    public static boolean isOtherLanguage(Context context) {
        return !getLanguageCode(context).equals("en");
    }

    /**
     * The English text in the primary language, unchanged for English. Translations are kept in
     * GlobalApplication.translationMap by their English text, so each text is sent only once per
     * language (the map is cleared when the language changes).
     */
    public static String convertText(Context context, String text) {
        if (!isOtherLanguage(context) || text == null || text.trim().isEmpty()) {
            return text;
        }
        String cached = GlobalApplication.translationMap.get(text);
        if (cached != null) {
            return cached;
        }
        String translated = translate(context, text);
        if (translated != null) {
            GlobalApplication.translationMap.put(text, translated);
            return translated;
        }
        return text;
    }

    /**
     * Replaces the view's text by its translation; nothing changes for English.
     */
    public static void convertTextView(Context context, TextView textView) {
        if (isOtherLanguage(context)) {
            textView.setText(convertText(context, textView.getText().toString()));
        }
    }

    /**
     * Like convertTextView, but always asks the translation service and keeps nothing in the
     * cache: meant for texts that change each time, such as counts.
     */
    public static void convertTextViewAlways(Context context, TextView textView) {
        String text = textView.getText().toString();
        if (isOtherLanguage(context) && !text.trim().isEmpty()) {
            String translated = translate(context, text);
            if (translated != null) {
                textView.setText(translated);
            }
        }
    }

    /**
     * One text from English into the primary language, or null when the client is missing or the
     * call fails.
     */
    private static String translate(Context context, String text) {
        try {
            Translate translate = GlobalApplication.getTranslateService();
            if (translate == null) {
                return null;
            }
            List<Translation> translations = translate.translate(Collections.singletonList(text),
                    Translate.TranslateOption.sourceLanguage("en"),
                    Translate.TranslateOption.targetLanguage(getLanguageCode(context)));
            return translations.get(0).getTranslatedText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the shared translation client ahead of its first use.
     */
    public static Translate getTranslateService(Context context) {
        return GlobalApplication.getTranslateService();
    }

    /**
     * True only after a real sign-in: "isLogin" is "true". A signed-out preview stores
     * "fakeLogin" and logout stores "false".
     */
    public static boolean isLogin(Context context) {
        Object isLogin = MyPreference.getPreferenceValue(context, "isLogin");
        return isLogin != null && isLogin.toString().equals("true");
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view, activity);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the text to the apps that take plain text, through the system chooser.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * A white status bar with dark icons, over the screens' white headers.
     */
    public static void setStatusColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // The app ships no font files: the fonts are the system's sans-serif faces.
    public static Typeface fontRegular(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface fontSemiBold(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface fontBold(Context context) {
        return Typeface.DEFAULT_BOLD;
    }
}
