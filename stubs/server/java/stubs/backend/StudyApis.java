// A stand-in for the app's back end, for the tests and the start command: the endpoints of homework and
// submissions, students' recordings and likes, the library and class bookshelves, and the forum.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.envelope;
import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.Store.DELETED;
import static stubs.backend.Store.array;
import static stubs.backend.Store.filter;
import static stubs.backend.Store.i;
import static stubs.backend.Store.s;
import static stubs.backend.Store.shape;

class StudyApis {
    static final String HOMEWORK = "FreeHomeworkSchoolClassID:i FreeHomeworkID:i TeacherMemberID:i SchoolMemberID:i SchoolClassID:i"
            + " AudioLength:i VideoLength:i Score:i CommentAudioLength:i Title Detail Audio Video CommentAudio Comment VideoImage"
            + " PhotoList BookList StartDate:d EndDate:d CommentDate:d CreateDate:d";
    static final String SHOW = "FreeHomeworkShowID:i FreeHomeworkSchoolClassID:i SchoolClassID:i MemberID:i AudioLength:i VideoLength:i"
            + " Score:i CommentAudioLength:i Status:i Detail BookList PhotoList Audio Video VideoImage CommentAudio Comment"
            + " CommentDate:d CreateDate:d";
    static final String GAME = "GameID:i SchoolMemberID:i MemberID:i CategoryID:i ReadersCount:i Status:i OldGameID:i Name Logo Logo1"
            + " Description IsSchoolBook:b LastUpdate:r";
    static final String LEVEL = "GameLevelID:i GameID:i LevelID:i BookID:i RedBerry:i Status:i ReadersCount:i Word:i Lexile:i WordCount:i"
            + " SentenceLength:i WordFrequency:i Rank:i BookLogo Name Audio Video AZ LastUpdate:d";
    static final String AUDIO = "MemberAudioID:i SchoolClassID:i MemberID:i HomeBookID:i LevelID:i BookID:i LearnTimeCount:i StarCount:i"
            + " RedberryCount:i RedFlowerCount:i GiftCount:i PlayCount:i Score:i MinScore:i MaxScore:i Status:i CommentAudioLength:i"
            + " CommentScore:i Comment CommentAudio FirstReadDate:d LastReadDate:d CommentDate:r";
    static final String TOPIC = "TopicID:i MemberID:i AudioLength:i ReadCount:i Status:i Title Audio CategoryID Detail PhotoList CreateDate:d";
    static final String REPLY = "ReplyID:i TopicID:i MemberID:i Status:i AudioLength:i Detail PhotoList Audio CreateDate:d LastDate:d";

    static void register(Map<String, BackendServer.Api> api, Store st) {
        // ---------------------------------------------------------------- homework and its class assignments
        api.put("getfreehomeworklistbyteachermemberid", q ->
                ok(assignments(st, filter(st.table("assignments"), a -> i(a, "TeacherMemberID") == q.num("teachermemberid")))));
        api.put("getfreehomeworklistbyschoolclassid", q ->
                ok(assignments(st, st.where("assignments", "SchoolClassID", q.num("schoolclassid")))));
        api.put("getfreehomeworkbyid", q -> {
            JsonObject a = st.find("assignments", "FreeHomeworkSchoolClassID", q.num("freehomeworkschoolclassid"));
            return a == null ? fail(1, "没有这个作业") : ok(assignment(st, a));
        });
        api.put("newfreehomework", q -> {
            if (st.find("teachers", "TeacherMemberID", q.num("teachermemberid")) == null) {
                return fail(1, "没有这个老师");
            }
            JsonObject h = new JsonObject();
            h.addProperty("FreeHomeworkID", st.nextId("homeworks", "FreeHomeworkID"));
            h.addProperty("TeacherMemberID", q.num("teachermemberid"));
            h.addProperty("SchoolMemberID", q.num("schoolmemberid"));
            h.addProperty("CreateDate", Store.now());
            setContent(h, q);
            st.table("homeworks").add(h);
            return ok(shape(h, "FreeHomeworkID:i TeacherMemberID:i SchoolMemberID:i AudioLength:i VideoLength:i Title Detail Audio Video CreateDate:r"));
        });
        api.put("updatefreehomework", q -> {
            JsonObject h = st.find("homeworks", "FreeHomeworkID", q.num("freehomeworkid"));
            if (h == null) {
                return fail(1, "没有这个作业");
            }
            setContent(h, q);
            return ok(new JsonObject());
        });
        api.put("setfreehomeworkschoolclass", q -> {
            JsonObject h = st.find("homeworks", "FreeHomeworkID", q.num("freehomeworkid"));
            JsonObject c = st.find("classes", "SchoolClassID", q.num("schoolclassid"));
            if (h == null || c == null || i(c, "Status") == DELETED) {
                return fail(1, "没有这个作业或班级");
            }
            // One assignment per homework and class: sending it again (after an edit) updates its dates.
            JsonObject a = null;
            for (JsonObject x : st.where("assignments", "FreeHomeworkID", i(h, "FreeHomeworkID"))) {
                a = i(x, "SchoolClassID") == i(c, "SchoolClassID") ? x : a;
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("FreeHomeworkSchoolClassID", st.nextId("assignments", "FreeHomeworkSchoolClassID"));
                a.addProperty("FreeHomeworkID", i(h, "FreeHomeworkID"));
                a.addProperty("SchoolClassID", i(c, "SchoolClassID"));
                a.addProperty("CreateDate", Store.now());
                st.table("assignments").add(a);
            }
            a.addProperty("TeacherMemberID", q.num("teachermemberid") > 0 ? q.num("teachermemberid") : i(h, "TeacherMemberID"));
            a.addProperty("StartDate", Store.normalize(q.str("startdate")));
            a.addProperty("EndDate", Store.normalize(q.str("enddate")));
            return ok(new JsonObject());
        });
        api.put("updatefreehomeworkdate", q -> {
            JsonObject a = st.find("assignments", "FreeHomeworkSchoolClassID", q.num("freehomeworkschoolclassid"));
            if (a == null) {
                return fail(1, "没有这个作业");
            }
            a.addProperty("StartDate", Store.normalize(q.str("startdate")));
            a.addProperty("EndDate", Store.normalize(q.str("enddate")));
            return ok(new JsonObject());
        });
        api.put("deletefreehomeworkschoolclass", q -> {
            int id = q.num("freehomeworkschoolclassid");
            JsonObject a = st.find("assignments", "FreeHomeworkSchoolClassID", id);
            if (a == null) {
                return fail(1, "没有这个作业");
            }
            st.table("assignments").remove(a);
            st.table("shows").removeAll(st.where("shows", "FreeHomeworkSchoolClassID", id));
            return ok(new JsonObject());
        });
        api.put("teachercommentforfreehomework", q -> {
            JsonObject a = st.find("assignments", "FreeHomeworkSchoolClassID", q.num("freehomeworkschoolclassid"));
            if (a == null) {
                return fail(1, "没有这个作业");
            }
            comment(a, q.str("comment"), q.str("commentaudio"), q.num("audiolength"));
            return ok(new JsonObject());
        });

        // ---------------------------------------------------------------- submissions (shows)
        api.put("teachercommentforfreehomeworkshow", q -> {
            JsonObject show = st.find("shows", "FreeHomeworkShowID", q.num("freehomeworkshowid"));
            if (show == null) {
                return fail(1, "没有这个作业提交");
            }
            comment(show, q.str("comment"), q.str("commentaudio"), q.num("audiolength"));
            show.addProperty("Score", q.num("score"));
            return ok(new JsonObject());
        });
        api.put("deletefreehomeworkshow", q -> {
            JsonObject show = st.find("shows", "FreeHomeworkShowID", q.num("freehomeworkshowid"));
            if (show == null || (q.num("memberid") > 0 && i(show, "MemberID") != q.num("memberid"))) {
                return fail(1, "没有这个作业提交");
            }
            st.table("shows").remove(show);
            return ok(new JsonObject());
        });
        api.put("getfreehomeworkshowlistbyfreehomeworkschoolclassid", q -> {
            List<JsonObject> shows = st.where("shows", "FreeHomeworkSchoolClassID", q.num("FreeHomeworkSchoolClassID"));
            return shows.isEmpty() ? fail(12, "还没有学生提交作业") : ok(shows(st, shows));
        });
        api.put("getfreehomeworkshowlistbyid", q -> {
            JsonObject a = st.find("assignments", "FreeHomeworkSchoolClassID", q.num("FreeHomeworkSchoolClassID"));
            if (a == null) {
                return fail(1, "没有这个作业");
            }
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject seat : st.where("students", "SchoolClassID", i(a, "SchoolClassID"))) {
                if (i(seat, "MemberID") > 0) {
                    students.add(st.student(seat));
                }
            }
            JsonObject r = ok(shows(st, st.where("shows", "FreeHomeworkSchoolClassID", i(a, "FreeHomeworkSchoolClassID"))));
            r.add("result1", assignment(st, a));
            r.add("result2", array(students));
            return r;
        });
        api.put("getfreehomeworkshowbyid", q -> {
            JsonObject show = st.find("shows", "FreeHomeworkShowID", q.num("freehomeworkshowid"));
            return show == null ? fail(1, "没有这个作业提交") : ok(show(st, show));
        });

        // ---------------------------------------------------------------- students' recordings
        api.put("getclassmemberaudiolist", q ->
                ok(audios(st, st.where("audios", "SchoolClassID", q.num("schoolclassid")), q.num("page"), q.num("pagesize"))));
        api.put("getmemberaudiolistbyteachermemberid", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.teacherClasses(q.num("TeacherMemberID"))) {
                rows.addAll(st.where("audios", "SchoolClassID", i(c, "SchoolClassID")));
            }
            return ok(audios(st, rows, q.num("Page"), q.num("PageSize")));
        });
        api.put("getmemberaudiolistbymemberid", q ->
                ok(audios(st, st.where("audios", "MemberID", q.num("memberid")), q.num("page"), q.num("pagesize"))));
        api.put("getmemberaudiodetaillist", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.where("audiodetails", "MemberID", q.num("memberid"))) {
                if (i(d, "HomeBookID") == q.num("homebookid") && i(d, "LevelID") == q.num("levelid") && i(d, "BookID") == q.num("bookid")) {
                    out.add(shape(d, "Audio Detail SentenceID:i Score:i"));
                }
            }
            return ok(array(out));
        });
        api.put("updatememberaudioplaycount", q -> {
            JsonObject a = st.find("audios", "MemberAudioID", q.num("memberaudioid"));
            if (a == null) {
                return fail(1, "没有这个录音");
            }
            a.addProperty("PlayCount", i(a, "PlayCount") + 1);
            return ok(new JsonObject());
        });
        api.put("updatememberaudiolike", q -> {
            int id = q.num("memberaudioid");
            if (st.find("audios", "MemberAudioID", id) == null || q.num("memberid") <= 0) {
                return fail(1, "没有这个录音");
            }
            if (!filter(st.where("likes", "MemberAudioID", id), l -> i(l, "MemberID") == q.num("memberid")).isEmpty()) {
                JsonObject r = envelope(false, "已经点过赞了", 2);
                r.addProperty("result", "");
                return r;
            }
            JsonObject like = new JsonObject();
            like.addProperty("LikeID", st.nextId("likes", "LikeID"));
            like.addProperty("MemberAudioID", id);
            like.addProperty("MemberID", q.num("memberid"));
            like.addProperty("Updatetime", Store.now());
            like.addProperty("IP", "127.0.0.1");
            st.table("likes").add(like);
            return ok(likes(st, id));
        });
        api.put("teachercommentmemberaudio", q -> {
            JsonObject a = st.find("audios", "MemberAudioID", q.num("MemberAudioID"));
            if (a == null) {
                return fail(1, "没有这个录音");
            }
            comment(a, q.str("Comment"), q.str("CommentAudio"), q.num("AudioLength"));
            a.addProperty("CommentScore", q.num("Score"));
            return ok(new JsonObject());
        });

        // ---------------------------------------------------------------- library and class bookshelves
        api.put("getgamelistforschoolmember", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.where("games", "SchoolMemberID", q.num("SchoolMemberID"))) {
                if (i(g, "Status") != DELETED) {
                    out.add(game(st, g));
                }
            }
            return ok(array(out));
        });
        api.put("getgamelevellist", q -> {
            JsonObject g = st.find("games", "GameID", q.num("GameID"));
            if (g == null) {
                return fail(1, "没有这套书");
            }
            List<JsonObject> levels = st.where("levels", "GameID", i(g, "GameID"));
            levels.sort(Comparator.comparingInt(l -> i(l, "LevelID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : levels) {
                JsonObject o = shape(l, LEVEL);
                o.addProperty("GameName", s(g, "Name"));
                o.addProperty("GameLogo", s(g, "Logo"));
                out.add(o);
            }
            return ok(array(out));
        });
        api.put("getbooksentencelist", q -> {
            List<JsonObject> rows = st.where("sentences", "BookID", q.num("bookid"));
            rows.sort(Comparator.comparingInt(r -> i(r, "SentenceID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                out.add(shape(r, "BookSentenceID:i BookID:i SentenceID:i PictureWidth:i PictureHeight:i Detail Chinese Picture VideoPoint AudioPoint"));
            }
            return ok(array(out));
        });
        api.put("getschoolclasslistbygameid", q -> {
            List<JsonObject> classes = q.num("teachermemberid") > 0 ? st.teacherClasses(q.num("teachermemberid"))
                    : filter(st.where("classes", "SchoolMemberID", q.num("schoolmemberid")), c -> i(c, "Status") != DELETED);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : classes) {
                for (JsonObject hb : liveHomeBooks(st, i(c, "SchoolClassID"))) {
                    if (i(hb, "GameID") == q.num("gameid")) {
                        JsonObject o = shape(st.schoolClass(c), "SchoolMemberID:i SchoolClassID:i TeacherMemberID:i SchoolCampusID:i Status:i PreID ClassName ClassLogo");
                        o.addProperty("GameID", i(hb, "GameID"));
                        o.addProperty("HomeBookID", i(hb, "HomeBookID"));
                        out.add(o);
                    }
                }
            }
            return ok(array(out));
        });
        api.put("getclasshomebooklist", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject hb : liveHomeBooks(st, q.num("SchoolClassID"))) {
                JsonObject o = game(st, st.find("games", "GameID", i(hb, "GameID")));
                o.remove("MemberID");
                o.remove("OldGameID");
                for (String k : new String[]{"HomeBookID", "SchoolClassID", "TeacherMemberID", "StartLevel", "EndLevel", "SchoolMemberID", "HomeBookStatus"}) {
                    o.addProperty(k, i(hb, k));
                }
                o.addProperty("HomeBookName", s(hb, "HomeBookName"));
                out.add(o);
            }
            // The class bookshelf (GameListFragment) takes errorType 12 as "no books yet".
            return out.isEmpty() ? fail(12, "该班级还没有图书") : ok(array(out));
        });
        api.put("teachersetclasshomebook", q -> {
            JsonObject c = st.find("classes", "SchoolClassID", q.num("SchoolClassID"));
            JsonObject g = st.find("games", "GameID", q.num("GameID"));
            if (c == null || g == null || i(c, "Status") == DELETED) {
                return fail(1, "没有这个班级或这套书");
            }
            for (JsonObject hb : liveHomeBooks(st, i(c, "SchoolClassID"))) {
                if (i(hb, "GameID") == i(g, "GameID")) {
                    return ok(new JsonObject()); // already on this class's shelf
                }
            }
            JsonObject hb = new JsonObject();
            hb.addProperty("HomeBookID", st.nextId("homebooks", "HomeBookID"));
            hb.addProperty("SchoolClassID", i(c, "SchoolClassID"));
            hb.addProperty("GameID", i(g, "GameID"));
            hb.addProperty("TeacherMemberID", q.num("TeacherMemberID"));
            hb.addProperty("SchoolMemberID", q.num("SchoolMemberID") > 0 ? q.num("SchoolMemberID") : i(c, "SchoolMemberID"));
            hb.addProperty("StartLevel", 1);
            hb.addProperty("EndLevel", Math.max(1, st.where("levels", "GameID", i(g, "GameID")).size()));
            hb.addProperty("HomeBookName", s(g, "Name"));
            hb.addProperty("HomeBookStatus", 1);
            st.table("homebooks").add(hb);
            return ok(new JsonObject());
        });
        api.put("updatehomebook", q -> {
            JsonObject hb = st.find("homebooks", "HomeBookID", q.num("HomeBookID"));
            if (hb == null) {
                return fail(1, "没有这本书");
            }
            if (!q.str("Status").isEmpty()) {
                hb.addProperty("HomeBookStatus", q.num("Status"));
            }
            return ok(new JsonObject());
        });

        // ---------------------------------------------------------------- forum
        api.put("gettopiclist", q -> {
            List<JsonObject> rows = new ArrayList<>(st.table("topics"));
            rows.sort(Comparator.comparingInt(t -> -i(t, "TopicID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.page(rows, q.num("page"), q.num("pagesize"))) {
                out.add(topic(st, t));
            }
            // TopicActivity reads the message "无数据" as the end of the list.
            return out.isEmpty() ? fail(12, "无数据") : ok(array(out));
        });
        api.put("gettopicbytopicid", q -> {
            JsonObject t = st.find("topics", "TopicID", q.num("topicid"));
            if (t == null) {
                return fail(1, "没有这个帖子");
            }
            t.addProperty("ReadCount", i(t, "ReadCount") + 1);
            return ok(topic(st, t));
        });
        api.put("newtopic", q -> {
            if (q.num("memberid") <= 0 || q.str("title").trim().isEmpty()) {
                return fail(1, "标题不能为空");
            }
            JsonObject t = new JsonObject();
            t.addProperty("TopicID", st.nextId("topics", "TopicID"));
            t.addProperty("MemberID", q.num("memberid"));
            t.addProperty("Title", q.str("title"));
            t.addProperty("Detail", q.str("detail"));
            t.addProperty("PhotoList", q.str("photolist"));
            t.addProperty("Audio", q.str("Audio"));
            t.addProperty("AudioLength", q.num("AudioLength"));
            t.addProperty("CreateDate", Store.now());
            t.addProperty("Status", 1);
            st.table("topics").add(t);
            return ok(topic(st, t));
        });
        api.put("getreplylist", q -> {
            List<JsonObject> rows = st.where("replies", "TopicID", q.num("topicid"));
            rows.sort(Comparator.comparingInt(r -> i(r, "ReplyID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : Store.page(rows, q.num("page"), q.num("pagesize"))) {
                JsonObject o = shape(r, REPLY);
                o.addProperty("MemberName", st.memberName(i(r, "MemberID")));
                o.addProperty("MemberLogo", st.memberLogo(i(r, "MemberID")));
                out.add(o);
            }
            // TopicDetailActivity reads the message "无数据" as "no replies yet".
            return out.isEmpty() ? fail(12, "无数据") : ok(array(out));
        });
        api.put("newreply", q -> {
            if (st.find("topics", "TopicID", q.num("topicid")) == null || q.num("memberid") <= 0) {
                return fail(1, "没有这个帖子");
            }
            if ((q.str("detail") + q.str("photolist") + q.str("Audio")).trim().isEmpty()) {
                return fail(1, "回复内容不能为空");
            }
            JsonObject r = new JsonObject();
            r.addProperty("ReplyID", st.nextId("replies", "ReplyID"));
            r.addProperty("TopicID", q.num("topicid"));
            r.addProperty("MemberID", q.num("memberid"));
            r.addProperty("Detail", q.str("detail"));
            r.addProperty("PhotoList", q.str("photolist"));
            r.addProperty("Audio", q.str("Audio"));
            r.addProperty("AudioLength", q.num("AudioLength"));
            r.addProperty("CreateDate", Store.now());
            r.addProperty("LastDate", Store.now());
            r.addProperty("Status", 1);
            st.table("replies").add(r);
            return ok(shape(r, REPLY));
        });
    }

    // ------------------------------------------------------------------ homework

    private static void setContent(JsonObject h, BackendServer.Params q) {
        for (String k : new String[]{"Title", "Detail", "Audio", "Video", "PhotoList", "BookList"}) {
            h.addProperty(k, q.str(k));
        }
        h.addProperty("AudioLength", q.num("audiolength"));
        h.addProperty("VideoLength", q.num("videolength"));
    }

    private static void comment(JsonObject row, String comment, String audio, int audioLength) {
        row.addProperty("Comment", comment);
        row.addProperty("CommentAudio", audio);
        row.addProperty("CommentAudioLength", audioLength);
        row.addProperty("CommentDate", Store.now());
    }

    /** An assignment joined with its homework, its class and teacher, and counted from its submissions. */
    static JsonObject assignment(Store st, JsonObject a) {
        JsonObject merged = st.find("homeworks", "FreeHomeworkID", i(a, "FreeHomeworkID"));
        merged = merged == null ? new JsonObject() : merged.deepCopy();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            merged.add(e.getKey(), e.getValue());
        }
        JsonObject o = shape(merged, HOMEWORK);
        JsonObject c = st.find("classes", "SchoolClassID", i(a, "SchoolClassID"));
        JsonObject t = st.find("teachers", "TeacherMemberID", i(merged, "TeacherMemberID"));
        o.addProperty("ClassName", s(c, "ClassName"));
        o.addProperty("PreID", s(st.find("schools", "MemberID", i(c, "SchoolMemberID")), "PreID"));
        o.addProperty("TeacherName", s(t, "NickName"));
        o.addProperty("TeacherLogo", s(t, "logo"));
        List<Integer> students = new ArrayList<>();
        for (JsonObject seat : st.where("students", "SchoolClassID", i(a, "SchoolClassID"))) {
            if (i(seat, "MemberID") > 0 && i(seat, "Status") != DELETED) {
                students.add(i(seat, "MemberID"));
            }
        }
        List<Integer> done = new ArrayList<>();
        int scored = 0;
        int total = 0;
        for (JsonObject show : st.where("shows", "FreeHomeworkSchoolClassID", i(a, "FreeHomeworkSchoolClassID"))) {
            if (!done.contains(i(show, "MemberID"))) {
                done.add(i(show, "MemberID"));
            }
            if (i(show, "Score") > 0) {
                scored++;
                total += i(show, "Score");
            }
        }
        // The class average (班级平均分): the rounded mean of the teacher's marks, 0 when none is marked.
        o.addProperty("Score", scored == 0 ? 0 : Math.round((float) total / scored));
        o.addProperty("StudentCount", students.size());
        o.addProperty("Done", done.size());
        students.removeAll(done);
        o.addProperty("NotDone", students.size());
        return o;
    }

    private static JsonArray assignments(Store st, List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt(a -> -i(a, "FreeHomeworkSchoolClassID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            out.add(assignment(st, a));
        }
        return array(out);
    }

    private static JsonObject show(Store st, JsonObject row) {
        JsonObject o = shape(row, SHOW);
        JsonObject seat = st.seatOf(i(row, "MemberID"));
        o.addProperty("StudentName", s(seat, "StudentName"));
        o.addProperty("MemberLogo", s(seat, "logo"));
        return o;
    }

    private static JsonArray shows(Store st, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(show(st, r));
        }
        return array(out);
    }

    // ------------------------------------------------------------------ recordings, books, topics

    private static JsonArray audios(Store st, List<JsonObject> rows, int page, int size) {
        rows.sort(Comparator.comparingLong((JsonObject a) -> -Store.millis(s(a, "LastReadDate"))).thenComparingInt(a -> -i(a, "MemberAudioID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.page(rows, page, size)) {
            JsonObject o = shape(a, AUDIO);
            JsonObject seat = st.seatOf(i(a, "MemberID"));
            JsonObject student = seat == null ? null : st.student(seat);
            JsonObject book = st.find("levels", "BookID", i(a, "BookID"));
            o.addProperty("MemberName", st.memberName(i(a, "MemberID")));
            o.addProperty("MemberLogo", st.memberLogo(i(a, "MemberID")));
            o.addProperty("StudentName", s(seat, "StudentName"));
            o.addProperty("Alias", s(seat, "Alias"));
            o.addProperty("DaysCount", i(student, "DaysCount"));
            o.addProperty("RunningDays", i(student, "RunningDays"));
            o.addProperty("HomeBookName", s(st.find("homebooks", "HomeBookID", i(a, "HomeBookID")), "HomeBookName"));
            o.addProperty("BookName", s(book, "Name"));
            o.addProperty("BookLogo", s(book, "BookLogo"));
            o.addProperty("ClassName", s(st.find("classes", "SchoolClassID", i(a, "SchoolClassID")), "ClassName"));
            JsonArray likes = likes(st, i(a, "MemberAudioID"));
            StringBuilder names = new StringBuilder();
            for (JsonElement l : likes) {
                names.append(names.length() == 0 ? "" : "、").append(s(l.getAsJsonObject(), "MemberName"));
            }
            o.addProperty("LikeCount", likes.size());
            o.addProperty("LikeList", names.toString());
            out.add(o);
        }
        return array(out);
    }

    private static JsonArray likes(Store st, int memberAudioId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.where("likes", "MemberAudioID", memberAudioId)) {
            JsonObject o = shape(l, "LikeID:i MemberAudioID:i MemberID:i Updatetime:r IP");
            o.addProperty("MemberName", st.memberName(i(l, "MemberID")));
            o.addProperty("MemberLogo", st.memberLogo(i(l, "MemberID")));
            out.add(o);
        }
        return array(out);
    }

    private static JsonObject game(Store st, JsonObject g) {
        JsonObject o = shape(g, GAME);
        o.addProperty("LevelsCount", st.where("levels", "GameID", i(g, "GameID")).size());
        return o;
    }

    private static List<JsonObject> liveHomeBooks(Store st, int schoolClassId) {
        return filter(st.where("homebooks", "SchoolClassID", schoolClassId),
                hb -> i(hb, "HomeBookStatus") != DELETED && st.find("games", "GameID", i(hb, "GameID")) != null);
    }

    private static JsonObject topic(Store st, JsonObject t) {
        JsonObject o = shape(t, TOPIC);
        List<JsonObject> replies = st.where("replies", "TopicID", i(t, "TopicID"));
        JsonObject last = replies.isEmpty() ? t : replies.get(replies.size() - 1);
        o.addProperty("MemberName", st.memberName(i(t, "MemberID")));
        o.addProperty("MemberLogo", st.memberLogo(i(t, "MemberID")));
        o.addProperty("ReplyCount", replies.size());
        o.addProperty("LastDate", Store.netDate(s(last, "CreateDate")));
        o.addProperty("LastMember", st.memberName(i(last, "MemberID")));
        return o;
    }
}
