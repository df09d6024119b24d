/*
 * Text watcher for PaymentActivity's search field. It shows the suggestion list while the text is
 * non-empty and hides it with GONE once the text is cleared; the before and after hooks do
 * nothing.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.activity.PaymentActivity;

public final class PaymentSearchWatcher implements TextWatcher {

    public final PaymentActivity activity;

    public PaymentSearchWatcher(PaymentActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        int size = s.length();
        // The choice depends on the whole current text length, not on this edit's count. For
        // example, deleting one character from "ab" leaves length 1, so the list stays visible.
        if (size != 0) {
            ((RecyclerView) activity.viewHolder.suggestionList).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) activity.viewHolder.suggestionList).setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
