/*
 * Binds each BookModel to an item_book cell and writes only the book's name into its bookName
 * view. No click handling is set up here.
 */
package novel.vbzka.write.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import novel.vbzka.write.R;
import novel.vbzka.write.entity.BookModel;

/**
 * The shelf's cells: each shows the book's name.
 */
public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {

    public BookAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.bookName, item.getName());
    }
}
