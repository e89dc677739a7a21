/*
 * Subclasses the library flow layout without adding any behaviour, giving layouts and
 * TagFlowLayout a class in this package; both constructors pass straight through to the library.
 */
package com.melvirel.app.special.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Places its children left to right and wraps to a new line when a child does not fit; child
 * margins are kept. The layout is the flow layout library's (stubs/com/zhy/view/flowlayout).
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
