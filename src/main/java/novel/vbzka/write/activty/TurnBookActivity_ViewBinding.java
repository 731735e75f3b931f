/*
 * Binds TurnBookActivity's three annotated fields to views found by id under the given root view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the quoted
 * field in its message.
 */
package novel.vbzka.write.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import novel.vbzka.write.R;

public class TurnBookActivity_ViewBinding implements Unbinder {


    /**
     * Runs after the layout is in place, because every lookup searches source.
     */
    public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.nurReaderView = Utils.findRequiredViewAsType(source, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }


    @Override
    public void unbind() {
    }
}
