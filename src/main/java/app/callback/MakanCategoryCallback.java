/*
 * Receives the category-list API response for the category screen. On error it dismisses the
 * loader and shows the error text. On success it parses the JSON into a MakanCategoryModel. With
 * status code "1" it refills the activity's category list and binds a new adapter; any other code
 * shows the server's message.
 */
package app.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.activity.MakanDekhoActivity;
import com.sysara.getcoinseasily.model.MakanCategoryModel;

import app.adapter.MakanDekhoCategoryAdapter;
import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.callbacks.LoaderDialog;
import JsonHelper.GsonHelper;

public final class MakanCategoryCallback implements ApiCallback {

    public final MakanDekhoActivity activity;
    public final LoaderDialog progress;

    public MakanCategoryCallback(MakanDekhoActivity activity, LoaderDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void onError(Object error) {
        progress.dismiss();
        AppUtils.showErrorDialog(activity.context, error.toString());
    }

    @Override
    public final void onSuccess(String json) {
        MakanCategoryModel model = GsonHelper.getGson(progress).fromJson(json.toString(), MakanCategoryModel.class);
        // The code is compared as a string; any value other than "1", blank included, takes the
        // error-dialog branch.
        boolean success = model.getStatus().getCode().equals("1");
        MakanDekhoActivity activity = this.activity;
        if (success) {
            // The existing list object is cleared and refilled instead of being replaced, and the
            // new adapter is given that same object.
            activity.categoryList.clear();
            activity.categoryList.addAll(model.getData());
            // A new layout manager and adapter are set on every successful response.
            LinearLayoutManager lm = new LinearLayoutManager(activity.context);
            ((RecyclerView) activity.binding.recyclerView).setLayoutManager(lm);
            // Item clicks reach the activity through a CallbackDispatcher with code 5.
            MakanDekhoCategoryAdapter adapter = new MakanDekhoCategoryAdapter(activity.context, activity.categoryList, new CallbackDispatcher(activity, 5));
            ((RecyclerView) activity.binding.recyclerView).setAdapter(adapter);
        } else {
            AppUtils.showErrorDialog(activity.context, model.getStatus().getMessage());
        }
    }
}
