package com.belletra.jsbc.view2d.selectcar;

import com.belletra.jsbc.main.BaseActivity;

/**
 * A BaseActivity screen that declares nothing of its own.
 */
public class SelectCar extends BaseActivity {
}
