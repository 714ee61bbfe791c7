/*
 * Shows the public book list in a ListView, with the content chosen by the status of the school in
 * use. onCreateView inflates the layout and binds views with ButterKnife, then runs initVariables,
 * initViews and loadData in that order: the bound views and the adapter must exist before the
 * ListView gets the adapter and before data arrives. With status 1 the list comes from HomeBookBiz
 * for a constant id; otherwise one fixed book and a tip row are shown. Tapping a row opens
 * AddGameActivity for that book.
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

public class PublicGameFragment extends Fragment {

    private View view;
    private List<GameModel> gamemodellist;
    private GameAdapter gameAdapter;
    /**
     * Read once in initVariables; loadData compares it with 1 to choose between the fetched list
     * and the fixed one.
     */
    int status;

    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lvGame)
    ListView lvGame;

    public PublicGameFragment() {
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
        // The adapter keeps this same list object, so loadData refills it in place rather than
        // assigning a new list.
        gameAdapter = new GameAdapter(getActivity(), getContext(), gamemodellist);
        status = new SchoolBiz(getContext()).getSchoolByUsed().getStatus();
    }

    private void initViews() {
        lvGame.setAdapter(gameAdapter);
        // Uses the fragment's own startActivityForResult with request code 1, so the result comes
        // back to this fragment, unlike the row button in GameAdapter, which goes through the
        // activity.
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
        if (status == 1) {
            HomeBookBiz biz = new HomeBookBiz(getContext());
            biz.getGamelist(4707, new HomeBookBiz.OnGetGamelistListener() {
                @Override
                public void OnSuccess(List<GameModel> list) {
                    // Clearing first keeps a reload from appending duplicates; the title then
                    // shows the count, e.g. 12 books gives 公共读物 (12).
                    gamemodellist.clear();
                    for (int i = 0; i < list.size(); i++) {
                        gamemodellist.add(list.get(i));
                    }
                    gameAdapter.notifyDataSetChanged();
                    txtTitle.setText("公共读物 (" + gamemodellist.size() + ")");
                }

                @Override
                public void OnFail(int code, String msg) {
                    // getContext() is null once the fragment is detached, and the toast is skipped
                    // then.
                    if (getContext()!=null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // Fallback list: one fully filled GameModel and a second whose bottomView is 1, which
            // GameAdapter draws as the tip row; txtTitle is not updated in this branch.
            gamemodellist.clear();
            GameModel gameModel1 = new GameModel();
            gameModel1.setGameID(345);
            gameModel1.setSchoolMemberID(4707);
            gameModel1.setMemberID(4707);
            gameModel1.setCategoryID(3999);
            gameModel1.setName("海尼曼分级读物 GK");
            gameModel1.setLogo("201646113525.png");
            gameModel1.setLogo1("201581895925.png");
            gameModel1.setDescription("");
            gameModel1.setLevelsCount(70);
            gameModel1.setReadersCount(0);
            gameModel1.setLastUpdate("/Date(1514156246473)/");
            gameModel1.setStatus(1);
            gameModel1.setSchoolBook(true);
            gameModel1.setOldGameID(0);

            GameModel gameModel2 = new GameModel();
            gameModel2.setBottomView(1);

            gamemodellist.add(gameModel1);
            gamemodellist.add(gameModel2);
            gameAdapter.notifyDataSetChanged();
        }
    }
}
