// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, not served here): shows the selected
// entry of its list (the first at the start); a tap opens a drop-down of the entries, and picking one
// shows it and reports its position to the OnItemSelectedListener.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No arrow is drawn, unlike NiceSpinner, which shows a drop-down arrow unless it is
        // hidden.
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
            popup.dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
        popup.show();
        popup.setSelection(selectedIndex);
    }
}
