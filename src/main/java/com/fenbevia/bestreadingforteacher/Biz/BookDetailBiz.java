/*
 * Caches the page details of each book with greenDAO. setBookDetailList replaces all stored rows
 * for a book by deleting them one by one and then inserting the given models, and
 * getBookDetailModelList reads them back sorted by page. BookDetail entities and BookDetailModel
 * objects are converted field by field. Failures are absorbed: reads return an empty or partly
 * filled list, and writes report -1.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.BookDetail;
import com.fenbevia.bestreadingforteacher.Dao.BookDetailDao;
import com.fenbevia.bestreadingforteacher.Dao.DaoSession;
import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Model.BookDetailModel;

import java.util.ArrayList;
import java.util.List;

public class BookDetailBiz {
    BookDetailDao bookDetailDao=null;
    public BookDetailBiz(Context context){
        GreenDaoManager.context=context;
        DaoSession session=GreenDaoManager.getInstance().getSession();
        bookDetailDao=session.getBookDetailDao();
    }

    public int setBookDetailList(int bookId,List<BookDetailModel>list){
        try {
            // Existing rows go first so that the inserts below replace the book's pages rather
            // than adding to them; the delete and inserts are separate operations with no shared
            // transaction.
            this.deleteBook(bookId);
            for(BookDetailModel model:list){
                BookDetail entity=this.modelToEntity(model);
                // Each row keeps the bookid carried by its model, so bookId only chooses which
                // rows are removed. add returns -1 instead of throwing, so the loop keeps going
                // past a failed row and the method still returns 1.
                this.add(entity);
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public List<BookDetailModel> getBookDetailModelList(int bookId){
        List<BookDetailModel>list=new ArrayList<>();
        try {
            List<BookDetail> bookDetailList=bookDetailDao.queryBuilder()
                    .where(BookDetailDao.Properties.Bookid.eq(bookId))
                    .orderAsc(BookDetailDao.Properties.Page)
                    .list();
            for (BookDetail entity:bookDetailList) {
                BookDetailModel model=this.entityToModel(entity);
                // entityToModel does not fill detailforise, so it is set here from the same stored
                // detail text.
                model.setDetailforise(entity.getDetail());
                list.add(model);
            }
        }
        catch (Exception ex){}
        return list;
    }

    //region 私有方法
    private int add(BookDetail model){
        // Returns 1 after the insert or -1 if greenDAO throws.
        try {
            bookDetailDao.insert(model);
        } catch (Exception e) {
            return -1;
        }
        return 1;
    }

    /**
     * Unsorted and never null: a failed query leaves the empty list created above.
     */
    private List<BookDetail> getBookDetailList(int bookId){
        List<BookDetail> modelList=new ArrayList<>();
        try {
            modelList = bookDetailDao.queryBuilder()
                    .where(BookDetailDao.Properties.Bookid.eq(bookId))
                    .list();
        }
        catch (Exception ex){}
        return modelList;
    }

    /**
     * Deletes the rows one at a time. When the lookup fails it gets an empty list, deletes nothing
     * and still returns 1.
     */
    private int deleteBook(int bookId){
        try {
            List<BookDetail> modelList=getBookDetailList(bookId);
            for (BookDetail model:modelList) {
                bookDetailDao.delete(model);
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Copies nine stored fields; detailforise is left for the caller to set.
     */
    private BookDetailModel entityToModel(BookDetail BookDetail){
        BookDetailModel model=new BookDetailModel();
        model.setBookdetailid(BookDetail.getBookdetailid());
        model.setBookid(BookDetail.getBookid());
        model.setDetail(BookDetail.getDetail());
        model.setPicture(BookDetail.getPicture());
        model.setVideo(BookDetail.getVideo());
        model.setAudio(BookDetail.getAudio());
        model.setPage(BookDetail.getPage());
        model.setPicwidth(BookDetail.getPicwidth());
        model.setPicheight(BookDetail.getPicheight());
        return model;
    }


    /**
     * Copies the same nine fields back, including bookdetailid, so the inserted row keeps the id
     * the model carried.
     */
    private BookDetail modelToEntity(BookDetailModel model){
        BookDetail entity=new BookDetail();
        entity.setBookdetailid(model.getBookdetailid());
        entity.setBookid(model.getBookid());
        entity.setDetail(model.getDetail());
        entity.setPicture(model.getPicture());
        entity.setVideo(model.getVideo());
        entity.setAudio(model.getAudio());
        entity.setPage(model.getPage());
        entity.setPicwidth(model.getPicwidth());
        entity.setPicheight(model.getPicheight());

        return entity;
    }
    //endregion
}
