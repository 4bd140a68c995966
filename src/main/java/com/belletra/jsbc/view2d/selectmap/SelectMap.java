package com.belletra.jsbc.view2d.selectmap;

import com.belletra.jsbc.main.BaseActivity;

/**
 * Inherits everything from BaseActivity and declares no members.
 */
public class SelectMap extends BaseActivity {
}
