/*
 * Handles taps on a skill row's image link. Users who are not logged in are sent to login, and
 * users without VIP access 1 or 2 go through the fragment's server usage check with type 1.
 * Everyone else sees the images at once. The image field holds several URLs joined by ';', and
 * each one becomes a page of the photo preview.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class SkillImageClickListener implements View.OnClickListener {

    final SkillVideoAdapter adapter;
    final SkillVideoUrlMode mode;

    SkillImageClickListener(SkillVideoAdapter adapter, SkillVideoUrlMode skillVideoUrlMode){
        this.adapter = adapter;
        this.mode = skillVideoUrlMode;
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so a logged-out tap never reaches the server usage report.
        if(!adapter.fragment.isLoggedIn()){
            adapter.fragment.openActivity(LoginHomeActivity.class);
            return;
        }
        if(!adapter.fragment.checkVipAccess(1)  && !adapter.fragment.checkVipAccess(2)){
            adapter.fragment.checkLimitAndOpen(mode,1);
        }else{
            String skillUrl = mode.getSkillImgUrl();
            if(!StringUtils.isNullOrEmpty(skillUrl)){
                String[] split = skillUrl.split(";");
                // An empty array, for example from ";", opens nothing.
                if(split != null && split.length>0) {
                    List list = Arrays.asList(split);
                    ArrayList<String> images = new ArrayList<>();
                    images.addAll(list);
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(adapter.fragment.getActivity());
                    photoPreviewIntentBuilder.previewPhotos(images);
                    adapter.fragment.startActivity(photoPreviewIntentBuilder.build());
                }
            }
        }
    }
}
