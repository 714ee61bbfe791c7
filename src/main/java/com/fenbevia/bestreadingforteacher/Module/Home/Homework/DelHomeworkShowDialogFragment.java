/*
 * Confirmation dialog for deleting one student's submitted homework. Before showing it, the host
 * calls initData with the show id, member id and list position, and sets the callback. The dialog
 * reuses the dialog_del layout and overwrites its title and message. OK sends the delete request
 * through FreeHomeworkNAL when a network is present; on success it hands the position back to the
 * host.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.R;

public class DelHomeworkShowDialogFragment extends DialogFragment {

    RelativeLayout RL_Close;
    TextView tv_Title;
    TextView tv_Content;
    TextView tv_Cancel;
    TextView tv_OK;

    private View view;
    private DialogUtil loading;
    private int memberID;
    private int feedHomeWorkShowID;
    public OnDelHomeWorkShowCallBack onDelHomeWorkShowCallBack;
    /**
     * Not sent to the server; only returned through the callback, so the host knows which entry
     * was removed.
     */
    private int position;

    public void setOnDelHomeWorkShowCallBack(OnDelHomeWorkShowCallBack onDelHomeWorkShowCallBack) {
        this.onDelHomeWorkShowCallBack = onDelHomeWorkShowCallBack;
    }

    /**
     * Call before show; all three values are read only when OK is tapped.
     */
    public void initData(int feedHomeWorkShowID, int MemberID, int position) {
        this.feedHomeWorkShowID = feedHomeWorkShowID;
        this.memberID = MemberID;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt after its activity is recreated, the dialog has lost the values set before it
        // was shown, so it closes; the screen opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Light_DialogFalse);
        loading = new DialogUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as DelHomeworkDialogFragment; the texts set in initView turn it into the
        // student-homework variant.
        view = inflater.inflate(R.layout.dialog_del, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        tv_Title.setText("删除学生作业");
        tv_Content.setText("是否删除学生作业");

        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, a toast is shown and nothing is sent.
                if (Tool.hasNetwork(getActivity())) {
                    loading.ShowDialog_Loading();
                    FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(getActivity());
                    freeHomeworkNAL.deleteFreeHomeworkShow(feedHomeWorkShowID, memberID,
                            new FreeHomeworkNAL.OnDeleteFreeHomeworkShowListener() {
                                @Override
                                public void OnSuccess() {
                                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                    // Invoked without a null check, so the callback must be set.
                                    // It runs before the loading indicator hides and the dialog
                                    // dismisses.
                                    onDelHomeWorkShowCallBack.DekHomeWorkShowSuccess(position);
                                    loading.DialogHide();
                                    dismiss();
                                }

                                @Override
                                public void OnFail(int code, String message) {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    // Failure leaves the dialog open with the server's message
                                    // shown.
                                    loading.DialogHide();
                                }
                            });

                } else {
                    Toast.makeText(getActivity(), "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * DekHomeWorkShowSuccess receives the position that was given to initData.
     */
    public interface OnDelHomeWorkShowCallBack {

        void DekHomeWorkShowSuccess(int position);

    }

}
