/*
 * Stores each member's progress and score on a home book in the local greenDAO database, one row
 * per memberid and homebookid pair. Both write methods replace an existing pair by deleting and
 * re-inserting. setHomeBookScore overwrites everything, while setHomeBookScoreSync keeps the
 * stored ishidden, lastupdate and currentlevel and the higher levelid. Reads convert rows to
 * HomeBookScoreModel and swallow failures into an empty list or a blank model.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Dao.HomeBookScore;
import com.fenbevia.bestreadingforteacher.Dao.HomeBookScoreDao;
import com.fenbevia.bestreadingforteacher.Model.HomeBookScoreModel;

import java.util.ArrayList;
import java.util.List;

public class HomeBookScoreBiz {
    HomeBookScoreDao homeBookScoreDao=null;
    public HomeBookScoreBiz(Context context) {
        // Sets the static context on GreenDaoManager before its instance is fetched, as the level
        // store does.
        GreenDaoManager.context=context;
        homeBookScoreDao= GreenDaoManager.getInstance().getSession().getHomeBookScoreDao();
    }
    /**
     * Full overwrite: the incoming model replaces whatever row exists for the pair. Returns 1 or
     * -1 from the insert; a failed delete is not reflected in the result.
     */
    public int setHomeBookScore(HomeBookScoreModel item){
        HomeBookScore entity=modelToEntity(item);
        try {
            HomeBookScore existItem=HaveHomeBookScore(entity.getMemberid(),entity.getHomebookid());
            if (existItem==null){
                return add(entity);
            }else {
                delete(entity.getMemberid(),entity.getHomebookid());
                return add(entity);
            }
        }catch (Exception e){
            return -1;
        }
    }
    /**
     * For an existing pair, the incoming row is written but keeps the stored ishidden, lastupdate
     * and currentlevel, and its levelid never drops below the stored one. A new pair is inserted
     * unchanged.
     */
    public int setHomeBookScoreSync(HomeBookScoreModel item){
        HomeBookScore entity=modelToEntity(item);
        try {
            HomeBookScore existItem=HaveHomeBookScore(entity.getMemberid(),entity.getHomebookid());
            if (existItem==null){
                return add(entity);
            }else {
                delete(entity.getMemberid(),entity.getHomebookid());
                // existItem was loaded before the delete, so its values are still readable here
                // after the row is gone.
                entity.setIshidden(existItem.getIshidden());
                entity.setLastupdate(existItem.getLastupdate());
                entity.setCurrentlevel(existItem.getCurrentlevel());
                // Keeps the larger levelid: a stored 5 with an incoming 3 stays 5, while an
                // incoming 7 replaces it; equal values are left as they are.
                if (entity.getLevelid()<existItem.getLevelid()){
                    entity.setLevelid(existItem.getLevelid());
                }
                return add(entity);
            }
        }catch (Exception e){
            return -1;
        }
    }
    /**
     * Returns the single row for a member and home book. A missing row or a failed query returns a
     * new, unfilled model.
     */
    public HomeBookScoreModel getByID(int memberid,int homebookid){
        HomeBookScoreModel homeBookScoreModel=new HomeBookScoreModel();
        try{
            HomeBookScore homeBookScore = homeBookScoreDao.queryBuilder().where(HomeBookScoreDao.Properties.Memberid.eq(memberid),
                    HomeBookScoreDao.Properties.Homebookid.eq(homebookid)).
                            unique();
            return entityToModel(homeBookScore);
        }catch (Exception e){
            return homeBookScoreModel;
        }
    }
    /**
     * Returns the visible rows for a member in one class, newest lastupdate first; rows with
     * ishidden true are left out. On failure it returns whatever was collected, an empty list if
     * the query itself fails.
     */
    public List<HomeBookScoreModel> getHomeBookScoreListByMemberID(int memberid,int schoolclassid){
        List<HomeBookScoreModel> homeBookScoreModelList=new ArrayList<>();
        try{
            List<HomeBookScore> homeBookScoreList = homeBookScoreDao.queryBuilder().where(HomeBookScoreDao.Properties.Memberid.eq(memberid),
                                                                                            HomeBookScoreDao.Properties.Schoolclassid.eq(schoolclassid),
                                                                                            HomeBookScoreDao.Properties.Ishidden.eq(false)).
                    orderDesc(HomeBookScoreDao.Properties.Lastupdate).
                    list();
            for (HomeBookScore item:homeBookScoreList
            ) {
                homeBookScoreModelList.add(entityToModel(item));
            }
        }catch (Exception e){
        }
        return homeBookScoreModelList;
    }
    /**
     * Null means no row or a failed query, which both write methods treat as no existing entry.
     */
    private HomeBookScore HaveHomeBookScore(int memberid, int homebookid){
        try{
            return homeBookScoreDao.queryBuilder().where(HomeBookScoreDao.Properties.Memberid.eq(memberid),
                    HomeBookScoreDao.Properties.Homebookid.eq(homebookid)).unique();
        }catch (Exception e){return null;}
    }
    /**
     * Returns null if the query throws.
     */
    private List<HomeBookScore> getHomeBookScoreList(int memberid,int homebookid){
        try{
            return homeBookScoreDao.queryBuilder().where(HomeBookScoreDao.Properties.Memberid.eq(memberid),
                    HomeBookScoreDao.Properties.Homebookid.eq(homebookid)).list();
        }catch (Exception e){return null;}
    }
    private int add(HomeBookScore item){
        try{
            homeBookScoreDao.insert(item);
            return 1;
        }catch (Exception e){return -1;}
    }
    /**
     * Deletes each matched row in a separate call. A null list or any failure returns -1, and rows
     * already deleted are not restored.
     */
    private int delete(int memberid, int homebookid){
        try {
            List<HomeBookScore> list=getHomeBookScoreList(memberid,homebookid);
            for (HomeBookScore item:list
                 ) {
                homeBookScoreDao.delete(item);
            }
            return 1;
        }catch (Exception e){return -1;}
    }
    /**
     * Copies fifteen fields including homebookscoreid, so the inserted row takes the incoming id
     * value; entityToModel must list the same fields.
     */
    private HomeBookScore modelToEntity(HomeBookScoreModel homeBookScoreModel){
        HomeBookScore homeBookScore=new HomeBookScore();
        homeBookScore.setHomebookscoreid(homeBookScoreModel.getHomebookscoreid());
        homeBookScore.setMemberid(homeBookScoreModel.getMemberid());
        homeBookScore.setSchoolclassid(homeBookScoreModel.getSchoolclassid());
        homeBookScore.setHomebookid(homeBookScoreModel.getHomebookid());
        homeBookScore.setGameid(homeBookScoreModel.getGameid());
        homeBookScore.setGamename(homeBookScoreModel.getGamename());
        homeBookScore.setGamelogo(homeBookScoreModel.getGamelogo());
        homeBookScore.setStartlevel(homeBookScoreModel.getStartlevel());
        homeBookScore.setEndlevel(homeBookScoreModel.getEndlevel());
        homeBookScore.setCurrentlevel(homeBookScoreModel.getCurrentlevel());
        homeBookScore.setLevelid(homeBookScoreModel.getLevelid());
        homeBookScore.setRedberry(homeBookScoreModel.getRedberry());
        homeBookScore.setScore(homeBookScoreModel.getScore());
        homeBookScore.setIshidden(homeBookScoreModel.getIshidden());
        homeBookScore.setLastupdate(homeBookScoreModel.getLastupdate());
        return homeBookScore;
    }
    private HomeBookScoreModel entityToModel(HomeBookScore homeBookScore){
        HomeBookScoreModel homeBookScoreModel=new HomeBookScoreModel();
        homeBookScoreModel.setHomebookscoreid(homeBookScore.getHomebookscoreid());
        homeBookScoreModel.setMemberid(homeBookScore.getMemberid());
        homeBookScoreModel.setSchoolclassid(homeBookScore.getSchoolclassid());
        homeBookScoreModel.setHomebookid(homeBookScore.getHomebookid());
        homeBookScoreModel.setGameid(homeBookScore.getGameid());
        homeBookScoreModel.setGamename(homeBookScore.getGamename());
        homeBookScoreModel.setGamelogo(homeBookScore.getGamelogo());
        homeBookScoreModel.setStartlevel(homeBookScore.getStartlevel());
        homeBookScoreModel.setEndlevel(homeBookScore.getEndlevel());
        homeBookScoreModel.setCurrentlevel(homeBookScore.getCurrentlevel());
        homeBookScoreModel.setLevelid(homeBookScore.getLevelid());
        homeBookScoreModel.setRedberry(homeBookScore.getRedberry());
        homeBookScoreModel.setScore(homeBookScore.getScore());
        homeBookScoreModel.setIshidden(homeBookScore.getIshidden());
        homeBookScoreModel.setLastupdate(homeBookScore.getLastupdate());
        return homeBookScoreModel;
    }
}
