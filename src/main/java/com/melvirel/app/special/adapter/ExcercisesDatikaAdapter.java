/*
 * Renders an answer sheet for a list of QuestionBean, one cell per question showing its 1-based
 * number. Each cell's background and text colour depend on three inputs: the night-mode flag,
 * whether the cell is the current question, and the question's isError value. The flag and the
 * current position change only through updateSelection, which reads the flag from KvStore. The
 * adapter does not notify itself, so a redraw needs a separate notify call or a fresh bind. All
 * taps go through one shared click handler, which reads the position from the view's tag.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.greendao.QuestionBean;

import app.util.KvStore;
import app.util.ResourceUtils;

import java.util.List;

public class ExcercisesDatikaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<QuestionBean> questions;
    private DatikaItemClickListener itemClickListener;
    private boolean nightMode;
    /**
     * Starts at 0, so until updateSelection runs the first cell is drawn as selected and night
     * mode is off.
     */
    private int currentPosition;

    public ExcercisesDatikaAdapter(Context context, List<QuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    public void updateSelection(int selectedPosition) {
        // Night mode is read only here, so a change to the stored preference shows only after this
        // runs again and the cells are rebound.
        nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        currentPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag holds the position at bind time, which onClick reports; it changes only when the
        // cell is bound again.
        viewHolder.itemView.setTag(position);
        QuestionBean question = questions.get(position);
        // Example: position 0 shows the text 1.
        viewHolder.numberView.setText(String.valueOf(position + 1));
        // Example: with night mode on and current position 4, the question at position 4 with
        // isError 2 gets the night correct-and-select shape and color4FA4FF. The same question,
        // unselected in day mode, gets bg_datika_correct_shape and color1C8AFF. isError 1 selects
        // the incorrect-named shapes with colorFC5151, and any other value selects the normal
        // shapes.
        if (nightMode) {
            if (currentPosition == position) {
                if (question.getIsError() == 1) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_night_incorrect_and_select_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.colorFC5151));
                } else if (question.getIsError() == 2) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_night_correct_and_select_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.color4FA4FF));
                } else {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_night_normal_and_select_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.white));
                }
            } else {
                if (question.getIsError() == 1) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_night_incorrect_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.colorFC5151));
                } else if (question.getIsError() == 2) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_night_correct_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.color4FA4FF));
                } else {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_night_normal_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.white));
                }
            }
        } else {
            if (currentPosition == position) {
                if (question.getIsError() == 1) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_incorrect_and_select_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.colorFC5151));
                } else if (question.getIsError() == 2) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_correct_and_select_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
                } else {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_normal_and_select_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.black));
                }
            } else {
                if (question.getIsError() == 1) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_incorrect_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.colorFC5151));
                } else if (question.getIsError() == 2) {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_correct_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
                } else {
                    viewHolder.numberView.setBackgroundResource(R.drawable.bg_datika_normal_shape);
                    viewHolder.numberView.setTextColor(ResourceUtils.getColor(R.color.black));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is the Integer boxed from the int position stored in onBindViewHolder.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_excercises_datika, null);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        // One listener, the adapter itself, serves every cell; each cell is told apart by its tag,
        // not by its holder.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.number_view);
            iconView = (ImageView) itemView.findViewById(R.id.icon_view);
        }
    }

    /**
     * May be left unset; onClick then ignores taps.
     */
    public void setOnItemClickListener(DatikaItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface DatikaItemClickListener {
        void onItemClick(View view, Integer position);
    }
}
