package com.welnofen.voicekeyboard;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources2.StringIds;

@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    @Test
    public void holderIdsReachTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.appdiginame, StringIds.appdiginame);
        assertEquals("appdiginame", context.getResources().getResourceEntryName(StringIds.appdiginame));
    }
}
