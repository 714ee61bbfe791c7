/*
 * Stores per-sentence practice records in the local GreenDAO database and converts them to and
 * from ReadingPracticeModel, following the same pattern as MyReadingBiz with a sentence id in
 * place of the page. A record is keyed by member id, book id and sentence id. setReadingPractice
 * deletes any row with that key before inserting the new one. Reads swallow errors: the list read
 * returns an empty list and the single read returns a blank model. Practice lists come back sorted
 * by sentence id, and the practicing flag is carried through both conversions.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Dao.ReadingPractice;
import com.fenbevia.bestreadingforteacher.Dao.ReadingPracticeDao;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Biz：我的练习信息服务
 *
 */
public class ReadingPracticeBiz {

    /**
     * Taken once in the constructor from the shared GreenDaoManager session and used by every
     * query below.
     */
    ReadingPracticeDao readingPracticeDao = null;

    public ReadingPracticeBiz(Context context) {
        // Assigned to a static field of GreenDaoManager before getInstance() is called. Any later
        // Biz constructor overwrites it.
        GreenDaoManager.context = context;
        readingPracticeDao = GreenDaoManager.getInstance().getSession().getReadingPracticeDao();
    }

    /**
     * 设置练习信息
     */
    public int setReadingPractice(ReadingPracticeModel mReadingPracticeModel) {
        // Returns 1 on success and -1 on failure. The key comes from the converted entity.
        int Result = 1;
        ReadingPractice mReadingPractice = modelToEntity(mReadingPracticeModel);
        try {
            ReadingPractice mReadingPractice2 = haveReadingPractice(mReadingPractice.getMemberid(), mReadingPractice.getBookid(), mReadingPractice.getSetenceid());
            if (mReadingPractice2 != null) {
                // The result of delete is ignored. Example: saving sentence 5 twice for the same
                // member and book first inserts a row, then deletes that row and inserts the new
                // one, and both calls return 1.
                delete(mReadingPractice.getMemberid(), mReadingPractice.getBookid(), mReadingPractice.getSetenceid());
                Result = add(mReadingPractice);
            } else {
                Result = add(mReadingPractice);
            }
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }

    /**
     * 访问会员的每本读书学习信息
     */
    public List<ReadingPracticeModel> getReadingPracticeModelList(int Memberid, int Bookid) {
        List<ReadingPracticeModel> list = new ArrayList<ReadingPracticeModel>();
        try {
            // A query error makes getReadingPracticeList return null. Iterating that null throws,
            // and the empty catch leaves the list empty.
            List<ReadingPractice> listReadingPractice = getReadingPracticeList(Memberid, Bookid);
            for (ReadingPractice mReadingPractice : listReadingPractice) {
                list.add(entityToModel(mReadingPractice));
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 访问特定句子的练习信息
     */
    public ReadingPracticeModel getReadingPracticeModel(int Memberid, int Bookid, int Setenceid) {
        try {
            // No match gives null from unique(), and entityToModel then throws on it. Several
            // matches make unique() throw. Both cases return a blank ReadingPracticeModel.
            ReadingPractice mReadingPractice = readingPracticeDao.queryBuilder().where(ReadingPracticeDao.Properties.Memberid.eq(Memberid)
                    , ReadingPracticeDao.Properties.Bookid.eq(Bookid)
                    , ReadingPracticeDao.Properties.Setenceid.eq(Setenceid)
            ).unique();
            ReadingPracticeModel m = entityToModel(mReadingPractice);
            return m;
        } catch (Exception e) {
            ReadingPracticeModel m = new ReadingPracticeModel();
            return m;
        }
    }

    /**
     * 添加学习信息
     */
    private int add(ReadingPractice mReadingPractice) {
        int Result = 1;
        try {
            // Any exception from the insert becomes -1.
            readingPracticeDao.insert(mReadingPractice);
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }

    /**
     * 删除某个学习信息
     */
    private int delete(int Memberid, int Bookid, int Setenceid) {
        int Result = 1;

        try {
            // Looks the row up again, so deleting a key with no row still returns 1.
            ReadingPractice mReadingPractice = haveReadingPractice(Memberid, Bookid, Setenceid);
            if (mReadingPractice != null) {
                readingPracticeDao.delete(mReadingPractice);
            }
        } catch (Exception e) {
            Result = -1;
        }
        return Result;
    }

    /**
     * 判断是否存在学习信息
     */
    private ReadingPractice haveReadingPractice(int Memberid, int Bookid, int Setenceid) {
        try {
            // Returns null for no match and for any query error alike, so callers cannot tell them
            // apart.
            return readingPracticeDao.queryBuilder().where(ReadingPracticeDao.Properties.Memberid.eq(Memberid)
                    , ReadingPracticeDao.Properties.Bookid.eq(Bookid)
                    , ReadingPracticeDao.Properties.Setenceid.eq(Setenceid)
            ).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 访问我的学习信息集合
     */
    private List<ReadingPractice> getReadingPracticeList(int Memberid, int Bookid) {
        try {
            // Sorted ascending by the numeric sentence id. Example: ids 10, 1, 2 come back as 1,
            // 2, 10.
            return readingPracticeDao.queryBuilder().where(ReadingPracticeDao.Properties.Memberid.eq(Memberid)
                    , ReadingPracticeDao.Properties.Bookid.eq(Bookid)
            ).orderAsc(ReadingPracticeDao.Properties.Setenceid).list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 学习信息Model转Entity
     */
    private ReadingPractice modelToEntity(ReadingPracticeModel readingPracticeModel) {
        ReadingPractice readingPractice = new ReadingPractice();
        readingPractice.setMemberid(readingPracticeModel.getMemberid());
        readingPractice.setHomebookid(readingPracticeModel.getHomebookid());
        readingPractice.setLevelid(readingPracticeModel.getLevelid());
        readingPractice.setBookid(readingPracticeModel.getBookid());
        // The entity's Setenceid is filled from the model's getSentenceid, and entityToModel maps
        // it back the same way.
        readingPractice.setSetenceid(readingPracticeModel.getSentenceid());

        readingPractice.setReadaudio(readingPracticeModel.getReadaudio());
        readingPractice.setScore(readingPracticeModel.getScore());
        readingPractice.setDetailforise(readingPracticeModel.getDetailforise());
        // The practicing flag is copied here and back in entityToModel. MyReadingBiz has no such
        // field.
        readingPractice.setPracticing(readingPracticeModel.isPracticing());
        return readingPractice;
    }

    /**
     * 学习信息Entity转Model
     */
    private ReadingPracticeModel entityToModel(ReadingPractice readingPractice) {
        ReadingPracticeModel readingPracticeModel = new ReadingPracticeModel();
        readingPracticeModel.setMemberid(readingPractice.getMemberid());
        readingPracticeModel.setHomebookid(readingPractice.getHomebookid());
        readingPracticeModel.setLevelid(readingPractice.getLevelid());
        readingPracticeModel.setBookid(readingPractice.getBookid());
        readingPracticeModel.setSentenceid(readingPractice.getSetenceid());

        readingPracticeModel.setReadaudio(readingPractice.getReadaudio());
        readingPracticeModel.setScore(readingPractice.getScore());
        readingPracticeModel.setDetailforise(readingPractice.getDetailforise());
        readingPracticeModel.setPracticing(readingPractice.getPracticing());
        return readingPracticeModel;
    }
}
