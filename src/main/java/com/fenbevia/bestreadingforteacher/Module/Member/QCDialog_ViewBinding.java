/*
 * Binds the one ImageView of the QCDialog layout into its iv field, which initView then fills with
 * the bitmap, and clears it again on unbind. A second unbind throws.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class QCDialog_ViewBinding implements Unbinder {
    private QCDialog target;

    public QCDialog_ViewBinding(QCDialog target, View source) {
        this.target = target;
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        QCDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
