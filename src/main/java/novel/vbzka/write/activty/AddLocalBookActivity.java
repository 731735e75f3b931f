/*
 * Opens the system document picker for plain text as soon as the screen is built, and finishes in
 * the picker's callback whatever the answer. A picked document is copied into the app's files
 * directory, and a BookModel row is saved that points at the copy. RESULT_OK is set only after
 * that save, so a cancel or a failed copy leaves the caller with the default cancelled result.
 */
package novel.vbzka.write.activty;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import novel.vbzka.write.R;
import novel.vbzka.write.base.BaseActivity;
import novel.vbzka.write.entity.BookModel;

/**
 * Lets the user pick a text file, copies it into the app's files and saves it as a book; the
 * result is RESULT_OK once a book is saved.
 */
public class AddLocalBookActivity extends BaseActivity {

    /**
     * Registered as a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires. The callback receives null when the user backs out of
     * the picker.
     */
    private final ActivityResultLauncher<String[]> picker = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null) {
                        addBook(uri);
                    }
                    finish();
                }
            });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_local_book;
    }

    @Override
    protected void initView() {
        picker.launch(new String[]{"text/plain"});
    }

    private void addBook(Uri uri) {
        String fileName = uri.getLastPathSegment();
        // The last path segment is kept when the provider returns no cursor or no row.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(0);
            }
        }
        // Keeps only the final name part, so a display name that contains slashes still puts the
        // copy directly in the files directory.
        fileName = new File(fileName).getName();
        // The millisecond prefix keeps two picks of the same name apart, e.g. 1000 gives
        // "1000_三国.txt".
        File copy = new File(getFilesDir(), System.currentTimeMillis() + "_" + fileName);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(this, "无法读取该文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The shown name drops the extension: "三国.txt" gives "三国". A leading dot (index 0) or no
        // dot keeps the whole name.
        int dot = fileName.lastIndexOf('.');
        BookModel book = new BookModel();
        book.setName(dot > 0 ? fileName.substring(0, dot) : fileName);
        book.setPath(copy.getAbsolutePath());
        book.save();
        setResult(RESULT_OK);
    }
}
