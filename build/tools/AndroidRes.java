/*
 * Build tool (JDK 17, single file, no dependencies), run by exec-maven-plugin as `java AndroidRes.java <command> ...`.
 *
 *   classes   --aar-list F --dest D
 *       copies classes.jar and libs/*.jar of every AAR in F (a class path) into the folder D.
 *   resources --aar-list F --manifest M --res R --framework APK --aapt AAPT --out O --gen G --packages p1,p2
 *       extracts each AAR's res/ (rewritten for aapt v1 and the API-29 framework), runs aapt once into
 *       O/resources.ap_ and O/R.txt, and writes to G one R class per AAR package (its own symbols) and one per
 *       project package in --packages (the symbols of R), all with the final ids of the merged table.
 *   filter    --src S --list L --dest D
 *       copies the tree S into D, less the files that L (out-of-build.txt) lists.
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every method is static and takes its paths from main, so nothing is carried between commands
 * except the files they write.
 */
public class AndroidRes {
    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        // Options are read as name-value pairs from args[1] on, with a leading "--" stripped. A
        // trailing argument with no value is ignored, and a repeated option keeps its last value.
        // For example, "resources --out o --gen g" gives {out=o, gen=g}.
        for (int i = 1; i + 1 < args.length; i += 2) opts.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        // args[0] picks the command, and any other word throws with that word as the message.
        switch (args[0]) {
            case "classes" -> classes(aars(opts.get("aar-list")), Path.of(opts.get("dest")));
            case "resources" -> resources(opts);
            case "filter" -> filter(Path.of(opts.get("src")), Path.of(opts.get("list")), Path.of(opts.get("dest")));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    /**
     * The list file holds one class-path string, split on the platform path separator (':' or
     * ';'). A blank file gives no AARs, and the order is kept, which later sets folder numbers and
     * the order of the -S arguments.
     */
    static List<Path> aars(String listFile) throws IOException {
        String text = Files.readString(Path.of(listFile)).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Path::of).collect(Collectors.toList());
    }

    // ---- filter -------------------------------------------------------------------------------------------

    static void filter(Path src, Path list, Path dest) throws IOException {
        // Only the first whitespace-separated token of each line is kept, and blank and '#' lines
        // are skipped. So "src/main/java/A.java  reason" excludes "src/main/java/A.java".
        Set<String> out = new HashSet<>();
        for (String line : Files.readAllLines(list)) {
            String l = line.strip();
            if (l.isEmpty() || l.startsWith("#")) continue;
            out.add(l.split("\\s+")[0]);
        }
        // The destination is emptied first, so files that an edited list now excludes do not
        // survive from an earlier run.
        if (Files.exists(dest)) deleteTree(dest);
        Path root = src.toAbsolutePath().getParent().getParent().getParent(); // paths in the list start at src/
        int[] n = {0, 0};
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become '/', so Windows paths compare equal to list entries. With
                // src=/p/m/src/main/java, root is /p/m and a file gives "src/main/java/x/A.java".
                String rel = root.relativize(f.toAbsolutePath()).toString().replace('\\', '/');
                if (out.contains(rel)) { n[1]++; continue; }
                // The copy keeps the path relative to src, not to root, so D mirrors S itself.
                Path target = dest.resolve(src.relativize(f));
                Files.createDirectories(target.getParent());
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                n[0]++;
            }
        }
        System.out.println("filter: " + n[0] + " files copied, " + n[1] + " left out (" + list + ")");
    }

    /**
     * Reverse path order visits children before their parents, because Files.delete fails on a
     * folder that is not empty.
     */
    static void deleteTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    // ---- classes ------------------------------------------------------------------------------------------

    static void classes(List<Path> aars, Path dest) throws IOException {
        Files.createDirectories(dest);
        int jars = 0, files = 0;
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // This matches the top-level classes.jar and any .jar under libs/, including
                    // deeper folders, since only the prefix and suffix are tested.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        jars++;
                        // All jars unpack into the same folder, in aar-list order, so a later
                        // jar's file replaces an earlier one with the same name.
                        files += unjar(zip.getInputStream(e), dest);
                    }
                }
            }
        }
        System.out.println("classes: " + jars + " jars, " + files + " files from " + aars.size() + " AARs");
    }

    static int unjar(InputStream in, Path dest) throws IOException {
        int n = 0;
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String name = e.getName();
            // Folders, the manifest and signature files directly under META-INF are skipped, so
            // the merged folder carries no per-jar manifest or signature.
            if (e.isDirectory() || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") || name.equals("META-INF/MANIFEST.MF")) continue;
            // An entry name such as "../x" normalises to a path outside dest, fails the startsWith
            // test and is skipped.
            Path t = dest.resolve(name).normalize();
            if (!t.startsWith(dest)) continue;
            Files.createDirectories(t.getParent());
            // Copying from the ZipInputStream reads only the current entry's bytes.
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        return n;
    }

    // ---- resources ----------------------------------------------------------------------------------------

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    static void resources(Map<String, String> o) throws Exception {
        Path out = Path.of(o.get("out")), gen = Path.of(o.get("gen"));
        Path libRes = out.resolve("lib-res");
        // Both output trees are cleared, so a numbered folder left by an earlier run cannot pass
        // the Files.exists test below and become an extra -S argument.
        if (Files.exists(libRes)) deleteTree(libRes);
        if (Files.exists(gen)) deleteTree(gen);
        Files.createDirectories(libRes);
        Files.createDirectories(gen);
        // With no --aapt option, "aapt" is looked up on the PATH.
        String aapt = o.getOrDefault("aapt", "aapt");
        // These names decide which android: attributes the rewrite keeps.
        Set<String> frameworkAttrs = frameworkAttrs(aapt, o.get("framework"));

        // The project's res is the first -S, and aapt v1 gives the leftmost folder precedence, so
        // project resources win over AAR ones. --auto-add-overlay lets later folders add new
        // names.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch", "-0", "arsc",
            "-M", o.get("manifest"), "-I", o.get("framework"), "-S", o.get("res")));
        // AAR package -> its R.txt lines
        Map<String, List<String>> libSymbols = new LinkedHashMap<>();
        StringBuilder rewrites = new StringBuilder();
        // The counter advances for every AAR, including those without res, so folder numbers
        // follow list position.
        int i = 0;
        for (Path aar : aars(o.get("aar-list"))) {
            i++;
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // For example, the third AAR, lib-2.0.aar, unpacks into lib-res/003-lib-2.0.
            Path dir = libRes.resolve(String.format("%03d-%s", i, name));
            // A TreeMap keeps each report line's rewrite kinds in sorted order.
            Map<String, Integer> counts = new TreeMap<>();
            String pkg = null;
            List<String> rtxt = List.of();
            Map<String, byte[]> resFiles = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        // The package comes from the first package="..." in the manifest text. If
                        // there is none, pkg stays null and the AAR gets no R class.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        rtxt = read(zip, e).lines().filter(l -> !l.isBlank()).collect(Collectors.toList());
                    } else if (n.startsWith("res/")) {
                        // Keys drop the "res/" prefix, so "res/layout/a.xml" is stored as
                        // "layout/a.xml", and the TreeMap writes files in path order.
                        resFiles.put(n.substring(4), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            // Symbols are kept even for AARs without res. Two AARs with the same package merge
            // into one list and so into one R class.
            if (pkg != null && !rtxt.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rtxt);
            // An AAR with no res adds no folder and no -S argument.
            if (resFiles.isEmpty()) continue;
            // Macros from all of this AAR's values files are collected before any file is
            // rewritten, so an @macro/ reference in any file can be inlined. A name defined twice
            // keeps the value from the later path.
            Map<String, String> macros = new HashMap<>();
            for (Map.Entry<String, byte[]> f : resFiles.entrySet()) {
                if (f.getKey().startsWith("values") && f.getKey().endsWith(".xml")) {
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(f.getValue(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
            for (Map.Entry<String, byte[]> f : resFiles.entrySet()) {
                String rel = f.getKey();
                String folder = rel.substring(0, rel.indexOf('/'));
                Matcher v = VERSION_QUALIFIER.matcher(folder);
                // For example, "values-v31" and "layout-night-v30" are dropped, while
                // "drawable-v21" is kept.
                if (v.find() && Integer.parseInt(v.group(1)) > 29) { counts.merge("dropped -vNN>29 file", 1, Integer::sum); continue; }
                byte[] data = f.getValue();
                // Only XML is treated as text. Bytes are replaced only when the rewrite changed
                // something, so untouched files are written byte for byte.
                if (rel.endsWith(".xml")) {
                    String text = new String(data, StandardCharsets.UTF_8);
                    String fixed = rewrite(text, folder.startsWith("values"), macros, frameworkAttrs, counts);
                    if (!fixed.equals(text)) data = fixed.getBytes(StandardCharsets.UTF_8);
                }
                Path t = dir.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.write(t, data);
            }
            // The folder exists only if at least one file survived the version filter, so an AAR
            // whose files were all dropped adds no -S.
            if (Files.exists(dir)) {
                cmd.add("-S");
                cmd.add(dir.toString());
            }
            // The report reads like "lib-2.0: {macro inlined=3}".
            if (!counts.isEmpty()) rewrites.append(name).append(": ").append(counts).append('\n');
        }
        Files.writeString(out.resolve("rewrites-per-aar.txt"), rewrites.toString());
        Path appR = out.resolve("app-r");
        Files.createDirectories(appR);
        // -F names the package output, -J and -m put the R.java that aapt generates under app-r,
        // and --output-text-symbols writes R.txt into out, which is read next.
        cmd.addAll(List.of("-F", out.resolve("resources.ap_").toString(), "-m", "-J", appR.toString(),
            "--output-text-symbols", out.toString()));
        // The exact command is saved before the run, so a failure can be reproduced by hand.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; the command is in " + out.resolve("aapt-command.txt"));

        // The ids in this table are the final ones, and every generated R class takes its values
        // from here.
        Table merged = Table.read(Files.readAllLines(out.resolve("R.txt")));
        // A one-element array lets all writeR calls advance one shared counter from 0x7fff0000, so
        // fallback ids never repeat within a run.
        int[] placeholder = {0x7fff0000};
        for (Map.Entry<String, List<String>> lib : libSymbols.entrySet()) {
            // Each AAR's class lists only the keys from its own R.txt, with values from the merged
            // table.
            writeR(gen, lib.getKey(), Table.read(lib.getValue()).keys(), merged, placeholder);
        }
        List<String> own = ownSymbols(Path.of(o.get("res")), merged);
        // The project symbols go into each listed package. Blank names from an empty option or a
        // trailing comma are skipped.
        for (String pkg : o.getOrDefault("packages", "").split(",")) {
            if (!pkg.isBlank()) writeR(gen, pkg.trim(), own, merged, placeholder);
        }
        // One is subtracted for the project's own -S.
        System.out.println("resources: " + (cmd.stream().filter("-S"::equals).count() - 1) + " library res folders, "
            + libSymbols.size() + " library R classes, " + own.size() + " project symbols");
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        return new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
    }

    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        // Stderr is merged into stdout, and all output is read before waitFor, so the process
        // cannot stall on a full pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        // Any mention of android:attr/NAME in the dump adds NAME.
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(text);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    /** The rewrites that aapt v1 and the API-29 framework need. */
    static String rewrite(String text, boolean values, Map<String, String> macros, Set<String> fw, Map<String, Integer> counts) {
        String s = text;
        if (values) {
            // Macro definitions are removed from values files; their values were collected by the
            // caller and are inlined at the end.
            s = count(s, "(<macro name=\"[^\"]+\">[^<]*</macro>)", "", "macro removed", counts);
            // Both the self-closing and the empty-pair forms of <id> become an id item under one
            // shared count.
            s = count(s, "<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>", "<id> to <item type=id>", counts);
            s = count(s, "<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>", "<id> to <item type=id>", counts);
            // For example, <dimen name="w">50%</dimen> becomes a fraction item.
            s = count(s, "<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>",
                "fraction dimen", counts);
            // For example, <dimen name="r">0.5</dimen> has no unit and becomes a float item. "50%"
            // cannot match here.
            s = count(s, "<dimen name=\"([^\"]+)\">([0-9.]+)</dimen>", "<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>",
                "unitless dimen to float", counts);
            // framework attributes inside styleables: no format, and none that the API-29 framework lacks
            s = count(s, "(<attr name=\"android:[A-Za-z0-9_]+\")\\s+format=\"[^\"]*\"", "$1", "format of framework attr removed", counts);
            // This is the same removal when format comes before name, e.g. <attr format="color"
            // name="android:tint"> becomes <attr name="android:tint">.
            s = count(s, "<attr format=\"[^\"]*\" (name=\"android:[A-Za-z0-9_]+\")", "<attr $1", "format of framework attr removed", counts);
            StringBuffer b = new StringBuffer();
            // Group 1 holds the name from a bare styleable attr and group 2 the name from a style
            // item. Items with nested elements do not match.
            Matcher m = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>|<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(s);
            while (m.find()) {
                String a = m.group(1) != null ? m.group(1) : m.group(2);
                // A skipped match stays in the text, because the next appendReplacement or
                // appendTail copies everything since the last append.
                if (fw.contains(a)) continue;
                m.appendReplacement(b, "");
                counts.merge("unknown framework attr removed", 1, Integer::sum);
            }
            m.appendTail(b);
            s = b.toString();
        } else {
            // Only a reference right after a quote becomes @+id, so it also declares the id.
            s = count(s, "\"@id/", "\"@+id/", "@id to @+id", counts);
            StringBuffer b = new StringBuffer();
            // This matches one android: attribute together with its leading whitespace, in any
            // non-values XML.
            Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(s);
            while (m.find()) {
                if (fw.contains(m.group(1))) continue;
                m.appendReplacement(b, "");
                counts.merge("unknown framework attr removed", 1, Integer::sum);
            }
            m.appendTail(b);
            s = b.toString();
        }
        // Up to five passes resolve macros whose value names another macro, and the limit ends
        // cycles. Unknown names are put back unchanged and stop nothing.
        for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
            StringBuffer b = new StringBuffer();
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement keeps a '$' or '\' in a macro value literal.
                m.appendReplacement(b, Matcher.quoteReplacement(v != null ? v : m.group()));
                if (v != null) counts.merge("macro inlined", 1, Integer::sum);
            }
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    /**
     * Matches are counted first, then replaced with group references. For example, two
     * self-closing <id> tags add 2 under their label, and with no match the string is returned as
     * is.
     */
    static String count(String s, String regex, String repl, String what, Map<String, Integer> counts) {
        Matcher m = Pattern.compile(regex).matcher(s);
        int n = 0;
        while (m.find()) n++;
        if (n == 0) return s;
        counts.merge(what, n, Integer::sum);
        return m.replaceAll(repl);
    }

    /** The (type, name) keys that the project's own res declares, as R.txt keys "type name". */
    static List<String> ownSymbols(Path res, Table merged) throws IOException {
        Set<String> keys = new LinkedHashSet<>();
        if (Files.isDirectory(res)) {
            try (Stream<Path> files = Files.walk(res)) {
                // Sorting makes the key order stable from run to run.
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    String folder = f.getParent().getFileName().toString();
                    // The type is the folder name before the first '-', so "drawable-hdpi" gives
                    // drawable and "values-v21" gives values.
                    String type = folder.split("-")[0];
                    String file = f.getFileName().toString();
                    // Non-XML files have no text, so only their file name becomes a key.
                    String text = file.endsWith(".xml") ? Files.readString(f) : "";
                    if (type.equals("values")) {
                        // Only opening tags are read, including <attr> tags nested inside
                        // declare-styleable.
                        Matcher m = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|style|plurals|array|attr|declare-styleable|item|id)\\b([^>]*)>").matcher(text);
                        while (m.find()) {
                            String attrs = m.group(2);
                            Matcher nm = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(attrs);
                            if (!nm.find()) continue;
                            // Dots become underscores as in R names, so "Theme.App" becomes
                            // "Theme_App".
                            String name = nm.group(1).replace('.', '_');
                            String t = m.group(1);
                            if (t.equals("item")) {
                                Matcher tm = Pattern.compile("\\btype=\"([^\"]+)\"").matcher(attrs);
                                if (!tm.find()) continue; // an item inside a style
                                t = tm.group(1);
                            }
                            if (t.endsWith("-array")) t = "array";
                            if (t.equals("declare-styleable")) t = "styleable";
                            // android: attributes belong to the framework, not to the project.
                            if (t.equals("attr") && name.startsWith("android:")) continue;
                            keys.add(t + " " + name);
                        }
                    } else {
                        // "bg.9.png" gives "drawable bg", and "main.xml" in layout gives "layout
                        // main".
                        keys.add(type + " " + file.replaceFirst("(\\.9)?\\.[^.]+$", ""));
                    }
                    // @+id declarations in any XML file, values or not, add id keys.
                    Matcher id = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(text);
                    while (id.find()) keys.add("id " + id.group(1));
                }
            }
        }
        List<String> result = new ArrayList<>();
        // Only keys that aapt actually produced are kept.
        for (String k : keys) if (merged.entries.containsKey(k)) result.add(k);
        // the styleable indices of an own styleable
        for (String k : keys) {
            if (!k.startsWith("styleable ")) continue;
            // For example, "styleable Foo" gives the prefix "styleable Foo_", which picks up index
            // entries such as "styleable Foo_android_text".
            String prefix = "styleable " + k.substring(10) + "_";
            for (String e : merged.entries.keySet()) if (e.startsWith(prefix)) result.add(e);
        }
        return result;
    }

    static void writeR(Path gen, String pkg, Collection<String> keys, Table merged, int[] placeholder) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String key : keys) {
            // A key splits at its first space into type and name.
            String type = key.substring(0, key.indexOf(' '));
            String name = key.substring(key.indexOf(' ') + 1);
            String line = merged.entries.get(key);
            if (line == null) {
                // Missing keys of other types take the next shared counter value, e.g. 0x7fff0000
                // and then 0x7fff0001.
                if (type.equals("styleable")) continue; // an index or array of a styleable the merge lacks
                line = "int " + type + " " + name + " 0x" + Integer.toHexString(placeholder[0]++);
            }
            // The limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole in parts[3].
            String[] parts = line.split(" ", 4);
            String value = parts[3];
            String decl = parts[0].equals("int[]")
                ? "public static final int[] " + name + " = " + value + ";"
                : "public static final int " + name + " = " + value + ";";
            // The TreeMap orders the nested classes by type name.
            byType.computeIfAbsent(type, t -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("/* Generated by build/tools/AndroidRes.java from the merged resource table. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            // The TreeSet sorts declarations and drops exact duplicates, such as a key listed
            // twice.
            for (String d : new TreeSet<>(t.getValue())) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Package a.b is written to gen/a/b/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    /** An R.txt: "int type name 0x7f..." and "int[] styleable name { ... }", keyed by "type name". */
    static final class Table {
        /**
         * Insertion order follows the file. A repeated key keeps its first position but takes the
         * later line.
         */
        final Map<String, String> entries = new LinkedHashMap<>();

        static Table read(List<String> lines) {
            Table t = new Table();
            for (String l : lines) {
                // Lines with fewer than four space-separated parts are skipped. The key is type
                // and name, and the value is the whole trimmed line.
                String[] p = l.trim().split(" ", 4);
                if (p.length < 4) continue;
                t.entries.put(p[1] + " " + p[2], l.trim());
            }
            return t;
        }

        /**
         * This returns the live key view, not a copy.
         */
        Set<String> keys() {
            return entries.keySet();
        }
    }
}
