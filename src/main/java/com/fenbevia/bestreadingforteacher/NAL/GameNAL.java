/*
 * Fetches a book's game list, or a game's level list, each through a new GameNet whose listener
 * forwards only the matching list callback and failures to the caller's listener. In both methods
 * the plain code-and-message success and the other list callback are left empty.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.GameLevelModel;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Network.GameNet;

import java.util.List;

public class GameNAL {
    private Context context;

    public GameNAL(Context context) {
        this.context = context;
    }

    /**
     * The result comes from OnGetGameListSuccesss; bookid is passed straight to the net.
     */
    public void getGamelist(int bookid, final OnGetGamelistListener l) {
        GameNet net = new GameNet();
        net.context = this.context;
        net.getGamelist(bookid);
        net.setOnGameListener(new GameNet.OnGameListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetGameListSuccesss(List<GameModel> gameListModels) {
                l.OnSuccess(gameListModels);
            }

            @Override
            public void OnGetGameLevelListSuccesss(List<GameLevelModel> gameListModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });


    }

    /**
     * The result comes from OnGetGameLevelListSuccesss, keyed by game id rather than book id.
     */
    public void getGameLevellist(int gameid, final OnGetGameLevellistListener l) {
        GameNet net = new GameNet();
        net.context = this.context;
        net.getGameLevellist(gameid);
        net.setOnGameListener(new GameNet.OnGameListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetGameListSuccesss(List<GameModel> gameListModels) {

            }

            @Override
            public void OnGetGameLevelListSuccesss(List<GameLevelModel> gameListModels) {
                l.OnSuccess(gameListModels);
            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Both listener types receive failures with the net's code and message unchanged.
     */
    public interface OnGetGamelistListener {
        void OnSuccess(List<GameModel> gameListModels);

        void OnFail(int code, String msg);
    }

    public interface OnGetGameLevellistListener {
        void OnSuccess(List<GameLevelModel> gameLevelListModels);

        void OnFail(int code, String msg);

    }

}
