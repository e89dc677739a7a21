/*
 * Connects a PracticeFragment.ContentViewHolder to the three views of one video card. The
 * constructor looks up an image and two text views by id in the given view and assigns them to the
 * holder's fields. unbind() drops those references again and may be called only once per binding.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class PracticeFragment$ContentViewHolder_ViewBinding implements Unbinder {
  private PracticeFragment.ContentViewHolder target;

  @UiThread
  public PracticeFragment$ContentViewHolder_ViewBinding(PracticeFragment.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view has another type. The quoted
    // field name is used in that error.
    target.ivKaoshiShicaoPeixun2KaoshishipinImg = Utils.findRequiredViewAsType(source, R.id.iv_kaoshi_shicao_peixun_2_kaoshishipin_img, "field 'ivKaoshiShicaoPeixun2KaoshishipinImg'", ImageView.class);
    target.tvKaoshiShicaoPeixun2KaoshishipinTitle = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi_shicao_peixun_2_kaoshishipin_title, "field 'tvKaoshiShicaoPeixun2KaoshishipinTitle'", TextView.class);
    target.tvKaoshiShicaoPeixun2KaoshishipinNumber = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi_shicao_peixun_2_kaoshishipin_number, "field 'tvKaoshiShicaoPeixun2KaoshishipinNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment.ContentViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeat call throws here instead of
    // quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKaoshiShicaoPeixun2KaoshishipinImg = null;
    target.tvKaoshiShicaoPeixun2KaoshishipinTitle = null;
    target.tvKaoshiShicaoPeixun2KaoshishipinNumber = null;
  }
}
