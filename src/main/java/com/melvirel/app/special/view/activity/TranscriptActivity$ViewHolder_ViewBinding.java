/*
 * Binds the four TextViews of a transcript row holder (score, time taken, date and pass state)
 * from the row view and clears them on unbind.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class TranscriptActivity$ViewHolder_ViewBinding implements Unbinder{
    private TranscriptActivity.ViewHolder target;
    public TranscriptActivity$ViewHolder_ViewBinding(TranscriptActivity.ViewHolder target,View source){
        this.target=target;
        // Each lookup fails at bind time if the row layout lacks the id or holds a view there that
        // is not a TextView.
        target.examNum=Utils.findRequiredViewAsType(source,R.id.exam_num,"field 'examNum'",TextView.class);
        target.examTime=Utils.findRequiredViewAsType(source,R.id.exam_time,"field 'examTime'",TextView.class);
        target.examDate=Utils.findRequiredViewAsType(source,R.id.exam_date,"field 'examDate'",TextView.class);
        target.examType=Utils.findRequiredViewAsType(source,R.id.exam_type,"field 'examType'",TextView.class);
    }

    @Override
    public void unbind(){
        TranscriptActivity.ViewHolder target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        else{
            // The target is cleared before the fields, so a second unbind call throws.
            this.target=null;
            target.examNum=null;
            target.examTime=null;
            target.examDate=null;
            target.examType=null;
            return;
        }
    }
}
