import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** Run by exec-maven-plugin at generate-sources as `java src/build/AarPrep.java BASEDIR APP_PACKAGE FRAMEWORK_APK` (JDK only):
 *  unzips the AARs copied to target/aar/{main,test}; their classes.jar + libs/*.jar go to target/classes (test-only AARs:
 *  target/test-classes); rewrites their res/ from aapt2 to aapt v1 syntax; runs aapt -> R.java (app) + target/resources.ap_;
 *  writes each AAR package's R from its R.txt with the final ids; writes Robolectric's com/android/tools/test_config.properties.
 *  aapt's -I is Debian's framework-res.apk (API 29): library resources for API 30+ (res dirs qualified -v30 and up,
 *  android:lStar) are dropped, and a library R field for a dropped android attribute takes its app-namespace twin. */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]).toAbsolutePath().normalize(), target = base.resolve("target"), framework = Paths.get(a[2]);
    String appPkg = a[1];
    Path aarMain = target.resolve("aar/main"), aarTest = target.resolve("aar/test"), stamp = target.resolve("aar/prep.stamp");
    // up to date? AAR file names (they carry versions) + sizes, and the newest mtime of our own inputs
    StringBuilder sig = new StringBuilder(framework.getFileName() + "\n");
    for (Path d : List.of(aarMain, aarTest)) for (Path f : list(d)) sig.append(d.getFileName() + "/" + f.getFileName() + ":" + Files.size(f) + "\n");
    long newest = 0;
    for (String in : List.of("pom.xml", "src/build", "src/main/AndroidManifest.xml", "src/main/res", "src/main/assets"))
      newest = Math.max(newest, newest(base.resolve(in)));
    sig.append(newest);
    if (Files.exists(stamp) && Files.readString(stamp).equals(sig.toString()) && Files.exists(target.resolve("resources.ap_"))) {
      System.out.println("[AarPrep] up to date");
      return;
    }
    Path extractedList = target.resolve("aar/extracted.lst");   // forget classes the previous run extracted
    if (Files.exists(extractedList)) for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(Paths.get(f));
    List<String> extracted = new ArrayList<>(), resArgs = new ArrayList<>();
    Set<String> mainNames = list(aarMain).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    Map<String, Path> libRtxt = new TreeMap<>();
    for (Path aar : list(aarTest)) {                               // includeScope=test: holds the main AARs too
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      boolean main = mainNames.contains(aar.getFileName().toString());
      Path x = target.resolve("aar/x/" + name), classesOut = target.resolve(main ? "classes" : "test-classes");
      deleteTree(x);
      unzip(aar, x, null);
      if (Files.exists(x.resolve("classes.jar"))) unzip(x.resolve("classes.jar"), classesOut, extracted);
      for (Path lib : list(x.resolve("libs"))) if (lib.toString().endsWith(".jar")) unzip(lib, classesOut, extracted);
      if (!main) continue;                                         // test-only AARs (androidx.test:monitor): classes only
      Path res = x.resolve("res"), rtxt = x.resolve("R.txt");
      if (Files.isDirectory(res) && list(res).size() > 0) {
        Path fixed = target.resolve("aar/res/" + name);
        fixRes(res, fixed);
        resArgs.add("-S"); resArgs.add(fixed.toString());
      }
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(x.resolve("AndroidManifest.xml")));
        if (m.find() && !m.group(1).equals(appPkg)) libRtxt.put(m.group(1), rtxt);
      }
    }
    Path gen = target.resolve("generated-sources/aapt"), symbols = target.resolve("aapt-symbols");
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(symbols);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
        "-S", base.resolve("src/main/res").toString()));           // first -S wins: app res override library res
    cmd.addAll(resArgs);
    if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
    cmd.addAll(List.of("-m", "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
        "-F", target.resolve("resources.ap_").toString()));
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
      System.err.println("aapt failed: " + String.join(" ", cmd));
      System.exit(1);
    }
    Map<String, String> finalIds = new HashMap<>();                // "type name" -> line of the app's final R.txt
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      finalIds.put(f[1] + " " + f[2], line);
    }
    for (Map.Entry<String, Path> e : libRtxt.entrySet()) writeLibR(e.getKey(), e.getValue(), finalIds, gen);
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\nandroid_custom_package=" + appPkg + "\n");
    Files.write(extractedList, extracted);
    Files.writeString(stamp, sig);
    System.out.println("[AarPrep] " + list(aarTest).size() + " AARs, " + libRtxt.size() + " library R classes");
  }

  /** R for a library package: the symbols its R.txt lists, with the values of the app's final R.txt */
  static void writeLibR(String pkg, Path rtxt, Map<String, String> finalIds, Path gen) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] f = line.split(" ", 4);
      String fin = f.length < 3 ? null : finalIds.get(f[1] + " " + f[2]);
      if (fin == null && f.length >= 3) fin = finalIds.get(f[1] + " " + f[2].replace("_android_", "_"));  // dropped android attr
      if (fin == null) continue;
      String[] g = fin.split(" ", 4);
      types.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static " + g[0] + " " + f[2] + " = " + g[3].trim() + ";\n");
    }
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    types.forEach((t, body) -> sb.append("  public static final class " + t + " {\n" + body + "  }\n"));
    Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("}\n"));
  }

  // AAR res are written for aapt2; aapt v1 needs these rewrites
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL),
      ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)"),
      ANDROID_ATTR_FMT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")"),
      DIMEN_PCT = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*([0-9.]+%p?)\\s*</dimen>"),
      MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)"),
      NEWER_THAN_FRAMEWORK = Pattern.compile("-v(3[0-9])\\b"),
      LSTAR_ATTR = Pattern.compile("\\s*<attr name=\"android:lStar\"\\s*/>"),
      LSTAR_USE = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");

  static void fixRes(Path res, Path out) throws IOException {
    deleteTree(out);
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) if (isValues(f)) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      if (NEWER_THAN_FRAMEWORK.matcher(f.getParent().getFileName().toString()).find()) continue;
      Path dst = out.resolve(res.relativize(f).toString());
      Files.createDirectories(dst.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
      String s = Files.readString(f);
      s = LSTAR_USE.matcher(s).replaceAll("");                                     // API 31 attribute
      if (isValues(f)) {
        s = LSTAR_ATTR.matcher(s).replaceAll("");
        s = MACRO.matcher(s).replaceAll("");                                       // <macro> is aapt2-only: inlined below
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");       // <id name=x/> -> <item type="id">
        s = ANDROID_ATTR_FMT.matcher(s).replaceAll("$1$2");                        // no format= on android:* attrs
        s = DIMEN_PCT.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      } else {
        s = s.replace("=\"@id/", "=\"@+id/");                                      // forward @id refs
      }
      for (int i = 0; i < 5 && s.contains("@macro/"); i++)
        s = MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
      Files.writeString(dst, s);
    }
  }

  static boolean isValues(Path f) { return f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values"); }

  static long newest(Path p) throws IOException {                                 // newest mtime of a file or tree, 0 if absent
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) { return s.mapToLong(q -> q.toFile().lastModified()).max().orElse(0); }
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
  }

  static void unzip(Path zip, Path dest, List<String> record) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path p = dest.resolve(e.getName()).normalize();
        if (!p.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") && record != null) continue;
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        if (record != null) record.add(p.toString());
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
  }
}
