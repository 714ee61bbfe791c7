/*
 * Keeps per-level book entries of a home book in the local greenDAO database and converts them to
 * and from HomeBookLevelModel. Writes are upserts keyed by homebookid and levelid: any existing
 * match is deleted and the new row inserted. Reads return models and swallow failures. List
 * queries give an empty or partial list and single lookups give a blank model, so callers cannot
 * tell an error from a missing row.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Dao.HomeBookLevel;
import com.fenbevia.bestreadingforteacher.Dao.HomeBookLevelDao;
import com.fenbevia.bestreadingforteacher.Model.HomeBookLevelModel;

import java.util.ArrayList;
import java.util.List;

public class HomeBookLevelBiz {
    HomeBookLevelDao homeBookLevelDao=null;
    public HomeBookLevelBiz(Context context) {
        // The context is written into a static field of GreenDaoManager before getInstance(), so
        // creating this object also sets the context that the shared manager uses.
        GreenDaoManager.context=context;
        homeBookLevelDao= GreenDaoManager.getInstance().getSession().getHomeBookLevelDao();
    }
    /**
     * Returns 1 when the insert succeeds and -1 otherwise. The delete step's result is not
     * checked, so a failed delete followed by a successful insert still returns 1.
     */
    public int setHomeBookLevel(HomeBookLevelModel item){
        HomeBookLevel entity=modelToEntity(item);
        try {
            // If this lookup throws, HaveHomeBookLevel returns null and the row is inserted
            // without the delete step.
            HomeBookLevel existItem=HaveHomeBookLevel(entity.getHomebookid(),entity.getLevelid());
            if (existItem==null){
                return add(entity);
            }else {
                // Deletes every row with this homebookid and levelid, not just the one found,
                // before inserting the replacement.
                delete(entity.getHomebookid(),entity.getLevelid());
                return add(entity);
            }
        }catch (Exception e){
            return -1;
        }

    }
    /**
     * Returns all levels of one home book in ascending levelid order. If the query or a conversion
     * throws, the models collected so far are returned, which is an empty list when the query
     * itself fails.
     */
    public List<HomeBookLevelModel> getHomeBookLevelList(int homebookid){
        List<HomeBookLevelModel> homeBookLevelModelList=new ArrayList<>();
        try {
            List<HomeBookLevel> homeBookLevelList = homeBookLevelDao.queryBuilder().where(HomeBookLevelDao.Properties.Homebookid.eq(homebookid)).orderAsc(HomeBookLevelDao.Properties.Levelid).list();
            for (HomeBookLevel item : homeBookLevelList) {
                homeBookLevelModelList.add(entityToModel(item));
            }
        }catch (Exception e){

        }
        return homeBookLevelModelList;
    }
    /**
     * Looks up the single row for this book within the home book. With no match, unique() returns
     * null and entityToModel throws, so a missing row and a query error both yield a new, unfilled
     * model rather than null.
     */
    public HomeBookLevelModel getHomeBookLevelByBookID(int homeBookID,int bookid){
        HomeBookLevelModel model=new HomeBookLevelModel();
        try{
            HomeBookLevel homeBookLevel = homeBookLevelDao.queryBuilder().where(HomeBookLevelDao.Properties.Bookid.eq(bookid),HomeBookLevelDao.Properties.Homebookid.eq(homeBookID)).unique();
            return entityToModel(homeBookLevel);
        }catch (Exception e){
            return model;
        }
    }
    /**
     * Same lookup pattern keyed by homebookid and levelid, with the same blank-model result when
     * nothing is found.
     */
    public HomeBookLevelModel getHomeBookLevel(int homebookid,int levelid){
        HomeBookLevelModel homeBookLevelModel=new HomeBookLevelModel();
        try{
            HomeBookLevel homeBookLevel = homeBookLevelDao.queryBuilder().
                    where(HomeBookLevelDao.Properties.Levelid.eq(levelid),
                            HomeBookLevelDao.Properties.Homebookid.eq(homebookid)).unique();
            return entityToModel(homeBookLevel);
        }catch (Exception e){
            return homeBookLevelModel;
        }
    }
    /**
     * Null means either no row or a failed query; setHomeBookLevel treats both as absent.
     */
    private HomeBookLevel HaveHomeBookLevel(int homebookid,int levelid){
        try{
            return homeBookLevelDao.queryBuilder().where(HomeBookLevelDao.Properties.Levelid.eq(levelid),
                    HomeBookLevelDao.Properties.Homebookid.eq(homebookid)).unique();
        }catch (Exception e){return null;}
    }
    /**
     * Overload of the public list method with a different return type; the bookid argument is
     * matched against homebookid. Returns null if the query throws.
     */
    private List<HomeBookLevel> getHomeBookLevelList(int bookid,int levelid){
        try{
            return homeBookLevelDao.queryBuilder().where(HomeBookLevelDao.Properties.Levelid.eq(levelid),
                    HomeBookLevelDao.Properties.Homebookid.eq(bookid)).list();

        }catch (Exception e){return null;}
    }
    /**
     * Plain insert; 1 on success, -1 if greenDAO throws.
     */
    private int add(HomeBookLevel item){
        try{
            homeBookLevelDao.insert(item);
            return 1;
        }catch (Exception e){return -1;}
    }
    private int delete(int homeBookid,int levelid){
        try {
            List<HomeBookLevel> list=getHomeBookLevelList(homeBookid,levelid);
            // Deletes all matched rows in one transaction, so they are removed together or not at
            // all.
            homeBookLevelDao.deleteInTx(list);
            return 1;
        }catch (Exception e){return -1;}
    }
    /**
     * Copies the fifteen fields one by one. A column added to the entity must be added here and in
     * entityToModel, or it is lost on save or load.
     */
    private HomeBookLevel modelToEntity(HomeBookLevelModel homeBookLevelModel){
        HomeBookLevel homeBookLevel=new HomeBookLevel();
        homeBookLevel.setHomebookid(homeBookLevelModel.getHomebookid());
        homeBookLevel.setGamelevelid(homeBookLevelModel.getGamelevelid());
        homeBookLevel.setGameid(homeBookLevelModel.getGameid());
        homeBookLevel.setLevelid(homeBookLevelModel.getLevelid());
        homeBookLevel.setBookid(homeBookLevelModel.getBookid());
        homeBookLevel.setBookname(homeBookLevelModel.getBookname());
        homeBookLevel.setBooklogo(homeBookLevelModel.getBooklogo());
        homeBookLevel.setAudio(homeBookLevelModel.getAudio());
        homeBookLevel.setVideo(homeBookLevelModel.getVideo());
        homeBookLevel.setAz(homeBookLevelModel.getAz());
        homeBookLevel.setLexile(homeBookLevelModel.getLexile());
        homeBookLevel.setWord(homeBookLevelModel.getWord());
        homeBookLevel.setRedberry(homeBookLevelModel.getRedberry());
        homeBookLevel.setReaders(homeBookLevelModel.getReaders());
        homeBookLevel.setLastupdate(homeBookLevelModel.getLastupdate());
        return homeBookLevel;
    }
    private HomeBookLevelModel entityToModel(HomeBookLevel homeBookLevel){
        HomeBookLevelModel homeBookLevelModel=new HomeBookLevelModel();
        homeBookLevelModel.setHomebookid(homeBookLevel.getHomebookid());
        homeBookLevelModel.setGamelevelid(homeBookLevel.getGamelevelid());
        homeBookLevelModel.setGameid(homeBookLevel.getGameid());
        homeBookLevelModel.setLevelid(homeBookLevel.getLevelid());
        homeBookLevelModel.setBookid(homeBookLevel.getBookid());
        homeBookLevelModel.setBookname(homeBookLevel.getBookname());
        homeBookLevelModel.setBooklogo(homeBookLevel.getBooklogo());
        homeBookLevelModel.setAudio(homeBookLevel.getAudio());
        homeBookLevelModel.setVideo(homeBookLevel.getVideo());
        homeBookLevelModel.setAz(homeBookLevel.getAz());
        homeBookLevelModel.setLexile(homeBookLevel.getLexile());
        homeBookLevelModel.setWord(homeBookLevel.getWord());
        homeBookLevelModel.setRedberry(homeBookLevel.getRedberry());
        homeBookLevelModel.setReaders(homeBookLevel.getReaders());
        homeBookLevelModel.setLastupdate(homeBookLevel.getLastupdate());
        return homeBookLevelModel;
    }
}
