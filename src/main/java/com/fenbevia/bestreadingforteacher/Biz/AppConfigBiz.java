/*
 * Stores key/value configuration rows through the AppConfigDao taken from GreenDaoManager's shared
 * session. setAppConfig looks up the row for an item and inserts it when absent or updates its
 * value otherwise, and getByItem reads a row back as an AppConfigModel. Integer results use 1 for
 * success, 0 when an update finds no row and -1 when an exception was caught.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.AppConfig;
import com.fenbevia.bestreadingforteacher.Dao.AppConfigDao;
import com.fenbevia.bestreadingforteacher.Dao.DaoSession;
import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Model.AppConfigModel;

public class AppConfigBiz {
    AppConfigDao appConfigDao=null;

    public AppConfigBiz(Context context){
        // The static context is assigned before getInstance is called, so the manager has it when
        // building the session; the other Biz constructors here overwrite it the same way.
        GreenDaoManager.context=context;
        DaoSession session=GreenDaoManager.getInstance().getSession();
        appConfigDao=session.getAppConfigDao();
    }

    public int setAppConfig(String item, String value){
        try
        {
            // haveItem returns null both when no row matches and when the query throws, for
            // example when unique() meets more than one row, so either case takes the insert path.
            if(haveItem(item)==null){
                return add(item, value);
            }
            else{
                return update(item,value);
            }
        } catch (Exception e ) {
            return -1;
        }
    }

    public int add(String item, String value){
        try {
            // Only item and value are supplied; the first constructor argument is left null.
            AppConfig model = new AppConfig(null, item, value);
            appConfigDao.insert(model);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Never returns null: when no row matches, unique() yields null, entityToModel throws a
     * NullPointerException, that is swallowed, and the caller gets a fresh empty AppConfigModel.
     */
    public AppConfigModel getByItem(String item){
        AppConfig model;
        AppConfigModel modelModel=new AppConfigModel();
        try {
            model= appConfigDao.queryBuilder()
                    .where(AppConfigDao.Properties.Item.eq(item))
                    .unique();
            modelModel=entityToModel(model);
        }
        catch(Exception ex){}
        return modelModel;
    }



    private AppConfig haveItem(String item){
        AppConfig model;
        try {
            model= appConfigDao.queryBuilder()
                    .where(AppConfigDao.Properties.Item.eq(item))
                    .unique();
            return model;
        }
        catch(Exception ex){
            return null;
        }
    }

    /**
     * Returns 1 after updating the matched row, 0 when no row has this item, and -1 when the query
     * or update throws.
     */
    private int update(String item,String value){
        AppConfig model=null;
        try {
            model= appConfigDao.queryBuilder()
                    .where(AppConfigDao.Properties.Item.eq(item))
                    .unique();
            if(model!=null) {
                model.setValue(value);
                appConfigDao.update(model);
                return 1;
            }
            else{
                return 0;
            }
        }
        catch(Exception ex){
            return -1;
        }
    }

    private AppConfigModel entityToModel(AppConfig entity){
        AppConfigModel model=new AppConfigModel();
        model.setItem(entity.getItem());
        model.setValue(entity.getValue());
        return model;
    }

    /**
     * Copies only item and value, so the entity it returns carries no key.
     */
    private AppConfig modelToEntity(AppConfigModel model){
        AppConfig entity=new AppConfig();
        entity.setItem(model.getItem());
        entity.setValue(model.getValue());
        return entity;
    }
}
