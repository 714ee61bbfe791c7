// A stand-in for the app's back end, for the tests and the start command: its in-memory store (tables
// of JSON rows and OSS objects, loaded fresh from backend-seed.json) and the result shapes the app reads.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    /** Every school is answered as expired until a test calls BackendServer.setSchoolStatus. */
    static final int EXPIRED = 4;
    static final int PUBLIC_LIBRARY = 4707;
    static final int DELETED = 6;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, StoredObject> objects = new LinkedHashMap<>();

    static class StoredObject {
        byte[] data;
        String type;
        String etag;
        String lastModified;
    }

    /** Rows with a "today", "today-3" or "today+5 08:30" date get that day, so seeded dates stay recent. */
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?( \\d{1,2}:\\d{2})?");

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/backend-seed.json");
        if (in == null) {
            throw new IllegalStateException("backend-seed.json is not on the class path");
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Store st = new Store();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject row = r.getAsJsonObject();
                if (e.getKey().equals("objects")) {
                    st.putObject(s(row, "bucket"), s(row, "key"), Base64.getDecoder().decode(s(row, "base64")), s(row, "type"));
                    continue;
                }
                for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                    if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isString()) {
                        Matcher m = RELATIVE.matcher(f.getValue().getAsString());
                        if (m.matches()) {
                            row.addProperty(f.getKey(), relative(m.group(1), m.group(2)));
                        }
                    }
                }
                st.table(e.getKey()).add(row);
            }
        }
        for (JsonObject school : st.table("schools")) {
            school.addProperty("Status", EXPIRED);
        }
        return st;
    }

    private static String relative(String days, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days == null ? 0 : Integer.parseInt(days.replace("+", "")));
        String[] hm = (time == null ? "09:00" : time.trim()).split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        return format(c.getTime());
    }

    // ------------------------------------------------------------------ tables and rows

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, int id) {
        for (JsonObject r : table(table)) {
            if (i(r, key) == id) {
                return r;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String key, int id) {
        return filter(table(table), r -> i(r, key) == id);
    }

    static List<JsonObject> filter(Collection<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : table(table)) {
            max = Math.max(max, i(r, key));
        }
        return max + 1;
    }

    /** Schools, teachers and students share one member-id space. */
    int nextMemberId() {
        return Math.max(PUBLIC_LIBRARY, Math.max(nextId("schools", "MemberID") - 1,
                Math.max(nextId("teachers", "TeacherMemberID") - 1, nextId("students", "MemberID") - 1))) + 1;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && (e.getAsString().equals("true") || e.getAsString().equals("1"));
    }

    /** "" in an update form means: leave the field as it is. */
    static void setIfGiven(JsonObject row, String key, String value) {
        if (!value.isEmpty()) {
            row.addProperty(key, value);
        }
    }

    /**
     * A result object in the shape one parser reads: spec lists the keys, each "Key" (string),
     * "Key:i" (int), "Key:b" (bool), "Key:r" (date sent as stored, "yyyy-MM-dd HH:mm:ss") or "Key:d"
     * (date as ASP.NET writes it, "/Date(ms)/"). A key the row lacks gets "", 0 or false.
     */
    static JsonObject shape(JsonObject row, String spec) {
        JsonObject o = new JsonObject();
        for (String token : spec.trim().split("\\s+")) {
            int c = token.indexOf(':');
            String k = c < 0 ? token : token.substring(0, c);
            char type = c < 0 ? 's' : token.charAt(c + 1);
            if (type == 'i') {
                o.addProperty(k, i(row, k));
            } else if (type == 'b') {
                o.addProperty(k, b(row, k));
            } else if (type == 'd') {
                o.addProperty(k, netDate(s(row, k)));
            } else {
                o.addProperty(k, s(row, k));
            }
        }
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** page counts from 0; a size of 0 or less means the default of 20. */
    static <T> List<T> page(List<T> all, int page, int size) {
        size = size <= 0 ? 20 : size;
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ------------------------------------------------------------------ dates

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    static String format(Date d) {
        return new SimpleDateFormat(PATTERNS[0], Locale.ROOT).format(d);
    }

    static String now() {
        return format(new Date());
    }

    /** -1 when the text is not a date. */
    static long millis(String date) {
        for (String p : PATTERNS) {
            try {
                return new SimpleDateFormat(p, Locale.ROOT).parse(date.trim()).getTime();
            } catch (ParseException | RuntimeException e) {
                // next pattern
            }
        }
        return -1;
    }

    static String netDate(String date) {
        long ms = millis(date);
        return ms < 0 ? date : "/Date(" + ms + ")/";
    }

    /** A date the app sent ("yyyy-MM-dd HH:mm", "2015-1-1") in the stored form. */
    static String normalize(String date) {
        long ms = millis(date);
        return ms < 0 ? date : format(new Date(ms));
    }

    static String day(String date) {
        return date.length() >= 10 ? normalize(date).substring(0, 10) : date;
    }

    static boolean isToday(String date) {
        return !date.isEmpty() && day(date).equals(now().substring(0, 10));
    }

    // ------------------------------------------------------------------ OSS objects

    StoredObject putObject(String bucket, String key, byte[] data, String type) {
        StoredObject o = new StoredObject();
        o.data = data;
        o.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", x));
            }
            o.etag = hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        o.lastModified = http.format(new Date());
        objects.put(bucket + "/" + key, o);
        return o;
    }

    StoredObject objectByKey(String key) {
        for (Map.Entry<String, StoredObject> e : objects.entrySet()) {
            if (e.getKey().endsWith("/" + key)) {
                return e.getValue();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ entities and what is counted from them

    static final String SCHOOL = "SchoolID:i CategoryID:i MemberID:i PreID SchoolName AppLogo SchoolSize:i PayStudents:i City"
            + " ManagerName CellPhone Phone Address Summary Logo LaunchAdForiPhone LaunchAdForiPad LicenceNumber CompanyName"
            + " CompanyAddress LicencePhoto ShareCount:i PayCount:i StartDate:r EndDate:r RequestDate:r LastUpdate:r Status:i";
    static final String TEACHER = "TeacherMemberID:i SchoolMemberID:i CategoryID:i Status:i Username Password NickName CellPhone"
            + " Sex City Birthday:r RegisterDate:r LoginDate:r Sign HavePassport:b logo";
    static final String CLASS = "SchoolClassID:i SchoolMemberID:i SchoolCampusID:i TeacherMemberID:i ClassName Detail ClassLogo"
            + " CreateDate:d Status:i RedBerry:i DayCount:i ShareCount:i TodayShare:i";
    static final String STUDENT = "StudentID:i SchoolClassID:i MemberID:i StudentName StudentPassword Alias CellPhone Status:i"
            + " MustEditPassword:b HavePassport:b logo NickName Sex Birthday:r Sign RegisterDate:r LoginDate:r TimeCount:i"
            + " Gifts:i Words:i RedFlowers:i";

    JsonObject school(JsonObject row) {
        JsonObject o = shape(row, SCHOOL);
        int id = i(row, "MemberID");
        List<JsonObject> classes = filter(where("classes", "SchoolMemberID", id), c -> i(c, "Status") != DELETED);
        int students = 0;
        int audios = 0;
        int signups = 0;
        for (JsonObject c : classes) {
            students += filter(where("students", "SchoolClassID", i(c, "SchoolClassID")), r -> i(r, "MemberID") > 0).size();
            audios += where("audios", "SchoolClassID", i(c, "SchoolClassID")).size();
        }
        signups = where("signups", "SchoolMemberID", id).size();
        o.addProperty("Students", students);
        o.addProperty("TeacherCount", where("teachers", "SchoolMemberID", id).size());
        o.addProperty("ClassCount", classes.size());
        o.addProperty("SignedupCount", signups);
        o.addProperty("AudioCount", audios);
        return o;
    }

    List<JsonObject> teacherClasses(int teacherMemberId) {
        return filter(where("classes", "TeacherMemberID", teacherMemberId), c -> i(c, "Status") != DELETED);
    }

    JsonObject teacher(JsonObject row) {
        JsonObject o = shape(row, TEACHER);
        int id = i(row, "TeacherMemberID");
        o.addProperty("SchoolName", s(find("schools", "MemberID", i(row, "SchoolMemberID")), "SchoolName"));
        int students = 0;
        int ended = 0;
        int shares = 0;
        int audios = 0;
        int signups = 0;
        for (JsonObject c : teacherClasses(id)) {
            int classId = i(c, "SchoolClassID");
            for (JsonObject seat : where("students", "SchoolClassID", classId)) {
                if (i(seat, "MemberID") > 0) {
                    students++;
                    ended += i(seat, "Status") == 1 ? 0 : 1;
                }
            }
            shares += i(c, "ShareCount");
            audios += where("audios", "SchoolClassID", classId).size();
            signups += where("signups", "FromSchoolClassID", classId).size();
        }
        o.addProperty("classcount", teacherClasses(id).size());
        o.addProperty("classendcount", where("classes", "TeacherMemberID", id).size() - teacherClasses(id).size());
        o.addProperty("studentCount", students);
        o.addProperty("studentendcount", ended);
        o.addProperty("signedupCount", signups);
        o.addProperty("sharecount", shares);
        o.addProperty("audiocount", audios);
        return o;
    }

    JsonObject schoolClass(JsonObject row) {
        JsonObject o = shape(row, CLASS);
        int id = i(row, "SchoolClassID");
        JsonObject teacher = find("teachers", "TeacherMemberID", i(row, "TeacherMemberID"));
        String preId = s(find("schools", "MemberID", i(row, "SchoolMemberID")), "PreID");
        o.addProperty("TeacherName", s(teacher, "NickName"));
        o.addProperty("TeacherLogo", s(teacher, "logo"));
        o.addProperty("TeacherSign", s(teacher, "Sign"));
        o.addProperty("PreID", preId);
        o.addProperty("SchoolClassNumber", preId + id);
        o.addProperty("StudentCount", filter(where("students", "SchoolClassID", id), r -> i(r, "Status") != DELETED).size());
        List<JsonObject> audios = where("audios", "SchoolClassID", id);
        o.addProperty("AudioCount", audios.size());
        o.addProperty("TodayAudio", filter(audios, a -> isToday(s(a, "LastReadDate"))).size());
        TreeSet<Integer> readers = new TreeSet<>();
        for (JsonObject d : where("readdays", "SchoolClassID", id)) {
            if (isToday(s(d, "ReadDate"))) {
                readers.add(i(d, "MemberID"));
            }
        }
        o.addProperty("TodayReader", readers.size());
        o.addProperty("TodaySignUp", filter(where("signups", "FromSchoolClassID", id), r -> isToday(s(r, "CreateDate"))).size());
        return o;
    }

    /** A seat with what is counted from its student's recordings and read days. */
    JsonObject student(JsonObject seat) {
        JsonObject o = shape(seat, STUDENT);
        int member = i(seat, "MemberID");
        List<JsonObject> audios = member > 0 ? where("audios", "MemberID", member) : new ArrayList<>();
        int likes = 0;
        int plays = 0;
        int berries = 0;
        for (JsonObject a : audios) {
            likes += where("likes", "MemberAudioID", i(a, "MemberAudioID")).size();
            plays += i(a, "PlayCount");
            berries += i(a, "RedberryCount");
        }
        o.addProperty("Audios", audios.size());
        o.addProperty("Likes", likes);
        o.addProperty("PlayCount", plays);
        o.addProperty("RedBerrys", berries);
        TreeSet<String> days = readDays(member);
        o.addProperty("DaysCount", days.size());
        o.addProperty("RunningDays", runningDays(days));
        for (int n : new int[]{7, 14, 21, 30, 60, 90, 180, 365}) {
            String since = format(new Date(System.currentTimeMillis() - n * 86400000L)).substring(0, 10);
            o.addProperty("RunningDay" + n, days.tailSet(since, false).size());
        }
        if (s(seat, "NickName").isEmpty()) {
            o.addProperty("NickName", s(seat, "StudentName"));
        }
        return o;
    }

    TreeSet<String> readDays(int member) {
        TreeSet<String> days = new TreeSet<>();
        if (member > 0) {
            for (JsonObject d : where("readdays", "MemberID", member)) {
                days.add(day(s(d, "ReadDate")));
            }
        }
        return days;
    }

    /** Days read in a row, ending at the last day read. */
    static int runningDays(TreeSet<String> days) {
        int run = 0;
        String expect = null;
        for (String d : days.descendingSet()) {
            if (expect != null && !d.equals(expect)) {
                break;
            }
            run++;
            expect = format(new Date(millis(d) - 86400000L + 3600000L)).substring(0, 10);
        }
        return run;
    }

    JsonObject seatOf(int member) {
        return member > 0 ? find("students", "MemberID", member) : null;
    }

    /** A member's display name and picture: a teacher's, else a student's. */
    String memberName(int member) {
        JsonObject t = find("teachers", "TeacherMemberID", member);
        if (t != null) {
            return s(t, "NickName");
        }
        JsonObject seat = seatOf(member);
        return s(seat, "NickName").isEmpty() ? s(seat, "StudentName") : s(seat, "NickName");
    }

    String memberLogo(int member) {
        JsonObject t = find("teachers", "TeacherMemberID", member);
        return t != null ? s(t, "logo") : s(seatOf(member), "logo");
    }
}
