/*
 * Shows one exam question as a six-column grid list with three kinds of rows: a question header,
 * one row per answer option, and a closing analysis row. The analysis row holds the correct
 * answer, the user's answer, decrypted explanations and an optional inline video. The question
 * arrives as JSON in the fragment arguments, and its encrypted texts are decrypted with the device
 * info string before display. Option taps and the submit button write the user's choice into that
 * same QuestionBean and post FINISH_ONE_EXAM on EventBus. Night mode, font size and answer mode
 * come from KvStore and the host activity, and any change reruns binding through
 * notifyDataSetChanged. Free users get explanations collapsed behind a VIP overlay once stored
 * remaining counts reach zero, and inline video playback can pass through a server limit check.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.MusicMode;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.VideoUrlMode;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.http.ConsUrl;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.baoming.JigouInfoJiucuoActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.view.CustomVideoPlayer;
import com.melvirel.app.special.view.HtmlImageGetter;
import com.melvirel.app.special.view.dialog.SelectSpeedDialog;
import com.qiniu.android.utils.StringUtils;

import app.util.AppUtils;
import app.util.DeviceInfoUtil;
import app.util.GsonUtils;
import app.util.HtmlFormatter;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.RsaUtil;

import app.dialog.OkDialog;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be hosted by SequentialExercisesActivity, because several methods cast getActivity() to it.
 * They use it to read tabMode, to share the video player map and to step to the previous or next
 * question.
 */
public class ExercisesChirldFragment extends BaseFragment {
    @BindView(R.id.list_exercises_chirld)
    RecyclerView listExercisesChirld;

    @BindView(R.id.fl_exercises_chirld)
    FrameLayout flExercisesChirld;

    @BindView(R.id.rootView)
    FrameLayout rootView;

    private ExercisesAdapter adapter;

    /**
     * Position of this question in the host's sequence. It is the key in the host's videoPlayers
     * map and the first element of every FINISH_ONE_EXAM payload.
     */
    private int pos;
    /**
     * Deserialized from the "data" argument in initViews, and nearly every bind step dereferences
     * it, so that argument must be present. Option taps and the submit button change its myAnswer,
     * isFinish, isError and finishTime in place.
     */
    private QuestionBean question;
    /**
     * Backing list of the adapter, rebuilt by buildItems. Index 0 is the question row, each option
     * follows in order, and the last index is the analysis row.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private List<String> options;

    /**
     * Exam type from the arguments, default 1. It decides which types accept option taps and
     * whether the previous/next bar shows. It also sets the Boolean in the finish event, which is
     * true only for 3.
     */
    private int typeExam;
    private int provinceId;
    /**
     * Read from KvStore with default -1. It is appended to per-level storage keys, for example the
     * remaining-count keys, compares against level codes for visibility, and is sent in every
     * server request here.
     */
    private int level;

    /**
     * Font step from KvStore, default 3. Steps 0 to 5 map to 15, 16, 18, 20, 21 and 22 dip.
     */
    private int fontSize;
    private boolean nightMode;

    /**
     * Inline player of the analysis row. It is reassigned on every bind of that row and registered
     * in the host's videoPlayers map under pos.
     */
    private CustomVideoPlayer videoPlayer;

    /**
     * Seek point for the next inline start. It is updated before opening full screen and again
     * from the result intent in onResultReceived.
     */
    private int progress = 0;
    private SelectSpeedDialog speedDialog;
    private OkDialog limitDialog;


    /**
     * Copy of the host's tabMode. With 2, correct options are marked at once, results always show
     * and option taps are ignored. With 1, the user's own answer drives the marking.
     */
    private int answerMode = 1;

    private String skillText = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_exercises_chirld;
    }

    @Override
    protected void initViews() {

        // Without arguments, question stays null and buildItems below fails on getSelection.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos", 0);

            typeExam = bundle.getInt("typeExam", 1);

            question = GsonUtils.fromJson(bundle.getString("data"), QuestionBean.class);
        }

        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);

        nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        fontSize = KvStore.getInt("excercise_font_size", 3);

        // The adapter must exist before onNightModeChanged runs, because that method calls
        // adapter.notifyDataSetChanged.
        adapter = new ExercisesAdapter(items);

        // Six columns; the lookup below lets each row report how many of them it takes through
        // getSpanSize.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listExercisesChirld.setLayoutManager(gridLayoutManager);

        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listExercisesChirld.setAdapter(adapter);

        // Applies the stored background colour before the first rows are built.
        onNightModeChanged();


        buildItems();
    }


    @Override
    protected void loadData() {

    }

    /**
     * Binds row 0: type tag, indented title, optional title image, the two audio buttons and the
     * skill section. The skill section needs all three of these: the is_show_lilun_video switch
     * above 0, an exam type other than 2 or 3, and non-empty skill content. Skill and title texts
     * are both decrypted with the device info string before being rendered as HTML.
     */
    private void bindQuestionItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {

        ImageView imgType = baseViewHolder.getView(R.id.img_type);
        TextView tvIndex = baseViewHolder.getView(R.id.tv_index);
        HtmlTextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        ImageView imgTitle = baseViewHolder.getView(R.id.img_title);
        TextView tvSkill = baseViewHolder.getView(R.id.tv_skillid);

        LinearLayout llSkill = baseViewHolder.getView(R.id.ll_skill);
        LinearLayout llSkillContent = baseViewHolder.getView(R.id.ll_skill_content);

        TextView tvTuiyi = baseViewHolder.getView(R.id.tv_tuiyi);
        TextView tvTuiyichuzi = baseViewHolder.getView(R.id.tv_tuiyichuzi);

        HtmlTextView tvJingjianjiexi = baseViewHolder.getView(R.id.tv_jingjianjiexi);

        TextView tvExpand = baseViewHolder.getView(R.id.tv_expand);

        TextView tvFull = baseViewHolder.getView(R.id.tv_full);


        RelativeLayout rlVip = baseViewHolder.getView(R.id.rl_vip);


        llSkill.setVisibility(View.VISIBLE);
        tvFull.setVisibility(View.VISIBLE);
        tvTuiyichuzi.setVisibility(View.VISIBLE);

        // The same switch value decides whether the tuiyi button and the skill section can appear.
        int isOpenVideo = KvStore.getInt("is_show_lilun_video", 0);
        boolean openLilunVideo = isOpenVideo > 0 && typeExam != 2 && typeExam != 3;

        if (openLilunVideo) {
            // Compares level as a string; only these four level values show the tuiyi button.
            if ("231".equals(level + "") || "232".equals(level + "") || "241".equals(level + "") || "252".equals(level + "")) {
                tvTuiyi.setVisibility(View.VISIBLE);
            } else {
                tvTuiyi.setVisibility(View.GONE);
            }
        } else {
            tvTuiyi.setVisibility(View.GONE);
        }

        if (nightMode) {
            rlVip.setBackgroundResource(R.drawable.vip_yejian);
            tvJingjianjiexi.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));

            tvSkill.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));
        } else {
            rlVip.setBackgroundResource(R.drawable.vip_jiaobiao);
            tvJingjianjiexi.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));

            tvSkill.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
        }

        rlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });


        // Decryption runs only on the else branch, so empty skill content never reaches RsaUtil.
        if (!openLilunVideo || TextUtils.isEmpty(question.getSkillContent())) {
            tvExpand.setVisibility(View.GONE);
            llSkillContent.setVisibility(View.GONE);
        } else {
            tvExpand.setVisibility(View.VISIBLE);

            HtmlImageGetter imageGetter = new HtmlImageGetter(tvJingjianjiexi);
            imageGetter.enableCompressImage(true, 100);

            String deviceInfo = DeviceInfoUtil.getDeviceInfo(getActivity());
            String content = RsaUtil.rsaDecrypt(question.getSkillContent(), deviceInfo);

            String format = HtmlFormatter.normalizeHtml(content);

            skillText = format;

            tvJingjianjiexi.setHtml(format, imageGetter);

            // When either checkVipAccess(1) or checkVipAccess(2) passes, the full text shows.
            // Otherwise the remaining count for this level decides, and it defaults to 1 when
            // never stored. At 0 or below, the overlay linking to VipMemberActivity appears and
            // the text is cut to one line. For example, level 5 reads key
            // jingjianjiexi_limit_num5, and a stored 0 collapses the text.
            if (checkVipAccess(1) || checkVipAccess(2)) {
                rlVip.setVisibility(View.GONE);
                tvJingjianjiexi.setSingleLine(false);
            } else {
                int remain = KvStore.getInt("jingjianjiexi_limit_num" + level, 1);
                if (remain <= 0) {
                    rlVip.setVisibility(View.VISIBLE);

                    tvJingjianjiexi.setSingleLine(true);
                } else {
                    rlVip.setVisibility(View.GONE);

                    tvJingjianjiexi.setSingleLine(false);
                }
            }

        }


        // Only opens the content block; only the no-content branch above sets it back to GONE.
        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSkillContent.setVisibility(View.VISIBLE);
            }
        });

        // play the audio of the title together with its options
        tvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio URL is built from the question id; for example, id 42 gives MUSIC_URL
                // + "titleandopt/42.mp3". Playback is done by whichever EventBus subscriber
                // receives MusicMode.
                EventBus.getDefault().post(new MusicMode(ConsUrl.MUSIC_URL + "titleandopt/" + question.getId() + ".mp3"));
            }
        });

        // play the audio of the title only
        tvTuiyichuzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MusicMode(ConsUrl.MUSIC_URL + "title/" + question.getId() + ".mp3"));
            }
        });


        // Requires login first, then one of the two access checks; without access, a dialog offers
        // the VIP page. With access, it previews one image named after the skill id, so skill id
        // abc gives IMG_URL + "abczhm.jpg".
        tvTuiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoggedIn()) {
                    openActivity(LoginHomeActivity.class);
                    return;
                }

                if (!(checkVipAccess(1) || checkVipAccess(2))) {
                    limitDialog = new OkDialog(getActivity());
                    limitDialog.show();
                    limitDialog.setListener(new OkDialog.OnOkListener() {
                        @Override
                        public void onConfirm() {
                            openActivity(VipMemberActivity.class);
                            limitDialog.dismiss();
                        }
                    });

                    return;
                }


                String skillid = question.getSkillId();
                String url = ConsUrl.IMG_URL + skillid + "zhm.jpg";
                ArrayList<String> strings = new ArrayList<>();
                strings.add(url);

                BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                intentBuilder.previewPhotos(strings);
                startActivity(intentBuilder.build());
            }
        });

        // Types 1 and 2 each get their own tag; every other value, unknown ones included, gets the
        // third tag.
        if (question.getType() == 1) {
            imgType.setImageResource(R.mipmap.tag_chongxuan);
        } else if (question.getType() == 2) {
            imgType.setImageResource(R.mipmap.tag_duoxuan);
        } else {
            imgType.setImageResource(R.mipmap.tag_panduan);
        }


        // Steps 0 to 4 pick 15, 16, 18, 20 and 21 dip, and any other value falls through to 22. At
        // step 3, tvJingjianjiexi is not resized and keeps whatever size it had.
        if (fontSize == 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvJingjianjiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        } else if (fontSize == 1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvJingjianjiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvJingjianjiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvJingjianjiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvJingjianjiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }

        StringBuilder title = new StringBuilder("");

        // indent that leaves room for the type tag in front of the title
        String indent;
        // The run of &nbsp; entities shrinks by one per step from step 0 to step 4, and higher
        // steps reuse the step 4 run, so larger text gets fewer spaces.
        if (fontSize == 0) {
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 1) {
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 2) {
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 3) {
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 4) {
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else {
            indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        }

        // The indent goes after a leading <p> or <img> tag so it lands inside the first block. For
        // example, "<p>Q</p>" becomes "<p>" + indent + "Q</p>". If decryption throws, the builder
        // stays empty and an empty title is rendered.
        try {

            String content = RsaUtil.rsaDecrypt(question.getTitle(), DeviceInfoUtil.getDeviceInfo(getActivity()));
            if (content.startsWith("<p>")) {
                title.append("<p>");
                title.append(indent);
                title.append(content.substring(3));
            } else if (content.startsWith("<img>")) {
                title.append("<img>");
                title.append(indent);
                title.append(content.substring(5));
            } else {
                title.append(indent);
                title.append(content);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        HtmlImageGetter imageGetter = new HtmlImageGetter(tvTitle);
        imageGetter.enableCompressImage(true, 100);

        tvTitle.setHtml(title.toString(), imageGetter);

        if (nightMode) {
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.view_bg));
        } else {
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
        }

        // The title image loads asynchronously and sizes itself once its bitmap is known.
        loadTitleImage(imgTitle);


    }


    /**
     * Binds one option row: the label from the item index, the option HTML, and a marker icon. The
     * marker is chosen from the correct answer, the user's answer and the finish state. Matching
     * uses contains and equals on answer strings, so answers are handled as runs of option labels
     * such as "AC".
     */
    private void bindOptionItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {
        LinearLayout llOption = baseViewHolder.getView(R.id.ll_option);
        ImageView imgType = baseViewHolder.getView(R.id.img_option);
        TextView tvOption = baseViewHolder.getView(R.id.tv_option);

        HtmlTextView tvOptionContent = baseViewHolder.getView(R.id.tv_option_content);

        if (nightMode) {
            imgType.setImageResource(R.mipmap.rectangle_yejian);
            tvOption.setTextColor(ResourceUtils.getColor(R.color.view_bg));
            tvOptionContent.setTextColor(ResourceUtils.getColor(R.color.view_bg));
        } else {
            imgType.setImageResource(R.mipmap.rectangle_jiaobiao);
            tvOption.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
            tvOptionContent.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
        }

        String tb = AppUtils.indexToLetter(item.getIndex());
        String optionContent = (String) item.getObject();
        tvOption.setText(tb);

        HtmlImageGetter imageGetter = new HtmlImageGetter(tvOptionContent);

        imageGetter.enableCompressImage(true, 100);

        tvOptionContent.setHtml(optionContent, imageGetter);
        tvOptionContent.setMovementMethod(null);

        // Reset on every bind, because a recycled row may still carry GONE from an earlier marked
        // state.
        tvOption.setVisibility(View.VISIBLE);

        // In mode 2, every correct option gets the tick icon whatever the user entered.
        if (answerMode == 2) {
            if (question.getAnswer().contains(tb)) {
                tvOption.setVisibility(View.GONE);
                imgType.setImageResource(R.mipmap.yes);
            }
        } else if (answerMode == 1) {
            // Multi-choice, after finishing: a selected option shows a tick or a cross by
            // correctness, and an unselected correct option gets the choose highlight. Before
            // finishing, selected options only get the choose2 highlight.
            if (question.getType() == 2) {

                if (question.getIsFinish() == 1) {
                    if (question.getMyAnswer().contains(tb)) {

                        if (question.getAnswer().contains(tb)) {
                            tvOption.setVisibility(View.GONE);
                            imgType.setImageResource(R.mipmap.yes);
                        } else {
                            tvOption.setVisibility(View.GONE);

                            imgType.setImageResource(R.mipmap.no);
                        }

                    } else {
                        if (question.getAnswer().contains(tb)) {

                            tvOption.setTextColor(ResourceUtils.getColor(R.color.view_bg));
                            imgType.setImageResource(R.drawable.choose);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(question.getMyAnswer())) {
                        if (question.getMyAnswer().contains(tb)) {

                            tvOption.setTextColor(ResourceUtils.getColor(R.color.view_bg));
                            imgType.setImageResource(R.drawable.choose2);
                        }
                    }
                }

            } else {
                // Other types mark only after finishing. The correct option gets a tick and a
                // different chosen option gets a cross; every other row keeps its letter.
                if (question.getIsFinish() == 1) {
                    if (tb.equals(question.getAnswer())) {
                        tvOption.setVisibility(View.GONE);
                        imgType.setImageResource(R.mipmap.yes);
                    } else if (question.getMyAnswer().equals(tb) && !question.getMyAnswer().equals(question.getAnswer())) {
                        tvOption.setVisibility(View.GONE);
                        imgType.setImageResource(R.mipmap.no);
                    }
                }
            }
        }


        llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only these exam types react to taps, and mode 2 returns early as well.
                if (typeExam == 1 || typeExam == 12 || typeExam == 14 || typeExam == 15 || typeExam == 16 || typeExam == 13
                        || typeExam == 2 || typeExam == 3 || typeExam == 44 || typeExam == 55
                        || typeExam == 6 || typeExam == 7 || typeExam == 8 || typeExam == 9 || typeExam == 10
                        || typeExam == 21 || typeExam == 22) {

                    if (answerMode == 2 || answerMode != 1) {
                        return;
                    }

                    // A tap toggles the letter in myAnswer and re-sorts the result. For example,
                    // "C" plus a tap on A gives "CA", then "AC"; tapping A again removes it,
                    // leaving "C". Nothing is finished here; the submit button in the analysis row
                    // does that.
                    if (question.getType() == 2) {
                        if (question.getIsFinish() == 0) {
                            String myAnswer = question.getMyAnswer();

                            if (TextUtils.isEmpty(myAnswer)) {
                                myAnswer = tb;
                            } else {

                                if (myAnswer.contains(tb)) {
                                    myAnswer = myAnswer.replace(tb, "");
                                } else {
                                    myAnswer += tb;
                                }

                            }

                            // Sorting makes the later equals check against getAnswer independent
                            // of tap order. An empty selection skips sorting and is stored as "".
                            char[] myAnswerChars = myAnswer.toCharArray();
                            if (myAnswerChars.length > 0) {
                                Arrays.sort(myAnswerChars);

                                StringBuilder stringBuilder = new StringBuilder("");

                                for (int i = 0; i < myAnswerChars.length; i++) {
                                    stringBuilder.append(myAnswerChars[i]);
                                }
                                myAnswer = stringBuilder.toString();
                            }

                            question.setMyAnswer(myAnswer);

                            // Rebinds every row except the question row at index 0. With four
                            // options, items holds six entries and positions 1 to 5 are refreshed.
                            adapter.notifyItemRangeChanged(1, items.size() - 1);
                        }
                    } else {
                        // Other types finish on the first tap. The tapped label becomes myAnswer,
                        // and isError is 2 for a match and 1 otherwise. Once isFinish is 1,
                        // further taps do nothing.
                        if (question.getIsFinish() == 0) {
                            long current = System.currentTimeMillis();
                            question.setIsFinish(1);
                            question.setFinishTime(current);
                            question.setMyAnswer(tb);
                            if (tb.equals(question.getAnswer())) {
                                question.setIsError(2);
                            } else {
                                question.setIsError(1);
                            }
                            adapter.notifyItemRangeChanged(1, items.size() - 1);

                            // The payload is pos, the mutated question and a flag that is true
                            // only for exam type 3.
                            if (typeExam == 3) {
                                EventBus.getDefault().post(new EventMessage(EventType.FINISH_ONE_EXAM, new Object[]{pos, question, Boolean.TRUE}));
                            } else {
                                EventBus.getDefault().post(new EventMessage(EventType.FINISH_ONE_EXAM, new Object[]{pos, question, Boolean.FALSE}));
                            }
                        }
                    }
                }
            }
        });

        // Unlike the title row, a step outside 0 to 5 leaves the option text size unchanged.
        if (fontSize == 0) {
            tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (fontSize == 1) {
            tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else if (fontSize == 5) {
            tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
    }


    /**
     * Binds the last row, which holds several parts. These are the optional inline video, the
     * explanation image, the previous/next/submit controls, the correct and user answers, and
     * three decrypted explanation blocks. Each block is gated by the access checks and a stored
     * remaining count. The row also wires the feedback button and applies night mode colours and
     * font size.
     */
    private void bindAnalysisItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {
        LinearLayout llBottom = baseViewHolder.getView(R.id.ll_bottom);

        TextView tvPre = baseViewHolder.getView(R.id.tv_pre);
        TextView tvNext = baseViewHolder.getView(R.id.tv_next);

        ImageView imgExercies = baseViewHolder.getView(R.id.img_exercies);

        TextView tvSubmit = baseViewHolder.getView(R.id.tv_submit);


        LinearLayout llVideo = baseViewHolder.getView(R.id.ll_video);
        LinearLayout llResult = baseViewHolder.getView(R.id.ll_result);

        LinearLayout llSkill = baseViewHolder.getView(R.id.ll_skill_box);


        TextView tvHintSkill = baseViewHolder.getView(R.id.tv_hint2);
        TextView tvTheirAnswerLabel = baseViewHolder.getView(R.id.tv_their_answer_label);
        TextView tvContinueSkill = baseViewHolder.getView(R.id.tv_view_more);
        TextView tvDatiJingyan = baseViewHolder.getView(R.id.tv_dati_jingyan);
        TextView tvYitijishishu = baseViewHolder.getView(R.id.tv_yitijishishu);
        TextView tvShiti = baseViewHolder.getView(R.id.tv_shiti);

        TextView tvAnswer = baseViewHolder.getView(R.id.tv_answer); //答案
        TextView tvTheirAnswer = baseViewHolder.getView(R.id.tv_their_answer);//你的答案


        LinearLayout llTheirAnswer = baseViewHolder.getView(R.id.ll_their_answer);

        TextView tvTheirAnswerMulti = baseViewHolder.getView(R.id.tv_their_answer_multi);


        TextView tvSkillYiti = baseViewHolder.getView(R.id.tv_skill_yiti);

        TextView tvVideo = baseViewHolder.getView(R.id.tv_video);


        LinearLayout llEasy = baseViewHolder.getView(R.id.ll_easy);

        HtmlTextView tvYititips = baseViewHolder.getView(R.id.tv_yititips);

        RelativeLayout rlEasyVip = baseViewHolder.getView(R.id.rl_easy_vip);

        TextView tvTag1 = baseViewHolder.getView(R.id.tv_easy_yititips);

        TextView tvTag2 = baseViewHolder.getView(R.id.tv_easy_yititips2);


        LinearLayout llContent = baseViewHolder.getView(R.id.ll_content);

        HtmlTextView tvContent = baseViewHolder.getView(R.id.tv_content);

        RelativeLayout rlContentVip = baseViewHolder.getView(R.id.rl_content_vip);

        TextView tvTag3 = baseViewHolder.getView(R.id.tv_content_tag);


        LinearLayout llDetail = baseViewHolder.getView(R.id.ll_detail);
        HtmlTextView tvDetail = baseViewHolder.getView(R.id.tv_detail);

        TextView tvFeekBack = baseViewHolder.getView(R.id.tv_feekback);
        RelativeLayout rlDetailVip = baseViewHolder.getView(R.id.rl_detail_vip);

        videoPlayer = baseViewHolder.getView(R.id.videoPlayer);

        // The host keeps players by position; onDestroyView removes this entry and releases the
        // player.
        if (getActivity() != null) {
            ((SequentialExercisesActivity) getActivity()).videoPlayers.put(pos, videoPlayer);
        }


        // Only the stored value 1 shows the inline player.
        int showVideo = KvStore.getInt("isOpenVideo", 0);
        if (showVideo == 1) {
            llVideo.setVisibility(View.VISIBLE);

            // For example, question id 42 gives Video_URL + "skill42video.mp4".
            String url = ConsUrl.Video_URL + "skill" + question.getId() + "video.mp4";

            videoPlayer.setUp(url, true, "");

            videoPlayer.getBackButton().setVisibility(View.GONE);

            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


            if ("231".equals(level + "") || "232".equals(level + "")) {
                imageView.setImageResource(R.mipmap.video_bg2);
            } else {
                imageView.setImageResource(R.mipmap.video_bg);
            }

            videoPlayer.setThumbImageView(imageView);

            // A logged-in user passing either access check starts at progress, and the zhuanti
            // counter for this level is set to 1. A logged-in user without access goes through
            // checkLimitAndPlay. Anyone not logged in is sent to the login screen.
            videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isLoggedIn()) {

                        // vip可以直接播放视频
                        if (checkVipAccess(1) || checkVipAccess(2)) {
                            videoPlayer.setSeekOnStart(progress);
                            videoPlayer.clickStartIcon();
                            KvStore.putInt(1, "zhuanti_video_num" + level);
                            return;
                        }

                        checkLimitAndPlay();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }


                }
            });

            // The small start icon plays from progress directly, with no login or limit check.
            videoPlayer.getIvStartSmall().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.setSeekOnStart(progress);
                    videoPlayer.clickStartIcon();
                }
            });

            videoPlayer.getTvSpeed().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSpeedDialog();
                }
            });

            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // state 2: playing, so pause it before going full screen
                    if (videoPlayer.getCurrentState() == 2) {
                        videoPlayer.clickStartIcon();
                    }

                    // The current position is passed so full screen opens at the same point;
                    // onResultReceived later stores the position handed back.
                    progress = videoPlayer.getCurrentPositionWhenPlaying();

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "高效学习");
                    bundle.putString("url", ConsUrl.Video_URL + "skill" + question.getId() + "video.mp4");
                    bundle.putInt("isAsc", 0);
                    bundle.putInt("progress", progress);
                    openActivityWithExtras(PlayVideoActivity.class, bundle);

                    KvStore.putInt(1, "zhuanti_video_num" + level);
                }
            });

        } else {
            llVideo.setVisibility(View.GONE);
        }

        int openLilunVideo = KvStore.getInt("is_show_lilun_video", 0);

        if (openLilunVideo == 1 || openLilunVideo == 3) {
            tvSkillYiti.setVisibility(View.GONE);
        } else {
            tvSkillYiti.setVisibility(View.GONE);
        }

        // The image is visible with access, and otherwise only while the jingjianjiexi remaining
        // count is above 0. It is loaded into the view either way.
        if (StringUtils.isNullOrEmpty(question.getImg())) {
            imgExercies.setVisibility(View.GONE);
        } else {

            if (checkVipAccess(1) || checkVipAccess(2)) {
                imgExercies.setVisibility(View.VISIBLE);
            } else {
                int remain = KvStore.getInt("jingjianjiexi_limit_num" + level, 1);
                if (remain <= 0) {
                    imgExercies.setVisibility(View.GONE);
                } else {
                    imgExercies.setVisibility(View.VISIBLE);
                }
            }

            // Integer.MIN_VALUE: load at the original size
            RequestOptions b = new RequestOptions().override(Integer.MIN_VALUE);

            int width = AppUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = imgExercies.getLayoutParams();
            // The width is the screen width minus 80 pixels, so 1080 gives 1000; the maximum
            // height is twice the screen width.
            layoutParams.width = width - 80;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            imgExercies.setLayoutParams(layoutParams);
            imgExercies.setMaxWidth(width);
            imgExercies.setMaxHeight(width * 2);

            Glide.with(getActivity()).load(question.getImg()).apply(b).into(imgExercies);
        }


        if (TextUtils.isEmpty(question.getSkillContent())) {
            tvVideo.setVisibility(View.GONE);
        } else {
            tvVideo.setVisibility(View.GONE);
        }

        tvSkillYiti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    openActivity(LoginHomeActivity.class);
                    return;
                }

                // vip可以直接播放视频
                if (checkVipAccess(1) || checkVipAccess(2)) {
                    loadVideoByTitleType(question.getTitleType());
                } else {
                    checkLimitAndPlay();
                }
            }
        });

        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    // vip可以直接播放视频
                    if (checkVipAccess(1) || checkVipAccess(2)) {
                        loadSkillVideo(question.getSkillId());
                    } else {
                        checkLimitAndPlay();
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });


        rlEasyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });

        rlDetailVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });


        // Mode 2 always shows the result block and hides the bar. Mode 1 shows results only for a
        // finished question and shows the bar only for exam type 3. The typeExam check below then
        // forces the bar off for the listed types and on for type 3.
        if (answerMode == 2) {
            llBottom.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
        } else if (answerMode == 1) {
            if (typeExam == 3) {
                llBottom.setVisibility(View.VISIBLE);
                if (question.getIsFinish() == 1) {
                    llResult.setVisibility(View.VISIBLE);
                } else {
                    llResult.setVisibility(View.GONE);
                }
            } else {
                llBottom.setVisibility(View.GONE);
                if (question.getIsFinish() == 1) {
                    llResult.setVisibility(View.VISIBLE);
                } else {
                    llResult.setVisibility(View.GONE);
                }
            }
        }


        if (typeExam == 1 || typeExam == 13 || typeExam == 14 || typeExam == 12 || typeExam == 2
                || typeExam == 15 || typeExam == 16 || typeExam == 44 || typeExam == 55
                || typeExam == 6 || typeExam == 7 || typeExam == 8 || typeExam == 9 || typeExam == 10
                || typeExam == 21 || typeExam == 22) {
            llBottom.setVisibility(View.GONE);
        } else if (typeExam == 3) {
            llBottom.setVisibility(View.VISIBLE);
        }

        // Submit is offered only while a multi-choice question is unfinished.
        if (question.getType() == 2) {
            if (question.getIsFinish() == 0) {
                tvSubmit.setVisibility(View.VISIBLE);
            } else {
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            tvSubmit.setVisibility(View.GONE);
        }

        // Puts "、" after each answer letter and then drops the last character. For example, "ABD"
        // becomes "A、B、D、" and then "A、B、D". getAnswer must be non-empty, since an empty string
        // would make substring(0, -1) throw.
        StringBuilder builder = new StringBuilder("");

        char[] chars = question.getAnswer().toCharArray();

        for (int i = 0; i < chars.length; i++) {
            builder.append(chars[i]);
            builder.append("、");
        }

        String b = builder.toString();
        tvAnswer.setText(b.substring(0, b.length() - 1));

        if (answerMode == 2) {
            tvTheirAnswerLabel.setVisibility(View.GONE);
            tvTheirAnswer.setVisibility(View.GONE);
            llTheirAnswer.setVisibility(View.GONE);
        } else if (answerMode == 1) {

            // The user's answer appears only in mode 1, and only when it is non-empty.
            // Multi-choice uses the separate multi view, formatted like the correct answer; other
            // types use the single view. Either one turns green on an exact match with getAnswer
            // and red otherwise, so "AC" against "ACD" is red.
            if (TextUtils.isEmpty(question.getMyAnswer())) {
                tvTheirAnswerLabel.setVisibility(View.GONE);
                tvTheirAnswer.setVisibility(View.GONE);
                llTheirAnswer.setVisibility(View.GONE);
            } else {

                if (question.getType() == 2) {
                    llTheirAnswer.setVisibility(View.VISIBLE);
                    tvTheirAnswerLabel.setVisibility(View.GONE);
                    tvTheirAnswer.setVisibility(View.GONE);

                    StringBuilder builder1 = new StringBuilder("");

                    char[] chars1 = question.getMyAnswer().toCharArray();

                    for (int i = 0; i < chars1.length; i++) {
                        builder1.append(chars1[i]);
                        builder1.append("、");
                    }

                    String myAnswer = builder1.toString();

                    tvTheirAnswerMulti.setText(myAnswer.substring(0, myAnswer.length() - 1));

                    if (question.getAnswer().equals(question.getMyAnswer())) {
                        tvTheirAnswerMulti.setTextColor(ResourceUtils.getColor(R.color.green));
                    } else {
                        tvTheirAnswerMulti.setTextColor(ResourceUtils.getColor(R.color.red));
                    }

                } else {
                    llTheirAnswer.setVisibility(View.GONE);
                    tvTheirAnswerLabel.setVisibility(View.VISIBLE);
                    tvTheirAnswer.setVisibility(View.VISIBLE);
                    tvTheirAnswer.setText(question.getMyAnswer());

                    if (question.getAnswer().equals(question.getMyAnswer())) {
                        tvTheirAnswer.setTextColor(ResourceUtils.getColor(R.color.green));
                    } else {
                        tvTheirAnswer.setTextColor(ResourceUtils.getColor(R.color.red));
                    }

                }
            }
        }

        // Same gating as the skill text in the title row. The content is decrypted with the device
        // info and shown in full with access. Otherwise it is cut to one line under an overlay
        // once jingjianjiexi_limit_num plus level is 0 or less, with a default of 1.
        if (TextUtils.isEmpty(question.getSkillContent())) {
            llContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);

            String deviceInfo = DeviceInfoUtil.getDeviceInfo(getActivity());

            String content = HtmlFormatter.normalizeHtml(RsaUtil.rsaDecrypt(question.getSkillContent(), deviceInfo));

            HtmlImageGetter imageGetter1 = new HtmlImageGetter(tvContent);
            imageGetter1.enableCompressImage(true, 100);

            tvContent.setHtml(content, imageGetter1);

            if (checkVipAccess(1) || checkVipAccess(2)) {
                rlContentVip.setVisibility(View.GONE);
                tvContent.setSingleLine(false);

            } else {
                int remain = KvStore.getInt("jingjianjiexi_limit_num" + level, 1);
                if (remain <= 0) {
                    rlContentVip.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);

                    tvContent.setSingleLine(true);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    rlContentVip.setVisibility(View.GONE);

                    tvContent.setSingleLine(false);
                }
            }
        }

        rlContentVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });

        // The short explanation shares the jingjianjiexi remaining count with the skill block.
        if (TextUtils.isEmpty(question.getExplainEasy())) {
            llEasy.setVisibility(View.GONE);
        } else {
            llEasy.setVisibility(View.VISIBLE);
            HtmlImageGetter imageGetter1 = new HtmlImageGetter(tvYititips);
            imageGetter1.enableCompressImage(true, 100);

            String s = HtmlFormatter.normalizeHtml(RsaUtil.rsaDecrypt(question.getExplainEasy(), DeviceInfoUtil.getDeviceInfo(getActivity())));

            tvYititips.setHtml(s, imageGetter1);

            if (checkVipAccess(1) || checkVipAccess(2)) {
                rlEasyVip.setVisibility(View.GONE);
                tvYititips.setSingleLine(false);
            } else {
                int remain = KvStore.getInt("jingjianjiexi_limit_num" + level, 1);
                if (remain <= 0) {
                    rlEasyVip.setVisibility(View.VISIBLE);
                    llEasy.setVisibility(View.VISIBLE);
                    tvYititips.setSingleLine(true);
                } else {
                    rlEasyVip.setVisibility(View.GONE);
                    tvYititips.setSingleLine(false);
                }
            }
        }

        rlEasyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });


        // The detailed explanation is gated by a separate count stored under exercise_limit_num
        // plus level, which also defaults to 1.
        if (TextUtils.isEmpty(question.getExplainDetail())) {
            llDetail.setVisibility(View.GONE);
        } else {
            llDetail.setVisibility(View.VISIBLE);
            HtmlImageGetter imageGetter1 = new HtmlImageGetter(tvDetail);
            imageGetter1.enableCompressImage(true, 100);


            String s = HtmlFormatter.normalizeHtml(RsaUtil.rsaDecrypt(question.getExplainDetail(), DeviceInfoUtil.getDeviceInfo(getActivity())));

            tvDetail.setHtml(s, imageGetter1);

            if (checkVipAccess(1) || checkVipAccess(2)) {
                rlDetailVip.setVisibility(View.GONE);
                tvDetail.setSingleLine(false);
            } else {
                int remain = KvStore.getInt("exercise_limit_num" + level, 1);
                if (remain <= 0) {
                    rlDetailVip.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDetail.setSingleLine(true);
                } else {
                    rlDetailVip.setVisibility(View.GONE);
                    tvDetail.setSingleLine(false);
                }
            }
        }


        // Navigation between questions is delegated to the host activity.
        tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((SequentialExercisesActivity) getActivity()).goPrevious();
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    ((SequentialExercisesActivity) getActivity()).goNext();
                }


            }
        });

        // Finishes a multi-choice question. isError is 2 only when the sorted selection equals
        // getAnswer exactly, so "AC" against "ACD" gives 1. The rows are then rebound and
        // FINISH_ONE_EXAM is posted, the same way as for a single-choice tap.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String myAnswer = question.getMyAnswer();
                // Submitting is refused when fewer than two letters are selected.
                if (TextUtils.isEmpty(myAnswer) || myAnswer.length() < 2) {
                    ToastUtils.show(ResourceUtils.getString(R.string.select_option_must));
                    return;
                }

                long current = System.currentTimeMillis();
                question.setIsFinish(1);
                question.setFinishTime(current);

                if (question.getMyAnswer().equals(question.getAnswer())) {
                    question.setIsError(2);
                } else {
                    question.setIsError(1);
                }

                adapter.notifyItemRangeChanged(1, items.size() - 1);

                if (typeExam == 3) {
                    EventBus.getDefault().post(new EventMessage(EventType.FINISH_ONE_EXAM, new Object[]{pos, question, Boolean.TRUE}));
                } else {
                    EventBus.getDefault().post(new EventMessage(EventType.FINISH_ONE_EXAM, new Object[]{pos, question, Boolean.FALSE}));
                }

            }
        });


        // Opens the correction screen with feedback type 3 and the question id as titleId.
        tvFeekBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("typeFeedback", 3);
                    bundle.putLong("titleId", question.getId());
                    openActivityWithExtras(JigouInfoJiucuoActivity.class, bundle);
                }
            }
        });


        // Colours are set on every bind, so a night mode switch only needs a redraw.
        if (nightMode) {
            tvPre.setBackgroundResource(R.drawable.line_yijian);
            tvPre.setTextColor(ResourceUtils.getColor(R.color.view_bg));

            llSkill.setBackgroundResource(R.drawable.s_d9d9d9);

            tvHintSkill.setTextColor(ResourceUtils.getColor(R.color.their_answer_str));
            tvAnswer.setTextColor(ResourceUtils.getColor(R.color.answer_night));
            tvTheirAnswerLabel.setTextColor(ResourceUtils.getColor(R.color.their_answer_str));
            tvContinueSkill.setTextColor(ResourceUtils.getColor(R.color.their_answer_str));

            tvSkillYiti.setTextColor(ResourceUtils.getColor(R.color.green));

            tvDatiJingyan.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));

            tvYitijishishu.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));

            tvTag1.setBackgroundResource(R.drawable.tag_bg_yejian);
            tvTag2.setBackgroundResource(R.drawable.tag_bg_yejian);
            tvTag1.setTextColor(ResourceUtils.getColor(R.color.tag_yijian));
            tvTag2.setTextColor(ResourceUtils.getColor(R.color.tag_yijian));

            tvTag3.setBackgroundResource(R.drawable.tag_bg_yejian);
            tvTag3.setTextColor(ResourceUtils.getColor(R.color.tag_yijian));

            tvYititips.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));
            tvContent.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));

            tvShiti.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));


            tvFeekBack.setBackgroundResource(R.drawable.feedback_bg_yijian);
            rlEasyVip.setBackgroundResource(R.drawable.vip_yejian);
            rlContentVip.setBackgroundResource(R.drawable.vip_yejian);
            rlDetailVip.setBackgroundResource(R.drawable.vip_yejian);

            tvFeekBack.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));
            tvDetail.setTextColor(ResourceUtils.getColor(R.color.their_answer_title));

        } else {
            rlEasyVip.setBackgroundResource(R.drawable.vip_jiaobiao);
            rlContentVip.setBackgroundResource(R.drawable.vip_jiaobiao);
            rlDetailVip.setBackgroundResource(R.drawable.vip_jiaobiao);

            tvPre.setBackgroundResource(R.drawable.line);
            tvPre.setTextColor(ResourceUtils.getColor(R.color.green));

            llSkill.setBackgroundResource(R.drawable.s_f8fbff);

            tvHintSkill.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
            tvAnswer.setTextColor(ResourceUtils.getColor(R.color.green));
            tvTheirAnswerLabel.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
            tvContinueSkill.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));

            tvSkillYiti.setTextColor(ResourceUtils.getColor(R.color.green));

            tvDatiJingyan.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));
            tvYitijishishu.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));

            tvTag1.setBackgroundResource(R.drawable.tag_bg);
            tvTag2.setBackgroundResource(R.drawable.tag_bg);
            tvTag1.setTextColor(ResourceUtils.getColor(R.color.tag_yijian));
            tvTag2.setTextColor(ResourceUtils.getColor(R.color.tag_yijian));

            tvTag3.setBackgroundResource(R.drawable.tag_bg);
            tvTag3.setTextColor(ResourceUtils.getColor(R.color.tag_yijian));
            tvYititips.setTextColor(ResourceUtils.getColor(R.color.answer_title3));
            tvContent.setTextColor(ResourceUtils.getColor(R.color.answer_title3));

            tvShiti.setTextColor(ResourceUtils.getColor(R.color.yellow_dark));


            tvFeekBack.setBackgroundResource(R.drawable.feedback_bg);
            tvFeekBack.setTextColor(ResourceUtils.getColor(R.color.their_answer));

            tvDetail.setTextColor(ResourceUtils.getColor(R.color.answer_title3));
        }


        // The explanation sizes follow the option steps; a step outside 0 to 5 leaves them
        // unchanged.
        if (fontSize == 0) {
            tvYititips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        } else if (fontSize == 1) {
            tvYititips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tvYititips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tvYititips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tvYititips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else if (fontSize == 5) {
            tvYititips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }

    }


    /**
     * Rebuilds the row list from the current question after re-reading the host's tabMode, then
     * redraws everything. Options come from the JSON string array in getSelection. Each option row
     * keeps its index, from which its label is derived, and its HTML text. Because correctness is
     * judged by label, the order of that array decides which row counts as correct.
     */
    private void buildItems() {
        answerMode = ((SequentialExercisesActivity) getActivity()).tabMode;

        items.clear();

        // Types 1, 2 and 3 match the layouts registered in ExercisesAdapter.
        ListMultipleBean questionItem = new ListMultipleBean(1, 6);
        items.add(questionItem);

        options = GsonUtils.fromJsonList(question.getSelection(), String.class);

        for (int i = 0; i < options.size(); i++) {
            ListMultipleBean optionItem = new ListMultipleBean(2, 6);
            optionItem.setIndex(i);
            optionItem.setObject(options.get(i));

            items.add(optionItem);
        }

        ListMultipleBean analysisItem = new ListMultipleBean(3, 6);

        items.add(analysisItem);

        adapter.notifyDataSetChanged();

    }


    /**
     * Maps row types 1, 2 and 3 to their layouts and passes each bind to the matching fragment
     * method. Those methods read fragment state directly, so a redraw reflects the current
     * question and settings.
     */
    private class ExercisesAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public ExercisesAdapter(List<ListMultipleBean> data) {
            super(data);


            addItemType(1, R.layout.layout_question);
            addItemType(2, R.layout.layout_option);
            addItemType(3, R.layout.layout_analysis);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // A type other than 1, 2 or 3 is left unbound.
            int viewType = helper.getItemViewType();

            switch (viewType) {
                case 1:
                    bindQuestionItem(helper, item);
                    break;
                case 2:
                    bindOptionItem(helper, item);
                    break;
                case 3:
                    bindAnalysisItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Re-reads the answer mode and display settings, which may have changed while the view was
     * detached, then redraws all rows.
     */
    @Override
    public void onViewReattached() {
        super.onViewReattached();


        answerMode = ((SequentialExercisesActivity) getActivity()).tabMode;

        nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        fontSize = KvStore.getInt("excercise_font_size", 3);

        if (nightMode) {
            rootView.setBackgroundColor(ResourceUtils.getColor(R.color.background_gray));
        } else {
            rootView.setBackgroundColor(ResourceUtils.getColor(R.color.view_bg));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Takes the playback position from the "progress" extra, defaulting to 0, so the next inline
     * start seeks there.
     */
    @Override
    public void onResultReceived(Intent intent, int resultCode) {
        super.onResultReceived(intent, resultCode);

        if (intent != null) {
            progress = intent.getIntExtra("progress", 0);
        }
    }

    /**
     * Only the font step is re-read; the redraw applies it to the title, option and explanation
     * texts.
     */
    @Override
    public void onFontSizeChanged() {
        super.onFontSizeChanged();
        fontSize = KvStore.getInt("excercise_font_size", 3);

        adapter.notifyDataSetChanged();
    }

    /**
     * Also called from initViews. It sets the root background and redraws so every row re-reads
     * nightMode.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        if (nightMode) {
            rootView.setBackgroundColor(ResourceUtils.getColor(R.color.background_gray));
        } else {
            rootView.setBackgroundColor(ResourceUtils.getColor(R.color.view_bg));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * buildItems re-reads tabMode, so switching modes refreshes marking and result visibility.
     */
    @Override
    public void onDatiBeitiSwitched() {
        super.onDatiBeitiSwitched();

        buildItems();
    }

    /**
     * The dialog is created once and reused, starting from the player's speed at creation time. On
     * each choice, the label is updated for the five listed speeds; 1f restores the plain label,
     * and any other value leaves the label as it was.
     */
    private void showSpeedDialog() {
        if (speedDialog == null) {
            speedDialog = new SelectSpeedDialog(getActivity(), videoPlayer.getSpeed(), new SelectSpeedDialog.SpeedSelectListener() {
                @Override
                public void onSpeedSelected(float speed) {
                    videoPlayer.setSpeedPlaying(speed, true);

                    if (speed == 2f) {
                        videoPlayer.getTvSpeed().setText("2.0X");
                    } else if (speed == 1.5f) {
                        videoPlayer.getTvSpeed().setText("1.5X");
                    } else if (speed == 1.25f) {
                        videoPlayer.getTvSpeed().setText("1.25X");
                    } else if (speed == 1f) {
                        videoPlayer.getTvSpeed().setText("倍速");
                    } else if (speed == 0.75f) {
                        videoPlayer.getTvSpeed().setText("0.75X");
                    }
                }

                @Override
                public void onCancel() {

                }


            });
        }
        if (!speedDialog.isShowing()) {
            speedDialog.show();
        }
    }

    /**
     * Reports this level's four locally counted uses to the server through updateLimitNum, then
     * plays or refuses based on the reply. Each counter defaults to 0, and questionNum is sent as
     * 0 when checkVipAccess(4) passes. A reply with data resets all four counters to 0. The inline
     * player then starts unless specialTotal is 0 or less, in which case a dialog offers the VIP
     * page. A reply without data or a failed request leaves the counters unchanged.
     */
    private void checkLimitAndPlay() {

        Map<String, Object> params = new HashMap<>();
        params.put("level", level);

        int remain = KvStore.getInt("jingjianjiexi_num" + level, 0);
        int remain2;
        if (checkVipAccess(4)) {
            remain2 = 0;
        } else {
            remain2 = KvStore.getInt("exercise_num" + level, 0);
        }

        int remain3 = KvStore.getInt("LANREN_video_num" + level, 0);

        int remain4 = KvStore.getInt("zhuanti_video_num" + level, 0);

        params.put("simpleNum", remain);
        params.put("questionNum", remain2);
        params.put("lazyNum", remain3);
        params.put("specialNum", remain4);

        NetWorkManager.getInstance().getOneApiService()
                .updateLimitNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> limitBeanBaseBean) {
                        super.onNext(limitBeanBaseBean);

                        LimitBean limitBean = limitBeanBaseBean.getData();
                        if (limitBean != null) {
                            KvStore.putInt(0, "jingjianjiexi_num" + level);
                            KvStore.putInt(0, "exercise_num" + level);
                            KvStore.putInt(0, "LANREN_video_num" + level);
                            KvStore.putInt(0, "zhuanti_video_num" + level);


                            if (limitBean.getSpecialTotal() <= 0) {
                                limitDialog = new OkDialog(getActivity());
                                limitDialog.show();
                                limitDialog.setListener(new OkDialog.OnOkListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        limitDialog.dismiss();
                                    }
                                });
                            } else {
                                // Starting writes 1 under the zhuanti counter, which the next call
                                // sends as specialNum.
                                videoPlayer.setSeekOnStart(progress);
                                videoPlayer.clickStartIcon();
                                KvStore.putInt(1, "zhuanti_video_num" + level);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(getString(R.string.update_limit_fail));
                    }
                });


    }

    /**
     * Dismisses both dialogs, unregisters and releases the player, and then calls super. An
     * unfinished question has its myAnswer cleared, so a multi-choice selection that was never
     * submitted is dropped from this QuestionBean.
     */
    @Override
    public void onDestroyView() {
        if (speedDialog != null) {
            speedDialog.dismiss();
            speedDialog = null;

        }

        if (getActivity() != null) {
            ((SequentialExercisesActivity) getActivity()).videoPlayers.remove(Integer.valueOf(pos));
        }

        if (videoPlayer != null) {
            videoPlayer.release();
        }

        if (question != null && question.getIsFinish() == 0 && adapter != null) {
            question.setMyAnswer("");
            adapter.notifyDataSetChanged();
        }

        if (limitDialog != null) {
            limitDialog.dismiss();
            limitDialog = null;
        }

        super.onDestroyView();
    }

    // 请求加载视频
    public void loadVideoByTitleType(int titleType) {

        // Requests a video for this level, province and title type. Only status 1 with data and a
        // non-empty URL opens PlayVideoActivity. An empty URL or a failed request shows a toast,
        // and any other status does nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);
        params.put("titleType", titleType);


        NetWorkManager.getInstance().getOneApiService()
                .getVideoUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<VideoUrlMode>>() {
                    @Override
                    public void onNext(BaseBean<VideoUrlMode> videoUrlModeBaseBean) {
                        super.onNext(videoUrlModeBaseBean);

                        if (videoUrlModeBaseBean.getStatus() == 1) {
                            VideoUrlMode videoUrlMode = videoUrlModeBaseBean.getData();
                            if (videoUrlMode != null) {

                                if (TextUtils.isEmpty(videoUrlMode.getUrl())) {
                                    ToastUtils.show("获取链接失败");
                                    return;
                                }


                                Bundle bundle = new Bundle();
                                bundle.putString("title", videoUrlMode.getContent());
                                bundle.putString("url", videoUrlMode.getUrl());
                                openActivityWithExtras(PlayVideoActivity.class, bundle);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show("获取链接失败");
                    }
                });

    }


    // 请求加载视频
    public void loadSkillVideo(String skillId) {

        // Same flow as loadVideoByTitleType, keyed by skill id and reading the title and videoUrl
        // fields of the reply.
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);
        params.put("skillId", skillId);


        NetWorkManager.getInstance().getOneApiService()
                .getSkillVideoUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SkillVideoUrlMode>>() {
                    @Override
                    public void onNext(BaseBean<SkillVideoUrlMode> videoUrlModeBaseBean) {
                        super.onNext(videoUrlModeBaseBean);

                        if (videoUrlModeBaseBean.getStatus() == 1) {
                            SkillVideoUrlMode videoUrlMode = videoUrlModeBaseBean.getData();
                            if (videoUrlMode != null) {

                                if (TextUtils.isEmpty(videoUrlMode.getVideoUrl())) {
                                    ToastUtils.show("获取链接失败");
                                    return;
                                }


                                Bundle bundle = new Bundle();
                                bundle.putString("title", videoUrlMode.getTitle());
                                bundle.putString("url", videoUrlMode.getVideoUrl());
                                openActivityWithExtras(PlayVideoActivity.class, bundle);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show("获取链接失败");
                    }
                });

    }


    /**
     * Shows the optional title image at the available width, keeping its own aspect ratio. The URL
     * is stored as a view tag, so a posted load or a finished bitmap for a URL the view no longer
     * holds is dropped, both here and in ImageSizeListener.
     */
    private void loadTitleImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        String url = question == null ? "" : question.getTitleImg();
        if (TextUtils.isEmpty(url)) {
            // Cancels any earlier load into this recycled view before hiding it.
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        imageView.setTag(R.id.img_title, url);
        imageView.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
            builder.previewPhoto(url);
            startActivity(builder.build());
        });

        Runnable loadRunnable = () -> {
            // A posted runnable can run after the fragment is detached or the activity is
            // finishing.
            if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (!url.equals(imageView.getTag(R.id.img_title))) {
                return;
            }

            // Before layout the view width is 0, so the parent's width is the fallback; if both
            // are 0, no load is made.
            int targetWidth = imageView.getWidth();
            if (targetWidth <= 0 && imageView.getParent() instanceof View) {
                targetWidth = ((View) imageView.getParent()).getWidth();
            }
            if (targetWidth <= 0) {
                return;
            }

            // Integer.MIN_VALUE: load at the original size
            ((RequestBuilder<Bitmap>) Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .override(Integer.MIN_VALUE))
                    .listener(new ImageSizeListener(this, url, imageView, targetWidth))
                    .into(imageView);
        };

        // A measured view loads at once; otherwise the load is posted to run after layout.
        if (imageView.getWidth() > 0) {
            loadRunnable.run();
        } else {
            imageView.post(loadRunnable);
        }
    }

}
