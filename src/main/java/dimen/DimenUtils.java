/*
 * Holds a static, density-based conversion from dp to whole pixels.
 */
package dimen;

import android.content.Context;

public class DimenUtils {

    /**
     * Pixels for a size in dp, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the int cast rounds non-negative sizes; for example, 3 dp at density
        // 1.5 is 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
