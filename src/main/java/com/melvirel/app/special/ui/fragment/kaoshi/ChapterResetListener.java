/*
 * Handles the confirm dialog for resetting one chapter's practice record. On confirm it asks the
 * server to clear the chapter's stats. Only if that succeeds does it clear the locally stored
 * progress, show a success toast and reload the chapter list; cancel does nothing.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.kaoshi.SkillChapterBean;

import app.dialog.ConfirmDialog;

import toast.ToastUtils;

class ChapterResetListener implements ConfirmDialog.ConfirmListener {
    final SkillHomeFragment fragment;
    final SkillChapterBean bean;

    ChapterResetListener(SkillHomeFragment skillHomeFragment, SkillChapterBean chapterBean) {
        this.fragment = skillHomeFragment;
        this.bean = chapterBean;
    }

    @Override
    public void onConfirm() {
        // The callback runs on the main thread, and only when the server response has status 1.
        fragment.resetChapterStats(1, bean.getId(), () -> {
            // 本地记录重置
            fragment.resetChapterProgress(bean);
            ToastUtils.showTextRes(R.string.reset_success);
            // 重新加载章节数据
            fragment.loadChapters(false);
        });
    }

    @Override
    public void onCancel() {
    }
}
