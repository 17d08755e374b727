/*
 * Copies each AAR's class files into the output class folders and its res folder and manifest into
 * a work folder, collecting the manifest package names along the way. It then runs aapt twice: the
 * first run only generates R.java, from which the attr names are read and written to a public.xml
 * in sorted order. The second run adds that public.xml as the first resource folder and produces
 * the final R.java and resources.ap_. That R's nested classes are made non-final so that a
 * generated R in each collected package can extend them. The steps must run in this order, because
 * each one reads what the step before it wrote.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (JDK only): puts the classes of each AAR in
 * target/aars on the class path (target/classes; androidx.test ones in target/test-classes),
 * makes R and the resource apk with Debian's aapt 1 (attrs pinned alphabetically, as AAPT2
 * numbers them), writes an R for every other package that reads resources, and tells
 * Robolectric where the apk and the manifest are.
 */
public class Aapt {
    /**
     * Package whose generated R.java is read and rewritten, and whose nested R classes every other
     * generated R extends.
     */
    static final String APP = "com.zhkate.fzzuxb";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // packages of the own code that read the app's resources through an R of their own
    static final List<String> OWN = List.of("com.brimevex.dese", "com.brimevex.http", "com.cc.weblib",
            "com.ralravan.refreshlibrary", "com.umeng.umzid");

    /**
     * args[0] is the project base directory and args[1] the Maven target directory; both are
     * required.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path work = target.resolve("aapt");
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet seeded with OWN, so a package listed both there and in an AAR manifest is kept
        // once, and the R files are written in sorted order.
        Set<String> packages = new TreeSet<>(OWN);
        List<Path> aars;
        // Sorting fixes the order of resDirs, which is the order of the -S folders given to aapt,
        // so repeated builds see the same overlay order.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = work.resolve("aar").resolve(name);
            // Only file names starting with these two prefixes count as test AARs; every other AAR
            // goes to the main classes.
            Path into = name.startsWith("monitor-") || name.startsWith("espresso-")
                    ? testClasses : classes;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // && binds tighter than ||, so this accepts a top-level classes.jar or any
                    // .jar under libs/.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            // unjar reads the stream to its end, so a fresh stream is opened for
                            // the second copy into aar-classes, which only main-class AARs get.
                            unjar(in, into);
                        }
                        if (into == classes) {
                            try (InputStream in = zip.getInputStream(e)) {
                                unjar(in, target.resolve("aar-classes"));
                            }
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                        // The entry's path inside the AAR is kept, so res/values/x.xml lands under
                        // out/res/values/x.xml.
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // Test AARs add neither a package nor a resource folder.
            if (into == testClasses) continue;
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // A plain text match: the first package="..." attribute in the manifest text is
                // taken.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }

        Path res = base.resolve("src/main/res");
        // Created even when empty, so the -S argument for the app's own resources always points at
        // an existing folder.
        Files.createDirectories(res);
        Path assets = base.resolve("src/main/assets");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r");

        // pass 1: collect the attr names
        Path pass1 = work.resolve("pass1");
        deleteTree(pass1);
        Files.createDirectories(pass1);
        // No public.xml and no apk yet: this run only writes R.java into pass1.
        aapt(base, manifest, null, res, resDirs, assets, pass1, null);
        // The package turns into a path, so com.zhkate.fzzuxb is read from
        // pass1/com/zhkate/fzzuxb/R.java.
        String r1 = Files.readString(pass1.resolve(APP.replace('.', '/') + "/R.java"));
        List<String> attrs = new ArrayList<>(fields(r1, "attr"));
        // After sorting, each attr's list index becomes its id.
        Collections.sort(attrs);
        Path pub = work.resolve("pub/res/values");
        Files.createDirectories(pub);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (int i = 0; i < attrs.size(); i++) {
            // The id is 0x7f01 followed by the index as four hex digits, e.g. attrs [alpha, beta]
            // give alpha 0x7f010000 and beta 0x7f010001.
            xml.append(String.format("    <public type=\"attr\" name=\"%s\" id=\"0x7f01%04x\"/>%n", attrs.get(i), i));
        }
        Files.writeString(pub.resolve("public.xml"), xml.append("</resources>\n"));

        // pass 2: R with pinned attrs, and the resource apk
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // This run gets the pinned public.xml folder and also writes the resource apk.
        aapt(base, manifest, work.resolve("pub/res"), res, resDirs, assets, gen, apk);
        Path appR = gen.resolve(APP.replace('.', '/') + "/R.java");
        // Dropping final lets the generated R of other packages subclass these nested classes.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> nested = new ArrayList<>();
        // Collects the names of the nested classes, such as attr or string, after the rewrite
        // above.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) nested.add(m.group(1));
        for (String pkg : packages) {
            // The app package and any package that already has a hand-written R.java under
            // src/main/java are skipped.
            if (pkg.equals(APP) || Files.exists(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java"))) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String n : nested) {
                // The subclass inherits the static fields, so for example com.cc.weblib.R.string.x
                // resolves to the app's R.string.x.
                sb.append("    public static class ").append(n).append(" extends ").append(APP).append(".R.").append(n).append(" {}\n");
            }
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
        }

        // Robolectric looks for this properties file on the test class path to find the manifest,
        // the apk and the R package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    static void aapt(Path base, Path manifest, Path pub, Path res, List<Path> resDirs, Path assets, Path gen, Path apk)
            throws Exception {
        // -m makes aapt create the package folders under -J, and --auto-add-overlay lets the later
        // -S folders add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString()));
        // pub goes first, so the pinned ids are read ahead of every other resource folder.
        if (pub != null) cmd.addAll(List.of("-S", pub.toString()));
        cmd.addAll(List.of("-S", res.toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        if (apk != null) cmd.addAll(List.of("-F", apk.toString()));
        // Runs in the base folder with the aapt output sent to the build log; a non-zero exit code
        // stops the build.
        Process p = new ProcessBuilder(cmd).directory(base.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static Set<String> fields(String r, String type) {
        Set<String> names = new LinkedHashSet<>();
        // Finds the nested class and scans up to the next line holding a four-space-indented
        // closing brace, which ends that class in aapt's layout; a missing class gives an empty
        // set.
        int at = r.indexOf("class " + type + " {");
        if (at < 0) return names;
        int end = r.indexOf("\n    }", at);
        // The pattern needs "int name=", so int[] styleable arrays are not picked up.
        Matcher m = Pattern.compile("public static final int (\\w+)=").matcher(r.substring(at, end));
        while (m.find()) names.add(m.group(1));
        return names;
    }

    static void unjar(InputStream in, Path into) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Only .class entries are copied; resources and manifests inside the jar are skipped.
            if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
            Path f = into.resolve(e.getName());
            Files.createDirectories(f.getParent());
            // Copies only the current entry, since the zip stream signals end of data at the entry
            // boundary.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parent folders, so each folder is
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
