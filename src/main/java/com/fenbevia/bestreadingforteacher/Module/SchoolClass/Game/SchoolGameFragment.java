/*
 * Lists the books of the class's own school, fetched by the school member ID in schoolClassModel.
 * It marks the books the class already has from gameModels and sets the title to "机构读物" with the
 * row count. The setters must run before the view is created. The adapter is given
 * schoolClassModel, and the load reads both fields. When the adapter reports an add or a delete,
 * this fragment updates gameModels, loads the list again, and sets the activity result code to
 * 123.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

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
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game.Adapter.SchoolClassGameAdapter;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class SchoolGameFragment extends Fragment implements onResumeListener{

    private View view;

    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lvGame)
    ListView lvGame;
    private SchoolClassGameAdapter mBaseAdapter_Item;
    /**
     * The adapter's backing list, cleared and refilled in place so the adapter's reference stays
     * valid.
     */
    private List<GameModel> gamemodellist;
    private SchoolClassModel schoolClassModel;
    /**
     * The class's current books, set from outside; matching game IDs mark fetched rows as added.
     */
    List<GameModel> gameModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game,container,false);
        ButterKnife.bind(this,view);
        initVariables();
        initViews();
        loadData();
        return view;
    }

    private void initVariables(){
        gamemodellist=new ArrayList<>();
        // schoolClassModel is captured by the adapter at this point, so it must already be set.
        mBaseAdapter_Item=new SchoolClassGameAdapter(getContext(),getActivity(),gamemodellist,schoolClassModel,this);

    }

    private void initViews(){
        lvGame.setAdapter(mBaseAdapter_Item);
        // The row click handler is empty; rows act only through their add button.
        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void loadData(){
        // Each load fetches again from the server; schoolClassModel must be non-null here.
        new HomeBookBiz(getContext()).getGamelist(schoolClassModel.getSchoolmemberid(), new HomeBookBiz.OnGetGamelistListener() {
            @Override
            public void OnSuccess(List<GameModel> gamemodellist) {
                ShowListView(gamemodellist);
            }
            public void OnFail(int statuscode,String message){
                // A detached fragment has no context, so the failure toast is skipped then.
                if (getContext()!=null) Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void ShowListView(List<GameModel> modelList){
        gamemodellist.clear();
        for (int i = 0; i < modelList.size(); i++) {
            GameModel gameModel=modelList.get(i);
            for (int j = 0; j < gameModels.size(); j++) {
                // Both sides of the condition compare the same value, so a row matches on game ID
                // alone.
                if (gameModel.getGameID()==gameModels.get(j).getGameID()&&
                    gameModel.getGameID()==gameModels.get(j).getGameID()){
                    // A matching row takes the class book's homeBookID along with the added flag.
                    gameModel.setMyClassBook(true);
                    gameModel.setHomeBookID(gameModels.get(j).getHomeBookID());
                }
            }
            gamemodellist.add(gameModel);
        }
        mBaseAdapter_Item.notifyDataSetChanged();
        // The count covers every fetched row, not only the added ones.
        txtTitle.setText("机构读物 ("+gamemodellist.size()+")");
    }

    public void setSchoolClassModel(SchoolClassModel schoolClassModel) {
        this.schoolClassModel = schoolClassModel;
    }

    public void setGameModels(List<GameModel> gameModels) {
        this.gameModels = gameModels;
    }

    @Override
    public void onResume(GameModel gameModel) {
        // A successful add is recorded locally and the list is fetched again, so the row's label
        // changes to "已添加".
        gameModels.add(gameModel);
        loadData();
        getActivity().setResult(123);
    }

    @Override
    public void onDel(GameModel gameModel) {
        // Class books with the deleted game's ID are removed before the reload.
        for (int i = 0; i < gameModels.size(); i++) {
            if (gameModel.getGameID()==gameModels.get(i).getGameID()){
                gameModels.remove(i);
            }
        }
        loadData();
        // Each change sets the hosting activity's result code to 123.
        getActivity().setResult(123);
    }
}
