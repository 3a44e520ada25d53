package com.fenbevio.iskilibrary.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's activities: gives them the context and resources, set at the start of
 * onCreate.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        resources = getResources();
        super.onCreate(savedInstanceState);
    }
}
