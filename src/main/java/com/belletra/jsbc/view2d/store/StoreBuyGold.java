package com.belletra.jsbc.view2d.store;

import com.belletra.jsbc.main.BaseActivity;

/**
 * A BaseActivity screen with no fields or methods of its own.
 */
public class StoreBuyGold extends BaseActivity {
}
