/*
 * Shows a two-button dialog with a title, built from the dialog_ad layout, and passes button taps
 * to an AdDialogListener. The constructors only store the texts and visibility flags. onCreate
 * inflates the layout, lets ButterKnife fill the view fields through AdDialog_ViewBinding, and
 * applies the stored values. Taps on either button reach onClick, which calls leftListener or
 * rightListener on the listener from setAdClickListener, if one is set, and does not dismiss the
 * dialog.
 */
package com.melvirel.app.special.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvirel.app.special.R;

public class AdDialog extends Dialog implements View.OnClickListener
{
    private AdDialogListener mlistener;

    private Context mContext;

    /**
     * These flags are read only in onCreate, where false hides the matching button with GONE, so
     * they must be set before the dialog is first shown.
     */
    private boolean isshowLeft = true;

    private boolean IsIsshowRight = true;

    public AdDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    private String title;
    private String leftStr;
    private String rightStr;
    public AdDialog(Context context, String title, String left, String right) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.title = title;
        leftStr = left;
        rightStr = right;

    }
    public AdDialog(Context context, String title, String left, String right,boolean IsIsshowRight) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.title = title;
        leftStr = left;
        rightStr = right;
        this.isshowLeft = IsIsshowRight;
    }
    public AdDialog(Context context, String title, String left,  boolean IsIsshowRight) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.title = title;
        leftStr = left;
        this.IsIsshowRight = IsIsshowRight;
   }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.text_right)
    TextView textRight;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ad, null);
        // Binding has to come before the setText calls below, because the view fields stay null
        // until it runs.
        ButterKnife.bind(this,view);
        setContentView(view);
        tvTitle.setText(title);
        textLeft.setText(leftStr);
        textRight.setText(rightStr);

        if(!IsIsshowRight) textRight.setVisibility(View.GONE);

        if(!isshowLeft) textLeft.setVisibility(View.GONE);

        textLeft.setOnClickListener(this);
        textRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.text_left:
                if(mlistener !=null){
                    mlistener.leftListener();
                }
                break;
            case R.id.text_right:
                if(mlistener !=null){
                    mlistener.rightListener();
                }
                break;

        }

    }
    public interface AdDialogListener{
        void leftListener();
        void rightListener();
    }
    public void setAdClickListener(AdDialogListener listener){
        mlistener =listener;

    }

    /**
     * Passing false stops both the back key and outside taps from closing the dialog, so only code
     * can dismiss it; true allows both.
     */
    public void setNo(boolean b) {
        setCanceledOnTouchOutside(b);
        setCancelable(b);
    }
}
