/*
 * Lists the games belonging to the school currently in use, for the teacher to choose from in the
 * homework flow. onCreateView inflates the shared game-list layout, binds views, builds a
 * SelectGameAdapter over a list the fragment owns, and requests the games for the school's member
 * id from HomeBookBiz. A successful response refills that list and puts the count in the title.
 * Tapping a row opens GameLevelListActivity with the game's id and name.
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

public class SchoolGameFragment extends Fragment {

    StateView mStateView;
    TextView txtTitle;
    ListView lvGame;

    private View view;
    private List<GameModel> gamemodellist;//书架列表
    private SelectGameAdapter gameAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_list, container, false);
        ButterKnife.bind(this, view);
        // The order matters: the adapter and list must exist before initViews attaches them and
        // loadData fills them.
        initVariables();
        initViews();
        loadData();
        return view;
    }

    private void initVariables() {
        gamemodellist = new ArrayList<>();
        gameAdapter = new SelectGameAdapter(getActivity(), getContext(), gamemodellist);
    }

    private void initViews() {
        lvGame.setAdapter(gameAdapter);
        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), GameLevelListActivity.class);
                // The position indexes gamemodellist directly, since the adapter wraps this same
                // list.
                intent.putExtra("GameID", gamemodellist.get(position).getGameID());
                intent.putExtra("GameName", gamemodellist.get(position).getName());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void loadData() {
        // getSchoolByUsed must return a school, or loading fails before the request is made.
        new HomeBookBiz(getContext()).getGamelist(new SchoolBiz(getContext()).getSchoolByUsed().getSchoolmemberid(),new HomeBookBiz.OnGetGamelistListener() {
            @Override
            public void OnSuccess(List<GameModel> gameModelList) {
                // The list is refilled in place rather than replaced, because the adapter holds
                // this list object.
                gamemodellist.clear();
                for (int i = 0; i < gameModelList.size(); i++) {
                    gamemodellist.add(gameModelList.get(i));
                }
                gameAdapter.notifyDataSetChanged();
                // For example, five games gives "机构读物 (5)".
                txtTitle.setText("机构读物 (" + gamemodellist.size() + ")");
            }

            @Override
            public void OnFail(int errorNo, String errorMsg) {
                // The toast is skipped when the response arrives after the fragment has been
                // detached.
                if (getContext()!=null) Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
