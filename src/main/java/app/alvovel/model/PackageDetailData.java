/*
 * Serializable record of a package: title, report, icon, id, price, description, a purchased flag
 * and a JSON payload kept as a String. Because jsonData is text rather than a JSONObject, callers
 * parse it when they need its contents, and the record stays serializable. Every field can be
 * changed later through its setter.
 */
package app.alvovel.model;

import java.io.Serializable;

public class PackageDetailData implements Serializable {
    String title;
    String report;
    String icon;
    String id;
    String price;
    String jsonData;
    String description;
    boolean isPurchase;

    /**
     * The parameters put jsonData before price, while the fields list price first. Swapping these
     * two String arguments still compiles, so a caller who mixes them up gets no error and stores
     * each value in the other field.
     */
    public PackageDetailData(String title, String report, String icon, String id, String jsonData, String price, String description, boolean isPurchase) {
        this.title = title;
        this.report = report;
        this.icon = icon;
        this.id = id;
        this.price = price;
        this.jsonData = jsonData;
        this.description = description;
        this.isPurchase = isPurchase;

    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getPrice() {
        return price;
    }

    public String getReport() {
        return report;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
