// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served here): an entry that
// gives the text a wheel shows for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
