package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the plain screens: onCreate calls initVariables, initViews and loadData in that order.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. The hooks then run in this order so that initViews can use
        // what initVariables read, and loadData fills views that already exist.
        super.onCreate(savedInstanceState);
        initVariables();
        initViews(savedInstanceState);
        loadData();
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
     * Loads the screen's data.
     */
    protected abstract void loadData();
}
