/*
 * Static helpers that the Robolectric tests share: running the main looper, finding views by their
 * text, writing text files into the app cache, saving books, opening the reader the way the shelf
 * does, and resetting ad state that static fields would otherwise carry from one test into the
 * next.
 */
package novel.vbzka.write;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import novel.reader.write.ad.AdBaseActivity;
import novel.reader.write.ad.AdConfig;
import novel.reader.write.ad.AdManager;
import novel.vbzka.write.activty.TurnBookActivity;
import novel.vbzka.write.entity.BookModel;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests. */
public final class TestSupport {

    /**
     * Runs every task queued on the paused main looper, such as committed fragment transactions
     * and posted callbacks.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows text, or null. */
    public static View findByText(View root, String text) {
        // Checks root before its children, then each child subtree in order, so the first match
        // depth-first wins. contentEquals accepts any CharSequence, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Writes the file into the application's cache directory as UTF-8, and an existing file with
     * the same name is overwritten.
     */
    public static File textFile(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** The shelf's list, laid out so that its cells can be tapped. */
    public static RecyclerView shelf(Activity main) {
        RecyclerView recyclerView = main.findViewById(R.id.recyclerView);
        // A zero measure spec (unspecified) and an explicit layout to 1080 by 1920 give the list a
        // size, so it creates and positions child cells that getChildAt can return.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /** Opens the book as the shelf does, through TurnBookActivity.start. */
    public static TurnBookActivity openReader(BookModel book) {
        // A bare activity acts as the caller. The intent recorded from start then builds the
        // reader, so the reader receives exactly the extras that start puts in.
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        TurnBookActivity.start(shelf, book.getName(), book.getPath(), book.getId());
        return Robolectric.buildActivity(TurnBookActivity.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
    }

    public static BookModel saveBook(String name, String text) throws IOException {
        BookModel book = new BookModel();
        book.setName(name);
        book.setPath(textFile(name + ".txt", text).getAbsolutePath());
        book.save();
        return book;
    }

    /** Ads on in the given mode, with the state that outlives a test (the ad statics, the default bus) set afresh. */
    public static void resetAds(int adMode) throws ReflectiveOperationException {
        AdConfig.adsEnabled = true;
        AdConfig.adsDisabled = false;
        AdConfig.adMode = adMode;
        AdBaseActivity.allowFullScreenAd = true;
        AdBaseActivity.lastBannerTime = 0;
        AdBaseActivity.pendingAdClass = null;
        // Both fields are private statics, so reflection clears them. EventBus.getDefault builds a
        // new bus when its field is null.
        for (Field field : new Field[]{AdManager.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
