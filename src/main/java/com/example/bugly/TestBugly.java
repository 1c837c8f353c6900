package com.example.bugly;

import android.app.Activity;
import android.os.Bundle;

import com.evraria.app.R;

/**
 * Plain activity started by the test method that only shows the activity_test_bugly layout when
 * created.
 */
public class TestBugly extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_bugly);





    }



}
