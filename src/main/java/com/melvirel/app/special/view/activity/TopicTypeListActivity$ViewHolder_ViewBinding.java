/*
 * Binds a list row holder's number and title TextViews by looking each id up in the row view, then
 * clears both fields on unbind; the target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class TopicTypeListActivity$ViewHolder_ViewBinding implements Unbinder{
    private TopicTypeListActivity.ViewHolder target;
    public TopicTypeListActivity$ViewHolder_ViewBinding(TopicTypeListActivity.ViewHolder target,View source){
        this.target=target;
        // Butterknife fails here if the row layout lacks the id or the view found there is not a
        // TextView.
        target.tvNum=Utils.findRequiredViewAsType(source,R.id.tv_num,"field 'tvNum'",TextView.class);
        target.tvListTitle=Utils.findRequiredViewAsType(source,R.id.tv_list_title,"field 'tvListTitle'",TextView.class);
    }

    @Override
    public void unbind(){
        TopicTypeListActivity.ViewHolder target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        else{
            this.target=null;
            target.tvNum=null;
            target.tvListTitle=null;
        }
    }
}
