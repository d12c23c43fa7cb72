/*
 * Main screen whose single handler opens the programme list when its button is pressed.
 */
package com.galsatix.ehsaasprogram;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The main screen that SplashActivity opens; its button leads to ProgrammeList. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The View parameter is the signature a layout's onClick attribute calls. The intent only
     * names the target class, so the application context is enough.
     */
    public void enterEhsasActivity(View view) {
        startActivity(new Intent(getApplicationContext(), ProgrammeList.class));
    }
}
