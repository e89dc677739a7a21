/*
 * Adds nothing to Dialog; its protected constructor limits creation to this package and
 * subclasses.
 */
package com.melvirel.app.special.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class SkiillCustomDialog extends Dialog {

    protected SkiillCustomDialog(Context context) {
        super(context);
    }
}
