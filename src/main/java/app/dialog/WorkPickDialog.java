/*
 * Shows a full-screen picker of work types drawn under the status bar. Each bound card closes the
 * dialog and reports a fixed type code. The compact flag, fixed at construction, hides one
 * section, adjusts spacing and binds only the two diagram cards; otherwise all four cards are
 * bound. Tapping the background, the close icon, the back key or an outside touch closes it.
 */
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
import com.melvirel.app.special.R;

public class WorkPickDialog extends Dialog {
    /**
     * Read once in onCreate, so switching modes needs a new dialog.
     */
    private final boolean compact;
    private OnWorkPickListener listener;

    public WorkPickDialog(@NonNull Context context, boolean compact) {
        super(context, R.style.FullScreenDialogStyle);
        this.compact = compact;
    }

    /**
     * Sets the icon, the title, the text color (a color resource id resolved here) and the arrow
     * on a card, and makes the whole card the click target.
     */
    private void bindItem(View root, String text, String code, int iconRes, int textColor, int arrowRes) {
        ((ImageView) root.findViewById(R.id.iv_card_icon)).setImageResource(iconRes);
        TextView tv = root.findViewById(R.id.tv_card_title);
        tv.setText(text);
        tv.setTextColor(getContext().getResources().getColor(textColor));
        ((ImageView) root.findViewById(R.id.iv_card_arrow)).setImageResource(arrowRes);
        root.setOnClickListener(v -> {
            // Dismiss runs before the callback, so the picker is already closing when the listener
            // acts; with no listener a fixed toast is shown instead.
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_create_work, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT in both directions, so the root covers the whole screen.
            window.setLayout(-1, -1);
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the next line's
            // status bar color take effect; color 0 is fully transparent.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            // Lets the content lay out behind the status bar while keeping insets stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Taps on the root outside the cards close the dialog; the cards have their own click
        // listeners, so their taps never reach this one.
        view.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_work_close).setOnClickListener(v -> dismiss());
        if (compact) {
            View panel = view.findViewById(R.id.ll_work_panel);
            panel.setPadding(panel.getPaddingLeft(), panel.getPaddingTop(), panel.getPaddingRight(),
                    getContext().getResources().getDimensionPixelSize(R.dimen._120dp));
            view.findViewById(R.id.ll_circuit_section).setVisibility(View.GONE);
            View firstItem = view.findViewById(R.id.ll_first_item);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstItem.getLayoutParams();
            // The cast assumes the item's parent gives it margin layout params.
            params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
            firstItem.setLayoutParams(params);
        } else {
            // The listener gets these fixed codes, not the displayed titles.
            bindItem(view.findViewById(R.id.card_industry_circuit), "工业电路", "industry-circuit", R.mipmap.bg_create_card_blue,
                    R.color.color2D5099, R.mipmap.icon_create_industry_circuit);
            bindItem(view.findViewById(R.id.card_home_circuit), "家用电路", "home-circuit", R.mipmap.bg_create_card_green,
                    R.color.color226451, R.mipmap.icon_create_home_circuit);
        }
        bindItem(view.findViewById(R.id.card_industry_diagram), "工业原理图", "industry-diagram", R.mipmap.bg_create_card_blue,
                R.color.color2D5099, R.mipmap.icon_create_industry_diagram);
        bindItem(view.findViewById(R.id.card_home_diagram), "家用原理图", "home-diagram", R.mipmap.bg_create_card_green,
                R.color.color226451, R.mipmap.icon_create_home_diagram);
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    public void setOnWorkPickListener(OnWorkPickListener listener) {
        this.listener = listener;
    }

    public interface OnWorkPickListener {
        void onWorkPicked(String type);
    }
}
