/*
 * Shows one of three screens in the container and marks the tab that picked it. BaseActivity calls
 * initView only after setContentView, so the tab views can already be found there. Each tap builds
 * a new fragment and replaces whatever the container held.
 */
package novel.vbzka.write;

import android.view.View;

import androidx.fragment.app.Fragment;

import novel.vbzka.write.base.BaseActivity;
import novel.vbzka.write.fragment.HomeFrament;
import novel.vbzka.write.fragment.Tab4Fragment;
import novel.vbzka.write.fragment.TestFragment;

/**
 * The launcher: shows the shelf first, and the tabs at the bottom switch among the three screens.
 */
public class MainActivity extends BaseActivity {

    /**
     * The array order sets the index each tab passes to showTab: 0 opens HomeFrament, 1 opens
     * Tab4Fragment, and any other index opens TestFragment.
     */
    private final int[] tabs = {R.id.tabHome, R.id.tabQuotes, R.id.tabMedia};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
    }

    private void showTab(int index) {
        Fragment fragment = index == 0 ? new HomeFrament() : index == 1 ? new Tab4Fragment() : new TestFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(i == index);
        }
    }
}
