/*
 * Shows one numbered cell per question, with a single cell highlighted as selected. The caller
 * sets the highlighted index through setSelectedPosition and must refresh the adapter itself,
 * because the setter does not redraw any rows. Taps reach the DatikaItemClickListener with the
 * position stored in the row tag during binding.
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

import app.util.ResourceUtils;

import java.util.List;

public class PlayExcercisesDatikaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<QuestionBean> questions;
    /**
     * Defaults to 0, so the first cell is highlighted until the caller sets another index.
     */
    private int selectedPosition;

    public PlayExcercisesDatikaAdapter(Context context,List<QuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Only stores the index. The new highlight appears after the caller triggers a rebind, for
     * example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        if (questions == null) {
            return 0;
        }
        return questions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView indexView;
        public ImageView iconView;
        public ViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.lpesdki_index);
            iconView = (ImageView) itemView.findViewById(R.id.lpesdki_icon);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.itemView.setTag(position);
        QuestionBean question = questions.get(position);
        // Numbers are 1-based, so position 0 shows "1".
        vh.indexView.setText(String.valueOf(position + 1));
        // Both branches set the background because a reused holder keeps the one from its previous
        // cell.
        if (selectedPosition == position){
            vh.indexView.setBackgroundResource(R.drawable.shape_question_selected);
        }else {
            vh.indexView.setBackgroundResource(R.drawable.shape_question_unselected);
        }
        // The text is white in both the selected and unselected states.
        vh.indexView.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout_ attributes on the root of the item
        // XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.list_play_excercises_datika_item, null);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        // The click listener is registered once for each holder, and the position comes from the
        // tag set in onBindViewHolder.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public interface DatikaItemClickListener {
        public void onItemClick(View view, Integer position);
    }

    private DatikaItemClickListener itemClickListener;

    public void setOnItemClickListener(DatikaItemClickListener listener) {
        itemClickListener = listener;
    }
}
