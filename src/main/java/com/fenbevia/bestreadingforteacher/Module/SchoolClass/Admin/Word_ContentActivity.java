/*
 * Shows the word_content layout and closes the screen when its back area is tapped.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

public class Word_ContentActivity extends BaseActivity {

    @BindView(R.id.RL_Break)
    RelativeLayout RL_Break;

    @BindView(R.id.btn_Learn)
    Button btn_Learn;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.word_content);
        // Binding must come after setContentView, because ButterKnife looks up RL_Break and
        // btn_Learn among the window's views. A missing id fails here instead of leaving a null
        // field.
        ButterKnife.bind(this);
        RL_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this activity so the screen that started it is shown again.
                finish();
            }
        });
        btn_Learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void loadData() {

    }
}
