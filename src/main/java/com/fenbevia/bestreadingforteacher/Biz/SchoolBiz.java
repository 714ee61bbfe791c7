/*
 * Keeps a local cache of school records through a GreenDAO SchoolDao and wraps the SchoolNet and
 * TeacherNet requests. The constructor stores the Context on GreenDaoManager before it fetches the
 * DAO, so the database methods depend on that order. The cache marks the signed-in school with
 * used set to true. setSchool clears that flag on schools in use, replaces any row with the same
 * schoolmemberid, then inserts the new row, and getSchoolByUsed reads that row back. Most database
 * helpers return 1 for success and -1 for failure instead of throwing. Each network method creates
 * a fresh helper, registers a listener that forwards the relevant success callback plus onFail,
 * and then sends the request.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;
import android.util.Log;

import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Dao.School;
import com.fenbevia.bestreadingforteacher.Dao.SchoolDao;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Network.SchoolNet;
import com.fenbevia.bestreadingforteacher.Network.TeacherNet;

import java.util.List;

public class SchoolBiz {
    /**
     * Obtained once in the constructor from the shared GreenDaoManager session and used by every
     * database helper below.
     */
    SchoolDao schoolDao=null;
    private Context context;
    public SchoolBiz(Context context) {
        this.context = context;
        // The Context is assigned through the class name before getInstance() is called, so a
        // later SchoolBiz built with another Context replaces this value for all users.
        GreenDaoManager.context=context;
        schoolDao=GreenDaoManager.getInstance().getSession().getSchoolDao();
    }



    /*========数据库操作===========*/

    /**
     * 把 SchoolModel 添加到缓存数据库中
     * @param schoolModel
     * @return -1:添加失败；1：添加成功
     */
    public int setSchool(SchoolModel schoolModel){

        // The used flag copied from the model by modelToEntity is overridden here: the school
        // being saved is always marked in use.
        School school=modelToEntity(schoolModel);
        school.setUsed(true);//改为使用中
        try {
            // Clearing used on the schools already in use first leaves this new row as the only
            // one marked, which the unique() query in getSchoolByUsed expects.
            exit();//退出按钮，把字段used字段改为false
            // If a row with the same schoolmemberid exists, it is deleted before the insert, so
            // the cache holds one row per school; both branches return add's result, 1 or -1.
            if (haveschool(school.getSchoolmemberid())!=null){
                deleteByID(school.getSchoolmemberid());
                return add(school);//添加新数据到数据库
            }else {
                return add(school);
            }
        }catch (Exception ex)
        {
            // An exception from the lookup or the delete is reported as -1, the same code add uses
            // for a failed insert.
            return -1;
        }

    }

    /**
     * 从本地获取登录的学校信息
     * @return
     */
    public SchoolModel getSchoolByUsed(){
        try {
            // unique() expects at most one row with Used equal to 1; with no match, school is null
            // and entityToModel throws, and with several matches the query throws, so both cases
            // end in the catch.
            School school=(School)schoolDao.queryBuilder().where(SchoolDao.Properties.Used.eq(1)).unique();
            return entityToModel(school);
        }catch (Exception ex){
            // Callers get an empty SchoolModel rather than null, so they must inspect its fields
            // to tell a miss from a hit.
            return new SchoolModel();
        }
    }




    //通过schoolmemberid 确定本地数据库是否存在已登录过的信息
    public SchoolModel getSchoolByMemberID(int memberID){
        try {
            // Same behaviour as getSchoolByUsed: no matching schoolmemberid, or several, yields an
            // empty SchoolModel instead of null.
            School school=(School)schoolDao.queryBuilder().
                    where(SchoolDao.Properties.Schoolmemberid.eq(memberID)).unique();
            return  entityToModel(school);
        }catch (Exception ex){
            return new SchoolModel();
        }

    }

    /**
     * Returns the cached School for schoolno, or null. Unlike the public lookups it does not
     * catch, so errors propagate to the try block in setSchool.
     */
    private School haveschool(int schoolno){
        School school=(School)schoolDao.queryBuilder().where(SchoolDao.Properties.Schoolmemberid.eq(schoolno)).unique();
        return  school;
    }

    /**
     * Returns only rows with used true; if the query throws, this returns null, and the loop in
     * exit then fails inside its own catch, which returns -1.
     */
    private List<School> getAllUsedSchool(){
        try
        {
            List<School> schoolList=schoolDao.queryBuilder().where(SchoolDao.Properties.Used.eq(true)).list();
            return schoolList ;
        }
        catch (Exception ex){
            return null;
        }

    }

    //把所有登录学校退出
    //退出=设置school数据库used字段为0
    private int exit(){
        // Returns 1 when every school in use was updated, 0 as soon as one update does not return
        // 1, and -1 on an exception; an early 0 leaves the remaining schools still marked in use.
        try {
            List<School> schools=getAllUsedSchool();
            for (School s:schools){
                // The flag is changed on the loaded entity and then written back through update;
                // without that write the change stays in memory only.
                s.setUsed(false);
                int i=update(s);
                if (i!=1){
                    return 0;
                }
            }
            return 1;
        }catch (Exception ex){
            return -1;
        }

    }

    //更新数据库
    private int update(School school){
        // Returns 1 when schoolDao.update completes and -1 on an exception, after logging the
        // exception message under the tag "Message".
        try {
            schoolDao.update(school);
            return 1;
        }catch (Exception ex){
            Log.i("Message",ex.getMessage());
            return -1;
        }
    }

    //把school对象添加到数据库
    private int add(School school){
        try {
            // Returns 1 when the insert completes and -1 on any exception.
            schoolDao.insert(school);
            return 1;
        }catch (Exception ex){
            return  -1;
        }
    }


    //删除已有的数据
    private int deleteByID(int id){
        try {
            // The row is fetched by schoolmemberid and deleted as an entity; any exception from
            // the lookup or the delete becomes -1.
            School school=haveschool(id);
            schoolDao.delete(school);
            return 1;
        }catch (Exception ex){
            return -1;
        }
    }



    //Model 转换成 Entity
    private School modelToEntity(SchoolModel schoolModel){
        // Copies the SchoolModel fields onto a new School entity; setSchool overrides the used
        // value copied here.
        School s=new School();
        s.setSchoolmemberid(schoolModel.getSchoolmemberid());
        s.setSchoolname(schoolModel.getSchoolname());
        s.setApplogo(schoolModel.getApplogo());
        s.setLogo(schoolModel.getLogo());
        s.setLaunchadforPad(schoolModel.getLaunchadforPad());
        s.setLaunchadforPhone(schoolModel.getLaunchadforPhone());
        s.setClasscount(schoolModel.getClasscount());
        s.setTeachercount(schoolModel.getTeachercount());
        s.setStudentcount(schoolModel.getStudentcount());
        s.setPaycount(schoolModel.getPaycount());
        s.setSharecount(schoolModel.getSharecount());
        s.setUsed(schoolModel.getUsed());
        s.setSignedupcount(schoolModel.getSignedupCount());
        s.setTeachercount(schoolModel.getTeachercount());
        s.setAudiocount(schoolModel.getAudioCount());
        s.setStartdate(schoolModel.getStartdate());
        s.setEnddate(schoolModel.getEnddate());
        s.setStatus(schoolModel.getStatus());
        return  s;
    }

    //Entity 转换成 Model
    private SchoolModel entityToModel(School school){
        // Reverse mapping. A null school throws on the first getter, which the public lookups turn
        // into an empty SchoolModel.
        SchoolModel s=new SchoolModel();
        s.setSchoolmemberid(school.getSchoolmemberid());
        s.setSchoolname(school.getSchoolname());
        s.setApplogo(school.getApplogo());
        s.setLogo(school.getLogo());
        s.setLaunchadforPad(school.getLaunchadforPad());
        s.setLaunchadforPhone(school.getLaunchadforPhone());
        s.setClasscount(school.getClasscount());
        s.setTeachercount(school.getTeachercount());
        s.setStudentcount(school.getStudentcount());
        s.setAudioCount(school.getAudiocount());
        s.setSignedupCount(school.getSignedupcount());
        s.setPaycount(school.getPaycount());
        s.setSharecount(school.getSharecount());
        s.setUsed(school.getUsed());
        s.setStartdate(school.getStartdate());
        s.setEnddate(school.getEnddate());
        s.setStatus(school.getStatus());
        return  s;
    }


    /********************************************* 网 络 ***************************************************/
     /*
    * 接口设置函数：根据班级编号取得学校信息
    * */
    public interface  onGetSchoolBySchoolClassNumberCallBack{
        public abstract void onSuccess(SchoolModel schoolModel);
        public abstract void onFail(int failcode,String message);
        /**
         * Forwarded straight from the SchoolNet callback of the same name; this class gives it no
         * further handling.
         */
        public abstract void onStopUseApp();
    }
     /*
     * SchoolNetHelper 根据传入的班级编号，返回相应的机构信息
     * 返回值：机构信息
     * 输入值： schoolClassNumber 班级编号
     * */
    public  void getSchoolBySchoolNumber(String schoolClassNumber,final onGetSchoolBySchoolClassNumberCallBack getSchoolBySchoolClassNumberCallBack ){
        // Each request gets a fresh SchoolNet, which receives this class's Context by field
        // assignment before its listener is set.
        SchoolNet schoolNetHelper =new SchoolNet();
        schoolNetHelper.context=context;
        // The adapter implements every SchoolNet callback but forwards only
        // onGetSchoolInfoSuccess, onFail and onStopUseApp; the creation and list callbacks stay
        // empty.
        schoolNetHelper.onSetSchoolListener(new SchoolNet.onSchoolListener() {

            @Override
            public void onSetSchoolInfoSuccess() {

            }

            @Override
            public void onCreatTeacher() {

            }

            @Override
            public void onSetTeacher() {

            }

            @Override
            public void NewSchoolSuccess(SchoolModel schoolModel) {

            }

            @Override
            public void onCreatSeatCount() {

            }

            @Override
            public void onCreatClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void onGetSchoolInfoSuccess(SchoolModel schoolModel) {

                getSchoolBySchoolClassNumberCallBack.onSuccess(schoolModel);

            }

            @Override
            public void onGetSchoollistSuccess(List<SchoolModel> schoollist) {

            }

            @Override
            public void onFail(int failCode, String Message) {

                getSchoolBySchoolClassNumberCallBack.onFail(failCode,Message);

            }

            @Override
            public void onStopUseApp() {
                getSchoolBySchoolClassNumberCallBack.onStopUseApp();
            }
        });
        // Sent only after the listener is in place; the school arrives later through the callback
        // interface.
        schoolNetHelper.getSchoolByClassnumber(schoolClassNumber);
    }



     /*
     * 接口设置函数：根据memberID取得学校信息
     * */
       public interface OnGetSchoolByMemberID{
            public void onSuccess(SchoolModel schoolModel);
            public void onFail(int failCode,String Message);
            public void onStopUseApp();
        }
       /*
       * SchoolNetHelper 根据传入的memberID，返回相应的机构信息
       * 返回值：机构信息
       * 输入值： memberID
       * */
        public void getSchoolByMemberID(int memberID ,final OnGetSchoolByMemberID onGetSchoolByMemberID ){
        // Same shape as the class-number lookup but keyed by memberID; SchoolProBiz calls it as
        // the second step of its login.
        SchoolNet schoolNetHelper =new SchoolNet();
         schoolNetHelper.context=context;
         schoolNetHelper.onSetSchoolListener(new SchoolNet.onSchoolListener() {

             @Override
             public void onSetSchoolInfoSuccess() {

             }

             @Override
             public void onCreatTeacher() {

             }

             @Override
             public void onSetTeacher() {

             }

             @Override
             public void NewSchoolSuccess(SchoolModel schoolModel) {

             }

             @Override
             public void onCreatSeatCount() {

             }

             @Override
             public void onCreatClassSuccess(SchoolClassModel schoolClassModel) {

             }

             // Both school lookups in this class receive their result through this same callback
             // name; each uses its own SchoolNet, so their results cannot mix.
             @Override
             public void onGetSchoolInfoSuccess(SchoolModel schoolModel) {

                 onGetSchoolByMemberID.onSuccess(schoolModel);

             }

             @Override
             public void onGetSchoollistSuccess(List<SchoolModel> schoollist) {

             }

             @Override
             public void onFail(int failCode, String Message) {

                 onGetSchoolByMemberID.onFail(failCode,Message);

             }

             @Override
             public void onStopUseApp() {
                 onGetSchoolByMemberID.onStopUseApp();
             }
         });
         // The model reaches the caller through onGetSchoolByMemberID.onSuccess, with no local
         // caching here.
         schoolNetHelper.getSchoolByMemberID(memberID);
     }

    /*
     * 接口设置函数：根据schoolmemberid返回老师列表
     * */
    public interface OnGetTeacherListBySchoolMemberid{
        public void OnSuccess(List<TeacherModel> teacherList);
        public void OnFail(int failCode,String Message);
    }
    /*
    * TeacherNet 根据传入的schoolmemberid，返回相应的学校老师列表
    * 返回值：老师列表
    * 输入值： schoolmemberid
    * */
    public void  getTeacherListBySchoolMemberid(int schoolmemberid,final OnGetTeacherListBySchoolMemberid onGetTeacherListBySchoolMemberid){
        // Uses TeacherNet instead of SchoolNet, configured the same way: a Context field first,
        // then the listener, then the request.
        TeacherNet teacherNet =new TeacherNet();
        teacherNet.context=context;
        // Only OnGetTeacherListSuccess and OnFail reach the caller; the login, add and
        // data-setting callbacks are left empty.
        teacherNet.onSetSchoolTeacherListener(new TeacherNet.onSchoolTeacherListener() {
            @Override
            public void OnGetTeacherListSuccess(List<TeacherModel> teacherList) {
                onGetTeacherListBySchoolMemberid.OnSuccess(teacherList);
            }

            @Override
            public void OnSetSchoolTeacherDataSuccess() {

            }

            @Override
            public void OnLoginSuccess(TeacherModel teacherModel) {

            }

            @Override
            public void OnSuccess() {

            }

            @Override
            public void OnFail(int failCode, String Message) {
                onGetTeacherListBySchoolMemberid.OnFail(failCode,Message);

            }

            @Override
            public void OnAddTeacherSuccess(TeacherModel teacherModel) {

            }

        });
        // The list arrives through OnSuccess, which is capitalised in this interface, unlike the
        // other listeners here.
        teacherNet.getSchoolTeacherlist(schoolmemberid);

    }

    /*
     * 接口设置函数：创建新的学校返回学校的Model
     * */
    public interface OnNewSchoolListener{
        public void onSuccess(SchoolModel schoolModel);
        public void onFail(int failCode, String Message);
    }

    /*
    * SchoolNetHelper 根据传入的参数，返回相应的学校的Model
    * 返回值：学校的Model
    * 输入值： name 学校名称
               school_address 学校地址
               school_phone 学校电话
               school_type

    * */
    public  void NewSchool(String name,String school_address,int school_type,String school_phone,String schoolContact,final OnNewSchoolListener onNewSchoolListener ){
        // School creation follows the same pattern; only NewSchoolSuccess and onFail are
        // forwarded.
        SchoolNet schoolNetHelper =new SchoolNet();
        schoolNetHelper.context=context;
        schoolNetHelper.onSetSchoolListener(new SchoolNet.onSchoolListener() {
            @Override
            public void onSetSchoolInfoSuccess() {

            }

            @Override
            public void onCreatTeacher() {

            }

            @Override
            public void onSetTeacher() {

            }

            @Override
            public void NewSchoolSuccess(SchoolModel schoolModel) {
                onNewSchoolListener.onSuccess(schoolModel);

            }

            @Override
            public void onCreatSeatCount() {

            }

            @Override
            public void onCreatClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void onGetSchoolInfoSuccess(SchoolModel schoolModel) {

            }

            @Override
            public void onGetSchoollistSuccess(List<SchoolModel> schoollist) {

            }

            @Override
            public void onFail(int failCode, String Message) {

                onNewSchoolListener.onFail(failCode,Message);

            }

            // Not forwarded: OnNewSchoolListener has no stop method, so a stop signal during
            // school creation produces no callback to the caller.
            @Override
            public void onStopUseApp() {

            }
        });
        // SchoolNet.NewSchool takes school_type before school_phone, which is the order this
        // method's own parameters use.
        schoolNetHelper.NewSchool(name,school_address,school_type,school_phone,schoolContact);
    }

       /*
     * 接口设置函数：创建老师
     * */
    public interface OnCreatTeacherListener{
        public void onSuccess();
        public void onFail(int failCode, String Message);
    }

    /**
     * Passes schoolMemberId and Teachermemberid to SchoolNet.CreatTeacher; success carries no data
     * and is signalled only by onCreatTeacher.
     */
    public void CreatTeacher(int schoolMemberId,int Teachermemberid, final OnCreatTeacherListener onCreatTeacherListener){
        SchoolNet schoolNetHelper = new SchoolNet();
        schoolNetHelper.context=context;
        schoolNetHelper.onSetSchoolListener(new SchoolNet.onSchoolListener() {
            @Override
            public void onSetSchoolInfoSuccess() {

            }

            @Override
            public void onCreatTeacher() {
                onCreatTeacherListener.onSuccess();
            }

            @Override
            public void onSetTeacher() {

            }

            @Override
            public void NewSchoolSuccess(SchoolModel schoolModel) {

            }

            @Override
            public void onCreatSeatCount() {

            }

            @Override
            public void onCreatClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void onGetSchoolInfoSuccess(SchoolModel schoolModel) {

            }

            @Override
            public void onGetSchoollistSuccess(List<SchoolModel> schoollist) {

            }

            @Override
            public void onFail(int failCode, String Message) {
                onCreatTeacherListener.onFail(failCode,Message);
            }

            // Not forwarded, since OnCreatTeacherListener declares only onSuccess and onFail.
            @Override
            public void onStopUseApp() {

            }
        });
        schoolNetHelper.CreatTeacher(schoolMemberId,Teachermemberid);
    }

     /*
   * 接口设置函数：创建老师资料
   * */
    public interface OnSetTeacherMessageListener{
        public void onSuccess();
        public void onFail(int failCode, String Message);
    }

    /**
     * Sends the teacher's details and the int schoolNumber to SchoolNet.setTeacher; success has no
     * payload and is signalled by onSetTeacher.
     */
    public void setTeacherMessage( int Teachermemberid,String TeacherName,String Teacherphone,String TeacherACCNUM,String Teacherpassword, int schoolNumber,final OnSetTeacherMessageListener onSetTeacherMessageListener){
        SchoolNet schoolNetHelper = new SchoolNet();
        schoolNetHelper.context=context;
        schoolNetHelper.onSetSchoolListener(new SchoolNet.onSchoolListener() {
            @Override
            public void onSetSchoolInfoSuccess() {

            }

            @Override
            public void onCreatTeacher() {

            }

            @Override
            public void onSetTeacher() {
               onSetTeacherMessageListener.onSuccess();
            }

            @Override
            public void NewSchoolSuccess(SchoolModel schoolModel) {

            }

            @Override
            public void onCreatSeatCount() {

            }

            @Override
            public void onCreatClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void onGetSchoolInfoSuccess(SchoolModel schoolModel) {

            }

            @Override
            public void onGetSchoollistSuccess(List<SchoolModel> schoollist) {

            }

            @Override
            public void onFail(int failCode, String Message) {
                onSetTeacherMessageListener.onFail(failCode,Message);
            }

            // Left empty, as in the other creation wrappers, because OnSetTeacherMessageListener
            // has no stop method.
            @Override
            public void onStopUseApp() {

            }

           });
        // Arguments go through in the same order as this method's parameters; nothing is checked
        // or cached here.
        schoolNetHelper.setTeacher(Teachermemberid,TeacherName,Teacherphone,TeacherACCNUM,Teacherpassword,schoolNumber);
     }
}
