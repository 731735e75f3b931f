/*
 * Provides a media-picker test screen in which four buttons launch one shared picker for a single
 * picture, up to 9 pictures, videos or audio, using request codes 1 to 4. One result callback,
 * registered in onAttach, switches on the returned request code and shows a tip anchored on the
 * top bar. Views are looked up through a lazily built id-to-view cache that onDestroyView empties,
 * so a new view hierarchy is searched afresh. The static helpers give the anonymous listeners
 * access to the private launcher and to showTip.
 */
package novel.vbzka.write.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import novel.vbzka.write.R;
import novel.vbzka.write.base.BaseFragment;

public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach; the click handlers read it through getLauncher and skip launching while it
     * is still null.
     */
    private ActivityResultLauncher<PickMediaParameter> launcher;
    /**
     * Maps a view id to the view found under the current root; created on first lookup and emptied
     * in onDestroyView.
     */
    private HashMap<Integer, View> viewCache;

    public static final ActivityResultLauncher getLauncher(TestFragment fragment) {
        return fragment.launcher;
    }

    public static final void showResult(TestFragment fragment, View v,String message) {
        fragment.showTip(v,message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }
    @Override
    protected void initViews() {

    }

    /**
     * The cast requires R.id.topbar to be a QMUITopBarLayout, and because getViewById returns null
     * with no root view, this must run after the fragment's view exists.
     */
    @Override
    protected void initEvents() {
        ((QMUITopBarLayout) this.getViewById(
                R.id.topbar)).setTitle(R.string.app_name);
        // each button launches the picker with its own request code, handled in onAttach
        this.getViewById(R.id.pickSingleImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                ActivityResultLauncher launcher = getLauncher(TestFragment.this);

                if (launcher != null) {
                    PickMediaParameter parameter= new PickMediaParameter();

                    parameter.picture();
                    // Code 1 makes the callback show the path of the first picked item.
                    parameter.requestCode(1);
                    launcher.launch(parameter);
                }

            }
        });
        this.getViewById(R.id.pickImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                ActivityResultLauncher launcher = getLauncher(TestFragment.this);

                if (launcher != null) {
                    PickMediaParameter parameter= new PickMediaParameter();

                    parameter.picture();
                    parameter.max(9);
                    // Code 2 makes the callback report how many pictures came back.
                    parameter.requestCode(2);
                    launcher.launch(parameter);
                }


            }
        });

        this.getViewById(R.id.pickVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                ActivityResultLauncher launcher = getLauncher(TestFragment.this);

                if (launcher != null) {
                    PickMediaParameter parameter= new PickMediaParameter();

                    // Same as the picture buttons but for videos, with code 3; the audio button
                    // below uses code 4.
                    parameter.video();
                    parameter.max(9);
                    parameter.requestCode(3);
                    launcher.launch(parameter);
                }

            }
        });
        this.getViewById(R.id.pickAudios).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                ActivityResultLauncher launcher = getLauncher(TestFragment.this);

                if (launcher != null) {
                    PickMediaParameter parameter= new PickMediaParameter();

                    parameter.audio();
                    parameter.max(9);
                    parameter.requestCode(4);
                    launcher.launch(parameter);
                }

            }
        });
    }

    /**
     * Safe to call before any lookup, when the map has not been created yet.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // looks up views by id once and keeps them until the view is destroyed
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        if ((view = this.viewCache.get(id)) == null) {
            View root = this.getView();
            // getView is null before the view is created or after it is destroyed; returning
            // without caching lets a later call retry.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the launcher is registered before the fragment is
        // created, as AndroidX requires.
        launcher=registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {

            @Override
            public final void onActivityResult(PickMediaResult result) {
                // A cancelled pick is ignored, and any request code other than 1 to 4 matches no
                // case and shows nothing.
                if (result.isPicked()) {
                    switch (result.getRequestCode()) {

                        case 1:
                            // Reads entry 0, so a picked result for code 1 must hold at least one
                            // item.
                            String message = result.getResultData().get(0).getPath();

                            TestFragment.showResult(TestFragment.this,
                                    TestFragment.this.getViewById(
                                    R.id.topbar), message);

                            break;

                        case 2:
                            // For example, three picked pictures give the tip "选择了3张图片".
                            message = "选择了" + result.getResultData().size() + "张图片";
                            TestFragment.showResult(TestFragment.this,
                                    TestFragment.this.getViewById(
                                            R.id.topbar), message);

                            break;

                        case 3:
                            message = "选择了" + result.getResultData().size() + "个视频";
                            TestFragment.showResult(TestFragment.this,
                                    TestFragment.this.getViewById(
                                            R.id.topbar), message);
                            break;
                        case 4:
                            message = "选择了" + result.getResultData().size() + "个音频";
                            TestFragment.showResult(TestFragment.this,
                                    TestFragment.this.getViewById(
                                            R.id.topbar), message);
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views after the hierarchy is destroyed makes the next lookup search
        // the new root.
        this.clearViewCache();
    }

}
