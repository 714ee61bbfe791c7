/*
 * Requests the value stored under a key through a new CommonNet. The result string, or the failure
 * code and message, is handed to the caller's listener.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Network.CommonNet;

public class CommonNAL {
    private Context context;

    public CommonNAL(Context context) {
        this.context = context;
    }

    public void getKeyValue(String key, final OnGetKeyValueListListener l) {
        CommonNet net = new CommonNet();
        net.context = context;
        net.getKeyValue(key);
        // Maps CommonNet's capitalised OnSuccess and OnFail onto the lowercase methods of
        // OnGetKeyValueListListener.
        net.setOnOnCommonListener(new CommonNet.OnCommonListener() {
            @Override
            public void OnSuccess(String base64Url) {
                l.onSuccess(base64Url);
            }

            @Override
            public void OnFail(int code, String err) {
                l.onFail(code, err);
            }
        });
    }

    /**
     * Caller-facing callback; it receives the string and the error code exactly as CommonNet
     * reported them.
     */
    public interface OnGetKeyValueListListener {
        void onSuccess(String base64Url);

        void onFail(int code, String err);
    }
}
