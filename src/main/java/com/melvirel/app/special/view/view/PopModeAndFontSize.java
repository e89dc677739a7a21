/*
 * Builds a full-width dialog at the bottom of the screen, in code, with a night switch row and a
 * row of four equal-width size labels. Both controls start from the values stored in SpUtils and
 * write back through it before posting. After a tap the size row is recoloured from the stored
 * value, so the highlight always follows what SpUtils returns, not just the last tap.
 */
package com.melvirel.app.special.view.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.melvirel.app.special.bean.ChangeMode;
import com.melvirel.app.special.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom panel of the question screens: night mode on/off and the question text size. A choice
 * is stored in SpUtils first and then posted as ChangeMode (size 0 with the night flag for the
 * theme, the size in sp for the text), so screens that read SpUtils while binding see it.
 */
public class PopModeAndFontSize extends Dialog {

    /**
     * Parallel to SIZE_NAMES and sizeViews by index: SIZES[i] is the sp value stored and posted
     * when the i-th label is tapped.
     */
    private static final int[] SIZES = {14, 16, 18, 20};
    private static final String[] SIZE_NAMES = {"小", "标准", "大", "超大"};

    /**
     * Kept because dp, label and the listeners need it after construction; it is stored before the
     * first dp call, which depends on it.
     */
    private final Context context;
    private final TextView[] sizeViews = new TextView[SIZES.length];

    public PopModeAndFontSize(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout nightRow = new LinearLayout(context);
        nightRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView nightLabel = label("夜间模式");
        nightRow.addView(nightLabel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Switch nightSwitch = new Switch(context);
        // The checked state is set before the listener is attached, so opening the panel does not
        // post a night event.
        nightSwitch.setChecked(SpUtils.getNight(context));
        nightSwitch.setOnCheckedChangeListener((button, checked) -> {
            SpUtils.saveNight(context, checked);
            ChangeMode mode = new ChangeMode();
            mode.setNight(checked);
            mode.setSize(0);
            EventBus.getDefault().post(mode);
        });
        nightRow.addView(nightSwitch);
        root.addView(nightRow);

        root.addView(label("字体大小"), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout sizeRow = new LinearLayout(context);
        for (int i = 0; i < SIZES.length; i++) {
            // Copied into a final local so each click lambda keeps its own size instead of the
            // loop index.
            final int size = SIZES[i];
            TextView view = label(SIZE_NAMES[i]);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, dp(10), 0, dp(10));
            view.setOnClickListener(v -> {
                // The size is saved before showSelectedSize runs, because that method reads the
                // stored value back to choose the highlight.
                SpUtils.saveFontSize(context, size);
                showSelectedSize();
                ChangeMode mode = new ChangeMode();
                // The night flag is read back from SpUtils so a size event also carries the
                // current theme.
                mode.setNight(SpUtils.getNight(context));
                mode.setSize(size);
                EventBus.getDefault().post(mode);
            });
            sizeViews[i] = view;
            sizeRow.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(sizeRow);
        setContentView(root);
        // This runs only after every sizeViews slot is filled, since it touches all of them. If
        // the stored size matches none of SIZES, no label is highlighted.
        showSelectedSize();

        Window window = getWindow();
        if (window != null) {
            // Full width with bottom gravity makes the dialog lie along the bottom edge of the
            // screen like a sheet.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private int dp(int value) {
        // The result is truncated, not rounded: at density 2.625, 16 dp gives 42 px and 10 dp
        // gives 26.25, which becomes 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextView label(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    private void showSelectedSize() {
        int current = SpUtils.getFontSize(context);
        for (int i = 0; i < SIZES.length; i++) {
            boolean selected = SIZES[i] == current;
            sizeViews[i].setTextColor(selected ? 0xFF407AFF : 0xFF333333);
            sizeViews[i].setSelected(selected);
        }
    }
}
