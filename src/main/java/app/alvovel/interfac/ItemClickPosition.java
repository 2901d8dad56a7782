/*
 * Callback contract delivering the position of a clicked list item.
 */
package app.alvovel.interfac;

public interface ItemClickPosition {
    void itemClickPosition(int position);
}
