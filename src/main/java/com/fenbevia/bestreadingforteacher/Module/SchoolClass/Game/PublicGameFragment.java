/*
 * Lists public books for a school class and marks the ones the class already has. The owner must
 * call setGameModels and setSchoolClassModel before the view is created. initVariables passes
 * schoolClassModel to the adapter, and loadData reads gameModels. The status of the school in use
 * picks the source. Status 1 fetches the game list for the fixed ID 4707. Any other status builds
 * one hard-coded book followed by a footer row. When the adapter reports an add or a delete, this
 * fragment updates gameModels, reloads the list, and sets the hosting activity's result code to
 * 123.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game.Adapter.SchoolClassGameAdapter;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class PublicGameFragment extends Fragment implements onResumeListener{

    private View view;

    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lvGame)
    ListView lvGame;
    private SchoolClassGameAdapter schoolClassGameAdapter;
    /**
     * The adapter's backing list; it is cleared and refilled in place and never reassigned,
     * because the adapter holds this same reference.
     */
    private List<GameModel> gamemodellist;
    private SchoolClassModel schoolClassModel;
    /**
     * The books the class already has, supplied through setGameModels; an entry here marks a
     * listed game as added.
     */
    List<GameModel> gameModels;
    /**
     * Read once when the view is created, so a later change to the school's status only takes
     * effect when the view is rebuilt.
     */
    int status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game,container,false);
        // The ButterKnife binding must come before initViews, because that method uses lvGame.
        ButterKnife.bind(this,view);
        initVariables();
        initViews();
        loadData();
        return view;
    }

    private void initVariables(){
        gamemodellist=new ArrayList<>();
        // The adapter captures schoolClassModel at this point, which is why setSchoolClassModel
        // has to be called before onCreateView.
        schoolClassGameAdapter=new SchoolClassGameAdapter(getContext(),getActivity(),gamemodellist,schoolClassModel,this);
        status=new SchoolBiz(getContext()).getSchoolByUsed().getStatus();
    }

    private void initViews(){
        lvGame.setAdapter(schoolClassGameAdapter);

    }

    private void loadData(){
        if (status==1){
            new HomeBookBiz(getContext()).getGamelist(4707, new HomeBookBiz.OnGetGamelistListener() {
                @Override
                public void OnSuccess(List<GameModel> gamemodellist) {
                    // The callback parameter shadows the field of the same name; ShowListView
                    // copies its items into the adapter's list.
                    ShowListView(gamemodellist);
                }
                public void OnFail(int statuscode,String message){
                    // The fragment may already be detached when the callback arrives, which leaves
                    // getContext() null, so the toast is skipped then.
                    if (getContext()!=null) Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
                }

            });

        }else {
            // Otherwise show one fixed book followed by the footer row
            gamemodellist.clear();
            GameModel gameModel=new GameModel();
            gameModel.setGameID(345);
            gameModel.setSchoolMemberID(4707);
            gameModel.setMemberID(4707);
            gameModel.setCategoryID(3999);
            gameModel.setName("海尼曼分级读物 GK");
            gameModel.setLogo("201646113525.png");
            gameModel.setLogo1("201581895925.png");
            gameModel.setDescription("");
            gameModel.setLevelsCount(70);
            gameModel.setReadersCount(0);
            gameModel.setLastUpdate("/Date(1514156246473)/");
            gameModel.setStatus(1);
            gameModel.setSchoolBook(true);
            gameModel.setOldGameID(0);
            // The fixed book counts as added if any class book has game ID 345; unlike
            // ShowListView, this branch does not copy a homeBookID.
            for (int i = 0; i < gameModels.size(); i++) {
                if (gameModels.get(i).getGameID()==345){
                    gameModel.setMyClassBook(true);
                }
            }
            GameModel bottomModel=new GameModel();
            bottomModel.setBottomView(1);
            // The book goes first and the footer last. This branch leaves txtTitle unchanged.
            gamemodellist.add(gameModel);
            gamemodellist.add(bottomModel);
            schoolClassGameAdapter.notifyDataSetChanged();
        }

    }

    /**
     * For each fetched game, every class book is scanned; on a matching game ID the game is marked
     * added and takes that class book's homeBookID. For example, if fetched IDs 10 and 20 meet
     * class IDs {20}, only 20 is marked and the title reads "(2)".
     */
    private void ShowListView(List<GameModel> modelList){
        gamemodellist.clear();
        for (int i = 0; i < modelList.size(); i++) {
            GameModel gameModel=modelList.get(i);
            for (int j = 0; j < gameModels.size(); j++) {
                if (gameModel.getGameID()==gameModels.get(j).getGameID()){
                    gameModel.setMyClassBook(true);
                    gameModel.setHomeBookID(gameModels.get(j).getHomeBookID());
                }
            }
            gamemodellist.add(gameModel);
        }
        schoolClassGameAdapter.notifyDataSetChanged();
        txtTitle.setText("公共读物 ("+gamemodellist.size()+")");
    }


    public void setGameModels(List<GameModel> gameModels) {
        this.gameModels = gameModels;
    }

    public void setSchoolClassModel(SchoolClassModel schoolClassModel) {
        this.schoolClassModel = schoolClassModel;
    }

    @Override
    public void onResume(GameModel gameModel) {
        // A successful add is recorded locally and the list is reloaded, so the new book shows up
        // as "已添加".
        gameModels.add(gameModel);
        loadData();
        // Each change sets the hosting activity's result code to 123.
        getActivity().setResult(123);
    }

    @Override
    public void onDel(GameModel gameModel) {
        // Class books with the deleted game's ID are removed before the reload, so the book shows
        // as addable again.
        for (int i = 0; i < gameModels.size(); i++) {
            if (gameModel.getGameID()==gameModels.get(i).getGameID()){
                gameModels.remove(i);
            }
        }
        loadData();
        getActivity().setResult(123);
    }
}
