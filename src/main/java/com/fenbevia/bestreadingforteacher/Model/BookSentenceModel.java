/*
 * Carries the data for one book sentence entry (picture, English and Chinese text, audio and video
 * names with their start points) plus two UI flags, and pushes these into Android views. Picture
 * loading picks a fallback, a remote address or a local file, depending on AppTools.fileExists.
 * The text setters show the detail in full or cut it to 60 characters. A private parser turns the
 * audiopoint and videopoint strings into milliseconds.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;

public class BookSentenceModel {

    private Integer booksentenceid = 0;
    private Integer bookid = 0;
    private Integer categoryid = 0;
    private String picture = "";
    private Integer picwidth = 0;
    private Integer picheight = 0;
    private String detail = "";
    private String chinese = "";
    private String audiopoint = "";
    private String videopoint = "";
    /**
     * Unlike the strings above, these three have no default and start null. setDetailForISEView
     * needs detailforise set first.
     */
    private String detailforise;
    private String audio;
    private String video;
    /**
     * Plain flags with no logic here; other code sets and reads them.
     */
    private boolean curSentence = false;
    private boolean firstOpen = false;
    private Integer rank = 0;
    /**
     * A primitive int, unlike booksentenceid, so it can never be null.
     */
    private int sentenceid = 0;


    /**
     * Every branch sets FIT_XY. In the EMPTY case the image falls back to whatever logo the given
     * HomeBookLevelModel supplies, so bookLevelModel must not be null whenever fileExists reports
     * EMPTY.
     */
    public void setPictureViewForPlay(Context context, ImageView imageView, HomeBookLevelModel bookLevelModel) {
        LocalFile FileExists = AppTools.fileExists(picture);
        switch (FileExists) {
            case EMPTY:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                bookLevelModel.setBookLogoView(context, imageView);
                break;
            case NOT_EXIST:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(context).load(getPictureURL()).into(imageView);
                break;
            case EXIST:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(context).load(getPictureLocal()).into(imageView);
                break;
        }
    }

    /**
     * Unlike setPictureViewForPlay, the EMPTY case centres the bundled teacherlogo as the view's
     * background instead of loading an image. The other two cases load through Picasso with
     * FIT_XY, as there.
     */
    public void setPictureView(Context context, ImageView imageView) {
        LocalFile FileExists = AppTools.fileExists(picture);
        switch (FileExists) {
            case EMPTY:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setBackgroundResource(R.mipmap.teacherlogo);
                break;
            case NOT_EXIST:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(context).load(getPictureURL()).into(imageView);
                break;
            case EXIST:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(context).load(getPictureLocal()).into(imageView);
                break;
        }
    }

    public void setDetailForISEView(TextView mTextView) {
        String tempString = detailforise.replace("\n", "<br>");
        mTextView.setText(Html.fromHtml(tempString));
    }

    /**
     * Cuts long text to its first 60 characters plus "...". A 75-character detail shows 63
     * characters; a 60-character detail shows unchanged. detail must not be null.
     */
    public void setDetailView(TextView textView) {
        if (detail.length() > 60) {
            textView.setText(detail.substring(0, 60) + "...");
        } else {
            textView.setText(detail);
        }
    }

    public void setChineseDetailView(TextView textView) {
        textView.setText(chinese);
    }

    /**
     * With iseModel true the full detail is shown; with false this behaves like the one-argument
     * setDetailView.
     */
    public void setDetailView(TextView textView, boolean iseModel) {
        if (iseModel) {
            textView.setText(detail);
        } else {
            if (detail.length() > 60) {
                textView.setText(detail.substring(0, 60) + "...");
            } else {
                textView.setText(detail);
            }
        }
    }

    public String getPictureURL() {
        return "http://cdn-book.example/" + picture;
    }

    public String getPictureLocal() {
        return AppPath.localfileurl + picture;
    }

    public boolean haslocalpicture() {
        LocalFile IsExists = AppTools.fileExists(picture);
        switch (IsExists) {
            case EXIST:
                return true;
            case EMPTY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Both points are parsed on every call, not cached. A null or empty point gives 0, and a
     * non-numeric part makes Integer.parseInt throw NumberFormatException.
     */
    public int getAudioMilliSencondPoint() {
        return StringToMilliSencond(audiopoint);
    }

    public int getVideoMilliSencondPoint() {
        return StringToMilliSencond(videopoint);
    }

    public BookSentenceModel() {

    }


    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public int getSentenceid() {
        return sentenceid;
    }

    public void setSentenceid(int sentenceid) {
        this.sentenceid = sentenceid;
    }


    public Integer getBooksentenceid() {
        return booksentenceid;
    }

    public void setBooksentenceid(Integer booksentenceid) {
        this.booksentenceid = booksentenceid;
    }

    public Integer getBookid() {
        return bookid;
    }

    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }

    public Integer getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public Integer getPicwidth() {
        return picwidth;
    }

    public void setPicwidth(Integer picwidth) {
        this.picwidth = picwidth;
    }

    public Integer getPicheight() {
        return picheight;
    }

    public void setPicheight(Integer picheight) {
        this.picheight = picheight;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAudiopoint() {
        return audiopoint;
    }

    public void setAudiopoint(String audiopoint) {
        this.audiopoint = audiopoint;
    }

    public String getVideopoint() {
        return videopoint;
    }

    public void setVideopoint(String videopoint) {
        this.videopoint = videopoint;
    }

    public String getDetailforise() {
        return detailforise;
    }

    public void setDetailforise(String detailforise) {
        this.detailforise = detailforise;
    }

    public boolean isCurSentence() {
        return curSentence;
    }

    public void setCurSentence(boolean curSentence) {
        this.curSentence = curSentence;
    }

    public boolean isFirstOpen() {
        return firstOpen;
    }

    public void setFirstOpen(boolean firstOpen) {
        this.firstOpen = firstOpen;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    // Parses "[[hh:]mm:]ss[.fff]" into milliseconds
    private int StringToMilliSencond(String strTime) {
        // All parts start at 0, so any part the string leaves out, or a layout no branch matches,
        // adds nothing.
        int milliSencond = 0;
        int second = 0;
        int minute = 0;
        int hour = 0;

        if (strTime != null && !strTime.equals("")) {
            // Splitting on the dot separates the fraction. A string such as 1.2.3 splits into
            // three pieces, matches neither branch and yields 0.
            String strArray[] = strTime.split("\\.");
            if (strArray.length == 1) {
                // One, two or three colon pieces are read as seconds, minutes:seconds or
                // hours:minutes:seconds. Four or more pieces leave all three at 0.
                String strSecond[] = strArray[0].split(":");
                if (strSecond.length == 1) {
                    second = Integer.parseInt(strSecond[0]);
                } else if (strSecond.length == 2) {
                    minute = Integer.parseInt(strSecond[0]);
                    second = Integer.parseInt(strSecond[1]);
                } else if (strSecond.length == 3) {
                    hour = Integer.parseInt(strSecond[0]);
                    minute = Integer.parseInt(strSecond[1]);
                    second = Integer.parseInt(strSecond[2]);
                }
            } else if (strArray.length == 2) {
                // The fraction is scaled by its digit count so it reads as decimal seconds: .5
                // gives 500, .05 gives 50, .123 gives 123. Four or more digits give 0 ms.
                if (strArray[1].length() == 1) {
                    milliSencond = Integer.parseInt(strArray[1]) * 100;
                } else if (strArray[1].length() == 2) {
                    milliSencond = Integer.parseInt(strArray[1]) * 10;
                } else if (strArray[1].length() == 3) {
                    milliSencond = Integer.parseInt(strArray[1]);
                }
                String strSecond[] = strArray[0].split(":");
                if (strSecond.length == 1) {
                    second = Integer.parseInt(strSecond[0]);
                } else if (strSecond.length == 2) {
                    minute = Integer.parseInt(strSecond[0]);
                    second = Integer.parseInt(strSecond[1]);
                } else if (strSecond.length == 3) {
                    hour = Integer.parseInt(strSecond[0]);
                    minute = Integer.parseInt(strSecond[1]);
                    second = Integer.parseInt(strSecond[2]);
                }
            }
        }
        // Worked example: "1:02.5" gives minute 1, second 2 and fraction 500, so 60000 + 2000 +
        // 500 = 62500. The arithmetic is int, so the result is exact only up to about 596 hours.
        return hour * 3600 * 1000 + minute * 60 * 1000 + second * 1000 + milliSencond;
    }
}
