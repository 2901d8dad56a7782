/*
 * One row of a key and value list, such as an account menu entry: the key is the row's title and
 * the value its optional second line. Either may be null when a lookup found nothing.
 */
package app.alvovel.model;

public class KeyValueData {

    String key;
    String value;

    public KeyValueData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
