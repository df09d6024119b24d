/*
 * Handles one page of a listing request for MakanDekhoListActivity. The reply is parsed twice with
 * Gson: first as BaseStatusBean to check the status, then as MakanListModel for the items. New
 * items are appended to the activity's list, and the adapter's items are rebuilt from that list
 * each time, so the list is what the adapter shows. Error dialogs appear only for page 0, so
 * failures while loading later pages stay silent.
 */
package app.callback;

import com.sysara.getcoinseasily.activity.MakanDekhoListActivity;
import com.sysara.getcoinseasily.model.BaseStatusBean;
import com.sysara.getcoinseasily.model.MakanListModel;
import com.google.gson.Gson;

import app.adapter.MakanListAdapter;
import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;

public final class MakanListResponseHandler implements ApiCallback {

    public final LoaderDialog progress;
    public final MakanDekhoListActivity activity;

    public MakanListResponseHandler(MakanDekhoListActivity activity, LoaderDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onSuccess(String response) {
        progress.dismiss();

        activity.hideProgress();
        BaseStatusBean statusBean = new Gson().fromJson(response.toString(), BaseStatusBean.class);
        // Status codes are compared as strings here, so only the exact text "1" counts as success.
        if (statusBean.getStatus().getCode().equals("1")) {
            MakanListModel listModel = new Gson().fromJson(response.toString(), MakanListModel.class);
            if (listModel.getStatus().getCode().equals("1")) {
                // The first page replaces whatever was listed before.
                if (activity.page == 0) {
                    activity.list.clear();
                    MakanListAdapter adapter = activity.adapter;
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                }
                // With 10 items already listed and a page of 10 more, list holds 20 entries and
                // the adapter is cleared and refilled with all 20.
                activity.list.addAll(listModel.getData());
                MakanListAdapter adapter = activity.adapter;
                adapter.items.clear();
                adapter.items.addAll(activity.list);
                adapter.notifyDataSetChanged();
            } else {
                if (activity.page == 0) {
                    AppUtils.showErrorDialog(activity.context, listModel.getStatus().getMessage());
                }
            }
        } else {
            if (activity.page == 0) {
                AppUtils.showErrorDialog(activity.context, statusBean.getStatus().getMessage());
            }
        }

    }

    @Override
    public void onError(Object msg) {
        progress.dismiss();

        activity.hideProgress();
        // As in onSuccess, an error on a later page only hides the progress indicators.
        if (activity.page == 0) {
            AppUtils.showErrorDialog(activity.context, msg.toString());
        }
    }
}
