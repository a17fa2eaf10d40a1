/*
 * Collects every .xml file under each aarsDir/NAME/res subfolder except raw* ones and reads them
 * all in parallel, then gathers the macro definitions of values* files into one global
 * name-to-body map, which must be complete before any file is fixed. Each file is then rewritten
 * in memory by fix: macro references are expanded everywhere, @id/ references become @+id/ outside
 * values folders, and in values folders macro definitions are removed, id and plain-number dimen
 * tags become item tags and declare-styleable bodies lose duplicate attrs. Nothing is written
 * until every file is fixed, so an undefined macro, which throws, stops the run with no file
 * changed.
 */
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the res/ folders of unpacked AARs (aarsDir/NAME/res/...) in place so that
 * aapt v1 accepts them together. Idempotent: files are written only when they change.
 * Usage: java tools/FixAarRes.java aarsDir
 */
public class FixAarRes {
    // Latin-1 maps bytes 1:1 to chars, so files round-trip exactly whatever their encoding.
    static final java.nio.charset.Charset CS = StandardCharsets.ISO_8859_1;
    /**
     * DOTALL lets the lazy bodies of macros, styleables and attrs span lines.
     */
    static final int S = Pattern.DOTALL;
    /**
     * Group 2 is null for a self-closing macro; the leading blanks and trailing newline are
     * matched so that removing a definition leaves no empty line.
     */
    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*(?:/>|>(.*?)</macro>)[ \\t]*(\\r?\\n)?", S);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(?:/>|>[^<]*</id>)");
    /**
     * Only a bare number with an optional % or %p matches, so a value such as 16dp is left alone;
     * 0.5 becomes an item with format="float", and 50%p becomes an item without a format.
     */
    static final Pattern DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*([-+]?(?:\\d+\\.?\\d*|\\.\\d+))(%p?)?\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", S);
    /**
     * The comment alternative comes first so attrs inside comments are not taken; for a comment
     * groups 1 to 3 are null.
     */
    static final Pattern ATTR = Pattern.compile("<!--.*?-->|([ \\t]*)<attr\\b([^>]*?)(/>|>(.*?)</attr>)", S);
    static final Pattern NAME = Pattern.compile("\\bname\\s*=\\s*\"([^\"]*)\"");
    static final Pattern FORMAT = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\"");
    /**
     * Names followed by a colon are skipped by the lookahead.
     */
    static final Pattern ID_REF = Pattern.compile("([\"'])@id/(?![\\w.]+:)");

    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        Path root = Path.of(args[0]);
        List<Path> files = new ArrayList<>();
        for (Path aar : list(root)) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            for (Path dir : list(res)) {
                // XML in raw* folders is left untouched.
                if (!Files.isDirectory(dir) || dir.getFileName().toString().startsWith("raw")) continue;
                for (Path f : list(dir)) if (f.getFileName().toString().endsWith(".xml")) files.add(f);
            }
        }
        Map<Path, String> text = new ConcurrentHashMap<>();
        // read rethrows as UncheckedIOException so the failure can leave the lambda.
        files.parallelStream().forEach(f -> text.put(f, read(f)));

        // Macros are global by name: collect every definition first.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            String s = text.get(f);
            if (!isValues(f) || !s.contains("<macro")) continue;
            Matcher m = MACRO_DEF.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2) == null ? "" : m.group(2).trim());
        }

        Map<Path, String> changed = new ConcurrentHashMap<>();
        files.parallelStream().forEach(f -> {
            String s = text.get(f), n = fix(s, isValues(f), macros);
            if (!n.equals(s)) changed.put(f, n);
        });
        // Write files that define macros last, so an interrupted run can simply be repeated.
        List<Path> order = new ArrayList<>(changed.keySet());
        // The sort tests the text as read, and false sorts before true.
        order.sort((x, y) -> Boolean.compare(text.get(x).contains("<macro"), text.get(y).contains("<macro")));
        for (Path f : order) Files.writeString(f, changed.get(f), CS);
        System.out.printf("FixAarRes: %d xml files, %d macros, %d files changed, %d ms%n",
                files.size(), macros.size(), changed.size(), (System.nanoTime() - t0) / 1_000_000);
    }

    static String fix(String s, boolean values, Map<String, String> macros) {
        // Macros are expanded first, so their expanded text also passes through the rules below.
        if (s.contains("@macro/")) s = replace(s, MACRO_REF, m -> resolve(m.group(1), macros, 0));
        if (!values) {
            // forward references to ids declared later (or elsewhere) are fine for aapt only as @+id
            return s.contains("@id/") ? ID_REF.matcher(s).replaceAll("$1@+id/") : s;
        }
        if (s.contains("<macro")) s = MACRO_DEF.matcher(s).replaceAll("");
        if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
        if (s.contains("<dimen")) s = replace(s, DIMEN, m -> m.group(3) != null
                ? "<item type=\"dimen\"" + m.group(1) + ">" + m.group(2) + m.group(3) + "</item>"
                : "<item type=\"dimen\"" + m.group(1) + " format=\"float\">" + m.group(2) + "</item>");
        if (s.contains("<declare-styleable")) s = replace(s, STYLEABLE, m -> m.group(1) + fixStyleable(m.group(2)) + m.group(3));
        return s;
    }

    /** Drops duplicate attr children (keeping the one that carries a definition) and format on android: attrs. */
    static String fixStyleable(String body) {
        // Attr i sits at 2i+1 and the text before it at 2i, with the final tail text last.
        List<String> parts = new ArrayList<>();   // alternating: text, attr, text, attr, ..., text
        List<String> names = new ArrayList<>();
        Matcher m = ATTR.matcher(body);
        int last = 0;
        while (m.find()) {
            // last is not advanced, so the comment stays inside the next text slice.
            if (m.group(3) == null) continue;   // a comment: stays part of the text
            parts.add(body.substring(last, m.start()));
            String a = m.group();
            Matcher nm = NAME.matcher(m.group(2));
            // Attrs with no name all share the empty name and are deduplicated together.
            String name = nm.find() ? nm.group(1) : "";
            if (name.startsWith("android:")) {
                String head = FORMAT.matcher(m.group(2)).replaceAll("");
                a = m.group(1) + "<attr" + head + m.group(3);
            }
            parts.add(a);
            names.add(name);
            last = m.end();
        }
        if (names.isEmpty()) return body;
        parts.add(body.substring(last));
        Map<String, Integer> keep = new HashMap<>();
        for (int i = 0; i < names.size(); i++) {
            Integer k = keep.get(names.get(i));
            // The first occurrence is kept unless a later one defines the attr and the kept one
            // does not: with <attr name="x"/> then <attr name="x" format="color"/>, the second is
            // kept.
            if (k == null || (!defines(parts.get(2 * k + 1)) && defines(parts.get(2 * i + 1)))) keep.put(names.get(i), i);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            String txt = parts.get(2 * i);
            if (keep.get(names.get(i)) == i) sb.append(txt).append(parts.get(2 * i + 1));
            else sb.append(txt.replaceFirst("\\r?\\n[ \\t]*$", ""));   // drop the element and its line
        }
        return sb.append(parts.get(parts.size() - 1)).toString();
    }

    static boolean defines(String attr) {
        return attr.contains("format=") || attr.contains("</attr>");
    }

    static String resolve(String name, Map<String, String> macros, int depth) {
        String v = macros.get(name);
        if (v == null) throw new IllegalStateException("undefined macro @macro/" + name);
        // Nested references are expanded at most ten levels deep; past that, or in a cycle, the
        // remaining @macro/ text is returned as it stands.
        return depth < 10 && v.contains("@macro/") ? replace(v, MACRO_REF, m -> resolve(m.group(1), macros, depth + 1)) : v;
    }

    static String replace(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        return m.appendTail(sb).toString();
    }

    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static List<Path> list(Path dir) throws IOException {
        // Sorting makes the file order, and so the order of macro definitions, the same on every
        // run.
        try (var s = Files.list(dir)) { return s.sorted().toList(); }
    }

    static String read(Path f) {
        try { return Files.readString(f, CS); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
