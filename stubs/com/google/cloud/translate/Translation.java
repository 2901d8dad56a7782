/*
 * Plain stand-in for com.google.cloud.translate.Translation (the Cloud Translation v2 client). One
 * translated text.
 */
package com.google.cloud.translate;

public class Translation {

    private final String translatedText;

    Translation(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
