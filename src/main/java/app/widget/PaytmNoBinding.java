/*
 * bind finds the three required views under root in a fixed order and passes them to the private
 * constructor, the only way to build a binding. The constructor stores the one number view in
 * three fields and the one button in two, so each of those names reads the same view.
 */
package app.widget;

import android.view.View;

import app.views.ViewFinder;

import com.sysara.getcoinseasily.R;

/**
 * Binding of R.layout.paytm_no, the mobile-number dialog of the login: the number field (also read
 * as numberInput and mobileInput), the referral code field and the submit button (also read as
 * submitButton). Fields are typed Object; callers cast.
 */
public final class PaytmNoBinding {
    public final Object root;
    public final Object etPaytm;
    public final Object numberInput;
    public final Object mobileInput;
    public final Object codeInput;
    public final Object btnSubmit;
    public final Object submitButton;

    private PaytmNoBinding(View root, View number, View code, View submit) {
        this.root = root;
        this.etPaytm = this.numberInput = this.mobileInput = number;
        this.codeInput = code;
        this.btnSubmit = this.submitButton = submit;
    }

    /**
     * Throws NullPointerException naming the first missing view.
     */
    public static PaytmNoBinding bind(View root) {
        // The order here fixes the constructor's arguments: index 0 is the number field, 1 the
        // referral field, 2 the button.
        int[] ids = {R.id.etPaytm, R.id.etReferral, R.id.btnSubmit};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new PaytmNoBinding(root, views[0], views[1], views[2]);
    }
}
