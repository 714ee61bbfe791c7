/*
 * Persists per-level reading practice results, each identified by member id, home book id and
 * level id, through greenDAO. setBookReadingPractice removes any row for that triple and then
 * inserts the new one. getBookReadingPracticeModelList returns every level of one member's home
 * book in level order, and getBookReadingPracticeModel returns a single level. Lookups that find
 * nothing or fail give an empty model or list instead of null, and writes return 1 or -1.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.BookReadingPractice;
import com.fenbevia.bestreadingforteacher.Dao.BookReadingPracticeDao;
import com.fenbevia.bestreadingforteacher.Dao.DaoSession;
import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Model.BookReadingPracticeModel;

import java.util.ArrayList;
import java.util.List;

public class BookReadingPracticeBiz {
    BookReadingPracticeDao bookReadingPracticeDao=null;
    public BookReadingPracticeBiz(Context context){
        GreenDaoManager.context=context;
        DaoSession session=GreenDaoManager.getInstance().getSession();
        bookReadingPracticeDao=session.getBookReadingPracticeDao();
    }

    public int setBookReadingPractice(BookReadingPracticeModel model){
        // Conversion runs before the try, so a null model makes this method throw to the caller
        // instead of returning -1.
        BookReadingPractice entity=this.modelToEntity(model);
        try {

            // The triple is read from the converted entity. A failed lookup, such as unique()
            // meeting two rows for the triple, returns null and sends control to the plain insert
            // branch.
            BookReadingPractice temp=this.haveBookReadingPractice(entity.getMemberid(),entity.getHomebookid(),entity.getLevelid());
            if(temp!=null){
                // The old row is replaced by deleting it and inserting the new entity instead of
                // updating it in place; the delete's result is not checked, so add runs even when
                // it returned -1.
                this.delete(entity.getMemberid(),entity.getHomebookid(),entity.getLevelid());
                return this.add(entity);
            }
            else{
                return this.add(entity);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public List<BookReadingPracticeModel> getBookReadingPracticeModelList(int memberId,int homebookId){
        List<BookReadingPracticeModel>list=new ArrayList<>();
        try {
            // The helper returns null on failure; iterating null throws a NullPointerException
            // that the catch below swallows, leaving an empty list for the caller.
            List<BookReadingPractice> levelList=this.getBookReadingPracticeList(memberId,homebookId);
            for (BookReadingPractice entity:levelList) {
                BookReadingPracticeModel model=this.entityToModel(entity);
                list.add(model);
            }
        }
        catch (Exception ex){}
        return list;
    }

    public BookReadingPracticeModel getBookReadingPracticeModel(int memberId,int homebookId,int levelId){
        try {
            BookReadingPractice tempItem=bookReadingPracticeDao.queryBuilder()
                    .where(BookReadingPracticeDao.Properties.Memberid.eq(memberId),
                            BookReadingPracticeDao.Properties.Homebookid.eq(homebookId),
                            BookReadingPracticeDao.Properties.Levelid.eq(levelId)).unique();
            // When no row matches, unique() yields null and entityToModel throws, so the catch
            // returns a new empty model rather than null.
            BookReadingPracticeModel item=this.entityToModel(tempItem);
            return item;
        } catch (Exception e) {
            return new BookReadingPracticeModel();
        }
    }

    //region 私有方法
    private int add(BookReadingPractice model){
        // Returns 1 after inserting, or -1 if greenDAO throws.
        try {
            bookReadingPracticeDao.insert(model);

        } catch (Exception e) {
            return -1;
        }
        return 1;
    }

    private int delete(int memberid,int homeBookid,int levelId){
        try {
            // Looks the row up again by the triple; finding none still counts as success and
            // returns 1.
            BookReadingPractice temp=this.haveBookReadingPractice(memberid,homeBookid,levelId);
            if(temp!=null) {
                bookReadingPracticeDao.delete(temp);
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the single row for the triple, or null when none matches or the query throws.
     */
    private BookReadingPractice haveBookReadingPractice(int memberId,int homeBookId,int levelId){
        BookReadingPractice entity;
        try {
            entity = bookReadingPracticeDao.queryBuilder()
                    .where(BookReadingPracticeDao.Properties.Memberid.eq(memberId),
                            BookReadingPracticeDao.Properties.Homebookid.eq(homeBookId),
                            BookReadingPracticeDao.Properties.Levelid.eq(levelId))
                    .unique();
            return entity;
        }
        catch(Exception ex){
            return null;
        }
    }

    private List<BookReadingPractice> getBookReadingPracticeList(int memberId,int homeBookId){
        List<BookReadingPractice> modelList=null;
        try {
            // Ordering by level id makes levels stored as 3, 1, 2 come back as 1, 2, 3.
            modelList = bookReadingPracticeDao.queryBuilder()
                    .where(BookReadingPracticeDao.Properties.Memberid.eq(memberId),
                            BookReadingPracticeDao.Properties.Homebookid.eq(homeBookId))
                    .orderAsc(BookReadingPracticeDao.Properties.Levelid)
                    .list();
            return modelList;
        }
        catch (Exception ex){
            return null;
        }
    }

    /**
     * Copies thirteen fields, the triple included, and sets no key, so the entity inserted
     * afterwards is a new row.
     */
    private BookReadingPractice modelToEntity(BookReadingPracticeModel model){
        BookReadingPractice entity=new BookReadingPractice();
        entity.setMemberid(model.getMemberid());
        entity.setHomebookid(model.getHomebookid());
        entity.setLevelid(model.getLevelid());
        entity.setBookid(model.getBookid());
        entity.setProgresscount(model.getProgresscount());
        entity.setSentencecount(model.getSentencecount());
        entity.setMinscore(model.getMinscore());
        entity.setMaxscore(model.getMaxscore());
        entity.setScore(model.getScore());
        entity.setStar(model.getStar());
        entity.setLearntime(model.getLearntime());
        entity.setLocallearntime(model.getLocallearntime());
        entity.setPracticing(model.isPracticing());
        return entity;
    }

    /**
     * Mirrors modelToEntity field for field, so a row read back carries the same thirteen values
     * that were saved.
     */
    private BookReadingPracticeModel entityToModel(BookReadingPractice entity){
        BookReadingPracticeModel model=new BookReadingPracticeModel();
        model.setMemberid(entity.getMemberid());
        model.setHomebookid(entity.getHomebookid());
        model.setLevelid(entity.getLevelid());
        model.setBookid(entity.getBookid());
        model.setProgresscount(entity.getProgresscount());
        model.setSentencecount(entity.getSentencecount());
        model.setMinscore(entity.getMinscore());
        model.setScore(entity.getScore());
        model.setMaxscore(entity.getMaxscore());
        model.setStar(entity.getStar());
        model.setLearntime(entity.getLearntime());
        model.setLocallearntime(entity.getLocallearntime());
        model.setPracticing(entity.getPracticing());
        return model;
    }
    //endregion
}
