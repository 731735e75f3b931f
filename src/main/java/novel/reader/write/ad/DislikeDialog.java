/*
 * Custom dislike dialog for banner ads, built on the SDK's abstract dislike dialog with the layout
 * dlg_dislike_custom. The constructor flattens the ad's tree of reasons into one list of leaf
 * reasons. An inner adapter shows each reason as a centered black text row in the SDK list view.
 * Tapping a row dismisses the dialog, then passes the tapped reason to the listener from
 * setSelectListener; AdManager uses this to clear the banner container.
 */
package novel.reader.write.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import novel.vbzka.write.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        dislikeInfo = info;
        // Never null, since flattenFilterWords returns a new list even for null input.
        filterWords = flattenFilterWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    /**
     * Depth-first flattening. A word that has second options contributes its options recursively;
     * any other word contributes itself. For example, [A, B{B1, B2}, C] gives [A, B1, B2, C].
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> fw){
        List<FilterWord> ret = new ArrayList<>();
        if (fw == null) {
            return ret;
        }
        for (FilterWord filterWord : fw){
            if (filterWord.hasSecondOptions()){
                ret.addAll(flattenFilterWords(filterWord.getOptions()));
            }else {
                ret.add(filterWord);
            }
        }
        return ret;
    }

    private FilterWordListener selectListener;

    public void setSelectListener(FilterWordListener listener) {
        selectListener = listener;
    }

    public void setDismissListener(DislikeDismissListener listener) {
    }

    @Override
    public int getLayoutId() {
        // The base class is given this layout to use as the dialog's content.
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the base class which list views in the layout are dislike lists. The id must match
        // the one looked up in onCreate.
        return new int[]{
                R.id.lv_dislike_custom
        };
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the listener is notified. If reading the item fails, the
                // listener receives null.
                dismiss();
                if (selectListener != null){
                    FilterWord filterWord = null;
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    selectListener.onWordSelected(filterWord);
                }
            }
        });
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // filterWords is always set by the constructor, so the null branch does not occur with
            // this constructor.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A new TextView is built for every row, ignoring convertView, with 40 px padding on
            // each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

    /**
     * Receives the chosen reason, which is null if the adapter lookup failed.
     */
    public interface FilterWordListener {

        void onWordSelected(FilterWord filterWord);
    }

    public interface DislikeDismissListener {

    }

}
