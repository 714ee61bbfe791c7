package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the list screens: onCreate calls initVariables and initViews, then makes the first load
 * with the state view shown and no earlier rows kept. Pull-to-refresh and load-more call
 * loadData(isShowState, isSaveLastData) again.
 */
public abstract class ProActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
        initViews(savedInstanceState);
        // The first load shows the state view while it waits and keeps nothing, since no rows
        // exist yet. It runs after initViews so the list it fills is already set up.
        loadData(true, false);
    }

    /**
     * Reads the Intent and creates the objects the screen needs, before its layout is set.
     */
    protected abstract void initVariables();

    /**
     * Sets the layout and wires up its views.
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * Loads a page of data.
     *
     * @param isShowState    whether the state view shows loading and no-network
     * @param isSaveLastData whether the rows already loaded are kept (load more)
     */
    protected abstract void loadData(boolean isShowState, boolean isSaveLastData);
}
