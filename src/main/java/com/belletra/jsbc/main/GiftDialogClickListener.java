/*
 * Click handler that opens the activity's gift dialog, but only while the static
 * MainActivity.isEnglishEdit flag is true.
 */
package com.belletra.jsbc.main;

import android.view.View;

class GiftDialogClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    GiftDialogClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.isEnglishEdit) {
            mainActivity.showGiftDialog();
        }
    }

}
