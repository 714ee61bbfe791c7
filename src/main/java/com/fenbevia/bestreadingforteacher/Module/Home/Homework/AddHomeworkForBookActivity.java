/*
 * Sets up a screen with a top bar and a game-selection label: the back action closes the screen,
 * and tapping the label opens GameListFragmentActivity.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.SelectGameAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.List;

public class AddHomeworkForBookActivity extends BaseActivity {

    TopBar mTopBar;
    TextView txtSelectGame;
    private List<GameModel> gameModelList;
    private SelectGameAdapter selectGameAdapter;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_homework_for_book);
        // Must follow setContentView, because the binding resolves mTopBar and txtSelectGame from
        // the window's views; before this call both fields are null.
        ButterKnife.bind(this);
        // Only the back action does anything; the menu action is empty.
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnMenuClick() {

            }

            @Override
            public void OnGoBackClick() {
                finish();
            }
        });

        //选择游戏
        txtSelectGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AddHomeworkForBookActivity.this, GameListFragmentActivity.class);
                // Started with plain startActivity, so no selection result comes back to this
                // screen.
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void loadData() {

    }
}
