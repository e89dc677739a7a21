// Stand-in for BGABaseAdapter (cn.bingoogolapple:bga-baseadapter, not served here): the row helper.
package cn.bingoogolapple.baseadapter;

import android.view.View;

public class BGAViewHolderHelper {
    private final View convertView;

    public BGAViewHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
