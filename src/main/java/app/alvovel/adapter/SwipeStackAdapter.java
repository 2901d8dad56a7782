/*
 * Feeds trivia cards to a swipe-stack view. Each card's image, title, counter and star icon come
 * from the item's JSON object. When the stored language preference is not "en", the title, counter
 * and tip text go through the Translate service before they are shown. setData records each
 * position's Holder in boundHolders, so translateText and changeCardToEnglish can rewrite cards
 * that are already bound. The star reflects, and on tap toggles, whether the card's JSON is in a
 * per-topic array kept in MyPreference under "star_" plus the topicId.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.alvovel.R;
import app.alvovel.global.MyPreference;
import app.alvovel.model.TriviaData;

import com.bumptech.glide.Glide;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwipeStackAdapter extends BaseAdapter {

    Context context;
    int totalSize;
    /**
     * Number of cards that come before this list's first item. It is added to the position when
     * numbering cards, so with skipCount 10 and totalSize 50, position 0 shows "Card 11 of 50".
     */
    int skipCount;
    ArrayList<TriviaData> list;
    Translate translate;

    String languageCode;

    public SwipeStackAdapter(Context context, ArrayList<TriviaData> list, int skipCount, int totalSize, Translate translate,TextToSpeech tts){
        this.context= context;
        this.list = list;
        this.skipCount = skipCount;
        this.totalSize = totalSize;
        this.translate = translate;
        this.tts= tts;
        initialize();
    }

    /**
     * Translated tip text, fetched once. While it is empty, setData adds the English tip to its
     * translation batch and caches the third result here, so later cards reuse it without
     * translating it again.
     */
    String tips="";
    /**
     * Its pending callbacks and messages are cleared on every bind.
     */
    final Handler handler = new Handler();
    TextToSpeech tts;
    /**
     * Last Holder bound at each position, used by translateText and changeCardToEnglish. Entries
     * are only ever overwritten, never removed.
     */
    HashMap<Integer,Holder> boundHolders = new HashMap<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view's tag already holds its Holder, so view lookups run only when a view is
     * inflated. Data is rebound on every call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new Holder();
            if (languageCode.equals("en")) {
                convertView = inflater.inflate(R.layout.row_swipe_card, parent, false);
            }else {
                convertView = inflater.inflate(R.layout.row_swipe_card, parent, false);
            }

            setView(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        setData(holder, position);

        // For non-English languages the card takes its layout direction from the current
        // configuration, so right-to-left locales mirror the card.
        if (!languageCode.equals("en")) {
            convertView.setLayoutDirection(context.getResources().getConfiguration().getLayoutDirection());
        }

        return convertView;
    }

    public class Holder {
        public TextView txt_title,txt_count,txtTips;
        public ImageView imgv_icon_small,imgv_icon_big,imgvStar,imgvPlay;
        public CardView cv_main;
    }

    private void setView(View view, Holder holder) {
        holder.txt_title = view.findViewById(R.id.txt_title);
        holder.imgv_icon_small = view.findViewById(R.id.imgv_icon_small);
        holder.imgv_icon_big = view.findViewById(R.id.imgv_icon_big);
        holder.txt_count = view.findViewById(R.id.txt_count);
        holder.imgvStar = view.findViewById(R.id.imgvStar);
        holder.txtTips = view.findViewById(R.id.txtTips);
        holder.imgvPlay = view.findViewById(R.id.imgvPlay);
        holder.cv_main = view.findViewById(R.id.cv_main);
    }

    /**
     * Fills one card's views from its item and writes the shown title back into the item's
     * convertText and audioText. Any exception is printed and ends binding at that step.
     */
    private void setData(final Holder holder, final int position) {
        try {
            // Stored first, so the Holder can be found later even when a step below throws.
            boundHolders.put(position,holder);
            // Only items with a postId show the star, and changeTrivia then picks the saved or
            // unsaved icon.
            if (list.get(position).getJsonObject().has("postId")) {
                holder.imgvStar.setVisibility(View.VISIBLE);
                changeTrivia(holder.imgvStar, list.get(position).getJsonObject());
            } else {
                holder.imgvStar.setVisibility(View.GONE);
            }
            // The small icon is hidden unless templateId is present and differs from "icon-lg".
            // Items without a templateId, or with "icon-lg", load into the big image.
            holder.imgv_icon_small.setVisibility(View.GONE);
            // A missing img key or other image failure is ignored here, so the text below is still
            // bound.
            try {
                if (list.get(position).getJsonObject().has("templateId")) {
                    if (list.get(position).getJsonObject().getString("templateId").equals("icon-lg")) {
                        Glide.with(context).load(list.get(position).getJsonObject().getString("img")).into(holder.imgv_icon_big);
                    } else {
                        holder.imgv_icon_small.setVisibility(View.VISIBLE);
                        Glide.with(context).load(list.get(position).getJsonObject().getString("img")).into(holder.imgv_icon_small);
                    }
                } else {
                    Glide.with(context).load(list.get(position).getJsonObject().getString("img")).into(holder.imgv_icon_big);
                }
            } catch (Exception e) { }
            try {
                if (languageCode.equals("en")) {
                    holder.txt_count.setText("Card " + (skipCount + position + 1) + " of " + totalSize);
                    // In English, convertText and audioText both hold the raw JSON title.
                    list.get(position).setConvertText(list.get(position).getJsonObject().getString("title"));
                    holder.txt_title.setText(list.get(position).getJsonObject().getString("title"));
                    list.get(position).setAudioText(list.get(position).getJsonObject().getString("title"));
                } else {
                    // The title, the counter and, until tips is cached, the tip go out in one
                    // call. Results are read by index: 0 is the title, 1 the counter and 2 the
                    // tip.
                    List<String> textsToTranslate = new LinkedList<>();
                    try {
                        textsToTranslate.add(list.get(position).getJsonObject().getString("title"));
                        textsToTranslate.add("Card " + (skipCount + position + 1) + " of " + totalSize);
                        if (tips.equals("")) {
                            textsToTranslate.add("Swipe right for True and left for False");
                        }
                        // Shown in English until the translation replaces it, so a failed
                        // translation leaves the card readable.
                        holder.txt_title.setText(textsToTranslate.get(0));
                        holder.txt_count.setText(textsToTranslate.get(1));
                        list.get(position).setConvertText(textsToTranslate.get(0));
                        list.get(position).setAudioText(textsToTranslate.get(0));

                        List<Translation> translationList = translate.translate(textsToTranslate,
                                Translate.TranslateOption.sourceLanguage("en"),
                                Translate.TranslateOption.targetLanguage(languageCode));
                        holder.txt_title.setText(translationList.get(0).getTranslatedText());
                        // convertText keeps the title in the user's language; translateText shows
                        // it again when the item's translation code is empty.
                        list.get(position).setConvertText(translationList.get(0).getTranslatedText());
                        list.get(position).setAudioText(translationList.get(0).getTranslatedText());
                        holder.txt_count.setText(translationList.get(1).getTranslatedText());
                        // The size check ensures a third result exists before it is cached as the
                        // tip.
                        if (tips.equals("") && translationList.size() > 2) {
                            tips = translationList.get(2).getTranslatedText();
                        }
                        holder.txtTips.setText(tips);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The star tap toggles the saved state of this position's JSON through
                // changeAndSaveTrivia.
                holder.imgvStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeAndSaveTrivia(holder.imgvStar, list.get(position).getJsonObject());
                    }
                });

                // Each bind cancels anything queued on handler and stops speech in progress, so
                // audio started for an earlier card does not play over the new one.
                handler.removeCallbacksAndMessages(null);

                if(tts.isSpeaking()){
                    tts.stop();
                }

                holder.imgvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The language is read only here and in changeCardToEnglish. getView and setData compare it
     * with "en" on every bind.
     */
    private void initialize() {
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
    }

        /**
         * Rewrites the title of an already bound card from the item's translation code. "en" shows
         * the JSON title on a card_background card. An empty code restores convertText on a white
         * card. Any other code translates the English title into that language. audioText is
         * updated each time so speech matches the shown text. The position must already have been
         * bound by setData, since the Holder comes from boundHolders.
         */
        public void translateText(final int position) {
            Holder holder = boundHolders.get(position);
            if (!list.get(position).getTranslationCode().equals("en")) {
                if (list.get(position).getTranslationCode().equals("")) {
                    holder.txt_title.setText(list.get(position).getConvertText());
                    list.get(position).setAudioText(list.get(position).getConvertText());
                    holder.cv_main.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    List<String> textsToTranslate = new LinkedList<>();
                    // If translation fails, the title, audioText and card colour stay as they
                    // were.
                    try {
                        textsToTranslate.add(list.get(position).getJsonObject().getString("title"));
                        List<Translation> translationList = translate.translate(textsToTranslate,
                                Translate.TranslateOption.sourceLanguage("en"),
                                Translate.TranslateOption.targetLanguage(list.get(position).getTranslationCode()));
                        holder.txt_title.setText(translationList.get(0).getTranslatedText());
                        list.get(position).setAudioText(translationList.get(0).getTranslatedText());
                        holder.cv_main.setCardBackgroundColor(context.getResources().getColor(R.color.card_background));
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    holder.txt_title.setText(list.get(position).getJsonObject().getString("title"));
                    list.get(position).setAudioText(list.get(position).getJsonObject().getString("title"));
                    holder.cv_main.setCardBackgroundColor(context.getResources().getColor(R.color.card_background));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Rereads the language preference, then rewrites every tracked card from position onward
         * in English: title, tip, counter, white background and centred tip. The loop bound is
         * boundHolders.size(); for example, with holders at 0 to 4 and position 2, it rewrites
         * cards 2, 3 and 4.
         */
        public void changeCardToEnglish(int position){
            languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
            for(int i=position;i<boundHolders.size();i++){
                Holder holder = boundHolders.get(i);
                try {
                    holder.txt_title.setText(list.get(i).getJsonObject().getString("title"));
                    holder.txtTips.setText("Swipe right for True and left for False");
                    holder.txt_count.setText("Card " + (skipCount + i + 1) + " of " + totalSize);
                    holder.cv_main.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.txtTips.setGravity(Gravity.CENTER);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }



    /**
     * Shows ic_star_save when the array stored under "star_" plus topicId holds an object whose id
     * equals this item's id. Otherwise, or when no value is stored for the key, it shows ic_star.
     * A JSON error, such as a missing topicId, leaves the icon unchanged.
     */
    public void changeTrivia(ImageView imgvStar, JSONObject currObj) {
        try {
            String starKey = "star_" + currObj.getString("topicId");
            if (MyPreference.getPreferenceValue(context, starKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, starKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(currObj.getString("id"))) {
                        imgvStar.setImageResource(R.drawable.ic_star_save);
                        return;
                    }
                }
                imgvStar.setImageResource(R.drawable.ic_star);
            } else {
                imgvStar.setImageResource(R.drawable.ic_star);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the item in the stored star array. A matching id is removed and the icon reset to
     * ic_star. Otherwise the whole JSON object is appended, creating the array when nothing is
     * stored, and the icon set to ic_star_save. The method returns after the first match, so only
     * one entry is removed. Every change writes the whole array back as a string.
     */
    public void changeAndSaveTrivia(ImageView imgvStar, JSONObject currObj) {
        try {
            String starKey = "star_" + currObj.getString("topicId");
            if (MyPreference.getPreferenceValue(context, starKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, starKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(currObj.getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, starKey, jsonArray.toString());
                        imgvStar.setImageResource(R.drawable.ic_star);
                        return;
                    }
                }
                imgvStar.setImageResource(R.drawable.ic_star_save);
                jsonArray.put(currObj);
                MyPreference.setPreferenceValue(context, starKey, jsonArray.toString());
            } else {
                imgvStar.setImageResource(R.drawable.ic_star_save);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(currObj);
                MyPreference.setPreferenceValue(context, starKey, jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
