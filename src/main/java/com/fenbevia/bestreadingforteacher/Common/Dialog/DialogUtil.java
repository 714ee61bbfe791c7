/*
 * Groups a screen's dialogs behind one object bound to its Activity. The loading dialog is built
 * in code on first use from a spinner and a line of text, then kept and reused, so
 * ShowDialog_Loading and DialogHide may be called any number of times in either order. Each method
 * for a fragment dialog makes a new fragment, fills it with the given data, attaches the callback
 * the constructor stored and shows it through the Activity's framework FragmentManager under a
 * fixed tag. Which constructor was used decides which callback is set; the others stay null.
 */
package com.fenbevia.bestreadingforteacher.Common.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.DelHomeworkShowDialogFragment;
import com.fenbevia.bestreadingforteacher.Module.Member.QCDialog;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.EditMemberDataDialogFragment;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.AddSeatDialogFragment;

/**
 * Dialogs of a screen: the loading dialog shown while a request runs (ShowDialog_Loading /
 * DialogHide), and the dialog fragments opened from lists and settings, each handed the callback
 * given to the constructor.
 */
public class DialogUtil {

    /**
     * The Activity supplies the context for the loading dialog and the fragment manager for every
     * other dialog.
     */
    private Activity activity;
    /**
     * Created lazily by ShowDialog_Loading and kept for the life of this object.
     */
    private Dialog mDialog_Loading;

    /**
     * Set only by the two-argument constructor taking this callback; ShowDialog_DelHomeWorkShow
     * passes it on as is, null if another constructor was used.
     */
    private DelHomeworkShowDialogFragment.OnDelHomeWorkShowCallBack onDelHomeWorkShowCallBack;
    /**
     * Class id handed to the add-seat fragment with its callback; 0 unless the three-argument
     * constructor set it.
     */
    private int schoolclassid;
    private AddSeatDialogFragment.OnAddSerCallBack onAddSerCallBack;
    private EditMemberDataDialogFragment.OnEditMemberDataCallBack onEditMemberDataCallBack;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }

    public DialogUtil(Activity activity, DelHomeworkShowDialogFragment.OnDelHomeWorkShowCallBack onDelHomeWorkShowCallBack) {
        this.activity = activity;
        this.onDelHomeWorkShowCallBack = onDelHomeWorkShowCallBack;
    }

    public DialogUtil(Activity activity, int schoolclassid, AddSeatDialogFragment.OnAddSerCallBack onAddSerCallBack) {
        this.activity = activity;
        this.schoolclassid = schoolclassid;
        this.onAddSerCallBack = onAddSerCallBack;
    }

    public DialogUtil(Activity activity, EditMemberDataDialogFragment.OnEditMemberDataCallBack onEditMemberDataCallBack) {
        this.activity = activity;
        this.onEditMemberDataCallBack = onEditMemberDataCallBack;
    }

    /**
     * Shows the loading dialog; it stays until DialogHide. Touches outside it are ignored.
     */
    public void ShowDialog_Loading() {
        if (mDialog_Loading == null) {
            mDialog_Loading = new Dialog(activity);
            mDialog_Loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            // 20 dp turned into pixels for this screen, e.g. 40 px at density 2.0.
            int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackgroundColor(Color.WHITE);
            layout.addView(new ProgressBar(activity));
            TextView tv_TiShi = new TextView(activity);
            tv_TiShi.setText("加载中，请稍候…");
            tv_TiShi.setTextColor(Color.DKGRAY);
            tv_TiShi.setPadding(padding, 0, 0, 0);
            layout.addView(tv_TiShi);
            mDialog_Loading.setContentView(layout);
            // The window's own background is made transparent so only the white layout shows.
            mDialog_Loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog_Loading.setCanceledOnTouchOutside(false);
        }
        // A finishing Activity gets no new dialog, and a dialog already up is not shown a second
        // time.
        if (!activity.isFinishing() && !mDialog_Loading.isShowing()) {
            mDialog_Loading.show();
        }
    }

    public void DialogHide() {
        // Does nothing when the dialog was never made or is already hidden.
        if (mDialog_Loading != null && mDialog_Loading.isShowing()) {
            mDialog_Loading.dismiss();
        }
    }

    //放大显示二维码
    public void ShowDialog_QC(Bitmap bitmap) {
        QCDialog qcDialog = new QCDialog();
        qcDialog.init(bitmap);
        // Uses the framework fragment manager from the Activity, not the support library one.
        qcDialog.show(activity.getFragmentManager(), "QCDialog");
    }

    //删除学生作业
    public void ShowDialog_DelHomeWorkShow(int freeHomeworkShowID, int memberID, int position) {
        DelHomeworkShowDialogFragment dialogFragment = new DelHomeworkShowDialogFragment();
        dialogFragment.initData(freeHomeworkShowID, memberID, position);
        dialogFragment.setOnDelHomeWorkShowCallBack(onDelHomeWorkShowCallBack);
        dialogFragment.show(activity.getFragmentManager(), "DelHomeworkShowDialogFragment");
    }

    //添加座位
    public void ShowDialog_AddSeat(int seatCount) {
        AddSeatDialogFragment dialogFragment = new AddSeatDialogFragment();
        // The class id and the callback stored by the three-argument constructor are handed over
        // together.
        dialogFragment.setOnAddSerCallBack(schoolclassid, onAddSerCallBack);
        dialogFragment.initData(seatCount);
        dialogFragment.show(activity.getFragmentManager(), "AddSeatDialogFragment");
    }

    //修改学生资料（姓名、别名、手机号）
    public void ShowDialog_EditMemberData(String type, StudentModel studentModel) {
        EditMemberDataDialogFragment dialogFragment = new EditMemberDataDialogFragment();
        // type is passed through as given; what it selects is decided inside the fragment.
        dialogFragment.init(type, studentModel);
        dialogFragment.setOnEditMemberDataCallBack(onEditMemberDataCallBack);
        dialogFragment.show(activity.getFragmentManager(), "EditMemberDataDialogFragment");
    }
}
