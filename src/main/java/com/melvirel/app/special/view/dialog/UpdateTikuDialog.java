/*
 * A Dialog subclass whose only constructor passes a null context to Dialog.
 */
package com.melvirel.app.special.view.dialog;

import android.app.Dialog;

public class UpdateTikuDialog extends Dialog {
    protected UpdateTikuDialog() {
        super(null);
    }
}
