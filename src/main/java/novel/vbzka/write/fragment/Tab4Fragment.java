/*
 * Sets up a tab screen with a titled top bar whose right-hand "选择" text button opens a media
 * picker for pictures. The list and top bar fields are filled by the matching ButterKnife binding
 * class before initViews uses them. initViews sets the title, wires the button, then registers the
 * picker launcher that the button's click handler uses.
 */
package novel.vbzka.write.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import novel.vbzka.write.R;
import novel.reader.write.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Assigned in initViews after the button listener is attached; the listener reads it only when
     * clicked, by which time initViews has finished.
     */
    private ActivityResultLauncher<PickMediaParameter> launcher;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMediaParameter parameter=new PickMediaParameter();
                parameter.picture();
                // Request code 1 is handed back in the PickMediaResult, so a callback can tell
                // which launch produced it.
                parameter.requestCode(1);
                launcher.launch(parameter);
            }
        });


        // Registration pairs the PickMediaContract with the callback; the returned launcher is
        // what the top-bar button's handler calls.
        launcher=registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {

            @Override
            public void onActivityResult(PickMediaResult result) {
                result.isPicked();

            }
        });
    }

    @Override
    protected void onAdFinished() {

    }
}
