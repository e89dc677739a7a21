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
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.ui.act.lilunkaoshi.PlaySequentialExercisesActivity;
import com.melvirel.app.special.view.HtmlImageGetter;

import app.util.DeviceInfoUtil;
import app.util.GsonUtils;
import app.util.AppUtils2;
import app.util.HtmlFormatter;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.RsaUtil;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Shows one question from its arguments: the title with a type label, an optional title image, the
 * answer options and an explanation block. Taps on the root view are passed to the host activity.
 */
public class PlaySequentialFragment
extends BaseFragment {
    private int position;
    private QuestionBean question;
    @BindView(2131362379)
    ImageView ivPlaySequentialTitleImg;
    @BindView(2131362380)
    ImageView ivPlaySequentialTitleLabel;
    @BindView(2131362566)
    LinearLayout llPlaySequentialSelect;
    private boolean nightMode;
    @BindView(2131362793)
    RelativeLayout rlPlaySequentialBottom;
    @BindView(2131362818)
    RelativeLayout rootView;
    @BindView(2131362819)
    RelativeLayout rootView2;
    @BindView(2131363326)
    HtmlTextView tvPlaySequentialDesc;
    @BindView(2131363330)
    HtmlTextView tvPlaySequentialTitle;
    @BindView(2131363331)
    HtmlTextView tvPlaySequentialTitle00;
    @BindView(2131363513)
    View viewPlaySequentialDesc1;
    @BindView(2131363514)
    View viewPlaySequentialDesc2;

    /**
     * True once the options list has been filled. It stays false while the list view is unbound,
     * so the next renderQuestion call fills the list.
     */
    private boolean selectionsLoaded = false;

    /**
     * An empty or missing title image hides the view and clears any pending Glide load on it, so
     * an older image cannot appear later.
     */
    private void loadTitleImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        String titleImg = this.question == null ? "" : this.question.getTitleImg();
        if (TextUtils.isEmpty(titleImg)) {
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setVisibility(8);
            return;
        }
        imageView.setVisibility(0);
        // The URL is stored as a tag so that a late load for an earlier URL can be recognised and
        // dropped, both here and in TitleImageLoadListener.
        imageView.setTag(2131362379, titleImg);
        PlaySequentialFragment playSequentialFragment = this;
        String url = titleImg;
        // The image is scaled to the view's width, so loading waits until a width is known.
        Runnable loader = () -> {
            if (!playSequentialFragment.isAdded()) return;
            if (playSequentialFragment.getActivity() == null) return;
            if (playSequentialFragment.getActivity().isFinishing()) return;
            // Skip the load if another URL was set on the view after this one was scheduled.
            if (!url.equals(imageView.getTag(2131362379))) return;
            int width = imageView.getWidth();
            // Before layout the view can report width 0. In that case use the parent's content
            // width minus this view's margins, e.g. 1080 − 2×32 padding − 2×16 margins = 984.
            if (width <= 0 && imageView.getParent() instanceof View) {
                View parent = (View)imageView.getParent();
                width = parent.getWidth();
                width = width - parent.getPaddingLeft() - parent.getPaddingRight();
                if (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
                    width -= layoutParams.leftMargin + layoutParams.rightMargin;
                }
            }
            // If even the parent gives no usable width, the load is dropped and not retried.
            if (width <= 0) return;
            // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is decoded at full
            // size and the listener sizes the view from it.
            Glide.with(playSequentialFragment).asBitmap().load(url).override(Integer.MIN_VALUE).listener(new TitleImageLoadListener(playSequentialFragment, url, imageView, width)).into(imageView);
        };
        // If the view is already laid out, load now. Otherwise wait for a layout pass via post.
        if (imageView.getWidth() > 0) {
            loader.run();
            return;
        }
        imageView.post(loader);
    }

    /**
     * Night mode is read fresh on each call, and the options rendered below use the same value.
     */
    private void renderQuestion() {
        this.nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        if (this.question.getType() == 1) {
            this.ivPlaySequentialTitleLabel.setImageResource(2131689710);
        } else if (this.question.getType() == 2) {
            this.ivPlaySequentialTitleLabel.setImageResource(2131689711);
        } else {
            this.ivPlaySequentialTitleLabel.setImageResource(2131689712);
        }
        StringBuilder titleBuilder = new StringBuilder();
        try {
            // If decryption throws, the builder stays empty and the title shows blank.
            String title = RsaUtil.rsaDecrypt(this.question.getTitle(), DeviceInfoUtil.getDeviceInfo(this.getActivity()));
            // Indent the first line so the text leaves room for the type label.
            if (title.startsWith("<p>")) {
                titleBuilder.append("<p>");
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                // substring(3) strips the "<p>" that was just re-added, so the eleven spaces land
                // inside the paragraph.
                titleBuilder.append(title.substring(3));
            } else if (title.startsWith("<img>")) {
                titleBuilder.append("<img>");
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                // substring(5) strips the five-character "<img>" prefix in the same way.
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
        // The explanation block is shown only when easy or detailed text exists. Skill content on
        // its own does not make it visible.
        if (!TextUtils.isEmpty(explainEasy) || !TextUtils.isEmpty(explainDetail)) {
            this.viewPlaySequentialDesc1.setVisibility(0);
            this.viewPlaySequentialDesc2.setVisibility(0);
            this.rlPlaySequentialBottom.setVisibility(0);
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(this.tvPlaySequentialDesc);
            htmlImageGetter.enableCompressImage(true, 100);
            String deviceInfo = DeviceInfoUtil.getDeviceInfo(this.getActivity());
            String desc;
            // The text comes from the first non-empty source: skill content, then the short
            // explanation, then the detailed explanation.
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
            this.viewPlaySequentialDesc1.setVisibility(8);
            this.viewPlaySequentialDesc2.setVisibility(8);
            this.rlPlaySequentialBottom.setVisibility(8);
        }
        // Options are filled only once, so later calls keep the existing rows, including any
        // answer marking.
        if (!this.selectionsLoaded) {
            this.renderSelections(false);
        }
        if (this.nightMode) {
            this.rlPlaySequentialBottom.setBackgroundResource(2131689538);
            this.tvPlaySequentialTitle.setTextColor(ResourceUtils.getColor(2131100500));
        } else {
            this.rlPlaySequentialBottom.setBackgroundResource(2131689537);
            this.tvPlaySequentialTitle.setTextColor(ResourceUtils.getColor(2131099705));
        }
        if (this.nightMode) {
            this.rootView.setBackgroundColor(ResourceUtils.getColor(2131099759));
            this.rootView2.setBackgroundResource(2131689601);
        } else {
            this.rootView2.setBackgroundResource(2131689600);
            this.rootView.setBackgroundColor(ResourceUtils.getColor(2131100500));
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
            this.llPlaySequentialSelect.removeAllViews();
            List list = GsonUtils.fromJsonList(this.question.getSelection(), String.class);
            for (int i = 0; i < list.size(); ++i) {
                View itemView = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(2131558591, null);
                LinearLayout linearLayout = (LinearLayout) itemView.findViewById(2131362501);
                ImageView imageView = (ImageView) itemView.findViewById(2131362302);
                TextView textView = (TextView) itemView.findViewById(2131363064);
                HtmlTextView htmlTextView = (HtmlTextView) itemView.findViewById(2131363085);
                if (this.nightMode) {
                    imageView.setImageResource(2131689494);
                    textView.setTextColor(ResourceUtils.getColor(2131100500));
                    htmlTextView.setTextColor(ResourceUtils.getColor(2131100500));
                } else {
                    imageView.setImageResource(2131689493);
                    textView.setTextColor(ResourceUtils.getColor(2131099705));
                    htmlTextView.setTextColor(ResourceUtils.getColor(2131099705));
                }
                String letter = AppUtils2.indexToLetter(i);
                textView.setText(letter);
                HtmlImageGetter htmlImageGetter = new HtmlImageGetter(htmlTextView);
                htmlImageGetter.enableCompressImage(true, 100);
                htmlTextView.setHtml((String)list.get(i), htmlImageGetter);
                // A multiple-choice answer ("AC") marks each of its letters.
                if (showAnswer && this.question.getAnswer().contains(letter)) {
                    textView.setVisibility(8);
                    imageView.setImageResource(2131689715);
                }
                this.llPlaySequentialSelect.addView(itemView);
            }
        } else {
            this.selectionsLoaded = false;
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131558575;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(2131362818)
    public void onViewClicked(View view) {
        int id = view.getId();
        // The host activity must be PlaySequentialExercisesActivity, or this cast throws.
        if (id == 2131362818) {
            ((PlaySequentialExercisesActivity)this.getActivity()).togglePlayPause();
        }
    }

    @Override
    protected void initViews() {
        // The question is read as JSON under "data", and "pos" defaults to 0. Without arguments
        // the question stays null.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            this.position = arguments.getInt("pos", 0);
            this.question = GsonUtils.fromJson(arguments.getString("data"), QuestionBean.class);
        }
        this.renderQuestion();
    }

    @Override
    protected void loadData() {
    }
}
