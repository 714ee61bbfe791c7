/*
 * Shows the school's own book list in a ListView, loaded through HomeBookBiz for the school member
 * id of the school in use. onCreateView inflates and binds the views with ButterKnife, then runs
 * initVariables, initViews and loadData in that order, so the adapter exists before it is attached
 * and before the callback refreshes it. Tapping a row starts AddGameActivity for that book with
 * request code 1, and the result comes back to this fragment.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter.GameAdapter;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class SchoolGameFragment extends Fragment {

    private View view;
    private List<GameModel> gamemodellist;
    private GameAdapter gameAdapter;

    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lvGame)
    ListView lvGame;

    public SchoolGameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_game, container, false);
        // Fills mStateView, txtTitle and lvGame, which initViews and the success callback use.
        ButterKnife.bind(this, view);

        initVariables();
        initViews();
        loadData();
        return view;
    }


    private void initVariables() {
        gamemodellist = new ArrayList<>();
        // The adapter holds this same list object, so the success callback refills it in place.
        gameAdapter = new GameAdapter(getActivity(), getContext(), gamemodellist);
    }

    private void initViews() {
        lvGame.setAdapter(gameAdapter);
        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent i = new Intent(getContext(), AddGameActivity.class);
                i.putExtra("GameID", gamemodellist.get(position).getGameID());
                i.putExtra("BookName", gamemodellist.get(position).getName());
                startActivityForResult(i, 1);
            }
        });
    }

    private void loadData() {
        SchoolBiz biz = new SchoolBiz(getContext());
        HomeBookBiz homeBookBiz = new HomeBookBiz(getContext());
        // The member id of the school in use selects which list is requested; the result arrives
        // through the listener.
        homeBookBiz.getGamelist(biz.getSchoolByUsed().getSchoolmemberid(),new HomeBookBiz.OnGetGamelistListener() {
            @Override
            public void OnSuccess(List<GameModel> list) {
                // Clearing first keeps a reload from adding duplicates; the title shows the count,
                // e.g. 5 books gives 机构读物 (5).
                gamemodellist.clear();
                for (int i = 0; i < list.size(); i++) {
                    gamemodellist.add(list.get(i));
                }
                gameAdapter.notifyDataSetChanged();
                txtTitle.setText("机构读物 (" + gamemodellist.size() + ")");
            }

            @Override
            public void OnFail(int code, String msg) {
                // getContext() is null once the fragment is detached, and the toast is skipped
                // then.
                if (getContext()!=null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
