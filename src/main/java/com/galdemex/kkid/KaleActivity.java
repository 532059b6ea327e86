package com.galdemex.kkid;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class KaleActivity extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.unity.hf.q.r(this);

        super.onCreate(savedInstanceState);
        // Flag and mask are both FLAG_FULLSCREEN, so only that bit is set and other window flags
        // stay unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));



        // Runs last, after super.onCreate and the window setup above.
        KaleAppManager.getInstance().init(this);
    }
}
