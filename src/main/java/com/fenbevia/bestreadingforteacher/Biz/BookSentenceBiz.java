/*
 * Stores each book's sentences with greenDAO. setBookSentenceList clears a book's existing
 * sentences in a single deleteInTx call and inserts the given models. getBookSentenceModelList
 * returns them ordered by sentence id, and getBookSentence fetches one by book id and sentence id.
 * Entity and model are copied field by field, with the entity's Categroryid paired with the
 * model's Categoryid.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Dao.BookSentence;
import com.fenbevia.bestreadingforteacher.Dao.BookSentenceDao;
import com.fenbevia.bestreadingforteacher.Dao.DaoSession;
import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Model.BookSentenceModel;

import java.util.ArrayList;
import java.util.List;

public class BookSentenceBiz {
    BookSentenceDao bookSentenceDao=null;
    public BookSentenceBiz(Context context){
        GreenDaoManager.context=context;
        DaoSession session=GreenDaoManager.getInstance().getSession();
        bookSentenceDao=session.getBookSentenceDao();
    }

    public int setBookSentenceList(int bookId, List<BookSentenceModel>list){
        // Runs before the try; deleteBook catches its own errors and returns -1, which is ignored
        // here, so the inserts go ahead either way.
        this.deleteBook(bookId);
        try {
            for(BookSentenceModel model:list){
                BookSentence entity=this.modelToEntity(model);
                // add reports failure as -1 rather than throwing, so a failed row does not stop
                // the loop and the method still returns 1.
                this.add(entity);
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public BookSentenceModel getBookSentence(int bookId,int sentenceId){

        BookSentenceModel model=new BookSentenceModel();
        try {
            // When no sentence matches, unique() returns null, entityToModel throws, and the catch
            // leaves the empty model created above.
            BookSentence entity= bookSentenceDao.queryBuilder()
                    .where(BookSentenceDao.Properties.Bookid.eq(bookId),
                            BookSentenceDao.Properties.Sentenceid.eq(sentenceId))
                    .unique();
            model=this.entityToModel(entity);
        }
        catch (Exception ex){}

        return model;
    }

    public List<BookSentenceModel> getBookSentenceModelList(int bookId){
        List<BookSentenceModel>list=new ArrayList<>();
        try {
            List<BookSentence> bookSentenceList= bookSentenceDao.queryBuilder()
                    .where(BookSentenceDao.Properties.Bookid.eq(bookId))
                    .orderAsc(BookSentenceDao.Properties.Sentenceid)
                    .list();
            for (BookSentence entity:bookSentenceList) {
                BookSentenceModel model=this.entityToModel(entity);
                // entityToModel does not fill detailforise, so it is copied here from the stored
                // detail text.
                model.setDetailforise(entity.getDetail());
                list.add(model);
            }
        }
        catch (Exception ex){}
        return list;
    }

    //region 私有方法
    private int add(BookSentence model){
        try {
            bookSentenceDao.insert(model);
        } catch (Exception e) {
            return -1;
        }
        return 1;
    }

    /**
     * Never returns null, so deleteBook always hands deleteInTx a list, which is empty when the
     * query fails.
     */
    private List<BookSentence> getBookSentenceList(int bookId){
        List<BookSentence> modelList=new ArrayList<>();
        try {
            modelList = bookSentenceDao.queryBuilder()
                    .where(BookSentenceDao.Properties.Bookid.eq(bookId))
                    .list();
        }
        catch (Exception ex){}
        return modelList;
    }

    private int deleteBook(int bookId){
        try {
            List<BookSentence> modelList=this.getBookSentenceList(bookId);
            // deleteInTx removes all the book's rows in one transaction, unlike BookDetailBiz,
            // which deletes row by row.
            bookSentenceDao.deleteInTx(modelList);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Copies fourteen fields and leaves detailforise to the caller.
     */
    private BookSentenceModel entityToModel(BookSentence bookSentence){
        BookSentenceModel model=new BookSentenceModel();
        model.setBooksentenceid(bookSentence.getBooksentenceid());
        model.setBookid(bookSentence.getBookid());
        model.setCategoryid(bookSentence.getCategroryid());
        model.setDetail(bookSentence.getDetail());
        model.setChinese(bookSentence.getChinese());
        model.setPicture(bookSentence.getPicture());
        model.setVideopoint(bookSentence.getVideopoint());
        model.setAudiopoint(bookSentence.getAudiopoint());
        model.setPicwidth(bookSentence.getPicwidth());
        model.setPicheight(bookSentence.getPicheight());
        model.setSentenceid(bookSentence.getSentenceid());
        model.setAudio(bookSentence.getAudio());
        model.setVideo(bookSentence.getVideo());
        model.setRank(bookSentence.getRank());
        return model;
    }

    /**
     * Copies the same fourteen fields back, including booksentenceid, so the stored row keeps the
     * model's id.
     */
    private BookSentence modelToEntity(BookSentenceModel model){
        BookSentence entity=new BookSentence();
        entity.setBooksentenceid(model.getBooksentenceid());
        entity.setBookid(model.getBookid());
        entity.setCategroryid(model.getCategoryid());
        entity.setDetail(model.getDetail());
        entity.setChinese(model.getChinese());
        entity.setPicture(model.getPicture());
        entity.setVideopoint(model.getVideopoint());
        entity.setAudiopoint(model.getAudiopoint());
        entity.setPicwidth(model.getPicwidth());
        entity.setPicheight(model.getPicheight());
        entity.setAudio(model.getAudio());
        entity.setVideo(model.getVideo());
        entity.setSentenceid(model.getSentenceid());
        entity.setRank(model.getRank());

        return entity;
    }
    //endregion
}
