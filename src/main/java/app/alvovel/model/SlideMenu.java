/*
 * Mutable menu entry holding an int icon, a title, and flags marking whether it is selected and
 * whether it is a divider.
 */
package app.alvovel.model;

public class SlideMenu {

    int icon;
    String title;
    boolean isSelected,isDivider;

    /**
     * This constructor leaves both isSelected and isDivider false, so the entry starts unselected
     * and is not a divider.
     */
    public SlideMenu(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public SlideMenu(int icon, String title, boolean isSelected, boolean isDivider) {
        this.icon = icon;
        this.title = title;
        this.isSelected = isSelected;
        this.isDivider = isDivider;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
