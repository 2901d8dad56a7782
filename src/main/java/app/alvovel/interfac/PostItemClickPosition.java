/*
 * Callback contract delivering the position of a clicked post item.
 */
package app.alvovel.interfac;

public interface PostItemClickPosition {
    void postItemClickPosition(int position);
}
