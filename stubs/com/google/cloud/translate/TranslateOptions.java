/*
 * Plain stand-in for com.google.cloud.translate.TranslateOptions (the Cloud Translation v2
 * client). Takes the credentials (the real com.google.auth classes), which the local service does
 * not need, and makes the Translate service, which here is the local one described in Translate.
 */
package com.google.cloud.translate;

import com.google.auth.Credentials;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class TranslateOptions {

    private static final String DEFAULT_LANGUAGE = "en";
    private static final Pattern LANGUAGE_CODE = Pattern.compile("^[A-Za-z]{2,3}([-_][A-Za-z0-9]{2,8})*$");

    private TranslateOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Translate getService() {
        return new LocalTranslate();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setCredentials(Credentials credentials) {
            return this;
        }

        public TranslateOptions build() {
            return new TranslateOptions();
        }
    }

    /** The local service: see the rules at the top of Translate. */
    private static final class LocalTranslate implements Translate {

        @Override
        public Translation translate(String text, TranslateOption... options) {
            return translate(Collections.singletonList(text), options).get(0);
        }

        @Override
        public List<Translation> translate(List<String> texts, TranslateOption... options) {
            String source = DEFAULT_LANGUAGE;
            String target = DEFAULT_LANGUAGE;
            for (TranslateOption option : options) {
                if ("source".equals(option.name)) {
                    source = option.value;
                } else if ("target".equals(option.name)) {
                    target = option.value;
                }
            }
            if (target == null || !LANGUAGE_CODE.matcher(target).matches()) {
                throw new TranslateException(400, "Invalid Value");
            }
            if (source == null || !LANGUAGE_CODE.matcher(source).matches()) {
                throw new TranslateException(400, "Invalid Value");
            }
            boolean same = normalise(source).equals(normalise(target));
            List<Translation> translations = new ArrayList<>(texts.size());
            for (String text : texts) {
                if (text == null) {
                    throw new TranslateException(400, "Required Text");
                }
                translations.add(new Translation(same ? text : "[" + target + "] " + text));
            }
            return translations;
        }

        private static String normalise(String code) {
            return code.replace('_', '-').toLowerCase(Locale.ROOT);
        }
    }
}
