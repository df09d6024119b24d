/*
 * Handles a tap on a UPI handle row: it reaches the PaymentActivity behind the adapter's click
 * listener, takes the UpiModel.Datum at this row's position from that activity's upiData, and
 * writes the handle into the UPI ID field.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;

import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.pojo.UpiModel;

import app.bindings.RowBinding;

public final class UpiItemClickListener implements View.OnClickListener {
    public final UpiListAdapter controller;
    public final UpiViewHolder holder;
    public final int position;

    public UpiItemClickListener(UpiListAdapter upiListAdapter, UpiViewHolder upiViewHolder, int i) {
        this.controller = upiListAdapter;
        this.holder = upiViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpiListAdapter upiListAdapter = this.controller;
        RowBinding binding = this.holder.binding;
        PaymentActivity paymentActivity = (PaymentActivity) upiListAdapter.clickListener.target;
        UpiModel.Datum datum = (UpiModel.Datum) paymentActivity.upiData.get(this.position);
        // Replace an already appended handle instead of appending a second one
        ((EditText) paymentActivity.binding.upiId).setText(paymentActivity.handleSplit.booleanValue() ? ((EditText) paymentActivity.binding.upiId).getText().toString().split("@")[0] + datum.getHandle() : ((EditText) paymentActivity.binding.upiId).getText().toString() + datum.getHandle());
        // Once true, later taps cut the text at the first "@" before adding the handle: "abc" with
        // "@p" gives "abc@p", then a tap on "@q" gives "abc@q".
        paymentActivity.handleSplit = Boolean.TRUE;
    }
}
