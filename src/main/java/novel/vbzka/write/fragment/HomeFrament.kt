/*
 * Shows the user's stored books in a two-column grid, loaded newest first from LitePal, and lets a
 * tap open a book, the add button open AddLocalBookActivity, or a long press delete a book. A tap
 * or add-button press only records its target in currentBook or pendingView and calls
 * showAdThenProceed. When onAdFinished runs, it reads that recorded state, starts the matching
 * screen and clears both fields. A successful add result or a confirmed delete reloads the list
 * through reloadBooks.
 */
package novel.vbzka.write.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import common.ui.util.display.DensityUtils

import novel.vbzka.write.R
import novel.reader.write.ad.AdFragment
import novel.vbzka.write.adapter.BookAdapter
import novel.vbzka.write.decoration.GridSpacingItemDecoration
import novel.vbzka.write.activty.AddLocalBookActivity
import novel.vbzka.write.activty.TurnBookActivity
import novel.vbzka.write.entity.BookModel

import org.litepal.LitePal

class HomeFrament : AdFragment() {

    private var adapter: BookAdapter? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Only checked for null, as a marker that the add button was the last trigger.
     */
    private var pendingView: View? = null

    /**
     * Set by an item tap; in onAdFinished it wins over pendingView if both are set.
     */
    private var currentBook: BookModel? = null

    private fun setCurrentBook(book: BookModel?) {
        this.currentBook = book
    }

    private fun setPendingView(view: View?) {
        this.pendingView = view
    }

    override val layoutId: Int = R.layout.fragment_home_ui


    override fun initView() {
        super.initView()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("首页")

        initRecyclerView()

        requireView().findViewById<QMUIAlphaImageButton>(R.id.addButton).setOnClickListener { v->
            setPendingView(v)
            openAfterAd()
        }
    }

    private fun initRecyclerView() {

        adapter = BookAdapter()

        val recyclerView =  requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Spacing values are given in dp (30 and 40) and converted to pixels for this device's
        // density.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2,DensityUtils.dp2px(context,30),DensityUtils.dp2px(context,40)))
        recyclerView.adapter = adapter


        adapter?.setOnItemClickListener { _, _, position ->
            setCurrentBook(adapter?.getItem(position))
            openAfterAd()
        }
        adapter?.setOnItemLongClickListener { _, _, position ->
            val model = adapter!!.getItem(position)
            requestDelete(model)
            // Returning true consumes the long press, so it does not also count as a normal item
            // click.
            true
        }

        // "id desc" puts the highest id, normally the most recently saved book, first; reloadBooks
        // repeats this query.
        val books = LitePal.order("id desc").find(BookModel::class.java)

        adapter?.setNewInstance(books)
        adapter?.setEmptyView(R.layout.empty)

    }

    /**
     * A single shared instance serves every dialog, because cancelling only needs to dismiss the
     * dialog.
     */
    private object CancelDismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private fun showDeleteDialog(model: BookModel) {
        val builder = QMUIDialog.MessageDialogBuilder(context)
        builder.setTitle("提示")
        builder.setMessage("确定要删除吗？")
        builder.addAction("取消", CancelDismissListener)
        // The negative property styles "删除" as the destructive choice.
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, object :
            QMUIDialogAction.ActionListener {
            override fun onClick(dialog: QMUIDialog, index: Int) {
                // The row is removed, then the list is reloaded so the book leaves the screen.
                LitePal.delete(BookModel::class.java,model.id)
                reloadBooks()
                Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        })
        builder.show()
    }

    private fun requestDelete(model: BookModel) {
        showDeleteDialog(model)
    }

    private fun openAfterAd() {
        showAdThenProceed()
    }

    override fun onAdFinished() {
        // Posting defers the launch to the view's message queue, so it runs on the main thread
        // after current work finishes.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).post {
            if (currentBook != null) {
                TurnBookActivity.start(
                    context,
                    currentBook?.name,
                    currentBook?.path,
                    currentBook?.id!!
                )
            } else if (pendingView != null) {
                resultLauncher?.launch(
                    Intent(
                        context,
                        AddLocalBookActivity::class.java
                    )
                )
            }

            // Clearing both fields means a later onAdFinished with no new tap or press does
            // nothing.
            setCurrentBook(null)
            setPendingView(null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering in onAttach happens before the fragment is created, which the Activity
        // Result API requires. Only RESULT_OK triggers a reload.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                reloadBooks()
            }
        }

    }

    private fun reloadBooks() {
        val books = LitePal.order("id desc").find(BookModel::class.java)
        adapter?.setNewInstance(books)
        // The empty view is set again so a list left empty after a delete still shows the
        // placeholder.
        adapter?.setEmptyView(R.layout.empty)
    }

}
