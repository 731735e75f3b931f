/*
 * Stand-in for a display helper that no registry here serves.
 */
package common.ui.util.display;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
