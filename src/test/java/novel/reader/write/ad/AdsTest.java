package novel.reader.write.ad;

import static novel.vbzka.write.TestSupport.findByText;
import static novel.vbzka.write.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import novel.vbzka.write.App;
import novel.vbzka.write.MainActivity;
import novel.vbzka.write.R;
import novel.vbzka.write.TestSupport;
import novel.vbzka.write.activty.TurnBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // Mode 2 is the one the prompt tests below expect; each test starts from fresh ad statics.
        TestSupport.resetAds(2);
    }

    @Test
    public void appStartsTheSdkOnceAndLaterInitsSucceedAtOnce() throws Exception {
        // App.onCreate in other tests may already have started the SDK, so the flag is cleared to
        // make this run start it again.
        Field initialized = AdSdkHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // Clearing the config lets the next check see only what onCreate set.
        TTAdSdk.updateAdConfig(null);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        TTAdConfig started = TTAdSdk.getAdConfig();
        assertTrue(started.getData().contains("personal_ads_type"));

        boolean[] succeeded = {false};
        AdSdkHelper.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                succeeded[0] = true;
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        // With the SDK already started, init calls success at once and leaves the config
        // untouched.
        assertTrue(succeeded[0]);
        assertSame(started, TTAdSdk.getAdConfig());
    }

    /** The shelf with one book, and a tap on it. */
    private static void tapBook(MainActivity main) {
        TestSupport.shelf(main).getChildAt(0).performClick();
        idle();
    }

    private static boolean openedBook(Activity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each call sees only starts
        // since the last call.
        return next != null && next.getComponent().getClassName().equals(TurnBookActivity.class.getName());
    }

    @Test
    public void watchAdPromptOpensTheBookAfterTheAd() throws Exception {
        TestSupport.saveBook("聊斋", "第一回");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        tapBook(main);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("观看广告可以解锁所有功能哦！", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Declining the ad still opens the book and leaves no ad class pending.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertTrue(openedBook(main));
        assertNull(AdBaseActivity.pendingAdClass);

        tapBook(main);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting shows the ad; the book opens only after its "关闭" is tapped.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertFalse(openedBook(main));
        findByText(ad.getWindow().getDecorView(), "关闭").performClick();
        idle();
        assertTrue(openedBook(main));

        // Cleared so that a null latest dialog proves the third tap, after a watched ad, showed no
        // prompt.
        ShadowDialog.reset();
        tapBook(main);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(openedBook(main));
    }

    @Test
    public void disabledAdsOpenTheBookAtOnce() throws Exception {
        // With adsDisabled set, mode 2 shows no prompt.
        AdConfig.adsDisabled = true;
        TestSupport.saveBook("聊斋", "第一回");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tapBook(main);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(openedBook(main));
    }

    @Test
    public void readerShowsTheFullScreenAdAndARefusedLoadClearsAdShowing() throws Exception {
        AdConfig.adMode = 1;
        TurnBookActivity reader = TestSupport.openReader(TestSupport.saveBook("聊斋", "第一回"));
        assertTrue(reader.adShowing);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ViewGroup) reader.findViewById(R.id.bannerView2)).getChildCount());

        ShadowDialog.reset();
        TestSupport.resetAds(1);
        // With adsEnabled off, no ad dialog appears and adShowing stays false.
        AdConfig.adsEnabled = false;
        reader = TestSupport.openReader(TestSupport.saveBook("聊斋", "第一回"));
        assertFalse(reader.adShowing);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dislikingTheBannerListsLeafReasonsAndRemovesIt() throws Exception {
        AdConfig.adMode = 0;
        TurnBookActivity reader = TestSupport.openReader(TestSupport.saveBook("聊斋", "第一回"));
        ViewGroup banner = reader.findViewById(R.id.bannerView);
        // Tapping the banner's view opens the dislike dialog.
        banner.getChildAt(0).performClick();
        Dialog dislike = ShadowDialog.getLatestDialog();
        assertTrue(dislike instanceof DislikeDialog);
        ListView list = dislike.findViewById(R.id.lv_dislike_custom);
        List<String> reasons = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            reasons.add(((FilterWord) list.getAdapter().getItem(i)).getName());
        }
        // Only these four reasons, in this order, appear in the list.
        assertEquals(List.of("不感兴趣", "看过了", "屏蔽此广告主", "屏蔽此类广告"), reasons);
        // Position 2 is "屏蔽此广告主"; choosing it removes the banner and closes the dialog.
        list.performItemClick(null, 2, 2);
        assertEquals(0, banner.getChildCount());
        assertFalse(dislike.isShowing());
    }

    @Test
    public void personalisedAdsChoiceIsKeptAndPushedToTheSdk() {
        assertTrue(AdSdkHelper.isPersonalAdsEnabled());
        AdSdkHelper.setPersonalAdsEnabled(false);
        assertFalse(AdSdkHelper.isPersonalAdsEnabled());
        // The choice reaches the SDK config as personal_ads_type with the value "0".
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getAdConfig().getData());
    }
}
