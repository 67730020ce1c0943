/*
 * Build step that pom.xml runs before compiling, in place of the Android Gradle plugin: jetifies
 * superrecyclerview, unpacks every AAR's classes onto the class path (test AARs onto the test
 * class path), mends what Debian's aapt v1 rejects in the libraries' res, then has aapt make R
 * for the app and each library and the resources apk that Robolectric reads.
 * Arguments: the project folder and its build folder.
 */

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {

    /**
     * Passed to aapt with -I, so app and library res can refer to framework resources and android:
     * attributes without packaging them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Captures the name in an @+id reference; only word characters count, so "@+id/title" yields
     * "title".
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");
    /**
     * Matches one opening or self-closing attr tag up to its first '>', attributes included.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*>");
    /**
     * Group 1 is the dotted package name from the first package attribute in a manifest.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([\\w.]+)\"");

    /**
     * The steps must keep this order: every main AAR is mended before the ids file is written,
     * because mendRes fills newIds. aapt needs that file, the mended res and the package list
     * before it runs. Any failing step throws and stops the build.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        // Main AARs are read from aar/main and test AARs from aar/test; jetified copies go to
        // aar/jetified.
        Path aars = target.resolve("aar");
        Path unpacked = target.resolve("aar-unpacked");
        Path ids = target.resolve("aar-ids");
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");

        // superrecyclerview is built on the support library: rewrite its classes and res to androidx.
        List<Path> mainAars = list(aars.resolve("main"));
        Path jetified = aars.resolve("jetified");
        Files.createDirectories(jetified);
        // Walks a copy while set swaps the jetified AAR into mainAars at the same index, keeping
        // the sorted order that unpacking follows.
        for (Path aar : new ArrayList<>(mainAars)) {
            if (aar.getFileName().toString().startsWith("superrecyclerview")) {
                Path out = jetified.resolve(aar.getFileName());
                // Jetifier's bundled default mapping config drives the rewrite.
                Processor processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
                processor.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
                // Once replaced, the support-library original is never unpacked; only the
                // rewritten AAR reaches classes and aapt.
                mainAars.set(mainAars.indexOf(aar), out);
            }
        }

        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // A TreeSet, so an id used in several libraries is listed once and the ids file comes out
        // in the same sorted order each run.
        Set<String> newIds = new TreeSet<>();
        for (Path aar : mainAars) {
            // Main AAR classes go to target/classes, where the app's sources compile against them.
            Path dir = unpack(aar, unpacked, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                mendRes(res, newIds);
                resDirs.add(res);
            }
            // Files.readString throws if an AAR has no AndroidManifest.xml; a manifest without a
            // package attribute just adds no entry.
            Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) {
                packages.add(m.group(1));
            }
        }
        // Test AARs only add classes to test-classes; their res is neither mended nor given to
        // aapt.
        for (Path aar : list(aars.resolve("test"))) {
            unpack(aar, unpacked, target.resolve("test-classes"));
        }

        // Library layouts refer to ids declared later with @+id; declaring all of them first lets
        // aapt v1 resolve those references.
        Files.createDirectories(ids.resolve("values"));
        // For ids {list, title} this writes a resources element holding one id item for list and
        // one for title; with no ids the element is empty.
        Files.writeString(ids.resolve("values/ids.xml"), "<resources>\n" + newIds.stream()
                .map(id -> "  <item type=\"id\" name=\"" + id + "\"/>\n").collect(Collectors.joining())
                + "</resources>\n");

        Files.createDirectories(gen);
        // -m with -J writes R under package folders, and --non-constant-id makes its fields
        // non-final. aapt takes the first match from left to right across -S folders, so the app's
        // own res wins over the ids file and the libraries. --auto-add-overlay lets the later
        // folders still add the resources that the earlier ones lack.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString(), "-S", ids.toString()));
        for (Path res : resDirs) {
            aapt.add("-S");
            aapt.add(res.toString());
        }
        // With packages a.b and c.d the argument is "a.b:c.d", and aapt writes an R for each
        // beside the app's.
        aapt.addAll(List.of("--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output to the build log; waitFor blocks until aapt exits.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric reads this file from the test class path; its android_resource_apk entry
        // names the apk just written, as an absolute path so the test's working folder doesn't
        // matter.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n");
    }

    /**
     * Sorting by path makes the unpack order the same each run, and so also which file wins when
     * two write the same entry; a missing folder gives an empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips the AAR into its own folder and the entries of its jars into classes. */
    static Path unpack(Path aar, Path unpacked, Path classes) throws IOException {
        // Only a trailing .aar is cut, so "lib-1.0.aar" unpacks into aar-unpacked/lib-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        unzip(Files.newInputStream(aar), dir);
        // The walk finds classes.jar and any jars under libs; all their entries merge into the one
        // classes folder, with a later jar overwriting files of the same name.
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path jar : files.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) {
                unzip(Files.newInputStream(jar), classes);
            }
        }
        return dir;
    }

    static void unzip(InputStream in, Path into) throws IOException {
        // Closing the ZipInputStream also closes the stream that the caller opened.
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // An entry whose normalized path lands outside into, as a name containing "../"
                // would, is skipped.
                Path out = into.resolve(entry.getName()).normalize();
                // endsWith also catches versioned copies under META-INF/versions, so no
                // module-info reaches the class folders.
                if (!out.startsWith(into) || entry.getName().endsWith("module-info.class")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are made here because zips may omit directory entries.
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry's bytes, since the ZipInputStream stops the
                    // read at the entry's end; REPLACE_EXISTING lets reruns and duplicate entries
                    // overwrite.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites the res XML that aapt v1 rejects and collects the ids declared with @+id. */
    static void mendRes(Path res, Set<String> newIds) throws IOException {
        List<Path> xmls;
        // The file list is collected first, so the walk is closed before any file is rewritten.
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path xml : xmls) {
            String text = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
            // Ids are gathered from every XML, layouts included, before the values-only filter
            // below.
            Matcher ids = NEW_ID.matcher(text);
            while (ids.find()) {
                newIds.add(ids.group(1));
            }
            // Only files in values folders, such as values or values-v21, are rewritten; the rest
            // are only scanned for ids.
            if (!xml.getParent().getFileName().toString().startsWith("values")) {
                continue;
            }
            // <id name="x"/> becomes <item type="id" name="x"/>; the \s+ needs whitespace after
            // "id", so <item> or <idx> tags are left alone.
            String mended = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replace("</id>", "</item>");
            Matcher attrs = ATTR.matcher(mended);
            StringBuilder out = new StringBuilder();
            while (attrs.find()) {
                String tag = attrs.group();
                // Only attrs naming an android: attribute lose their format: <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>, while the library's own attrs keep theirs.
                if (tag.contains("name=\"android:")) {
                    tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                }
                // quoteReplacement keeps any $ or \ in the tag literal instead of reading it as a
                // group reference.
                attrs.appendReplacement(out, Matcher.quoteReplacement(tag));
            }
            attrs.appendTail(out);
            // Unchanged files are not written, so their timestamps stay put.
            if (!out.toString().equals(text)) {
                Files.writeString(xml, out.toString());
            }
        }
    }
}
