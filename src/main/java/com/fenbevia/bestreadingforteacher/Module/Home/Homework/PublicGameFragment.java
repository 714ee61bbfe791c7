/*
 * Lists games a teacher can choose in the homework flow, shown through SelectGameAdapter over a
 * list the fragment owns. The school status decides the source. Status 1 fetches the game list for
 * a fixed member id from HomeBookBiz and puts the count in the title. Any other status fills the
 * list locally with one preset game and a bottom marker entry. Tapping a row opens
 * GameLevelListActivity for that game's id and name.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.SelectGameAdapter;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class PublicGameFragment extends Fragment {

    StateView mStateView;
    TextView txtTitle;
    ListView lvGame;


    private View view;
    private List<GameModel> gamemodellist;//书架列表
    private SelectGameAdapter gameAdapter;
    /**
     * Read once in initVariables from the school currently in use; loadData branches on it.
     */
    int schoolstatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_list, container, false);
        ButterKnife.bind(this, view);
        // initVariables must run first, because initViews sets the adapter it creates and loadData
        // fills the list that adapter wraps.
        initVariables();
        initViews();
        loadData();
        return view;
    }

    private void initVariables() {
        gamemodellist = new ArrayList<>();
        gameAdapter = new SelectGameAdapter(getActivity(), getContext(), gamemodellist);
        // getSchoolByUsed must return a school here, or creating the view fails.
        schoolstatus = new SchoolBiz(getContext()).getSchoolByUsed().getStatus();//1一般学校使用的
    }

    private void initViews() {
        lvGame.setAdapter(gameAdapter);
        // The row position indexes gamemodellist directly, which holds because the adapter was
        // built over this same list. A tap on the bottom marker row in the local branch also
        // reaches this code and sends that entry's unset id and name.
        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), GameLevelListActivity.class);
                intent.putExtra("GameID", gamemodellist.get(position).getGameID());
                intent.putExtra("GameName", gamemodellist.get(position).getName());
                // Request code 1. This fragment has no onActivityResult, so any result is not
                // handled here.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void loadData() {
        if (schoolstatus == 1) {
            // The same fixed id is also set as the school and member id of the preset game in the
            // else branch.
            new HomeBookBiz(getContext()).getGamelist(4707, new HomeBookBiz.OnGetGamelistListener() {
                @Override
                public void OnSuccess(List<GameModel> gameModelList) {
                    // The list is refilled in place rather than replaced, because the adapter
                    // keeps a reference to this list object. notifyDataSetChanged then redraws it.
                    gamemodellist.clear();
                    for (int i = 0; i < gameModelList.size(); i++) {
                        gamemodellist.add(gameModelList.get(i));
                    }
                    gameAdapter.notifyDataSetChanged();
                    // The title shows the count; for example, three games gives "公共读物 (3)".
                    txtTitle.setText("公共读物 (" + gamemodellist.size() + ")");
                }

                @Override
                public void OnFail(int errorNo, String errorMsg) {
                    // The callback may arrive after the fragment is detached, when getContext
                    // returns null, so the toast is skipped.
                    if (getContext()!=null) Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // This branch builds the list synchronously without a network call and leaves the
            // title text unchanged. The adapter receives the preset game followed by an entry
            // marked only with setBottomView(1).
            gamemodellist.clear();
            GameModel hainiemangradeGK = new GameModel();
            hainiemangradeGK.setGameID(345);
            hainiemangradeGK.setSchoolMemberID(4707);
            hainiemangradeGK.setMemberID(4707);
            hainiemangradeGK.setCategoryID(3999);
            hainiemangradeGK.setName("海尼曼分级读物 GK");
            hainiemangradeGK.setLogo("201646113525.png");
            hainiemangradeGK.setLogo1("201581895925.png");
            hainiemangradeGK.setDescription("");
            hainiemangradeGK.setLevelsCount(70);
            hainiemangradeGK.setReadersCount(0);
            hainiemangradeGK.setLastUpdate("/Date(1514156246473)/");
            hainiemangradeGK.setStatus(1);
            hainiemangradeGK.setSchoolBook(true);
            hainiemangradeGK.setOldGameID(0);

            GameModel bottom = new GameModel();
            bottom.setBottomView(1);
            gamemodellist.add(hainiemangradeGK);
            gamemodellist.add(bottom);

            gameAdapter.notifyDataSetChanged();
        }
    }
}
