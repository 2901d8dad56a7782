/*
 * The card stack's adapter: with another language chosen and a failed translation, a card is
 * still shown, and read aloud, in English.
 */
package app.alvovel.adapter;

import static org.junit.Assert.assertEquals;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;
import app.alvovel.model.TriviaData;

@RunWith(RobolectricTestRunner.class)
public class SwipeStackAdapterTest {

    @Test
    public void failedTranslationShowsTheCardInEnglish() throws Exception {
        // Robolectric drives a bare AppCompatActivity through its setup lifecycle so that the
        // adapter has a real context for inflating cards and reading preferences.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Storing "es" as the chosen language sends the adapter down its translation path, which
        // the failing translator then breaks.
        MyPreference.setPreferenceValue(host, "isLanguageSelect", "es");
        ArrayList<TriviaData> cards = new ArrayList<>();
        cards.add(new TriviaData("", new JSONObject().put("id", "k001").put("title", "Dreams mostly happen during REM sleep.")));
        // The translator passed in always fails, so whatever the card shows comes from the
        // fallback. The text-to-speech engine has a null init listener because no speech is
        // checked.
        SwipeStackAdapter adapter = new SwipeStackAdapter(host, cards, 0, 5, TestSupport.failingTranslate(),
                new TextToSpeech(host, null));

        // A null convertView makes the adapter inflate a fresh card into the FrameLayout parent
        // instead of reusing one.
        View card = adapter.getView(0, null, new FrameLayout(host));
        assertEquals("Dreams mostly happen during REM sleep.", ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
        // With position 0 and a total of 5 given to the constructor, the count reads one-based, so
        // the first card reads "Card 1 of 5".
        assertEquals("Card 1 of 5", ((TextView) card.findViewById(R.id.txt_count)).getText().toString());
        // The adapter writes the spoken text back into the TriviaData it was handed, so the test
        // reads it from the same list. After the failed translation it is the English title.
        assertEquals("Dreams mostly happen during REM sleep.", cards.get(0).getAudioText());
    }
}
