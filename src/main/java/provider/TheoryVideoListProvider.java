/*
 * Draws the leaf video rows of the catalogue tree and routes a tap by a membership flag fixed in
 * the constructor. Members start PlayVideoActivity with the video's title and URL, and others
 * start VipMemberActivity. Because isVip is final, a change in membership only shows once the host
 * builds a new provider.
 */
package provider;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.subjectDetail.mulu.TheoryVideoListBean;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;

/**
 * Video row (item type 2) of the theory video catalogue: title and length in minutes. With
 * membership (isVip, decided by the host when the list is built) a tap plays the video; without
 * it the row shows a lock and a tap opens the membership page.
 */
public class TheoryVideoListProvider extends BaseNodeProvider {

    private final boolean isVip;

    public TheoryVideoListProvider(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subject_detail_mulu2;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        TheoryVideoListBean video = (TheoryVideoListBean) item;
        // The index is shown one-based, so index 0 with content "Intro" gives "1. Intro".
        holder.setText(R.id.tv_mulu_video_title, (video.getIndex() + 1) + ". " + video.getContent());
        // The count is followed by the Chinese unit for minutes, so 12 shows "12分钟".
        holder.setText(R.id.tv_mulu_video_time, video.getMinute() + "分钟");
        holder.setVisible(R.id.iv_mulu_video_lock, !isVip);
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        TheoryVideoListBean video = (TheoryVideoListBean) data;
        Intent intent;
        if (isVip) {
            intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("title", video.getContent());
            intent.putExtra("url", video.getUrl());
            intent.putExtra("isAsc", 0);
        } else {
            intent = new Intent(getContext(), VipMemberActivity.class);
            // way 1 is the same extra that HomeActionRouterTest expects when the VIP home entry
            // opens the plans page.
            intent.putExtra("way", 1);
        }
        getContext().startActivity(intent);
    }
}
