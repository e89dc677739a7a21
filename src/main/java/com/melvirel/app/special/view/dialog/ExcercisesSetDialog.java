/*
 * Bottom-sheet dialog that lets the user toggle night mode and auto-next and pick a font size from
 * 0 to 5. It loads all three settings from KvStore when first created, writes changes back and
 * reports them to a SetDialogListener. onCreate calls setupViews, which inflates and binds the
 * layout, reads the stored settings, draws the switch icons, hooks up the seek bar and finally
 * applies the theme. applyTheme runs again each time night mode flips. The views can be used only
 * between the binding in setupViews and the unbind in dismissDialog.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.seekbar.BubbleSeekBar;

import app.util.DebugLog;
import app.util.KvStore;
import app.util.ResourceUtils;

import java.util.Objects;

public class ExcercisesSetDialog extends Dialog {
    private Context context;

    private Unbinder unbinder;

    @BindView(R.id.ll_excercise_set_night_mode_container)
    LinearLayout llExcerciseSetNightModeContainer;
    @BindView(R.id.tv_excercise_set_night_mode_switch)
    TextView tvExcerciseSetNightModeSwitch;
    @BindView(R.id.iv_excercise_set_night_mode_switch)
    ImageView ivExcerciseSetNightModeSwitch;

    @BindView(R.id.tv_excercise_set_auto_next_switch)
    TextView tvExcerciseSetAutoNextSwitch;

    @BindView(R.id.iv_excercise_set_auto_next_switch)
    ImageView ivExcerciseSetAutoNextSwitch;

    @BindView(R.id.tv_seekbar_excercise_set_font22)
    TextView tvSeekbarExcerciseSetFont22;

    @BindView(R.id.tv_seekbar_excercise_set_font33)
    TextView tvSeekbarExcerciseSetFont33;

    @BindView(R.id.tv_seekbar_excercise_set_font44)
    TextView tvSeekbarExcerciseSetFont44;

    @BindView(R.id.tv_seekbar_excercise_set_font1)
    TextView tvSeekbarExcerciseSetFont1;
    @BindView(R.id.tv_seekbar_excercise_set_font2)
    TextView tvSeekbarExcerciseSetFont2;

    @BindView(R.id.seekbar_excercise_set_font)
    BubbleSeekBar seekbarExcerciseSetFont;

    /**
     * May be null. In that case toggles and font changes still update the dialog's fields and
     * icons, but they are neither saved nor reported.
     */
    private SetDialogListener listener;

    private boolean nightMode;//是否夜间模式
    private boolean autoNext;//是否自动下一题
    private int fontSize;//字体大小    0 最小，5最大


    /**
     * Only stores the context and the listener; no views exist until onCreate runs on first show.
     */
    public ExcercisesSetDialog(@NonNull Context context, SetDialogListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    // The first progress callback only reports the initial value and must not count as a user change
    private boolean seekbarInitializing = true;

    /**
     * 设置自动下一题图标状态
     */
    private void updateAutoNextIcon() {
        // Needs the bound view, so call it only after setupViews has bound the layout.
        ivExcerciseSetAutoNextSwitch.setImageResource(autoNext ? R.mipmap.switch_on : R.mipmap.switch_off);
    }


    /**
     * 设置夜间模式图标状态
     */
    private void updateNightModeIcon() {
        ivExcerciseSetNightModeSwitch.setImageResource(nightMode ? R.mipmap.switch_on : R.mipmap.switch_off);
    }


    @SuppressLint("SetTextI18n")
    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_excercise_set, null);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Binding must come before the icon updates and applyTheme below, because they use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        Window window = getWindow();
        Objects.requireNonNull(window);
        // Stretches the window to full width, sizes it to its content and anchors it to the bottom
        // of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        // Defaults when nothing is stored: night mode and auto-next are off, and the font size is
        // 3 of the 0–5 range.
        nightMode = KvStore.getBoolean("excercise_is_night_mode",false);
        autoNext = KvStore.getBoolean("excercise_is_auto_next",false);
        fontSize = KvStore.getInt("excercise_font_size",3);

        updateNightModeIcon();
        updateAutoNextIcon();

        seekbarExcerciseSetFont.setOnProgressChangedListener(new BubbleSeekBar.ProgressListener() {
            @Override
            public void onActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Ignores releases until the first progress callback has captured the starting
                // value. It also ignores releases that leave the size unchanged, so dragging from
                // 3 back to 3 writes and reports nothing.
                if (seekbarInitializing ) return;
                if (fontSize == progress) return;
                fontSize = progress;
                DebugLog.logDebug("myProgress", "progress:::::::::" + progress);
                if (listener != null) {
                    // KvStore takes the value before the key; the change is always reported with
                    // force set to false.
                    KvStore.putInt(fontSize,"excercise_font_size");
                    listener.onFontSizeChanged(fontSize, false);
                }

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // The first progress report only copies the bar's value into fontSize and ends the
                // initializing phase. Later progress changes are ignored here; only a release in
                // onActionUp commits a new size.
                if (seekbarInitializing)  {
                    fontSize = progress;
                    DebugLog.logDebug("myProgress", "progress:::::::::" + progress);
                    seekbarInitializing = false;
                }
            }

            @Override
            public void onProgressFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
            }
        });

        // Runs last so the seek bar is set up with the fontSize just read from storage.
        applyTheme();
    }

    /**
     * Recolours the container and labels for the current nightMode, then rebuilds the seek bar. A
     * range of 0 to 5 in 5 sections gives steps of 1, so progress is one of 0, 1, 2, 3, 4 or 5,
     * and seekBySection snaps the thumb to these. The two branches differ only in colours, and
     * this method must only run while the views are bound.
     */
    public void applyTheme() {
        if (nightMode) {
            llExcerciseSetNightModeContainer.setBackgroundResource(R.drawable.bg_excercise_night_mode);
            tvExcerciseSetNightModeSwitch.setTextColor(ResourceUtils.getColor(R.color.colortext_c));
            tvExcerciseSetAutoNextSwitch.setTextColor(ResourceUtils.getColor(R.color.colortext_c));

            tvSeekbarExcerciseSetFont22.setTextColor(ResourceUtils.getColor(R.color.colortext_c2));
            tvSeekbarExcerciseSetFont33.setTextColor(ResourceUtils.getColor(R.color.colortext_c));
            tvSeekbarExcerciseSetFont44.setTextColor(ResourceUtils.getColor(R.color.colortext_c2));
            tvSeekbarExcerciseSetFont1.setTextColor(ResourceUtils.getColor(R.color.colortext_c));
            tvSeekbarExcerciseSetFont2.setTextColor(ResourceUtils.getColor(R.color.colortext_c));

            // The bar's progress is reset to fontSize on every rebuild, so toggling night mode
            // keeps the selected size.
            seekbarExcerciseSetFont.getConfigBuilder()
                    .min(0.0f)
                    .max(5.0f)
                    .progress(fontSize)
                    .sectionCount(5)
                    .touchToSeekAnimDuration(fontSize)
                    .thumbAnimDuration(fontSize)
                    .sectionTextSize(8)
                    .thumbTextSize(8)
                    .showSectionText()
                    .showSectionMark()
                    .seekBySection()
                    .autoAdjustSectionMark()
                    .secondTrackColor(ResourceUtils.getColor(R.color.gray_v1))
                    .trackColor(ResourceUtils.getColor(R.color.gray_v1))
                    .sectionTextColor(ResourceUtils.getColor(R.color.colortext_c))
                    .hideBubble()
                    .build();
        } else {
            llExcerciseSetNightModeContainer.setBackgroundResource(R.drawable.bg_excercise_normal_mode);
            tvExcerciseSetNightModeSwitch.setTextColor(ResourceUtils.getColor(R.color.colortext));
            tvExcerciseSetAutoNextSwitch.setTextColor(ResourceUtils.getColor(R.color.colortext));

            tvSeekbarExcerciseSetFont22.setTextColor(ResourceUtils.getColor(R.color.color_progress));
            tvSeekbarExcerciseSetFont33.setTextColor(ResourceUtils.getColor(R.color.color_progress));
            tvSeekbarExcerciseSetFont44.setTextColor(ResourceUtils.getColor(R.color.color_progress));
            tvSeekbarExcerciseSetFont1.setTextColor(ResourceUtils.getColor(R.color.colortext));
            tvSeekbarExcerciseSetFont2.setTextColor(ResourceUtils.getColor(R.color.colortext));


            seekbarExcerciseSetFont.getConfigBuilder()
                    .min(0.0f)
                    .max(5.0f)
                    .progress(fontSize)
                    .sectionCount(5)
                    .touchToSeekAnimDuration(fontSize)
                    .thumbAnimDuration(fontSize)
                    .sectionTextSize(8)
                    .thumbTextSize(8)
                    .showSectionText()
                    .showSectionMark()
                    .seekBySection()
                    .autoAdjustSectionMark()
                    .secondTrackColor(ResourceUtils.getColor(R.color.gray_v1))
                    .trackColor(ResourceUtils.getColor(R.color.gray_v1))
                    .sectionTextColor(ResourceUtils.getColor(R.color.color989898))
                    .hideBubble()
                    .build();
        }
    }


    /**
     * Dismisses the dialog, then releases the bound views. The unbinder is kept, so a second call
     * makes unbind throw IllegalStateException, and calling applyTheme afterwards would hit null
     * views.
     */
    public void dismissDialog() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Setting up the views here means they are built once, when the dialog is first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }


    /**
     * Each switch flips its flag and redraws its icon right away. The new value is saved under its
     * KvStore key and sent to the listener only when a listener exists. A night-mode flip also
     * reapplies the theme so the colours follow the switch.
     */
    @OnClick({R.id.iv_excercise_set_auto_next_switch, R.id.iv_excercise_set_night_mode_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_excercise_set_auto_next_switch:
                autoNext = !autoNext;
                updateAutoNextIcon();
                if (listener != null) {
                    KvStore.putBoolean(autoNext,"excercise_is_auto_next");
                    listener.onAutoNextChanged(autoNext);
                }
                break;
            case R.id.iv_excercise_set_night_mode_switch:
                nightMode = !nightMode;
                updateNightModeIcon();
                if (listener != null) {
                    KvStore.putBoolean(nightMode,"excercise_is_night_mode");
                    listener.onNightModeChanged(nightMode);
                }
                applyTheme();
                break;
        }
    }


    /**
     * Callbacks fired after each change; this dialog only ever calls onFontSizeChanged with force
     * set to false.
     */
    public interface SetDialogListener {
        void onAutoNextChanged(boolean autoNext);
        void onNightModeChanged(boolean nightMode);
        void onFontSizeChanged(int fontSize, boolean force);
    }
}
