/*
 * Plain stand-in for the ad SDK, which is not served and not rebuilt: no network and no real ads,
 * only what lets the app's ad code run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/** A banner drawn as one solid placeholder with the word 广告; a tap opens the dislike dialog. */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * Empty body: one fixed view is shown and nothing rotates, unlike the ad SDK, which uses this
     * interval to switch ads.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣", null), new FilterWord("看过了", null),
                new FilterWord("屏蔽", Arrays.asList(new FilterWord("屏蔽此广告主", null), new FilterWord("屏蔽此类广告", null)))));
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(slot.expressHeight * density)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
        // Reported at once inside render(), and onRenderFail is never called, unlike the ad SDK,
        // which renders asynchronously and reports success or failure later.
        if (listener != null) {
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            listener.onAdShow(view, 0);
        }
    }
}
