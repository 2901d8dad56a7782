/*
 * Subclasses the AndroidX FileProvider with no changes, so it behaves exactly like FileProvider.
 */
package app.alvovel.global;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {


}
