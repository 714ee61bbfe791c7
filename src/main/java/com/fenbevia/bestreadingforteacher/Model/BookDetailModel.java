/*
 * Carries per-page book fields (ids, page number, picture size, text, and picture, audio and video
 * file names) and turns those names into view output. Each media name resolves two ways: a remote
 * address on a fixed CDN base, or a local path built from AppPath. AppTools.fileExists decides
 * which source setPictureView loads. haslocalpicture, haslocalaudio and haslocalvideo read the
 * same three-way result. setDetailView renders the detailforise text as HTML.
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

public class BookDetailModel {

    private Integer bookdetailid = 0;
    private Integer bookid = 0;
    private Integer page = 0;
    private String picture = "";
    private Integer picwidth = 0;
    private Integer picheight = 0;
    private String detail = "";
    /**
     * Unlike the other strings here, this field has no default. setDetailView needs it set first,
     * or replace is called on null.
     */
    private String detailforise;
    private String audio = "";
    private String video = "";

    /**
     * Chooses the image source from fileExists. EMPTY shows the bundled no_image resource as the
     * background, NOT_EXIST downloads from the remote address, and EXIST loads the local copy.
     * Picasso fills the view asynchronously.
     */
    public void setPictureView(Context context, ImageView imageView) {
        LocalFile FileExists = AppTools.fileExists(picture);
        switch (FileExists) {
            case EMPTY:
                imageView.setBackgroundResource(R.mipmap.no_image);
                break;
            case NOT_EXIST:
                Picasso.with(context).load(getPictureURL()).into(imageView);
                break;
            case EXIST:
                Picasso.with(context).load(getPictureLocal()).into(imageView);
                break;
        }
    }

    public void setDetailView(TextView mTextView) {
        // Html.fromHtml treats plain newlines as whitespace, so they become <br>. For "a\nb" the
        // view shows a and b on two lines.
        String tempString = detailforise.replace("\n", "<br>");
        mTextView.setText(Html.fromHtml(tempString));
    }

    public String getPictureURL() {
        return "http://cdn-book.example/" + picture;
    }

    public String getPictureLocal() {
        return AppPath.localfileurl + picture;
    }

    public String getAudioURL() {
        return "http://cdn-book.example/" + audio;
    }

    /**
     * Audio has two locations: getAudioURL for download and this path under the app's book cache.
     * The picture's local form uses AppPath.localfileurl instead.
     */
    public String getAudioPath() {
        return AppPath.getAppbookcache() + audio;
    }

    /**
     * EMPTY counts as present, so only NOT_EXIST (or any other value) returns false. This matches
     * setPictureView, which downloads only in the NOT_EXIST case. The audio and video checks below
     * follow the same rule.
     */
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

    public boolean haslocalaudio() {
        LocalFile IsExists = AppTools.fileExists(audio);
        switch (IsExists) {
            case EXIST:
                return true;
            case EMPTY:
                return true;
            default:
                return false;
        }
    }

    public boolean haslocalvideo() {
        LocalFile IsExists = AppTools.fileExists(video);
        switch (IsExists) {
            case EXIST:
                return true;
            case EMPTY:
                return true;
            default:
                return false;
        }
    }

    public BookDetailModel() {

    }


    public Integer getBookdetailid() {
        return bookdetailid;
    }

    public void setBookdetailid(Integer bookdetailid) {
        this.bookdetailid = bookdetailid;
    }

    public Integer getBookid() {
        return bookid;
    }

    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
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

    public String getDetailforise() {
        return detailforise;
    }

    public void setDetailforise(String detailforise) {
        this.detailforise = detailforise;
    }
}
