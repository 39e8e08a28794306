/*
 * Checks that each integer constant and int array in the R$*.java sources under
 * src/main/java/com/dorsario/ydzw has the same value in the R classes aapt generates. Each source
 * text is scanned with two regexes, each matched name is looked up reflectively on
 * com.dorsario.ydzw.R$<type>, and names the generated class lacks are skipped.
 */
package com.dorsario.ydzw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The first commit's R$*.java files fix the resource ids; the R that aapt makes from res/ (pinned
 * by values/public.xml and public_layouts.xml) must keep them.
 */
public class ResourceIdsTest {
    /**
     * Relative path, so the test must run with the module directory as its working directory.
     */
    private static final Path SRC = Paths.get("src/main/java");
    /**
     * Matches declarations such as "int icon = 0x7f020000;" in hex or decimal, capturing the name
     * and the value.
     */
    private static final Pattern CONST = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    /**
     * Captures the text between the braces of an int[] declaration, up to the first closing brace.
     */
    private static final Pattern ARRAY = Pattern.compile("int\\[\\] (\\w+) = \\{([^}]*)\\}");

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    private static int parse(String v) {
        // Hex without a sign: 0x7f010000 gives 2130771968; anything else is read as decimal.
        return v.startsWith("0x") ? Integer.parseInt(v.substring(2), 16) : Integer.parseInt(v);
    }

    /** The first commit's R$<type>.java texts by type. */
    private static Map<String, String> firstCommitR() throws IOException {
        Map<String, String> byType = new HashMap<>();
        try (Stream<Path> files = Files.list(SRC.resolve("com/dorsario/ydzw"))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.getFileName().toString().startsWith("R$"))::iterator)
                byType.put(p.getFileName().toString().replaceAll("^R\\$|\\.java$", ""), read(p));
        }
        return byType;
    }

    @Test
    public void firstCommitNamesKeepTheirIds() throws Exception {
        int compared = 0;
        for (Map.Entry<String, String> r : firstCommitR().entrySet()) {
            // A type with no generated class throws ClassNotFoundException and fails the test.
            Class<?> gen = Class.forName("com.dorsario.ydzw.R$" + r.getKey());
            Matcher m = CONST.matcher(r.getValue());
            while (m.find()) {
                Field f = field(gen, m.group(1));
                if (f == null) continue;
                assertEquals(r.getKey() + "." + m.group(1), parse(m.group(2)), f.getInt(null));
                compared++;
            }
            Matcher a = ARRAY.matcher(r.getValue());
            while (a.find()) {
                Field f = field(gen, a.group(1));
                if (f == null) continue;
                String[] items = a.group(2).split(",");
                int[] expected = new int[items.length];
                for (int i = 0; i < items.length; i++) {
                    String item = items[i].trim();
                    // Framework attribute entries are resolved through android.R.attr;
                    // substring(15) drops the 15-character "android.R.attr." prefix.
                    expected[i] = item.startsWith("android.R.attr.")
                            ? android.R.attr.class.getField(item.substring(15)).getInt(null) : parse(item);
                }
                assertArrayEquals(r.getKey() + "." + a.group(1), expected, (int[]) f.get(null));
                compared++;
            }
        }
        // Guards against the regexes silently matching nothing, which would otherwise let the test
        // pass.
        assertTrue("nothing compared", compared > 100);
    }

    /**
     * Public fields only; an absent name gives null so the caller can skip it.
     */
    private static Field field(Class<?> c, String name) {
        try {
            return c.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
