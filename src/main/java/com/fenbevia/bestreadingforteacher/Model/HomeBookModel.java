/*
 * Holds one home book, tied to a game, school member, class and teacher, and fills Android views
 * from it: a name text, a logo image and a level-count label. No field has a default, unlike
 * HomeBookLevelModel, so each boxed field is null until set, and the view methods read them
 * directly. The logo method makes the same three-way LocalFile choice as the level model and loads
 * through Picasso.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;

public class HomeBookModel{
    /**
     * These fields have no initial values, so getters return null until the matching setter runs.
     */
    private Integer homebookid;
    private Integer schoolmemberid;
    private Integer gameid;
    private Integer schoolclassid;
    private Integer teachermemberid;
    private String homebookname;
    /**
     * Declared Short, while homebookname is a String. setHomeBookNameView reads this field, not
     * homebookname.
     */
    private Short gamename;
    private String gamelogo;
    private String description;
    private Integer levelscount;
    private Integer readerscount;
    private Boolean isschoolbook;
    private String lastupdate;
    private Integer status;

    /**
     * gamename is a Short. It is shown as its text form, not as a resource id.
     */
    public void setHomeBookNameView(TextView textView){
        textView.setText(gamename.toString());
    }

    /**
     * EMPTY sets the placeholder as the background. NOT_EXIST and EXIST load asynchronously
     * through Picasso, whose into() must be called on the main thread. A LocalFile value outside
     * these three cases leaves the view unchanged.
     */
    public void setHomeBookLogoView(Context context,ImageView imageView){
        LocalFile localFile = AppTools.fileExists(gamelogo);
        switch (localFile) {
            case EMPTY:
                imageView.setBackgroundResource(R.mipmap.no_image);
                break;
            case NOT_EXIST:
                Picasso.with(context).load(getHomeBookLogoURL()).into(imageView);
                break;
            case EXIST:
                Picasso.with(context).load(getHomeBookLogoLocal()).into(imageView);
                break;
        }
    }

    /**
     * Puts the count between "共" and "课"; levelscount 12 shows "共12课". An unset count shows "null"
     * between them, because string concatenation converts a null Integer to that text.
     */
    public void setLevelDataView(TextView textView){
        textView.setText("共"+levelscount+"课");
    }

    /**
     * Prefixes gamelogo with a base that differs from the one the level and game models use for
     * book logos.
     */
    public String getHomeBookLogoURL(){
        return "http://cdn-bookimg.example/"+gamelogo;
    }

    public String getHomeBookLogoLocal(){
        return "http://cdn-bookimg.example/"+gamelogo;
    }

    public Integer getHomebookid() {
        return homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }

    public Integer getSchoolmemberid() {
        return schoolmemberid;
    }

    public void setSchoolmemberid(Integer schoolmemberid) {
        this.schoolmemberid = schoolmemberid;
    }

    public Integer getSchoolclassid() {
        return schoolclassid;
    }

    public void setSchoolclassid(Integer schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public Integer getTeachermemberid() {
        return teachermemberid;
    }

    public void setTeachermemberid(Integer teachermemberid) {
        this.teachermemberid = teachermemberid;
    }

    public Integer getGameid() {
        return gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public String getHomebookname() {
        return homebookname;
    }

    public void setHomebookname(String homebookname) {
        this.homebookname = homebookname;
    }

    public Short getGamename() {
        return gamename;
    }

    public void setGamename(Short gamename) {
        this.gamename = gamename;
    }

    public String getGamelogo() {
        return gamelogo;
    }

    public void setGamelogo(String gamelogo) {
        this.gamelogo = gamelogo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getLevelscount() {
        return levelscount;
    }

    public void setLevelscount(Integer levelscount) {
        this.levelscount = levelscount;
    }

    public Integer getReaderscount() {
        return readerscount;
    }

    public void setReaderscount(Integer readerscount) {
        this.readerscount = readerscount;
    }

    public Boolean getIsschoolbook() {
        return isschoolbook;
    }

    public void setIsschoolbook(Boolean isschoolbook) {
        this.isschoolbook = isschoolbook;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
