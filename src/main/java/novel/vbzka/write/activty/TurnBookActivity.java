/*
 * Reading screen that opens a text file in the reader widget and shows ads through AdBaseActivity.
 * start puts the file path, title and id into the Intent. initView reads them back and wraps the
 * file in a BookSource whose content is the whole file text and whose header is empty. It
 * registers the activity for page changes and ends by requesting ads, which the shared interval
 * throttle may skip.
 */
package novel.vbzka.write.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import readbook.engine.core.book.BookSource;
import readbook.engine.core.listener.PageChangeListener;
import readbook.engine.core.util.FileUtils;
import readbook.engine.core.util.ReaderSettings;

import novel.reader.write.ad.AdBaseActivity;
import novel.vbzka.write.R;

public class TurnBookActivity extends AdBaseActivity implements PageChangeListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The extra keys "path", "title" and "id" must match the reads in initView and onChange.
     */
    public static void start(Context context,String title,String path,long id){
        context.startActivity(new Intent(context, TurnBookActivity.class)
                .putExtra("path", path).putExtra("title", title).putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initView() {

        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
     topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             finish();
         }
     });
        // Declared final so the anonymous BookSource can capture it. The file is read each time
        // the reader calls getContent.
        final String path=getIntent().getStringExtra("path");
        BookSource reader=new  BookSource(this) {
            @Override
            public String getContent() {
                return FileUtils.readText(path);
            }

            @Override
            public String getHeaderText() {
                return "";
            }
        };

        reader.setSettings(new ReaderSettings(this));
        reader.setEnabled(false);
        nurReaderView.setBookSource(reader);
        // Page turns in the reader view call back into onChange on this activity.
        nurReaderView.setmPageChangeListeners(this);

        // bannerView2 is looked up directly because it is not a bound field. It is used only when
        // adMode is not 0.
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    public void onChange(int page, int pages, float progress) {
        Log.i("8899", "onChange: " + page);
        getIntent().getLongExtra("id", 0);
    }
}
