/*
 * Runs aapt on the packaged resources to build a map from resource id to "type/name", then asserts
 * that every static field in R's nested classes names the entry its value maps to.
 */
package com.norvotia.bros.turbo.gt.drift.simulator;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
        String dump = new String(aapt.getInputStream().readAllBytes());
        Map<Integer, String> table = new HashMap<>();
        Matcher m = Pattern.compile("spec resource 0x(\\w+) [\\w.]+:(\\w+)/([\\w.]+):").matcher(dump);
        while (m.find()) {
            // Dots become underscores, matching R field names, so "a.b" maps to a_b.
            table.put(Integer.parseUnsignedInt(m.group(1), 16), m.group(2) + "/" + m.group(3).replace('.', '_'));
        }
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // An id absent from the dump yields null and fails.
                assertEquals(type.getSimpleName() + "/" + field.getName(), table.get(field.getInt(null)));
            }
        }
    }
}
