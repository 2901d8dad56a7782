/*
 * Plain stand-in for com.google.cloud.translate.Translate (the Cloud Translation v2 client; its
 * server needs Google's account and network, and no served package translates here). translate
 * answers one Translation per text, in order: a text whose target language equals its source
 * language comes back unchanged, any other comes back as "[<target code>] <text>". The source
 * defaults to "en" and so does the target, as the client's default target is. A target code that
 * is not a language code fails with TranslateException (400, "Invalid Value").
 */
package com.google.cloud.translate;

import java.util.List;

public interface Translate {

    Translation translate(String text, TranslateOption... options);

    List<Translation> translate(List<String> texts, TranslateOption... options);

    /** An option of a translate call: the source or the target language. */
    class TranslateOption {
        final String name;
        final String value;

        private TranslateOption(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public static TranslateOption sourceLanguage(String sourceLanguage) {
            return new TranslateOption("source", sourceLanguage);
        }

        public static TranslateOption targetLanguage(String targetLanguage) {
            return new TranslateOption("target", targetLanguage);
        }
    }
}
