/*
 * Stand-in for the reader engine's view, which no registry here serves: it shows its BookSource's
 * header and content as scrolling text and tells the page listener which page it shows.
 */
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import readbook.engine.core.book.BookSource;
import readbook.engine.core.listener.PageChangeListener;

public class NurReaderView extends ScrollView {

    private final TextView textView;
    private PageChangeListener listener;

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setPadding(32, 32, 32, 32);
        textView.setTextSize(18);
        addView(textView);
    }

    public void setBookSource(BookSource source) {
        String header = source.getHeaderText();
        textView.setText(header == null || header.isEmpty() ? source.getContent() : header + "\n" + source.getContent());
    }

    public void setmPageChangeListeners(PageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        notifyPage();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyPage();
    }

    private void notifyPage() {
        int height = getHeight();
        if (listener == null || height == 0) {
            return;
        }
        int scrollRange = Math.max(0, textView.getHeight() - height);
        int pages = Math.max(1, (textView.getHeight() + height - 1) / height);
        listener.onChange(getScrollY() / height, pages, scrollRange == 0 ? 1f : (float) getScrollY() / scrollRange);
    }
}
