/*
 * Holds one student's audio reading record for a class: member, book, home book, counters, scores,
 * dates, playback progress and teacher-comment fields. It also writes parts of the record into
 * Android views. Image helpers choose between bundled mipmaps, local addresses built from
 * AppPath.localfileurl, and remote addresses made by adding logo names to fixed host prefixes;
 * Picasso does the loading. Most fields have no initializer, so numbers start at 0 and strings at
 * null, apart from Detailforise (""). getLastreaddateForDay passes lastreaddate to
 * DateUtil.getDays for display.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;

public class MemberAudioModel {
    int memberaudioid;
    int schoolclassid;
    int memberid;
    String membername;
    String memberlogo;
    String studentname;
    int homebookid;
    String homebookname;
    int levelid;
    int bookid;
    String bookname;
    String booklogo;
    String alias;
    int learntimecount;
    int starcount;
    int redberrycount;
    int redflowercount;
    int likecount;
    int giftcount;
    int playcount;
    int score = 0;
    int minscore;
    int maxscore;
    String firstreaddate;
    String lastreaddate;
    int status;
    int playstatus;
    int runningdays;
    int dayscount;
    /**
     * The only string field with an initializer, so getDetailforise returns "" on a new instance
     * rather than null.
     */
    private String Detailforise = "";
    /**
     * AudioProgress_Now and AudioProgress_ALL start at 0. They change only through their setters,
     * and the class itself never compares or combines them.
     */
    private int AudioProgress_Now=0;
    private int AudioProgress_ALL=0;
    /**
     * The comment fields have no initializer, so they stay null or 0 until their setters are
     * called.
     */
    private String CommentAudio;
    private String CommentDate;
    private int CommentScore;
    private int CommentAudioLength;
    private String Comment;
    String className;
    private int commentbuttonstatus;
    private String likelist;

    /**
     * Picks the image source. An empty memberlogo shows the bundled boyslogo. Otherwise it loads
     * getLocalMemberLogo() if hasLocalMemberLogo finds the file, and the remote getSmalllogo()
     * address if not. isEmpty is called on memberlogo, so memberlogo must have been set before
     * this runs.
     */
    public void setMemberLogoView(Context context, ImageView imageHeadImg) {
        if (this.memberlogo.isEmpty()) {
            Picasso.with(context)
                    .load(R.mipmap.boyslogo)
                    .into(imageHeadImg);
        } else {
            // The existence check looks under AppPath.getAppbookcache(), while the address loaded
            // next is built from AppPath.localfileurl.
            if (this.hasLocalMemberLogo()) {
                Picasso.with(context)
                        .load(this.getLocalMemberLogo())
                        .into(imageHeadImg);
            } else {
                Picasso.with(context)
                        .load(this.getSmalllogo())
                        .into(imageHeadImg);
            }
        }
    }

    public void setMemberNameView(TextView TextMemberName) {
        TextMemberName.setText(this.membername);
    }

    public void setReadDateView(TextView TextPlayDate) {
        TextPlayDate.setText(this.lastreaddate);
    }

    public void setPlayCountView(TextView TextPlayCount) {
        // Appending "" turns the int into a String. That selects setText(CharSequence) instead of
        // setText(int), which would read the number as a string resource id.
        TextPlayCount.setText(playcount + "");
    }

    /**
     * Same String conversion as the play count, so the count is shown as text rather than looked
     * up as a resource id.
     */
    public void setLikeCountView(TextView TextLikeCount) {
        TextLikeCount.setText(likecount + "");
    }

    /**
     * Same three-way choice as the member logo, keyed on AppTools.fileExists(booklogo). EMPTY sets
     * the no_image background, NOT_EXIST loads getBookLogoURL(), and EXIST loads
     * getBookLogoLocal(). A null booklogo is passed straight to fileExists.
     */
    public void setBookLogoView(Context context, ImageView imageBookLogo) {
        LocalFile le = AppTools.fileExists(this.booklogo);
        switch (le) {
            case EMPTY: {
                imageBookLogo.setBackgroundResource(R.mipmap.no_image);
                break;
            }
            case NOT_EXIST: {
                Picasso.with(context)
                        .load(getBookLogoURL())
                        .into(imageBookLogo);
                break;
            }
            case EXIST: {
                Picasso.with(context)
                        .load(this.getBookLogoLocal())
                        .into(imageBookLogo);
                break;
            }
        }
    }

    public void setBookNameView(TextView TextBookName) {
        TextBookName.setText(bookname);
    }

    /**
     * Appends booklogo to a fixed host prefix. A booklogo never set gives the prefix followed by
     * "null".
     */
    public String getBookLogoURL() {
        return "http://cdn-book.example/" + this.booklogo;
    }

    /**
     * The getBookLogoURL form with "_small" appended. It returns the same string as
     * getSmallBookLogoPath.
     */
    public String getSmallBookLogoURL() {
        return "http://cdn-book.example/" + this.booklogo + "_small";
    }

    public String getBookLogoLocal() {
        return AppPath.localfileurl + this.booklogo;
    }

    /**
     * Adds "_small" to memberlogo on the member host prefix. It returns the same string as
     * getSmallMemberLogoPath.
     */
    public String getSmallMemberlogoURL() {
        return "http://cdn-member.example/" + this.memberlogo + "_small";
    }

    public String getSmalllogo() {
        return "http://cdn-memberimg.example/"+this.memberlogo+"@150w";
    }

    /**
     * Local address used when hasLocalMemberLogo is true: AppPath.localfileurl followed by the
     * logo name.
     */
    public String getLocalMemberLogo() {
        return AppPath.localfileurl + this.memberlogo;
    }

    /**
     * Returns false for an empty memberlogo without touching the file system. Otherwise it returns
     * what AppTools.FileExists reports for the logo name under the app book cache directory.
     */
    private boolean hasLocalMemberLogo() {
        if (this.memberlogo.isEmpty()) {
            return false;
        }
        if (AppTools.FileExists(AppPath.getAppbookcache() + this.memberlogo)) {
            return true;
        } else {
            return false;
        }
    }

    public String getSmallMemberLogoPath() {
        return "http://cdn-member.example/" + this.memberlogo + "_small";
    }

    public String getSmallBookLogoPath() {
        return "http://cdn-book.example/" + this.booklogo + "_small";
    }

    public int getMemberaudioid() {
        return this.memberaudioid;
    }

    public void setMemberaudioid(int memberaudioid) {
        this.memberaudioid = memberaudioid;
    }

    public int getSchoolclassid() {
        return this.schoolclassid;
    }

    public void setSchoolclassid(int schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public int getMemberid() {
        return this.memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public String getMembername() {
        return this.membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getMemberlogo() {
        return this.memberlogo;
    }

    public void setMemberlogo(String memberlogo) {
        this.memberlogo = memberlogo;
    }

    public String getStudentname() {
        return this.studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public int getHomebookid() {
        return this.homebookid;
    }

    public void setHomebookid(int homebookid) {
        this.homebookid = homebookid;
    }

    public String getHomebookname() {
        return this.homebookname;
    }

    public void setHomebookname(String homebookname) {
        this.homebookname = homebookname;
    }

    public int getLevelid() {
        return this.levelid;
    }

    public void setLevelid(int levelid) {
        this.levelid = levelid;
    }

    public int getBookid() {
        return this.bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getBookname() {
        return this.bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBooklogo() {
        return this.booklogo;
    }

    public void setBooklogo(String booklogo) {
        this.booklogo = booklogo;
    }

    public int getLearntimecount() {
        return this.learntimecount;
    }

    public void setLearntimecount(int learntimecount) {
        this.learntimecount = learntimecount;
    }

    public int getStarcount() {
        return this.starcount;
    }

    public void setStarcount(int starcount) {
        this.starcount = starcount;
    }

    public int getRedberrycount() {
        return this.redberrycount;
    }

    public void setRedberrycount(int redberrycount) {
        this.redberrycount = redberrycount;
    }

    public int getRedflowercount() {
        return this.redflowercount;
    }

    public void setRedflowercount(int redflowercount) {
        this.redflowercount = redflowercount;
    }

    public int getLikecount() {
        return this.likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getGiftcount() {
        return this.giftcount;
    }

    public void setGiftcount(int giftcount) {
        this.giftcount = giftcount;
    }

    public int getPlaycount() {
        return this.playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMinscore() {
        return this.minscore;
    }

    public void setMinscore(int minscore) {
        this.minscore = minscore;
    }

    public int getMaxscore() {
        return this.maxscore;
    }

    public void setMaxscore(int maxscore) {
        this.maxscore = maxscore;
    }

    public String getFirstreaddate() {
        return this.firstreaddate;
    }

    public void setFirstreaddate(String firstreaddate) {
        this.firstreaddate = firstreaddate;
    }

    public String getLastreaddate() {
        return this.lastreaddate;
    }

    public void setLastreaddate(String lastreaddate) {
        this.lastreaddate = lastreaddate;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlaystatus() {
        return this.playstatus;
    }

    public void setPlaystatus(int playstatus) {
        this.playstatus = playstatus;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRunningdays() {
        return this.runningdays;
    }

    public void setRunningdays(int runningdays) {
        this.runningdays = runningdays;
    }

    public int getDayscount() {
        return this.dayscount;
    }

    public void setDayscount(int dayscount) {
        this.dayscount = dayscount;
    }

    /**
     * Leaves every field at its declared default.
     */
    public MemberAudioModel() {

    }

    public String getDetailforise() {
        return Detailforise;
    }

    public void setDetailforise(String detailforise) {
        this.Detailforise = detailforise;
    }

    public int getAudioProgress_ALL() {
        return AudioProgress_ALL;
    }

    public void setAudioProgress_ALL(int audioProgress_ALL) {
        AudioProgress_ALL = audioProgress_ALL;
    }

    public int getAudioProgress_Now() {
        return AudioProgress_Now;
    }

    public void setAudioProgress_Now(int audioProgress_Now) {
        AudioProgress_Now = audioProgress_Now;
    }

    /**
     * Passes lastreaddate unchanged to DateUtil.getDays, which is given null if the date was never
     * set.
     */
    public String getLastreaddateForDay() {
        return DateUtil.getDays(this.lastreaddate);
    }

    public String getCommentAudio() {
        return CommentAudio;
    }

    public void setCommentAudio(String commentAudio) {
        CommentAudio = commentAudio;
    }

    public String getCommentDate() {
        return CommentDate;
    }

    public void setCommentDate(String commentDate) {
        CommentDate = commentDate;
    }

    public int getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(int commentScore) {
        CommentScore = commentScore;
    }

    public int getCommentAudioLength() {
        return CommentAudioLength;
    }

    public void setCommentAudioLength(int commentAudioLength) {
        CommentAudioLength = commentAudioLength;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCommentbuttonstatus() {
        return commentbuttonstatus;
    }

    public void setCommentbuttonstatus(int commentbuttonstatus) {
        this.commentbuttonstatus = commentbuttonstatus;
    }

    public String getLikelist() {
        return likelist;
    }

    public void setLikelist(String likelist) {
        this.likelist = likelist;
    }
}
