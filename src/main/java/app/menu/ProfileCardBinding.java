package app.menu;

import views.HeaderBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding {

    public final RelativeLayout rootLayout;

    public final HeaderBinding headerBinding;

    public final CircleImageView avatarImage;

    public final RelativeLayout infoRow;

    public final RelativeLayout statsRow;

    public final LinearLayout buttonRow;

    public final RelativeLayout balanceRow;

    public final RelativeLayout coinsRow;

    public final RelativeLayout formRow;

    public final TextView emailText;

    public final TextView nameText;

    public final RelativeLayout footerRow;

    /**
     * Mapping is by position: relativeLayout2 and 3 become the feedback and privacy rows (infoRow,
     * statsRow), 4 to 6 the rate, update and logout rows (balanceRow, coinsRow, formRow) after the
     * profile row (buttonRow), and relativeLayout7, passed after the mail and name texts, becomes
     * the terms row (footerRow).
     */
    public ProfileCardBinding(RelativeLayout relativeLayout, HeaderBinding header, CircleImageView circleImageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayout linearLayout, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView textView, TextView textView2, RelativeLayout relativeLayout7) {
        this.rootLayout = relativeLayout;
        this.headerBinding = header;
        this.avatarImage = circleImageView;
        this.infoRow = relativeLayout2;
        this.statsRow = relativeLayout3;
        this.buttonRow = linearLayout;
        this.balanceRow = relativeLayout4;
        this.coinsRow = relativeLayout5;
        this.formRow = relativeLayout6;
        this.emailText = textView;
        this.nameText = textView2;
        this.footerRow = relativeLayout7;
    }
}
