package com.belletra.jsbc.view2d.skill;

import com.belletra.jsbc.main.BaseActivity;

/**
 * Declares no code; all its behaviour is BaseActivity's.
 */
public class ToolsEnhance extends BaseActivity {
}
