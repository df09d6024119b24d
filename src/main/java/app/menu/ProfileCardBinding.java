package app.menu;

import views.HeaderBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding {

    public final RelativeLayout rootLayout;

    public final HeaderBinding header;

    public final CircleImageView profileImage;

    public final RelativeLayout firstItem;

    public final RelativeLayout secondItem;

    public final LinearLayout linearLayout;

    public final RelativeLayout thirdItem;

    public final RelativeLayout fourthItem;

    public final RelativeLayout fifthItem;

    public final TextView firstText;

    public final TextView secondText;

    public final RelativeLayout sixthItem;

    /**
     * Mapping is by position: relativeLayout2 and 3 become first and second items, 4 to 6 become
     * third to fifth after linearLayout, and relativeLayout7, passed after both texts, becomes
     * sixthItem.
     */
    public ProfileCardBinding(RelativeLayout relativeLayout, HeaderBinding header, CircleImageView circleImageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayout linearLayout, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView textView, TextView textView2, RelativeLayout relativeLayout7) {
        this.rootLayout = relativeLayout;
        this.header = header;
        this.profileImage = circleImageView;
        this.firstItem = relativeLayout2;
        this.secondItem = relativeLayout3;
        this.linearLayout = linearLayout;
        this.thirdItem = relativeLayout4;
        this.fourthItem = relativeLayout5;
        this.fifthItem = relativeLayout6;
        this.firstText = textView;
        this.secondText = textView2;
        this.sixthItem = relativeLayout7;
    }
}
