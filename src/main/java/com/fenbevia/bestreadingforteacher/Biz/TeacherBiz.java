/*
 * Keeps the local database record of teachers, in which one row is flagged as logged in, and wraps
 * two network requests, for login and for class ranking lists. The constructor binds the greenDAO
 * Teacher table. Writes convert a TeacherModel into a Teacher entity, look up an existing row by
 * teacher member id, then update that row in place or insert a new one. Login state lives in the
 * islogin column: exit clears it on each flagged row, and getLoginteacher reads the flagged row
 * back. Database methods catch exceptions and report them as -1, null or a blank model instead of
 * throwing.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;
import android.util.Log;

import com.fenbevia.bestreadingforteacher.Dao.Teacher;
import com.fenbevia.bestreadingforteacher.Dao.TeacherDao;
import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Network.StudentNet;
import com.fenbevia.bestreadingforteacher.Network.TeacherNet;

import java.util.List;

public class TeacherBiz {
    private Context context;

    public TeacherBiz(Context context) {
        this.context = context;
        //数据库
        com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager.context = context;
        // Field initializers run before the constructor body, so the null in the field declaration
        // is already in place and this assignment is the value that remains. The manager's static
        // context is assigned just before getInstance() is reached.
        teacherDao = com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager.getInstance().getSession().getTeacherDao();
    }

    //数据库
    com.fenbevia.bestreadingforteacher.Dao.TeacherDao teacherDao = null;


    /**
     * Saves a teacher profile without changing login state: an existing row with the same teacher
     * member id keeps its database id, islogin flag and school member id, and every other column
     * takes the model's values. Returns 1 on success and -1 when the lookup, insert or update
     * throws. Example: a row with id 5 and islogin true, given a model with login false, is
     * updated as id 5 and still logged in.
     */
    public int setteacher(TeacherModel teacherModel) {
        Teacher info;
        info = modelToEntity(teacherModel);
        try {
            Teacher hasinfo = haveTeacher(info.getTeachermemberid());
            if (hasinfo != null) {
                info.setId(hasinfo.getId());
                info.setIslogin(hasinfo.getIslogin());//如果已存在不更改登陆状态
                info.setSchoolmemberid(hasinfo.getSchoolmemberid());
                return update(info);
            } else {
                return add(info);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Marks this teacher as logged in. Every logged-in row is cleared first; for an existing row
     * the new record then overwrites it with the model's own login flag. The result of exit is
     * not checked.
     */
    public int login(TeacherModel teacherModel) {
        Teacher info;
        info = modelToEntity(teacherModel);
        try {
            Teacher hasinfo = haveTeacher(info.getTeachermemberid());
            if (hasinfo != null) {
                //id就用原先的id 这也是查询到的 最后一次登录会员信息
                info.setId(hasinfo.getId());
                exit();//修改所有会员为非登录状态
                Log.d("", "login选择更新一条会员信息");
                return update(info);
            } else {
                Log.d("", "login选择插入一条会员信息");
                // Other logged-in rows are cleared before a new teacher is inserted.
                exit();//修改所有会员为非登录状态
                // The insert keeps the model's own islogin value and nothing here sets it to true,
                // so a model with login false leaves no logged-in row afterwards.
                return add(info);
            }
        } catch (Exception e) {
            Log.d("", "login登录后，存储失败：" + e.getMessage());
            return -1;
        }
    }

    /**
     * Reads the row whose islogin is true with unique(). If the query or the conversion throws,
     * including on a null entity, the blank TeacherModel made first is returned, so callers always
     * get a non-null model.
     */
    public TeacherModel getLoginteacher() {
        TeacherModel teacherModel = new TeacherModel();
        try {
            Teacher model = (Teacher) teacherDao.queryBuilder().where(TeacherDao.Properties.Islogin.eq(true)).unique();
            teacherModel = entityToModel(model);
            return teacherModel;
        } catch (Exception e) {
            return teacherModel;
        }
    }

    /**
     * Same pattern keyed by teacher member id: a failing lookup or conversion yields a blank model
     * instead of null.
     */
    public TeacherModel getteacherByMemberID(int memberid) {
        TeacherModel teacherModel = new TeacherModel();
        try {
            Teacher model = (Teacher) teacherDao.queryBuilder().where(TeacherDao.Properties.Teachermemberid.eq(memberid)).unique();
            teacherModel = entityToModel(model);
            return teacherModel;
        } catch (Exception e) {
            return teacherModel;
        }
    }

    /**
     * Sets islogin to false on each currently flagged row. Returns 1 when every update succeeds,
     * including when no row is flagged. update only yields 1 or -1, so the first failed update
     * returns 0 and leaves later rows unchanged. Any exception while listing or iterating returns
     * -1, and a null list from the query also ends here as -1 through the for-each.
     */
    public int exit() {
        try {
            List<Teacher> teachers = getAllLoginteacher();
            for (Teacher teacher : teachers) {
                teacher.setIslogin(false);
                if (update(teacher) != 1) {

                    return 0;
                }
            }
            return 1;
        } catch (Exception ex) {
            return -1;
        }
    }


    /**
     * Returns the row for a teacher member id, or null when the query throws; setteacher and login
     * use it to choose between update and insert.
     */
    private Teacher haveTeacher(int teachermemberid) {
        try {
            Teacher teacher = (Teacher) teacherDao.queryBuilder().where(TeacherDao.Properties.Teachermemberid.eq(teachermemberid)).unique();
            return teacher;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rows with islogin true, or null on a query exception.
     */
    private List<Teacher> getAllLoginteacher() {
        try {
            return (List<Teacher>) teacherDao.queryBuilder().where(TeacherDao.Properties.Islogin.eq(true)).list();
        } catch (Exception e) {
            return null;
        }
    }

    private int add(Teacher info) {
        try {
            teacherDao.insert(info);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * greenDAO matches the row for update by the entity's primary key, which is why setteacher and
     * login copy the existing id before calling this. Returns 1, or -1 if the update throws.
     */
    private int update(Teacher info) {
        try {
            teacherDao.update(info);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Copies each profile field one to one, mapping isLogin to islogin. The database id is not set
     * here and is left for callers to fill.
     */
    private Teacher modelToEntity(TeacherModel model) {
        Teacher ent = new Teacher();
        ent.setTeachermemberid(model.getTeachermemberid());
        ent.setSchoolmemberid(model.getSchoolmemberid());
        ent.setSchoolname(model.getSchoolname());
        ent.setCategoryid(model.getCategoryid());
        ent.setUsername(model.getUsername());
        ent.setNickname(model.getNickname());
        ent.setLogo(model.getLogo());
        ent.setSex(model.getSex());
        ent.setCellphone(model.getCellphone());
        ent.setCity(model.getCity());
        ent.setBirthday(model.getBirthday());
        ent.setRegisterdate(model.getRegisterdate());
        ent.setLogindate(model.getLogindate());
        ent.setSign(model.getSign());
        ent.setHavepassport(model.isHavepassport());
        ent.setStatus(model.getStatus());
        ent.setClasscount(model.getClasscount());
        ent.setClassendcount(model.getClassendcount());
        ent.setStudentcount(model.getStudentcount());
        ent.setStudentendcount(model.getStudentendcount());
        ent.setSharecount(model.getSharecount());
        ent.setIslogin(model.isLogin());
        return ent;
    }

    /**
     * Reverse mapping; a null entity throws NullPointerException on the first getter, which the
     * public getters catch.
     */
    private TeacherModel entityToModel(Teacher ent) {
        TeacherModel model = new TeacherModel();
        model.setTeachermemberid(ent.getTeachermemberid());
        model.setSchoolmemberid(ent.getSchoolmemberid());
        model.setSchoolname(ent.getSchoolname());
        model.setCategoryid(ent.getCategoryid());
        model.setUsername(ent.getUsername());
        model.setNickname(ent.getNickname());
        model.setLogo(ent.getLogo());
        model.setSex(ent.getSex());
        model.setCellphone(ent.getCellphone());
        model.setCity(ent.getCity());
        model.setBirthday(ent.getBirthday());
        model.setRegisterdate(ent.getRegisterdate());
        model.setLogindate(ent.getLogindate());
        model.setSign(ent.getSign());
        model.setHavepassport(ent.getHavepassport());
        model.setStatus(ent.getStatus());
        model.setClasscount(ent.getClasscount());
        model.setClassendcount(ent.getClassendcount());
        model.setStudentcount(ent.getStudentcount());
        model.setStudentendcount(ent.getStudentendcount());
        model.setSharecount(ent.getSharecount());
        model.setLogin(ent.getIslogin());
        return model;
    }

    public interface OnLoginListener {
        void OnSuccess(TeacherModel teacherModel);

        void OnFail(int Error, String Msg);
    }

    /**
     * Creates a TeacherNet for each call and registers the adapter before starting login. Only
     * login success and failure are forwarded; the other TeacherNet callbacks are left empty.
     */
    public void login(String username, String userpwd, final OnLoginListener onLoginListener) {
        TeacherNet teacherNet = new TeacherNet();
        teacherNet.context = context;
        teacherNet.onSetSchoolTeacherListener(new TeacherNet.onSchoolTeacherListener() {
            @Override
            public void OnGetTeacherListSuccess(List<TeacherModel> teacherModelList) {

            }

            @Override
            public void OnFail(int Error, String Msg) {
                onLoginListener.OnFail(Error, Msg);
            }

            @Override
            public void OnLoginSuccess(TeacherModel retTeacherModel) {
                onLoginListener.OnSuccess(retTeacherModel);
            }

            @Override
            public void OnAddTeacherSuccess(TeacherModel retTeacherModel) {

            }

            @Override
            public void OnSetSchoolTeacherDataSuccess() {

            }

            @Override
            public void OnSuccess() {

            }
        });
        teacherNet.login(username, userpwd);
    }

    //获取排名信息
    public interface OnGetStudentlistForRank_All {
        void onSuccess(List<StudentModel> studentModelList);

        void onFail(int Error, String Msg);
    }

    /**
     * Same wrapper shape for rankings: only getStudentListForAllSuccess and onFail reach the
     * caller, and the class, rank type and paging arguments go to StudentNet unchanged.
     */
    public void getStudentlistForRank_All(int classid, int ranktype, int pageindex, int rowCount, final OnGetStudentlistForRank_All onGetStudentlistForRank_all) {
        StudentNet studentNet = new StudentNet();
        studentNet.context = context;
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getSeatLockedStatus(int position, String type) {

            }

            @Override
            public void onFail(int Error, String Msg) {
                onGetStudentlistForRank_all.onFail(Error, Msg);
            }

            @Override
            public void getReaddaylistSuccess(List<ReadModel> readModelList) {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentModelList) {

            }

            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentModelList) {
                onGetStudentlistForRank_all.onSuccess(studentModelList);
            }

            @Override
            public void getStudentListSuccess(List<StudentModel> studentModelList) {

            }

            @Override
            public void generateEmptySeatsSuccess(List<StudentModel> studentModelList) {

            }

            @Override
            public void getStudent(StudentModel studentModel) {

            }

            @Override
            public void bindSeatSuccess() {

            }

            @Override
            public void loginClassSuccess(List<StudentModel> studentModelList) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void setStudentDataSuccess() {

            }
        });
        studentNet.getStudentlistForRank_All(classid, ranktype, pageindex, rowCount);
    }
}
