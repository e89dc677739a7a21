/*
 * Draws and handles taps on the chapter rows of a tree list built on BaseNodeProvider. The adapter
 * picks this provider for nodes whose item type equals getItemViewType, calls convert to fill the
 * row and calls onClick on a tap, and the tap hands the row's position back to the adapter to
 * expand or collapse.
 */
package provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.subjectDetail.mulu.LilunVideoBean;

/**
 * Chapter row (item type 1) of the theory video catalogue: the chapter title and an arrow that
 * points down while the chapter is open. A tap opens or closes the chapter's videos.
 */
public class LilunVideoProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 1 pairs with TheoryVideoListProvider's type 2, and the two values must stay
        // distinct within one adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subject_detail_mulu1;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        LilunVideoBean chapter = (LilunVideoBean) item;
        holder.setText(R.id.tv_mulu_chapter_title, chapter.getTitle());
        holder.getView(R.id.iv_mulu_chapter_arrow).setRotation(chapter.isExpanded() ? 90 : 0);
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // With no adapter attached, a tap does nothing.
        if (getAdapter() != null) {
            getAdapter().expandOrCollapse(position, true, true, null);
        }
    }
}
