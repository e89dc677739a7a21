/*
 * Lets the user write a note for the question at the position the caller passed, then sends it
 * back over EventBus. initView shows the "notes" extra in the editor and keeps the "pos" extra.
 * Confirming posts an EventNotes with that position and the trimmed text, then closes the screen.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.EventNotes;

import org.greenrobot.eventbus.EventBus;

public class NotesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_note)
    EditText edNote;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.notes));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, pos stays 0 and the editor starts empty.
            pos = bundle.getInt("pos");
            String wirte = bundle.getString("notes");
            edNote.setText(wirte);
        }

    }
    /**
     * Back closes without posting anything. Only the confirm view submits.
     */
    @OnClick({R.id.rl_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ok:
              submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String notes = edNote.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and keeps the screen open, and nothing is
        // posted.
        if (TextUtils.isEmpty(notes)){
            showToast(getString(R.string.notes_null));
            return;
        }
        EventNotes eventNotes = new EventNotes();
        eventNotes.setPos(pos);
        eventNotes.setNotes(notes);
        // Posted before finish, carrying the same pos this screen received.
        EventBus.getDefault().post(eventNotes);
        showToast(R.string.notes_success);
        finish();
    }
}
