/*
 * Receives the transaction history API response for TransactionHistoryFragment. A success is
 * parsed with Gson into TransactionHistoryPojo. Status code 1 refills the fragment's list and
 * refreshes its adapter, and code 2 logs the user out and returns to LoginActivity. An error only
 * dismisses the fragment's progress dialog.
 */
package app.home;

import android.content.Intent;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.TransactionHistoryPojo;

public final class TransactionHistoryCallback implements ApiCallbacks.ApiCallback {
    public final TransactionHistoryFragment fragment;

    public TransactionHistoryCallback(TransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Object errorObj) {
        this.fragment.progress.dismiss();
    }

    @Override
    public final void onSuccess(String response) {
        TransactionHistoryFragment historyFragment = this.fragment;
        // The Gson instance comes from JsonHelper.GsonHelper.getGson, with the fragment's progress
        // dialog as its argument.
        TransactionHistoryPojo pojo = JsonHelper.GsonHelper.getGson(historyFragment.progress)
                .fromJson(response.toString(), TransactionHistoryPojo.class);
        if (pojo.getStatus().getCode().equals("1")) {
            // The list is cleared before adding, so each success replaces it rather than
            // appending. Null or empty data leaves it empty with hasMore false.
            historyFragment.items.clear();
            if (pojo.getData() != null && pojo.getData().size() != 0) {
                // Inside this branch the size is nonzero, so hasMore is always set true here.
                historyFragment.hasMore = pojo.getData().size() != 0;
                historyFragment.items.addAll(pojo.getData());
            } else {
                historyFragment.hasMore = false;
            }
            // Any status other than "1" leaves the list, hasMore and refreshing state unchanged.
            historyFragment.refreshing = false;
            historyFragment.adapter.notifyDataSetChanged();
        }
        try {
            if (pojo.getStatus().getCode().equals("2")) {
                // Logout, then the login screen, then finish, so Back does not reopen the history;
                // exceptions in these steps are printed.
                AppConfig.PrefsHelper.logout(historyFragment.activity);
                historyFragment.startActivity(new Intent(historyFragment.activity, LoginActivity.class));
                historyFragment.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
