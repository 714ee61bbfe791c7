/*
 * Wraps WhiteNet room creation. createwhiteroom builds a fresh WhiteNet with this Context and asks
 * it to create a room for the given uuid and uid. It then relays either the returned uuid and room
 * token, or the failure type and message, to the caller's listener.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Network.WhiteNet;

public class WhiteNAL {
    public WhiteNAL(Context context)
    {
        this.context = context;
    }
    private Context context;

    public interface OnCreateWhiteRoomListListener{
        public void onSuccess(String uuid, String roomtoken);
        public void onFail(int messagetype, String message);
    }
    public void createwhiteroom(String uuid, int uid,final OnCreateWhiteRoomListListener lis)
    {
        WhiteNet net = new WhiteNet();
        net.context = this.context;
        net.CreateRoom(uuid, uid);
        net.setOnWhiteListener(new WhiteNet.OnWhiteListener() {
            @Override
            public void OnCreateRoom(String uuid, String roomtoken) {
                lis.onSuccess(uuid, roomtoken);
            }

            @Override
            public void OnFailure(int messagetype, String message) {
                lis.onFail(messagetype,message);
            }
        });
    }
}
