package com.galsatix.ehsaasprogram;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The guide screen: a short text on how to use the app. */
public class Guide extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
