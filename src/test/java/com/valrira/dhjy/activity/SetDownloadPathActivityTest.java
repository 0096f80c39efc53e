/*
 * Robolectric test of choosing the storage volume for video downloads. Clicking the first volume
 * saves its path in ValueStore under DOWNLOAD_PATH, points the PolyvSDKClient download directory
 * at a subfolder of that volume, and creates the folder. A freshly built screen then shows the
 * first row checked, which proves the choice is read back.
 */
package com.valrira.dhjy.activity;

import android.view.View;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.valrira.dhjy.R;
import com.valrira.dhjy.utils.ValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetDownloadPathActivityTest {

    /**
     * Builds a new view for row 0 on each call, so it reflects the adapter's current state.
     */
    private static View checkMark(SetDownloadPathActivity activity) {
        return activity.listViewStorage.getAdapter().getView(0, null, activity.listViewStorage)
                .findViewById(R.id.iv_storage_checked);
    }

    @Test
    public void theChosenVolumeGetsTheDownloadsAndIsKept() {
        SetDownloadPathActivity activity = Robolectric.buildActivity(SetDownloadPathActivity.class).setup().get();
        // No volume has been chosen yet, so the mark is hidden.
        assertEquals(View.INVISIBLE, checkMark(activity).getVisibility());
        activity.listViewStorage.performItemClick(null, 0, 0);

        // "none" comes back only when nothing was saved, and in that case the next assertion
        // fails.
        String volume = (String) ValueStore.get(activity, "DOWNLOAD_PATH", "none");
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        assertEquals(new File(volume, "dhjy/VideoDownload"), dir);
        assertTrue(dir.isDirectory());
        // A second, separate screen instance proves the check mark comes from the stored value,
        // not from the first screen's state.
        SetDownloadPathActivity reopened = Robolectric.buildActivity(SetDownloadPathActivity.class).setup().get();
        assertEquals(View.VISIBLE, checkMark(reopened).getVisibility());
    }
}
