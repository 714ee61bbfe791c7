/*
 * Holds one game's data: ids linking it to a school member, member, category, class, teacher and
 * home book, plus its name, two logos, description, level range, counts, status and flags. The
 * only logic is two URL builders that prefix the Logo name with a fixed base, one for the full
 * image and one for the thumbnail; Logo1 is only stored and returned. Every field is a primitive
 * or a String, so Serializable needs no extra handling. isMyClassBook stands apart from the other
 * fields and starts false.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.io.Serializable;

public class GameModel implements Serializable{
    private int GameID;
    private int SchoolMemberID;
    private int MemberID;
    private int CategoryID;
    /**
     * BottomView is the only field in the main block with an explicit start value. 0 is also
     * Java's default for int, so the result is the same.
     */
    private int BottomView=0;
    private int HomeBookID;
    private String Name;
    private String Logo;
    private String Logo1;
    private String Description;
    private int SchoolClassID;
    private int LevelsCount;
    private int ReadersCount;
    private String LastUpdate;
    private int Status;
    private boolean IsSchoolBook;
    private int OldGameID;
    private int TeacherMemberID;
    /**
     * StartLevel and EndLevel are stored as given, with no check between them.
     */
    private int StartLevel;
    private int EndLevel;
    private String HomeBookName;
    private int HomeBookStatus;

    /**
     * Starts false and changes only through setMyClassBook. The getter has the same name as the
     * field.
     */
    private boolean isMyClassBook = false;

    /**
     * Builds the thumbnail as base + Logo + "_small"; Logo "g7.png" gives a URL ending in
     * "g7.png_small". Logo1 is not used.
     */
    public String getSmallLogoPath(){
        return "http://cdn-book.example/"+Logo+"_small";
    }
    /**
     * Uses the same base as getSmallLogoPath without the suffix; keep the two bases equal if
     * either changes.
     */
    public String getLogoPath(){
        return "http://cdn-book.example/"+Logo;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public int getSchoolMemberID() {
        return SchoolMemberID;
    }

    public void setSchoolMemberID(int schoolMemberID) {
        SchoolMemberID = schoolMemberID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberID) {
        MemberID = memberID;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getLogo1() {
        return Logo1;
    }

    public void setLogo1(String logo1) {
        Logo1 = logo1;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getLevelsCount() {
        return LevelsCount;
    }

    public void setLevelsCount(int levelsCount) {
        LevelsCount = levelsCount;
    }

    public int getReadersCount() {
        return ReadersCount;
    }

    public void setReadersCount(int readersCount) {
        ReadersCount = readersCount;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The field is IsSchoolBook, but this pair is named isSchoolBook/setSchoolBook, so bean-style
     * tools see a property called schoolBook.
     */
    public boolean isSchoolBook() {
        return IsSchoolBook;
    }

    public void setSchoolBook(boolean schoolBook) {
        IsSchoolBook = schoolBook;
    }

    public int getOldGameID() {
        return OldGameID;
    }

    public void setOldGameID(int oldGameID) {
        OldGameID = oldGameID;
    }

    public int getHomeBookID() {
        return HomeBookID;
    }

    public void setHomeBookID(int homeBookID) {
        HomeBookID = homeBookID;
    }

    public int getBottomView() {
        return BottomView;
    }

    public void setBottomView(int bottomView) {
        BottomView = bottomView;
    }

    public int getSchoolClassID() {
        return SchoolClassID;
    }

    public void setSchoolClassID(int schoolClassID) {
        SchoolClassID = schoolClassID;
    }

    public int getTeacherMemberID() {
        return TeacherMemberID;
    }

    public void setTeacherMemberID(int teacherMemberID) {
        TeacherMemberID = teacherMemberID;
    }

    public int getStartLevel() {
        return StartLevel;
    }

    public void setStartLevel(int startLevel) {
        StartLevel = startLevel;
    }

    public int getEndLevel() {
        return EndLevel;
    }

    public void setEndLevel(int endLevel) {
        EndLevel = endLevel;
    }

    public String getHomeBookName() {
        return HomeBookName;
    }

    public void setHomeBookName(String homeBookName) {
        HomeBookName = homeBookName;
    }

    public int getHomeBookStatus() {
        return HomeBookStatus;
    }

    public void setHomeBookStatus(int homeBookStatus) {
        HomeBookStatus = homeBookStatus;
    }

    public boolean isMyClassBook() {
        return isMyClassBook;
    }

    public void setMyClassBook(boolean myClassBook) {
        isMyClassBook = myClassBook;
    }
}
