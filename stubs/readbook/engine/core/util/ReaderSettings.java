/*
 * Stand-in for the reader engine's settings, which no registry here serves: the stand-in view
 * reads none of them.
 */
package readbook.engine.core.util;

import android.content.Context;

public class ReaderSettings {

    public ReaderSettings(Context context) {
    }
}
