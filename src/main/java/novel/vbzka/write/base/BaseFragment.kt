/*
 * Inflates layoutId without attaching it, which leaves attaching to the fragment manager.
 * onViewCreated then binds the @BindView fields to that view before calling initView, so those
 * fields are already set when initView runs. By default initView runs initViews and then
 * initEvents, and a subclass overrides whichever hook it needs.
 */
package novel.vbzka.write.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

/**
 * Inflates layoutId, binds the @BindView fields, then calls initView().
 */
abstract class BaseFragment : Fragment() {

    protected abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        initView()
    }

    protected open fun initView() {
        initViews()
        initEvents()
    }

    protected open fun initViews() {}

    protected open fun initEvents() {}

    protected fun showTip(view: View, message: String) {
        Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
    }
}
