/*
 * Tests the shelf on MainActivity's first screen: adding books through AddLocalBookActivity and
 * the document picker, cancelling an add, opening a book, and deleting one through a long-press
 * dialog. Names are read from the BookAdapter's data, while cells come from the laid-out
 * RecyclerView that TestSupport.shelf returns.
 */
package novel.vbzka.write.fragment;

import static novel.vbzka.write.TestSupport.findByText;
import static novel.vbzka.write.TestSupport.idle;
import static novel.vbzka.write.TestSupport.shelf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import novel.vbzka.write.MainActivity;
import novel.vbzka.write.R;
import novel.vbzka.write.TestSupport;
import novel.vbzka.write.activty.AddLocalBookActivity;
import novel.vbzka.write.activty.TurnBookActivity;
import novel.vbzka.write.adapter.BookAdapter;
import novel.vbzka.write.entity.BookModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds(0);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Adds a book as a user does: the add button, then the document picker's answer. */
    private void add(Uri picked) {
        main.findViewById(R.id.addButton).performClick();
        idle();
        // Follows the whole round trip. The intent that main started for a result builds
        // AddLocalBookActivity, whose initView launches the OPEN_DOCUMENT picker, and a null Uri
        // answers that picker with a cancel. The add screen's own result code and intent are then
        // passed back to main as its answer, so main reacts as it would to a real return.
        Intent addIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        AddLocalBookActivity add = Robolectric.buildActivity(AddLocalBookActivity.class, addIntent).setup().get();
        Intent pickIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickIntent.getAction());
        shadowOf(add).receiveResult(pickIntent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(picked));
        // The picker callback calls finish whichever way the picker was answered.
        assertTrue(add.isFinishing());
        shadowOf(main).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (BookModel book : ((BookAdapter) shelf(main).getAdapter()).getData()) {
            names.add(book.getName());
        }
        return names;
    }

    @Test
    public void addedBooksShowNewestFirst() throws Exception {
        start();
        add(Uri.fromFile(TestSupport.textFile("三国.txt", "话说天下大势")));
        add(Uri.fromFile(TestSupport.textFile("水浒.txt", "张天师祈禳瘟疫")));
        // 水浒 was added last, so the test expects it first both in the adapter data and in the
        // first laid-out cell.
        assertEquals(List.of("水浒", "三国"), names());
        assertEquals("水浒", ((android.widget.TextView) shelf(main).getChildAt(0).findViewById(R.id.bookName)).getText().toString());
    }

    @Test
    public void cancelledAddLeavesTheShelfAsItWas() throws Exception {
        TestSupport.saveBook("红楼梦", "满纸荒唐言");
        start();
        // After a cancelled pick, addBook never runs and setResult is never called, so main
        // receives RESULT_CANCELED and the book saved before start stays alone on the shelf.
        add(null);
        assertEquals(List.of("红楼梦"), names());
    }

    @Test
    public void tappingABookOpensTheReader() throws Exception {
        BookModel book = TestSupport.saveBook("西游记", "花果山");
        start();
        shelf(main).getChildAt(0).performClick();
        idle();
        // The test expects the shelf to start TurnBookActivity with the book's name, path and
        // database id in the title, path and id extras.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TurnBookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("西游记", opened.getStringExtra("title"));
        assertEquals(book.getPath(), opened.getStringExtra("path"));
        assertEquals(book.getId(), opened.getLongExtra("id", 0));
    }

    @Test
    public void deleteAsksThenRemovesOnlyThatBook() throws Exception {
        TestSupport.saveBook("三国", "一");
        TestSupport.saveBook("水浒", "二");
        start();
        // The first cell is 水浒, the newest book. Tapping the dialog's cancel button must leave
        // both books on the shelf.
        shelf(main).getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(findByText(dialog.getWindow().getDecorView(), "确定要删除吗？") != null);
        findByText(dialog.getWindow().getDecorView(), "取消").performClick();
        idle();
        assertEquals(List.of("水浒", "三国"), names());

        shelf(main).getChildAt(0).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        findByText(dialog.getWindow().getDecorView(), "删除").performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("三国"), names());
        // A new MainActivity loads the shelf again, so finding only 三国 here shows the row was
        // removed from the database and not only from the adapter.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(List.of("三国"), names());
    }
}
