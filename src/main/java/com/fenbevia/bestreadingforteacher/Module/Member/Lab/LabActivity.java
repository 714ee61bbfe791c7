/*
 * Screen with three buttons: one opens ViedoRecorderActivity for a result with request code 21,
 * and the other two show and hide DialogUtil's loading dialog. dialogUtil is created in
 * initVariables, and the two dialog buttons' listeners rely on it being set before they are
 * tapped.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.Lab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ViedoRecorderActivity;

public class LabActivity extends BaseActivity {
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    private DialogUtil dialogUtil;

    @Override
    protected void initVariables() {
        dialogUtil = new DialogUtil(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.labactivity);
        // Binding must follow setContentView so that the three buttons can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LabActivity.this, ViedoRecorderActivity.class);
                // Request code 21 identifies this launch when the result returns.
                startActivityForResult(intent, 21);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.ShowDialog_Loading();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.DialogHide();
            }
        });
    }

    @Override
    protected void loadData() {

    }


}
