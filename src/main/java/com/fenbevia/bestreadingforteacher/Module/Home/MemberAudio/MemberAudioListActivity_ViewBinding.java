/*
 * Connects MemberAudioListActivity's top bar, paged list view and progress bar fields to the views
 * with matching ids under a root view, and clears those fields again in unbind.
 * findRequiredViewAsType fails if a view is missing or has a different type. unbind may run only
 * once: it drops the target, and a second call throws IllegalStateException.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ListViewForPage;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class MemberAudioListActivity_ViewBinding implements Unbinder {
  private MemberAudioListActivity target;

  public MemberAudioListActivity_ViewBinding(MemberAudioListActivity target) {
    // The window's decor view serves as the root here, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAudioListActivity_ViewBinding(MemberAudioListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.lvMemberAudio = Utils.findRequiredViewAsType(source, R.id.lvmembaraudio, "field 'lvMemberAudio'", ListViewForPage.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MemberAudioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated unbind is caught by the
    // check above.
    this.target = null;

    target.mTopBar = null;
    target.lvMemberAudio = null;
    target.pbProgress = null;
  }
}
