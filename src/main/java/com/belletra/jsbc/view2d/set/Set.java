package com.belletra.jsbc.view2d.set;

import com.belletra.jsbc.main.BaseActivity;

/**
 * A screen with no members beyond what BaseActivity gives it.
 */
public class Set extends BaseActivity {
}
