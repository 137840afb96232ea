/*
 * Checks that two configuration models read with Gson compare by value. Identical JSON gives equal
 * objects with equal hash codes, and a change inside a nested list makes them unequal.
 */
package com.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.s.z.ConfigMap;

import org.junit.Test;

public class ConfigModelsTest {
    private final Gson gson = new Gson();

    @Test
    public void supportedTransactionsReadFromJsonCompareByTypesAndCombinations() {
        String json = "{\"transactionType\":[\"TRANSACTION_TYPE_PURCHASE\"],\"supportedCombinations\":[{\"aid\":\"A0000000041010\"}]}";
        SupportedTransactions first = gson.fromJson(json, SupportedTransactions.class);
        SupportedTransactions second = gson.fromJson(json, SupportedTransactions.class);
        // Two separate parses are distinct objects, so equality here must come from field values,
        // not identity.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        // A one-digit change in the combination's aid breaks equality, so combinations are
        // compared element by element.
        assertNotEquals(first, gson.fromJson(json.replace("41010", "31010"), SupportedTransactions.class));
        // Removing the only transaction type leaves an empty list, which must also compare
        // unequal.
        assertNotEquals(first, gson.fromJson(json.replace("\"TRANSACTION_TYPE_PURCHASE\"", ""), SupportedTransactions.class));
    }

    @Test
    public void configMapReadFromJsonComparesItsManifest() {
        String json = "{\"MANIFEST\":{\"kernel\":[\"a\",\"b\"]}}";
        ConfigMap first = gson.fromJson(json, ConfigMap.class);
        assertEquals(first, gson.fromJson(json, ConfigMap.class));
        assertEquals(first.hashCode(), gson.fromJson(json, ConfigMap.class).hashCode());
        // Swapping one string in the manifest's kernel list breaks equality, so the manifest is
        // compared deeply.
        assertNotEquals(first, gson.fromJson(json.replace("\"b\"", "\"c\""), ConfigMap.class));
    }
}
