package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.jitO;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

public class FragmentHomeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);

        FragmentManager manager = getSupportFragmentManager();
        jitO transaction = new jitO(manager);
        transaction.ysXfQ(R.id.frameMain, new FragmentHome(), null, 1);
        transaction.UOjDA();
    }
}
