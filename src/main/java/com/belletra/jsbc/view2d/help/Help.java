package com.belletra.jsbc.view2d.help;

import com.belletra.jsbc.main.BaseActivity;

/**
 * Adds no code; BaseActivity supplies its set-up and music handling.
 */
public class Help extends BaseActivity {
}
