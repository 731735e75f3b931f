/*
 * Drives the media and quotes tabs of MainActivity and answers the pickers they open, checking
 * each picker's action, MIME type and multi-select flag and the toast that follows. It also draws
 * a ProgressView into a bitmap to check its filled part.
 */
package novel.vbzka.write.fragment;

import static novel.vbzka.write.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import novel.vbzka.write.MainActivity;
import novel.vbzka.write.R;
import novel.vbzka.write.view.ProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private MainActivity main;

    /**
     * Builds a new MainActivity on each call and idles, so the tab's fragment is in place before
     * its buttons are looked up.
     */
    private MainActivity tab(int tabId) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        idle();
        return main;
    }

    /** Taps the button, checks the picker it opens, and answers it with count items. */
    private String pick(int buttonId, String type, boolean several, int count) {
        // Resetting the toasts first means a null result shows that no toast followed this answer.
        ShadowToast.reset();
        main.findViewById(buttonId).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        assertEquals(several, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // count sets the shape of the answer. 0 sends RESULT_CANCELED with no data, 1 sets a
        // single data URI, and more sends a ClipData, e.g. count 3 gives m0, m1 and m2.
        Intent data = null;
        if (count == 1) {
            data = new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg"));
        } else if (count > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/m0"));
            for (int i = 1; i < count; i++) {
                clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/m" + i)));
            }
            data = new Intent();
            data.setClipData(clip);
        }
        shadowOf(main).receiveResult(picker, count == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachButtonPicksItsKindAndTellsWhatWasPicked() {
        tab(R.id.tabMedia);
        // The single image pick expects the URI's path rather than a count. A cancelled multi pick
        // expects no toast.
        assertEquals("/sdcard/DCIM/a.jpg", pick(R.id.pickSingleImage, "image/*", false, 1));
        assertEquals("选择了3张图片", pick(R.id.pickImages, "image/*", true, 3));
        assertEquals("选择了2个视频", pick(R.id.pickVideos, "video/*", true, 2));
        assertEquals("选择了4个音频", pick(R.id.pickAudios, "audio/*", true, 4));
        assertNull(pick(R.id.pickImages, "image/*", true, 0));
    }

    @Test
    public void quotesTabPicksOnePicture() {
        tab(R.id.tabQuotes);
        // The quotes tab's top bar right button is expected to open a single image picker and to
        // show no toast after the answer.
        assertNull(pick(R.id.topbar_right_btn, "image/*", false, 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressViewFillsItsShareOfTheWidth() {
        ProgressView view = new ProgressView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 20);
        view.setProgress(45);
        Bitmap bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // With a width of 200 and progress 45, the probes at x 85 and x 95 lie on either side of x
        // 90, where a 45 percent fill would end. NATIVE mode makes these pixels real.
        assertEquals(Color.RED, bitmap.getPixel(85, 10));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(95, 10));
        view.setColor(Color.BLUE);
        view.draw(new Canvas(bitmap));
        // The same bitmap is drawn over, so pixel 85 shows the new color.
        assertEquals(Color.BLUE, bitmap.getPixel(85, 10));
    }
}
