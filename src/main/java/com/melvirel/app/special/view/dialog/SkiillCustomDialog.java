package com.melvirel.app.special.view.dialog;

import android.app.Dialog;

public class SkiillCustomDialog extends Dialog {

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected SkiillCustomDialog() {
        super(null);
    }
}
