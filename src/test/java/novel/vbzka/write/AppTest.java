/*
 * Checks that the launcher opens on the home screen and that each bottom tab swaps in the screen
 * whose top bar title the test expects. Tapping the home tab again brings the first title back.
 */
package novel.vbzka.write;

import static org.junit.Assert.assertEquals;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherShowsTheShelfAndTheTabsSwitchScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页", title(activity, R.id.topBar));
        activity.findViewById(R.id.tabQuotes).performClick();
        assertEquals("语录", title(activity, R.id.topbar));
        activity.findViewById(R.id.tabMedia).performClick();
        assertEquals(activity.getString(R.string.app_name), title(activity, R.id.topbar));
        activity.findViewById(R.id.tabHome).performClick();
        assertEquals("首页", title(activity, R.id.topBar));
    }

    /**
     * Idles the main looper first because the fragment replace is committed asynchronously.
     * Without the idle, the title would be read before the tapped screen is in place. The top bar
     * id is passed per screen.
     */
    private static String title(MainActivity activity, int topBarId) {
        TestSupport.idle();
        QMUITopBarLayout topBar = activity.findViewById(topBarId);
        return topBar.getTopBar().getTitleView().getText().toString();
    }
}
