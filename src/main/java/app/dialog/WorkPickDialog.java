package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import toast.ToastUtils;

/**
 * Full-screen work-type picker. Each item closes the dialog and passes its code string to the
 * listener.
 */
public class WorkPickDialog extends Dialog {
    private final boolean compact;
    private OnWorkPickListener listener;

    public WorkPickDialog(@NonNull Context context, boolean compact) {
        super(context, 2131951942);
        this.compact = compact;
    }

    private void bindItem(View root, String text, String code, int iconRes, int textColor, int arrowRes) {
        ((ImageView) root.findViewById(2131362293)).setImageResource(iconRes);
        TextView tv = root.findViewById(2131363014);
        tv.setText(text);
        tv.setTextColor(getContext().getResources().getColor(textColor));
        ((ImageView) root.findViewById(2131362294)).setImageResource(arrowRes);
        // Dismisses first, in both branches. With no listener set, a toast is shown instead.
        root.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onWorkPicked(code);
            } else {
                ToastUtils.show("功能开发中");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(2131558529, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT both ways. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (MIN_VALUE), a transparent
            // status bar and LAYOUT_STABLE|LAYOUT_FULLSCREEN (1280) let content draw behind the
            // status bar.
            window.setLayout(-1, -1);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.getDecorView().setSystemUiVisibility(1280);
        }
        // A tap on the root dismisses. Items with their own click listeners consume their taps
        // first.
        view.setOnClickListener(v -> dismiss());
        view.findViewById(2131362295).setOnClickListener(v -> dismiss());
        // Compact mode leaves the two circuit items unbound and hides one view (8 = GONE). It also
        // resets bottom padding and the first item's top margin from dimensions.
        if (compact) {
            View panel = view.findViewById(2131362485);
            panel.setPadding(panel.getPaddingLeft(), panel.getPaddingTop(), panel.getPaddingRight(),
                    getContext().getResources().getDimensionPixelSize(2131165204));
            view.findViewById(2131362483).setVisibility(8);
            View firstItem = view.findViewById(2131362484);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstItem.getLayoutParams();
            params.topMargin = getContext().getResources().getDimensionPixelSize(2131165260);
            firstItem.setLayoutParams(params);
        } else {
            bindItem(view.findViewById(2131361967), "工业电路", "industry-circuit", 2131689477,
                    2131099776, 2131689676);
            bindItem(view.findViewById(2131361965), "家用电路", "home-circuit", 2131689478,
                    2131099762, 2131689674);
        }
        // The two diagram items are bound in both modes.
        bindItem(view.findViewById(2131361968), "工业原理图", "industry-diagram", 2131689477,
                2131099776, 2131689677);
        bindItem(view.findViewById(2131361966), "家用原理图", "home-diagram", 2131689478,
                2131099762, 2131689675);
    }

    public void setOnWorkPickListener(OnWorkPickListener listener) {
        this.listener = listener;
    }

    public interface OnWorkPickListener {
        void onWorkPicked(String type);
    }
}
