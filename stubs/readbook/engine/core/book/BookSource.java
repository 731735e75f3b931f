/*
 * Stand-in for the reader engine's book source, which no registry here serves: the app supplies
 * the text; the settings and the enabled flag are kept as given.
 */
package readbook.engine.core.book;

import android.content.Context;

import readbook.engine.core.util.ReaderSettings;

public abstract class BookSource {

    protected final Context context;
    private ReaderSettings settings;
    private boolean enabled = true;

    public BookSource(Context context) {
        this.context = context;
    }

    public abstract String getContent();

    public abstract String getHeaderText();

    public void setSettings(ReaderSettings settings) {
        this.settings = settings;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
