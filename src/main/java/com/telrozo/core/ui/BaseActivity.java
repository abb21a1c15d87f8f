package com.telrozo.core.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

/**
 * Base of the app's activities: tints the status bar, runs the quick scores and news refresh
 * timers while on screen, installs the layout's toolbar as the action bar and goes back on Up.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressBar toolbarProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMApplicationCore.getInstance().enableQuickScoresTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMApplicationCore.getInstance().disableQuickScoresTimer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the layout's R.id.toolbar, when there is one, as the action bar.
     */
    protected void setupActionBarToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Called from onCreate, before the subclass has set anything up, so overrides read the intent.
     */
    protected void setupStatusBarColor() {
    }

    /**
     * Shows or hides a small indeterminate progress bar at the end of the toolbar.
     */
    public void setToolbarProgressBarVisibility(boolean visible) {
        if (toolbarProgressBar == null) {
            Toolbar toolbar = getToolbar();
            if (!visible || toolbar == null) return;
            toolbarProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
            toolbarProgressBar.setIndeterminate(true);
            toolbar.addView(toolbarProgressBar, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        toolbarProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Parses a team colour ("#rrggbb"); in night mode the dark header colour is used instead.
     * Throws like Color.parseColor for a null or malformed colour.
     */
    public int getTeamBaseColor(String teamBaseColor) {
        return Color.parseColor(UIUtils.isNightModeOn(this) ? "#232425" : teamBaseColor);
    }

    private Toolbar getToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        return toolbar instanceof Toolbar ? (Toolbar) toolbar : null;
    }
}
