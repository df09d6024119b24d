/*
 * Handles every click on the profile screen through one switch on caseIndex, bound to a
 * FragmentProfile. Index 0 logs out and restarts at LoginActivity, 3 opens a feedback mail
 * chooser, and 4 opens ProfileActivity. Indexes 1, 2, 5 and any other value open this app's Play
 * Store page. The external launches print and swallow any exception, while the logout and profile
 * branches have no try.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.ProfileActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentProfile;

/**
 * Combines the click handlers of FragmentProfile, selected by caseIndex.
 */
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects one branch of onClick for the life of the listener.
     */
    public final int caseIndex;
    public final FragmentProfile profileFragment;

    public ProfileClickListener(FragmentProfile profileFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentProfile profile = this.profileFragment;
        switch (this.caseIndex) {
            case 0:
                {
                    // Prefs are cleared first. NEW_TASK with CLEAR_TASK then starts LoginActivity
                    // in a fresh task with every earlier activity of the task removed, so Back
                    // cannot lead into the logged-out screens, and finish also ends the host.
                    AppConfig.PrefsHelper.logout(profile.activity);
                    Intent intent = new Intent(profile.getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    profile.startActivity(intent);
                    profile.activity.finish();
                    return;
                }
            case 1:
                {
                    try {
                        // Opens the store page for this app's package name; if nothing handles the
                        // VIEW Intent, the exception is printed and ignored.
                        profile.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                + profile.activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 2:
                {
                    try {
                        profile.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                + profile.activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 3:
                {
                    // The FEEDBACK pref goes after mailto: unchecked, so an empty value yields a
                    // mail Intent with no recipient.
                    String feedbackAddress = AppConfig.PrefsHelper.getString("FEEDBACK");
                    try {
                        profile.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO",
                                Uri.parse("mailto:" + feedbackAddress)), "Chooser Title"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 4:
                {
                    Intent intent = new Intent(profile.activity, ProfileActivity.class);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity; the Intent itself is built from the cached activity
                    // field.
                    profile.requireActivity().startActivity(intent);
                    return;
                }
            case 5:
                {
                    try {
                        profile.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                + profile.activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    try {
                        profile.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                + profile.activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
