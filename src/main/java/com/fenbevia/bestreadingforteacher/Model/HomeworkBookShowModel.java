/*
 * Read-only view of a submitted picture-book homework: two counts and the list of per-pass
 * recordings. There are no setters, so values arrive only through Gson's reflection-based parsing.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生交的绘本作业（作业提交的 BookList 字段，Gson 解析）：听原音和朗读的遍数，以及每遍朗读
 */
public class HomeworkBookShowModel {
    private int listen = 0;
    private int read = 0;
    /**
     * Initialised empty, so when the parsed data has no such key, callers can still iterate
     * without a null check.
     */
    private List<HomeworkBookShowBookModel> bookaudiolist = new ArrayList<HomeworkBookShowBookModel>();

    public int getListen() {
        return listen;
    }

    public int getRead() {
        return read;
    }

    public List<HomeworkBookShowBookModel> getBookaudiolist() {
        return bookaudiolist;
    }
}
