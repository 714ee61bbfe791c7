/*
 * Lists the levels of one game and opens SetBookHomeworkActivity for the tapped level.
 * initVariables reads the game id and name and creates a list and an adapter that share it.
 * initViews attaches that adapter to a vertical RecyclerView and sets the title and click
 * handling. loadData fetches the levels through GameNAL and refills the shared list in place, so
 * the adapter shows the new rows after being notified. The tapped level's book fields travel on as
 * Intent extras.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.GameLevelModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.SelectGameLevelAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.GameNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class GameLevelListActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.rvGameLevel)
    RecyclerView rvGameLevel;

    /**
     * The adapter holds this same list object, so it must be changed in place, never reassigned.
     */
    private List<GameLevelModel> gamelevelModelList;
    private SelectGameLevelAdapter gamelevelAdapter;

    private int gameid=0;
    private String gamename="";

    @Override
    protected void initVariables() {
        Intent intent=this.getIntent();
        // Falls back to 429 when the Intent has no GameID extra.
        gameid=intent.getIntExtra("GameID",429);
        gamename=intent.getStringExtra("GameName");

        gamelevelModelList = new ArrayList<GameLevelModel>();
        gamelevelAdapter = new SelectGameLevelAdapter(this, gamelevelModelList);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_level);
        ButterKnife.bind(this);

        rvGameLevel.setAdapter(gamelevelAdapter);
        // Vertical and not reversed, so the first level is at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvGameLevel.setLayoutManager(mLayoutManager);

        mTopBar.setTitle(gamename);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });

        gamelevelAdapter.setItemClickListener(new SelectGameLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter draws from.
                GameLevelModel mode=gamelevelModelList.get(position);
                // The extras use the same key names that EditBookHomeworkActivity reads; no dates,
                // counts or homework ids are sent.
                Intent intent=new Intent(GameLevelListActivity.this,SetBookHomeworkActivity.class);
                intent.putExtra("GameID",mode.getGameid());
                intent.putExtra("LevelID",mode.getLevelid());
                intent.putExtra("BookID",mode.getBookid());
                intent.putExtra("BookName",mode.getBookname());
                intent.putExtra("BookLogo",mode.getBooklogo());
                intent.putExtra("BookAudio",mode.getAudio());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        GameNAL gameNAL=new GameNAL(this);
        gameNAL.getGameLevellist(gameid, new GameNAL.OnGetGameLevellistListener() {
            @Override
            public void OnSuccess(List<GameLevelModel> list) {
                // Cleared before refilling, so a repeated load replaces the rows instead of
                // duplicating them.
                gamelevelModelList.clear();
                for(GameLevelModel mode:list) {
                    gamelevelModelList.add(mode);
                }
                gamelevelAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnFail(int code, String msg) {
                // The server's message is shown as-is; the list keeps whatever it held before.
                Toast.makeText(GameLevelListActivity.this,msg, Toast.LENGTH_LONG).show();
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
}
