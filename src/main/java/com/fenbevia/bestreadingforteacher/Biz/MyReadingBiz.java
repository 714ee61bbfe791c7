/*
 * Stores per-page reading records in the local GreenDAO database and converts them to and from
 * MyReadingModel. A record is keyed by member id, book id and page. setMyReading replaces an
 * existing row with that key by deleting it and inserting the new one, not by updating it in
 * place. Reads swallow errors: the list read returns an empty list and the single read returns a
 * blank model.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Dao.MyReading;
import com.fenbevia.bestreadingforteacher.Dao.MyReadingDao;
import com.fenbevia.bestreadingforteacher.Model.MyReadingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Biz：我的学习信息服务
 *
 */
public class MyReadingBiz {

    /**
     * Taken once in the constructor from the shared GreenDaoManager session. Every query in this
     * class goes through it.
     */
    MyReadingDao myReadingDao = null;

    public MyReadingBiz(Context context) {
        // Written to a static field of GreenDaoManager before getInstance() is called. Each Biz
        // constructor here repeats this, so the context last assigned is the one held.
        GreenDaoManager.context = context;
        myReadingDao = GreenDaoManager.getInstance().getSession().getMyReadingDao();
    }

    /**
     * 设置学习信息
     */
    public int setMyReading(MyReadingModel mMyReadingModel) {
        // Returns 1 on success and -1 on failure. The key is read from the converted entity.
        int Result = 1;
        MyReading mMyReading = modelToEntity(mMyReadingModel);
        try {
            MyReading mMyReading2 = haveMyReading(mMyReading.getMemberid(), mMyReading.getBookid(), mMyReading.getPage());
            if (mMyReading2 != null) {
                // The result of delete is ignored; only the insert decides the return value.
                // Example: an existing page 3 record for the same member and book is removed, the
                // new page 3 record is inserted, and 1 is returned.
                delete(mMyReading.getMemberid(), mMyReading.getBookid(), mMyReading.getPage());
                Result = add(mMyReading);
            } else {
                Result = add(mMyReading);
            }
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }

    /**
     * 访问会员的每本读书学习信息
     */
    public List<MyReadingModel> getMyReadingModelList(int Memberid, int Bookid) {
        List<MyReadingModel> list = new ArrayList<MyReadingModel>();
        try {
            // getMyReadingList returns null on a query error. Iterating that null throws, and the
            // empty catch turns this into an empty list.
            List<MyReading> listMyReading = getMyReadingList(Memberid, Bookid);
            for (MyReading mMyReading : listMyReading) {
                list.add(entityToModel(mMyReading));
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 访问特定页的学习信息
     */
    public MyReadingModel getMyReadingModel(int Memberid, int Bookid, int Page) {
        try {
            // unique() gives null when no row matches and throws when several do. In the no-match
            // case entityToModel then throws on the null, so both cases end in the catch and
            // return a blank model.
            MyReading mMyReading = myReadingDao.queryBuilder().where(MyReadingDao.Properties.Memberid.eq(Memberid)
                    , MyReadingDao.Properties.Bookid.eq(Bookid)
                    , MyReadingDao.Properties.Page.eq(Page)
            ).unique();
            MyReadingModel m = entityToModel(mMyReading);
            return m;
        } catch (Exception e) {
            MyReadingModel m = new MyReadingModel();
            return m;
        }
    }

    /**
     * 添加学习信息
     */
    private int add(MyReading mMyReading) {
        int Result = 1;
        try {
            // Plain insert. Any exception it throws becomes -1.
            myReadingDao.insert(mMyReading);
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }

    /**
     * 删除某个学习信息
     */
    private int delete(int Memberid, int Bookid, int Page) {
        int Result = 1;

        try {
            // Looks the row up again instead of taking an entity, so deleting a key that has no
            // row still returns 1.
            MyReading mMyReading = haveMyReading(Memberid, Bookid, Page);
            if (mMyReading != null) {
                myReadingDao.delete(mMyReading);
            }
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }

    /**
     * 判断是否存在学习信息
     */
    private MyReading haveMyReading(int Memberid, int Bookid, int Page) {
        try {
            // Returns null both for no match and for any query error, including more than one
            // match, so callers cannot tell these apart.
            return myReadingDao.queryBuilder().where(MyReadingDao.Properties.Memberid.eq(Memberid)
                    , MyReadingDao.Properties.Bookid.eq(Bookid)
                    , MyReadingDao.Properties.Page.eq(Page)
            ).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 访问我的学习信息集合
     */
    private List<MyReading> getMyReadingList(int Memberid, int Bookid) {
        try {
            // Unlike the practice query in ReadingPracticeBiz, no sort order is set here.
            return myReadingDao.queryBuilder().where(MyReadingDao.Properties.Memberid.eq(Memberid)
                    , MyReadingDao.Properties.Bookid.eq(Bookid)
            ).list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 学习信息Model转Entity
     */
    private MyReading modelToEntity(MyReadingModel myReadingModel) {
        // Copies only these eight fields in each direction. Anything else on either object is not
        // carried across.
        MyReading myReading = new MyReading();
        myReading.setMemberid(myReadingModel.getMemberid());
        myReading.setHomebookid(myReadingModel.getHomebookid());
        myReading.setLevelid(myReadingModel.getLevelid());
        myReading.setBookid(myReadingModel.getBookid());
        myReading.setPage(myReadingModel.getPage());

        myReading.setReadaudio(myReadingModel.getReadaudio());
        myReading.setScore(myReadingModel.getScore());
        myReading.setDetailforise(myReadingModel.getDetailforise());
        return myReading;
    }

    /**
     * 学习信息Entity转Model
     */
    private MyReadingModel entityToModel(MyReading myReading) {
        MyReadingModel myReadingModel = new MyReadingModel();
        myReadingModel.setMemberid(myReading.getMemberid());
        myReadingModel.setHomebookid(myReading.getHomebookid());
        myReadingModel.setLevelid(myReading.getLevelid());
        myReadingModel.setBookid(myReading.getBookid());
        myReadingModel.setPage(myReading.getPage());

        myReadingModel.setReadaudio(myReading.getReadaudio());
        myReadingModel.setScore(myReading.getScore());
        myReadingModel.setDetailforise(myReading.getDetailforise());
        return myReadingModel;
    }
}
