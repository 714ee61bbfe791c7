/*
 * Shows a confirmation dialog for deleting one homework item by its id. The host creates it, calls
 * init with the id and setOnDelHomeWorkCallBack, then shows it; both values live only in fields.
 * Close and Cancel just dismiss. OK checks for a network, shows a loading indicator and asks
 * FreeHomeworkNAL to delete, and a success is reported back through the callback.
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

public class DelHomeworkDialogFragment extends DialogFragment {

    RelativeLayout RL_Close;
    TextView tv_Cancel;
    TextView tv_OK;
    private View view;

    private DialogUtil dialogUtil;
    public OnDelHomeWorkCallBack onDelHomeWorkCallBack;
    /**
     * Id sent with the delete request; stays 0 if init is never called.
     */
    private int freedhomeworkschoolclassid;


    public void setOnDelHomeWorkCallBack(OnDelHomeWorkCallBack onDelHomeWorkCallBack) {
        this.onDelHomeWorkCallBack = onDelHomeWorkCallBack;
    }

    /**
     * Call before showing; the value is read only when OK is tapped.
     */
    public void init(int freedhomeworkschoolclassid) {
        this.freedhomeworkschoolclassid = freedhomeworkschoolclassid;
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
        dialogUtil = new DialogUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_del, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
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
                // With no network, no request is made and the dialog stays open.
                if (Tool.hasNetwork(getActivity())) {
                    dialogUtil.ShowDialog_Loading();
                    FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(getActivity());
                    freeHomeworkNAL.delHomeWork(freedhomeworkschoolclassid,
                            new FreeHomeworkNAL.OnDelHomeworkListener() {
                                @Override
                                public void OnSuccess() {
                                    // Called directly, so the callback must be set before OK can
                                    // succeed. The host is told before the loading indicator hides
                                    // and the dialog closes.
                                    onDelHomeWorkCallBack.DelSuccess();
                                    dialogUtil.DialogHide();
                                    dismiss();
                                }

                                @Override
                                public void OnFail(int code, String message) {
                                    // On failure the server's message is shown and the dialog
                                    // stays open, so the user can tap OK again or cancel.
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    dialogUtil.DialogHide();
                                }
                            });

                } else {
                    Toast.makeText(getActivity(), "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Implemented by the host; DelSuccess fires only after FreeHomeworkNAL reports success.
     */
    public interface OnDelHomeWorkCallBack {

        void DelSuccess();

    }

}
