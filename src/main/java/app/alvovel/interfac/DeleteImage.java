/*
 * Callback contract passing the list position of an image to delete.
 */
package app.alvovel.interfac;

public interface DeleteImage {
    void deleteImagePosition(int position);
}
