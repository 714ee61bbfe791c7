/*
 * Dialog that only forwards a context and theme resource to the platform Dialog constructor.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.app.Dialog;
import android.content.Context;

public class mDialog extends Dialog {

    public mDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
