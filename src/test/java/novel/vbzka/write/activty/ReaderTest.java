/*
 * Opens TurnBookActivity through TestSupport.openReader with a saved book. The tests check the
 * title and text it shows, that the back item closes it, and how many banner views it adds under
 * the ad flags. Each test starts from resetAds(0), so ad statics from earlier tests do not carry
 * over.
 */
package novel.vbzka.write.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import novel.reader.write.ad.AdConfig;
import novel.vbzka.write.R;
import novel.vbzka.write.TestSupport;
import novel.vbzka.write.entity.BookModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds(0);
    }

    @Test
    public void showsTheTitleAndTextAndBackCloses() throws Exception {
        TurnBookActivity reader = TestSupport.openReader(TestSupport.saveBook("聊斋", "第一回 考城隍"));
        QMUITopBarLayout topbar = reader.findViewById(R.id.topbar);
        assertEquals("聊斋", topbar.getTopBar().getTitleView().getText().toString());
        NurReaderView view = reader.findViewById(R.id.nurReaderView);
        // The test expects the reader view's first child to show the file's whole text.
        assertEquals("第一回 考城隍", ((TextView) view.getChildAt(0)).getText().toString());
        reader.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void oneBannerRoundAnHourAndNoneWhileDisabled() throws Exception {
        BookModel book = TestSupport.saveBook("聊斋", "第一回");
        // The first open after the reset is expected to get one banner child with the text 广告.
        // Opening the same book again right away gets none. After a fresh reset with adsDisabled
        // set, an open gets none as well.
        ViewGroup banner = TestSupport.openReader(book).findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());
        assertEquals("广告", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(0, ((ViewGroup) TestSupport.openReader(book).findViewById(R.id.bannerView)).getChildCount());

        TestSupport.resetAds(0);
        AdConfig.adsDisabled = true;
        assertEquals(0, ((ViewGroup) TestSupport.openReader(book).findViewById(R.id.bannerView)).getChildCount());
    }
}
