/*
 * Hosts FragmentHome in the frameMain container of the activity_fragment_home layout.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

public class FragmentHomeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // commit only schedules the add, so the fragment attaches after onCreate returns;
            // frameMain must exist in the layout set just above.
            transaction.add(R.id.frameMain, new FragmentHome(), null);
            transaction.commit();
        }
    }
}
