/*
 * Binds the topic list screen's heading and RecyclerView fields and routes clicks on the back row
 * to onViewClicked, undoing all of it on unbind.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class TopicTypeListActivity_ViewBinding implements Unbinder{
    private TopicTypeListActivity target;
    private View view2131296609;

    /**
     * With only the activity given, views are looked up from the window's decor view, so
     * setContentView must already have run.
     */
    public TopicTypeListActivity_ViewBinding(TopicTypeListActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public TopicTypeListActivity_ViewBinding(TopicTypeListActivity  target,View source){
        this.target=target;
        View view;
        target.tvTitle=Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.recycle=Utils.findRequiredViewAsType(source,R.id.recycle,"field 'recycle'",RecyclerView.class);
        // The back row has no field; it is looked up only to attach the click listener and is kept
        // so unbind can detach it.
        view=Utils.findRequiredView(source,R.id.rl_back,"method 'onViewClicked'");
        view2131296609=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(){
        TopicTypeListActivity target = this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        else{
            // Nulling the target first makes a repeated unbind throw instead of touching fields
            // that are already cleared.
            this.target=null;
            target.tvTitle=null;
            target.recycle=null;
            view2131296609.setOnClickListener(null);
            view2131296609=null;
            return;
        }
    }
}
