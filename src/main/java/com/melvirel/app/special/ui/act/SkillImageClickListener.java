/*
 * Handles a tap on a row's skill-image button. A user who is not logged in goes to the login
 * screen, and one with VIP permission 1 or 2 sees the images at once. Anyone else goes through
 * checkLimitAndOpen with type 1, where the server's answer decides whether the images open or a
 * VIP prompt appears.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class SkillImageClickListener implements View.OnClickListener{
    final SkillVideoUrlMode mode;
    final SkillVideoAdapter adapter;

    SkillImageClickListener(SkillVideoAdapter adapter, SkillVideoUrlMode detail) {
        this.adapter = adapter;
        this.mode = detail;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.activity.isLoggedIn()) {
            adapter.activity.startActivity(LoginHomeActivity.class);
        } else {
            if (adapter.activity.hasVipPermission(1) || adapter.activity.hasVipPermission(2)) {
                String skillImgUrl = mode.getSkillImgUrl();
                if (!StringUtils.isNullOrEmpty(skillImgUrl)) {
                    // URLs are separated by ';': "a.jpg;b.jpg" gives two previews, while a string
                    // made only of separators, such as ";", splits to an empty array and opens
                    // nothing.
                    String[] images = skillImgUrl.split(";");
                    if (null != images && images.length > 0) {
                        List<String> strings = Arrays.asList(images);
                        ArrayList<String> urls = new ArrayList<>();
                        urls.addAll(strings);
                        BGAPhotoPreviewActivity.IntentBuilder builder =
                                new BGAPhotoPreviewActivity.IntentBuilder(adapter.activity);
                        builder.previewPhotos(urls);
                        adapter.activity.startActivity(builder.build());
                    }
                }
            } else {
                adapter.activity.checkLimitAndOpen(mode, 1);
            }
        }
    }
}
