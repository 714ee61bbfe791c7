/*
 * Callback contract that hands one GameModel to either a resume handler or a delete handler.
 */
package com.fenbevia.bestreadingforteacher.Listener;

import com.fenbevia.bestreadingforteacher.Model.GameModel;

public interface onResumeListener {
    public void onResume(GameModel gameThemeModel);
    public void onDel(GameModel gameThemeModel);
}
