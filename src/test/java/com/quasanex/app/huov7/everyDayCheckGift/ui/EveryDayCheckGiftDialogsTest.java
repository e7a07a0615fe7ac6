package com.quasanex.app.huov7.everyDayCheckGift.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** E1-E3: the everyday check gift dialogs (no caller yet) show the words of their buttons. */
@RunWith(RobolectricTestRunner.class)
public class EveryDayCheckGiftDialogsTest {
    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theButtonsShowTheirWords() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new EveryDayCheckGift_dialog().showScoreDialog(activity, "+10积分");
        assertEquals("确定", text(R.id.dialog_cancel));
        new EveryDayCheckGift_not_dialog().showNotDialog(activity);
        assertEquals("确定", text(R.id.dialog_cancel));
        new EveryDayCheckVertify_dialog().showVerifyDialog(activity);
        assertEquals("继续领取|前往实名", text(R.id.tv_cancel) + "|" + text(R.id.tv_confirm));
    }
}
