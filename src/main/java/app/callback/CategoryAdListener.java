/*
 * Opens the category list screen once a full-screen ad finishes, handing over the id and title of
 * the category this listener was built with.
 */
package app.callback;

import android.content.Intent;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.MakanDekhoActivity;
import com.sysara.getcoinseasily.activity.MakanDekhoListActivity;
import com.sysara.getcoinseasily.model.MakanDekhoCategoryData;

public final class CategoryAdListener implements FullScreenAdmanager.FullScreenListener {
    public final MakanDekhoActivity activity;
    public final MakanDekhoCategoryData category;

    public CategoryAdListener(MakanDekhoActivity activity, MakanDekhoCategoryData category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void onComplete() {
        MakanDekhoActivity activity = this.activity;
        // The intent is built from the activity's context field but started through the activity
        // itself; whatever reads the extras must use these exact keys, "category_id" and
        // "category_name".
        activity.startActivity(new Intent(activity.context, MakanDekhoListActivity.class).putExtra("category_id", this.category.getId()).putExtra("category_name", this.category.getTitle()));
    }
}
