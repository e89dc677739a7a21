/*
 * Lists two kinds of tree nodes, LilunVideoBean and TheoryVideoListBean, and hands each to its own
 * registered provider; the isVip flag given at construction goes only to the
 * TheoryVideoListProvider.
 */
package com.melvirel.app.special.adapter.subjectDetailMulu;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melvirel.app.special.bean.subjectDetail.mulu.LilunVideoBean;
import com.melvirel.app.special.bean.subjectDetail.mulu.TheoryVideoListBean;

import java.util.List;

import provider.LilunVideoProvider;
import provider.TheoryVideoListProvider;

public class SubjectDetailMuluAdapter extends BaseNodeAdapter {

    public SubjectDetailMuluAdapter(boolean isVip) {
        super();

        addNodeProvider(new LilunVideoProvider());
        addNodeProvider(new TheoryVideoListProvider(isVip));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof LilunVideoBean) {
            return 1;
        } else if (baseNode instanceof TheoryVideoListBean) {
            return 2;
        }
        return -1;
    }


}
