/*
 * Checks that AESEncryption.encrypt and decrypt undo each other on a login-style JSON body, with
 * the sealed text differing from the input. It also checks that the app's package name and string
 * resources are present when run under Robolectric with a plain Application.
 */
package com.brimevex.http.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AESEncryptionTest {

    @Test
    public void requestParamsRoundTripWithTheAppKey() throws Exception {
        String json = "{\"userName\":\"13800000001\",\"password\":\"secret\"}";
        String sealed = AESEncryption.encrypt(json);
        assertNotEquals(json, sealed);
        assertEquals(json, AESEncryption.decrypt(sealed));
        // runs against the built resource apk
        assertEquals("com.zhkate.fzzuxb", RuntimeEnvironment.getApplication().getPackageName());
        // Resolving app_name throws Resources.NotFoundException if the app's resources did not
        // reach the test run.
        RuntimeEnvironment.getApplication().getString(R.string.app_name);
    }
}
