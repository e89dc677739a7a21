/*
 * Lists TotalSubjectBean names as a selectable column with one selected row, which gets a colored
 * background and a visible indicator line while the other rows are white with the line hidden.
 * setSelectedPosition stores the index and redraws every row. Click listeners are attached on each
 * bind to the row's layout and report the holder's current adapter position to the
 * SubjectItemClickListener. The adapter does not change the selection on a click, so the listener
 * must call setSelectedPosition for the highlight to move.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.TotalSubjectBean;

import app.util.ResourceUtils;

import java.util.ArrayList;

public class SelectSubjectLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<TotalSubjectBean> subjects;
    /**
     * Starts at 0, so the first subject is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public SelectSubjectLeftAdapter(Context context, ArrayList<TotalSubjectBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so both the old and the new selected rows
        // update.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (subjects == null) {
            return 0;
        }
        return subjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.layout_select_subject_left)
        RelativeLayout layoutSelectSubjectLeft;
        @BindView(R.id.tv_select_subject_left)
        TextView tvSelectSubjectLeft;
        @BindView(R.id.line_select_subject_left)
        View lineSelectSubjectLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row through
            // SelectSubjectLeftAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TotalSubjectBean subject = subjects.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.tvSelectSubjectLeft.setText(subject.getName());
        // Both branches set the background and the line's visibility because holders are reused
        // between selected and unselected rows.
        if (selectedPosition == position) {
			vh.layoutSelectSubjectLeft.setBackgroundColor(ResourceUtils.getColor(R.color.home_my_subject_bg_color));
            vh.lineSelectSubjectLeft.setVisibility(View.VISIBLE);
		} else {
			vh.layoutSelectSubjectLeft.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            vh.lineSelectSubjectLeft.setVisibility(View.GONE);
		}
        // The listener is replaced on each bind and reads the holder's position at click time.
        // That value is NO_POSITION (-1) if the holder is no longer bound.
        vh.layoutSelectSubjectLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false keeps the root's layout
        // parameters without attaching the row twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_subject_left, parent,
                false);
        return new ViewHolder(view);
    }

    public interface SubjectItemClickListener {
        public void onItemClick(View view, Integer position);
    }

    private SubjectItemClickListener itemClickListener;

    public void setOnItemClickListener(SubjectItemClickListener listener) {
        itemClickListener = listener;
    }
}
