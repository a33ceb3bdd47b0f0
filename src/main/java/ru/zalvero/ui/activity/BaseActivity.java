/*
 * Empty abstract AppCompatActivity base that both activities here extend.
 */
package ru.zalvero.ui.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
