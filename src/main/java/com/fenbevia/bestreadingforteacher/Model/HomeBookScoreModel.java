/*
 * Holds one member's score record for a game linked to a home book: level range, current level,
 * berries, score and a hidden flag. It also writes parts of that record into Android views. The
 * view helpers read gamename, gamelogo and the level fields, so those should be set through the
 * setters first. The logo helper asks AppTools.fileExists which source to use and loads images
 * through Picasso. DownloadHomeBookLogo passes the same logo address to DownloadUtil, with the app
 * book cache directory as the target.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;

public class HomeBookScoreModel {
    private Integer homebookscoreid;
    private Integer memberid;
    private Integer schoolclassid;
    private Integer homebookid;
    private Integer gameid;
    private String gamename;
    private String gamelogo;
    private Integer startlevel;
    private Integer endlevel;
    private Integer currentlevel;
    private Integer levelid;
    private Integer redberry;
    private Integer score;
    private Boolean ishidden;
    private String lastupdate;

    public HomeBookScoreModel() {
        // One boxed zero is shared by every Integer field. Integer is immutable and the setters
        // replace references, so no field can change another through it. lastupdate is not
        // assigned here and stays null.
        Integer i=0;
        this.homebookscoreid=i;
        this.memberid=i;
        this.schoolclassid=i;
        this.homebookid=i;
        this.gameid=i;
        this.gamename="";
        this.gamelogo="";
        this.startlevel=i;
        this.endlevel=i;
        this.currentlevel=i;
        this.levelid=i;
        this.redberry=i;
        this.score=i;
        this.ishidden=false;

    }
    public Integer getHomebookscoreid() {
        return homebookscoreid;
    }

    public void setHomebookscoreid(Integer homebookscoreid) {
        this.homebookscoreid = homebookscoreid;
    }

    public Integer getMemberid() {
        return memberid;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public Integer getSchoolclassid() {
        return schoolclassid;
    }

    public void setSchoolclassid(Integer schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public Integer getHomebookid() {
        return homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }

    public Integer getGameid() {
        return gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGamelogo() {
        return gamelogo;
    }

    public void setGamelogo(String gamelogo) {
        this.gamelogo = gamelogo;
    }

    public Integer getStartlevel() {
        return startlevel;
    }

    public void setStartlevel(Integer startlevel) {
        this.startlevel = startlevel;
    }

    public Integer getEndlevel() {
        return endlevel;
    }

    public void setEndlevel(Integer endlevel) {
        this.endlevel = endlevel;
    }

    public Integer getCurrentlevel() {
        return currentlevel;
    }

    public void setCurrentlevel(Integer currentlevel) {
        this.currentlevel = currentlevel;
    }

    public Integer getLevelid() {
        return levelid;
    }

    public void setLevelid(Integer levelid) {
        this.levelid = levelid;
    }

    public Integer getRedberry() {
        return redberry;
    }

    public void setRedberry(Integer redberry) {
        this.redberry = redberry;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Boolean getIshidden() {
        return ishidden;
    }

    public void setIshidden(Boolean ishidden) {
        this.ishidden = ishidden;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }
    /**
     * Passes getHomeBookLogoURL() and AppPath.getAppbookcache() to the DownloadUtil singleton and
     * returns right after that call.
     */
    public void DownloadHomeBookLogo() {
        DownloadUtil.get().download(getHomeBookLogoURL(), AppPath.getAppbookcache());
    }
    public void setHomeBookNameView(TextView TextName)
    {
        TextName.setText(gamename);
    }
    /**
     * The LocalFile result for gamelogo picks the source. EMPTY sets the no_image mipmap as the
     * view's background, NOT_EXIST loads the remote URL, and EXIST loads getHomeBookLogoLocal().
     * Any other enum value, if one exists, leaves the view untouched.
     */
    public void setHomeBookLogoView(Context context, ImageView ImageHomebookLogo)
    {
        LocalFile le = AppTools.fileExists(gamelogo);
        switch (le) {
            case EMPTY: {
                ImageHomebookLogo.setBackgroundResource(R.mipmap.no_image);
                break;
            }
            case NOT_EXIST: {
                Picasso.with(context)
                        .load(getHomeBookLogoURL())
                        .into(ImageHomebookLogo);
                break;
            }
            case EXIST: {
                Picasso.with(context)
                        .load(getHomeBookLogoLocal())
                        .into(ImageHomebookLogo);
                break;
            }
        }
    }
    /**
     * Shows the position inside the level range, counting both ends. For example, startlevel 5,
     * levelid 7 and endlevel 10 give 7-5+1 = 3 and 10-5+1 = 6, so the text is "3 / 6". The
     * constructor's zeros give "1 / 1". The fields are boxed Integers and are unboxed for the
     * arithmetic.
     */
    public void setLevelDataView(TextView TextLevel)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(levelid-startlevel+1);
        sb.append(" / ");
        sb.append(endlevel-startlevel+1);
        TextLevel.setText(sb.toString());
    }
    /**
     * Appends gamelogo to a fixed host prefix. An empty gamelogo yields the bare prefix.
     */
    public  String getHomeBookLogoURL()
    {
        return "http://cdn-bookimg.example/"+gamelogo;
    }
    /**
     * Returns the same string as getHomeBookLogoURL, so the EXIST branch of setHomeBookLogoView
     * also loads from the remote address.
     */
    public  String getHomeBookLogoLocal()
    {
        return  "http://cdn-bookimg.example/"+gamelogo;
    }


}
