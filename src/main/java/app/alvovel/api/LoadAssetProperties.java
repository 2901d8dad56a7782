/*
 * Reads a properties file from the app's assets. APIServer loads "rest.properties" through it to
 * learn the path of each backend endpoint. A file that can't be read gives an empty Properties,
 * never null, so every lookup simply finds no value.
 */
package app.alvovel.api;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LoadAssetProperties {

    public Properties loadRESTApiFile(Resources resources, String fileName, Context context) {
        Properties properties = new Properties();
        try (InputStream inputStream = resources.getAssets().open(fileName)) {
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
