/*
 * Callback contract whose single method receives the int position to remove.
 */
package app.alvovel.interfac;

public interface RemoveFavPosition {
    void removePosition(int position);
}
