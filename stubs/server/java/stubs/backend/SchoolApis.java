// A stand-in for the app's back end, for the tests and the start command: the endpoints of schools,
// teachers, classes, seats and students, ISE settings, sign-ups, the app version and share texts.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.Store.DELETED;
import static stubs.backend.Store.EXPIRED;
import static stubs.backend.Store.array;
import static stubs.backend.Store.filter;
import static stubs.backend.Store.i;
import static stubs.backend.Store.s;
import static stubs.backend.Store.setIfGiven;

class SchoolApis {

    static void register(Map<String, BackendServer.Api> api, Store st) {
        // ---------------------------------------------------------------- schools
        api.put("newschool", q -> {
            if (q.str("schoolname").trim().isEmpty()) {
                return fail(1, "学校名称不能为空");
            }
            int member = st.nextMemberId();
            JsonObject school = new JsonObject();
            school.addProperty("SchoolID", st.nextId("schools", "SchoolID"));
            school.addProperty("MemberID", member);
            school.addProperty("PreID", "" + (char) ('A' + member / 26 % 26) + (char) ('A' + member % 26));
            school.addProperty("SchoolName", q.str("schoolname"));
            school.addProperty("Address", q.str("address"));
            school.addProperty("SchoolSize", q.num("schoolsize"));
            school.addProperty("ManagerName", q.str("managername"));
            school.addProperty("CellPhone", q.str("phone"));
            school.addProperty("Phone", q.str("phone"));
            school.addProperty("RequestDate", Store.now());
            school.addProperty("StartDate", Store.now());
            school.addProperty("LastUpdate", Store.now());
            school.addProperty("Status", EXPIRED);
            st.table("schools").add(school);
            // The school master logs in as the school's first teacher, with the master password.
            JsonObject master = newTeacher(st, member, q.str("managername"));
            master.addProperty("CellPhone", q.str("phone"));
            master.addProperty("Status", 1);
            JsonObject r = new JsonObject();
            r.addProperty("SchoolMemberid", s(school, "PreID") + member);
            r.addProperty("SchoolMasterPassword", s(master, "Password"));
            return ok(r);
        });
        api.put("getschoolbyschoolnumber", q -> {
            String number = q.str("schoolnumber").trim();
            for (JsonObject school : st.table("schools")) {
                if (number.equalsIgnoreCase(s(school, "PreID") + i(school, "MemberID"))) {
                    return ok(st.school(school));
                }
            }
            return fail(1, "没有这个学校");
        });
        api.put("getschoolbymemberid", q -> {
            JsonObject school = st.find("schools", "MemberID", q.num("memberid"));
            if (school == null) {
                return fail(1, "没有这个学校");
            }
            JsonObject r = st.school(school);
            r.addProperty("StartDate", Store.netDate(s(school, "StartDate")));
            r.addProperty("EndDate", Store.netDate(s(school, "EndDate")));
            return ok(r);
        });
        api.put("getshare", q -> {
            JsonObject share = st.find("shares", "SchoolMemberID", q.num("schoolmemberid"));
            return share == null ? fail(1, "没有分享设置")
                    : ok(Store.shape(share, "ShareTitle ShareMessage ShareTitleForWechatMoment ShareURL ShareImage"));
        });
        api.put("getnewappversion", q -> {
            JsonObject latest = null;
            for (JsonObject v : st.where("appversions", "AppID", q.num("appid"))) {
                if (latest == null || i(v, "BuildID") > i(latest, "BuildID")) {
                    latest = v;
                }
            }
            return latest == null ? fail(23, "已是最新版本") : ok(Store.shape(latest, "Detail Version BuildID:i AppFile Status:i"));
        });

        // ---------------------------------------------------------------- teachers
        api.put("getteacherlist", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.where("teachers", "SchoolMemberID", q.num("schoolmemberid"))) {
                out.add(st.teacher(t));
            }
            return ok(array(out));
        });
        api.put("teacherlogin", q -> {
            for (JsonObject t : st.table("teachers")) {
                if (s(t, "Username").equals(q.str("username")) && !q.str("password").isEmpty()
                        && s(t, "Password").equals(q.str("password"))) {
                    t.addProperty("LoginDate", Store.now());
                    if (i(t, "Status") == 0) {
                        t.addProperty("Status", 1); // a new teacher is activated by the first login
                    }
                    return ok(st.teacher(t));
                }
            }
            return fail(1, "用户名或密码错误");
        });
        api.put("newmoreteacher", q -> {
            int school = q.num("schoolmemberid");
            if (st.find("schools", "MemberID", school) == null) {
                return fail(1, "没有这个学校");
            }
            if (q.num("teachercount") <= 0) {
                return fail(1, "老师数量不正确");
            }
            for (int n = 0; n < q.num("teachercount"); n++) {
                newTeacher(st, school, "");
            }
            return ok(new JsonObject());
        });
        api.put("setteacher", q -> {
            JsonObject t = st.find("teachers", "TeacherMemberID", q.num("memberid"));
            if (t == null) {
                return fail(1, "没有这个老师");
            }
            setIfGiven(t, "Password", q.str("password"));
            setIfGiven(t, "NickName", q.str("nickname"));
            setIfGiven(t, "CellPhone", q.str("cellphone"));
            setIfGiven(t, "logo", q.str("memberlogo"));
            if (!q.str("status").isEmpty()) {
                t.addProperty("Status", q.num("status"));
            }
            return ok(new JsonObject());
        });

        // ---------------------------------------------------------------- classes
        api.put("getschoolclasslistbyteacherid", q -> ok(classes(st, st.teacherClasses(q.num("teachermemberid")))));
        api.put("getschoolclasslistbyschoolid", q -> ok(classes(st, filter(st.where("classes", "SchoolMemberID", q.num("schoolid")),
                c -> i(c, "Status") != DELETED))));
        api.put("newschoolclass", q -> {
            JsonObject teacher = st.find("teachers", "TeacherMemberID", q.num("teacherid"));
            if (teacher == null || st.find("schools", "MemberID", q.num("schoolid")) == null) {
                return fail(1, "没有这个学校或老师");
            }
            if (q.str("classname").trim().isEmpty()) {
                return fail(1, "班级名称不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("SchoolClassID", st.nextId("classes", "SchoolClassID"));
            c.addProperty("SchoolMemberID", q.num("schoolid"));
            c.addProperty("TeacherMemberID", q.num("teacherid"));
            c.addProperty("ClassName", q.str("classname"));
            c.addProperty("CreateDate", Store.now());
            c.addProperty("Status", 1);
            st.table("classes").add(c);
            JsonObject r = st.schoolClass(c);
            r.addProperty("CreateDate", s(c, "CreateDate"));
            return ok(r);
        });
        api.put("updateschoolclass", q -> {
            JsonObject c = st.find("classes", "SchoolClassID", q.num("SchoolClassID"));
            if (c == null) {
                return fail(1, "没有这个班级");
            }
            setIfGiven(c, "ClassName", q.str("ClassName"));
            setIfGiven(c, "ClassLogo", q.str("ClassLogo"));
            setIfGiven(c, "Detail", q.str("Detail"));
            if (q.num("TeacherID") > 0) {
                c.addProperty("TeacherMemberID", q.num("TeacherID"));
            }
            if (!q.str("Status").isEmpty()) {
                c.addProperty("Status", q.num("Status"));
            }
            return ok(new JsonObject());
        });
        api.put("moveschoolclass", q -> {
            JsonObject seat = st.find("students", "StudentID", q.num("StudentID"));
            JsonObject c = st.find("classes", "SchoolClassID", q.num("SchoolClassID"));
            if (seat == null || c == null || i(c, "Status") == DELETED) {
                return fail(1, "没有这个学生或班级");
            }
            seat.addProperty("SchoolClassID", i(c, "SchoolClassID"));
            return ok(new JsonObject());
        });
        api.put("generateemptyseats", q -> {
            JsonObject c = st.find("classes", "SchoolClassID", q.num("SchoolClassID"));
            if (c == null || q.num("SeatCount") <= 0) {
                return fail(1, "没有这个班级或座位数不正确");
            }
            List<JsonObject> out = new ArrayList<>();
            for (int n = 0; n < q.num("SeatCount"); n++) {
                int id = st.nextId("students", "StudentID");
                JsonObject seat = new JsonObject();
                seat.addProperty("StudentID", id);
                seat.addProperty("SchoolClassID", i(c, "SchoolClassID"));
                seat.addProperty("MemberID", 0);
                seat.addProperty("StudentName", "座位" + (st.where("students", "SchoolClassID", i(c, "SchoolClassID")).size() + 1));
                // A picture password like the app's: three of the 15 cells, joined with "-".
                seat.addProperty("StudentPassword", (id % 5 + 1) + "-" + (id % 5 + 6) + "-" + (id % 5 + 11));
                seat.addProperty("Status", 1);
                seat.addProperty("RegisterDate", Store.now());
                st.table("students").add(seat);
                out.add(st.student(seat));
            }
            return ok(array(out));
        });

        // ---------------------------------------------------------------- seats and students
        api.put("getstudentlistforteacher", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject seat : st.where("students", "SchoolClassID", q.num("schoolclassid"))) {
                out.add(st.student(seat));
            }
            return ok(array(out));
        });
        api.put("updatestudentforteacher", q -> {
            JsonObject seat = st.find("students", "StudentID", q.num("studentid"));
            if (seat == null) {
                return fail(1, "没有这个座位");
            }
            setIfGiven(seat, "StudentName", q.str("seatname"));
            setIfGiven(seat, "Alias", q.str("Alias"));
            setIfGiven(seat, "CellPhone", q.str("cellphone"));
            setIfGiven(seat, "StudentPassword", q.str("seatpassword"));
            if (!q.str("MustEditPassword").isEmpty()) {
                seat.addProperty("MustEditPassword", q.str("MustEditPassword").equals("1"));
            }
            if (!q.str("Status").isEmpty()) {
                seat.addProperty("Status", q.num("Status"));
            }
            return ok(new JsonObject());
        });
        api.put("getstudentlistbyteachermemberid", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.teacherClasses(q.num("teachermemberid"))) {
                for (JsonObject seat : st.where("students", "SchoolClassID", i(c, "SchoolClassID"))) {
                    if (i(seat, "MemberID") > 0) {
                        out.add(st.student(seat));
                    }
                }
            }
            // The four rank headers: 1 recordings, 2 red berries, 3 likes, 5 days read.
            String by = q.num("sortid") == 2 ? "RedBerrys" : q.num("sortid") == 3 ? "Likes" : q.num("sortid") == 5 ? "DaysCount" : "Audios";
            out.sort(Comparator.comparingInt((JsonObject o) -> -i(o, by)).thenComparingInt(o -> i(o, "StudentID")));
            return ok(array(Store.page(out, q.num("page"), q.num("pagesize"))));
        });
        api.put("getstudentbymemberid", q -> {
            JsonObject seat = st.seatOf(q.num("memberid"));
            return seat == null ? fail(1, "没有这个学生") : ok(st.student(seat));
        });
        api.put("getreaddaylist", q -> {
            String month = String.format("%04d-%02d", q.num("year"), q.num("month"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.where("readdays", "MemberID", q.num("memberid"))) {
                if (Store.day(s(d, "ReadDate")).startsWith(month)) {
                    JsonObject o = Store.shape(d, "ReadDayID:i MemberID:i SchoolClassID:i ReadDate:d ReadDateTime:r");
                    if (s(d, "ReadDateTime").isEmpty()) {
                        o.addProperty("ReadDateTime", s(d, "ReadDate"));
                    }
                    out.add(o);
                }
            }
            return ok(array(out));
        });

        // ---------------------------------------------------------------- ISE settings and sign-ups
        api.put("getschoolisesetting", q -> {
            JsonObject ise = st.find("ise", "SchoolMemberID", q.num("schoolmemberid"));
            if (ise == null && st.find("schools", "MemberID", q.num("schoolmemberid")) == null) {
                return fail(1, "没有这个学校");
            }
            return ok(Store.shape(ise, "AddScore:i MinScore:i CloseISE:i"));
        });
        api.put("setschoolisesetting", q -> {
            if (st.find("schools", "MemberID", q.num("schoolmemberid")) == null) {
                return fail(1, "没有这个学校");
            }
            JsonObject ise = st.find("ise", "SchoolMemberID", q.num("schoolmemberid"));
            if (ise == null) {
                ise = new JsonObject();
                ise.addProperty("SchoolMemberID", q.num("schoolmemberid"));
                st.table("ise").add(ise);
            }
            ise.addProperty("AddScore", q.num("addscore"));
            ise.addProperty("MinScore", q.num("minscore"));
            ise.addProperty("CloseISE", q.num("closeise"));
            return ok(new JsonObject());
        });
        api.put("getsignupstudentlist", q -> {
            List<JsonObject> mine = st.where("signups", "SchoolMemberID", q.num("schoolmemberid"));
            if (q.num("teachermemberid") > 0) {
                List<Integer> classes = new ArrayList<>();
                for (JsonObject c : st.where("classes", "TeacherMemberID", q.num("teachermemberid"))) {
                    classes.add(i(c, "SchoolClassID"));
                }
                mine = filter(mine, r -> classes.contains(i(r, "FromSchoolClassID")));
            }
            mine.sort(Comparator.comparingLong((JsonObject r) -> -Store.millis(s(r, "CreateDate"))));
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.page(mine, q.num("page"), q.num("pagesize"))) {
                JsonObject o = Store.shape(r, "SignedUpID:i Age:i FromSchoolClassID:i FromMemberAudioID:i FromMemberID:i FromBookID:i"
                        + " Name Phone Sex Detail CreateDate:d");
                JsonObject c = st.find("classes", "SchoolClassID", i(r, "FromSchoolClassID"));
                JsonObject book = st.find("levels", "BookID", i(r, "FromBookID"));
                o.addProperty("PreID", s(st.find("schools", "MemberID", i(r, "SchoolMemberID")), "PreID"));
                o.addProperty("ClassName", s(c, "ClassName"));
                o.addProperty("StudentName", s(st.seatOf(i(r, "FromMemberID")), "StudentName"));
                o.addProperty("BookLogo", s(book, "BookLogo"));
                o.addProperty("BookName", s(book, "Name"));
                out.add(o);
            }
            return ok(out);
        });
    }

    private static JsonArray classes(Store st, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            out.add(st.schoolClass(c));
        }
        return array(out);
    }

    /** A teacher account with a login name and a picture password of three grid cells ("4-5-6"). */
    private static JsonObject newTeacher(Store st, int school, String nickName) {
        int id = st.nextMemberId();
        JsonObject t = new JsonObject();
        t.addProperty("TeacherMemberID", id);
        t.addProperty("SchoolMemberID", school);
        t.addProperty("Username", "t" + id);
        int first = id % 13 + 1;
        t.addProperty("Password", first + "-" + (first + 1) + "-" + (first + 2));
        t.addProperty("NickName", nickName.isEmpty() ? "老师" + (st.where("teachers", "SchoolMemberID", school).size() + 1) : nickName);
        t.addProperty("RegisterDate", Store.now());
        t.addProperty("Status", 0);
        st.table("teachers").add(t);
        return t;
    }
}
