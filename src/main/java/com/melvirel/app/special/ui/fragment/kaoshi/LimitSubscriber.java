/*
 * Handles the server's answer to a usage-limit request made when a skill's images or video are
 * opened without direct access. If the returned special total is above 0 it opens the requested
 * content; otherwise it shows a dialog leading to VipMemberActivity.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.VipMemberActivity;

import app.util.KvStore;

import app.dialog.OkDialog;

class LimitSubscriber extends BaseSubscriber<BaseBean<LimitBean>> {
    final ZhangjieLianxiFragment fragment;
    final int index;
    final SkillVideoUrlMode mode;

    LimitSubscriber(ZhangjieLianxiFragment fragment, int index, SkillVideoUrlMode mode) {
        this.fragment = fragment;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onNext(BaseBean<LimitBean> baseBean) {
        super.onNext(baseBean);
        final LimitBean data = baseBean.getData();
        // A response without data, or a fragment that is no longer attached, is ignored.
        if (data == null || fragment.getActivity() == null) {
            return;
        }
        // Writes 0 under the four counter keys that requestLimit reads and sends for this
        // examLevel.
        KvStore.putInt(0, "jingjianjiexi_num" + fragment.examLevel);
        KvStore.putInt(0, "exercise_num" + fragment.examLevel);
        KvStore.putInt(0, "LANREN_video_num" + fragment.examLevel);
        KvStore.putInt(0, "zhuanti_video_num" + fragment.examLevel);
        if (data.getSpecialTotal() <= 0) {
            // The dialog is kept on the fragment so that onDestroy can dismiss it.
            fragment.loadingDialog = new OkDialog(fragment.getActivity());
            fragment.loadingDialog.show();
            fragment.loadingDialog.setListener(() -> {
                fragment.openActivity(VipMemberActivity.class);
                fragment.loadingDialog.dismiss();
            });
            return;
        }
        // Index 1 previews images; any other index plays the video and then writes 1 under the
        // video counter key.
        if (index == 1) {
            fragment.previewImages(mode);
        } else {
            fragment.playVideo(mode);
            KvStore.putInt(1, "zhuanti_video_num" + fragment.examLevel);
        }
    }
}
