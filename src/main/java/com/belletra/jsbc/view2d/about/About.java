/*
 * A screen whose behaviour all comes from BaseActivity; it adds nothing.
 */
package com.belletra.jsbc.view2d.about;

import com.belletra.jsbc.main.BaseActivity;

public class About extends BaseActivity {
}
