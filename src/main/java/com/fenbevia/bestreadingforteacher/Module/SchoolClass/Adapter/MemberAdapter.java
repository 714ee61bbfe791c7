/*
 * Drives a RecyclerView made of one student header row followed by reading recordings, each of
 * which can be shared, liked, commented on by the teacher and played. Playback runs through
 * serviceProUtil_two. A tap on a row fetches and caches that recording's pages and sends each
 * page's audio URL to the service, and callbackTouse moves to the next page when the service
 * reports that one has finished. The active row is held as an encoded ItemPosition plus the holder
 * in mViewHolder, which setPlayingView and setReadyView repaint. Readings use odd codes and
 * comment audio uses even codes, so only readings advance page by page.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.DownloadBiz;
import com.fenbevia.bestreadingforteacher.Biz.MemberAudioBiz;
import com.fenbevia.bestreadingforteacher.Biz.MemberAudioProBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.AppConfigModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.TeacherCommentActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ServiceUtil.CallBackToUse {
    /**
     * View types returned by getItemViewType: adapter position 0 is the header, and every other
     * position is a recording.
     */
    private final int ITEM_TYPE_TOP = 0;
    private final int ITEM_TYPE_MAIN = 1;
    private Activity mActivity;
    private Context mContext;
    private LayoutInflater mInflater;
    private ServiceUtil serviceProUtil_two;
    /**
     * Indexed by adapter position, so entry 0 stands for the header slot and is never bound as a
     * recording; getItemCount returns its size.
     */
    private List<MemberAudioModel> mList;
    /**
     * Passed unchanged, together with item_Yea, item_Month and fragmentManager, to the header's
     * CalendarView.show.
     */
    private List<List<ReadModel>> mList_DataForPost;
    private int[] item_Yea;
    private int[] item_Month;
    FragmentManager fragmentManager;
    /**
     * Holder of the row that is playing now, the one that status callbacks and setReadyView
     * repaint; it is replaced on each play tap and whenever the active row is rebound.
     */
    private MainHolder mViewHolder;
    private StudentModel studentModel = null;
    /**
     * Logged-in teacher's member id, read once in the constructor and sent with every like.
     */
    private int TeacherMemberid;

    public MemberAdapter(Activity mActivity, Context mContext,
                         ServiceUtil serviceProUtil_two,
                         StudentModel studentModel, List<List<ReadModel>> mList_DataForPost, int[] item_Yea, int[] item_Month, FragmentManager fragmentManager, List<MemberAudioModel> mList, OnMemberAdapterCallBack onMemberAdapterCallBack) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.serviceProUtil_two = serviceProUtil_two;
        mInflater = LayoutInflater.from(mContext);
        this.studentModel = studentModel;
        this.mList_DataForPost = mList_DataForPost;
        this.item_Yea = item_Yea;
        this.item_Month = item_Month;
        this.fragmentManager = fragmentManager;
        this.mList = mList;
        // The teacher id is read once here, so likes keep using the id of the teacher logged in
        // when the adapter was built.
        TeacherBiz TheTeacher = new TeacherBiz(mContext);
        TeacherMemberid = TheTeacher.getLoginteacher().getTeachermemberid();

        AudioDate = new HashMap<Integer, List<ReadingPracticeModel>>();
        // Registers this adapter as the receiver of the player service's messages, which arrive in
        // callbackTouse.
        serviceProUtil_two.setmCallBackToUse(this);
        this.onMemberAdapterCallBack = onMemberAdapterCallBack;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_TOP inflates a recording row.
        if (viewType == ITEM_TYPE_TOP) {
            return new TopHolder(mInflater.inflate(R.layout.item_usermessage_top, parent, false));
        } else {
            return new MainHolder(mInflater.inflate(R.layout.item_record, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are told apart by holder class; through getItemViewType, only position 0 gets a
        // TopHolder.
        if (holder instanceof TopHolder) {
            TopHolder viewHolder = (TopHolder) holder;
            //背景图和头像
            Glide.with(mContext).load(R.drawable.image_user_bg).into(viewHolder.iv_BG);
            Glide.with(mContext).load(studentModel.getMemberLogoURL()).error(R.mipmap.boyslogo).into(viewHolder.iv_Ima);

            //姓名
            viewHolder.tv_Name.setText(studentModel.getStudentname());
            //坚持天数
            viewHolder.tv_Day.setText((studentModel.getDayscount() + ""));
            //红莓
            viewHolder.tv_RedBerry.setText(studentModel.getRedberrys() + "");
            //点赞
            viewHolder.tv_Like.setText(studentModel.getLikes() + "");
            //第几本书
            viewHolder.tv_bookCount.setText(studentModel.getAudios() + "本");
            //综合评测
            viewHolder.tv_Value.setText("95分");
            //学习的天数
            viewHolder.tv_LearnDay.setText(studentModel.getRunningdays() + "天");
            //表格显示
            viewHolder.mCalendarView.show(fragmentManager, mContext, item_Yea, item_Month, mList_DataForPost);

            // The back arrow in the header closes the hosting activity.
            viewHolder.iv_Break.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.finish();
                }
            });
        } else {
            MainHolder viewHolder = (MainHolder) holder;
            // init fills the row from mList and from the playing state; clik then installs
            // listeners that capture this position.
            init(viewHolder, position);
            clik(viewHolder, position);
        }
    }

    private void init(final MainHolder viewHolder, final int position) {
        // The member logo is stored as a relative name and joined to a fixed CDN base; if loading
        // fails, the default logo is shown.
        String tagImagePath = "http://cdn-member.readingapp.example/" + mList.get(position).getMemberlogo();
        Glide.with(mContext).load(tagImagePath).error(R.mipmap.boyslogo).into(viewHolder.iv_Ima);
        viewHolder.tv_Name.setText(mList.get(position).getMembername());
        viewHolder.tv_Time.setText(mList.get(position).getLastreaddate());
        viewHolder.tv_ClassName.setText((mList.get(position).getClassName()));
        Glide.with(mContext).load(mList.get(position).getBookLogoURL()).error(R.mipmap.boyslogo).into(viewHolder.iv_BookBG);
        Glide.with(mContext).load(R.mipmap.button_play_apha).into(viewHolder.iv_PlayState);

        // Star counts 0 to 3 pick the matching icon; any other value, negatives included, falls
        // back to the zero-star icon.
        switch (mList.get(position).getStarcount()) {
            case 0:
                Glide.with(mContext).load(R.mipmap.icon_star_0).into(viewHolder.iv_Star);
                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.icon_star_1).into(viewHolder.iv_Star);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.icon_star_2).into(viewHolder.iv_Star);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.icon_star_3).into(viewHolder.iv_Star);
                break;
            default:
                Glide.with(mContext).load(R.mipmap.icon_star_0).into(viewHolder.iv_Star);
                break;
        }

        Tool.setScoreView(mContext, viewHolder.iv_Honour, mList.get(position).getCommentScore(), false);

        // Only a positive maximum score is shown, so 86 becomes "86分"; zero or less clears the
        // text so a reused holder does not keep another row's score.
        if (mList.get(position).getMaxscore() > 0) {
            viewHolder.tv_Star.setText(mList.get(position).getMaxscore() + "分");
        } else {
            viewHolder.tv_Star.setText("");
        }
        viewHolder.tv_BookName.setText(mList.get(position).getBookname());
        // Reset on every bind because holders are reused; for the active row, setPlayingView below
        // applies the real page count.
        viewHolder.mProgress.setMax(10);
        viewHolder.mProgress.setProgress(0);
        viewHolder.tv_PlayCount.setText(mList.get(position).getPlaycount() + "");
        viewHolder.tv_Like.setText(mList.get(position).getLikecount() + "");
        // The like guard lives in the holder, not in mList, so each new bind allows one more like
        // for the row shown.
        viewHolder.isLike = false;

        // Rebinding a recycled row restores its playing look while audio is active, comparing the
        // row's encoded reading id to ItemPosition; the rebound holder then takes the player's
        // updates.
        if (ItemPosition == getPosition("A", position) && hasPalying == true) {
            mViewHolder = viewHolder;
            setPlayingView(ItemPosition, AudioPosition, viewHolder);
        }

        // The icon font supplies the glyph for the private-use character inserted before the audio
        // duration; the typeface is loaded from assets on each bind.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf");
        viewHolder.tv_ReplyContent.setTypeface(typeFace);
        // With neither a text nor an audio comment, the button offers to add one and the reply box
        // is hidden; otherwise it offers editing and the reply box shows.
        if (Tool.equals(mList.get(position).getComment(), "") && Tool.equals(mList.get(position).getCommentAudio(), "")) {
            viewHolder.tv_Edit.setText("评语");
            viewHolder.tv_Edit.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.shape_green_small5));
            viewHolder.LL_Reply.setVisibility(View.GONE);
        } else {
            viewHolder.tv_Edit.setText("修改评语");
            viewHolder.tv_Edit.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.shape_oranger_small5));
            viewHolder.LL_Reply.setVisibility(View.VISIBLE);
            //设置老师评语
            if (!Tool.equals(mList.get(position).getComment(), "")) {
                viewHolder.tv_ReplyContent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_ReplyContent.setVisibility(View.GONE);
            }
            // Set even when the view is hidden; when audio exists, the text is replaced below by a
            // version with the audio marker and duration appended.
            viewHolder.tv_ReplyContent.setText("老师点评：" + mList.get(position).getComment());

            String A = "";
            //添加音频点击
            if (!Tool.equals(mList.get(position).getCommentAudio(), "")) {
                viewHolder.tv_ReplyContent.setVisibility(View.VISIBLE);
                //设置老师音频评论
                A = Tool.SaveTwoNumber(mList.get(position).getCommentAudioLength()) + "''";

                viewHolder.tv_ReplyContent.setText("老师点评：" + mList.get(position).getComment() + " \ue602 " + A);
            }
            //设置文字颜色
            SpannableStringBuilder spanABC = new SpannableStringBuilder(viewHolder.tv_ReplyContent.getText().toString());
            // The spans are laid over a copy of the text as finally set, so the offsets below
            // match what is displayed. This first span only supplies a colour, since its onClick
            // body is empty.
            ClickableSpan clickableSpanTwo = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mActivity.getResources().getColor(R.color.textmembername));
                }
            };
            // Characters 0 to 5 are the five-character "老师点评：" prefix, which takes the member-name
            // colour.
            spanABC.setSpan(clickableSpanTwo, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!Tool.equals(mList.get(position).getCommentAudio(), "")) {
                ClickableSpan clickableSpanTwo_Two = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mActivity.getResources().getColor(R.color.b));
                    }
                };
                // The tail span starts 3 + A.length() characters from the end and covers the
                // space, the icon character, a second space and the duration. With a 6-character A
                // on a 20-character text, it spans 11 to 20.
                spanABC.setSpan(clickableSpanTwo_Two, viewHolder.tv_ReplyContent.getText().length() - (3 + A.length()), viewHolder.tv_ReplyContent.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod makes the text pass taps to its ClickableSpans; both spans here
            // have empty onClick bodies and exist for their colours.
            viewHolder.tv_ReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.tv_ReplyContent.setText(spanABC);
        }
    }


    /**
     * Every listener captures the adapter position given at bind time and reads mList at that
     * index when clicked.
     */
    private void clik(final MainHolder viewHolder, final int position) {
        //分享
        viewHolder.LL_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection, sharing only shows a toast.
                if (Tool.hasNetwork(mContext)) {
                    Share(mList.get(position));
                } else {
                    Toast.makeText(mActivity, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //点赞
        viewHolder.LL_Like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLike belongs to the holder and is cleared each time the holder is bound to a
                // row. The count shown is incremented locally without waiting for the server.
                if (!viewHolder.isLike) {
                    if (Tool.hasNetwork(mContext)) {
                        viewHolder.isLike = true;
                        // The server call goes out before the local count rises by one, for
                        // example from "12" to "13"; setLikeCount's result is not awaited.
                        setLikeCount(mList.get(position).getMemberaudioid(), TeacherMemberid, mList.get(position).getMemberid(), mList.get(position).getSchoolclassid());
                        int Like_Now = Integer.valueOf(viewHolder.tv_Like.getText().toString().trim()) + 1;
                        viewHolder.tv_Like.setText("" + Like_Now);
                    } else {
                        Toast.makeText(mActivity, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //点击音频
        viewHolder.RL_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tool.hasNetwork(mContext)) {
                    // The row is encoded as 2p+1 before being passed on, so the reading on row 3
                    // becomes 7.
                    PlayClick(getPosition("A", position), viewHolder);
                } else {
                    Toast.makeText(mActivity, "手机网络连接尚未打开！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //点击音频评论
        viewHolder.LL_Reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comment audio uses the even code 2p+2, so row 3 becomes 8 and never collides
                // with that row's reading code 7.
                PlayClickToReplyAudio(getPosition("B", position), viewHolder);
            }
        });

        //发布评论
        viewHolder.tv_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TeacherCommentActivity.class);
                intent.putExtra("MemberAudioID", mList.get(position).getMemberaudioid());
                // Uses the same emptiness test as the button label in init to choose between the
                // "Add" and "Edit" types; "Edit" also carries the current comment, audio and
                // score.
                if (Tool.equals(mList.get(position).getComment(), "") && Tool.equals(mList.get(position).getCommentAudio(), "")) {
                    intent.setType("Add");
                } else {
                    intent.setType("Edit");
                    intent.putExtra("Comment", mList.get(position).getComment());
                    intent.putExtra("Audio", mList.get(position).getCommentAudio());
                    intent.putExtra("Score", mList.get(position).getCommentScore());
                }
                // Request code 1 identifies this screen's result when it returns to the activity's
                // onActivityResult.
                mActivity.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Downloads the teacher's recorded comment to the audio cache, then plays it as a single
     * track.
     */
    private void PlayClickToReplyAudio(int position, final MainHolder viewHolder) {
        // The previous row is reset before ItemPosition changes, because setReadyView reads
        // ItemPosition to find that row's book name.
        if (ItemPosition != ItemPosition_NULL) {
            setReadyView(mViewHolder);
        }
        ItemPosition = position;
        mViewHolder = viewHolder;

        // position is the even code, so getPositionLast with "B" recovers the row: 8 gives (8-2)/2
        // = 3.
        String URL = "http://cdn-news.readingapp.example/" + mList.get(getPositionLast("B", position)).getCommentAudio();
        new DownloadBiz(mContext).Download_File(URL, AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
            @Override
            public void onSuccess() {
                // One track at index 0. Because the code is even, callbackTouse only logs its
                // status messages and neither advances nor resets the row.
                AudioSize = 1;
                AudioPosition = 0;
                try {
                    // The service receives the remote URL, not the path of the downloaded file.
                    serviceProUtil_two.send_bind.toService("正常", URL);
                } catch (Exception e) {
                    // Any exception while sending asks the host to open the service, tells the
                    // user to tap again and restores the row.
                    onMemberAdapterCallBack.openService();
                    Toast.makeText(mContext, "请再点击一次", Toast.LENGTH_SHORT).show();
                    setReadyView(viewHolder);
                }
            }

            @Override
            public void onFail() {
                Toast.makeText(mActivity, "录音下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoading(int loading) {
            }
        });
    }

    //阅读
    private void PlayClick(int position, MainHolder mViewHolder) {
        // A tap on a different row, or with no active row, starts a fresh load; a tap on the
        // active reading resumes at the current page index instead of page 0.
        if (ItemPosition == ItemPosition_NULL || position != ItemPosition) {
            if (ItemPosition != ItemPosition_NULL) {
                // Resets the old row while ItemPosition still points at it.
                setReadyView(this.mViewHolder);
            }
            ItemPosition = position;
            this.mViewHolder = mViewHolder;
            //1.初始化-读取数据
            getAudioData(ItemPosition, mViewHolder);
        } else {
            //点击的是同一个，从当前音频位置继续播放
            this.mViewHolder = mViewHolder;
            PlayAudio(ItemPosition, AudioPosition, mViewHolder);
        }
    }

    /**
     * Sentinel for "no active row". In Java, -1 % 2 is -1, so neither parity branch in
     * setReadyView or callbackTouse runs for it.
     */
    private int ItemPosition_NULL = -1;
    /**
     * Encoded code of the active row: 2p+1 for a reading, 2p+2 for comment audio.
     */
    private int ItemPosition = -1;
    /**
     * Index of the page now playing in the active reading's page list.
     */
    private int AudioPosition = 0;
    /**
     * Page count of the active reading, set by setPlayingView; callbackTouse compares against it
     * to detect the last page.
     */
    private int AudioSize = 0;
    /**
     * Page lists cached by encoded row code, so a second play of the same reading skips the server
     * call; entries are never removed.
     */
    private Map<Integer, List<ReadingPracticeModel>> AudioDate;

    /**
     * Shows a loading animation, then plays from page 0, using either the cached page list or one
     * fetched by the row's member, home book, level and book ids.
     */
    private void getAudioData(final int position, final MainHolder viewHolder) {
        //加载读写动画
        Glide.with(mContext).load(R.drawable.gif_loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv_PlayState);
        // Set before the fetch, so rebinding this row while it loads already gives it the playing
        // look.
        hasPalying = true;

        if (AudioDate.get(position) == null) {
            MemberAudioProBiz memberAudioProBiz = new MemberAudioProBiz(mContext);
            memberAudioProBiz.getMemberAudio(
                    mList.get(getPositionLast("A", position)).getMemberid(), mList.get(getPositionLast("A", position)).getHomebookid(),
                    mList.get(getPositionLast("A", position)).getLevelid(),
                    mList.get(getPositionLast("A", position)).getBookid(),
                    new MemberAudioProBiz.OnGtMemberAudioListener() {
                        @Override
                        public void onSuccess(List<ReadingPracticeModel> list) {
                            AudioDate.put(position, list);
                            // The fetch is asynchronous. If another row became active in the
                            // meantime, the list is only cached and nothing plays.
                            if (position == ItemPosition) {
                                AudioPosition = 0;
                                PlayAudio(position, AudioPosition, viewHolder);
                                setPlayCount(mList.get(getPositionLast("A", position)).getMemberaudioid());
                                // The displayed play count rises by one locally alongside the
                                // server call, for example from 41 to 42.
                                viewHolder.tv_PlayCount.setText((Integer.valueOf(viewHolder.tv_PlayCount.getText().toString().trim()) + 1) + "");
                            }
                        }

                        @Override
                        public void onFail(int errorcode, String cause) {
                            Toast.makeText(mActivity, cause, Toast.LENGTH_SHORT).show();
                            setReadyView(viewHolder);
                            // With no pages cached, a second tap on this row must fetch them again.
                            if (position == ItemPosition) {
                                ItemPosition = ItemPosition_NULL;
                            }
                        }
                    });
        } else {
            // A cached list also replays from its first page and counts as a new play.
            AudioPosition = 0;
            PlayAudio(position, AudioPosition, viewHolder);
            setPlayCount(mList.get(getPositionLast("A", position)).getMemberaudioid());
            viewHolder.tv_PlayCount.setText((Integer.valueOf(viewHolder.tv_PlayCount.getText().toString().trim()) + 1) + "");
        }
    }

    /**
     * Repaints the row as playing, then sends the page's URL. A missing list or an index past its
     * end also lands in the catch, which restores the row.
     */
    private void PlayAudio(int position, int AudioPosition, MainHolder viewHolder) {
        //播放
        try {
            setPlayingView(position, AudioPosition, viewHolder);
            String URL = AudioDate.get(position).get(AudioPosition).getReadAudioURL();
            serviceProUtil_two.send_bind.toService("正常", URL);
        } catch (Exception e) {
            onMemberAdapterCallBack.openService();
            Toast.makeText(mContext, "请再点击一次", Toast.LENGTH_SHORT).show();
            setReadyView(viewHolder);
        }

    }

    //播放中的界面
    private void setPlayingView(int position, int AudioPosition, MainHolder viewHolder) {
        // Only the active row is repainted, so a late call for a row that is no longer active
        // changes nothing.
        if (position == ItemPosition) {
            try {
                Glide.with(mContext).load(R.mipmap.button_playing_apha).into(viewHolder.iv_PlayState);

                viewHolder.iv_Star.setVisibility(View.GONE);
                viewHolder.tv_Star.setVisibility(View.GONE);
                viewHolder.tv_BookName.setText(AudioDate.get(position).get(AudioPosition).getDetailforise());
                AudioSize = AudioDate.get(position).size(); //赋值
                viewHolder.mProgress.setMax(AudioSize);
                // The bar counts pages from 1: with 4 pages and AudioPosition 1, it shows 2 of 4.
                viewHolder.mProgress.setProgress(AudioPosition + 1);
            } catch (NullPointerException a) {

            } catch (IllegalArgumentException b) {

            }
        }
    }

    /**
     * Restores a row to its idle look, using the book name of the row that ItemPosition decodes
     * to, so it must run before ItemPosition moves to a new row.
     */
    public void setReadyView(MainHolder viewHolder) {
        try {
            // Only reading codes (odd) are reset; comment-audio codes and the -1 sentinel leave
            // the row untouched.
            if (ItemPosition % 2 == 1) {
                Glide.with(mContext).load(R.mipmap.button_play_apha).into(viewHolder.iv_PlayState);
                viewHolder.iv_Star.setVisibility(View.VISIBLE);
                viewHolder.tv_Star.setVisibility(View.VISIBLE);
                viewHolder.tv_BookName.setText(mList.get(getPositionLast("A", ItemPosition)).getBookname());
                viewHolder.mProgress.setMax(0);
                viewHolder.mProgress.setProgress(0);
            } else if (ItemPosition % 2 == 0) {

            }
        } catch (NullPointerException a) {
            Log.d("msgg", "NullPointerException");
        } catch (IndexOutOfBoundsException b) {
            Log.d("msgg", "IndexOutOfBoundsException");
        } catch (RuntimeException c) {
            Log.d("msgg", "RuntimeException");
        }
    }

    /**
     * Builds the share title, message, link and image from per-school config entries keyed by the
     * school member id, then hands them to AppTools.share.
     */
    private void Share(final MemberAudioModel itemModel) {
        final SchoolBiz mSchoolBiz = new SchoolBiz(mContext);
        final SchoolModel mSchoolModel = mSchoolBiz.getSchoolByUsed();
        int SchoolMemberID = mSchoolModel.getSchoolmemberid();
        // A school member id of zero or less means no usable school is stored locally, and only a
        // toast appears.
        if (SchoolMemberID > 0) {
            AppConfigBiz appConfigBiz = new AppConfigBiz(mContext);
            AppConfigModel item_sharetitle = appConfigBiz.getByItem("ShareTitle-" + SchoolMemberID);
            if (item_sharetitle.getValue().isEmpty()) {
                sharetitle = "绘本配音秀-来自" + mSchoolModel.getSchoolname();
            } else {
                // The placeholders [Alias], [student], [day] and [book] are filled from the
                // recording; [book] becomes the book name wrapped in 《》.
                sharetitle = item_sharetitle.getValue().replace("[Alias]", itemModel.getAlias()).replace("[student]", itemModel.getStudentname()).replace("[day]", itemModel.getRunningdays() + "").replace("[book]", "《" + itemModel.getBookname() + "》");
            }

            AppConfigModel item_sharemessage = appConfigBiz.getByItem("ShareMessage-" + SchoolMemberID);
            if (item_sharemessage.getValue().isEmpty()) {
                sharemessage = mSchoolModel.getSchoolname() + "绘本配音秀，正在播" + itemModel.getStudentname() + "作品《" + itemModel.getBookname() + "》";
            } else {
                sharemessage = item_sharemessage.getValue().replace("[Alias]", itemModel.getAlias()).replace("[student]", itemModel.getStudentname()).replace("[day]", itemModel.getRunningdays() + "").replace("[book]", "《" + itemModel.getBookname() + "》");
            }

            AppConfigModel item_sharetitleformoment = appConfigBiz.getByItem("ShareTitleForMoment-" + SchoolMemberID);
            if (item_sharetitleformoment.getValue().isEmpty()) {
                // Without its own entry, the moment title reuses the title built above, so that
                // block must run first.
                sharetitleformoment = sharetitle;
            } else {
                sharetitleformoment = item_sharetitleformoment.getValue().replace("[Alias]", itemModel.getAlias()).replace("[student]", itemModel.getStudentname()).replace("[day]", itemModel.getRunningdays() + "").replace("[book]", "《" + itemModel.getBookname() + "》");
            }

            AppConfigModel item_shareurl = appConfigBiz.getByItem("ShareURL-" + SchoolMemberID);
            if (item_shareurl.getValue().isEmpty()) {
                // The default link carries the school, class, book and member ids as query
                // parameters.
                shareurl = "http://www.readingapp.example/memberaudio?schoolid=" + mSchoolModel.getSchoolmemberid() + "&classid=" + itemModel.getSchoolclassid() + "&bookid=" + itemModel.getBookid() + "&memberid=" + itemModel.getMemberid();
            } else {
                // The configured value serves as the base, and the same four query parameters are
                // appended after a "?".
                shareurl = item_shareurl.getValue() + "?schoolid=" + mSchoolModel.getSchoolmemberid() + "&classid=" + itemModel.getSchoolclassid() + "&bookid=" + itemModel.getBookid() + "&memberid=" + itemModel.getMemberid();
            }

            AppConfigModel item_shareimage = appConfigBiz.getByItem("ShareImage-" + SchoolMemberID);
            if (item_shareimage.getValue().isEmpty()) {
                shareimage = itemModel.getBookLogoURL();
            } else {
                // A configured image is a relative name joined to the CDN base with a "_small"
                // suffix; without one, the book cover is used.
                shareimage = "http://cdn-news.readingapp.example/" + item_shareimage.getValue() + "_small";
            }
            AppTools.share(mContext, sharetitle, sharemessage, shareurl, shareimage);
        } else {
            Toast.makeText(mContext, "本地的SchoolID找不到", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Host hook called when sending to the player service throws, so the host can open the
     * service.
     */
    public OnMemberAdapterCallBack onMemberAdapterCallBack;

    public interface OnMemberAdapterCallBack {
        void openService();
    }

    /**
     * Header row showing the student's profile, totals and reading calendar; the generated binding
     * fills its fields on construction.
     */
    class TopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_Break)
        ImageView iv_Break;
        @BindView(R.id.iv_BG)
        ImageView iv_BG;
        @BindView(R.id.iv_Ima)
        ImageView iv_Ima;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.tv_Day)
        TextView tv_Day;
        @BindView(R.id.tv_RedBerry)
        TextView tv_RedBerry;
        @BindView(R.id.tv_Like)
        TextView tv_Like;
        @BindView(R.id.tv_bookCount)
        TextView tv_bookCount;
        @BindView(R.id.tv_Value)
        TextView tv_Value;
        @BindView(R.id.tv_LearnDay)
        TextView tv_LearnDay;
        @BindView(R.id.mCalendarView)
        CalendarView mCalendarView;

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set when a reading starts loading and cleared by several status callbacks; init uses it to
     * decide whether a rebound row should look playing.
     */
    private boolean hasPalying = false;
    private int MediaPlayerState = 0;

    /**
     * Receives player service messages: only "Status" changes state, and "Progress" values are
     * only logged.
     */
    @Override
    public void callbackTouse(String type, int Value) {
        if (Tool.equals(type, "Status")) {
            //0 = 播放完毕 1=正在播放 2=已经暂停 3=正在缓冲 4=准备就绪 -1=暂无音乐
            if (ItemPosition % 2 == 1) {
                // Reached only while a reading (odd code) is active; with comment audio or no
                // active row, the remainder is logged instead.
                switch (Value) {
                    case 0:
                        // A page finished, so playback advances. With AudioSize 3, finishing index
                        // 2 makes AudioPosition 3, which is not below 3, so playback ends and the
                        // index goes back to 0.
                        AudioPosition = AudioPosition + 1;
                        if (AudioPosition < AudioSize) {
                            PlayAudio(ItemPosition, AudioPosition, mViewHolder);
                        } else {
                            AudioPosition = 0;
                            setReadyView(mViewHolder);
                            hasPalying = false;
                        }
                        break;
                    // Playing and paused only swap the play-state icon on the active holder.
                    case 1:
                        Glide.with(mContext).load(R.mipmap.button_playing_apha).into(mViewHolder.iv_PlayState);
                        break;
                    case 2:
                        Glide.with(mContext).load(R.mipmap.button_play_apha).into(mViewHolder.iv_PlayState);
                        break;
                    // Buffering and ready clear hasPalying without touching the view.
                    case 3:
                        hasPalying = false;
                        break;
                    case 4:
                        hasPalying = false;
                        break;
                    case -1:
                        break;
                    // Any status not listed resets the row and ends playback.
                    default:
                        setReadyView(mViewHolder);
                        hasPalying = false;
                        break;
                }
            } else {
                Log.d("msgg", "??? = " + (ItemPosition % 2));
            }
        } else if (Tool.equals(type, "Progress")) {
            Log.d("msgg", "Progress = " + Value);
        }
    }

    /**
     * Recording row; isLike is a per-holder guard against repeated likes and is reset in init.
     */
    class MainHolder extends RecyclerView.ViewHolder {
        public boolean isLike = false;
        @BindView(R.id.RL_Main)
        RelativeLayout RL_Main;
        @BindView(R.id.LL_Top)
        LinearLayout LL_Top;
        @BindView(R.id.iv_Ima)
        ImageView iv_Ima;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.tv_Time)
        TextView tv_Time;
        @BindView(R.id.tv_ClassName)
        TextView tv_ClassName;
        @BindView(R.id.iv_BookBG)
        ImageView iv_BookBG;
        @BindView(R.id.iv_PlayState)
        ImageView iv_PlayState;
        @BindView(R.id.iv_Star)
        ImageView iv_Star;
        @BindView(R.id.tv_Star)
        TextView tv_Star;
        @BindView(R.id.tv_BookName)
        TextView tv_BookName;
        @BindView(R.id.LL_Share)
        LinearLayout LL_Share;
        @BindView(R.id.tv_PlayCount)
        TextView tv_PlayCount;
        @BindView(R.id.LL_Like)
        LinearLayout LL_Like;
        @BindView(R.id.tv_Like)
        TextView tv_Like;
        @BindView(R.id.mProgressbar)
        ProgressBar mProgress;
        @BindView(R.id.iv_Honour)
        ImageView iv_Honour;

        @BindView(R.id.LL_Reply)
        LinearLayout LL_Reply;
        @BindView(R.id.tv_ReplyContent)
        TextView tv_ReplyContent;
        @BindView(R.id.tv_Edit)
        TextView tv_Edit;  //修改评语


        MainHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Encodes a row as an item code: "A" gives 2p+1 for its reading and "B" gives 2p+2 for its
     * comment audio, so row 3 gives 7 and 8. Any other style returns the position unchanged.
     */
    public int getPosition(String Style, int position) {
        switch (Style) {
            case "A":
                position = (position * 2) + 1;
                break;
            case "B":
                position = (position * 2) + 2;
                break;
        }
        return position;
    }

    /**
     * Inverse of getPosition: "A" maps 7 to (7-1)/2 = 3 and "B" maps 8 to (8-2)/2 = 3. Integer
     * division rounds a code of the other parity down, so "A" on 8 also gives 3.
     */
    public int getPositionLast(String Style, int position) {
        switch (Style) {
            case "A":
                position = position - 1;
                position = position / 2;
                break;
            case "B":
                position = position - 2;
                position = position / 2;
                break;
        }
        return position;
    }

    /**
     * Only adapter position 0 is the header, so mList's first entry is never shown as a recording.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_TOP;
        } else {
            return ITEM_TYPE_MAIN;
        }
    }


    /**
     * Reports one play to the server. Both callbacks are empty, so the locally raised count stays
     * as shown whatever the reply.
     */
    private void setPlayCount(int memberaudioid) {
        MemberAudioBiz memberAudioBiz = new MemberAudioBiz(mContext);
        memberAudioBiz.setMemberAudioPlayCount(memberaudioid, new MemberAudioBiz.OnSetMemberAudioPlayCountListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(int errorcode, String cause) {

            }
        });
    }

    /**
     * Reports a like from this teacher for the recording. As with plays, the reply is ignored and
     * the local count is left as shown.
     */
    public void setLikeCount(int memberaudioid, int teachermemberid, int memberid, int schoolclassid) {
        MemberAudioBiz memberAudioBiz = new MemberAudioBiz(mContext);
        memberAudioBiz.setMemberAudioLike(memberaudioid, teachermemberid, memberid, schoolclassid, new MemberAudioBiz.OnSetMemberAudioLikeListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorcode, String cause) {
            }
        });
    }

    /**
     * Last computed share values, overwritten on every Share call.
     */
    private String sharetitle = "";
    private String sharemessage = "";
    private String sharetitleformoment = "";
    private String shareurl = "";
    private String shareimage = "";
}
