/*
 * Checks that AidRegistry.init clears the per-transaction state (byte pair, tag and record maps,
 * session, cached lookups, build and account info, request data and the three status flags) while
 * leaving allowSelection and keyIndex as configured. Each field is first set to a non-default
 * value so that any reset is visible.
 */
package com.s.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.s.model.AccountInfo;
import com.s.model.BuildInfo;
import com.s.model.BytePair;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

public class AidRegistryTest {
    @Test
    public void initResetsTheTransactionAndKeepsTheConfiguration() {
        AidRegistry registry = new AidRegistry();
        // The pair is captured before init, so the later assertSame shows that init zeroes this
        // same object rather than installing a new one.
        BytePair pair = registry.bytePair;
        pair.first = 5;
        pair.second = 6;
        registry.tagValues.put("tag", new byte[]{1});
        registry.records.put(1, List.of(new byte[]{2}));
        registry.session = new Object();
        registry.completed = true;
        registry.pending = true;
        registry.active = true;
        registry.enabledCache = new HashMap<>();
        registry.buildInfo = new BuildInfo();
        registry.accountInfo = new AccountInfo();
        registry.requestData = new byte[]{3};
        registry.allowSelection = false;
        registry.keyIndex = 4;

        registry.init();

        assertSame(pair, registry.bytePair);
        assertEquals(0, pair.first + pair.second);
        assertTrue(registry.tagValues.isEmpty() && registry.records.isEmpty());
        assertNull(registry.session);
        assertNull(registry.enabledCache);
        assertNull(registry.buildInfo);
        assertNull(registry.accountInfo);
        assertNull(registry.requestData);
        assertFalse(registry.completed || registry.pending || registry.active);
        assertFalse(registry.allowSelection);
        // keyIndex was set to 4 before init, so reading back 4 shows that init left it alone.
        assertEquals(4, registry.keyIndex);
    }
}
