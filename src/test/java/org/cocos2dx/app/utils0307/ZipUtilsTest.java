/*
 * Checks that ZipUtils.unZip keeps a file already on disk when rewrite is off and replaces it when
 * rewrite is on, using the bundled pack asset. It also checks that a missing asset ends in an
 * IOException.
 */
package org.cocos2dx.app.utils0307;

import static org.cocos2dx.AppStart.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Test
    public void keepsOrOverwritesFilesAndFailsOnAMissingAsset() throws Exception {
        String out = new File(app().getCacheDir(), "pack").getPath();
        File placeholder = new File(out, "res/placeholder.txt");
        // mkdirs must create the folder here: a true result also shows that no earlier unpack left
        // it behind.
        assertTrue(placeholder.getParentFile().mkdirs());
        Files.write(placeholder.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        // The pack also holds res/placeholder.txt, so the "old" text surviving this call proves
        // that the rewrite flag is honoured.
        ZipUtils.unZip(app(), "fish0307.p1", out, false);
        assertEquals("old", new String(Files.readAllBytes(placeholder.toPath()), StandardCharsets.UTF_8));
        ZipUtils.unZip(app(), "fish0307.p1", out, true);
        assertEquals("game resources\n", new String(Files.readAllBytes(placeholder.toPath()), StandardCharsets.UTF_8));

        // Opening an asset that does not exist fails before any entry is read.
        assertThrows(IOException.class, () -> ZipUtils.unZip(app(), "missing.p1", out, true));
    }
}
