/*
 * Plain stand-in for com.google.cloud.translate.Translation (the Cloud Translation v2 client). One
 * translated text and the source language it was read as.
 */
package com.google.cloud.translate;

public class Translation {

    private final String translatedText;
    private final String sourceLanguage;

    Translation(String translatedText, String sourceLanguage) {
        this.translatedText = translatedText;
        this.sourceLanguage = sourceLanguage;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }
}
