/*
 * Keeps an activity's content clear of the navigation bar by padding the content view from the
 * window insets.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class NavigationBarUtils {

    /**
     * Pads the activity's content by the navigation bar, so on-screen buttons never cover it (the
     * window draws edge to edge). Does nothing before the window has its content view, so it is
     * called again after setContentView.
     */
    public static void setupNavigationBar(Activity activity) {
        View decor = activity.getWindow().peekDecorView();
        if (decor == null) {
            return;
        }
        View content = decor.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // The top padding is left as it was, so only the sides and bottom follow the bar; the
            // insets are returned unconsumed so child views still receive them.
            v.setPadding(bars.left, v.getPaddingTop(), bars.right, bars.bottom);
            return insets;
        });
        // Asks for an inset pass now, so the padding applies without waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(content);
    }
}
