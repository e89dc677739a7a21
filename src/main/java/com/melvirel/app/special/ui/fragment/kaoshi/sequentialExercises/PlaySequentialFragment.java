/*
 * Shows one exam question taken from the fragment arguments. initViews parses the question from
 * JSON, then renderQuestion decrypts and lays out the title, picks the type label, loads an
 * optional title image, fills an explanation panel and builds the option rows. The night-mode flag
 * is read from KvStore on each render and sets the colours and backgrounds of all these parts.
 * renderSelections is public, so the host can rebuild the options with the answers marked, and the
 * selectionsLoaded flag stops renderQuestion from rebuilding rows that already exist. A title
 * image load keeps its URL in a view tag, and both the deferred loader and TitleImageLoadListener
 * check that tag before they act.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.ui.act.lilunkaoshi.PlaySequentialExercisesActivity;
import com.melvirel.app.special.view.HtmlImageGetter;

import app.util.DeviceInfoUtil;
import app.util.GsonUtils;
import app.util.AppUtils;
import app.util.HtmlFormatter;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.RsaUtil;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PlaySequentialFragment
extends BaseFragment {
    private int position;
    /**
     * Parsed from the "data" argument in initViews and read by every render method, but only
     * loadTitleImage allows it to be null.
     */
    private QuestionBean question;
    @BindView(R.id.iv_play_sequential_title_img)
    ImageView ivPlaySequentialTitleImg;
    @BindView(R.id.iv_play_sequential_title_label)
    ImageView ivPlaySequentialTitleLabel;
    @BindView(R.id.ll_play_sequential_select)
    LinearLayout llPlaySequentialSelect;
    /**
     * Refreshed from KvStore at the start of renderQuestion and also read by renderSelections, so
     * a renderSelections call made before any render uses the default false.
     */
    private boolean nightMode;
    @BindView(R.id.rl_play_sequential_bottom)
    RelativeLayout rlPlaySequentialBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.root_view2)
    RelativeLayout rootView2;
    @BindView(R.id.tv_play_sequential_desc)
    HtmlTextView tvPlaySequentialDesc;
    @BindView(R.id.tv_play_sequential_title)
    HtmlTextView tvPlaySequentialTitle;
    @BindView(R.id.tv_play_sequential_title00)
    HtmlTextView tvPlaySequentialTitle00;
    @BindView(R.id.view_play_sequential_desc1)
    View viewPlaySequentialDesc1;
    @BindView(R.id.view_play_sequential_desc2)
    View viewPlaySequentialDesc2;

    /**
     * Set true once renderSelections has filled the option container and false when the container
     * was not yet bound, so renderQuestion only builds rows when none exist.
     */
    private boolean selectionsLoaded = false;

    /**
     * An empty or missing URL cancels any Glide load on the view and hides it. Otherwise the URL
     * is stored as the view's tag, and the load runs now if the view already has a width or after
     * the next layout pass through post.
     */
    private void loadTitleImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        String titleImg = this.question == null ? "" : this.question.getTitleImg();
        if (TextUtils.isEmpty(titleImg)) {
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setTag(R.id.iv_play_sequential_title_img, titleImg);
        String url = titleImg;
        // The image is scaled to the view's width, so loading waits until a width is known.
        Runnable loader = () -> {
            // The runnable may run later through post, so it stops if the fragment is detached,
            // the activity is gone or finishing, or a later call has put a different URL in the
            // tag.
            if (!isAdded()) return;
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;
            if (!url.equals(imageView.getTag(R.id.iv_play_sequential_title_img))) return;
            int width = imageView.getWidth();
            // Before layout the view reports width 0, so the width comes from the parent's content
            // area minus this view's margins. For example, a parent of 1080 with padding 32 on
            // each side and margins of 16 on each side gives 1080 - 64 - 32 = 984.
            if (width <= 0 && imageView.getParent() instanceof View) {
                View parent = (View)imageView.getParent();
                width = parent.getWidth();
                width = width - parent.getPaddingLeft() - parent.getPaddingRight();
                if (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
                    width -= layoutParams.leftMargin + layoutParams.rightMargin;
                }
            }
            // If no width can be found, nothing is loaded and the view stays visible but empty.
            if (width <= 0) return;
            // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is decoded unscaled
            // and the listener sizes the view to the measured width.
            Glide.with(this).asBitmap().load(url).override(Integer.MIN_VALUE).listener(new TitleImageLoadListener(this, url, imageView, width)).into(imageView);
        };
        if (imageView.getWidth() > 0) {
            loader.run();
            return;
        }
        imageView.post(loader);
    }

    /**
     * Needs question and the bound views to be set, so it runs from initViews after the arguments
     * are parsed.
     */
    private void renderQuestion() {
        this.nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        // Type 1 gets icon_excercises_danxuanti, type 2 gets icon_excercises_duoxuan, and any
        // other value gets icon_excercises_panduanti.
        if (this.question.getType() == 1) {
            this.ivPlaySequentialTitleLabel.setImageResource(R.mipmap.icon_excercises_danxuanti);
        } else if (this.question.getType() == 2) {
            this.ivPlaySequentialTitleLabel.setImageResource(R.mipmap.icon_excercises_duoxuan);
        } else {
            this.ivPlaySequentialTitleLabel.setImageResource(R.mipmap.icon_excercises_panduanti);
        }
        StringBuilder titleBuilder = new StringBuilder();
        try {
            // The title is decrypted with the device info string as input. If decryption throws,
            // or returns null so startsWith throws, the builder stays empty and the title renders
            // blank.
            String title = RsaUtil.rsaDecrypt(this.question.getTitle(), DeviceInfoUtil.getDeviceInfo(this.getActivity()));
            // Indent the first line so the text leaves room for the type label.
            if (title.startsWith("<p>")) {
                titleBuilder.append("<p>");
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                // substring(3) drops the original "<p>" so the spaces go inside the paragraph
                // rather than before it. The "<img>" branch drops five characters in the same way.
                titleBuilder.append(title.substring(3));
            } else if (title.startsWith("<img>")) {
                titleBuilder.append("<img>");
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                titleBuilder.append(title.substring(5));
            } else {
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                titleBuilder.append(title);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        HtmlImageGetter titleImageGetter = new HtmlImageGetter(this.tvPlaySequentialTitle);
        titleImageGetter.enableCompressImage(true, 100);
        this.tvPlaySequentialTitle.setHtml(titleBuilder.toString(), titleImageGetter);
        this.loadTitleImage(this.ivPlaySequentialTitleImg);
        String explainEasy = this.question.getExplainEasy();
        String explainDetail = this.question.getExplainDetail();
        // The panel is shown only when at least one of the two explanations is present. Skill
        // content takes priority only inside this branch, so skill content with both explanations
        // empty leaves the panel hidden.
        if (!TextUtils.isEmpty(explainEasy) || !TextUtils.isEmpty(explainDetail)) {
            this.viewPlaySequentialDesc1.setVisibility(View.VISIBLE);
            this.viewPlaySequentialDesc2.setVisibility(View.VISIBLE);
            this.rlPlaySequentialBottom.setVisibility(View.VISIBLE);
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(this.tvPlaySequentialDesc);
            htmlImageGetter.enableCompressImage(true, 100);
            String deviceInfo = DeviceInfoUtil.getDeviceInfo(this.getActivity());
            String desc;
            // The text shown is the skill content if present, otherwise the short explanation,
            // otherwise the detailed one. Each is decrypted with the device info and normalised
            // before display.
            if (!TextUtils.isEmpty(this.question.getSkillContent())) {
                desc = HtmlFormatter.normalizeHtml(RsaUtil.rsaDecrypt(this.question.getSkillContent(), deviceInfo));
                this.tvPlaySequentialDesc.setHtml(desc, htmlImageGetter);
            } else if (!TextUtils.isEmpty(this.question.getExplainEasy())) {
                desc = HtmlFormatter.normalizeHtml(RsaUtil.rsaDecrypt(this.question.getExplainEasy(), deviceInfo));
                this.tvPlaySequentialDesc.setHtml(desc, htmlImageGetter);
            } else {
                desc = HtmlFormatter.normalizeHtml(RsaUtil.rsaDecrypt(this.question.getExplainDetail(), deviceInfo));
                this.tvPlaySequentialDesc.setHtml(desc, htmlImageGetter);
            }
        } else {
            this.viewPlaySequentialDesc1.setVisibility(View.GONE);
            this.viewPlaySequentialDesc2.setVisibility(View.GONE);
            this.rlPlaySequentialBottom.setVisibility(View.GONE);
        }
        // This guard keeps a row set that renderSelections has already built, for example one with
        // the answers marked, from being replaced by a plain one.
        if (!this.selectionsLoaded) {
            this.renderSelections(false);
        }
        if (this.nightMode) {
            this.rlPlaySequentialBottom.setBackgroundResource(R.mipmap.bg_play_sequential_bottom_night);
            this.tvPlaySequentialTitle.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            this.rlPlaySequentialBottom.setBackgroundResource(R.mipmap.bg_play_sequential_bottom);
            this.tvPlaySequentialTitle.setTextColor(ResourceUtils.getColor(R.color.black));
        }
        if (this.nightMode) {
            this.rootView.setBackgroundColor(ResourceUtils.getColor(R.color.color1F232F));
            this.rootView2.setBackgroundResource(R.mipmap.exci_bg_night);
        } else {
            this.rootView2.setBackgroundResource(R.mipmap.exci_bg);
            this.rootView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        }
    }

    /**
     * Rebuilds every option row from the JSON list in the question's selection field and letters
     * the rows by index. With showAnswer, each row whose letter is in the answer string replaces
     * its letter with a marker icon.
     */
    public void renderSelections(boolean showAnswer) {
        if (this.llPlaySequentialSelect != null) {
            this.selectionsLoaded = true;
            // The container is cleared before each rebuild, so repeated calls never duplicate
            // rows.
            this.llPlaySequentialSelect.removeAllViews();
            // The selection field is a JSON array of strings, each rendered as HTML in its own
            // row.
            List list = GsonUtils.fromJsonList(this.question.getSelection(), String.class);
            for (int i = 0; i < list.size(); ++i) {
                // Inflated with a null parent, so the layout_ attributes on the row's root element
                // are ignored when the row is added.
                View itemView = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.item_exercises_chirld2, null);
                LinearLayout linearLayout = itemView.findViewById(R.id.linear_layout);
                ImageView imageView = itemView.findViewById(R.id.iv_option_image);
                TextView textView = itemView.findViewById(R.id.tv_option_text);
                HtmlTextView htmlTextView = itemView.findViewById(R.id.html_text_view);
                if (this.nightMode) {
                    imageView.setImageResource(R.mipmap.bg_exercises_select_night);
                    textView.setTextColor(ResourceUtils.getColor(R.color.white));
                    htmlTextView.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    imageView.setImageResource(R.mipmap.bg_exercises_select);
                    textView.setTextColor(ResourceUtils.getColor(R.color.black));
                    htmlTextView.setTextColor(ResourceUtils.getColor(R.color.black));
                }
                // The letter serves both as the row's label and as the key checked against the
                // answer string.
                String letter = AppUtils.indexToLetter(i);
                textView.setText(letter);
                HtmlImageGetter htmlImageGetter = new HtmlImageGetter(htmlTextView);
                htmlImageGetter.enableCompressImage(true, 100);
                htmlTextView.setHtml((String)list.get(i), htmlImageGetter);
                // A multiple-choice answer ("AC") marks each of its letters.
                if (showAnswer && this.question.getAnswer().contains(letter)) {
                    // A marked row hides its letter and shows the marker icon in place of the
                    // plain option background.
                    textView.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.icon_exercises_select_correct);
                }
                this.llPlaySequentialSelect.addView(itemView);
            }
        } else {
            // The views are not bound yet, so no rows are built and the next renderQuestion call
            // builds them.
            this.selectionsLoaded = false;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_play_sequential;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.root_view)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only root_view is wired to this handler. The cast requires the host to be
        // PlaySequentialExercisesActivity, and the tap is passed to its togglePlayPause.
        if (id == R.id.root_view) {
            ((PlaySequentialExercisesActivity)this.getActivity()).togglePlayPause();
        }
    }

    @Override
    protected void initViews() {
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            // The question arrives as JSON under "data" and the index under "pos", which defaults
            // to 0.
            this.position = arguments.getInt("pos", 0);
            this.question = GsonUtils.fromJson(arguments.getString("data"), QuestionBean.class);
        }
        this.renderQuestion();
    }

    @Override
    protected void loadData() {
    }
}
